/*
 * Fragment-level component made by SingletonComponentImpl's fragment builder. It keeps the
 * application and singleton components it was built from. It answers every view-model factory
 * request by asking the singleton component, whose buildFactoryMap builds a new factory on each
 * call.
 */
package app.di;

public final class ActivityComponentImpl extends ApplicationComponentBase {
    public final ApplicationComponentImpl appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.appComponent = applicationComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }

    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
        return this.singletonComponent.buildFactoryMap();
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createViewModelFactory();
    }
}
