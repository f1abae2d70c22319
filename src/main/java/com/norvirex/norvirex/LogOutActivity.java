package com.norvirex.norvirex;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.onboarding.LoginActivity;

import io.castled.android.notifications.CastledNotifications;

/**
 * Opened by CallbackAdapter when the server answers 401: the session is no longer valid. The user
 * is told so, logged out on this device as the profile's logout does (tables and preferences
 * cleared), and sent to the login screen in a fresh task. Clearing the preferences also clears the
 * "logout" flag that keeps further 401s from opening this screen again.
 */
public class LogOutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.session_expired_title)
                .setMessage(R.string.session_expired_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logOutUser();
                    }
                })
                .show();
    }

    public final void logOutUser() {
        try {
            NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract.TeamMaster.TABLE);
            NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract.UserMaster.TABLE);
            NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract.TeamPlayerMapping.TABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NorviRex.getApp().logoutUser();
        // clearAll wipes APP_PREF, so the keys written below must come after it.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).clearAll();
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("app_base_theme", "CLASSIC_NORVIREX");
        NorviRex.getApp().logoutCurrentUser();
        try {
            CastledNotifications.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The session is gone; the only way on is the login screen.
        logOutUser();
    }
}
