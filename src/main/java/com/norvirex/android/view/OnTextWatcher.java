package com.norvirex.android.view;

import android.text.Editable;

/**
 * A TextWatcher that is also told which field changed, so one listener can serve several
 * fields (see {@link MultiTextWatcher}).
 */
public interface OnTextWatcher {
    void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after);

    void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);

    void afterTextChanged(EditText editText, Editable editable);
}
