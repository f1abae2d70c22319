/*
 * Collects settings through chained setters, and show() adds a full-size OverlayView to the
 * target's window. The overlay builds its texts and buttons from the builder's fields in its
 * constructor, so a setting changed after show() takes effect only on the next show(). After the
 * first layout pass, placeContent finds the target's visible rectangle in overlay coordinates,
 * widens it by margin into hole, and places the content below or above it. onDraw dims the whole
 * overlay and clears the hole. Taps on the overlay's own views go through dispatch, while taps on
 * the hole and everywhere else are handled in the overlay's onTouchEvent, which consumes every
 * touch.
 */
package com.norvirex.android.showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.android.R;

/**
 * A guide over a screen: everything is dimmed except the target view, which is cut out (as a
 * circle or a rectangle), with a title, a description, a language switch and optional Next and
 * Skip buttons beside it. Taps on the target and on the registered views go to the listeners.
 */
public class ShowcaseViewBuilder {

    /**
     * Only this value selects a rectangle; the default of 1, like any other value, selects a
     * circle.
     */
    private static final int SHAPE_RECTANGLE = 0;

    private final Activity activity;
    private final View targetView;
    /**
     * Listeners keyed by the id of a view inside the overlay; putting a second listener for the
     * same id replaces the first.
     */
    private final SparseArray<ShowcaseListener> clickListeners = new SparseArray<>();
    private String title;
    private String description;
    private String language;
    private int shape = 1;
    private int margin;
    private boolean nextButton;
    private boolean skipButton;
    private boolean hideOnTouchOutside;
    /**
     * Stays View.NO_ID unless setHideOnTargetClick is called, and is passed to the target listener
     * exactly as given.
     */
    private int targetId = View.NO_ID;
    private ShowcaseListener targetListener;
    /**
     * The overlay currently attached, or null before show() and after hide().
     */
    private OverlayView overlay;

