/*
 * Shows a team's players in a dialog and, in verify mode, lets the user pick one player and prove
 * membership. For a player with login type 0 the user types the last five characters of that
 * player's mobile number, and for any other player the full email. A match returns the team to the
 * hosting activity as RESULT_OK and finishes that activity. newInstance packs the team, the player
 * list and the mode into arguments, onCreate unpacks them, and onCreateDialog inflates and binds
 * the views and builds the list adapter. The adapter's selectedPlayer is the shared state: the
 * row-click handler uses it to pick which input to show, and onClick uses it to choose which check
 * to run.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TeamVerificationFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;
    @BindView(R.id.layNumber)
    LinearLayout layNumber;
    @BindView(R.id.tvSelectedPlayerInfo)
    TextView tvSelectedPlayerInfo;
    /**
     * Replaced in onCreate by the list passed to newInstance; the adapter is built on whatever
     * this holds when onCreateDialog runs.
     */
    public List<Player> players = new ArrayList<>();
    public PlayerSelectionAdapter selectionAdapter;
    public Context mContext;
    public Team team;
    /**
     * True enables row selection, the input fields and the verify button; false leaves a
     * name-only, read-only list.
     */
    public boolean isVerify;
    public View rootView;

    /**
     * The bundle keys written here must match the ones read in onCreate, and "Selected Team" is
     * reused as the key of the result intent.
     */
    public static TeamVerificationFragment newInstance(Team team, ArrayList<Player> playerList, boolean isVerify) {
        TeamVerificationFragment fragment = new TeamVerificationFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Team", team);
        args.putParcelableArrayList("player_list", playerList);
        args.putBoolean("extra_is_verified", isVerify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (empty list, null team, false), and
        // onCreateDialog would then fail on team.getName().
        if (getArguments() != null) {
            team = getArguments().getParcelable("Selected Team");
            players = getArguments().getParcelableArrayList("player_list");
            isVerify = getArguments().getBoolean("extra_is_verified");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw; any exception is printed and swallowed, so the
        // dialog just does not appear.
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
        this.mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The root is null because AlertDialog supplies the container for the view set on the
        // builder.
        View rootView = inflater.inflate(R.layout.raw_dialog_fragment_add_team_verify, null);

        Logger.d("onCreateDialog ");

        // Must run before the listener setup below, since it fills every @BindView field from
        // rootView.
        ButterKnife.bind(this, rootView);


        btnResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        ivClose.setOnClickListener(this);


        // The adapter gets isVerify as well, and it tracks the tapped row that the click handler
        // reads back as selectedPlayer.
        selectionAdapter = new PlayerSelectionAdapter(getActivity(), R.layout.raw_verify_team_player, players, isVerify);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(selectionAdapter);

        if (isVerify) {
            recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                    // selectedPlayer is read right after setSelection; when it is null the whole
                    // input block is hidden again.
                    selectionAdapter.setSelection(position);
                    if (selectionAdapter.selectedPlayer != null) {
                        layNumber.setVisibility(View.VISIBLE);
                        // Login type 0 means the player signed up with a mobile number
                        if (selectionAdapter.selectedPlayer.getPrimaryLoginType() == 0) {
                            // Only one of the two inputs is visible at a time, and onClick applies
                            // the same login-type test, so the field it validates is the one on
                            // screen.
                            ilCode.setVisibility(View.VISIBLE);
                            ilEmail.setVisibility(View.GONE);
                            etCode.requestFocus();
                            etCode.setFocusable(true);
                            tvSelectedPlayerInfo.setText(Utils.getLocaleString(getActivity(), R.string.selected_player_info, selectionAdapter.selectedPlayer.getName()));
                        } else {
                            ilCode.setVisibility(View.GONE);
                            ilEmail.setVisibility(View.VISIBLE);
                            etEmail.requestFocus();
                            etEmail.setFocusable(true);
                            tvSelectedPlayerInfo.setText(Utils.getLocaleString(getActivity(), R.string.selected_player_info_email, selectionAdapter.selectedPlayer.getName()));
                        }
                    } else {
                        layNumber.setVisibility(View.GONE);
                    }
                }
            });
            // The title string takes the team name as a format argument; team must be non-null
            // here.
            tvTitle.setText(getString(R.string.play_with_team, team.getName()));
            // The message resource contains HTML markup, which Html.fromHtml renders as styled
            // text.
            tvDesc.setText(Html.fromHtml(Utils.getLocaleString(getActivity(), R.string.play_with_team_msg)));
        } else {
            // Read-only mode: no row listener is added and the description and verify button are
            // hidden.
            tvTitle.setText(team.getName());
            tvDesc.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
        }

        this.rootView = rootView;
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerify:

                // Nothing is checked until a row has been chosen; otherwise a toast asks the user
                // to select a player.
                if (selectionAdapter.selectedPlayer != null) {
                    if (selectionAdapter.selectedPlayer.getPrimaryLoginType() == 0) {
                        if (validateOTPCode()) {
                            verifyTeam(selectionAdapter.selectedPlayer);
                        }
                    } else {
                        if (validateEmailCode()) {
                            verifyByFullEmail(selectionAdapter.selectedPlayer);
                        }
                    }
                } else {
                    Utils.showToast(getActivity(), getString(R.string.error_msg_please_select_any_player), Toast.LENGTH_LONG, false);
                }
                break;
            case R.id.ivClose:
                // Dismissing only closes the dialog and leaves the activity open, unlike a
                // successful verification.
                getDialog().dismiss();
                break;
        }
    }

    public final void verifyTeam(Player player) {
        // Takes the final five characters of the stored mobile, e.g. "9876543210" gives "43210",
        // and compares them case-insensitively with the untrimmed input.
        String lastDigits = player.getMobile().substring((player.getMobile().length() - 5), player.getMobile().length());
        if (lastDigits.equalsIgnoreCase(etCode.getText().toString())) {
            Intent intent = new Intent();
            // The result carries the team under the same key used in the arguments, plus a flag
            // that marks it as coming from search.
            intent.putExtra("Selected Team", team);
            intent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            // The dialog is dismissed before the activity finishes, so the caller receives the
            // result set just above.
            getDialog().dismiss();
            getActivity().finish();
        } else {
            Utils.showToast(getActivity(), getString(R.string.error_player_verify_by_number), Toast.LENGTH_LONG, true);
        }
    }

    public final void verifyByFullEmail(Player player) {
        if (player.getEmail().equalsIgnoreCase(etEmail.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("Selected Team", team);
            intent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            Utils.showToast(getActivity(), getString(R.string.error_player_verify_by_email), Toast.LENGTH_LONG, false);
        }
    }

    public final boolean validateOTPCode() {

        // The keyboard is hidden before the check, whatever its outcome.
        Utils.hideKeyboard(getActivity(), etCode);

        // Only emptiness is tested here; whether the digits are right is decided in verifyTeam.
        if (etCode.getText().toString().trim().isEmpty()) {
            ilCode.setError(getString(R.string.hint_code_last_5));
            etCode.requestFocus();
            return false;
        } else {
            // Clears any error left by an earlier failed attempt.
            ilCode.setErrorEnabled(false);
        }

        return true;
    }

    public final boolean validateEmailCode() {

        Utils.hideKeyboard(getActivity(), etEmail);

        // Same emptiness-only rule as the code check; the match itself is tested in
        // verifyByFullEmail.
        if (etEmail.getText().toString().trim().isEmpty()) {
            ilEmail.setError(getString(R.string.hint_full_email));
            etEmail.requestFocus();
            return false;
        } else {
            ilEmail.setErrorEnabled(false);
        }

        return true;
    }
}
