/*
 * Shows either a player's followers or the players they follow in a RecyclerView, and lets the
 * user follow, unfollow, block or unblock players from that list. The "following" fragment
 * argument selects which list this is and which empty-state message appears. The host activity's
 * "myProfile" extra, together with that argument, decides whether rows offer blocking. Callers
 * push data in through setData or setFollows, which replace the adapter contents and toggle the
 * empty view. Row taps open a mini profile, while button taps pass through guest and premium
 * checks and an optional confirmation before an API call; a successful call flips the player's
 * flag in place and redraws only that row.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FollowsListFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so this and the other bound views stay null
     * until the layout is inflated and bound.
     */
    @BindView(R.id.rvStates)
    RecyclerView recyclerFollows;

    @BindView(R.id.txtError)
    TextView txt_error;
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
     * Created in onViewCreated. setFollows checks it for null and only logs when it is absent, so
     * a list passed before the view exists is not shown.
     */
    public FollowsAdapter adapter;
    /**
     * True when the list holds players being followed and false when it holds followers; it picks
     * the empty-state message and affects whether blocking is offered.
     */
    public boolean isFollowing;
    /**
     * Taken from the host activity's intent and defaults to false. With isFollowing it limits the
     * block option to the user's own followers list.
     */
    public boolean isMyProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_states_list, container, false);
        // Binding has to come before emptyViewVisibility, which touches the bound empty-state
        // views.
        ButterKnife.bind(this, view);
        // Requires fragment arguments to be set; a missing key yields false, which means the
        // followers list.
        isFollowing = getArguments().getBoolean("following", false);
        // Starts with the empty state hidden; the message is ignored when hiding.
        emptyViewVisibility(false, isFollowing ? getString(R.string.no_following_connections) :
                getString(R.string.no_followers_connections));
        isMyProfile = getActivity().getIntent().getBooleanExtra("myProfile", false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerFollows.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerFollows.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped player is read from the adapter's current data at this position.
                Player tempNode = (Player) adapter.getData().get(position);

                // Open the mini profile of the tapped player
                Utils.openMiniProfile((AppCompatActivity) getActivity(), tempNode.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Player player = (Player) baseAdapter.getData().get(position);

                // Guests get a login prompt and no request is sent.
                if (view.getId() == R.id.btnFollow) {
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }

                    // Unfollowing an already-followed player sends the request only after the
                    // dialog's action button is pressed; following a new player goes through at
                    // once.
                    if (player.getIsFollow() == 1) {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.btnAction) {
                                    followUnfollowPlayer(player, position);
                                }
                            }
                        };
                        Utils.showAlertNew(getActivity(), getString(R.string.following), getString(R.string.alert_msg_unfollow, player.getName()), "",
                                true,
                                3,
                                getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                    } else {
                        followUnfollowPlayer(player, position);
                    }
                } else if (view.getId() == R.id.tvBlock) {
                    // Blocking is refused for guests in the same way as following.
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }

                    // Pro is required only when the premium setting exists and marks follower
                    // blocking as 1. A missing setting or any other value lets every signed-in
                    // user block. For example, a setting of 1 with a non-Pro user opens the
                    // paywall sheet instead.
                    if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().getBlockerFollower() == 1) {
                        if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                            performBlockUnblockAction(player, position);
                        } else {
                            PayWallGoProBottomSheetFragmentKt payWallGoProBottomSheetFragment = PayWallGoProBottomSheetFragmentKt.Companion.newInstance("block_follower");
                            // Shown through the child fragment manager, so the sheet belongs to
                            // this fragment.
                            payWallGoProBottomSheetFragment.show(getChildFragmentManager(), payWallGoProBottomSheetFragment.getTag());
                        }
                    } else {
                        performBlockUnblockAction(player, position);
                    }
                } else if (view.getId() == R.id.ivPlayer) {
                    // Tapping the avatar opens the player's photo full screen.
                    Utils.showFullImage(getActivity(), player.getPhoto());
                }

            }
        });
        // Starts with an empty list; setFollows later replaces the data.
        adapter = new FollowsAdapter(getActivity(), R.layout.raw_player_follow, new ArrayList<>());
        // Block controls appear only when isFollowing is false and isMyProfile is true, that is,
        // on the user's own followers list.
        adapter.hasBlockOption = !isFollowing && isMyProfile;
        recyclerFollows.setAdapter(adapter);

    }

    /**
     * Blocking (isBlock 0) asks for confirmation first; unblocking (any other value) sends the
     * request straight away.
     */
    public final void performBlockUnblockAction(Player player, int position) {
        if (player.getIsBlock() == 0) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        blockUnblockPlayer(player, position);
                    }
                }
            };
            Utils.showAlertNew(getActivity(), getString(R.string.block_user), getString(R.string.alert_msg_block, player.getName()), "",
                    true,
                    1,
                    getString(R.string.btn_block), getString(R.string.btn_cancel), onClickListener, false);
        } else {
            blockUnblockPlayer(player, position);
        }
    }

    /**
     * Set list of items
     *
     * @param data List of items
     */
    public void setData(List<Player> data) {
        // Delegates to setFollows; the log entries record whether the adapter existed when data
        // arrived.
        Logger.e("setData", "call");
        setFollows(data);
    }

    public final void setFollows(List<Player> playerList) {
        // If the adapter is not created yet the list is dropped, but the empty view below is still
        // updated.
        if (adapter != null) {
            Logger.e("setData", "adapter");
            adapter.setNewData(playerList);
            Logger.e("setData", "adapter size " + adapter.getData().size());
        } else {
            Logger.e("setData", "NULL");
        }

        // Only a non-null empty list shows the empty state. A null list hides it, the same as a
        // non-empty one.
        if (playerList != null && playerList.size() == 0) {
            emptyViewVisibility(true, isFollowing ? getString(R.string.no_following_connections) :
                    getString(R.string.no_followers_connections));
        } else {
            emptyViewVisibility(false, "");
        }
    }

    public final void followUnfollowPlayer(Player player, int position) {
        if (player == null) {
            return;
        }

        // The request body carries the player id as a string.
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));

        Call<JsonObject> jsonObjectCall;
        // isFollow 0 means not followed yet, so the follow endpoint is used; any other value calls
        // unfollow.
        if (player.getIsFollow() == 0) {
            jsonObjectCall = NorviRex.apiClient.followPlayer(Utils.udid(getActivity()), NorviRex.getApp().
                    getAccessToken(), playerIdRequest);
            // Analytics errors are caught and printed so they cannot stop the follow request from
            // being sent.
            try {
                FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player",
                        "destinationId", player.getPkPlayerId() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            jsonObjectCall = NorviRex.apiClient.unFollowPlayer(Utils.udid(getActivity()), NorviRex.getApp().
                    getAccessToken(), playerIdRequest);
        }

        // Tagged "follow-player" so that onStop can cancel a pending request by this tag.
        ApiCallManager.enqueue("follow-player", jsonObjectCall, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Logger.d("err " + error);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    // Skips the update when the response has no data or the fragment is detached;
                    // the player's flag then stays unchanged.
                    if (jsonObject != null && getActivity() != null) {
                        Logger.d("jsonObject " + jsonObject.toString());

                        // The local flag flips only after the server answers, 1 to 0 or 0 to 1, so
                        // the row can redraw in its new state without reloading the list.
                        player.setIsFollow(player.getIsFollow() == 1 ? 0 : 1);
                        // Writes the mutated player back at the position captured at tap time and
                        // redraws just that row.
                        adapter.setData(position, player);
                        adapter.notifyItemChanged(position);
                        // The success bar and the notification nudge appear only after a new
                        // follow, never after an unfollow.
                        if (player.getIsFollow() == 1) {
                            CommonUtilsKt.showBottomSuccessBar(getActivity(), "", getString(R.string.follow_player_msg));
                            if (Utils.isNotificationNudge(getActivity())) {
                                showNotificationEnableNudge(player.getName());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Prompts the user to turn on notifications, naming the followed player in the message.
     */
    public final void showNotificationEnableNudge(String data) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.btnNegative:
                        // "Not now" stores the current time in milliseconds under this preference
                        // key.
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    case R.id.btnPositive:
                        // "Sure" opens the notification settings screen.
                        Utils.startNotiSettingsScreen(getActivity());
                        break;
                }
            }
        };

        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, data),
                getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    public final void blockUnblockPlayer(Player player, int position) {
        if (player == null) {
            return;
        }

        try {
            // Logs the same analytics event as following, with the same error handling, before the
            // request is built.
            FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player",
                    "destinationId", player.getPkPlayerId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last argument is the requested state: 1 (block) when isBlock is 0, otherwise 0
        // (unblock).
        Call<JsonObject> jsonObjectCall = NorviRex.apiClient.blockUnblockFollowerPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), player.getPkPlayerId(), player.getIsBlock() == 0 ? 1 : 0);

        ApiCallManager.enqueue("follow-team", jsonObjectCall, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Logger.d("err " + error);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    if (jsonObject != null && getActivity() != null) {
                        Logger.d("jsonObject " + jsonObject.toString());

                        // Toggles isBlock locally once the server returns data, then redraws that
                        // row. The success bar appears only when the player is now blocked.
                        player.setIsBlock(player.getIsBlock() == 1 ? 0 : 1);
                        adapter.setData(position, player);
                        adapter.notifyItemChanged(position);
                        if (player.getIsBlock() == 1) {
                            CommonUtilsKt.showBottomSuccessBar(getActivity(), "", getString(R.string.block_successfully_msg));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending follow or unfollow request under the tag used in followUnfollowPlayer.
        ApiCallManager.cancelCall("follow-player");
    }

    /**
     * When hiding, msg is ignored. When showing, the view sets the blank-connections image, puts
     * msg in the title and hides the detail line.
     */
    public final void emptyViewVisibility(boolean isShow, String msg) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.connections_blank_stat);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }
}
