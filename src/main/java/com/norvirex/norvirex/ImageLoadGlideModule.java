package com.norvirex.norvirex;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * {@link AppGlideModule} implementation for the app.
 */
@GlideModule
public final class ImageLoadGlideModule extends AppGlideModule {

}
