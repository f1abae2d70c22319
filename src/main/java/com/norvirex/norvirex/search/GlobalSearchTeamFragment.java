/*
 * Sets up a list screen for teams: it inflates the live-matches layout, disables pull-to-refresh,
 * hides the error text, shows the progress bar and starts with empty team and player lists. The
 * view bindings are held through an Unbinder obtained in onCreateView and released in
 * onDestroyView, so the bound fields are valid only between those two calls.
 */
package com.norvirex.norvirex.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;

public class GlobalSearchTeamFragment extends Fragment {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    public ArrayList<Team> itemArrayList;
    public ArrayList<TeamPlayers> playerList;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setNestedScrollingEnabled(false);
        // Top padding of 15 pixels; setPadding takes raw pixels, not dp.
        recyclerView.setPadding(0, 15, 0, 0);
        swipeLayout.setEnabled(false);

        txt_error.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        itemArrayList = new ArrayList<>();
        playerList = new ArrayList<>();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the unbinder to null after use keeps a later onDestroyView from unbinding twice,
        // which the binding class rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
