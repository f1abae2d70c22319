/*
 * Full-screen viewer for a single picture whose url arrives in the intent; the action bar's up
 * arrow simply closes the screen.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.norvirex.android.util.Utils;

/**
 * Shows one picture ("userPicUrl", such as a tournament logo) over the whole screen; an empty url
 * shows the default picture.
 */
public class ImageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate and before setContentView, so the inflated layout
        // and its action bar use it.
        setCustomTheme();
        setContentView(R.layout.activity_image_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // An empty title leaves the bar showing only the up arrow over the picture.
        setTitle("");
        ImageView image = findViewById(R.id.ivImage);
        Utils.setImageFromUrl(this, getIntent().getStringExtra("userPicUrl"), image, true, false, -1, false, null, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
