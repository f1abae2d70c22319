/*
 * Glide module that hands option setup, component registration and the manifest-parsing switch to
 * one ImageLoadGlideModule built in the constructor, so that module's settings apply to the whole
 * Glide instance. It excludes no modules, and its factory makes every request manager a
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.ImageLoadGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's generated Glide module: Glide loads it by this name, applies {@link ImageLoadGlideModule}
 * through it and makes {@link com.norvirex.norvirex.GlideRequests} with its factory.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageLoadGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ImageLoadGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means that, when manifest parsing is on, no module found there is left out.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory per call. Each factory builds GlideRequests, so the request managers Glide
        // hands out are of that type.
        return new GeneratedRequestManagerFactory();
    }
}
