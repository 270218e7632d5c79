package app.entrypoint

import dagger.hilt.components.SingletonComponent

/** The application component, as Hilt's runtime sees it. */
interface SingletonEntryPoint : SingletonComponent
