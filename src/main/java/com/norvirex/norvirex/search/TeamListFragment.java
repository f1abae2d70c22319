/*
 * Shows a dialog listing one player's teams. newInstance packs the player and the team list into
 * the arguments, and onCreate reads them back. onCreateDialog inflates the verify-team layout,
 * binds its views and fills the RecyclerView with a TeamsAdapter. It also hides the description
 * and verify button and shows the note, so the layout serves as a plain list. The close icon
 * dismisses the dialog through onClick.
 */
package com.norvirex.norvirex.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Display team list for the selected player
 */
public class TeamListFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;
    public Context mContext;
    public View rootView;
    public Player player;
    public TeamsAdapter teamsAdapter;
    public ArrayList<TeamData> teamData = new ArrayList<>();

    public TeamListFragment() {

    }

    /**
     * The keys "Selected Player" and "teams" must match those read in onCreate.
     */
    public static TeamListFragment newInstance(Player player, ArrayList<TeamData> teamData) {
        TeamListFragment fragment = new TeamListFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", player);
        args.putParcelableArrayList("teams", teamData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, player stays null and onCreateDialog throws a NullPointerException
        // when it reads the player's name.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            teamData = getArguments().getParcelableArrayList("teams");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context con) {
        super.onAttach(con);
        mContext = con;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder permissionsdailog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog hosts the view through setView.
        final View rootView = inflater.inflate(R.layout.raw_dialog_fragment_add_team_verify, null);
        Logger.d("onCreateDialog ");

        // Binding must come before any bound field below is used, or those fields are still null.
        ButterKnife.bind(this, rootView);

        // The adapter gets the same team list that was restored from the arguments.
        teamsAdapter = new TeamsAdapter(getActivity(), R.layout.raw_players_teams, teamData);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(teamsAdapter);

        ivClose.setOnClickListener(this);
        // For example, a player named Alex gives the title "Alex's Teams".
        tvTitle.setText(player.getName() + "'s Teams");
        tvDesc.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        tvNote.setVisibility(View.VISIBLE);
        // Keeps the inflated view on the public field, which the local variable of the same name
        // shadows.
        this.rootView = rootView;
        permissionsdailog.setView(rootView);

        return permissionsdailog.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled; clicks from any other view using this listener do
        // nothing.
        switch (v.getId()) {
            case R.id.ivClose:
                getDialog().dismiss();
                break;
        }

    }
}
