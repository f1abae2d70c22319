/* Stand-in for Nachos (com.hootsuite.nachos): a text field that turns typed words into chips when a terminator character is typed. */
package com.hootsuite.nachos.validator;

import android.text.SpannableStringBuilder;

import com.hootsuite.nachos.NachoTextView;

/** Text is valid when every word in it is a chip; mending turns the remaining words into chips. */
public class ChipifyingNachoValidator implements NachoValidator {
    @Override
    public boolean isValid(CharSequence text) {
        return NachoTextView.unchipifiedRanges(new SpannableStringBuilder(text)).isEmpty();
    }

    @Override
    public CharSequence fixText(CharSequence invalidText) {
        SpannableStringBuilder fixed = new SpannableStringBuilder(invalidText);
        NachoTextView.chipifyAll(fixed);
        return fixed;
    }
}
