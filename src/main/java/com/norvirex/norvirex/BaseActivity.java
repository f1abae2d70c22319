package com.norvirex.norvirex;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.android.util.Utils;

/**
 * Base of the app's screens: picks the theme with or without an action bar, swaps a screen's
 * content for the no-internet view, and opens links in the in-app or the default browser.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Theme with the action bar. Called after super.onCreate and before setContentView.
     */
    public void setCustomTheme() {
        setTheme(R.style.AppTheme);
    }

    /**
     * Theme without an action bar, for screens that set their own toolbar.
     */
    public void setCustomThemeNoActionBar() {
        setTheme(R.style.AppTheme_NoActionBar);
    }

    /**
     * Theme of the home screen, which sets its own toolbar.
     */
    public void setCustomThemeHomeScreen() {
        setTheme(R.style.AppTheme_NoActionBar);
    }

    /**
     * Colours the action bar with primary and the status bar with primaryDark. Values that are not
     * valid hex colours are skipped.
     */
    public void setStatusBarColor(Activity activity, String primary, String primaryDark) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null && Utils.isValidHex(primary)) {
            ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(primary)));
        }
        if (Utils.isValidHex(primaryDark)) {
            activity.getWindow().setStatusBarColor(Color.parseColor(primaryDark));
        }
    }

    public void loadNoInternetConnectionView(int noInternetViewId) {
        loadNoInternetConnectionView(noInternetViewId, 0, null);
    }

    public void loadNoInternetConnectionView(int noInternetViewId, int mainViewId) {
        loadNoInternetConnectionView(noInternetViewId, mainViewId, null);
    }

    /**
     * Shows the no-internet view in place of the main view. Its retry button brings the main view
     * back, and runs onRetry, only once the network is available again.
     */
    public void loadNoInternetConnectionView(int noInternetViewId, int mainViewId, final View.OnClickListener onRetry) {
        final View noInternetView = findViewById(noInternetViewId);
        final View mainView = mainViewId == 0 ? null : findViewById(mainViewId);
        if (noInternetView == null) {
            return;
        }
        noInternetView.setVisibility(View.VISIBLE);
        if (mainView != null) {
            mainView.setVisibility(View.GONE);
        }
        View btnRetry = noInternetView.findViewById(R.id.btnRetry);
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Utils.isNetworkAvailable(BaseActivity.this)) {
                        return;
                    }
                    noInternetView.setVisibility(View.GONE);
                    if (mainView != null) {
                        mainView.setVisibility(View.VISIBLE);
                    }
                    if (onRetry != null) {
                        onRetry.onClick(view);
                    }
                }
            });
        }
    }

    public void openInAppBrowser(String url) {
        Utils.openInAppBrowser(this, url);
    }

    /**
     * FAQ and tips pages open in the in-app browser like any other link.
     */
    public void openInAppBrowserFaq(String url, int titleRes) {
        Utils.openInAppBrowser(this, url);
    }

    public void openDefaultAppBrowser(String url) {
        Utils.openDefaultAppBrowser(this, url);
    }

    public void openInAppBrowserWithOutActionbar(String url) {
        Utils.openInAppBrowserWithOutActionbar(this, url);
    }
}
