/*
 * Base screen whose action bar shows at most one of three actions, chosen by displayMenuType, and
 * routes taps on them to hook methods. Subclasses set displayMenuType before the menu is built and
 * override onOutClick, onNotOutClick or onDoneClick. The Up button and the back key both hide the
 * soft keyboard before the screen closes.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;

public class OutBaseActivity extends ScreenCaptureActivity {
    /**
     * Read only when the menu is created. "menu_out", "menu_notout" or "menu_done" shows the
     * matching item, and any other value, including this empty default, hides all three. Must not
     * be null, since equals is called on it.
     */
    public String displayMenuType = "";

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_out, menu);

        MenuItem outMenu = menu.findItem(R.id.action_out);
        MenuItem notOutMenu = menu.findItem(R.id.action_notout);
        MenuItem done = menu.findItem(R.id.action_delete);

        if (displayMenuType.equals("menu_out")) {
            outMenu.setVisible(true);
            notOutMenu.setVisible(false);
            done.setVisible(false);
        } else if (displayMenuType.equals("menu_notout")) {
            outMenu.setVisible(false);
            notOutMenu.setVisible(true);
            done.setVisible(false);
        } else if (displayMenuType.equals("menu_done")) {
            outMenu.setVisible(false);
            notOutMenu.setVisible(false);
            done.setVisible(true);
        } else {
            outMenu.setVisible(false);
            notOutMenu.setVisible(false);
            done.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, including an unmatched ID, falls through to the superclass handler and
        // returns its result. The three action cases just call the hooks below.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideSoftKeyboard(OutBaseActivity.this);
                finish();
                break;
            case R.id.action_out:
                onOutClick();
                break;
            case R.id.action_notout:
                onNotOutClick();
                break;
            case R.id.action_delete:
                onDoneClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first, while the activity is still showing, before the default back
        // handling may finish it.
        Utils.hideSoftKeyboard(OutBaseActivity.this);
        super.onBackPressed();
    }


    /**
     * The three hooks do nothing here, so a selected action has no effect unless a subclass
     * overrides it.
     */
    public void onOutClick() {

    }

    public void onNotOutClick() {

    }

    public void onDoneClick() {

    }
}
