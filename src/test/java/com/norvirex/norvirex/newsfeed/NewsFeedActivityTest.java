/*
 * Covers NewsFeedActivity in seven scenarios that share one setup: reset, sign-in in all but the
 * language test, and a city row in the local CityMaster table where the test needs one. Request
 * replies are stubbed by path. The city id given as the cityId extra is the first number in the
 * menu and home-data paths. Tests launched without that extra answer the paths with 1. Each test
 * then reads one part of the screen through JobRun text collection and taps: the bottom
 * navigation, the app-icon sheet, the More sheet, the language dialog, the what's-new sheet or the
 * side menu.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivityPro;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.norvirex.norvirex.user.ChooseLanguageDialogFragmentKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The community home builds its bottom tabs from the menu the server sends for the city it
 * is opened with (the suggested players' "Next").
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedActivityTest {

    @Test
    public void showsTheServerMenuAsBottomTabs() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // City 2 matches both the cityId extra of the launch and the first number of the menu
        // path.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/2/1", "{\"bottom_menu\":[{\"title\":\"Feed Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Cricket Mine\",\"type\":\"MY_CRICKET\"}]}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        JobRun.settle(1500);

        // The first menu entry titles bottomNavOne and the second titles bottomNavTwo. With only
        // two entries, the third slot must stay hidden.
        assertEquals("Feed Home", home.bottomNavigationView.getMenu().findItem(R.id.bottomNavOne).getTitle().toString());
        assertEquals("Cricket Mine", home.bottomNavigationView.getMenu().findItem(R.id.bottomNavTwo).getTitle().toString());
        assertTrue(home.bottomNavigationView.getMenu().findItem(R.id.bottomNavTwo).isVisible());
        assertFalse(home.bottomNavigationView.getMenu().findItem(R.id.bottomNavThree).isVisible());
    }

    @Test
    public void aUserWhoseProEndedIsOfferedRenewBesideOk() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // is_pro 0 in the home data marks Pro as ended, while the Pro launcher component is
        // enabled below.
        JobRun.answer("newsfeed/get-home-data/1", "{\"is_pro\":0,\"insights\":{}}");
        // The user had picked the Pro icon while Pro.
        Context app = RuntimeEnvironment.getApplication();
        // DONT_KILL_APP asks the package manager to change the component state without stopping
        // the running process.
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, SplashActivityPro.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        // The sheet is looked for only after the home-data request has been answered.
        JobRun.awaitAnswer("newsfeed/get-home-data/1");

        // The launcher still shows the Pro icon, so the sheet offers OK (standard icon) and Renew.
        ChangeAppIconBottomSheetKt sheet = (ChangeAppIconBottomSheetKt) home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChangeAppIconBottomSheetKt).findFirst().get();
        // Checks that the sheet's views do not overlap before its buttons are read.
        JobRun.assertApart(sheet.requireView());
        TextView renew = sheet.requireView().findViewById(R.id.btnSecondary);
        // Renew sits on the secondary button, and tapping it must open ActivityChooseProPlan.
        assertEquals("Renew", renew.getText().toString());
        JobRun.tap(renew);
        assertEquals(ActivityChooseProPlan.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user who isn't Pro and never changed the app icon gets no app-icon sheet when the home loads. */
    @Test
    public void noIconSheetForAnIconNeverChanged() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // The reply is the same non-Pro one as in the renew test, but the Pro component is left
        // untouched. The missing sheet therefore comes from the icon state alone.
        JobRun.answer("newsfeed/get-home-data/2", "{\"is_pro\":0,\"insights\":{}}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        JobRun.awaitAnswer("newsfeed/get-home-data/2");

        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ChangeAppIconBottomSheetKt));
    }

    /** The More tab opens its sheet with the server's options on the screen, and a tapped option opens its screen. */
    @Test
    public void moreTabOpensItsOptionsSheet() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/2/1", "{\"bottom_menu\":[{\"title\":\"Feed Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"More\",\"type\":\"MORE\"}]}");
        // The More options are read from this stored preference, since the menu reply carries
        // none. Two options are stored, so two rows are expected.
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putString("pref_key_more_option_menu",
                "[{\"title\":\"Support\",\"type\":\"SUPPORT\"},{\"title\":\"Share app\",\"type\":\"SHARE_APP\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        JobRun.settle(1500);

        // The second bottom slot holds the MORE entry, so tapping it must expand the bottom sheet.
        JobRun.tap(home.findViewById(R.id.bottomNavTwo));
        JobRun.settle(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, home.bottomSheetBehavior.getState());
        RecyclerView options = home.findViewById(R.id.recyclerViewMenu);
        assertEquals(2, options.getChildCount());
        // onScreen gives the row's rectangle on the screen. A non-zero height with a bottom inside
        // the decor view's height means the second option is fully visible.
        Rect last = JobRun.onScreen(options.getChildAt(1));
        assertTrue("the last option lies off the screen", last.height() > 0 && last.bottom <= home.getWindow().getDecorView().getHeight());
        JobRun.assertApart(options);

        // Row 0 is the SUPPORT entry, which must lead to ContactUsActivity.
        JobRun.tapRow(options, 0, 0);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A first visit offers the six languages (and no text box) with the current one checked, and Done switches the app to the one picked. */
    @Test
    public void firstVisitLanguagePopupChangesTheLanguage() throws Exception {
        // This test skips signIn, and the language popup is then awaited by its fragment tag.
        JobRun.reset();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        // The dialog fragment is added after launch, so the test polls for it instead of looking
        // it up once.
        JobRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("ChooseLanguageDialogFragment") != null);
        View popup = ((ChooseLanguageDialogFragmentKt) home.getSupportFragmentManager().findFragmentByTag("ChooseLanguageDialogFragment")).requireView();
        RecyclerView languages = popup.findViewById(R.id.rvFilters);
        List<String> names = new ArrayList<>();
        JobRun.collect(languages, names);
        // The list must hold exactly these six names, in this order.
        assertEquals(List.of("English", "Hindi", "Kannada", "Malayalam", "Tamil", "Telugu"), names);
        // English, at index 0, is the checked language before any change.
        assertTrue(((RadioButton) languages.getChildAt(0).findViewById(R.id.radio)).isChecked());
        // isShown is false if the box or any of its parents is not visible.
        assertFalse("the popup shows an empty text box", popup.findViewById(R.id.etComments).isShown());
        JobRun.assertApart(popup);

        // Row index 1 is Hindi. Done must set both the guide language and the resource locale to
        // "hi" and restart NewsFeedActivity.
        JobRun.tapRow(languages, 1, 0);
        JobRun.tap(popup.findViewById(R.id.btnDone));
        assertEquals("hi", Utils.getAppGuideLanguage(home));
        assertEquals("hi", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(NewsFeedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The side menu's Change language checks the language now in use.
        NewsFeedActivity again = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        // The side-menu handler is called directly with a fake item. Index 1 must now be checked,
        // which shows that the dialog reads the language saved above.
        again.onNavigationItemSelected(new RoboMenuItem(R.id.navChangeLanguage));
        JobRun.settle(500);
        RecyclerView now = ((ChooseLanguageDialogFragmentKt) again.getSupportFragmentManager().findFragmentByTag("ChooseLanguageDialogFragment")).requireView().findViewById(R.id.rvFilters);
        assertTrue(((RadioButton) now.getChildAt(1).findViewById(R.id.radio)).isChecked());
    }

    /** The side menu's what's-new sheet that the system recreates, as on turning the phone, still shows its title and items. */
    @Test
    public void theWhatsNewSheetOutlivesARecreation() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The what's-new content is read from this stored preference. The checks use its version
        // title, one item title and one item description.
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putString("key_whats_new", "{\"version_title\":\"New in 24.11\","
                + "\"data\":[{\"title\":\"Live scores\",\"description\":\"Ball by ball\"},{\"title\":\"Dark theme\",\"description\":\"Easy on the eyes\"}]}");
        // buildActivity with setup is used instead of JobRun.launch because the controller is
        // needed to call recreate below.
        ActivityController<NewsFeedActivity> home = Robolectric.buildActivity(NewsFeedActivity.class, new Intent()).setup();
        home.get().onNavigationItemSelected(new RoboMenuItem(R.id.navWhatsNew));
        JobRun.settle(500);

        // recreate destroys and rebuilds the activity. The sheet is then looked up on the new
        // instance's fragment manager, so its texts must come back without the menu item being
        // selected again.
        home.recreate();
        JobRun.settle(500);
        View sheet = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(WhatsNewBottomSheetFragmentKt.class::isInstance).findFirst().get().requireView();
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet, texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("New in 24.11", "Live scores", "Easy on the eyes")));
    }

    /** The side menu lists the server's items, one with a single background colour and one with none. */
    @Test
    public void sideMenuListsItemsWithOneOrNoBackgroundColour() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // One menu_data item has a single colour code and the other has no colour field at all,
        // and both are expected to be listed.
        JobRun.answer("newsfeed/get-home-screen-menu/2/1", "{\"bottom_menu\":[{\"title\":\"Feed Home\",\"type\":\"HOME\"}],\"pro_config\":{},"
                + "\"menu_data\":[{\"name\":\"Tournaments\",\"background_color_codes\":[\"#1A2B3C\"]},{\"name\":\"Shop\"}]}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        JobRun.settle(1500);

        List<String> items = new ArrayList<>();
        // collect gathers the texts of the side-menu list, so both item names must be bound into
        // its rows.
        JobRun.collect(home.findViewById(R.id.recyclerViewSideMenu), items);
        assertTrue(items.toString(), items.contains("Tournaments") && items.contains("Shop"));
    }
}
