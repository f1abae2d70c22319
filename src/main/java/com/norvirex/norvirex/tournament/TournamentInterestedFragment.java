/*
 * Shows a dialog in which the user types a note about a tournament and sends it to the server as
 * an interest request. onCreateDialog inflates the layout, binds the views and reads the
 * tournament id and name from the fragment arguments. The OK button calls
 * setTournamentAsInterested, which builds the request from those fields, the current user and the
 * trimmed text, and enqueues it under the key "set_interested". onStop passes that same key to
 * ApiCallManager.cancelCall. On success the dialog is dismissed and a success bar is shown; on
 * error the failure is only logged and the dialog stays open.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;
import com.orhanobut.logger.Logger;

public class TournamentInterestedFragment extends DialogFragment implements
        View.OnClickListener {

    @BindView(R.id.btnOk)
    Button btnOk;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.edtTournamentInterest)
    EditText edtTournamentInterest;

    public int width;
    public int tournamentId;
    public String tournamentName;

    public TournamentInterestedFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, or the no-title style
        // is not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the AlertDialog supplies its own container through setView.
        View root = inflater.inflate(R.layout.raw_interested_tournament, null);
        ButterKnife.bind(this, root);
        // The fragment must be created with arguments. A missing tournament_id falls back to 0,
        // while the name key, spelled with a space, has no default and gives null.
        Bundle bundle = getArguments();
        tournamentId = bundle.getInt("tournament_id", 0);
        tournamentName = bundle.getString("TOURNAMENT NAME");

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Multiplying before dividing keeps integer math from truncating to zero: a
        // 1080-pixel-wide screen gives 1080 * 30 / 100 = 324.
        width = getActivity().getResources().getDisplayMetrics().widthPixels
                * 30 / 100;
        builder.setView(root);


        return builder.create();
    }

    /**
     * Adds itself with commitAllowingStateLoss, so it can be shown after the host has saved its
     * state without an IllegalStateException; such an add may be lost on restore.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnOk:
                setTournamentAsInterested();
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending request under the same key used in setTournamentAsInterested, before
        // the fragment stops.
        ApiCallManager.cancelCall("set_interested");
        super.onStop();
    }

    public final void setTournamentAsInterested() {
        User user = NorviRex.getApp().getCurrentUser();
        TournamentInterest tournamentInterest = new TournamentInterest(tournamentId,
                tournamentName, user, edtTournamentInterest.getText().toString().trim());
        ApiCallManager.enqueue("set_interested", NorviRex.apiClient.setTournamentAsInterested(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentInterest),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse
                            baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);

                        } else {
                            try {
                                // getDialog can be null once the dialog is already gone, so it is
                                // checked before dismissing.
                                if (getDialog() != null) {
                                    getDialog().dismiss();

                                }


                                // getString throws if the fragment is no longer attached when the
                                // response arrives; the surrounding catch keeps that from crashing
                                // the callback.
                                CommonUtilsKt.showBottomSuccessBar(getActivity(), "", getString(R.string.request_sent));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
