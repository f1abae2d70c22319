/*
 * Dialog that asks the user to pick a bowling style for one player and saves it to the server and
 * the local database. newInstance packs the player and a list position into arguments, onCreate
 * unpacks them, and onCreateDialog builds a two-column grid of styles read from the local
 * database. OK requires a selection, after which updateUserApiCall sends the profile with the
 * chosen style id under the tag "update_user". On success it writes the id to the local user
 * table, hands the player back to the hosting activity and closes, while onStop cancels the call
 * under that tag.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class BowlingStyleFragment extends DialogFragment implements View.OnClickListener {
    public Context mContext;
    public BowlingStyleAdapter bowlingStyleAdapter;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recycle_bowling_style)
    RecyclerView recycleBowlingStyle;

    /**
     * Restored from the arguments in onCreate, and onCreateDialog reads its name, so the fragment
     * must be created through newInstance.
     */
    public Player player;
    /**
     * Passed unchanged to the host activity's setPlayer or setBowler after a successful save.
     */
    public int position;
    public View rootView;

    /**
     * The keys used here must match the ones read back in onCreate.
     */
    public static BowlingStyleFragment newInstance(Player itemPlayer, int position) {
        BowlingStyleFragment f = new BowlingStyleFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", itemPlayer);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
            Logger.d("CITY " + player.getFkCityId());
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host's state is
     * saved does not throw, though the transaction may be lost on restore. Any exception is
     * printed and swallowed.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onStop() {
        // Drops a pending save tagged "update_user" when the dialog stops; the tag must match the
        // one used in updateUserApiCall.
        ApiCallManager.cancelCall("update_user");
        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.raw_dialog_fragment_bowling_style, null);
        Logger.d("onCreateDialog ");
        // Binds to the inflated root because the AlertDialog receives this view as its content.
        ButterKnife.bind(this, root);

        tvTitle.setText(getString(R.string.title_bowling_style));
        String strDesc = getString(R.string.desc_bowling_style, player.getName());

        // Highlights the player's name inside the description text.
        tvDesc.setText(Utils.getSpanTextSingle(getActivity(), strDesc, player.getName()));
        NorviRex.getApp();
        // The returned list becomes the adapter's data directly.
        ArrayList<BowlingType> arContistas = NorviRex.database.getBowlingStyle(false);

        bowlingStyleAdapter = new BowlingStyleAdapter(getActivity(), R.layout.raw_bowling_style, arContistas);
        recycleBowlingStyle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleBowlingStyle.setAdapter(bowlingStyleAdapter);

        // Each tap toggles the selection through the adapter, using the tapped position.
        recycleBowlingStyle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                bowlingStyleAdapter.setSelection(position);
            }
        });
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        rootView = root;
        builder.setView(root);

        return builder.create();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            case R.id.btnOk:
                // Saving is blocked until a style is chosen; the toast appears and the dialog
                // stays open.
                if (bowlingStyleAdapter == null || bowlingStyleAdapter.bowlingType == null) {
                    Utils.showToast(getActivity(), getString(R.string.error_select_bowling_style), 1, true);
                    return;
                }
                updateUserApiCall();
                break;
        }
    }

    /**
     * Builds the update request from the player's stored fields plus the selected style id. The
     * user id key and value are passed through AESUtils.encrypt, and the other fields are sent as
     * plain strings. If anything throws while building, the error is printed and the request is
     * still sent with the properties added so far.
     */
    public final void updateUserApiCall() {

        JsonObject updatePlayerRequest = new JsonObject();

        try {
            updatePlayerRequest.addProperty(AESUtils.encrypt(("user_id")), AESUtils.encrypt(String.valueOf(player.getPkPlayerId())));
            updatePlayerRequest.addProperty("name", (player.getName()));
            updatePlayerRequest.addProperty("city_id", String.valueOf(player.getFkCityId()));
            updatePlayerRequest.addProperty("email", (player.getEmail()));
            updatePlayerRequest.addProperty("batting_hand", (player.getBattingHand()));
            updatePlayerRequest.addProperty("batting_hand", (player.getBattingHand()));
            updatePlayerRequest.addProperty("bowling_type_id", String.valueOf(bowlingStyleAdapter.bowlingType.getPkBowlingTypeId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("updatePlayerRequest " + updatePlayerRequest);

        // The progress dialog is hidden in the callback for both outcomes.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("update_user", NorviRex.apiClient.updateUserProfileV2(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                updatePlayerRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {

                Utils.hideProgress(dialog);
                if (err != null) {

                    Logger.d("err " + err);
                    Utils.showToast(getActivity(), err.getMessage(), 1, false);
                } else {

                    // The response data is only cast and logged; the player is updated from the
                    // local selection instead.
                    JsonObject playerData = (JsonObject) response.getData();
                    Logger.d("JSON " + playerData);
                    ContentValues athleticsVal = new ContentValues();
                    // The selection is checked again because the callback runs later. The local
                    // row is matched by comparing the user id column with the player's id.
                    if (bowlingStyleAdapter.bowlingType != null) {
                        player.setFkBowlingTypeId(bowlingStyleAdapter.bowlingType.getPkBowlingTypeId());
                        athleticsVal.put(NorviRexContract.UserMaster.C_FK_BOWLINGTYPEID, bowlingStyleAdapter.bowlingType.getPkBowlingTypeId());
                        NorviRex.getApp();
                        NorviRex.database.update(NorviRexContract.UserMaster.TABLE, athleticsVal, NorviRexContract.UserMaster.C_PK_USERID + "=='" + player.getPkPlayerId() + "'", null);
                    }

                    Utils.showToast(getActivity(), "Player profile successfully updated.", 2, false);

                    TeamPlayerActivity teamPlayerActivity;
                    // The host activity's type decides how the updated player is returned; any
                    // other host gets only the toast and the dismissal.
                    if (getActivity() != null && getActivity() instanceof TeamPlayerActivity) {
                        teamPlayerActivity = (TeamPlayerActivity) getActivity();
                        teamPlayerActivity.setPlayer(player, position);

                    } else if (getActivity() != null && getActivity() instanceof MatchScoreCardActivity) {
                        MatchScoreCardActivity matchScoreCardActivity = (MatchScoreCardActivity) getActivity();
                        matchScoreCardActivity.setBowler(player, position);
                    }
                    // getDialog can be null if the dialog was torn down before the response
                    // arrived.
                    if (getDialog() != null)
                        getDialog().dismiss();
                }
            }
        });
    }
}
