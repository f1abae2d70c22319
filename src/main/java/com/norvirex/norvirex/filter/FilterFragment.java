/*
 * Shows a searchable checklist of either teams or cities for a filter screen, and turns the
 * checked entries into a comma-separated id string. onCreateView reads the "filterMap" argument
 * and the host intent's "type" extra to pick one loader; each remote loader requests page after
 * page, appending to filterDataset, and after the last page calls setFilterAdapterData, which
 * sorts the list, moves checked rows to the top and binds or refreshes the adapter. Search text of
 * two or more trimmed characters narrows the shown rows. The host FilterActivity supplies the
 * pre-selected ids, and getTeamData reads the checks and then calls the host's reset callback.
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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class FilterFragment extends Fragment implements View.OnClickListener {
    /**
     * Host callback, set in onAttach and cleared in onDetach; resetAll dereferences it, so it is
     * only usable while the fragment is attached.
     */
    public ApplyFilter applyFilter;
    public boolean loadingData = false;

    /**
     * Master list of rows for the current source; loaders append to it across pages, and the
     * search filter and the checked-id export both read from it.
     */
    public ArrayList<FilterModel> filterDataset;
    /**
     * Ids to pre-check when city rows are built; replaced by the host's list in onCreateView only
     * when that list is non-empty.
     */
    public ArrayList<Integer> selectedFilterIds = new ArrayList<>();
    /**
     * Position reported by the host activity when the view is created.
     */
    public int index = 0;
    public String filterName = "";
    /**
     * Message shown when loading ends with no rows; each remote loader sets it before its first
     * request.
     */
    public String strError = "";

    public FilterAdapter filterAdapter;

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    /**
     * Read from the intent extra "playerId" (default 0) only when the teams list is chosen;
     * compared with the signed-in user's id and sent to the team request.
     */
    public int playerId;
    /**
     * type is the intent extra that selects the city source; typeText is read only for type "8"
     * and passed to that request.
     */
    public String type, typeText;

    public FilterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view binding below must run before any bound field is touched, including the
        // deferred loaders that use progressBar and recyclerView.
        View rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        filterName = getArguments().getString("filterMap");

        // Casts the host to FilterActivity here and below, so this fragment only works inside that
        // activity.
        index = ((FilterActivity) getActivity()).getCurrentFragmentPos();
        filterDataset = new ArrayList<>();

        if (getActivity() != null && ((FilterActivity) getActivity()).getFilterTeam().size() > 0) {
            selectedFilterIds = ((FilterActivity) getActivity()).getFilterTeam();

        }

        Logger.d("filterName " + filterName);
        // Source selection: the teams title loads teams, the location title with a non-null "type"
        // extra picks a city source by type, and every other case, including location without a
        // type, loads ground cities.
        if (filterName.equalsIgnoreCase(getString(R.string.title_teams))) {
            playerId = getActivity().getIntent().getIntExtra("playerId", 0);
            // Loading is posted to the recycler view with a 400 ms delay, so it runs later on the
            // main thread after onCreateView has returned.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTeamList();
                }
            }, 400);

        } else if ((filterName.equalsIgnoreCase(getString(R.string.location))) && getActivity().getIntent().getStringExtra("type") != null) {
            type = getActivity().getIntent().getStringExtra("type");
            Logger.d("TYPE " + type);
            if (type != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Type codes map to sources: "0" coaching, "5" shop, "4" ground, "6"
                        // tournament, "7" live stream, "-1" the local city table, "8" other
                        // service providers with typeText, and any other value the services
                        // request with type passed through.
                        if (type.equalsIgnoreCase("0"))//coaching
                            getCoachingCenterCities(null, null);
                        else if (type.equalsIgnoreCase("5")) {//shop
                            getShopCities(null, null);
                        } else if (type.equalsIgnoreCase("4")) {
                            getGroundCities(null, null);
                        } else if (type.equalsIgnoreCase("6")) {
                            getTournamentCities(null, null);
                        } else if (type.equalsIgnoreCase("7")) {
                            getLiveStreamProviderCities(null, null);
                        } else if (type.equalsIgnoreCase("-1")) {
                            getEcosystemCities();
                        } else if (type.equalsIgnoreCase("8")) {
                            typeText = getActivity().getIntent().getStringExtra("typeText");
                            getOtherServiceProviderCities(null, null);
                        } else {
                            getServicesCities(null, null);
                        }
                    }
                }, 400);

            }
        } else {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getGroundCities(null, null);
                }
            }, 400);
        }
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ApplyFilter the cast fails, the error is only logged,
            // and applyFilter stays null.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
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
                // Filtering starts at two trimmed characters, but filter receives the untrimmed
                // text, so " ab" passes the length check and is matched including its leading
                // space.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        // The filtered list holds the same FilterModel objects as filterDataset,
                        // so checks made while a search is active are kept on the master rows.
                        ArrayList<FilterModel> filterList = filter(edtSearch.getText().toString());
                        filterAdapter.setNewData(filterList);
                        filterAdapter.notifyDataSetChanged();
                        updateRecyclerFastScroll();
                    }

                } else if (filterAdapter != null) {
                    // Below two characters the full list is restored; the clear icon is enabled
                    // for one character and switched to disabled only when the field is empty.
                    filterAdapter.setNewData(filterDataset);
                    filterAdapter.notifyDataSetChanged();
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0)
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                }
            }
        });

    }

    /**
     * The index bar is shown only for more than 40 rows, so exactly 40 hides it; called after each
     * search narrowing.
     */
    public final void updateRecyclerFastScroll() {
        if (filterAdapter != null && filterAdapter.getData().size() > 40)
            recyclerView.setIndexBarVisibility(true);
        else
            recyclerView.setIndexBarVisibility(false);
    }

    /**
     * Case-insensitive substring match over filterDataset in its current order: "Ah" lowercases to
     * "ah" and matches "Ahmedabad" and "Bahraich".
     */
    public final ArrayList<FilterModel> filter(String text) {
        text = text.toLowerCase();
        ArrayList<FilterModel> filteredList = new ArrayList<>();
        for (FilterModel item : filterDataset) {
            if (item.getName().toLowerCase().contains(text))
                filteredList.add(item);
        }
        return filteredList;
    }

    @Override
    public void onDetach() {
        // Drops the reference to the host so it is not kept after detach.
        applyFilter = null;
        super.onDetach();
    }

    /**
     * Starts the team list from scratch; a signed-in user viewing their own teams is served from
     * the local database, and everyone else, or an own list with no stored teams, goes to the
     * paged team request.
     */
    public void setTeamList() {
        filterDataset = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<Team> myTeamList = new ArrayList<>();
        // Guests and other players' ids skip this block, leaving myTeamList empty and sending the
        // request below.
        if (!NorviRex.getApp().isGuestUser() && playerId == NorviRex.getApp().getCurrentUser().getUserId()) {
            myTeamList = NorviRex.getApp().database.getAllMyTeams(playerId, 0);
            for (int i = 0; i < myTeamList.size(); i++) {
                FilterModel filterModel = new FilterModel();
                filterModel.setId("" + myTeamList.get(i).getPk_teamID());
                filterModel.setName(myTeamList.get(i).getName());
                // Team rows are never matched against selectedFilterIds, so every team starts
                // unchecked.
                filterModel.setCheck(false);
                filterDataset.add(filterModel);
            }
        }
        // An empty local result falls through to the network, which appends to the same
        // filterDataset that was reset above.
        if (myTeamList.size() == 0) {
            getMyTeams(null, null);
        } else {
            setFilterAdapterData();
        }
    }

    /**
     * Final step of every loader: hides the progress bar, orders rows as checked-first then
     * alphabetical within each group, binds or refreshes the adapter, and switches between list
     * and empty-state message.
     */
    public final void setFilterAdapterData() {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            filterDataset = getSortedList(filterDataset);
            ArrayList<FilterModel> tempList = new ArrayList<>();
            // Walks backwards so removing index i never shifts rows not yet visited; checked rows
            // are collected in reverse name order, which is why tempList is sorted again.
            for (int i = filterDataset.size() - 1; i >= 0; i--) {
                if (filterDataset.get(i).isCheck()) {
                    tempList.add(filterDataset.get(i));
                    filterDataset.remove(i);
                }
            }
            tempList = getSortedList(tempList);
            // Example: sorted [Agra✓, Delhi, Pune✓] yields tempList [Pune, Agra], sorted to [Agra,
            // Pune], then Delhi appended, giving [Agra, Pune, Delhi].
            tempList.addAll(filterDataset);
            // Clearing and refilling keeps filterDataset as the same list object instead of
            // assigning tempList to it.
            filterDataset.clear();
            filterDataset.addAll(tempList);
            if (filterAdapter == null) {
                // The adapter is built once; its fourth argument is true for every type except
                // "-1", the list read from the local city table.
                filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterDataset, Utils.isEmptyString(type) || !type.equalsIgnoreCase("-1"), false);
                recyclerView.setAdapter(filterAdapter);
                recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
                recyclerView.setIndexBarHighLightTextVisibility(true);
                recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
                recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

                // Only the first bind hides the index bar for short lists; lists of 40 or more
                // keep the view's current setting.
                if (filterDataset.size() < 40)
                    recyclerView.setIndexBarVisibility(false);

                recyclerView.addOnItemTouchListener(
                        new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // position indexes the adapter's current rows, which during a
                                // search are the filtered list; single-selection mode clears every
                                // master row before checking the tapped one.
                                if (filterAdapter.hasMultiSelection) {
                                    filterAdapter.setCheckItem(position);
                                } else {
                                    unCheckAll();
                                    filterAdapter.setSingleCheckItem(position);
                                }
                            }
                        });
                // The search bar is shown only once an adapter exists, and hidden again below
                // whenever the list is empty.
                rtlSearch.setVisibility(View.VISIBLE);
            } else {
                // Later calls replace the adapter's rows with the reordered master list instead of
                // creating a new adapter.
                filterAdapter.getData().clear();
                filterAdapter.addData(filterDataset);
            }
        }
        // Runs even when the activity is gone; an empty result shows strError and hides the index
        // bar and search bar.
        if (filterDataset.size() == 0) {
            recyclerView.setIndexBarVisibility(false);
            txt_error.setText(strError);
            txt_error.setVisibility(View.VISIBLE);
            rtlSearch.setVisibility(View.GONE);
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * Clears checks on the master list only; the caller refreshes the row display through the
     * adapter.
     */
    public final void unCheckAll() {
        for (int i = 0; i < filterDataset.size(); i++) {
            filterDataset.get(i).setCheck(false);
        }
    }

    /**
     * Sorts the given list in place by name, ignoring case, and returns that same list object.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> nameList) {
        Collections.sort(nameList,
                new Comparator<FilterModel>() {
                    @Override
                    public int compare(FilterModel o1,
                                       FilterModel o2) {
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    }
                });
        return nameList;
    }

    @Override
    public void onStop() {
        // Requests are cancelled by tag; the tournament, other-provider and live-stream loaders
        // reuse "get_ground_cities" and the coaching loader reuses "get_services_cities", so these
        // four tags cover every loader in this class.
        ApiCallManager.cancelCall("get_teams");
        ApiCallManager.cancelCall("get_ground_cities");
        ApiCallManager.cancelCall("get_services_cities");
        ApiCallManager.cancelCall("get_shop_cities");
        super.onStop();
    }

    /**
     * Synchronous source for type "-1": reads cities from the local database, marks pre-selected
     * ids and binds in one pass with no paging.
     */
    public final void getEcosystemCities() {
        ArrayList<City> cities = NorviRex.getApp().getDatabase().getCities();

        // With no stored cities nothing further happens here: no adapter is set and no empty-state
        // message is shown.
        if (cities.size() > 0) {

            for (int i = 0; i < cities.size(); i++) {
                FilterModel filterModel = new FilterModel();
                filterModel.setId("" + cities.get(i).getPkCityId());
                filterModel.setName(cities.get(i).getCityName());
                filterModel.setCheck(false);

                /**
                 * check if any city pre-selected
                 */
                for (int j = 0; j < selectedFilterIds.size(); j++) {
                    // The string id is parsed back to int and compared to each pre-selected
                    // Integer by unboxing; id "10" against [3, 10] checks the row on the second
                    // entry.
                    if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                        filterModel.setCheck(true);
                        break;
                    }
                }
                filterDataset.add(filterModel);
            }

            setFilterAdapterData();

        }
    }

    /**
     * Fetches one page of the player's teams; next and datetime are null for the first page and
     * then come from the previous response's page info.
     */
    public final void getMyTeams(final Long next, final Long datetime) {
        progressBar.setVisibility(View.VISIBLE);
        // strError is set before the request so both the error path and an empty final page show
        // the team message.
        strError = "No teams found";

        ApiCallManager.enqueue("get_teams",
                NorviRex.apiClient.getPlayerTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerId + "", next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        txt_error.setVisibility(View.GONE);

                        // On a failed request, rows gathered from earlier pages are still shown;
                        // only a completely empty list falls back to the message.
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);

                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            // The Gson array from the response is re-parsed as an org.json array
                            // through its string form so Team can read each object.
                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    Team team = new Team(jArrayData.getJSONObject(i));
                                    FilterModel filterModel = new FilterModel();
                                    filterModel.setId("" + team.getPk_teamID());
                                    filterModel.setName(team.getName());
                                    filterModel.setCheck(false);
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Recurses with the next cursor while more pages exist; filterDataset is
                        // not reset between pages, so results accumulate and the adapter is bound
                        // once after the last page.
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            getMyTeams(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();

                        }

                    }
                });
    }

    /**
     * Paged ground-city request; the shared source for any filter that is not teams and for
     * location without a type.
     */
    public final void getGroundCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities",
                NorviRex.apiClient.getGroundCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // optInt yields 0 and optString an empty string when the key
                                    // is missing, so such an entry becomes id "0" with an empty
                                    // name instead of throwing.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each page repeats the request with the server-supplied next page and
                        // datetime until hasNextPage is false.
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            getGroundCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Same paging and row building as getGroundCities, but against the tournament-organizer city
     * request, and enqueued under the "get_ground_cities" tag.
     */
    public final void getTournamentCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities",
                NorviRex.apiClient.getTournamentOrganizerCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // Ids are stored as strings of the int value, which the
                                    // pre-selection loop and getCheckedList read back.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            // Recursive call for the next page; the progress bar set visible at
                            // the top of each call stays shown until the final page is bound.
                            getTournamentCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Same paging flow for type "8", passing typeText with every page request so the server can
     * narrow the providers.
     */
    public final void getOtherServiceProviderCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities",
                NorviRex.apiClient.getOtherServiceProviderCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), typeText, next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // Entries follow the same id/text shape as the other city
                                    // requests, so missing keys give id "0" and an empty name.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            // typeText is read from the field on every page, so all pages use the
                            // value set in onCreateView.
                            getOtherServiceProviderCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Same paging flow for type "7", against the live-stream provider city request, enqueued under
     * the "get_ground_cities" tag.
     */
    public final void getLiveStreamProviderCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities",
                NorviRex.apiClient.getLiveStreamProviderCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // Rows from every page append to the same filterDataset until
                                    // the last page triggers setFilterAdapterData.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            // Recursive call for the next page with the cursor from this response.
                            getLiveStreamProviderCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Same paging flow for type "5", under its own "get_shop_cities" tag.
     */
    public final void getShopCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_shop_cities",
                NorviRex.apiClient.getShopCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // Missing id or text keys fall back to 0 and an empty string.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            // Recursive call for the next page with the cursor from this response.
                            getShopCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Fallback city request for any type code not handled above; the raw type string is passed
     * with every page request.
     */
    public final void getServicesCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_services_cities",
                NorviRex.apiClient.getServicesCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), type, next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            // Unlike the other loaders, this error path does not change the index
                            // bar before showing the message.
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // Missing id or text keys fall back to 0 and an empty string.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            // Recursive call for the next page with the cursor from this response.
                            getServicesCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Same paging flow for type "0", enqueued under the "get_services_cities" tag.
     */
    public final void getCoachingCenterCities(final Long next, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_services_cities",
                NorviRex.apiClient.getCoachingCenterCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), next, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // Responses that arrive after the fragment is no longer added are dropped
                        // before any view is touched.
                        if (!isAdded())
                            return;
                        txt_error.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            progressBar.setVisibility(View.GONE);
                            if (filterDataset.size() > 0)
                                setFilterAdapterData();
                            else {
                                recyclerView.setIndexBarVisibility(false);
                                txt_error.setText(strError);
                                txt_error.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        JsonArray jsonResult = (JsonArray) baseResponse.getData();
                        Logger.d("JSON " + jsonResult);
                        try {

                            JSONArray jArrayData = new JSONArray(jsonResult.toString());
                            if (jArrayData.length() > 0) {
                                for (int i = 0; i < jArrayData.length(); i++) {
                                    //city_list{"id":10,"text":"ahmedabad"}... expecting key {"id":10,"text":"ahmedabad"} return from getCitytList APi
                                    JSONObject cityJsonObject = jArrayData.getJSONObject(i);
                                    FilterModel filterModel = new FilterModel();
                                    // Missing id or text keys fall back to 0 and an empty string.
                                    filterModel.setId("" + cityJsonObject.optInt("id"));
                                    filterModel.setName(cityJsonObject.optString("text"));
                                    filterModel.setCheck(false);

                                    /**
                                     * check if any city pre-selected
                                     */
                                    for (int j = 0; j < selectedFilterIds.size(); j++) {
                                        if (Integer.parseInt(filterModel.getId()) == selectedFilterIds.get(j)) {
                                            filterModel.setCheck(true);
                                            break;
                                        }
                                    }
                                    filterDataset.add(filterModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            // Recursive call for the next page with the cursor from this response.
                            getCoachingCenterCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            setFilterAdapterData();
                        }

                    }
                });
    }

    /**
     * Returns the checked ids and then triggers the host's reset callback; returns an empty string
     * without calling the host when no adapter was ever created.
     */
    public String getTeamData() {
        if (filterAdapter != null && filterDataset != null) {
            String teamID = getCheckedList();
            resetAll();
            return teamID;
        } else
            return "";
    }

    /**
     * Joins the ids of checked rows in list order; checked 3 and 10 build "3,10," and the trailing
     * comma is cut to give "3,10".
     */
    public String getCheckedList() {
        StringBuilder strTeamId = new StringBuilder();
        for (int i = 0; i < filterDataset.size(); i++) {
            if (filterDataset.get(i).isCheck()) {
                strTeamId.append(filterDataset.get(i).getId() + "");
                strTeamId.append(",");
            }
        }
        // With nothing checked the builder is empty, so this returns before the trailing-comma
        // removal would index past the start.
        if (strTeamId.toString().trim().length() == 0)
            return "";
        strTeamId.replace(strTeamId.length() - 1, strTeamId.length(), "");
        return strTeamId.toString();
    }

    /**
     * Clears every check and redraws, but only for a multi-selection adapter; single-selection
     * lists and an unbound fragment are left unchanged.
     */
    public void deselectAll() {
        if (filterAdapter != null && filterAdapter.hasMultiSelection) {
            for (int i = 0; i < filterDataset.size(); i++) {
                filterDataset.get(i).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delegates to the host callback, so it requires onAttach to have found an ApplyFilter host.
     */
    public void resetAll() {
        applyFilter.onResetClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolCross:
                // Emptying the field fires afterTextChanged, which restores the full list and
                // switches the clear icon to disabled.
                edtSearch.setText("");
                break;
        }
    }
}
