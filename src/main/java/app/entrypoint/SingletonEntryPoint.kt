package app.entrypoint

/** Entry point of the singleton component. */
interface SingletonEntryPoint
