/* Stand-in for Zoomy (com.ablanco.zoomy): pinch-to-zoom on a view, which springs back when released, plus tap and double-tap listeners. */
package com.ablanco.zoomy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

public final class Zoomy {
    private static final float MAX_SCALE = 4f;

    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private TapListener tapListener;
        private DoubleTapListener doubleTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener tapListener) {
            this.tapListener = tapListener;
            return this;
        }

        public Builder doubleTapListener(DoubleTapListener doubleTapListener) {
            this.doubleTapListener = doubleTapListener;
            return this;
        }

        /** Starts listening to the target's touches; a later register on the same view replaces this one. */
        @SuppressLint("ClickableViewAccessibility")
        public void register() {
            final View view = target;
            final TapListener tap = tapListener;
            final DoubleTapListener doubleTap = doubleTapListener;
            final GestureDetector gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tap != null) {
                        tap.onTap(view);
                    }
                    return tap != null;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (doubleTap != null) {
                        doubleTap.onDoubleTap(view);
                    }
                    return doubleTap != null;
                }
            });
            final ScaleGestureDetector scaling = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The target view itself is scaled where it sits, clamped between 1 and
                    // MAX_SCALE, unlike Zoomy, which draws a zoomed copy of the view in an overlay
                    // above the activity's window while the pinch lasts.
                    float scale = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                    view.setPivotX(detector.getFocusX());
                    view.setPivotY(detector.getFocusY());
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setClickable(true);
            view.setOnTouchListener((v, event) -> {
                scaling.onTouchEvent(event);
                gestures.onTouchEvent(event);
                int action = event.getActionMasked();
                boolean zooming = event.getPointerCount() > 1 || view.getScaleX() > 1f;
                ViewParent parent = v.getParent();
                if (parent != null && zooming) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return zooming;
            });
        }
    }
}
