package app.remote

/** The remote config service. */
class RemoteService
