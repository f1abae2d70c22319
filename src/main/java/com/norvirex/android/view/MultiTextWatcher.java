/*
 * Registers itself on one field in the constructor and forwards each of the three TextWatcher
 * callbacks to an OnTextWatcher with that field added, so one handler can tell several fields
 * apart.
 */
package com.norvirex.android.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one field and tells an {@link OnTextWatcher} of its changes together with the field.
 */
public class MultiTextWatcher implements TextWatcher {

    private final EditText editText;
    private OnTextWatcher onTextWatcher;

    public MultiTextWatcher(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    /**
     * Returns this, so the handler can be set in the same expression that builds the watcher;
     * until it is set, changes are dropped.
     */
    public MultiTextWatcher setOnTextWatcher(OnTextWatcher onTextWatcher) {
        this.onTextWatcher = onTextWatcher;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (onTextWatcher != null) {
            onTextWatcher.beforeTextChanged(editText, s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (onTextWatcher != null) {
            onTextWatcher.onTextChanged(editText, s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (onTextWatcher != null) {
            onTextWatcher.afterTextChanged(editText, s);
        }
    }
}
