/*
 * Each batting-hand dialog is built from arguments that newInstance packs and onCreate reads back,
 * so the player and row position survive re-creation. onCreateDialog keeps the two radio buttons
 * in fields for onClick to read. OK triggers updateUserApiCall, whose callback changes the player,
 * the local row and the host in that order, and then closes the dialog. onStop cancels the request
 * by the same tag it was enqueued under.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

/**
 * Asks for the batting hand of a batter who has none ("RHB" or "LHB"), as BowlingStyleFragment
 * does for the bowling style: the choice is sent to the server, stored in the local user table on
 * success, and the updated player goes back to the host (the player picker or the wagon wheel).
 */
public class BattingStyleFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Changed in place by setBattingHand on success, then handed to the host, so the host receives
     * this same object.
     */
    public Player player;
    /**
     * Not read here except to pass back unchanged to TeamPlayerActivity.setPlayer, so that
     * activity can tell which row to refresh.
     */
    public int position;
    public RadioButton rbRightHand;
    public RadioButton rbLeftHand;

    /**
     * The keys "Selected Player" and "position" must match the ones onCreate reads.
     */
    public static BattingStyleFragment newInstance(Player itemPlayer, int position) {
        BattingStyleFragment f = new BattingStyleFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", itemPlayer);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, player stays null and position stays 0.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
        }
    }

    /**
     * Adding through a transaction with commitAllowingStateLoss lets the dialog be shown after the
     * host has saved its state without throwing; any other exception is printed and the dialog is
     * simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Same tag as the enqueue in updateUserApiCall.
        ApiCallManager.cancelCall("update_user_batting_hand");
        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because the AlertDialog supplies the container once setView is
        // called.
        View root = inflater.inflate(R.layout.raw_dialog_fragment_batting_style, null);
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        TextView tvDesc = root.findViewById(R.id.tvDesc);
        rbRightHand = root.findViewById(R.id.rbRightHand);
        rbLeftHand = root.findViewById(R.id.rbLeftHand);
        tvTitle.setText(getString(R.string.title_batting_style));
        // A missing player gives an empty name rather than null for the formatted description.
        String name = player == null ? "" : player.getName();
        tvDesc.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.desc_batting_style, name), name));
        root.findViewById(R.id.btnOk).setOnClickListener(this);
        root.findViewById(R.id.btnCancel).setOnClickListener(this);
        builder.setView(root);
        return builder.create();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btnOk) {
            // With neither hand chosen the dialog stays open and no request is sent.
            if (!rbRightHand.isChecked() && !rbLeftHand.isChecked()) {
                Utils.showToast(getActivity(), getString(R.string.error_select_batting_style), 1, true);
                return;
            }
            // A checked right-hand button gives "RHB"; otherwise the left one must be checked,
            // giving "LHB".
            updateUserApiCall(rbRightHand.isChecked() ? "RHB" : "LHB");
        }
    }

    /**
     * Only the user id key and value go through AESUtils.encrypt; name, city, email and bowling
     * type are sent as plain strings taken from the current player, next to the new batting hand.
     */
    public final void updateUserApiCall(final String battingHand) {
        JsonObject updatePlayerRequest = new JsonObject();
        try {
            updatePlayerRequest.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(String.valueOf(player.getPkPlayerId())));
            updatePlayerRequest.addProperty("name", player.getName());
            updatePlayerRequest.addProperty("city_id", String.valueOf(player.getFkCityId()));
            updatePlayerRequest.addProperty("email", player.getEmail());
            updatePlayerRequest.addProperty("batting_hand", battingHand);
            updatePlayerRequest.addProperty("bowling_type_id", String.valueOf(player.getFkBowlingTypeId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is hidden first in the callback on both the error and the success
        // path.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("update_user_batting_hand", NorviRex.apiClient.updateUserProfileV2(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                updatePlayerRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                Utils.hideProgress(dialog);
                // On error the player, the database and the host are left untouched and the dialog
                // stays open, so the user can choose and press OK again.
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(getActivity(), err.getMessage(), 1, false);
                    return;
                }
                player.setBattingHand(battingHand);
                ContentValues values = new ContentValues();
                values.put(NorviRexContract.UserMaster.C_BATTINGHAND, battingHand);
                // Only the batting-hand column of the row whose user id equals the player's id is
                // updated.
                NorviRex.database.update(NorviRexContract.UserMaster.TABLE, values,
                        NorviRexContract.UserMaster.C_PK_USERID + " = ?", new String[]{String.valueOf(player.getPkPlayerId())});
                // Hosts other than these two get no callback; the change reaches them only through
                // the database.
                if (getActivity() instanceof TeamPlayerActivity) {
                    ((TeamPlayerActivity) getActivity()).setPlayer(player, position);
                } else if (getActivity() instanceof WagonWheelActivityKt) {
                    ((WagonWheelActivityKt) getActivity()).updateBatingHand(player);
                }
                // The dialog is closed only if it still exists when the response arrives.
                if (getDialog() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
