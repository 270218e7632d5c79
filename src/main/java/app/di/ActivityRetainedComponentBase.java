/*
 * Abstract base with no members that collects the interfaces ActivityRetainedComponentImpl
 * implements.
 */
package app.di;

public abstract class ActivityRetainedComponentBase implements app.componentmanager.RetainedComponent,
        app.componentmanager.ActivityBuilderEntryPoint, app.generated.GeneratedComponentMarker {}
