package com.norvirex.norvirex.shots.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views of the feed player: a TextureView, so the player can be moved between cards while
 * it scrolls with the list.
 */
public class ShotsPlayerRenderViewFactory extends RenderViewFactory {

    public static ShotsPlayerRenderViewFactory create() {
        return new ShotsPlayerRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
