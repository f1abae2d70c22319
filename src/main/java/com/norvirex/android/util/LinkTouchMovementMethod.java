/*
 * Movement method that routes taps on TouchableSpan text to the span. A press marks the span under
 * the finger as pressed, and the release clicks the span under the finger. Touches outside any
 * such span, and all other actions, fall through to LinkMovementMethod.
 */
package com.norvirex.android.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    private TouchableSpan mPressedSpan;

    /**
     * One lazily created instance is shared by every TextView that uses it, so mPressedSpan is
     * shared too.
     */
    private static LinkTouchMovementMethod sInstance;

    public static LinkTouchMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkTouchMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into text-layout coordinates by removing padding and
            // adding scroll, so the line and character offset lookups match what is drawn.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            TouchableSpan[] link = buffer.getSpans(off, off, TouchableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_DOWN) {
                    mPressedSpan = link[0];
                    mPressedSpan.setPressed(true);
                } else if (action == MotionEvent.ACTION_UP) {
                    // The clicked span is the one under the release point, which can differ from
                    // the span pressed on ACTION_DOWN.
                    link[0].onClick(widget);
                    if (mPressedSpan != null) {
                        mPressedSpan.setPressed(false);
                        mPressedSpan = null;
                    }
                }
                // Consuming the event stops LinkMovementMethod from also handling it.
                return true;
            } else {
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(false);
                    mPressedSpan = null;
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        }

        // Moves and cancels skip the lookup, so a pressed span stays pressed until the next down
        // or up event.
        return super.onTouchEvent(widget, buffer, event);
    }

    public TouchableSpan getPressedSpan() {
        return mPressedSpan;
    }
}
