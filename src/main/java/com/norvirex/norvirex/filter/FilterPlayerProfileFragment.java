/*
 * Shows one tab of a player-profile filter screen. It reads a tab type and a tab index from its
 * arguments, takes that tab's option list from the hosting FilterPlayerProfileActivity, and shows
 * the list as checkable rows with an alphabet index, or shows an empty-state card. Row taps and
 * deselectAll report back through the activity's setActiveTab, so the tab can show whether
 * anything is checked. A search box narrows the rows by name once two or more non-space characters
 * are typed. The host must be a FilterPlayerProfileActivity, because getActivity() is cast to it
 * throughout.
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

public class FilterPlayerProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Full, unfiltered option list for this tab. Search results are drawn from it and a short or
     * empty query restores it, so it must keep holding every option.
     */
    public ArrayList<FilterModel> filteredModelList = new ArrayList<>();
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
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
     * Set from the "filterType" argument and used to choose which activity getter supplies the
     * list.
     */
    public FilterTabType filterTabType;
    /**
     * Null until onCreateView finds a non-empty list; the search watcher and deselectAll check for
     * null before using it.
     */
    public FilterAdapter filterAdapter;
    /**
     * Host cast in onAttach; it stays null if the host does not implement ApplyFilter, and
     * onDetach clears it.
     */
    public ApplyFilter applyFilter;
    /**
     * This fragment's tab index, passed back to setActiveTab; it is not the row position given to
     * the click callback.
     */
    public int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding has to happen before any bound view below is used.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // The arguments must carry "filterType" and "position"; a missing bundle throws on the
        // next line.
        Bundle bundle = getArguments();
        filterTabType = (FilterTabType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");
        filteredModelList = new ArrayList<>();

        // Each case takes its list from the activity. When the list is empty, OVERS, TOURNAMENT
        // and YEARS hide only the index bar and mark the tab inactive, while the other cases hide
        // the whole list. BALL_TYPE and INNINGS show no empty card, and a type with no case keeps
        // the empty list created above.
        switch (filterTabType) {
            case OVERS:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getOversData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setIndexBarVisibility(false);
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                    ((FilterPlayerProfileActivity) getActivity()).setActiveTab(position, false);
                }
                break;
            case TEAMS:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getTeamData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No teams found");
                }
                break;
            case TOURNAMENT_CATEGORY:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getTournamentCategoryData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Tournament Category found");
                }
                break;
            case BALL_TYPE:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getBallTypeData();
                break;
            case TOURNAMENT:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getTournamentsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setIndexBarVisibility(false);
                    emptyViewVisibility(true, getString(R.string.error_no_tournament));
                    ((FilterPlayerProfileActivity) getActivity()).setActiveTab(position, false);
                }
                break;
            case OPPONENT_TEAM:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getOpponentTeams();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Opponent Teams found");
                }
                break;
            case GROUND:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getGroundData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No Grounds found");
                }
                break;
            case YEARS:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getYearData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setIndexBarVisibility(false);
                    emptyViewVisibility(true, getString(R.string.error_book_ground));
                    ((FilterPlayerProfileActivity) getActivity()).setActiveTab(position, false);
                }
                break;
            case INNINGS:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getMatchInningData();
                break;
            case OTHERS:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getOthersData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No filter data found");
                }
                break;
            case ASSOCIATIONS:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getAssociationsData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No filter data found");
                }
                break;

            case MATCH_CATEGORY:
                filteredModelList = ((FilterPlayerProfileActivity) getActivity()).getMatchCategoryData();
                if (filteredModelList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No filter data found");
                }
                break;
        }

        // Only a non-empty list gets an adapter, so filterAdapter stays null otherwise.
        if (filteredModelList.size() > 0) {
            emptyViewVisibility(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            filterAdapter = new FilterAdapter(
                    getActivity(), R.layout.raw_filter, filteredModelList, true, false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // Lists under 25 rows hide the index bar: 24 rows hides it, 25 rows shows it.
            if (filteredModelList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }
            recyclerView.setAdapter(filterAdapter);
            // The callback's position parameter is the tapped row and shadows the field, so the
            // tab index is read as FilterPlayerProfileFragment.this.position. After each toggle,
            // and once just after registration, the tab is marked active when the adapter's
            // checked list is not an empty string.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    filterAdapter.setCheckItem(position);
                    ((FilterPlayerProfileActivity) getActivity()).setActiveTab(
                            FilterPlayerProfileFragment.this.position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
                }
            });

            ((FilterPlayerProfileActivity) getActivity()).setActiveTab(
                    position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // If the host does not implement ApplyFilter, the failure is only logged and
            // applyFilter stays null.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here because onCreateView has already bound edtSearch and, for a non-empty
        // list, built the adapter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filterAdapter != null) {
                    // The trimmed length decides whether to search, but filter gets the raw text,
                    // so "ab " searches for "ab " with its trailing space.
                    if (edtSearch.getText().toString().trim().length() >= 2) {
                        ArrayList<FilterModel> filteredList = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(filteredList);
                        filterAdapter.notifyDataSetChanged();
                    } else {
                        // Under two characters the full list returns. The clear icon is enabled
                        // for one character and disabled for none, and it is left unchanged while
                        // a search of two or more characters is active.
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

    public final ArrayList<FilterModel> filter(String text) {
        // Case-insensitive substring match in the default locale: the query "Ind" keeps "India"
        // and "Windsor" and drops "Perth".
        String query = text.toLowerCase();
        ArrayList<FilterModel> filterList = new ArrayList<>();
        for (FilterModel model : filteredModelList) {
            if (model.getName().toLowerCase().contains(query)) {
                filterList.add(model);
            }
        }
        return filterList;
    }

    @Override
    public void onDetach() {
        applyFilter = null;
        super.onDetach();
    }

    public void deselectAll() {
        // Does nothing before an adapter exists. It clears the flags on the full list, not just on
        // the searched rows, resets the adapter's count to 0 and marks the tab inactive.
        if (filterAdapter != null) {
            for (int i = 0; i < filteredModelList.size(); i++) {
                filteredModelList.get(i).setCheck(false);
            }
            filterAdapter.count = 0;
            filterAdapter.notifyDataSetChanged();
            ((FilterPlayerProfileActivity) getActivity()).setActiveTab(position, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgToolCross:
                // Clearing the text fires afterTextChanged, which restores the full list and
                // disables the clear icon.
                edtSearch.setText("");
                break;
        }
    }

    /**
     * Hiding only hides the container. Showing also makes the image visible, sets the fixed
     * empty-card image and the title, and hides the detail line.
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
