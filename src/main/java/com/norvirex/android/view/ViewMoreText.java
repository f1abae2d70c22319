/*
 * Shows a TextView's text followed by a clickable expandText link that switches between a
 * shortened and the full text. viewMoreTextView waits for the view's next layout and builds the
 * text. addClickablePartTextViewResizable puts a span on the link whose click clears the view and
 * calls viewMoreTextView again with the opposite state.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Help to handle view more text view by appending clickable string
 */
public class ViewMoreText {
    /**
     * Set on every call and read by the click handler when it calls back into viewMoreTextView.
     */
    static Context mContext;

    public static void viewMoreTextView(final Context con, final android.widget.TextView tv, final String vieString
            , final int maxLine, final String expandText, final boolean viewMore) {
        mContext = con;
        // Only the first call tags the view; later calls keep that tag.
        if (tv.getTag() == null) {
            tv.setTag(vieString.trim());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                try {
                    ViewTreeObserver obs = tv.getViewTreeObserver();
                    // Removing the listener makes it run once per call; each toggle registers a
                    // new one.
                    obs.removeGlobalOnLayoutListener(this);
                    // 88 selects the shortened form: the text is cut to its first 84 characters. A
                    // text shorter than 84 throws, which the catch below prints, and the view is
                    // left unchanged.
                    if (maxLine == 88) {
                        String temp = vieString.subSequence(0, 84) + " ";
                        SpannableStringBuilder spanText = new SpannableStringBuilder(Html.fromHtml(temp));
                        spanText.append(expandText);
                        tv.setText("", android.widget.TextView.BufferType.SPANNABLE);
                        // LinkMovementMethod routes touches on the text to the clickable span.
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.append(addClickablePartTextViewResizable(spanText, tv, vieString, maxLine, expandText, viewMore));
                    } else {
                        String temp = vieString + " ";
                        SpannableStringBuilder spanText = new SpannableStringBuilder(Html.fromHtml(temp));
                        spanText.append(expandText);
                        tv.setText("", android.widget.TextView.BufferType.SPANNABLE);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.append(addClickablePartTextViewResizable(spanText, tv, vieString, maxLine, expandText, viewMore));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(Spanned strSpanned, final android.widget.TextView tv
            , final String viewString, final int maxLine, final String expandText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        try {
            // lastIndexOf finds the appended link, even if the body text already contains
            // expandText.
            if (str.contains(expandText)) {
                // The span covers the last occurrence of expandText: for "…text More" with
                // expandText "More" it covers the final four characters.
                ssb.setSpan(new ViewMoreSpannable(false) {
                    @Override
                    public void onClick(View widget) {

                        // When viewMore is true, a click shows the full text with "Less"; when it
                        // is false, a click shows the 84-character form with "More", so each click
                        // flips the state.
                        if (viewMore) {
                            // Reapplying the same layout params requests a layout, which fires the
                            // listener that the next call adds.
                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText("", android.widget.TextView.BufferType.SPANNABLE);
                            tv.invalidate();

                            viewMoreTextView(mContext, tv, viewString, 1, "Less", false);
                        } else {

                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText("", android.widget.TextView.BufferType.SPANNABLE);
                            tv.invalidate();

                            viewMoreTextView(mContext, tv, viewString, 88, "More", true);
                        }
                    }
                }, str.lastIndexOf(expandText), str.lastIndexOf(expandText) + expandText.length(), 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssb;
    }

}
