/*
 * Builds a player-profile stats screen: a ViewPager of four StatesListFragment pages (batting,
 * bowling, fielding, captain) tied to a TabLayout, plus a row of four text buttons that also
 * switch pages. onCreateView binds the views and styles the button row. onActivityCreated then
 * calls createTab, which fills the pager and wires tabs, swipes and button styling together
 * through the set*View methods. A swipe or a button click both end in one of those methods, which
 * leave exactly one button in the selected colors. Tapping the analyse card or button runs
 * showPlayerInsights, which checks guest, pro and device status before opening
 * PlayerInsighsActivity for playerId; onStop cancels the pending "get_player_stat" call.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class StateFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;

    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.tvMVP)
    TextView tvMVP;

    @BindView(R.id.cardTop)
    CardView cardTop;

    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.cardAnalyse)
    CardView cardAnalyse;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;

    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;

    /**
     * Player whose insights are opened; the caller sets it, and it stays 0 if never set. It is
     * sent as the "playerId" extra in every launch branch and compared with the current user's id.
     */
    public int playerId;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Built in createTab with four pages; its page count also sets the pager's offscreen limit.
     */
    public CommonPagerAdapter statesPagerAdapter;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;



    /**
     * Root View
     */
    public View rootView;
    public List<StatesModel> stateListBat = new ArrayList<>();
    public List<StatesModel> stateListBowl = new ArrayList<>();
    public List<StatesModel> stateListField = new ArrayList<>();
    public List<StatesModel> stateListCaptain = new ArrayList<>();

    public enum StateType {
        BATTING,
        BOWLING,
        FIELDING,
        CAPTAIN
    }

    public String shareMsg = "";

    public StateFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        // Binding must happen before any @BindView field is touched below; until then every view
        // field is null.
        ButterKnife.bind(this, rootView);

        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The tab strip and top card are hidden, so on this screen pages change through swipes or
        // the text-button row.
        tabLayout.setVisibility(View.GONE);
        cardTop.setVisibility(View.GONE);

        txtFielder1.setOnClickListener(this);
        txtFielder2.setOnClickListener(this);
        txt_fielding.setOnClickListener(this);
        tvMVP.setOnClickListener(this);

        // Forced visible regardless of the layout's default, so the fielding button and its
        // divider show alongside the other three.
        txt_fielding.setVisibility(View.VISIBLE);
        ivDivider.setVisibility(View.VISIBLE);

        tvMVP.setText(R.string.captain);

        tvInsightsMessage.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.analyse_your_performance), getString(R.string.menu_cric_insight)));


        txtFielder1.setTextSize(16);
        txtFielder2.setTextSize(16);
        txt_fielding.setTextSize(16);
        tvMVP.setTextSize(16);

        return rootView;
    }

    /**
     * Runs for taps on both cardAnalyse and btn_ViewInsights. Order of checks: a guest gets a
     * warning bar; a pro user on an invalid device gets the devices dialog; a pro user on a valid
     * device gets insights unless the host's match list is known and empty; a non-pro user always
     * gets insights. The casts below require the host activity to be a PlayerProfileActivity.
     */
    @OnClick({R.id.cardAnalyse, R.id.btn_ViewInsights})
    public void showPlayerInsights() {
        // Analytics failures are caught and printed so they never stop the navigation that
        // follows.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        User user = NorviRex.getApp().getCurrentUser();
        // Only a value of exactly 1 counts as pro; any other value goes to the non-pro branch.
        if (user.getIsPro() == 1) {
            // A pro user whose device is not validated sees DevicesFragment as a cancelable dialog
            // on the child fragment manager, and insights are not opened.
            if (user.getIsValidDevice() != 1) {
                FragmentManager ft = getChildFragmentManager();
                DevicesFragment dialogFragment = DevicesFragment.Companion.newInstance();
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                dialogFragment.setCancelable(true);
                dialogFragment.show(ft, "fragment_alert");
                return;
            }

            // A null matchesFragment (match tab not created yet) is allowed through; only a
            // created fragment with an empty matchList leads to the "no insights" warning.
            if (((PlayerProfileActivity) getActivity()).matchesFragment == null) {
                Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                intent.putExtra("playerId", playerId);
                intent.putExtra("pro_from_tag", "StatsTab");
                startActivity(intent);
            } else if (((PlayerProfileActivity) getActivity()).matchesFragment != null && ((PlayerProfileActivity) getActivity()).matchesFragment.matchList.size() > 0) {
                Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                intent.putExtra("pro_from_tag", "StatsTab");
                intent.putExtra("playerId", playerId);
                startActivity(intent);
            } else {
                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.no_player_insights));
            }
        } else {
            // The visit event is logged only when the viewed profile is the current user's own.
            // Because this branch runs only when getIsPro() is not 1, the "is_pro" value sent is
            // always "false".
            if (playerId == NorviRex.getApp().getCurrentUser().getUserId()) {
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("my_performance_visit",
                            "source", "player_profile_stats_tab",
                            "is_pro", "" + (user.getIsPro() == 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                intent.putExtra("playerId", playerId);
                intent.putExtra("pro_from_tag", "StatsTab");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                intent.putExtra("playerId", playerId);
                intent.putExtra("pro_from_tag", "StatsTab");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        // Drops the in-flight stats request tagged "get_player_stat" so it cannot deliver into a
        // stopped fragment.
        ApiCallManager.cancelCall("get_player_stat");
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are built here rather than in onCreateView because createTab needs the bound views
        // and an attached activity for strings and colors.
        createTab();
    }

    public final void createTab() {
        // getString and getChildFragmentManager need an attached fragment; when it is detached,
        // nothing is built.
        if (!isAdded()) {
            return;
        }
        // Page order BATTING, BOWLING, FIELDING, CAPTAIN gives indices 0 to 3, which
        // onPageSelected and onClick rely on. Changing the order here breaks both mappings.
        statesPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 4);
        statesPagerAdapter.addFragment(StatesListFragment.newInstance(StateType.BATTING), getString(R.string.batting));
        statesPagerAdapter.addFragment(StatesListFragment.newInstance(StateType.BOWLING), getString(R.string.bowling));
        statesPagerAdapter.addFragment(StatesListFragment.newInstance(StateType.FIELDING), getString(R.string.fielding));
        statesPagerAdapter.addFragment(StatesListFragment.newInstance(StateType.CAPTAIN), getString(R.string.captain));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Custom views exist only after the loop at the end of createTab, so a tab event
                // fired earlier has none and is skipped.
                View v = tab.getCustomView();
                if (v != null) {
                    v.setBackgroundResource(R.drawable.round_corner_green_fill);

                    TextView textView = v.findViewById(R.id.tvTabText);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    // Padding is set only on selection and is not reset in onTabUnselected.
                    textView.setPadding(10, 10, 10, 10);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    v.setBackgroundResource(R.drawable.round_corner_gray_fill);
                    TextView textView = v.findViewById(R.id.tvTabText);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //do nothing
            }
        });
        // setupWithViewPager rebuilds the tabs from whatever adapter the pager gets, including one
        // set afterwards. It also discards custom tab views, which is why those are applied last.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(statesPagerAdapter);
        // With a limit equal to the page count (4), every page stays alive, so switching never
        // recreates a StatesListFragment.
        viewPager.setOffscreenPageLimit(statesPagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restyles the button row after a swipe; positions outside 0 to 3 are ignored.
                switch (position) {
                    case 0:
                        setBatsMenView();
                        break;
                    case 1:
                        setBowlerView();
                        break;
                    case 2:
                        setFielderView();
                        break;
                    case 3:
                        setCaptainView();
                        break;
                }
            }
        });
        // Runs after the pager is attached so the custom views, taken from the adapter's
        // getTabView for each index, survive. Tabs with a null entry are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab1 = tabLayout.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(statesPagerAdapter.getTabView(i, getActivity()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case calls its set*View directly as well, because ViewPager does not fire
        // onPageSelected when the requested page is already current. Without the call, clicking
        // the current page's button would leave its styling unchanged.
        switch (view.getId()) {
            case R.id.txt_fielder1:

                viewPager.setCurrentItem(0);
                setBatsMenView();
                break;

            case R.id.txt_fielder2:
                viewPager.setCurrentItem(1);
                setBowlerView();
                break;

            case R.id.txt_fielding:
                viewPager.setCurrentItem(2);
                setFielderView();
                break;

            case R.id.tvMVP:
                viewPager.setCurrentItem(3);
                setCaptainView();
                break;
        }
    }

    /**
     * Selected style: white text on "#2A373F". Unselected style: "#2A373F" text on "#E7E8EA". This
     * method selects txtFielder1 (batting), and the next three each select one other button the
     * same way.
     */
    public final void setBatsMenView() {
        txtFielder1.setTextColor(Color.WHITE);
        txtFielder2.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.parseColor("#2A373F"));
        tvMVP.setTextColor(Color.parseColor("#2A373F"));

        txtFielder1.setBackgroundColor(Color.parseColor("#2A373F"));
        txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
        tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));
    }

    public final void setBowlerView() {

        txtFielder1.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.parseColor("#2A373F"));
        tvMVP.setTextColor(Color.parseColor("#2A373F"));

        txtFielder2.setTextColor(Color.WHITE);

        txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txtFielder2.setBackgroundColor(Color.parseColor("#2A373F"));
        tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));
    }

    public final void setFielderView() {

        txtFielder1.setTextColor(Color.parseColor("#2A373F"));
        txtFielder2.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.WHITE);

        txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#2A373F"));
        tvMVP.setTextColor(Color.parseColor("#2A373F"));
        tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));

    }

    public final void setCaptainView() {

        txtFielder1.setTextColor(Color.parseColor("#2A373F"));
        txtFielder2.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.parseColor("#2A373F"));

        txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
        tvMVP.setTextColor(Color.WHITE);
        tvMVP.setBackgroundColor(Color.parseColor("#2A373F"));
    }
}
