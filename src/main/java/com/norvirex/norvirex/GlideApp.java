package com.norvirex.norvirex;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point of the generated API for {@link ImageLoadGlideModule}: its requests are
 * {@link GlideRequests}, made by the app's generated module.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
