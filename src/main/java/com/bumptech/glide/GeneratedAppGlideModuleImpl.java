package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elnetra.base.glide.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class by which Glide finds the app's module. Glide's annotation processor would write it
 * from a @GlideModule class; this build runs none, so it is written here and hands each step to
 * {@link MyAppGlideModule}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
