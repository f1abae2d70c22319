/* Stand-in for Nachos (com.hootsuite.nachos): a text field that turns typed words into chips when a terminator character is typed. */
package com.hootsuite.nachos.validator;

import android.widget.AutoCompleteTextView;

/** Checks the text when the field loses focus and mends it when it fails. */
public interface NachoValidator extends AutoCompleteTextView.Validator {
}
