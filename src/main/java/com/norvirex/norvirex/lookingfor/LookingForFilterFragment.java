/*
 * Shows one filter tab as a checkable list of FilterModel items taken from the hosting
 * LookingForFilterActivity. onCreateView reads the tab type and position from the arguments,
 * fetches the matching list from the activity, and either shows an empty message or builds a
 * FilterAdapter over it; item taps toggle checks and report back through setActiveTab. The list is
 * the activity's own object, so checks made here are what the activity returns on Apply. A search
 * box, shown only for non-empty location lists, narrows the adapter's data, and deselectAll lets
 * the activity clear the tab.
 */
package com.norvirex.norvirex.lookingfor;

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

public class LookingForFilterFragment extends Fragment implements View.OnClickListener {

    /**
     * TOURNAMENT is handled here and has a getter in the activity, though the activity's onCreate
     * adds tabs only for the other three types.
     */
    public enum FilterTabType {
        TOURNAMENT, LOCATION, MATCH_TYPE, BALL_TYPE

    }

    public FilterTabType filterType;
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.txtNote)
    TextView txtNote;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    public FilterAdapter filterAdapter;
    public ApplyFilter applyFilter;
    public int position;
    /**
     * Full list for this tab; search results are built from it and restored to it, and it is the
     * same object the activity holds.
     */
    public ArrayList<FilterModel> filteredModelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        // The arguments must be the bundle built by getBundleWithType; a fragment created without
        // arguments would fail on the null bundle here.
        Bundle bundle = getArguments();
        filterType = (FilterTabType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        txtNote.setVisibility(View.GONE);
        // The search bar stays hidden unless the LOCATION case below finds items.
        rtlSearch.setVisibility(View.GONE);
        filteredModelList = new ArrayList<>();
        switch (filterType) {
            case TOURNAMENT:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getMatchTournamentData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No tournament found");
                }
                break;
            case LOCATION:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getLocationsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case MATCH_TYPE:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getMatchInningData();
                //Show type which user selected
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No match inning found");
                }
                break;
            case BALL_TYPE:
                filteredModelList = ((LookingForFilterActivity) getActivity()).getBallTypeData();
                //Show type which user selected
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ball type found");
                }
                break;
        }
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);

            // The fourth argument is true for every type except MATCH_TYPE, and getSelectedIndex
            // seeds a selection index only for MATCH_TYPE.
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, filterType != FilterTabType.MATCH_TYPE, false);
            filterAdapter.selectionIndex = getSelectedIndex();
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

            // Lists under 25 items hide the alphabet index bar; otherwise its visibility is left
            // as it is.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // hasMultiSelection chooses between toggling the tapped item and the
                    // single-choice setter.
                    if (filterAdapter.hasMultiSelection)
                        filterAdapter.setCheckItem(position);
                    else filterAdapter.setSingleCheckItem(position);

                    ((LookingForFilterActivity) getActivity()).setActiveTab(LookingForFilterFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });
            ((LookingForFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

        }

        return view;
    }

    /**
     * For the match type tab returns the index of the first checked item, otherwise -1.
     */
    public final int getSelectedIndex() {
        // Example: MATCH_TYPE items T20, ODI (checked), Test (checked) give 1, the first checked
        // one; nothing checked, or any other type, gives -1.
        int index = -1;
        if (filterType == FilterTabType.MATCH_TYPE) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                if (filteredModelList.get(i).isCheck()) {
                    index = i;
                    break;
                }

            }
        }

        return index;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity implements ApplyFilter, so the cast succeeds there; any other host only
        // logs and leaves applyFilter null.
        try {
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is added after onCreateView has bound the views, and it works on the adapter
        // built there.
        edtSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable arg0) {
                // Two or more non-blank characters filter the list, matching on the untrimmed
                // text. Example: "de" filters, while "d" or spaces alone restore the full list.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        ArrayList<FilterModel> filterList = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(filterList);
                        filterAdapter.notifyDataSetChanged();
                        updateRecyclerFastScroll();

                    }
                } else {
                    // Fewer characters restore the full list and the 25-item index-bar rule; the
                    // clear icon is set disabled only when the box is blank.
                    filterAdapter.setNewData(filteredModelList);
                    filterAdapter.notifyDataSetChanged();
                    recyclerView.setIndexBarVisibility(filteredModelList.size() >= 25);
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0)
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
        });
    }

    public final void updateRecyclerFastScroll() {
        // Filtered results show the index bar only above 40 items, a higher threshold than the 25
        // used for the full list.
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    public final ArrayList<FilterModel> filter(String text) {

        // Case-insensitive substring match on each name, keeping the full list's order; the full
        // list itself is left unchanged.
        text = text.toLowerCase();
        ArrayList<FilterModel> filterList = new ArrayList<>();
        for (FilterModel filterModel : filteredModelList) {
            if (filterModel.getName().toLowerCase().contains(text))
                filterList.add(filterModel);
        }

        return filterList;
    }

    @Override
    public void onDetach() {
        // Drops the host reference when the fragment is detached.
        applyFilter = null;
        super.onDetach();
    }

    public void deselectAll() {
        // Only tabs that built an adapter are cleared. Every item of the full list is unchecked,
        // not just those visible under a search, and selectionIndex returns to -1 before the tab
        // is marked inactive.
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                filteredModelList.get(i).setCheck(false);
            }
            filterAdapter.selectionIndex = -1;
            filterAdapter.notifyDataSetChanged();
            ((LookingForFilterActivity) getActivity()).setActiveTab(this.position, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgToolCross:
                // Clearing the text fires the watcher, which restores the full list and disables
                // the clear icon.
                edtSearch.setText("");
                break;
        }
    }

    /**
     * The empty card shows the tournament image and the given message as its title, with the
     * detail line hidden.
     */
    public final void emptyViewVisibility(boolean visible, String message) {
        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }
}
