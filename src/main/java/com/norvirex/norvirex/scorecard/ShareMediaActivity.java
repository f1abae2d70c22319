package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

/**
 * The scorer's "media of the match" screen: the match's photos and videos (MediaFragment, which
 * reads match_id and FromShare from this screen's intent), each of which can be shared.
 */
public class ShareMediaActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_fragment_container);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.tab_title_media));
        if (savedInstanceState == null) {
            MediaFragment fragment = new MediaFragment();
            Bundle bundle = new Bundle();
            // The fragment loads the match's media itself once it is created.
            bundle.putBoolean("media_show", true);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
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
