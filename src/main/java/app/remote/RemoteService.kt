package app.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote config service. */
class RemoteService {
    val instance: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
