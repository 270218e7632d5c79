package app.generated

import dagger.hilt.internal.GeneratedComponent

/** Marks the hand-written components that stand for generated ones, as Hilt's runtime sees them. */
interface GeneratedComponentMarker : GeneratedComponent
