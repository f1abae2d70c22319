/*
 * Shows a tournament's boundary leaderboards. The fragment inflates its layout, reads the
 * tournament id and a boundary type from its arguments, and sets up click handling on a player
 * list and a team list. Public setters supply the data. setFourAdapter or setSixAdapter and
 * setTeamAdapter fill the lists. setTotalBoundaries spreads a count string over up to five digit
 * views or switches to the empty state. Each player-list update schedules setLockView half a
 * second later, which blurs the content behind a pro paywall when the premium setting and the
 * user's status call for it, and onStop cancels two tagged network calls.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.BlurDrawable;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.orhanobut.logger.Logger;

import java.util.List;

public class BoundaryTrackerChildFragment extends Fragment {

    public View rootView;
    /**
     * Read only by setData; while true, setData does nothing beyond storing the tournament id.
     */
    public boolean loadingData = false;
    public boolean isFirst = false;
    /**
     * tournamentId is overwritten by setData; boundryTracker comes from the fragment arguments
     * (default 0) and in this class is only logged by setTeamAdapter.
     */
    public int tournamentId,boundryTracker=0;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * tv6sDigit1 to tv6sDigit5 form one count display, read left to right from the most
     * significant digit; digits 4 and 5 are shown only for four- and five-digit counts.
     */
    @BindView(R.id.tv6sDigit1)
    TextView tv6sDigit1;
    @BindView(R.id.tv6sDigit2)
    TextView tv6sDigit2;
    @BindView(R.id.tv6sDigit3)
    TextView tv6sDigit3;
    @BindView(R.id.tv6sDigit4)
    TextView tv6sDigit4;
    @BindView(R.id.tv6sDigit5)
    TextView tv6sDigit5;
    @BindView(R.id.laySix)
    LinearLayout laySix;
    @BindView(R.id.layLastSix)
    LinearLayout layLastSix;
    @BindView(R.id.ivPlayerSix)
    CircleImageView ivPlayerSix;
    @BindView(R.id.tvPlayerNameSix)
    TextView tvPlayerNameSix;
    @BindView(R.id.tvTeamNameSix)
    TextView tvTeamNameSix;
    /**
     * Holds whichever player leaderboard was set last, fours or sixes, since both setters put
     * their adapter on this same list.
     */
    @BindView(R.id.recycle_6s)
    RecyclerView recycle_6s;
    @BindView(R.id.recycle_teams)
    RecyclerView recycle_teams;

    @BindView(R.id.layData)
    LinearLayout layData;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.llMainSix)
    LinearLayout llMainSix;
    @BindView(R.id.ll6Leaderboard)
    TextView ll6Leaderboard;
    @BindView(R.id.llTeam)
    LinearLayout llTeam;
    @BindView(R.id.llSixCount)
    LinearLayout llSixCount;
    /**
     * Overlay that setLockView gives a blurred background and reveals over the content when the
     * paywall applies.
     */
    @BindView(R.id.viewLock)
    View viewLock;
    @BindView(R.id.tvLockMessage)
    TextView tvLockMessage;
    @BindView(R.id.tvLockAction)
    Button tvLockAction;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.viewProPrivilege)
    View viewProPrivilege;
    @BindView(R.id.lottieProPrivilege)
    LottieAnimationView lottieProPrivilege;
    @BindView(R.id.lottieShimmer)
    LottieAnimationView lottieShimmer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_boundary_tracker, container, false);
        // Binding must come before initialise, which uses the bound RecyclerViews and unlock
        // button.
        ButterKnife.bind(this, rootView);
        // getArguments() must be non-null here; both keys fall back to 0 when missing.
        boundryTracker = getArguments().getInt("boundryTracker", 0);
        setData(getArguments().getInt("tournamentId", 0));
        initialise();
        return rootView;
    }

    /**
     * Both lists get vertical linear layouts and have nested scrolling turned off, so they scroll
     * as part of nestedScrollView rather than on their own.
     */
    public final void initialise() {
        recycle_6s.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_teams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_6s.setNestedScrollingEnabled(false);
        recycle_teams.setNestedScrollingEnabled(false);

        recycle_6s.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are the Player objects of the current adapter; a row tap opens the mini
                // profile by player id, while a child view tap shows the player's photo full
                // screen.
                Player player = (Player) adapter.getData().get(position);
                Utils.openMiniProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.showFullImage(getActivity(), ((Player) adapter.getData().get(position)).getPhoto());
            }
        });

        recycle_teams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent msgIntent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                // The team id is passed as a String extra, built by concatenating it onto an empty
                // string.
                msgIntent.putExtra("teamId", "" + ((Team) adapter.getData().get(position)).getPk_teamID());
                startActivity(msgIntent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.showFullImage(getActivity(), ((Team) adapter.getData().get(position)).getTeamLogoUrl());
            }
        });

        lnrUnlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the unlock area of the lock overlay opens the pro plan screen tagged
                // with this paywall source.
                openBottomSheetForBecomePro("BOUNDARY_TRACKER_PAYWALL");
            }
        });
    }

    /**
     * Guest users get a toast and nothing is started; every other user is sent to
     * ActivityChooseProPlan with the source tag and is_skip_screen set to true.
     */
    public final void openBottomSheetForBecomePro(String tag) {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(requireActivity(), getString(R.string.please_login_msg), 3, false);
            return;
        }
        Intent proScreenIntent = new Intent(requireActivity(), ActivityChooseProPlan.class);
        proScreenIntent.putExtra("pro_from_tag", tag);
        proScreenIntent.putExtra("is_skip_screen", true);
        startActivity(proScreenIntent);
    }

    /**
     * The value stored comes from the tournamentId argument read in onCreateView.
     */
    public void setData(int fkTeamId) {
        tournamentId = fkTeamId;
        if (!loadingData) {
            getActivity();
        }
    }

    @Override
    public void onStop() {
        // Asks ApiCallManager to cancel the calls registered under these two tags before the
        // fragment stops.
        ApiCallManager.cancelCall("get_boundary_data");
        ApiCallManager.cancelCall("get_team_data");
        super.onStop();
    }


    /**
     * true swaps the data layout for the blank-state image and title, with the detail line hidden;
     * false shows layData and hides the empty view.
     */
    public void emptyViewVisibility(boolean visibility) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
        } else {
            layData.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);
            tvDetail.setVisibility(View.GONE);

        }
    }

    /**
     * Each call builds a fresh adapter that replaces any previous one on recycle_teams.
     */
    public void setTeamAdapter(final List<Team> teamList) {
        Logger.d("Boundary type " + boundryTracker);
        BoundaryTeamLeaderBoardAdapter adapter = new BoundaryTeamLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker_team, teamList);
        recycle_teams.setAdapter(adapter);
    }

    public void setFourAdapter(final List<Player> four) {
        // The trailing true marks this as the fours list; setSixAdapter passes false to the same
        // adapter type.
        BoundaryLeaderBoardAdapter adapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, four, true);
        recycle_6s.setAdapter(adapter);
        // The no-argument Handler posts to the calling thread's looper, so setLockView runs there
        // 500 ms later; the fragment may be detached by then, which setLockView checks with
        // isAdded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setLockView(nestedScrollView, viewLock);
            }
        }, 500);
    }

    public void setSixAdapter(final List<Player> six) {
        BoundaryLeaderBoardAdapter adapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, six, false);
        recycle_6s.setAdapter(adapter);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setLockView(nestedScrollView, viewLock);
            }
        }, 500);
    }

    /**
     * totalFours and totalSixes are decimal count strings and must be non-null, because
     * equalsIgnoreCase is called on them first; type is used only to pick the empty state.
     */
    public void setTotalBoundaries(int type, String totalFours, String totalSixes) {
        // Both counts at "0" hide the player list, but the empty state also needs type == -1; with
        // any other type, zero counts still show the data layout.
        if (totalFours.equalsIgnoreCase("0") && totalSixes.equalsIgnoreCase("0")) {
            recycle_6s.setVisibility(View.GONE);
        }
        if (!Utils.isEmptyString(totalFours) && !Utils.isEmptyString(totalSixes) && totalFours.equalsIgnoreCase("0") && totalSixes.equalsIgnoreCase("0") && type == -1) {
            emptyViewVisibility(true);
        } else {
            emptyViewVisibility(false);

            // The fours count is split into digits, left-padded with "0" to three places: "7"
            // gives 0 0 7, "42" gives 0 4 2, and "1234" reveals tv6sDigit4 and gives 1 2 3 4.
            // Lengths above five match no branch, so the first three digit views keep their old
            // text.
            if (!Utils.isEmptyString(totalFours)) {
                // Digits 4 and 5 are hidden first, so a shorter count that follows a longer one
                // does not leave them showing.
                tv6sDigit4.setVisibility(View.GONE);
                tv6sDigit5.setVisibility(View.GONE);


                // The leaderboard heading is shown only for a non-zero count.
                if (!totalFours.equalsIgnoreCase("0")) {

                    ll6Leaderboard.setVisibility(View.VISIBLE);
                } else {
                    ll6Leaderboard.setVisibility(View.GONE);
                }
                recycle_6s.setVisibility(View.VISIBLE);


                if (totalFours.length() == 1) {
                    Utils.animateTextDigitChange(tv6sDigit3, totalFours);
                    tv6sDigit2.setText("0");
                    tv6sDigit1.setText("0");

                } else if (totalFours.length() == 2) {
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalFours.charAt(1)));

                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalFours.charAt(0)));
                    tv6sDigit1.setText("0");
                } else if (totalFours.length() == 3) {
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalFours.charAt(2)));
                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalFours.charAt(1)));
                    Utils.animateTextDigitChange(tv6sDigit1, String.valueOf(totalFours.charAt(0)));


                } else if (totalFours.length() == 4) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    Utils.animateTextDigitChange(tv6sDigit4, String.valueOf(totalFours.charAt(3)));
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalFours.charAt(2)));
                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalFours.charAt(1)));
                    Utils.animateTextDigitChange(tv6sDigit1, String.valueOf(totalFours.charAt(0)));

                } else if (totalFours.length() == 5) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    tv6sDigit5.setVisibility(View.VISIBLE);

                    Utils.animateTextDigitChange(tv6sDigit5, String.valueOf(totalFours.charAt(4)));
                    Utils.animateTextDigitChange(tv6sDigit4, String.valueOf(totalFours.charAt(3)));
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalFours.charAt(2)));
                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalFours.charAt(1)));
                    Utils.animateTextDigitChange(tv6sDigit1, String.valueOf(totalFours.charAt(0)));
                }
            }
            // Runs after the fours block on the same digit views and heading, so when both strings
            // are non-empty the sixes value is the one left on screen; this block does not change
            // recycle_6s visibility.
            if (!Utils.isEmptyString(totalSixes)) {
                tv6sDigit4.setVisibility(View.GONE);
                tv6sDigit5.setVisibility(View.GONE);

                if (!totalSixes.equalsIgnoreCase("0")) {
                    ll6Leaderboard.setVisibility(View.VISIBLE);
                } else {
                    ll6Leaderboard.setVisibility(View.GONE);
                }
                if (totalSixes.length() == 1) {
                    Utils.animateTextDigitChange(tv6sDigit3, totalSixes);
                    tv6sDigit2.setText("0");
                    tv6sDigit1.setText("0");

                } else if (totalSixes.length() == 2) {
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalSixes.charAt(1)));

                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalSixes.charAt(0)));
                    tv6sDigit1.setText("0");
                } else if (totalSixes.length() == 3) {
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalSixes.charAt(2)));
                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalSixes.charAt(1)));
                    Utils.animateTextDigitChange(tv6sDigit1, String.valueOf(totalSixes.charAt(0)));

                } else if (totalSixes.length() == 4) {
                    tv6sDigit4.setVisibility(View.VISIBLE);

                    Utils.animateTextDigitChange(tv6sDigit4, String.valueOf(totalSixes.charAt(3)));
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalSixes.charAt(2)));
                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalSixes.charAt(1)));
                    Utils.animateTextDigitChange(tv6sDigit1, String.valueOf(totalSixes.charAt(0)));
                } else if (totalSixes.length() == 5) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    tv6sDigit5.setVisibility(View.VISIBLE);
                    Utils.animateTextDigitChange(tv6sDigit5, String.valueOf(totalSixes.charAt(4)));
                    Utils.animateTextDigitChange(tv6sDigit4, String.valueOf(totalSixes.charAt(3)));
                    Utils.animateTextDigitChange(tv6sDigit3, String.valueOf(totalSixes.charAt(2)));
                    Utils.animateTextDigitChange(tv6sDigit2, String.valueOf(totalSixes.charAt(1)));
                    Utils.animateTextDigitChange(tv6sDigit1, String.valueOf(totalSixes.charAt(0)));
                }
            }
        }
        // The pro privilege animation is set up whether the empty state or the data layout was
        // chosen.
        setViewProPrivilegeAnimation();
    }

    public void setViewProPrivilegeAnimation() {
        // Hands the pro privilege view and both Lottie views to the shared helper with a fixed
        // true flag.
        CommonUtilsKt.setProPrivilegeAnimation(true, viewProPrivilege, lottieProPrivilege, lottieShimmer);
    }

    /**
     * method used to set lock view to check user is pro or not.
     */
    public final void setLockView(View blurSource, View lockAllFeatureView) {
        // Guards the delayed call from setFourAdapter and setSixAdapter, because requireActivity
        // throws on a fragment that is no longer added.
        if (!isAdded()) {
            return;
        }
        // Locking requires all three: the paywall check passing, premium settings being present,
        // and their boundary tracker flag equal to 1.
        if (CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity()) && NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().getBoundaryTracker() == 1) {
            // Pro users see no lock, and neither do scorers viewing through a
            // TournamentMatchesActivity with isTournamentScorer set; everyone else gets the lock.
            if (!CommonUtilsKt.isProUser() && (getActivity() == null || (!(getActivity() instanceof TournamentMatchesActivity)) || !((TournamentMatchesActivity) getActivity()).isTournamentScorer)) {
                // The overlay is set to gone before its blur background is built from blurSource,
                // so that animateVisible can bring it in from a hidden state.
                lockAllFeatureView.setVisibility(View.GONE);
                lockAllFeatureView.setBackground(new BlurDrawable(blurSource, 30, false));

                lnrUnlockPro.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_70_opacity));
                Utils.animateVisible(lockAllFeatureView);
                tvLockMessage.setVisibility(View.VISIBLE);
                tvLockAction.setVisibility(View.VISIBLE);

                tvLockMessage.setText(R.string.unlock_tournament_stats);
                tvLockAction.setText(getString(R.string.beacome_a_pro));

                // A paywall visit event is logged each time the lock is shown; any exception from
                // logging is printed and does not stop the lock from appearing.
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("paywall_pro_visit", "source", "BOUNDARY_TRACKER_PAYWALL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                lockAllFeatureView.setVisibility(View.GONE);
            }
        } else {
            lockAllFeatureView.setVisibility(View.GONE);
        }
    }
}
