/*
 * Shows one tab's filter options as a searchable, index-scrollable list of FilterModel items and
 * reports back to the host activity whether any option is checked. The host must call
 * setFilterData after the fragment is attached, passing the list and the tab index. That call
 * builds the FilterAdapter, and each tap toggles an item and refreshes the tab indicator through
 * TournamentDetailsFilterActivity.setActiveTab. The search box swaps the adapter's data between
 * substring matches and the full list. deselectAll clears the check flags on the full list.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class TournamentDetailsFilterFragment extends Fragment implements View.OnClickListener {

  /**
   * The full, unfiltered list from setFilterData; search results are always computed from it, and
   * short queries restore it to the adapter.
   */
  public ArrayList<FilterModel> filteredModelList = new ArrayList<>();
  public ApplyFilter applyFilter;

  public FilterAdapter filterAdapter;
  /**
   * Tab index of this page, passed to setActiveTab so the host marks the right tab.
   */
  public int position;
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

  public TournamentDetailsFilterFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_filter, container, false);

    ButterKnife.bind(this, rootView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    imgClear.setOnClickListener(this);

    return rootView;
  }

  public void setFilterData(final ArrayList<FilterModel> filteredModelList, int position) {
    // Views are bound and getString and getActivity work only while attached; before that, the
    // data is dropped and not kept for later.
    if (!isAdded()) { //Fragment not attached to an Activity
      return;
    }
    this.filteredModelList = filteredModelList;
    this.position = position;
    // A non-empty list builds a fresh adapter; until this branch runs, filterAdapter stays null,
    // and the search watcher and deselectAll then do nothing.
    if (filteredModelList.size() > 0) {

      emptyViewVisibility(false, "");
      recyclerView.setVisibility(View.VISIBLE);
      filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, true, false);
      recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
      recyclerView.setIndexBarHighLightTextVisibility(true);
      recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
      recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
      // Short lists do without the A–Z index bar: 24 items hide it, while at 25 or more this line
      // leaves it as configured above.
      if (filteredModelList.size() < 25) {
        recyclerView.setIndexBarVisibility(false);
      }
      recyclerView.setAdapter(filterAdapter);
      recyclerView.addOnItemTouchListener(new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
          // Toggles the tapped row, then marks the tab active when Utils.isEmptyString reports the
          // adapter's checked list as non-empty.
          filterAdapter.setCheckItem(itemPosition);
          ((TournamentDetailsFilterActivity) getActivity()).setActiveTab(position,
            !Utils.isEmptyString(filterAdapter.getCheckedList()));
        }
      });
      ((TournamentDetailsFilterActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));

    } else {
      // With no options, the empty-state card appears only on the tab at position 0; other empty
      // tabs just show a blank list.
      recyclerView.setIndexBarVisibility(false);
      if (position == 0) {
        emptyViewVisibility(true, getString(R.string.teams_blank_stat));
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the host does not implement ApplyFilter, the cast failure is only logged, and applyFilter
    // stays null.
    try {
      applyFilter = (ApplyFilter) context;
    } catch (ClassCastException e) {
      Log.e("TAG", "must implement ApplyFilter");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Registered here rather than in onCreateView, after binding has filled edtSearch.
    edtSearch.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      public void afterTextChanged(Editable s) {

        // The trimmed length decides the branch, but the untrimmed text is searched: "a" shows
        // everything, "ab" filters, and " ab" filters on " ab" with its leading space.
        if (edtSearch.getText().toString().trim().length() >= 2) {
          if (filterAdapter != null) {
            ArrayList<FilterModel> list = filter(edtSearch.getText().toString());
            filterAdapter.setNewData(list);
            filterAdapter.notifyDataSetChanged();
          }
        } else {
          if (filterAdapter != null) {

            filterAdapter.setNewData(filteredModelList);
            filterAdapter.notifyDataSetChanged();
            // For one non-blank character, the clear icon shows as enabled; empty or
            // whitespace-only text trims to 0 and switches it to disabled.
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
   * Case-insensitive substring match in original order, using default-locale lowercasing; for
   * example, "cup" matches "City Cup". The local list shadows the field, so the field itself is
   * never changed.
   */
  public final ArrayList<FilterModel> filter(String text) {
    final String lowerCaseQuery = text.toLowerCase();
    final ArrayList<FilterModel> filteredModelList = new ArrayList<>();
    for (FilterModel model : this.filteredModelList) {
      final String text1 = model.getName().toLowerCase();
      if (text1.contains(lowerCaseQuery)) {
        filteredModelList.add(model);
      }
    }
    return filteredModelList;
  }

  @Override
  public void onDetach() {
    // Drops the host reference so the fragment does not hold the activity after detach.
    this.applyFilter = null;
    super.onDetach();
  }


  /**
   * Clears checks on the full list's models, repaints, and resets this tab's indicator; it does
   * nothing if the adapter was never built.
   */
  public void deselectAll() {
    if (filterAdapter != null) {
      for (int i = 0; i < filteredModelList.size(); i++) {
        filteredModelList.get(i).setCheck(false);
      }
      filterAdapter.notifyDataSetChanged();
      ((TournamentDetailsFilterActivity) getActivity()).setActiveTab(position, false);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgToolCross:
        // Setting empty text fires afterTextChanged, which restores the full list and disables the
        // clear icon.
        edtSearch.setText("");
        break;
    }
  }

  /**
   * Hides or shows the empty card; when shown, it always uses the tournament empty image, puts
   * errorMsg in the title and hides the detail line.
   */
  public final void emptyViewVisibility(boolean isVisisble, String errorMsg) {
    if (!isVisisble) {
      viewEmpty.setVisibility(View.GONE);
    } else {
      viewEmpty.setVisibility(View.VISIBLE);
      ivImage.setVisibility(View.VISIBLE);
      ivImage.setImageResource(R.drawable.tournament_match_empty_card);
      tvTitle.setText(errorMsg);
      tvDetail.setVisibility(View.GONE);
    }
  }
}
