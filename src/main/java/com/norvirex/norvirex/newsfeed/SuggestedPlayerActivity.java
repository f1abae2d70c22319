/*
 * Lists suggested players handed over by the calling screen and lets the user follow them.
 * onCreate binds the views, reads the "is_suggested" flag and calls initControls. initControls may
 * show a find-friends popup, then fills SuggestedPlayerAdapter from the intent's "Selected Player"
 * list when the flag is set. Tapping a row opens a mini profile. Tapping Follow, for a non-guest
 * user on an unfollowed player, sends a follow request; on success the row is marked followed, an
 * analytics event is logged and a notification nudge may appear. The action-bar title is restyled
 * with a custom font.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class SuggestedPlayerActivity extends BaseActivity {

    /**
     * Stays null unless "is_suggested" is true, because only setSuggestedAdapter assigns it.
     */
    public SuggestedPlayerAdapter feedPlayerAdapter;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnFindFriends)
    Button btnFindFriends;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.recycleNotification)
    RecyclerView recyclePlayers;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Replaced by the list from the intent when the screen is in suggested mode.
     */
    public ArrayList<Player> playerArrayList = new ArrayList<>();

    public boolean isSuggested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_suggested_player);
        // Binding has to follow setContentView so that the @BindView ids resolve in the inflated
        // layout.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // Defaults to false when the extra is absent. It must be read before initControls, which
        // branches on it.
        isSuggested = getIntent().getBooleanExtra("is_suggested", false);

        initControls();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Goes through the overridden setTitle below, which applies the Roboto Slab span.
        setTitle(getString(R.string.suggested_player_to_follow));

        btnFindFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent findFriends = new Intent(SuggestedPlayerActivity.this, ConnectionsActivityKt.class);
                startActivity(findFriends);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
            }
        });

    }


    public final void initControls() {
        // The popup appears while the stored counter is below 3. With values 0, 1 or 2 it shows,
        // and from 3 up it does not.
        int value = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger(AppConstants.EXTRA_SAVE_SUGGESTION_CLICK);
        if (value < 3) {
            openPopup();
        }
        progressBar.setVisibility(View.GONE);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclePlayers.setNestedScrollingEnabled(false);

        if (isSuggested) {
            // Swaps the default empty list for the parcelable list in the intent. The adapter is
            // built from whatever this returns.
            playerArrayList = getIntent().getParcelableArrayListExtra("Selected Player");
            setSuggestedAdapter();
        }

    }

    public final void openPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        final View view = getLayoutInflater().inflate(R.layout.raw_dialog_boost, null);
        builder.setView(view);
        // Back presses and outside touches cannot dismiss the dialog, so only its two buttons
        // close it.
        builder.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDetail = view.findViewById(R.id.tvDetail);
        ImageView ivImage = view.findViewById(R.id.ivCenter);

        Button btnPositive = view.findViewById(R.id.btnPositive);
        Button btnNegative = view.findViewById(R.id.btnNegative);
        tvTitle.setText(getString(R.string.find_friends_note_one));
        tvDetail.setText(Html.fromHtml(getString(R.string.find_friends_desc)));
        btnPositive.setText(getString(R.string.get_started));
        btnPositive.setBackgroundResource(R.drawable.ripple_btn_save);
        ivImage.setImageResource(R.drawable.find_friends_graphic);
        btnNegative.setText(getString(R.string.close));
        // The dialog is created before the listeners are attached so that each listener can
        // capture it and dismiss it.
        final AlertDialog alertDialog = builder.create();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent findFriends = new Intent(SuggestedPlayerActivity.this, ConnectionsActivityKt.class);
                startActivity(findFriends);
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any in-flight call registered under this tag with ApiCallManager when the screen
        // stops.
        ApiCallManager.cancelCall("get-news-feed-like-user");
    }

    public final void setSuggestedAdapter() {
        feedPlayerAdapter = new SuggestedPlayerAdapter(R.layout.raw_all_suggested_player, this, playerArrayList, false);
        recyclePlayers.setAdapter(feedPlayerAdapter);

        // One touch listener serves both row taps and child-view taps. Child taps arrive only for
        // ids the adapter registered with addOnClickListener.
        recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                Player item = ((SuggestedPlayerAdapter) adapter).getItem(position);
                Utils.openMiniProfile(SuggestedPlayerActivity.this, item.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Guests get a login warning and return before the tapped item is read.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(SuggestedPlayerActivity.this, getString(R.string.please_login_msg));
                    return;
                }

                Player info = ((SuggestedPlayerAdapter) adapter).getItem(position);
                if (view.getId() == R.id.btnFollow) {
                    // A follow request is sent only when getIsFollow() is 0. This filters taps on
                    // rows already marked as followed.
                    if (info.getIsFollow() == 0) {
                        followPlayer(info, position);
                    }
                }
            }
        });
    }

    public final void followPlayer(Player item, int position) {

        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(item.getPkPlayerId()));
        // The request is tagged "follow-player" in ApiCallManager and carries the device id and
        // access token along with the player id.
        ApiCallManager.enqueue("follow-player", NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), playerIdRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse jsonObjectBaseResponse) {

                // An error response is only logged, so the row keeps its Follow state.
                if (null != errorResponse) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                // A null data payload skips every UI update below.
                JsonObject response = (JsonObject) jsonObjectBaseResponse.getData();
                if (null != response) {
                    Logger.d("jsonObject " + response.toString());
                    CommonUtilsKt.showBottomSuccessBar(SuggestedPlayerActivity.this, "", getString(R.string.follow_player_msg));
                    // The position was captured when the button was tapped. If the list has shrunk
                    // since, for example to 3 items with a stored position of 4, the update is
                    // skipped rather than going out of bounds.
                    if (feedPlayerAdapter.getData().size() > position) {
                        feedPlayerAdapter.getData().get(position).setIsFollow(1);
                        // Rebinding the row makes convert render the "Following" style from the
                        // updated flag.
                        feedPlayerAdapter.notifyItemChanged(position);
                    }

                    // Analytics failures are caught, so the notification nudge still runs.
                    try {
                        FirebaseHelper.getInstance(SuggestedPlayerActivity.this).logEvent("global_follow_click", "destination", "player", "destinationId", String.valueOf(item.getPkPlayerId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Utils.isNotificationNudge(SuggestedPlayerActivity.this)) {
                        showNotificationEnableNudge(item.getName());
                    }
                }

            }
        });
    }

    public final void showNotificationEnableNudge(String name) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(SuggestedPlayerActivity.this);
                        break;
                    case R.id.btnNegative:
                        // When the user declines, the current time is stored under this preference
                        // key.
                        PreferenceUtil.getInstance(SuggestedPlayerActivity.this, AppConstants.APP_PREF)
                                .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };

        Utils.ShowPermissionAlertCustom(this, R.drawable.ic_notification_nudge
                , getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, name)
                , getString(R.string.sure), getString(R.string.not_now), listener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow closes the screen through Utils.finishActivityBottom. The
                // superclass result is still returned afterwards.
                Utils.finishActivityBottom(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spnTitle;
            spnTitle = new SpannableString(title);
            // The typeface span covers the whole title, from index 0 to its length.
            spnTitle.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spnTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spnTitle);
            Utils.findTextViewTitle(spnTitle.toString(), getSupportActionBar(), this);
        } else {
            // Without an action bar the title is set the default way, with no font span.
            super.setTitle(title);
        }
    }

}
