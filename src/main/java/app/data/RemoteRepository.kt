package app.data

import app.remote.RemoteService

/** Reads the remote config through [service]. */
class RemoteRepository(val service: RemoteService)
