package com.norvirex.norvirex.newsfeed;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.AppCodeBottomSheetFragmentKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen hosting the bottom navigation tabs, the more menu, the first-run guides and
 * notification badge updates.
 */
public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener
        , View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {

    public TextView tvVerifyEmail;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    public DrawerLayout drawer;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public MyCricketFragmentHome myCricketFragmentHome;
    public NewsFeedFragment newsFeedFragment;
    public BookingFragmentHome bookingFragmentHome;
    public View filterView;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;
    public HomeFragmentKt homeFragmentKt;
    public LookingForFragmentKt lookingForFragmentKt;
    public HomeVideosFragment homeVideosFragment;
    /**
     * Saved under "position" in onSaveInstanceState.
     */
    public String activeFragmentTabType = "";

    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<MoreOptionModel>() ;




    /**
     * Refreshes chat or notification badges, or loads a match scoring request, depending on the
     * broadcast type.
     */
    public class NotificationUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Guest users get no badge refreshes from this broadcast.
            if (!NorviRex.getApp().isGuestUser()) {
                Logger.d("ON NOTI RECEIVE" + intent.getExtras());

                if (intent.hasExtra("type")) {
                    String type = intent.getExtras().getString("type");
                    // Types are compared ignoring case; a missing, empty or unknown type falls
                    // back to the general notification count.
                    if (!Utils.isEmptyString(type) && type.equalsIgnoreCase("PLAYER_CHAT")) {
                        getChatNotificationCount();
                    } else if (!Utils.isEmptyString(type) && type.equalsIgnoreCase("MATCH_SCORING_REQUEST")) {
                        // The id extra arrives as a string and must hold a decimal integer for the
                        // scoring request lookup.
                        int id = Integer.parseInt(intent.getExtras().getString("id"));
                        getMatchScoringInAppRequestDetails(id);
                    } else {
                        getNotificationCount();
                    }
                } else {
                    getNotificationCount();
                }
            }
        }
    }

    /**
     * Opens the My Cricket tab and then moves it to inner position 2.
     */
    public void setMyTeamsTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        // Runs 500 ms after the tab switch so the My Cricket fragment set just above has time to
        // be in place; if the field is still null the inner tab change is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myCricketFragmentHome != null) {
                    // isStreamerFilter is read when the runnable runs, not when it was posted, so
                    // a change within the 500 ms delay is picked up.
                    myCricketFragmentHome.setCurrentPosition(2, isStreamerFilter);
                }
            }
        }, 500);
    }

    /**
     * Opens the My Cricket tab and then moves it to inner position 3.
     */
    public void setMyHighlightsTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myCricketFragmentHome != null) {
                    myCricketFragmentHome.setCurrentPosition(3, isStreamerFilter);
                }
            }
        }, 500);
    }


    public void setAllTournamentsTab() {
        // Every explore screen is chosen by the "Content Type" extra.
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }

    /**
     * Passed along with every My Cricket inner tab change.
     */
    public int isStreamerFilter = 0;

    public void displayHelpForEcosystemBackNavigation() {
        // The help is shown once per install, guarded by this preference flag.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_bottom_nav_eco_back_help", false)) {
            return;
        }
        // The try covers only posting the runnable; run() executes later, outside this block.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // findViewById can return null when the bottom bar has no item with this id;
                    // showBottomNavEcoBackHelp returns early in that case.
                    View menuItem = bottomNavigationView.findViewById(R.id.bottomNavFive);
                    showBottomNavEcoBackHelp(menuItem);
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showBottomNavEcoBackHelp(final View view) {
        // The help is marked as shown before the null check, so a missing target view still uses
        // up the one-time guide and it is never offered again.
        drawer.closeDrawer(GravityCompat.START);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_bottom_nav_eco_back_help", true);

        if (view == null)
            return;

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View viewClick) {
                // Picking another guide language hides the overlay and rebuilds the same showcase
                // so its text is redrawn in the new language.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(NewsFeedActivity.this);
                    hideShowCase();
                    showBottomNavEcoBackHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        // Only one showcase overlay is kept; the previous one is hidden before the field is
        // replaced.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        // Shape 1 with a -4 dp margin draws the highlight slightly tighter than the target bounds.
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.go_back))
                .setDescription(Utils.getLocaleString(this, R.string.eco_go_back))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();
    }

    public void displayMatchTournamentFilterHelp() {
        // Same one-time rule as the ecosystem help, under its own preference key.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_match_filter_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // filterView is read when the runnable runs; a null view still sets the
                    // one-time flag in showMatchTournamentFilterHelp.
                    showMatchTournamentFilterHelp(filterView);
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMatchTournamentFilterHelp(final View view) {
        drawer.closeDrawer(GravityCompat.START);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_match_filter_help", true);

        if (view == null)
            return;

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View viewClick) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(NewsFeedActivity.this);
                    hideShowCase();
                    showMatchTournamentFilterHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.filter))
                .setDescription(Utils.getLocaleString(this, R.string.match_filter_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();
    }


    public void redirectToEcosystem() {
        startActivity(new Intent(NewsFeedActivity.this, EcosystemListingActivityKt.class));
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }



    public void setEmailGone() {
        tvVerifyEmail.setVisibility(View.GONE);
    }

    public final void onActivityResultForCurrentFragment(int requestCode, int resultCode, Intent data) {
    }

    public void setMarketTab() {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MARKET);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }

    public void setHighlightsTab() {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }

    public void setLookingTab(String id) {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING);

        // id must not be null; an empty id starts the screen without a looking-for type filter.
        if (!id.isEmpty()) {
            intent.putExtra("looking_for_type_id", id);
        }

        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }


    public void gotoTeamProfileScreen(final Team team) {
        Intent intent = new Intent(NewsFeedActivity.this, TeamProfileActivity.class);
        // The team is passed under the "team_name" key.
        intent.putExtra("team_name", team);
        intent.putExtra("extra_is_highlight", true);
        startActivity(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.e("onLowMemory ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // FragmentManager.putFragment throws for a fragment that is not currently in this manager,
        // so each tab fragment is saved only when it is both created and still attached.
        if (homeFragmentKt != null && getSupportFragmentManager().getFragments().contains(homeFragmentKt))
            getSupportFragmentManager().putFragment(outState, "home", homeFragmentKt);

        if (newsFeedFragment != null && getSupportFragmentManager().getFragments().contains(newsFeedFragment))
            getSupportFragmentManager().putFragment(outState, "newsfeed", newsFeedFragment);

        if (marketPlaceFragmentKt != null && getSupportFragmentManager().getFragments().contains(marketPlaceFragmentKt))
            getSupportFragmentManager().putFragment(outState, "market", marketPlaceFragmentKt);

        if (homeVideosFragment != null && getSupportFragmentManager().getFragments().contains(homeVideosFragment))
            getSupportFragmentManager().putFragment(outState, "forYou", homeVideosFragment);

        if (lookingForFragmentKt != null && getSupportFragmentManager().getFragments().contains(lookingForFragmentKt))
            getSupportFragmentManager().putFragment(outState, "looking", lookingForFragmentKt);

        if (myCricketFragmentHome != null && getSupportFragmentManager().getFragments().contains(myCricketFragmentHome))
            getSupportFragmentManager().putFragment(outState, "myCricket", myCricketFragmentHome);

        if (bookingFragmentHome != null && getSupportFragmentManager().getFragments().contains(bookingFragmentHome))
            getSupportFragmentManager().putFragment(outState, "ecosystem", bookingFragmentHome);

        // The "position" key stores the tab type string, not an index.
        outState.putString("position", activeFragmentTabType);


        // The bottom menu list is saved as parcelables so it can be rebuilt without another fetch.
        outState.putParcelableArrayList("filter_data_list", bottomNavigationMenus);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.d(" onRestoreInstanceState restore");
    }

    public final void getChatNotificationCount() {

        ApiCallManager.enqueue("get-notifications-count", NorviRex.apiClient.getChatNotificationCount(Utils.udid(NewsFeedActivity.this),
                NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null){
                    Logger.d("ERROR "+errorResponse.getMessage());
                    return;
                }
                // The response data is converted to org.json through its string form; a missing
                // total_unread reads as 0 through optInt.
                JsonObject object = (JsonObject) baseResponse.getData();

                try {
                    JSONObject innerObject = new JSONObject(object.toString());
                    // The count is kept app-wide as well as shown here, so other screens can read
                    // the same value.
                    NorviRex.getApp().unreadChatCount = innerObject.optInt("total_unread");
                    updateChatCount(innerObject.optInt("total_unread"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The activity restarts itself so the newly chosen language applies to every view; the zero
     * transition hides the swap.
     */
    @Override
    public void onApplyFilter(Integer lanCode, String filterId) {
        Utils.setMultiLang(NewsFeedActivity.this, lanCode);
        finish();
        startActivity(new Intent(NewsFeedActivity.this, NewsFeedActivity.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Types match ignoring case; an unknown type opens nothing, but the click is still logged
     * below.
     */
    public void moreOptionItemSelect(MoreOptionModel item) {
        if(item.getType().equalsIgnoreCase("LOOKING")){
            setLookingTab("");
        }else if(item.getType().equalsIgnoreCase("ECOSYSTEM")){
            redirectToEcosystem();
        }else if(item.getType().equalsIgnoreCase("MATCHES")){
            Intent intent = new Intent(this, ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }else if(item.getType().equalsIgnoreCase("TOURNAMENTS")){
            Intent intent = new Intent(this, ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }else if (item.getType().equalsIgnoreCase("PREMIUM")){
            startActivity(new Intent(this, PremiumFeatureLandingActivity.class));
            Utils.activityChangeAnimationSlide(this,true);
        }else if(item.getType().equalsIgnoreCase("SUPPORT")){
            Intent intent = new Intent(this, ContactUsActivity.class);
            intent.putExtra("extra_contact_type", "HOME");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
       }else if(item.getType().equalsIgnoreCase("FIND_FRIENDS")){
           // FIND_FRIENDS, CHALLENGE, APP_CODE and DRESSING_ROOM show a login warning to guests
           // instead of opening.
           if (NorviRex.getApp().isGuestUser()){
               CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
           }else {
               Intent intent = new Intent(this, ConnectionsActivityKt.class);
               intent.putExtra("isFromSource","Side Menu");
               startActivity(intent);
               overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
           }
       }else if(item.getType().equalsIgnoreCase("SHARE_APP")){
           shareApp();
       }else if(item.getType().equalsIgnoreCase("CRICPAY")){
           Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
           intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.MY_TEAMS_CRIC_PAY);
           intent.putExtra("CRICPAY", true);
           startActivity(intent);
           Utils.activityChangeAnimationSlide(this, true);
       }else if (item.getType().equalsIgnoreCase("CHALLENGE")){
           if (NorviRex.getApp().isGuestUser()){
               CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
           }else {
               startActivity(new Intent(this, ArrangeMatchActivityKt.class));
               Utils.activityChangeAnimationSlide(this, true);
           }

       }else if (item.getType().equalsIgnoreCase("RATE_APP")){
           rateTheApp();
       }else if(item.getType().equalsIgnoreCase("SCAN_CODE")){
           Intent intent = new Intent(this, BarcodeScannerActivityKt.class);
           intent.putExtra("isPlayer", true);
           intent.putExtra("barcodeScanType", "globalScan");
           startActivity(intent);
           // The scanner opens with the bottom slide animation, unlike the side slide used by the
           // other items.
           Utils.activityChangeAnimationBottom(this, true);
       }else if(item.getType().equalsIgnoreCase("APP_CODE")){
           if (NorviRex.getApp().isGuestUser()){
               CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
           }else {
               AppCodeBottomSheetFragmentKt fragment = AppCodeBottomSheetFragmentKt.Companion.newInstance("");
               fragment.show(getSupportFragmentManager(),fragment.getTag());
           }
       }else if(item.getType().equalsIgnoreCase("DRESSING_ROOM")){
           openDressingRoom(item);
       }else if(item.getType().equalsIgnoreCase("MY_STATS")){
           onMyStatsClick();
       }else if(item.getType().equalsIgnoreCase("HIGHLIGHTS")){
           setHighlightsTab();
       }else if(item.getType().equalsIgnoreCase("MARKET")){
           setMarketTab();
       }else if(item.getType().equalsIgnoreCase("LANGUAGE")){
           Utils.openMultiLanguagePopup(this);
       }else if(item.getType().equalsIgnoreCase("DM")){
           openChatConversations("");
       } else if (item.getType().equalsIgnoreCase("PRO_THEMES")) {
           openThemeSelection("moreMenu");
       }else if (item.getType().equalsIgnoreCase("GO_PRO") || item.getType().equalsIgnoreCase("PRO_BENEFITS")) {
           goMyCricInsights("MORE_MENU_PRO", "player", false);
       }else if (item.getType().equalsIgnoreCase("GO_LIVE")) {
           openLiveStreamingOptions("MORE_MENU");
       }else if(item.getType().equalsIgnoreCase("CH_LEADERBOARD")){
           openChLeaderBoard("MORE_MENU");
       }else if(item.getType().equalsIgnoreCase("TOP_PERFORMERS")){
           openTopPerformers();
       }else if(item.getType().equalsIgnoreCase("TABLE_TOPPERS")){
           openTableTopper();
       }else if(item.getType().equalsIgnoreCase("BADGE_LEADERBOARD")){
           openBadgeLeaderboard();
       }
       else if(item.getType().equalsIgnoreCase("SPECIAL_WEBVIEW")){
           // A null intent from the helper means nothing is opened.
           Intent intent = Utils.getInAppBrowserWithOutActionbar(this, item.getRedirectionUrl());
           if(intent!=null){
               startActivity(intent);
           }
       }
        // Logging runs after navigation and any failure is caught, so analytics cannot block the
        // chosen action.
        try {
            FirebaseHelper.getInstance(this).logEvent("more_option_item_click", "itemName", item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openDressingRoom(MoreOptionModel item){

        // Guests get a login warning; signed-in users with an empty redirection URL get no
        // response at all.
        if (NorviRex.getApp().isGuestUser()){
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        }else {
            if(!Utils.isEmptyString(item.getRedirectionUrl())){
                Utils.openInAppBrowserWithOutActionbar(this, item.getRedirectionUrl());
            }
        }
    }
}
