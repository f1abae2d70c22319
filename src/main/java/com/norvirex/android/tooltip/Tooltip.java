/*
 * Builds and shows a text bubble in a popup window below an anchor view. A Builder gathers text,
 * style, size, timing and a callback, and build wraps them in a TooltipView. Its show checks that
 * the anchor is attached and the screen is still running, styles a TextView and shows it as a
 * drop-down, then dims, floats and schedules an auto-hide as asked. A tap on the bubble, a touch
 * outside it or the timer all end in the popup's dismiss listener, which cancels pending hides and
 * reports the close to the callback.
 */
package com.norvirex.android.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A small text bubble shown below a view, for explanations behind info icons. It closes when
 * the user touches anywhere (or taps it), or by itself after its show duration.
 */
public class Tooltip {

    /** Where the tooltip stands relative to its anchor. */
    public enum Gravity {
        /**
         * The only position; the bubble always appears as a drop-down below the anchor.
         */
        BOTTOM
    }

    /** What closes the tooltip. */
    public enum ClosePolicy {
        /** A touch anywhere closes it, and the touch goes no further. */
        TOUCH_ANYWHERE_CONSUME
    }

    /** How the tooltip floats up and down while it is shown. */
    public static final class AnimationBuilder {
        /**
         * DEFAULT moves the bubble 4 dp down over 400 ms and back over 400 ms; GROW moves it 8 dp,
         * with 600 ms each way.
         */
        public static final AnimationBuilder DEFAULT = new AnimationBuilder(4, 400);
        public static final AnimationBuilder GROW = new AnimationBuilder(8, 600);

        final int radiusDp;
        final long duration;

        private AnimationBuilder(int radiusDp, long duration) {
            this.radiusDp = radiusDp;
            this.duration = duration;
        }
    }

    /**
     * onTooltipShown follows the popup appearing, or onTooltipFailed takes its place when show
     * can't start; every dismissal then calls onTooltipClose and onTooltipHidden, in that order.
     */
    public interface Callback {
        void onTooltipClose(TooltipView tooltipView, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView tooltipView);

        void onTooltipShown(TooltipView tooltipView);

        void onTooltipHidden(TooltipView tooltipView);
    }

    private Tooltip() {
    }

    /** The tooltip, ready to be shown in the context's window. */
    public static TooltipView make(Context context, TooltipView tooltipView) {
        // Gives a view built without a context this one; a view that has one keeps it, and the
        // same instance comes back.
        if (tooltipView.context == null) {
            tooltipView.context = context;
        }
        return tooltipView;
    }

    public static class Builder {
        private Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private CharSequence text = "";
        private Typeface typeface;
        private int textColor = Color.WHITE;
        private float textSizeSp = 13f;
        /**
         * Mark colour and size set by hand so they win over a text appearance; the unmarked
         * defaults apply only when no appearance is set.
         */
        private boolean textColorSet;
        private boolean textSizeSet;
        private int textAppearance;
        /**
         * Any negative radius means the default of 6 dp.
         */
        private float cornerRadius = -1;
        /**
         * Milliseconds until an auto-hide; zero or less keeps the bubble until it is closed.
         */
        private long showDuration;
        private long activateDelay;
        /**
         * Any positive value gives the popup the toast animation style.
         */
        private long fadeDuration = 200;
        private int maxWidth;
        private int width;
        private boolean overlay;
        private boolean arrow;
        private boolean cancelable = true;
        private boolean dismissOnClick = true;
        private AnimationBuilder floatingAnimation;
        private Callback callback;
        private Drawable background;

        /**
         * Leaves context and anchor empty; show reports failure until anchor or make supplies
         * them.
         */
        public Builder(int id) {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(View anchor) {
            this.anchor = anchor;
            this.context = anchor.getContext();
        }

        public Builder(View anchor, int styleRes) {
            this(anchor);
        }

        public Builder anchor(View view, Gravity gravity) {
            // Places the bubble straight below the view, with no offsets.
            return anchor(view, 0, 0, false);
        }

        public Builder anchor(View view, int xOffset, int yOffset, boolean follow) {
            this.anchor = view;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            // The view's context fills in only when none came from the constructor.
            if (context == null && view != null) {
                context = view.getContext();
            }
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text == null ? "" : text;
            return this;
        }

        public Builder setText(Typeface typeface, String text, Callback callback) {
            this.typeface = typeface;
            this.callback = callback;
            return text(text);
        }

        public Builder withStyleId(int styleId) {
            return this;
        }

        public Builder styleId(int styleId) {
            return this;
        }

        public Builder setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long timeout) {
            // The timeout becomes the show duration, so a positive value also hides the bubble on
            // a timer.
            this.showDuration = timeout;
            return this;
        }

        public Builder fitToScreen(boolean fit) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder arrow(boolean arrow) {
            return withArrow(arrow);
        }

