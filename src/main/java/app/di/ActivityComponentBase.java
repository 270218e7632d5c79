/*
 * Abstract base with no members that gathers the interfaces ApplicationComponentImpl implements.
 */
package app.di;

public abstract class ActivityComponentBase implements AppInjector, app.entrypoint.SingletonEntryPoint,
        app.componentmanager.RetainedBuilderEntryPoint, app.generated.GeneratedComponentMarker {}
