/*
 * Shows one stats category in a grid RecyclerView, with the category taken from the fragment
 * arguments. setTournamentStats installs a fresh StatesAdapter for a list and toggles between the
 * grid and the empty-state view via emptyViewVisibility. A row tap expands or collapses that row's
 * tvOtherData only once tournamentWiseStatesAdapter has been assigned.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.TournamentWiseStatModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class StatesListFragment extends Fragment {

    public StatesAdapter adapter;
    public TournamentWiseStatesAdapter tournamentWiseStatesAdapter;
    /**
     * Read from the arguments in onCreateView; null before that.
     */
    public StateFragment.StateType type;//StateType
    public TournamentWiseStatModel tournamentWiseStatModel = new TournamentWiseStatModel();
    /**
     * Kept so setTournamentStats can remove the previous touch listener before adding another, so
     * repeated calls do not stack listeners.
     */
    private OnItemClickListener tournamentStatsClickListener;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.spinnerType)
    AppCompatSpinner spinnerType;
    @BindView(R.id.tvFirstColumn)
    TextView tvFirstColumn;
    @BindView(R.id.tvSecondColumn)
    TextView tvSecondColumn;
    @BindView(R.id.tvThirdColumn)
    TextView tvThirdColumn;
    @BindView(R.id.tvOthers)
    TextView tvOthers;
    @BindView(R.id.rvStates)
    public RecyclerView recyclerBatsmen;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.headerTab)
    LinearLayout headerTab;
    @BindView(R.id.tvCaptainRecordNote)
    TextView tvCaptainRecordNote;

    @BindView(R.id.llShare)
    LinearLayout llShare;


    public StatesListFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the type in the arguments bundle under "extra_type" lets the framework restore it
     * when it recreates the fragment.
     */
    public static StatesListFragment newInstance(StateFragment.StateType type) {
        StatesListFragment connectFragment = new StatesListFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_type", type);
        connectFragment.setArguments(args);
        return connectFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, rootView);

        // Requires the fragment to come from newInstance. With the bare constructor,
        // getArguments() is null and this line throws.
        type = (StateFragment.StateType) getArguments().getSerializable("extra_type");

        // The column count comes from Utils.calculateNoOfColumns applied to the activity and 120.
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), Utils.calculateNoOfColumns(getActivity(), 120)));
        recyclerBatsmen.setNestedScrollingEnabled(true);


        // Starts with the grid visible and the empty view hidden; the title text is not used in
        // this branch.
        emptyViewVisibility(false, "No statistics found.");


        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Logger.d("POs " + position);
                // Does nothing until tournamentWiseStatesAdapter is assigned. Rows whose
                // tvOtherData is missing or empty are left alone; otherwise a GONE view expands
                // and any other state collapses.
                if (tournamentWiseStatesAdapter != null) {
                    TextView tvOtherData = (TextView) tournamentWiseStatesAdapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData);
                    if (tvOtherData != null && !Utils.isEmptyString(tvOtherData.getText().toString())) {
                        if (tvOtherData.getVisibility() == View.GONE)
                            Utils.expand(quickAdapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData));
                        else {
                            Utils.collapse(quickAdapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData));
                        }
                    }
                }
            }
        });

        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * false hides the empty view and shows the grid. true shows the empty view with its image and
     * emptyTitle, and hides both the detail text and the grid.
     */
    public final void emptyViewVisibility(boolean isShowEmptyView, String emptyTitle) {
        if (!isShowEmptyView) {
            viewEmpty.setVisibility(View.GONE);
            recyclerBatsmen.setVisibility(View.VISIBLE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.player_stats_blank_state);
            tvTitle.setText(emptyTitle);
            recyclerBatsmen.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        }
    }

    public void setTournamentStats(List<StatesModel> data) {
        rlMain.setBackgroundResource(R.color.white);
        // Each call builds a new adapter over the given list, replacing any earlier one.
        adapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, data);
        recyclerBatsmen.setAdapter(adapter);

        if (tournamentStatsClickListener != null) {
            recyclerBatsmen.removeOnItemTouchListener(tournamentStatsClickListener);
        }
        tournamentStatsClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
        recyclerBatsmen.addOnItemTouchListener(tournamentStatsClickListener);


        // Only a non-null empty list shows the empty state, with "Tournament" formatted into
        // err_msg_stats. A null list takes the else branch and shows the grid.
        if (data != null && data.size() == 0) {
            emptyViewVisibility(true, getString(R.string.err_msg_stats, "Tournament"));
        } else {
            emptyViewVisibility(false, "");
        }
    }
}
