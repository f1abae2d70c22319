/*
 * Shows a dialog where a guest picks a country from a spinner and a city from an autocomplete
 * field, then stores both ids in preferences and resumes the host screen. Country names come from
 * the local database. Choosing a different country resets the city, then either rebuilds the city
 * adapter from stored rows or first downloads that country's cities page by page and inserts them
 * before rebuilding. The city id is set by tapping a suggestion or, on Done, by matching the typed
 * text against the country's cities.
 */
package com.norvirex.norvirex.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CitySelectionFragment extends DialogFragment {


    @BindView(R.id.spCountryPicker)
    AppCompatSpinner spCountryPicker;

    @BindView(R.id.atCityTown)
    AutoCompleteTextView atCityTown;


    public String[] country;

    /**
     * 0 means no city has been resolved yet; every country change resets it, and Done refuses to
     * continue while it stays 0.
     */
    public int cityId = 0;

    /**
     * Starts at 0, so the first spinner selection of a country with a nonzero id counts as a
     * change and loads cities.
     */
    public int countryId;

    public ArrayList<Country> countries;

    /**
     * Non-null while a loading dialog is shown; syncCitiesData checks it so paginated calls reuse
     * one dialog instead of stacking new ones.
     */
    public ProgressDialog progressDialog = null;






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view =inflater.inflate(R.layout.raw_dialog_city_selection, container);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countries = NorviRex.getApp().database.getCountries();

        // Names are filled in list order, so a spinner position indexes both this array and
        // countries.
        country = new String[countries.size()];
        int i=0;
        for (Country countryModel:countries) {
            country[i++]=countryModel.getCountryName();
        }

        if(countries.size()>0) {

            if(getActivity()!=null) {

                ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.raw_autocomplete_city_item, country);

                //Setting the ArrayAdapter data on the Spinner
                spCountryPicker.setAdapter(aa);
                spCountryPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {

                        // Reselecting the current country returns early, keeping the chosen city
                        // and its adapter.
                        if(countryId==countries.get(position).getPk_CountryId()) {
                            return;
                        }

                        countryId = countries.get(position).getPk_CountryId();
                        cityId = 0;

                        Cursor cityCursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
                        // The cursor is only used to test whether any city rows exist locally,
                        // then closed at once.
                        boolean hasCities = cityCursor!=null && cityCursor.getCount()>0;
                        if(cityCursor!=null) {
                            cityCursor.close();
                        }

                        // When no rows exist, the first page is requested with a null page and
                        // datetime; syncCitiesData follows any further pages and rebuilds the
                        // adapter itself.
                        if(hasCities) {
                            setAdapterForCityTown(atCityTown);
                        } else {
                            // sync city data from server
                            syncCitiesData(Utils.udid(getActivity()), null, null);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

                // Uses whatever countryId holds at this point, which is 0 until the spinner
                // listener has set one.
                setAdapterForCityTown(atCityTown);
            }
        }
    }


    /**
     * Rebuilds the city suggestions for countryId: clears the typed text, backs the field with a
     * cursor over all of that country's cities, and re-queries by keyword as the user types.
     */
    public final void setAdapterForCityTown(AutoCompleteTextView atCityTown) {

        if(getActivity()!=null) {

            atCityTown.setText("");
            atCityTown.setThreshold(1);
            Cursor cur = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);

            // Build adapter with valid cities
            String[] from = new String[]{"cityName"};
            int[] to = new int[]{android.R.id.text1};
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                    getActivity(), android.R.layout.simple_list_item_1, cur, from, to);


            // Set the CursorToStringConverter, to provide the labels for the choices to be displayed in the AutoCompleteTextView.
            adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
                @Override
                public CharSequence convertToString(Cursor cursor) {
                    // Returns the city name, so a chosen suggestion writes that name into the
                    // field.
                    return cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME));
                }
            });

            // Set the FilterQueryProvider, to run queries for choices that match the specified text.
            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    Logger.d("Query has ----" + constraint);
                    // Each filter pass queries the database with the typed text, limited to the
                    // current country.
                    return NorviRex.getApp().database.getCitiesCursorByKeyword(constraint.toString(), countryId);
                }
            });

            // changeCursor(null) closes the previous adapter's cursor before it is replaced, so
            // repeated rebuilds do not leave cursors open.
            if (atCityTown.getAdapter() instanceof SimpleCursorAdapter) {
                ((SimpleCursorAdapter) atCityTown.getAdapter()).changeCursor(null);
            }
            atCityTown.setAdapter(adapter);
            atCityTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    Utils.hideSoftKeyboard(getActivity());
                    // getItem already positions the cursor on the clicked row
                    Cursor c = ((Cursor) adapter.getItem(arg2));
                    if (c != null){
                        // Reads the row's _id; this is the only place cityId is set from a tapped
                        // suggestion rather than from a name lookup.
                        cityId = c.getInt(c.getColumnIndex("_id"));
                    }
                }
            });
        }
    }

    @OnClick(R.id.btnDone)
    public void btnAllBadges(View view) {

        if (Utils.isEmptyString(atCityTown.getText().toString())) {

            Utils.showToast(getActivity(), getString(R.string.error_Please_enter_city_town), 1, true);
            return;
        }

        if (cityId == 0) {

            // Typed text that was never picked from the list is resolved by name; for example "
            // lyon " matches a stored "Lyon" because the search trims the input and ignores case.
            cityId = findCityIdInCountry(atCityTown.getText().toString());

            if (cityId == 0) {
                Utils.showToast(getActivity(), getString(R.string.error_Please_enter_valid_city_town), 1, true);
                return;
            }
        }

        saveCityAndResume();
    }

    /**
     * Scans the country's cities in cursor order and stops at the first name equal to the trimmed
     * input, ignoring case. It returns 0 for no match or a null cursor, so 0 also means not found.
     */
    private int findCityIdInCountry(String name) {
        int id = 0;
        Cursor c = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
        if (c != null) {
            while (id == 0 && c.moveToNext()) {
                if (name.trim().equalsIgnoreCase(c.getString(c.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME)))) {
                    id = c.getInt(c.getColumnIndexOrThrow("_id"));
                }
            }
            c.close();
        }
        return id;
    }

    public final void saveCityAndResume() {

        // Analytics logging and keyboard hiding are wrapped so that any exception there is printed
        // and the city is still saved.
        try {

            FirebaseHelper.getInstance(getActivity()).logEvent("guest_login");
            Utils.hideKeyboard(getActivity(), atCityTown);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseHelper.getInstance(getActivity()).setUserProperty("City", atCityTown.getText().toString());

        // Both ids are written under fixed preference keys before the host is resumed.
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("pref_city_id", cityId);
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("pref_country_id", countryId);

        // Sign-up and verification hosts resume as guest through their own method; any other host
        // starts AssociationMainActivity and finishes itself.
        if(getActivity() instanceof SignUpActivity) {

            ((SignUpActivity)getActivity()).resumeAppAsGuest();

        } else if(getActivity() instanceof VerificationActivity) {

            ((VerificationActivity)getActivity()).resumeAppAsGuest();

        } else {

            Utils.hideSoftKeyboard(getActivity());
            startActivity(new Intent(getActivity(),AssociationMainActivity.class));
            getActivity().finish();
        }
        getDialog().dismiss();
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        getDialog().dismiss();
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its
        // state does not throw. Any exception from the transaction is printed and the dialog is
        // not shown.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sync city data from server and store to data base.
     * @param udid Unique Device ID
     */
    public final void syncCitiesData(String udid, Long page, Long datetime) {

        //if progress is not active then show...
        if (progressDialog == null && getActivity()!=null&&!getActivity().isFinishing()) {

            try {
                // A failure to show the dialog is ignored and leaves progressDialog null.
                progressDialog = Utils.showProgress(getActivity(), getString(R.string.loadin_country_data), false);
            } catch (Exception e) {
            }
        }

        // Requests one page of cities for countryId; the callback may call this method again for
        // the next page.
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.getCities(udid, countryId, page, datetime, 1000), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On an API error the progress dialog is closed and nothing is inserted or
                // rebuilt, so the field keeps its previous adapter.
                if (errorResponse != null) {
                    Utils.hideProgress(CitySelectionFragment.this.progressDialog);
                    CitySelectionFragment.this.progressDialog = null;
                    Logger.d(errorResponse.getMessage());
                    return;
                }
                Logger.d("Cities", new Object[]{"response: " + baseResponse});

                try {

                    JSONArray citiesArray = baseResponse.getJsonArray();
                    if (citiesArray != null && citiesArray.length() > 0) {


                        // One ContentValues per JSON element, all inserted into the city table in
                        // a single call.
                        ContentValues[] contentValues = new ContentValues[citiesArray.length()];

                        for (int i = 0; i < citiesArray.length(); i++) {

                            City city = new City(citiesArray.getJSONObject(i));
                            contentValues[i] = city.getContentValue();

                        }

                        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, contentValues);

                    }

                } catch (JSONException e) {
                    // A parse error skips the insert for this page but still falls through to the
                    // paging check below.
                    e.printStackTrace();
                }

                /**
                 * Check here if response has next page
                 */
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                     // The progress dialog stays open across pages; it is closed and the adapter
                     // rebuilt only after the last page.
                     syncCitiesData(udid, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {

                    Utils.hideProgress(progressDialog);
                    progressDialog = null;
                    setAdapterForCityTown(atCityTown);


                }
            }
        });
    }
}
