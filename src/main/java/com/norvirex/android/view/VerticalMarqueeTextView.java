package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A text that scrolls up by itself, slowly and over and over, when it is taller than its box.
 * The text view is public so that callers can style it.
 */
public class VerticalMarqueeTextView extends ScrollView {

    private static final long STEP_MILLIS = 40;

    public final android.widget.TextView textView;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            int range = textView.getHeight() - getHeight();
            if (range > 0) {
                scrollTo(0, getScrollY() >= range ? 0 : getScrollY() + 1);
            }
            postDelayed(this, STEP_MILLIS);
        }
    };

    public VerticalMarqueeTextView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new androidx.appcompat.widget.AppCompatTextView(context);
        addView(textView);
        setVerticalScrollBarEnabled(false);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        scrollTo(0, 0);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scroller, STEP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
