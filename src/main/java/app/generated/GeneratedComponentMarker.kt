package app.generated

/** Marks the hand-written components that stand for generated ones. */
interface GeneratedComponentMarker
