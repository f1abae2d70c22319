/*
 * Turns four single-digit boxes into a PIN entry backed by one hidden text field. Focusing any
 * digit box sends focus and the soft keyboard to the hidden field, so all typing lands in one
 * place. Each text change copies the newest character into its digit box and highlights the box
 * that comes next. Backspace clears the box for the last character and shortens the hidden text.
 * Once four characters are present, the keyboard is hidden and the hidden field's full text is
 * passed to completePin.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.orhanobut.logger.Logger;

public class PinFragment extends Fragment implements View.OnFocusChangeListener,View.OnKeyListener,TextWatcher
{

	  public EditText mPinFirstDigitEditText;
	
	  public EditText mPinSecondDigitEditText;
	
	  public EditText mPinThirdDigitEditText;
	
	  public EditText mPinForthDigitEditText;
	
	  /**
	   * Holds the real PIN text. The four digit boxes above only mirror it one character each.
	   */
	  public EditText mPinHiddenEditText;
	
	
	  public void completePin(String code)
	  {
	
	  }
	
	  public void hideSoftKeyboard(EditText editText)
	  {
	
	      if (editText == null)
	      {
	          return;
	      }
	      // getActivity() must be non-null here, so this may only be called while the fragment is
	      // attached.
	      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
	      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	      // Runs on every non-null call, not only when four digits exist, and passes whatever the
	      // hidden field holds at that moment.
	      completePin(mPinHiddenEditText.getText().toString());
	
	  }
	
	  public void openInAppBrowser(String url)
	  {
	
	      try
	      {
	
	          // The target page is passed under the "extra_url" key, which is where
	          // WebViewActivity must read it.
	          Intent intent = new Intent(getActivity(), WebViewActivity.class);
	          intent.putExtra("extra_url", url);
	          startActivity(intent);
	          Utils.activityChangeAnimationBottom(getActivity(), true);
	
	      }
	      catch (Exception e)
	      {
	
	      }
	
	  }
	
	  public void openDefaultAppBrowser(String url)
	  {
	
	      try
	      {
	
	          // Facebook links are first rewritten by Utils.getFacebookPageURL before being
	          // opened. Any other URL is opened as given. A null url throws inside the try block
	          // and is only logged.
	          if (url.contains("facebook.com"))
	          {
	              Intent browserIntent = new Intent(Intent.ACTION_VIEW);
	              browserIntent.setData(Uri.parse(Utils.getFacebookPageURL(url, getActivity())));
	              startActivity(browserIntent);
	          }
	          else
	          {
	              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	              startActivity(browserIntent);
	          }
	
	      }
	      catch (Exception e)
	      {   e.printStackTrace();
	
	      }
	
	  }
	
	  @Override
	  public void onFocusChange(View v, boolean hasFocus)
	  {
	      // Every digit box forwards focus to the hidden field so that keystrokes never edit a box
	      // directly. Only the first box is also highlighted here. Later boxes get their highlight
	      // from onTextChanged instead.
	      switch (v.getId())
	      {

	          case R.id.pinFirstEdittext:
	              if (hasFocus)
	              {
	                  setFocusedPinBackground(mPinFirstDigitEditText);
	                  setFocus(mPinHiddenEditText);
	                  showSoftKeyboard(mPinHiddenEditText);
	              }
	              break;
	
	          case R.id.pinSecondEdittext:
	
	              if (hasFocus)
	              {
	                  setFocus(mPinHiddenEditText);
	                  showSoftKeyboard(mPinHiddenEditText);
	              }
	              break;
	
	          case R.id.pinThirdEdittext:
	
	              if (hasFocus)
	              {
	                  setFocus(mPinHiddenEditText);
	                  showSoftKeyboard(mPinHiddenEditText);
	              }
	              break;
	
	          case R.id.pinForthEdittext:
	              if (hasFocus)
	              {
	                  setFocus(mPinHiddenEditText);
	                  showSoftKeyboard(mPinHiddenEditText);
	              }
	              break;
	
	      }
	
	  }
	
	  @Override
	  public boolean onKey(View v, int keyCode, KeyEvent event)
	  {
	
	      // Only key-down is handled, so a single backspace press is not applied twice on the
	      // matching key-up.
	      if (event.getAction() == KeyEvent.ACTION_DOWN)
	      {
	
	          switch (v.getId())
	          {
	
	              case R.id.pinHiddenEdittext:
	
	                  if (keyCode == KeyEvent.KEYCODE_DEL) // BackSpace
	                  {
	
	                      // Clears the box at index length-1. For example, with hidden text "123"
	                      // (length 3), the third box is emptied and the hidden text becomes "12".
	                      if (mPinHiddenEditText.getText().length() == 4)
	                          mPinForthDigitEditText.setText("");
	                      else if (mPinHiddenEditText.getText().length() == 3)
	                          mPinThirdDigitEditText.setText("");
	                      else if (mPinHiddenEditText.getText().length() == 2)
	                          mPinSecondDigitEditText.setText("");
	                      else if (mPinHiddenEditText.getText().length() == 1)
	                          mPinFirstDigitEditText.setText("");
	                      if (mPinHiddenEditText.length() > 0)
	                      {
	                          mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, mPinHiddenEditText.length() - 1));
	                          // Moves the cursor back to the end after the text is replaced, so
	                          // the next key is appended rather than inserted.
	                          mPinHiddenEditText.setSelection(mPinHiddenEditText.getText().length());
	                      }
	                      // Consumes the delete key so the field's own handling does not remove a
	                      // second character.
	                      return true;
	
	                  }
	
	                  break;
	
	              default:
	
	                  // Keys from any view other than the hidden field are left to default
	                  // handling.
	                  return false;
	
	          }
	
	      }
	
	      return false;
	
	  }
	
	  /**
	   * Helper method for showing soft keyboard
	   *
	   * @param editText - An Edittext object
	   */
	  public void showSoftKeyboard(EditText editText)
	  {
	
	      if (editText == null)
	      {
	          return;
	      }
	      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
	      imm.showSoftInput(editText, 0);
	
	  }
	
	  @Override
	  public void beforeTextChanged(CharSequence s, int start, int count, int after)
	  {
	
	  }
	
	  @Override
	  public void onTextChanged(CharSequence s, int start, int before, int count)
	  {
	
	      // Resets all four highlights first so exactly one box, the next one to fill, is
	      // highlighted below.
	      setDefaultPinBackground(mPinFirstDigitEditText);
	      setDefaultPinBackground(mPinSecondDigitEditText);
	      setDefaultPinBackground(mPinThirdDigitEditText);
	      setDefaultPinBackground(mPinForthDigitEditText);
	      Logger.d("TExt " + s);
	      if (s.length() == 0)
	      {
	          setFocusedPinBackground(mPinFirstDigitEditText);
	          mPinFirstDigitEditText.setText("");
	      }
	      else if (s.length() == 1)
	      {
	          setFocusedPinBackground(mPinSecondDigitEditText);
	          // For length 1, the first box shows the character and the three later boxes are
	          // cleared. Each longer length clears only the boxes after its own.
	          mPinFirstDigitEditText.setText(s.charAt(0) + "");
	          mPinSecondDigitEditText.setText("");
	          mPinThirdDigitEditText.setText("");
	          mPinForthDigitEditText.setText("");
	
	      }
	      else if (s.length() == 2)
	      {
	          setFocusedPinBackground(mPinThirdDigitEditText);
	          mPinSecondDigitEditText.setText(s.charAt(1) + "");
	          mPinThirdDigitEditText.setText("");
	          mPinForthDigitEditText.setText("");
	      }
	      else if (s.length() == 3)
	      {
	          setFocusedPinBackground(mPinForthDigitEditText);
	          mPinThirdDigitEditText.setText(s.charAt(2) + "");
	          mPinForthDigitEditText.setText("");
	
	      }
	      else if (s.length() == 4)
	      {
	          // The fourth character completes the PIN. hideSoftKeyboard then calls completePin
	          // with the whole hidden text. Lengths above 4 match no branch and only reset the
	          // highlights.
	          mPinForthDigitEditText.setText(s.charAt(3) + "");
	          hideSoftKeyboard(mPinForthDigitEditText);
	
	      }
	
	  }
	
	  private void setDefaultPinBackground(EditText editText)
	  {
	
	      setViewBackground(editText, getResources().getDrawable(R.drawable.input));
	
	  }
	
	  /**
	   * Static and independent of fragment state. It makes the field focusable in both modes
	   * before asking for focus, and ignores null.
	   */
	  public static void setFocus(EditText editText)
	  {
	
	      if (editText == null)
	      {
	          return;
	      }
	      editText.setFocusable(true);
	      editText.setFocusableInTouchMode(true);
	      editText.requestFocus();
	
	  }
	
	  private void setFocusedPinBackground(EditText editText)
	  {
	
	      setViewBackground(editText, getResources().getDrawable(R.drawable.input_active));
	
	  }
	
	  public void setViewBackground(View view, Drawable resId)
	  {
	
	      // A null view or a null drawable leaves the background unchanged.
	      if (view == null || resId == null)
	      {
	          return;
	      }
	      view.setBackground(resId);
	
	  }
	
	  @Override
	  public void afterTextChanged(Editable s)
	  {
	
	  }

}
