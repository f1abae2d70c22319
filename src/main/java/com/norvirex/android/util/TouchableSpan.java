package com.norvirex.android.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span whose underline depends on a pressed state that clients set.
 */
public abstract class TouchableSpan extends ClickableSpan {
    /**
     * Indicates whether the span is being pressed.
     */
    private boolean mIsPressed;

    /**
     * Allows clients to set the pressed state.
     */
    public void setPressed(boolean isSelected) {
        // Only records the state; the underline changes the next time the text is drawn.
        mIsPressed = isSelected;
    }

    public boolean isPressed() {
        return mIsPressed;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        /*
         * Underline the text only while the span is not pressed.
         */

        textPaint.setUnderlineText(!mIsPressed);
    }
}
