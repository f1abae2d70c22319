/*
 * Builds the bar's views in code when show() runs and adds them as the last child of the
 * activity's content frame, anchored to its bottom. The Builder gathers the settings, and build()
 * hands that same Builder object to the Flashbar, which reads it only inside show(). show() keeps
 * the added bar in barView and, for a positive duration, posts dismiss() on a main-looper Handler.
 * dismiss() clears that Handler's queue and removes the bar from whatever parent holds it. The
 * action button, present only when action text is set, calls the tap listener or, with no
 * listener, dismisses the bar itself.
 */
package com.norvirex.android.flashbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message bar at the bottom of a screen, with a title, a message and an optional action
 * button; it goes away after its duration, or when dismissed.
 */
public class Flashbar {

    public enum Gravity {
        BOTTOM
    }

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    private final Builder builder;
    /**
     * Bound to the main looper, so the timed dismiss runs on the UI thread whatever thread called
     * show().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The bar show() last added, or null before show() and after dismiss().
     */
    private View barView;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity;
        // A missing or finishing activity gets no bar and no scheduled dismissal.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The content frame is a FrameLayout, which is why the bar's layout params below are
        // FrameLayout params with a bottom gravity.
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, truncated; at density 2.75 this is 44 px on every side.
        int padding = (int) (16 * density);
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(builder.backgroundColor);
        // A clickable bar consumes taps on itself, so they do not reach the views under it.
        bar.setClickable(true);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        // A null title and an empty one are both skipped, so neither leaves a blank line; the
        // message and the action text follow the same rule.
        if (builder.title != null && !builder.title.isEmpty()) {
            TextView title = new TextView(activity);
            title.setText(builder.title);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(title);
        }
        if (builder.message != null && !builder.message.isEmpty()) {
            TextView message = new TextView(activity);
            message.setText(builder.message);
            message.setTextColor(Color.WHITE);
            texts.addView(message);
        }
        // Width 0 with weight 1 gives the text column all the width the action button leaves over.
        bar.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (builder.actionText != null && !builder.actionText.isEmpty()) {
            Button action = new Button(activity);
            action.setText(builder.actionText);
            action.setOnClickListener(v -> {
                if (builder.actionTapListener != null) {
                    // With a listener set, a tap does not close the bar; only the listener, the
                    // timer or another dismiss() call does.
                    builder.actionTapListener.onActionTapped(this);
                } else {
                    dismiss();
                }
            });
            bar.addView(action);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        root.addView(bar, params);
        barView = bar;
        if (builder.duration > 0) {
            // A duration of 0 or less schedules nothing, so the bar stays until dismiss() is
            // called.
            handler.postDelayed(this::dismiss, builder.duration);
        }
    }

    public void dismiss() {
        // The null token removes every pending message of this handler, so a timed dismiss cannot
        // fire after the bar was closed by hand.
        handler.removeCallbacksAndMessages(null);
        // The parent check makes dismiss() do nothing before show() or when it is called a second
        // time.
        if (barView != null && barView.getParent() instanceof ViewGroup) {
            ((ViewGroup) barView.getParent()).removeView(barView);
        }
        barView = null;
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.BOTTOM;
        private String title;
        private String message;
        private long duration;
        private int backgroundColor = Color.DKGRAY;
        private String actionText;
        private OnActionTapListener actionTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /** How long the bar stays, in milliseconds; 0 keeps it until it is dismissed. */
        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder primaryActionText(String text) {
            this.actionText = text;
            return this;
        }

        public Builder primaryActionTapListener(OnActionTapListener listener) {
            this.actionTapListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
