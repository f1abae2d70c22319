/*
 * Builds one tab of the tournament filter screen. It pulls that tab's option list from the host
 * TournamentFilterActivity, shows it in a checkable alphabet-indexed list, and tells the activity
 * whether the tab has any checked item. The tab index comes from the fragment arguments and,
 * together with the isShowStatus flag read from the activity's intent, decides which data getter
 * is used. onCreateView builds the list and adapter; onActivityCreated then attaches the search
 * watcher, which swaps the adapter's data between the full list and the results of filter(). When
 * the list is empty no adapter is created, so search and deselectAll do nothing.
 */
package com.norvirex.norvirex.tournament;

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
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class TournamentFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.imgToolCross)
    ImageView imgClear;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;

    /**
     * Tab index read from the "position" argument; besides choosing the data set, it is the index
     * passed to setActiveTab.
     */
    public int position;

    public FilterAdapter filterAdapter;
    public ApplyFilter applyFilter;
    /**
     * Full, unfiltered option list of this tab. Search results are handed only to the adapter, so
     * this list stays the source for every new query and for deselectAll.
     */
    public ArrayList<FilterModel> filteredModelList = new ArrayList<>();
    /**
     * Defaults to true and changes only when the host activity's intent carries the extra. When
     * false, the status list is dropped: locations move to index 0 and ball type to index 1, while
     * indexes 2 and 3 keep their lists.
     */
    public boolean isShowStatus = true;//extra_is_show_status

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter, container, false);

        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        imgClear.setOnClickListener(this);
        // The search bar starts hidden and is shown below only for a non-empty locations list.
        rtlSearch.setVisibility(View.GONE);
        // getArguments() must carry "position"; an index outside 0 to 3 matches no case and leaves
        // the list empty.
        position = getArguments().getInt("position");

        if (getActivity() != null && getActivity().getIntent().hasExtra("extra_is_show_status")) {
            isShowStatus = getActivity().getIntent().getExtras().getBoolean("extra_is_show_status", true);
        }

        filteredModelList = new ArrayList<>();
        // Mapping with isShowStatus true: 0 status, 1 locations, 2 ball type, 3 category. With
        // false: 0 locations, 1 ball type, 2 ball type, 3 category.
        switch (position) {
            case 0:
                if (isShowStatus)
                    filteredModelList = ((TournamentFilterActivity) getActivity()).getStausData();
                else {
                    filteredModelList = ((TournamentFilterActivity) getActivity()).getLocationsData();
                    if (filteredModelList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyViewVisibility(true, "No cities found");
                        rtlSearch.setVisibility(View.GONE);
                    }else{
                        rtlSearch.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (isShowStatus) {
                    filteredModelList = ((TournamentFilterActivity) getActivity()).getLocationsData();
                    if (filteredModelList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyViewVisibility(true, "No cities found");
                        rtlSearch.setVisibility(View.GONE);
                    }else{
                        rtlSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    filteredModelList = ((TournamentFilterActivity) getActivity()).getBallTypeData();
                    if (filteredModelList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyViewVisibility(true, "No ball type found");
                    }
                }
                break;
            case 2:
                filteredModelList = ((TournamentFilterActivity) getActivity()).getBallTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ball type found");
                }
                break;
            case 3:
                filteredModelList = ((TournamentFilterActivity) getActivity()).getCategoryData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Category type found");
                }
                break;
        }

        // Only a non-empty list gets an adapter and click handling; the empty case already showed
        // its message above, and filterAdapter stays null. After setup, the tab's active state is
        // reported once so items that are already checked show on the tab.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);

            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, true, false);

            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));  // set the highlight text color
            recyclerView.setIndexBarHighLightTextVisibility(true);   // set the visibility of HighLight Text

            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color)); //Set the Index Bar ALphabets text color
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color)); // Set the Index Bar Color

            // Short lists hide the alphabet index bar: 24 items hides it, 25 keeps it shown.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }

            recyclerView.setAdapter(filterAdapter);

            // Each tap marks the row through setCheckItem and then reports the tab as active while
            // the checked selection is not empty. The listener's own position parameter is the
            // row, so the tab index must be taken from TournamentFilterFragment.this.position.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    filterAdapter.setCheckItem(position);
                    ((TournamentFilterActivity) getActivity()).setActiveTab(TournamentFilterFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });

            ((TournamentFilterActivity) getActivity()).setActiveTab(this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement ApplyFilter, the cast fails, the error is only logged and
        // applyFilter stays null.
        try {
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is attached after onCreateView has bound the views; each branch acts only
        // once filterAdapter exists.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering starts at two non-blank characters, but filter() gets the untrimmed
                // text, so a trailing space is part of the match; for example "ab " only matches
                // names containing "ab ".
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        // Results replace the adapter data, and the index bar is then decided on
                        // the result size.
                        ArrayList<FilterModel> filteredList = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(filteredList);
                        filterAdapter.notifyDataSetChanged();
                        updateRecyclerFastScroll();
                    }
                } else {
                    // Under two characters the full list is restored and its 25-item bar rule
                    // applies again. The clear icon shows enabled for one character and disabled
                    // for none.
                    if (filterAdapter != null) {
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                        recyclerView.setIndexBarVisibility(filteredModelList.size() >= 25);
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);
                        if (edtSearch.getText().toString().trim().length() == 0) {
                            imgClear.setImageResource(R.drawable.ic_clear_disabled);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the alphabet index bar only when the adapter holds more than 40 rows: 41 results show
     * it and 40 hide it. This is stricter than the 25 used for the full list.
     */
    public final void updateRecyclerFastScroll() {
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    // Creates the list for the search
    public final ArrayList<FilterModel> filter(String text) {

        // Case-insensitive substring match on each model's name over the full list, keeping its
        // order; for example, names Alpha and Beta with query "PH" give [Alpha]. The local list
        // shadows the field of the same name.
        String query = text.toLowerCase();
        final ArrayList<FilterModel> filteredModelList = new ArrayList<>();
        for (FilterModel model : this.filteredModelList) {
            final String textByName = model.getName().toLowerCase();
            if (textByName.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onDetach() {
        // Drops the host reference taken in onAttach.
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Clears the check flag on every model of the full list, not just the rows a search is
     * showing, then redraws and marks the tab inactive. Does nothing while no adapter exists.
     */
    public void deselectAll() {
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                filteredModelList.get(i).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
            ((TournamentFilterActivity) getActivity()).setActiveTab(position, false);
        }

    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the search watcher with empty input, which restores the full
        // list and the disabled clear icon.
        if (v.getId() == R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    /**
     * Either hides the whole empty view, or shows it with a fixed image and the given title and
     * hides the detail line. Callers set the recycler's visibility separately.
     */
    public final void emptyViewVisibility(boolean isVisible, String text) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(text);

            tvDetail.setVisibility(View.GONE);
        }
    }
}
