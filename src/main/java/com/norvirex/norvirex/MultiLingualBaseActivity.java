package com.norvirex.norvirex;

import android.content.Context;

import com.norvirex.android.util.Utils;

import java.util.Locale;

/**
 * Base of the screens shown in the language the user chose in the app, rather than the device's.
 */
public class MultiLingualBaseActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = Utils.getAppGuideLanguage(newBase);
        if (Utils.isEmptyString(language)) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(ContextUtils.Companion.updateLocale(newBase, new Locale(language)));
        }
    }
}
