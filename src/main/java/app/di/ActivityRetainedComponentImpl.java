/*
 * Retained component made by ApplicationComponentImpl's retained builder. It holds that
 * application component and a lifecycle provider. Its activity builders produce
 * SingletonComponentImpl instances tied to both the application component and this retained
 * component.
 */
package app.di;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final ApplicationComponentImpl contextModule;
    public final app.provider.ValueProvider lazyProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.contextModule = applicationComponentImpl;
        // Wraps ContextStorageProvider, which asks RetainedLifecycleModule for the lifecycle
        // whenever get() reaches it.
        this.lazyProvider = app.provider.ProviderScopes.cached(new ContextStorageProvider());
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) this.lazyProvider.get();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Captured so that the anonymous builder's build() can reach contextModule and this
        // component.
        ActivityRetainedComponentImpl retainedComponent = this;
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity argument is ignored; build() uses only the captured retained
                // component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new SingletonComponentImpl(retainedComponent.contextModule, retainedComponent);
            }
        };
    }
}
