package app.modules

import app.remote.RemoteService

/** Provides the remote config service. */
class ConfigModule {
    fun provideRemoteService(): RemoteService = RemoteService()
}
