package com.norvirex.norvirex.newsfeed;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.matches.ChangeScorerResumeBottomSheetFragmentKt;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {

    public String activeFragmentTabType = "";
    public String parentTabType = "";
    public String childTabType = "";

    public AppUpdateManager appUpdateManager;
    public String ecosystemSubType = "7";
    public String extraType;


    public HomeVideosFragment homeVideosFragment;
    public HomeFragmentKt homeFragmentKt;
    public NewsFeedFragment newsFeedFragment;
    public MyCricketFragmentHome myCricketFragmentHome;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;
    public LookingForFragmentKt lookingForFragmentKt;
    public BookingFragmentHome bookingFragmentHome;
    public boolean isResetup=false;
    public Fragment activeFragment;
    public int teamInvitationId=0;
    public long teamLinkTimeStamp = 0;
    public int isStreamerFilter=0;


    /**
     * Routes a deep link by its path segments. contains() matches a segment anywhere in the path,
     * so the first branch in this order wins. A path holding both "market" and "looking" opens the
     * market tab. Several branches only set tab type fields, and the tab switch itself happens
     * later in setCurrentTab.
     */
    public final void inAppDeepLinking(Intent intent, boolean isLaunchTabByDeepLink) {
        Uri data = intent.getData();
        Logger.d("URI "+data);

        if(data!=null) {
            List<String> params = data.getPathSegments();

            if (params != null && params.size() > 0) {
                Logger.d("URI size "+params.size()+"   "+params);
                //market
               if(params.contains("market")) {
                   setMarketTab();

               } else if(params.contains("looking")) {
                   // The third segment (index 2) is the looking-for subtype. An empty string is
                   // passed when it is absent.
                   if (params.size() > 2)
                       setLookingTab(params.get(2));
                   else
                       setLookingTab("");
                }
               // pro-club
                else if(params.contains("pro-club")) {
                    parentTabType="HOME";
                    childTabType="PRO_CLUB";
                }
                else if(params.contains("ecosystem")) {
                    // Cleared before matching so an unrecognised ecosystem path opens the listing
                    // with an empty type. It never carries the default or an earlier value.
                    ecosystemSubType="";
                    if(params.contains("academies"))
                        ecosystemSubType="ACADEMY";
                    else if(params.contains("grounds"))
                        ecosystemSubType="GROUND";
                    else if(params.contains("shops"))
                        ecosystemSubType="SHOP";
                    else if(params.contains("organisers"))
                        ecosystemSubType="ORGANISER";
                    else if(params.contains("scorers"))
                        ecosystemSubType="SCORER";
                    else if(params.contains("umpires"))
                        ecosystemSubType="UMPIRE";
                    else if(params.contains("commentators"))
                        ecosystemSubType="COMMENTATOR";
                    else if(params.contains("live-stream-provider"))
                        ecosystemSubType="LIVE_STREAM_PROVIDER";
                    else if(params.contains("other-service-provider"))
                        if(params.size()>2)
                            ecosystemSubType=params.get(2);
                    setEcosystemTab();

                }
                else if(params.contains("watch")) {
                    parentTabType="WATCH";
                    // Without a "live" segment, childTabType keeps whatever value it already had.
                    if (params.contains("live"))
                        childTabType="WATCH_LIVE";
                 }
                else if(params.contains("my-cricket")) {
                    parentTabType="MY_CRICKET";
                    if(params.contains("my-matches")) {
                        childTabType="MY_MATCHES";
                        if(params.contains("streamer")) {
                            // The streamer flag is set only under my-matches and is never reset
                            // here.
                            isStreamerFilter=1;
                        }
                    }
                    else if(params.contains("my-tournaments"))
                        childTabType="MY_TOURNAMENTS";
                    else if(params.contains("my-teams"))
                        childTabType="MY_TEAMS";
                    else if(params.contains("all-matches"))
                        setAllMatchesTab();
                    else if(params.contains("all-tournaments"))
                        setAllTournamentsTab();
                }
                else if(params.contains("add-tournament")  ||   params.contains("score-cricket-tournaments-free")) {
                    registerTournament();
                }
                else if(params.contains("start-match")) {
                    startMatchFromMatchesTab();
                }
                else if(params.contains("challenge-team")) {
                    if (!NorviRex.getApp().isGuestUser()) {
                        startActivity(new Intent(this, ArrangeMatchActivityKt.class));
                        Utils.activityChangeAnimationSlide(this, true);
                    }
                }
                else if(params.contains("share-app")) {
                    shareApp();
                }
                else if(params.contains("norvirex-dm")) {
                    openChatConversations("");
                }
                else if(params.contains("user-chat")) {
                    // The last path segment is taken as the chat target.
                    openChatConversations(params.get(params.size()-1));
                }
               else if (params.contains("invite-team")) {
                    String encryptData="";
                    String timeStamp="";
                    try {
                        // Segment 1 holds the encrypted team id and segment 2 the timestamp. The
                        // characters - + . ^ : , are stripped from both before decrypting and
                        // parsing. A missing segment, a failed decrypt or a non-numeric value is
                        // rethrown as an unchecked exception.
                        encryptData = params.get(1).replaceAll("[-+.^:,]","");
                        timeStamp = params.get(2).replaceAll("[-+.^:,]","");

                        Logger.d("team data " + encryptData);
                        Logger.d("timeStamp data " + timeStamp + " Current " + System.currentTimeMillis());
                        String decryptData = AESUtils.decrypt(encryptData);
                        Logger.d("team data decrypt  " + decryptData);
                        teamLinkTimeStamp = Long.parseLong(timeStamp);
                        teamInvitationId = Integer.parseInt(decryptData);
                        // Shows the invitation sheet only when the decrypted id is above zero.
                        checkTeamInvitation();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
               }
               else if (params.contains("match-resume")) {
                   try {
                       Utils.resumeMatchScan(this,data.toString(),"globalScan",false);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }

                // set current tab from deep link
                if (isLaunchTabByDeepLink) {
                    // Waits 200 ms here and setCurrentTab waits another 400 ms, so the tab changes
                    // about 600 ms after the link is handled.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                                    setCurrentTab();
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * Fragments are looked up by the same keys used when they were saved, so both sides must
     * agree. Exceptions are swallowed, so a failed lookup leaves the remaining fields null and
     * isResetup false.
     */
    public final void reSetupViewPager(Bundle savedInstanceState) {
        try {
            homeFragmentKt = (HomeFragmentKt) getSupportFragmentManager().getFragment(savedInstanceState, "home");
            newsFeedFragment = (NewsFeedFragment)  getSupportFragmentManager().getFragment(savedInstanceState, "newsfeed");
            homeVideosFragment = (HomeVideosFragment) getSupportFragmentManager().getFragment(savedInstanceState, "forYou");
            myCricketFragmentHome =(MyCricketFragmentHome)  getSupportFragmentManager().getFragment(savedInstanceState, "myCricket");
            marketPlaceFragmentKt = (MarketPlaceFragmentKt) getSupportFragmentManager().getFragment(savedInstanceState, "market");
            lookingForFragmentKt = (LookingForFragmentKt) getSupportFragmentManager().getFragment(savedInstanceState, "looking");
            bookingFragmentHome = (BookingFragmentHome) getSupportFragmentManager().getFragment(savedInstanceState, "ecosystem");
            isResetup=true;
            // "position" stores a tab type string, not an index. setCurrentTab maps it back to a
            // bottom menu position.
            activeFragmentTabType = savedInstanceState.getString("position" );
            setBottomBarMenu();
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    public final void checkChacheDirSize() {
        try {
            long size = getDirSize(getCacheDir());
            // Rounds the cache size to one decimal place in MB. For example, 100,000,000 bytes /
            // 1,048,576 = 95.37, times 10 and rounded gives 954, which becomes 95.4 MB. 99,614,720
            // bytes gives exactly 95.0 MB.
            float sizeMb = ((float) Math.round((((float) size) / (1024 * 1024)) * 10)) / 10;
            Logger.d("cache dir size in mb "+sizeMb);
            // The check is strictly greater than 95 MB after rounding, so a cache of exactly 95.0
            // MB is kept.
            if (sizeMb > 95f)
                deleteCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final long getDirSize(File dir) {
        long size = 0;
        // Sums file lengths recursively, and subdirectories add their own totals.
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }
    public final void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are deleted before their directory, since a directory must be empty to delete. The
     * method returns false at the first child that fails, leaving later siblings and all parents
     * in place. A path that is neither a file nor a directory returns false.
     */
    public final boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public final void checkAppUpdateFromPlayStore() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Logger.d("update available");
                    try {
                        // Request code 5 identifies this flexible update flow's result in
                        // onActivityResult. The install listener is registered only after the flow
                        // starts. It offers installation once the download finishes.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, NewsFeedActivity.this, 5);
                        appUpdateManager.registerListener(new InstallStateUpdatedListener() {
                            @Override
                            public void onStateUpdate(InstallState state) {
                                Logger.d("status " + state.installStatus());
                                if (state.installStatus() == InstallStatus.DOWNLOADED)
                                    popupSnackbarForCompleteUpdate();
                            }
                        });
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                        popupSnackbarForCompleteUpdate();
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
        appUpdateInfoTask.addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
            @Override
            public void onComplete(Task<AppUpdateInfo> task) {

            }
        });
    }

    public final void popupSnackbarForCompleteUpdate() {
        Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 0L, getString(R.string.update_downloaded), "", 2, false, getString(R.string.btn_ok), new Flashbar.OnActionTapListener() {
            @Override
            public void onActionTapped(Flashbar flashbar) {
                // completeUpdate installs the downloaded flexible update, which restarts the app.
                appUpdateManager.completeUpdate();
                flashbar.dismiss();
            }
        }, "", null);
    }

    /**
     * Parent type decides first and child type second. A MY_CRICKET link with an unrecognised
     * child falls back to the MY_CRICKET bottom position. With no parent type, a restored activity
     * returns to its saved tab and a fresh one opens tab 0.
     */
    public final void setCurrentTab() {
        Logger.d("NEW INNTET MAIN savedInstanceState not null" + isResetup);
         new Handler().postDelayed(new Runnable() {
             public void run() {
                 try {
                     if (parentTabType.equalsIgnoreCase("HOME")) {
                         if (childTabType.equalsIgnoreCase("PRO_CLUB"))
                             setProClubTab();

                     } else if (parentTabType.equalsIgnoreCase("WATCH")) {
                         // Tab 0 is selected before switching to highlights.
                         setFragment(0, false);
                         setHighlightsTab();
                     } else if (parentTabType.equalsIgnoreCase("MY_CRICKET")) {
                         if (childTabType.equalsIgnoreCase("MY_MATCHES")) {
                             setMyMatchesTab();
                         }  else if (childTabType.equalsIgnoreCase("MY_TOURNAMENTS")) {
                             setMyTournamentsTab();
                         } else if (childTabType.equalsIgnoreCase("MY_TEAMS")) {
                             setMyTeamsTab();
                         } else
                             setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
                     }
                     else if (parentTabType.equalsIgnoreCase("ECOSYSTEM")) {
                         setEcosystemTab();
                     }

                     else {
                         if (isResetup)
                             setFragment(getBottomMenuPositionByType((activeFragmentTabType)), false);
                         else
                             setFragment(0, false);
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         },400);
    }

    /**
     * teamInvitationId defaults to 0, so nothing is shown unless a link set a positive id.
     */
    public final void checkTeamInvitation() {
        if (teamInvitationId > 0) {
            TeamInvitationViaLinkBottomSheetFragmentKt fragmentKt = new TeamInvitationViaLinkBottomSheetFragmentKt();
            Bundle bundle = new Bundle();
            bundle.putInt("teamId", teamInvitationId);
            bundle.putLong("extra_time_stamp", teamLinkTimeStamp);
            fragmentKt.setArguments(bundle);
            fragmentKt.show(getSupportFragmentManager(), "");
        }
    }

    public final void setEcosystemTab() {
        Intent intent=new Intent(this, EcosystemListingActivityKt.class);
        // The current ecosystemSubType is passed unchanged, which may be the initial value or an
        // empty string.
        intent.putExtra("ecosystemType",ecosystemSubType);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public AdsManager adsManager;
    @BindView(R.id.adView)
    public View adView;

    /**
     * Ads are requested only when checkAllowToDisplayAds allows it.
     */
    public void initAd(String adPlacementStr) {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdPlacementConfig adPlacementConfig= NorviRex.getApp().getDatabase().getAdPlacementConfig(adPlacementStr);
            adsManager=new AdsManager(this);
            OnAdListener onAdListener=new OnAdListener() {
                @Override
                public void onAdLoaded() {
                    // The margin update is posted to the UI thread. Both fragments are checked
                    // with isAdded because the ad can finish loading after they were detached.
                    adView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (homeFragmentKt!=null && homeFragmentKt.isAdded() && homeFragmentKt.getProClubFragmentKt()!=null && homeFragmentKt.getProClubFragmentKt().isAdded()) {
                                homeFragmentKt.getProClubFragmentKt().updateFloatingButtonBottomMargin();
                            }

                        }
                    });
                }

                @Override
                public void onAdFail() {

                }
            };

           adsManager.showBannerAds(this,adView ,adPlacementConfig,onAdListener);
        }
    }


    /**
     * START_MATCH, CHALLENGE_FOR_MATCH and RESUME_MATCH show a login warning to guest users.
     * CREATE_TEAM and ADD_TOURNAMENT are not gated here.
     */
    public final void extraTypeRedirection(Intent intent) {
        if (!Utils.isEmptyString(extraType)) {
            if (extraType.equalsIgnoreCase("START_MATCH")) {
                if (NorviRex.getApp().isGuestUser())
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                else {
                    getScorerTournament();
                }
            }   else if (extraType.equalsIgnoreCase("CREATE_TEAM")) {
                createTeam();
            }
            else if (extraType.equalsIgnoreCase("ADD_TOURNAMENT")) {
                registerTournament();
            }
            else if (extraType.equalsIgnoreCase("MATCH_SCORING_REQUEST")) {
                // For this type the id must be stored as a String extra holding digits.
                // RESUME_MATCH instead reads an int extra.
                int requestID=Integer.parseInt(intent.getExtras().getString("extra_type_ID"));
                getMatchScoringInAppRequestDetails(requestID);
            }
            else if (extraType.equalsIgnoreCase("CHALLENGE_FOR_MATCH")) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    startActivity(new Intent(this, ArrangeMatchActivityKt.class));
                    Utils.activityChangeAnimationSlide(this, true);
                }
            } else if (extraType.equalsIgnoreCase("RESUME_MATCH")) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    int matchID=intent.getExtras().getInt("extra_type_ID");
                    ChangeScorerResumeBottomSheetFragmentKt changeScorerResumeBottomSheetFragmentKt = new ChangeScorerResumeBottomSheetFragmentKt();
                    Bundle bundle = new Bundle();
                    bundle.putInt("match_id",matchID);
                    // A resume from this path passes a zero timestamp, unlike the invitation flow.
                    bundle.putLong("extra_time_stamp",0L);
                    bundle.putBoolean("isFinishActivity",false);
                    changeScorerResumeBottomSheetFragmentKt.setArguments(bundle);
                    changeScorerResumeBottomSheetFragmentKt.show(getSupportFragmentManager(), "");

                }
            }
        }
    }



    @BindView(R.id.recyclerViewMenu)
    RecyclerView recyclerViewMenu;
    public ArrayList<MoreOptionModel> moreOptionMenuList= new ArrayList<>();

    /**
     * A list already loaded is reused. Otherwise the menu is parsed from the JSON array in
     * preferences, converting each element to MoreOptionModel with Gson. The adapter is set only
     * when at least one entry exists. With empty preferences or malformed JSON the menu gets no
     * adapter.
     */
    public void setMoreMenu() {
        if (moreOptionMenuList.size() > 0) {
            MoreOptionMenuAdapterKt moreOptionMenuAdapter = new MoreOptionMenuAdapterKt(R.layout.raw_more_option, moreOptionMenuList);
            recyclerViewMenu.setAdapter(moreOptionMenuAdapter);

        }else {
            String menuData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_more_option_menu");
            if (!Utils.isEmptyString(menuData)) {
                Logger.d("menuData "+menuData);
                if (menuData != null) {
                    moreOptionMenuList = new ArrayList<>();
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(menuData);
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            MoreOptionModel moreOptionModel = gson.fromJson(jsonObject.toString(), MoreOptionModel.class);
                            moreOptionMenuList.add(moreOptionModel);
                        }

                        if (moreOptionMenuList.size() > 0) {
                            MoreOptionMenuAdapterKt moreOptionMenuAdapter = new MoreOptionMenuAdapterKt(R.layout.raw_more_option, moreOptionMenuList);
                            recyclerViewMenu.setAdapter(moreOptionMenuAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }

    /**
     * The fragment is added to the container already hidden so that showFragment can later reveal
     * it. commitAllowingStateLoss avoids a throw after state is saved, and any exception is
     * ignored.
     */
    public void addAndHideFragment(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).hide(fragment).commitAllowingStateLoss();
        } catch(Exception e) {

        }
    }

    /**
     * Null is ignored. The previous fragment is hidden only when it differs from the new one. Each
     * switch goes on the back stack so back reverses the show and hide. activeFragment changes
     * only after the commit succeeds.
     */
    public void showFragment(Fragment fragment) {
        if (fragment == null) return;
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (activeFragment != null && activeFragment != fragment) {
                ft.hide(activeFragment);
            }
            ft.show(fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            activeFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
