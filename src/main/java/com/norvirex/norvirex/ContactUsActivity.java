package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.android.util.Utils;

/**
 * Contact support, or list a business ("extra_contact_type": HOME, COACH, UMPIRE, SCORER,
 * COMMENTATOR, GROUND, SHOP, ...). The form is ContactWriteFragment, which reads the type, an
 * optional prefilled "extra_message" and the phone numbers from this screen's intent.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_fragment_container);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.contact_us));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ContactWriteFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.activityChangeAnimationSlide(this, false);
    }
}
