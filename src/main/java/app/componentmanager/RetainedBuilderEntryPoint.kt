package app.componentmanager

/** Entry point that builds activity-retained components. */
interface RetainedBuilderEntryPoint
