package com.norvirex.norvirex.newsfeed;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.insights.SelectAppThemActivityKt;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.SideMenuOptions;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

/**
 * Home screen activity that wires the bottom navigation, the side drawer menu and the "more"
 * options bottom sheet, and routes side menu clicks to screens by type.
 */
public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.nestedScrollViewSideMenu)
    NestedScrollView nestedScrollViewSideMenu;
    @BindView(R.id.rtlBottomSheet)
    RelativeLayout rtlBottomSheet;
    @BindView(R.id.recyclerViewMenu)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    public DrawerLayout drawer;
    public ArrayList<MoreOptionModel> moreOptionMenuList = new ArrayList<>();
    /**
     * Positions in this list are used as indices into the bottom navigation menu, so it must
     * follow the same order as the menu items.
     */
    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<>();
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Bottom navigation item that was checked before the "more" sheet opened; it is checked again
     * when the sheet hides.
     */
    public MenuItem prevMenuItem;

    /**
     * Sets the sheet to be hideable with the collapsed state skipped, so it moves only between
     * expanded and hidden, and starts it hidden.
     */
    public final void setMoreMenuBottomSheetHandler() {
        bottomSheetBehavior = BottomSheetBehavior.from(rtlBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    //show previous item selected
                    bottomNavigationView.getMenu().getItem(getBottomMenuPositionByType("MORE")).setChecked(false);
                    if (prevMenuItem != null) {
                        prevMenuItem.setChecked(true);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        recyclerViewMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes moreOptionMenuList directly, so that list must stay
                // in the same order as the adapter's rows.
                moreOptionItemSelect(moreOptionMenuList.get(position));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        recyclerViewSideMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                SideMenuOptions sideMenuOptions = (SideMenuOptions) adapter.getData().get(position);
                if (sideMenuOptions == null) {
                    return;
                }

                // Rows with a non-empty sub menu only expand or collapse in place. All other rows
                // are handled as menu actions.
                if (sideMenuOptions.getSubMenu() != null && sideMenuOptions.getSubMenu().size() > 0) {
                    // for sub menu
                    if (adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu) == null) {
                        return;
                    }

                    int fromDegrees = 0;
                    int toDegrees = 0;
                    if (adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu) != null) {
                        View view1 = adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu);
                        if (view1.getVisibility() == View.GONE) {
                            // The scroll view's bottom is captured before expanding. If the row
                            // ends below it after the delay, the view scrolls by the difference.
                            // For example, bottom 1200 and row bottom 1500 give a 300 px scroll.
                            int preScrollY = nestedScrollViewSideMenu.getBottom();
                            Logger.d("hereer--- " + nestedScrollViewSideMenu.getTop() + "  " + nestedScrollViewSideMenu.getBottom());
                            Logger.d("hereer--- " + view.getTop() + "  " + view.getBottom());
                            Utils.expand(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            // after the expand animation, scroll so the expanded item is visible
                            nestedScrollViewSideMenu.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Logger.d("hereer--- " + nestedScrollViewSideMenu.getTop() + "  " + nestedScrollViewSideMenu.getBottom());
                                    Logger.d("hereer--- " + view.getTop() + "  " + view.getBottom() + " " + (view.getBottom() > nestedScrollViewSideMenu.getBottom()));
                                    if (view.getBottom() > nestedScrollViewSideMenu.getBottom()) {
                                        nestedScrollViewSideMenu.smoothScrollBy(0, view.getBottom() - preScrollY);
                                    }
                                }
                            }, 500L);
                            // Expanding turns the arrow from 0 to 180 degrees. Collapsing turns it
                            // from 180 to 360, which looks the same as 0, so each toggle keeps
                            // rotating in the same direction.
                            fromDegrees = 0;
                            toDegrees = fromDegrees + 180;
                        } else {
                            Utils.collapse(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            fromDegrees = 180;
                            toDegrees = fromDegrees + 180;
                        }
                    } else {
                        Utils.collapse(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                        fromDegrees = 180;
                        toDegrees = fromDegrees + 180;
                    }

                    // The arrow is found in the row by R.id.imgExpandCollapse and animated over
                    // the same 500 ms.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.imgExpandCollapse), "rotation", fromDegrees, toDegrees);
                    anim.setDuration(500L);
                    anim.start();
                } else {
                    onSideMenuItemClick(sideMenuOptions);
                }
            }
        });

        // Tapping the sheet's container also hides it.
        rtlBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    /**
     * Dispatches on the option's type string. Unknown types do nothing, but the drawer still
     * closes and the click is still logged. Types guarded for guests show a login warning and then
     * break, so those paths also close the drawer.
     */
    public final void onSideMenuItemClick(SideMenuOptions sideMenuOptions) {
        Logger.d("TYpe " + sideMenuOptions.getType());
        switch (sideMenuOptions.getType()) {
            case "my_highlights":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                setMyHighlightsTab();
                break;
            case "premium_features":
                startActivity(new Intent(this, PremiumFeatureLandingActivity.class));
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case "my_tournaments":
                setMyTournamentsTab();
                break;

            case "share_app":
                shareApp();
                break;

            // Does nothing for an empty link. A special web view value of exactly 1 opens the
            // in-app browser without an action bar.
            case "web_link":
                Logger.d("sideMenuOptions.getLink() " + sideMenuOptions.getLink());
                if (!Utils.isEmptyString(sideMenuOptions.getLink())) {
                    if (sideMenuOptions.getOpenInApp()) {
                        if (sideMenuOptions.isSpecialWebView() == 1)
                            openInAppBrowserWithOutActionbar(sideMenuOptions.getLink());
                        else
                            openInAppBrowser(sideMenuOptions.getLink());
                    } else {
                        openDefaultAppBrowser(sideMenuOptions.getLink());
                    }
                }
                break;

            // Tries the primary link with ACTION_VIEW first. If startActivity throws, for example
            // when no app can handle the link, it falls back to the web link. An empty primary
            // link goes straight to the web link. If both are empty, nothing opens.
            case "social_media":
            case "booking_manager_app":
            case "academy_app":
                if (!Utils.isEmptyString(sideMenuOptions.getLink())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sideMenuOptions.getLink())));
                    } catch (Exception e) {
                        if (!Utils.isEmptyString(sideMenuOptions.getWebLink())) {
                            if (sideMenuOptions.getOpenInApp()) {
                                openInAppBrowser(sideMenuOptions.getWebLink());
                            } else {
                                openDefaultAppBrowser(sideMenuOptions.getWebLink());
                            }
                        }
                    }
                } else if (!Utils.isEmptyString(sideMenuOptions.getWebLink())) {
                    if (sideMenuOptions.getOpenInApp()) {
                        openInAppBrowser(sideMenuOptions.getWebLink());
                    } else {
                        openDefaultAppBrowser(sideMenuOptions.getWebLink());
                    }
                }

                break;
            case "add_tournament":
                registerTournament();
                break;
            case "ground_booking":
                // Guests get the guest popup here instead of the warning bar used by the other
                // guarded types.
                if (!NorviRex.getApp().isGuestUser()) {
                    Intent groundListScreen = new Intent(this, BookAGroundListActivityKt.class);
                    groundListScreen.putExtra("isFromSource", "SIDE_MENU");
                    startActivity(groundListScreen);
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Utils.openGusetUserPopup(this);
                }
                break;
            case "start_match":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                // The analytics call is wrapped so a failure there cannot undo or block the
                // navigation already started.
                getScorerTournament();
                try {
                    FirebaseHelper.getInstance(this).logEvent("start_a_match", "source", "SIDE_MENU");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "challenge_teams":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                Intent arrangeMatch = new Intent(this, ArrangeMatchActivityKt.class);
                startActivity(arrangeMatch);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case "my_matches":
                setMyMatchesTab();
                break;
            case "ch_leaderboard":
                openChLeaderBoard("SIDE_MENU");
                break;
            case "top_performers":
                openTopPerformers();

                break;
            case "table_toppers":
                openTableTopper();
                break;
            case "my_stats":
                onMyStatsClick();

                break;

            case "my_performance":
                onMyPerformanceClick();
                try {
                    // is_pro is sent as the string "true" or "false". Any exception while building
                    // the event, including while reading the current user, is only printed.
                    FirebaseHelper.getInstance(this).logEvent("my_performance_visit", "source", "home_screen_side_menu", "is_pro", (NorviRex.getApp().getCurrentUser().getIsPro() == 1) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "my_teams":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                setMyTeamsTab();
                break;
            case "rate_app":
                rateTheApp();
                break;
            case "scorer_leaderboard":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                startActivity(new Intent(this, ScorerLeaderBoardActivityKt.class));
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case "dressing_room":
                Utils.openInAppBrowserWithOutActionbar(this, sideMenuOptions.getLink());
                break;
            case "news":
                onCricketNewsClick();
                break;

            case "cricket_associations":
                onCricketAssociationClick();
                break;
            case "cricket_clubs":
                onClubClick();
                break;

            case "polls":
                onPollsClick();
                break;
            case "quizzes":
                onQuizzesClick();
                break;

            case "go_live":
                openLiveStreamingOptions("NEWS_FEED");
                break;

            case "play_video":
                if (!Utils.isEmptyString(sideMenuOptions.getYoutubeVideoId())) {
                    Intent videoIntent = new Intent(this, VideoYouTubePlayerActivity.class);
                    videoIntent.putExtra("extra_video_id", sideMenuOptions.getYoutubeVideoId());
                    startActivity(videoIntent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                break;

            case "badge_leaderboard":
                openBadgeLeaderboard();
                break;

            case "find_friends":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                Intent connectionActivity = new Intent(this, ConnectionsActivityKt.class);
                connectionActivity.putExtra("isFromSource", "Side Menu");
                startActivity(connectionActivity);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

            case "ecosystem":
                redirectToEcosystem();
                break;

            case "market":
                setMarketTab();
                break;

            case "looking_for":
                setLookingTab("");
                break;

            case "pro_themes":
                openThemeSelection("leftSideMenu");
                break;

            case "change_language":
                Utils.openMultiLanguagePopup(this);
                break;

            case "whats_new":
                getWhatsNew();
                break;

            // This type is distinct from "booking_manager_app" above. It ignores the option's
            // links and always opens the store URL from string resources.
            case "bookinga_manager_app":
                //open playstore
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_booking_app_url))));
                break;

            case "contact_us":
                Intent intentContactUs = new Intent(this, ContactUsActivity.class);
                intentContactUs.putExtra("extra_contact_type", "HOME");
                startActivity(intentContactUs);
                Utils.activityChangeAnimationSlide(this, true);
                break;

            case "app_update":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")));
                break;
        }

        // Runs after every branch, so drawer must already be set when this method is called.
        drawer.closeDrawer(GravityCompat.START);
        try {
            // The item name is logged for every click, whether or not the type matched a case.
            FirebaseHelper.getInstance(this).logEvent("side_menu_item_click", "item_name", sideMenuOptions.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openBadgeLeaderboard() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        Intent openBadgeLeaderBoardIntent = new Intent(this, BadgesLeaderBoardActivityKt.class);
        openBadgeLeaderBoardIntent.putExtra("extra_from_scource", "Side menu");
        startActivity(openBadgeLeaderBoardIntent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The match_id, overs and current_inning extras are fixed values here and do not depend on any
     * match in this screen. Only the source varies.
     */
    public final void openLiveStreamingOptions(String fromSource) {
        Intent intentLiveStreaming = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
        intentLiveStreaming.putExtra("match_id", -1);
        intentLiveStreaming.putExtra("overs", 0);
        intentLiveStreaming.putExtra("current_inning", 1);
        intentLiveStreaming.putExtra("isFromSource", fromSource);
        startActivity(intentLiveStreaming);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Guests get a warning bar instead of the leaderboard. The source is forwarded as
     * "isFromSource".
     */
    public final void openChLeaderBoard(String source) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent leaderBoard = new Intent(this, GlobalLeaderBoardActivityKt.class);
            leaderBoard.putExtra("isFromSource", source);
            startActivity(leaderBoard);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public final void openTopPerformers() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent topPerformers = new Intent(this, DailyTopPerformersActivityKt.class);
            startActivity(topPerformers);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public final void openTableTopper() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent topPerformers = new Intent(this, TableToppersActivityKt.class);
            startActivity(topPerformers);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public void openThemeSelection(String fromSource) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intentThemes = new Intent(this, SelectAppThemActivityKt.class);
            intentThemes.putExtra("isFromSource", fromSource);
            startActivity(intentThemes);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Returns the index of the first menu whose type matches case-insensitively. Returns 0 when
     * nothing matches, which cannot be told apart from a match at index 0.
     */
    public final int getBottomMenuPositionByType(String type) {
        for (int i = 0; i < bottomNavigationMenus.size(); i++) {
            if (type.equalsIgnoreCase(bottomNavigationMenus.get(i).getType()))
                return i;
        }

        return 0;
    }

    /**
     * Reads bottomSheetBehavior on every touch, so setMoreMenuBottomSheetHandler must run before
     * the first touch reaches the activity. Only ACTION_DOWN is checked, so a single press outside
     * the expanded sheet hides it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hide the expanded bottom sheet when touching outside of it
        if (ev.getAction() == MotionEvent.ACTION_DOWN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // Compares raw screen coordinates with the sheet's on-screen rectangle. For example, a
            // sheet visible at top 1400 to bottom 2200 hides on a tap at raw y 900 but stays open
            // for one at y 1600.
            Rect outRect = new Rect();
            rtlBottomSheet.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY()))
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // The touch is always passed on, so the tap that hides the sheet still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }


}
