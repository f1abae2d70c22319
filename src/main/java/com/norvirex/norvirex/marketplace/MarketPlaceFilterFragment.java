/*
 * Shows one tab of a marketplace filter screen: a list of filter options of a single kind
 * (location, services, products or weekly report) that the user can check and, on the location
 * tab, search. onCreateView reads the tab type and tab index from the arguments, takes the
 * matching list from the hosting MarketPlaceFilterActivity, and either shows an empty message or
 * builds a FilterAdapter over that list. Item taps toggle checks in the adapter and tell the
 * activity, through setActiveTab, whether this tab has anything checked. The search box swaps the
 * adapter's data between the full list and a name-filtered copy, and the alphabet index bar is
 * shown or hidden by list size.
 */
package com.norvirex.norvirex.marketplace;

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

import androidx.annotation.Nullable;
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

/**
 * Must be hosted by MarketPlaceFilterActivity, because several methods cast getActivity() to it
 * without a check; any other host throws ClassCastException.
 */
public class MarketPlaceFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.txtNote)
    TextView txtNote;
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
     * Despite its name this holds the full, unfiltered list for the tab. Search results are built
     * from it, it is restored when the query gets short, and deselectAll clears the check flags on
     * it.
     */
    public ArrayList<FilterModel> filteredModelList;

    public FilterAdapter filterAdapter;
    public FilterTabType filterType;
    /**
     * Tab index from the "position" argument, passed to setActiveTab. Inside the item click
     * listener a parameter of the same name shadows it, which is why that code uses
     * MarketPlaceFilterFragment.this.position.
     */
    public int position;
    public ApplyFilter applyFilter;

    /**
     * Starts with an empty list so that filter and deselectAll see a non-null list even before
     * onCreateView replaces it.
     */
    public MarketPlaceFilterFragment() {
        filteredModelList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        Bundle bundle = getArguments();
        // The arguments bundle must be set. Without it this line throws NullPointerException, and
        // a missing "filterType" makes the switch below throw too.
        filterType = (FilterTabType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        txtNote.setVisibility(View.GONE);
        // The search bar starts hidden, and only the LOCATION branch with at least one item makes
        // it visible, so the other tabs never show a search box.
        rtlSearch.setVisibility(View.GONE);

        filteredModelList = new ArrayList<>();
        switch (filterType) {
            case LOCATION:
                // The list returned by the activity becomes this fragment's backing list.
                filteredModelList = ((MarketPlaceFilterActivity) getActivity()).getLocationsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case SERVICES:
                filteredModelList = ((MarketPlaceFilterActivity) getActivity()).getCricketServicesData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No services found");
                }
                break;
            case PRODUCTS:
                filteredModelList = ((MarketPlaceFilterActivity) getActivity()).getCricketProductsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No products found");
                }
                break;
            case WEEKLYREPORT:
                filteredModelList = ((MarketPlaceFilterActivity) getActivity()).getWeeklyReport();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Weekly Report Filter found");
                }
                break;
        }

        // The adapter is created only for a non-empty list, so filterAdapter stays null otherwise;
        // that is why the search, fast-scroll and deselect code checks it for null.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The two adapters differ only in the fourth argument, which is chosen by the
            // activity's isForWeeklyReport flag.
            if (((MarketPlaceFilterActivity) getActivity()).isForWeeklyReport) {
                filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, false, false);
            } else {
                filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, true, false);
            }

            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // Short lists get no index bar: with 24 items it is hidden, and with 25 it keeps the
            // library's default visibility.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);
            // In weekly report mode a tap goes to setSingleCheckItem and the tab state is left
            // alone. Otherwise setCheckItem toggles the item, and the tab is marked active when
            // getCheckedList is not empty as judged by Utils.isEmptyString.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                    if (((MarketPlaceFilterActivity) getActivity()).isForWeeklyReport) {
                        filterAdapter.setSingleCheckItem(position);
                    } else {
                        filterAdapter.setCheckItem(position);
                        ((MarketPlaceFilterActivity) getActivity()).setActiveTab(MarketPlaceFilterFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                    }
                }
            });

            ((MarketPlaceFilterActivity) getActivity()).setActiveTab(this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement ApplyFilter, the error is only logged and applyFilter
            // stays null.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering starts at two characters; shorter input restores the full list
                if (edtSearch.getText().toString().trim().length() >= 2) {

                    // With an empty tab there is no adapter, so typing changes nothing.
                    if (filterAdapter != null) {
                        // The query passed here is untrimmed, though the length check trims it.
                        // For example, " ab" passes the check as two characters, but the leading
                        // space must then also appear in a name for it to match.
                        ArrayList<FilterModel> newList = filter(edtSearch.getText().toString());

                        filterAdapter.setNewData(newList);
                        filterAdapter.notifyDataSetChanged();
                        // After a search the index bar uses a threshold of 40 results, not the 25
                        // used for the full list.
                        updateRecyclerFastScroll();
                    }
                } else {
                    if (filterAdapter != null) {
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                        // Restoring the full list uses the same 25-item threshold as onCreateView.
                        recyclerView.setIndexBarVisibility(filteredModelList.size() >= 25);
                        // The clear icon is enabled for one character and switched to disabled
                        // when the box is empty. On the filtering path the icon is not changed.
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);

                        if (edtSearch.getText().toString().trim().length() == 0) imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }

            }
        });

    }

    public final void updateRecyclerFastScroll() {
        // The bar shows only above 40 items: 41 results show it, and 40 or a null adapter hide it.
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Matches a case-insensitive substring of each name against the full list, keeping the
     * original order. For example, "bai" keeps both "Mumbai" and "Dubai". The result is a new
     * list, so the full list is never changed.
     */
    public final ArrayList<FilterModel> filter(String post) {

        post = post.toLowerCase();
        final ArrayList<FilterModel> modelList = new ArrayList<>();
        for (FilterModel model : filteredModelList) {
            final String text = model.getName().toLowerCase();
            if (text.contains(post)) {
                modelList.add(model);
            }
        }
        return modelList;
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the detached fragment no longer holds the activity.
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Unchecks every item in the full list, including items hidden by the current search, then
     * tells the activity the tab is no longer active. It does nothing when the tab had no items.
     */
    public void deselectAll() {
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++)
                filteredModelList.get(i).setCheck(false);
            filterAdapter.notifyDataSetChanged();
            ((MarketPlaceFilterActivity) getActivity()).setActiveTab(position, false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgToolCross) {
            // Clearing the text fires afterTextChanged, which restores the full list and switches
            // the clear icon to disabled.
            edtSearch.setText("");
        }
    }

    /**
     * Hiding sets only the container to GONE and leaves the image and title as they were. Showing
     * always uses the same empty-card image and hides the detail line.
     */
    public final void emptyViewVisibility(boolean show, String text) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Sent in the "filterType" argument. It selects which activity getter supplies the list and
     * which empty message is shown.
     */
    public enum FilterTabType {
        LOCATION,
        SERVICES,
        PRODUCTS,
        WEEKLYREPORT
    }
}