    public ShowcaseViewBuilder(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    /** 0 cuts a rectangle around the target, any other value a circle. */
    public ShowcaseViewBuilder setShowcaseShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShowcaseViewBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShowcaseViewBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /** The label of the language switch (the view tvShowCaseLanguage). */
    public ShowcaseViewBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public ShowcaseViewBuilder setShowcaseMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public ShowcaseViewBuilder hasNextButton(boolean hasNextButton) {
        this.nextButton = hasNextButton;
        return this;
    }

    public ShowcaseViewBuilder hasSkipButton(boolean hasSkipButton) {
        this.skipButton = hasSkipButton;
        return this;
    }

    public ShowcaseViewBuilder setHideOnTouchOutside(boolean hide) {
        this.hideOnTouchOutside = hide;
        return this;
    }

    /** A tap on the target tells the listener, with this id. */
    public ShowcaseViewBuilder setHideOnTargetClick(int viewId, ShowcaseListener listener) {
        this.targetId = viewId;
        this.targetListener = listener;
        return this;
    }

    /** A tap on the showcase's view with this id (tvShowCaseLanguage, btnNext, btnSkip) tells the listener. */
    public ShowcaseViewBuilder addClickListenerOnView(int viewId, ShowcaseListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || targetView == null) {
            return;
        }
        // Removes the overlay left by an earlier show(), so repeated calls never stack two of
        // them.
        hide();
        // the window the target is in, with its action bar, so that a target there lies inside the overlay
        View window = targetView.isAttachedToWindow() ? targetView.getRootView() : activity.findViewById(android.R.id.content);
        // Only a ViewGroup can take the overlay as a child; anything else leaves nothing shown.
        if (!(window instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) window;
        overlay = new OverlayView(activity);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted so that it runs after the overlay's first layout, since before that its height
        // and its on-screen rectangle are not yet known.
        overlay.post(overlay::placeContent);
    }

    public void hide() {
        // The parent check makes hide() do nothing when nothing is shown.
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    private void dispatch(int id, View view) {
        // A registered listener replaces the default action, so with a listener on btnNext the
        // overlay stays until that listener calls hide().
        ShowcaseListener listener = clickListeners.get(id);
        if (listener != null) {
            listener.onViewClick(id, view);
        } else if (id == R.id.btnSkip || id == R.id.btnNext) {
            hide();
        }
    }

    private final class OverlayView extends FrameLayout {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final LinearLayout content;

        OverlayView(Context context) {
            super(context);
            setWillNotDraw(false);
            // The software layer gives the view its own bitmap, so the CLEAR mode in onDraw erases
            // only this view's dim pixels and the hole shows the screen underneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Black at alpha 200 out of 255.
            dimPaint.setColor(Color.argb(200, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            int padding = dp(16);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            // Every text view is created even when its string is empty; text() marks such a view
            // GONE so it takes no space.
            content.addView(text(R.id.tvShowCaseTitle, title, 18, true));
            content.addView(text(R.id.tvShowCaseDescription, description, 15, false));
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView languageView = text(R.id.tvShowCaseLanguage, language, 14, true);
            languageView.setOnClickListener(v -> dispatch(v.getId(), v));
            // Weight 1 lets the language label take the spare width and pushes Skip and Next to
            // the row's right end.
            row.addView(languageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (skipButton) {
                row.addView(button(R.id.btnSkip, "SKIP"));
            }
            if (nextButton) {
                row.addView(button(R.id.btnNext, "NEXT"));
            }
            content.addView(row);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private int dp(int value) {
            // Truncates; at density 2.75, dp(16) gives 44.
            return (int) (value * getResources().getDisplayMetrics().density);
        }

        private TextView text(int id, String value, int sizeSp, boolean bold) {
            TextView view = new TextView(getContext());
            view.setId(id);
            view.setText(value);
            view.setTextColor(Color.WHITE);
            view.setTextSize(sizeSp);
            if (bold) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            view.setPadding(0, dp(4), 0, dp(4));
            view.setVisibility(value == null || value.isEmpty() ? GONE : VISIBLE);
            return view;
        }

        private Button button(int id, String label) {
            Button button = new Button(getContext());
            button.setId(id);
            button.setText(label);
            button.setOnClickListener(v -> dispatch(v.getId(), v));
            return button;
        }

        /** Cuts the hole around the target and puts the texts below it, or above when it is low. */
        void placeContent() {
            Rect target = new Rect();
            Rect self = new Rect();
            // Both rectangles are in the same global coordinates; offsetting by the overlay's own
            // origin puts the target in overlay coordinates, which onDraw and onTouchEvent use.
            targetView.getGlobalVisibleRect(target);
            getGlobalVisibleRect(self);
            target.offset(-self.left, -self.top);
            // A target spanning 100 to 300 across and 200 to 260 down, with a margin of 10, gives
            // a hole from 90 to 310 across and 190 to 270 down.
            hole.set(target.left - margin, target.top - margin, target.right + margin, target.bottom + margin);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            // A hole whose centre is in the top half gets the content 8 dp below it; otherwise the
            // content goes above it.
            if (hole.centerY() < getHeight() / 2f) {
                params.topMargin = (int) hole.bottom + dp(8);
            } else {
                // The content has to be measured first, at the overlay's full width, because its
                // height decides where its top goes; the max with 0 keeps it from starting above
                // the overlay.
                content.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
                params.topMargin = Math.max(0, (int) hole.top - dp(8) - content.getMeasuredHeight());
            }
            content.setLayoutParams(params);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (shape == SHAPE_RECTANGLE) {
                canvas.drawRoundRect(hole, dp(4), dp(4), clearPaint);
            } else {
                // The circle's diameter equals the hole's longer side, so a 220 by 80 hole gets a
                // radius of 110.
                float radius = Math.max(hole.width(), hole.height()) / 2f;
                canvas.drawCircle(hole.centerX(), hole.centerY(), radius, clearPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event is consumed so nothing under the overlay receives touches, but only the
            // release acts.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            // The hole's rectangle is the hit area for both shapes.
            if (hole.contains(event.getX(), event.getY())) {
                if (targetListener != null) {
                    // The overlay stays open unless the listener calls hide(); with no listener, a
                    // tap on the target closes it.
                    targetListener.onViewClick(targetId, targetView);
                } else {
                    hide();
                }
            } else if (hideOnTouchOutside) {
                hide();
            }
            return true;
        }
    }
}
