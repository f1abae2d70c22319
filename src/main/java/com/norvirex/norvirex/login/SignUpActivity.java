package com.norvirex.norvirex.login;

import android.content.Intent;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

/**
 * The sign-up host of CitySelectionFragment: a guest who picks a city continues to the main screen.
 */
public class SignUpActivity extends BaseActivity {

    public void resumeAppAsGuest() {
        Utils.hideSoftKeyboard(SignUpActivity.this);

        Intent intent = new Intent(SignUpActivity.this, AssociationMainActivity.class);
        startActivity(intent);
        finish();
    }
}
