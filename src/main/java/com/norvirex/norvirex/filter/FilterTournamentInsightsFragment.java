/*
 * Shows one filter page: a searchable, alphabet-indexed list of FilterModel items of a single
 * type, whose checks the user toggles. onCreateView reads its type and tab index from the
 * arguments, fetches its list from the host FilterTournamentInsightsActivity, builds a
 * FilterAdapter and reports whether anything is checked through setActiveTab. Typing two or more
 * characters shows a filtered subset, and deselectAll, called by the activity's reset, clears
 * every check. The host must be FilterTournamentInsightsActivity, since getActivity() is cast to
 * it throughout.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class FilterTournamentInsightsFragment extends Fragment implements View.OnClickListener {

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
    /**
     * Stays null when the list is empty; the search watcher, deselectAll and the activity's reset
     * all check for that.
     */
    public FilterAdapter filterAdapter;
    /**
     * The activity's own list object; search results are built as separate lists, so this keeps
     * the full set for restoring and for deselectAll.
     */
    public ArrayList<FilterModel> filteredModelList = new ArrayList<>();
    public ApplyFilter applyFilter;
    public FilterTabType filterTabType;
    /**
     * This tab's index in the pager, used for setActiveTab; inside the click listener it is
     * shadowed by the clicked row's position.
     */
    public int position;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        // The arguments must come from getBundleWithType; without them getArguments returns null
        // and this step fails.
        Bundle bundle = getArguments();
        filterTabType = (FilterTabType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");

        filteredModelList = new ArrayList<>();
        switch (filterTabType) {

            case GROUND:
                filteredModelList = ((FilterTournamentInsightsActivity) getActivity()).getGroundData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Grounds found");
                }
                break;

            case TEAMS:
                filteredModelList = ((FilterTournamentInsightsActivity) getActivity()).getTeams();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Teams found");
                }

                break;
        }

        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The fourth argument is true for every type except GROUND.
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, !filterTabType.equals(FilterTabType.GROUND), false);

            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // The alphabet index bar is hidden for lists of fewer than 25 items.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);

            // Only for STATUS pages, the first checked item is re-selected through single
            // selection.
            if (filterTabType.equals(FilterTabType.STATUS)) {
                setCheckedItem();
            }


            // Each tap toggles the row according to the adapter's selection mode, then refreshes
            // this tab's underline from whether any item is still checked.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (filterAdapter.hasMultiSelection) {
                        filterAdapter.setCheckItem(position);
                    } else {
                        filterAdapter.setSingleCheckItem(position);
                    }
                    ((FilterTournamentInsightsActivity) getActivity()).setActiveTab(FilterTournamentInsightsFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });
            ((FilterTournamentInsightsActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

        }


        return view;
    }


    /**
     * Stops at the first checked item, so only one selection is restored even if several models
     * are checked.
     */
    public final void setCheckedItem() {
        for (int i = 0; i < filteredModelList.size(); i++) {
            FilterModel filterModel = filteredModelList.get(i);
            if (filterModel.isCheck()) {

                filterAdapter.setSingleCheckItem(i);
                filterAdapter.notifyDataSetChanged();
                break;

            }
        }
    }


    /**
     * If the host does not implement ApplyFilter the error is logged and applyFilter stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            applyFilter = ((ApplyFilter) context);
        } catch (ClassCastException ignored) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached here, after onCreateView has bound edtSearch and possibly built the adapter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (filterAdapter != null) {
                    // Searching starts at two trimmed characters, but filter receives the
                    // untrimmed text, so surrounding spaces take part in the match.
                    if (edtSearch.getText().toString().trim().length() >= 2) {
                        ArrayList<FilterModel> temp = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(temp);
                        filterAdapter.notifyDataSetChanged();
                    } else {
                        // With under two characters the full list is shown again; the clear icon
                        // is enabled for one character and disabled when the box is empty.
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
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
     * Case-insensitive substring match on names, keeping the full list's order; for example "ar"
     * matches "Park Ground" and "Harbour". Always returns a new list.
     */
    public final ArrayList<FilterModel> filter(String keyword) {
        String filterString = keyword.toLowerCase();
        ArrayList<FilterModel> items = new ArrayList<>();
        FilterModel filterModel;
        for (int index = 0; index < filteredModelList.size(); index++) {
            filterModel = filteredModelList.get(index);
            String text = filterModel.getName().toLowerCase();
            if (text.contains(filterString)) {
                items.add(filterModel);
            }
        }
        return items;
    }


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Clears the flag on every model in the full list, including ones hidden by an active search,
     * zeroes the adapter's count field, redraws and removes this tab's underline. Does nothing
     * when no adapter was built.
     */
    public void deselectAll() {
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {

                FilterModel filterModel = filteredModelList.get(i);
                filterModel.setCheck(false);
            }

            filterAdapter.count = 0;
            filterAdapter.notifyDataSetChanged();

            ((FilterTournamentInsightsActivity) getActivity()).setActiveTab(position, false);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                //clear text from search view
                edtSearch.setText("");
                break;
        }
    }

    /**
     * Hiding only hides the container; showing also sets the empty-card image and message and
     * hides the detail line.
     */
    public final void emptyViewVisibility(boolean isVisible, String message) {
        if (!isVisible) {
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
