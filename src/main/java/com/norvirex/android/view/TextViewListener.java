package com.norvirex.android.view;

/**
 * Told when a {@link FadeInTextView} starts and finishes showing its text.
 */
public interface TextViewListener {
    void onTextStart();

    void onTextFinish();
}