        public Builder wrap(boolean wrap) {
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder callback(Callback callback) {
            return withCallback(callback);
        }

        public Builder showCallback(Callback callback) {
            return withCallback(callback);
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder textSize(int unit, float size) {
            // Stores the size in sp. Example: 26 px on a screen with scaledDensity 2 becomes 13
            // sp; without a context the number is taken as sp as it is.
            this.textSizeSp = unit == TypedValue.COMPLEX_UNIT_SP ? size
                    : context == null ? size
                    : TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics())
                            / context.getResources().getDisplayMetrics().scaledDensity;
            this.textSizeSet = true;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            this.textColorSet = true;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder setGravity(int gravity) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder showDuration(long duration) {
            this.showDuration = duration;
            return this;
        }

        public Builder activateDelay(long delay) {
            this.activateDelay = delay;
            return this;
        }

        public Builder fadeDuration(long duration) {
            this.fadeDuration = duration;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            this.floatingAnimation = animation;
            return this;
        }

        /** Draws the bubble on this drawable instead of the plain dark one. */
        public Builder background(Drawable background) {
            this.background = background;
            return this;
        }

        public TooltipView build() {
            return new TooltipView(this);
        }

        /** Builds the tooltip and shows it; the shown tooltip is returned, to be hidden later. */
        public TooltipView show() {
            TooltipView tooltipView = build();
            tooltipView.show();
            return tooltipView;
        }
    }

    /** A tooltip built by a Builder; show() puts it on screen. */
    public static class TooltipView {
        private final Builder builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        Context context;
        private PopupWindow popup;
        private boolean closedByUser;

        TooltipView(Builder builder) {
            this.builder = builder;
            this.context = builder.context;
        }

        public void show() {
            View anchor = builder.anchor;
            // Showing needs a context, an anchor attached to a window and, for an activity, one
            // that isn't finishing; otherwise only onTooltipFailed runs and no popup is made.
            if (context == null || anchor == null || anchor.getWindowToken() == null
                    || (context instanceof Activity && ((Activity) context).isFinishing())) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            TextView textView = new TextView(context);
            // The appearance goes first so that the explicit colour and size below can override
            // it.
            if (builder.textAppearance != 0) {
                TextViewCompat.setTextAppearance(textView, builder.textAppearance);
            }
            textView.setText(builder.text);
            if (builder.textAppearance == 0 || builder.textColorSet) {
                textView.setTextColor(builder.textColor);
            }
            if (builder.textAppearance == 0 || builder.textSizeSet) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp);
            }
            if (builder.typeface != null) {
                textView.setTypeface(builder.typeface);
            }
            // 10 dp of padding on each side, 20 px at density 2.
            int padding = (int) (10 * density);
            textView.setPadding(padding, padding, padding, padding);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            // Dark grey at alpha 235 with 6 dp corners unless a radius was set; a background from
            // the builder replaces it entirely.
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.argb(235, 33, 33, 33));
            background.setCornerRadius(builder.cornerRadius >= 0 ? builder.cornerRadius : 6 * density);
            textView.setBackground(builder.background != null ? builder.background : background);
            // closedByUser is set before hide so that onDismissed reports the close as coming from
            // the user.
            textView.setOnClickListener(v -> {
                if (builder.dismissOnClick) {
                    closedByUser = true;
                    hide();
                }
            });
            // A positive width fixes the popup's width; otherwise the popup wraps its text.
            int popupWidth = builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            popup = new PopupWindow(textView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches reach the interceptor only when the tooltip is cancelable.
            popup.setOutsideTouchable(builder.cancelable);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // An outside touch on a cancelable tooltip closes it and is consumed, so it goes no
            // further.
            popup.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && builder.cancelable) {
                    closedByUser = true;
                    hide();
                    return true;
                }
                return false;
            });
            // Every dismissal path, whether tap, outside touch, timer or a hide call, ends here.
            popup.setOnDismissListener(this::onDismissed);
            if (builder.fadeDuration > 0) {
                popup.setAnimationStyle(android.R.style.Animation_Toast);
            }
            // With arrow on, the bubble sits 4 dp lower, e.g. 8 px at density 2.
            int arrowGap = builder.arrow ? (int) (4 * density) : 0;
            popup.showAsDropDown(anchor, builder.xOffset, builder.yOffset + arrowGap);
            if (builder.overlay) {
                // Runs after showing because the popup's window parameters exist only then.
                dimBehind(0.3f);
            }
            if (builder.floatingAnimation != null) {
                // Example with DEFAULT at density 2: the bubble slides 8 px down over 400 ms, then
                // back to 0 over 400 ms, once.
                float radius = builder.floatingAnimation.radiusDp * density;
                textView.animate().translationY(radius).setDuration(builder.floatingAnimation.duration)
                        .withEndAction(() -> textView.animate().translationY(0).setDuration(builder.floatingAnimation.duration).start())
                        .start();
            }
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
            if (builder.showDuration > 0) {
                // The delay counts from show, e.g. a 3000 ms duration and a 500 ms activate delay
                // hide the bubble at 3500 ms; it is posted on the main looper, so hide runs on the
                // UI thread.
                handler.postDelayed(this::hide, builder.showDuration + builder.activateDelay);
            }
        }

        private void dimBehind(float amount) {
            // The content's root view is the popup window's top view, whose layout parameters
            // carry the dim flag; if they aren't window parameters, nothing changes.
            View container = popup.getContentView().getRootView();
            android.view.WindowManager windowManager = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (container.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) container.getLayoutParams();
                params.flags |= android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = amount;
                windowManager.updateViewLayout(container, params);
            }
        }

        private void onDismissed() {
            // Drops any pending auto-hide so it doesn't fire after the bubble is gone; the handler
            // belongs to this view, so only its own posts are removed.
            handler.removeCallbacksAndMessages(null);
            if (builder.callback != null) {
                // Both flags pass closedByUser, which is true only after a tap or an outside
                // touch.
                builder.callback.onTooltipClose(this, closedByUser, closedByUser);
                builder.callback.onTooltipHidden(this);
            }
        }

        public void hide() {
            // Does nothing before show or once the popup is gone, so repeated calls change
            // nothing.
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        public boolean isShown() {
            return popup != null && popup.isShowing();
        }

        /** Closes the tooltip that the owner (a screen or fragment) showed. */
        public void dismissTooltip(Object owner) {
            hide();
        }
    }
}
