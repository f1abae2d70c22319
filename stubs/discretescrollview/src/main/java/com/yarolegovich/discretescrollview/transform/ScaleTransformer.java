/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a horizontal list that always settles with one item centred, transforms items by their distance from the centre and reports the current item. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Shrinks items linearly from full size in the centre to minScale one item away. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
