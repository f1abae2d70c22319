/*
 * Reveals text letter by letter. setText stores the whole text, shows all of it in a transparent
 * colour, and posts a runnable that uncovers one more character every letterDuration ms by setting
 * the text again with the transparent span starting one place later. The animating flag lets those
 * inner calls pass straight through the overridden setText instead of restarting the reveal. A new
 * setText cancels any pending step and starts again from zero.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows its text one letter after another, each letter letterDuration ms after
 * the one before; the listener hears when this starts and when the last letter shows.
 */
public class FadeInTextView extends AppCompatTextView {

    private long letterDuration = 50;
    private TextViewListener listener;
    private CharSequence fullText = "";
    private int shown;
    private boolean animating;

    /**
     * Each run uncovers one more character. With a 3-letter text, shown goes 1, 2, 3; at 3 no span
     * is added, nothing is posted again, and onTextFinish fires.
     */
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            shown++;
            SpannableString span = new SpannableString(fullText);
            if (shown < fullText.length()) {
                span.setSpan(new ForegroundColorSpan(0), shown, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            animating = true;
            FadeInTextView.super.setText(span, BufferType.SPANNABLE);
            animating = false;
            if (shown < fullText.length()) {
                postDelayed(this, letterDuration);
            } else if (listener != null) {
                listener.onTextFinish();
            }
        }
    };

    public FadeInTextView(Context context) {
        super(context);
    }

    public FadeInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetFont.apply(this, context, attrs, 0);
    }

    public long getLetterDuration() {
        return letterDuration;
    }

    public void setLetterDuration(long letterDuration) {
        this.letterDuration = letterDuration;
    }

    public TextViewListener getListener() {
        return listener;
    }

    public void setListener(TextViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (animating || showNext == null) {
            // showNext is null while the TextView is being constructed.
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        shown = 0;
        // Removing the pending step stops an earlier reveal from carrying on over the new text.
        removeCallbacks(showNext);
        SpannableString span = new SpannableString(fullText);
        span.setSpan(new ForegroundColorSpan(0), 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(span, BufferType.SPANNABLE);
        // Empty or null text ends here, with no start callback and no step posted.
        if (fullText.length() > 0) {
            if (listener != null) {
                listener.onTextStart();
            }
            postDelayed(showNext, letterDuration);
        }
    }
}
