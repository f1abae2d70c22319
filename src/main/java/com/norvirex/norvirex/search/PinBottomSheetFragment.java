package com.norvirex.norvirex.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.PinFragment;
import com.norvirex.norvirex.R;

/**
 * Base of the bottom sheets with a four-digit PIN entry, as PinActivity does for screens: the four
 * visible boxes mirror a hidden EditText that holds the real input, and the fourth digit hands the
 * PIN to completePin.
 */
public class PinBottomSheetFragment extends BottomSheetDialogFragment implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    public EditText mPinFirstDigitEditText;
    public EditText mPinSecondDigitEditText;
    public EditText mPinThirdDigitEditText;
    public EditText mPinForthDigitEditText;
    public EditText mPinHiddenEditText;

    /**
     * Finds the PIN boxes in the sheet's view. Called once the view is created.
     */
    public void init(View view) {
        mPinFirstDigitEditText = view.findViewById(R.id.pinFirstEdittext);
        mPinSecondDigitEditText = view.findViewById(R.id.pinSecondEdittext);
        mPinThirdDigitEditText = view.findViewById(R.id.pinThirdEdittext);
        mPinForthDigitEditText = view.findViewById(R.id.pinForthEdittext);
        mPinHiddenEditText = view.findViewById(R.id.pinHiddenEdittext);
    }

    /**
     * Empties the entry, for another try after a wrong PIN.
     */
    public void clearPin() {
        mPinHiddenEditText.setText("");
    }

    public void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        mPinFirstDigitEditText.setOnFocusChangeListener(this);
        mPinSecondDigitEditText.setOnFocusChangeListener(this);
        mPinThirdDigitEditText.setOnFocusChangeListener(this);
        mPinForthDigitEditText.setOnFocusChangeListener(this);
        mPinFirstDigitEditText.setOnKeyListener(this);
        mPinSecondDigitEditText.setOnKeyListener(this);
        mPinThirdDigitEditText.setOnKeyListener(this);
        mPinForthDigitEditText.setOnKeyListener(this);
        mPinHiddenEditText.setOnKeyListener(this);
    }

    /**
     * Shows the digits in the boxes, or masks them.
     */
    public void setVisibility(boolean isVisible) {
        PasswordTransformationMethod method = isVisible ? null : PasswordTransformationMethod.getInstance();
        mPinFirstDigitEditText.setTransformationMethod(method);
        mPinSecondDigitEditText.setTransformationMethod(method);
        mPinThirdDigitEditText.setTransformationMethod(method);
        mPinForthDigitEditText.setTransformationMethod(method);
    }

    public void completePin(String code) {
    }

    public void hideSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Hiding the keyboard also signals completion with the hidden field's full text.
        completePin(mPinHiddenEditText.getText().toString());
    }

    public void showSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Whichever box gains focus, focus moves to the hidden field, so typed digits always land there.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v != mPinHiddenEditText) {
            if (v == mPinFirstDigitEditText) {
                setFocusedPinBackground(mPinFirstDigitEditText);
            }
            PinFragment.setFocus(mPinHiddenEditText);
            showSoftKeyboard(mPinHiddenEditText);
        }
    }

    /**
     * Backspace clears the box of the last digit and trims the hidden text by one.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && v == mPinHiddenEditText && keyCode == KeyEvent.KEYCODE_DEL) {
            int length = mPinHiddenEditText.getText().length();
            if (length == 4)
                mPinForthDigitEditText.setText("");
            else if (length == 3)
                mPinThirdDigitEditText.setText("");
            else if (length == 2)
                mPinSecondDigitEditText.setText("");
            else if (length == 1)
                mPinFirstDigitEditText.setText("");
            if (length > 0) {
                mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, length - 1));
                mPinHiddenEditText.setSelection(mPinHiddenEditText.getText().length());
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Writes the newest digit into its box, clears the later boxes and highlights the box that takes
     * the next digit. The fourth digit ends entry.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setDefaultPinBackground(mPinFirstDigitEditText);
        setDefaultPinBackground(mPinSecondDigitEditText);
        setDefaultPinBackground(mPinThirdDigitEditText);
        setDefaultPinBackground(mPinForthDigitEditText);
        if (s.length() == 0) {
            setFocusedPinBackground(mPinFirstDigitEditText);
            mPinFirstDigitEditText.setText("");
            mPinSecondDigitEditText.setText("");
            mPinThirdDigitEditText.setText("");
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 1) {
            setFocusedPinBackground(mPinSecondDigitEditText);
            mPinFirstDigitEditText.setText(s.charAt(0) + "");
            mPinSecondDigitEditText.setText("");
            mPinThirdDigitEditText.setText("");
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 2) {
            setFocusedPinBackground(mPinThirdDigitEditText);
            mPinSecondDigitEditText.setText(s.charAt(1) + "");
            mPinThirdDigitEditText.setText("");
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 3) {
            setFocusedPinBackground(mPinForthDigitEditText);
            mPinThirdDigitEditText.setText(s.charAt(2) + "");
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 4) {
            mPinForthDigitEditText.setText(s.charAt(3) + "");
            hideSoftKeyboard(mPinForthDigitEditText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setDefaultPinBackground(EditText editText) {
        editText.setBackgroundResource(R.drawable.input);
    }

    private void setFocusedPinBackground(EditText editText) {
        editText.setBackgroundResource(R.drawable.input_active);
    }
}
