package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.builder.ViewModelBuilder;
import app.lifecycle.ScopeLifecycle;

import dagger.BindsInstance;

/**
 * Each binder returns the builder so calls can chain; values are bound as instances.
 */
public interface ViewModelComponentBuilder extends ViewModelBuilder {
    @Override
    ViewModelBuilder savedState(@BindsInstance SavedStateHandle handle);

    @Override
    ViewModelBuilder lifecycle(@BindsInstance ScopeLifecycle lifecycle);
}
