/*
 * Shows one tab of the association filter screen as a searchable, checkable list. onCreateView
 * reads the tab's "position" and "filterType" arguments, takes the matching list from the hosting
 * AssociationFilterActivity, and then either shows an empty card or builds a FilterAdapter over
 * that list. Item taps change the checked items and report to the activity, via setActiveTab,
 * whether this tab has any selection. onActivityCreated then attaches a search watcher that
 * narrows the adapter to names containing the typed text, and deselectAll clears every check. The
 * host must be AssociationFilterActivity and the arguments must be set, since both are used
 * without checks.
 */
package com.norvirex.norvirex.association;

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

public class AssociationFilterFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays null when the tab's list is empty, which is why the search watcher and deselectAll
     * test it before use.
     */
    public FilterAdapter filterAdapter;
    /**
     * The full list taken from the activity; search results are subsets of it, clearing the search
     * restores it, and deselectAll clears checks on these same model objects.
     */
    public ArrayList<FilterModel> filteredModelList = new ArrayList<>();
    /**
     * This tab's index, passed back to setActiveTab so the activity updates the right tab.
     */
    public int position;
    public FilterTabType filterTabType;
    /**
     * Set from the host context in onAttach and cleared in onDetach; it stays null if the host
     * does not implement ApplyFilter.
     */
    public ApplyFilter applyFilter;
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
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View filterView = inflater.inflate(R.layout.fragment_filter, container, false);
        // Must run before any of the annotated fields below are used, or they are still null.
        ButterKnife.bind(this, filterView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        // getArguments returns null if no arguments were supplied, so the next line would throw;
        // callers must always pass a bundle.
        Bundle bundle = this.getArguments();
        position = bundle.getInt("position");
        filterTabType = (FilterTabType) bundle.getSerializable("filterType");
        filteredModelList = new ArrayList<>();
        // Each case takes its list from the matching activity getter; an empty list hides the
        // recycler and shows the empty card with a tab-specific title. Only TOURNAMENT, GROUND,
        // CATEGORY and CHILD_ASSOCIATION make the search bar visible for a non-empty list; the
        // other cases leave it as the layout declares. A null filterTabType throws here.
        switch (filterTabType) {
            case TOURNAMENT:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getTournamentsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No tournament found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;


            case YEARS:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getYearsData();

                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No years found");
                }
                break;

            case GROUND:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getGroundData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No ground found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case CATEGORY:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getTournamentCategory();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No category found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;

            case CHILD_ASSOCIATION:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getChildAssociation();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;

            case BALL_TYPE:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getBallTypeData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;

            case OVERS:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getOversData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;

            case WIN_PER:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getWinPerData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;

            case STATUS:
                filteredModelList = ((AssociationFilterActivity) getActivity()).getStatus();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;

        }

        // Shared setup for every non-empty tab: hide the empty card, show the list, and build the
        // adapter over the full list.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, true, false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // The alphabet index bar is hidden for short lists: 24 items gives no bar, 25 items
            // keeps it.
            if (filteredModelList.size() < 25)
                recyclerView.setIndexBarVisibility(false);

            recyclerView.setAdapter(filterAdapter);


            // pos refers to the adapter's current data, which may be a search subset; after
            // setCheckItem, the tab is marked active exactly when getCheckedList is not empty.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    filterAdapter.setCheckItem(pos);
                    ((AssociationFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });
            ((AssociationFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

        } else {
            // An empty list leaves nothing to search, so the search bar is hidden for every tab
            // type.
            rtlSearch.setVisibility(View.GONE);
        }
        return filterView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an ApplyFilter only causes a log entry; applyFilter then stays null
        // instead of the attach failing.
        try {
            applyFilter = (ApplyFilter) context;

        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Added here rather than in onCreateView's switch so it applies to every tab type;
        // edtSearch was bound there.
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filtering starts at two non-blank characters: "a" shows the full list, "ab"
                // shows only names containing "ab".
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        ArrayList<FilterModel> filterModel = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(filterModel);
                        filterAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (filterAdapter != null) {
                        filterAdapter.setNewData(filteredModelList);
                        filterAdapter.notifyDataSetChanged();
                    }
                    // Below two characters the clear icon is set to enabled, then switched to
                    // disabled if the field is blank; typing "a" enables it, and deleting it
                    // disables it again.
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });

    }

    /**
     * Case-insensitive substring match on getName, using default-locale lowercasing; it returns a
     * new list in the original order and shares the same model objects, so checks made on search
     * results stay on the full list.
     */
    public final ArrayList<FilterModel> filter(String text) {
        String newText = text.toLowerCase();
        ArrayList<FilterModel> list = new ArrayList<>();
        for (FilterModel model : filteredModelList) {
            if (model.getName().toLowerCase().contains(newText)) {
                list.add(model);

            }
        }
        return list;
    }

    @Override
    public void onDetach() {
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Clears the check on every model of the full list, not just the visible search results, and
     * then marks the tab inactive; it does nothing when the tab had no data.
     */
    public void deselectAll() {
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                filteredModelList.get(i).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
            ((AssociationFilterActivity) getActivity()).setActiveTab(position, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clear icon is registered with this listener; setting empty text fires the
        // watcher, which restores the full list and the disabled icon.
        int id = v.getId();
        if (id == R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    /**
     * false just hides the card and ignores text; true shows a fixed image with text as the title
     * and hides the detail line.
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
