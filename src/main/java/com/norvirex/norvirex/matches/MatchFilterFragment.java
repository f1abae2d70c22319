/*
 * Shows one tab of the match filter screen. The tab type and index come from the fragment
 * arguments, the option list comes from the hosting MatchFilterActivity, and the options appear in
 * a fast-scroll list through FilterAdapter. Tapping an option checks it, as a single or multiple
 * selection depending on the adapter, and then tells the activity whether this tab now has any
 * selection. For the location tab a search box narrows the list by name, while filteredModelList
 * keeps the full list so that clearing the search restores it. An empty list gets a placeholder
 * message and no adapter.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.filter.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class MatchFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;


    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;

    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.imgToolCross)
    ImageView imgClear;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;


    /**
     * Full option list for this tab as returned by the activity. Search does not narrow it:
     * filter() builds separate lists from it for the adapter, so deselectAll and setCheckedItem
     * work on every option.
     */
    public ArrayList<FilterModel> filteredModelList = new ArrayList<>();
    /**
     * Stays null when the tab's list is empty, which is why the search watcher and deselectAll
     * check it before use.
     */
    public FilterAdapter filterAdapter;
    /**
     * Tab index passed back to MatchFilterActivity.setActiveTab.
     */
    public int position;
    public FilterTabType filterType;
    /**
     * Host cast in onAttach. It is null if the host does not implement ApplyFilter, and it is
     * cleared again in onDetach.
     */
    public ApplyFilter applyFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // Arguments must be present and hold "filterType" and "position". A missing bundle or a
        // null filter type throws a NullPointerException here or at the switch below.
        Bundle arguments = getArguments();
        filterType = (FilterTabType) arguments.getSerializable("filterType");
        position = arguments.getInt("position");

        // The search bar is hidden by default. Only the LOCATION case shows it, and only when
        // there are cities to search.
        rtlSearch.setVisibility(View.GONE);
        filteredModelList = new ArrayList<>();


        // Each case loads its list from the host, so the fragment must be hosted by
        // MatchFilterActivity. An empty list hides the recycler and shows a placeholder with a
        // message for that case.
        switch (filterType) {
            case LOCATION:
                filteredModelList = ((MatchFilterActivity) getActivity()).getLocationsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case TOURNAMENT:

                filteredModelList = ((MatchFilterActivity) getActivity()).getMatchTournamentData();

                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No tournament found");
                }

                break;
            case MATCH_TYPE:

                filteredModelList = ((MatchFilterActivity) getActivity()).getMatchInningData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match inning found");
                }
                break;
            case BALL_TYPE:

                filteredModelList = ((MatchFilterActivity) getActivity()).getBallTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ball type found");
                }
                break;
            case STATUS:

                filteredModelList = ((MatchFilterActivity) getActivity()).getStatusTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match status found");
                }
                break;
            case TEAMS:

                filteredModelList = ((MatchFilterActivity) getActivity()).getTeamsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No teams found");
                }
                break;
            case OTHERS:

                filteredModelList = ((MatchFilterActivity) getActivity()).getOtherData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;
            case CHILD_ASSOCIATION:

                filteredModelList = ((MatchFilterActivity) getActivity()).getChildAssociation();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }

                break;

        }
        // Only a non-empty list gets an adapter, and the placeholder view is explicitly hidden
        // first.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);

            // The fourth argument is false only for STATUS, which is also the only tab that gets
            // setCheckedItem below.
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, !filterType.equals(FilterTabType.STATUS), false);

            //new fast scroller
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // The index bar is switched off for short lists. With 24 options it is hidden; with 25
            // or more it keeps the view's own setting.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);

            // For STATUS, the first option already flagged as checked is re-marked through
            // setSingleCheckItem.
            if (filterType.equals(FilterTabType.STATUS)) {
                setCheckedItem();
            }

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter decides between multi and single selection. After either, the
                    // activity learns whether any option in this tab is still checked.
                    // MatchFilterFragment.this.position is needed because the click parameter
                    // named position shadows the field.
                    if (filterAdapter.hasMultiSelection) {
                        filterAdapter.setCheckItem(position);
                    } else {
                        filterAdapter.setSingleCheckItem(position);
                    }
                    ((MatchFilterActivity) getActivity()).setActiveTab(MatchFilterFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The info icon shows the option's note as a tooltip. The index refers to the
                    // adapter's current data, which may be a search result rather than the full
                    // list.
                    if (view.getId() == R.id.ivInfo) {
                        Utils.showToolTip(getActivity(), view, filterAdapter.getData().get(position).getNote(), null);
                    }
                }
            });


            ((MatchFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

        }

        return view;
    }

    /**
     * Scans the full list for the first option flagged as checked, applies a single check to it
     * and stops, so later flagged options are not visited. Relies on filterAdapter being set,
     * which onCreateView ensures before calling it.
     */
    public final void setCheckedItem() {
        for (int i = 0; i < filteredModelList.size(); i++) {
            if (filteredModelList.get(i).isCheck()) {
                filterAdapter.setSingleCheckItem(i);
                filterAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement ApplyFilter, this only logs an error and leaves
        // applyFilter null instead of failing the attach.
        try {
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here, after onCreateView has bound edtSearch.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search runs only once the trimmed text has at least 2 characters, but the
                // untrimmed text is passed to filter. For example, "ab " matches only names
                // containing "ab" followed by a space. Shorter input restores the full list.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        ArrayList<FilterModel> temp = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(temp);

                        filterAdapter.notifyDataSetChanged();
                        // After a search, the index bar shows only when there are more than 40
                        // results, a higher threshold than the 25 used for the full list.
                        updateRecyclerFastScroll();
                    }
                } else {
                    if (filterAdapter != null) {
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                    }
                    // Back on the full list, the bar follows the 25 threshold. A 30-option list
                    // shows it again even though a 30-result search had hidden it.
                    recyclerView.setIndexBarVisibility(filteredModelList.size() >= 25);
                    // The clear icon looks enabled for a single character and disabled only when
                    // the box is blank after trimming.
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });
    }

    public final void updateRecyclerFastScroll() {
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Case-insensitive substring match on each option's name over the full list, keeping the
     * list's order. For example, the query "Ab" keeps "Cabin" and "Abbey" and drops "Bay". The
     * local list shadows the field, so the field itself stays whole.
     */
    public final ArrayList<FilterModel> filter(String query) {

        query = query.toLowerCase();

        ArrayList<FilterModel> filteredModelList = new ArrayList<>();
        for (FilterModel model : this.filteredModelList) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }


        return filteredModelList;
    }

    @Override
    public void onDetach() {
        // Drops the host reference once the fragment is detached.
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Unchecks every option in the full list, not just the search results, refreshes the list and
     * marks this tab as having no selection. Does nothing for a tab whose list was empty.
     */
    public void deselectAll() {
        if (filterAdapter != null) {

            for (int i = 0; i < filteredModelList.size(); i++) {
                filteredModelList.get(i).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
            ((MatchFilterActivity) getActivity()).setActiveTab(position, false);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Clearing the text fires the watcher, which restores the full list and shows the
            // disabled clear icon.
            case R.id.imgToolCross:
                edtSearch.setText("");
                break;

        }
    }

    /**
     * Shows or hides the placeholder. When shown, it always uses the same image and the given
     * title, with the detail text hidden.
     */
    public final void emptyViewVisibility(boolean isVisible, String title) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }
    }
}
