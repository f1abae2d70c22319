/*
 * Shows a tournament's sponsors, grouped under section headers in a two-column grid, and lets
 * organizers add, delete and pay to publish them. The host calls setData, which stores the
 * category and organizer flag and fetches the list; setTournamentSponsorsData turns the JSON into
 * header and sponsor rows, rebuilds SponsorAdapter and decides whether the publish button shows.
 * Publishing runs getUnPublishedSponsors, then a pricing request, then buySponsor, which opens a
 * payment screen. Successful add and payment results come back through the two result launchers
 * and refetch the list. onStop cancels in-flight list and viewer requests, and onStart repeats a
 * list load that was cut off.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorSection;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.norvirex.squarecamera.util.StringUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SponsorsFragment extends Fragment {

    public final int RQ_ADD_SPONSOR = 6;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.rvSponsor)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAddSponsor)
    Button btnAddSponsor;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    /**
     * Replaced with a new adapter each time a load returns at least one row;
     * getUnPublishedSponsors reads its data, so it has to be set before Publish is used.
     */
    public SponsorAdapter sponsorAdapter;
    public MediaAdapter adapter;
    /**
     * Read in onCreateView from the host activity's intent extra "tournamentId", defaulting to 0;
     * the viewer-count request is only made when it is above 0.
     */
    public int tournamentId;
    /**
     * Stored by setData so that reloads after add, payment and delete pass the same value again.
     */
    public String category = "";
    /**
     * Recomputed on every Publish click; its size is the count sent to the pricing request, and
     * its joined IDs become the payment's target IDs.
     */
    public ArrayList<Integer> upPublishedSponsor = new ArrayList<>();

    public ArrayList<Media> itemArrayList = new ArrayList<>();
    public boolean isOrganizer = false;
    /**
     * True from the moment a list request is enqueued until its callback runs; onStop copies it
     * into reloadSponsorsOnStart because the request is cancelled there.
     */
    private boolean sponsorListLoading = false;
    private boolean reloadSponsorsOnStart = false;
    /**
     * Flat adapter data mixing header rows and sponsor rows, so click positions index straight
     * into it.
     */
    public ArrayList<SponsorSection> sponsors = new ArrayList<>();
    /**
     * Sponsor models only, in response order without headers; this is the list handed to the
     * detail dialog, so its indexes differ from those in sponsors.
     */
    public ArrayList<SponsorModel> arraySponsorList = new ArrayList<>();


    public SponsorsFragment() {
        // Required empty public constructor
    }

    /**
     * Registered in a field initializer because AndroidX only allows result launchers to be
     * registered before the fragment is started. A RESULT_OK from the add screen refetches the
     * list.
     */
    public ActivityResultLauncher<Intent> addSponsorResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getTournamentSponsorsList(category);
                    }
                }
            });

    /**
     * A RESULT_OK from the payment screen refetches the list, which refreshes publish states and
     * the publish button.
     */
    public ActivityResultLauncher<Intent> payForSponsorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getTournamentSponsorsList(category);
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_sponsor, container, false);
        ButterKnife.bind(this, view);

        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        // Nested scrolling is turned off so the grid does not scroll separately inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One touch listener handles both plain row taps and taps on child views; in both cases
        // the position indexes sponsors.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SponsorSection sponsorSection = sponsors.get(position);
                SponsorModel sponsor = sponsorSection.t;
                // A sponsor with a category name or a description opens the detail dialog;
                // otherwise, if it has a logo, the logo opens full screen; rows with neither, and
                // rows with no model, do nothing.
                if (sponsor != null && (!Utils.isEmptyString(sponsor.getSponsorCategoryName()) || !Utils.isEmptyString(sponsor.getDescription()))) {
                    FragmentManager ft = getActivity().getSupportFragmentManager();
                    // Create and show the dialog.
                    SponsorDialogFragment sponsorDialogFragment = SponsorDialogFragment.newInstance();
                    sponsorDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("sponsor_list", arraySponsorList);
                    // The dialog receives arraySponsorList, so the index is looked up there. For
                    // rows [header A, s1, s2, header B, s3], tapping position 4 (s3) passes index
                    // 2.
                    bundle.putInt("position", arraySponsorList.indexOf(sponsor));
                    bundle.putInt("tournament_id", tournamentId);
                    bundle.putInt("extra_match_city_id", 0);
                    bundle.putBoolean("is_extra_premium", true);
                    sponsorDialogFragment.setArguments(bundle);
                    // Show fragment
                    sponsorDialogFragment.show(ft, "fragment_alert");
                } else if (sponsor != null && !Utils.isEmptyString(sponsor.getLogo())) {
                    Utils.showFullImage(getActivity(), sponsor.getLogo());
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the delete icon is handled; the confirmation dialog is shown before any
                // request is made.
                if (view.getId() == R.id.ivDelete) {
                    SponsorSection sponsorSection = sponsors.get(position);
                    SponsorModel sponsor = sponsorSection.t;
                    if (sponsor != null) {
                        deleteSponsorConfirmation(position, sponsor.getSponsorId());
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnAddSponsor)
    public void onAddSponsorClick(View v) {
        // Launched through addSponsorResultLauncher so that a successful add reloads the list.
        Intent intent = new Intent(getActivity(), AddTournamentSponsorActivityKt.class);
        intent.putExtra("tournament_id", tournamentId);
        addSponsorResultLauncher.launch(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
        // Any analytics failure is caught and printed so that it cannot stop the navigation above.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("add_sponsor_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnPublish)
    public void onPublishSponsorClick(View v) {
        upPublishedSponsor = getUnPublishedSponsors();
        Logger.d("Unpublished " + StringUtils.join(upPublishedSponsor.toArray(), ","));
        // At most 10 sponsors can be published at once. With 11 unpublished, only the error bar
        // shows and no pricing request is sent.
        if (upPublishedSponsor.size() <= 10) {
            getTournamentSponsorPricingData();
        } else {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.max_sponsor_allowed_at_a_times));
        }
    }

    /**
     * Walks the current adapter rows in display order, skips rows with no model, and collects the
     * IDs whose isPublished is 0.
     */
    public final ArrayList<Integer> getUnPublishedSponsors() {
        ArrayList<Integer> sponsorIds = new ArrayList<>();
        for (int i = 0; i < sponsorAdapter.getData().size(); i++) {
            SponsorSection sponsorSection = sponsorAdapter.getData().get(i);
            SponsorModel sponsorModel = sponsorSection.t;
            if (sponsorModel != null) {
                if (sponsorModel.getIsPublished() == 0) {
                    sponsorIds.add(sponsorModel.getSponsorId());
                }
            }
        }
        return sponsorIds;
    }

    public final void getTournamentSponsorPricingData() {
        // The price is requested for the number of sponsors being published.
        Call<JsonObject> call = NorviRex.apiClient.getTournamentSponsorPricingData(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), upPublishedSponsor.size());
        // The progress dialog is hidden first in the callback, so it closes on both the error path
        // and the success path.
        Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getTournamentSponsorPricingData", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // On error the failure is only logged and no payment screen opens.
                if (err != null) {
                    Logger.d("getTournamentSponsorPricingData err " + err);
                    return;
                }

                try {
                    JSONObject responseObj = baseResponse.getJsonObject();
                    Logger.d("getTournamentSponsorPricingData" + responseObj.toString());
                    buySponsor(responseObj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Maps the pricing response into payment details. With org.json, optString gives "" and optInt
     * gives 0 for missing keys, so absent fields become empty values rather than errors. The same
     * "price" field fills both the price and the actual price.
     */
    public final void buySponsor(JSONObject jsonObject) {

        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("ch_super_sponsor_publish_button_click", "price", jsonObject.optString("plan_price"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        PaymentRequestDetails paymentRequestDetails = new PaymentRequestDetails();
        paymentRequestDetails.setTitle(getString(R.string.title_purchase_sponsor_payment));
        paymentRequestDetails.setPlanNote(jsonObject.optString("plan_note"));
        paymentRequestDetails.setPaymentFor("SUPER_SPONSOR");
        paymentRequestDetails.setPlanTitle(jsonObject.optString("plan_header"));
        paymentRequestDetails.setPlanId(jsonObject.optInt("plan_id"));
        paymentRequestDetails.setPrice(jsonObject.optString("price"));
        paymentRequestDetails.setActualPrice(jsonObject.optString("price"));
        paymentRequestDetails.setProductId(jsonObject.optString("product_id"));
        paymentRequestDetails.setProductDescription(jsonObject.optString("product_description"));
        paymentRequestDetails.setCurrency(jsonObject.optString("currency"));
        // The IDs are sent as one comma-joined string; for example, [12, 15] becomes "12,15".
        paymentRequestDetails.setPaymentForIds(StringUtils.join(upPublishedSponsor.toArray(), ","));
        paymentRequestDetails.setMarketPlaceOrJobOrTournamentId(tournamentId);
        paymentRequestDetails.setTagForEvent("SUPER_SPONSOR");
        paymentRequestDetails.setPaymentSuccessFullEventName("ch_super_sponsor_purchase_successful");
        paymentRequestDetails.setPaymentCancelEventName("ch_super_sponsor_cancel_payment");
        paymentRequestDetails.setPaymentGatewaySelectionEventName("ch_super_sponsor_payment_gateway");

        Intent makePaymentIntent;
        // A stored preference value of 1 selects the alternate payment screen; any other value
        // opens the Google Play billing screen.
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_pref_alternate_billing_enabled") == 1) {
            makePaymentIntent = new Intent(getActivity(), MakePaymentAlternatePaymentActivityKt.class);
        } else
            makePaymentIntent = new Intent(getActivity(), MakePaymentGooglePlayActivityKt.class);


        makePaymentIntent.putExtra("extra_payment_details", paymentRequestDetails);
        // Launched through payForSponsorResultLauncher so that a successful payment reloads the
        // list.
        payForSponsorResultLauncher.launch(makePaymentIntent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    /**
     * This is the host's entry point. It touches progressBar, so it must be called after
     * onCreateView has bound the views. The fields are set before the fetch because the response
     * callbacks read isOrganizer.
     */
    public void setData(String category, boolean isOrganizer) {
        this.category = category;
        this.isOrganizer = isOrganizer;
        progressBar.setVisibility(View.VISIBLE);
        getTournamentSponsorsList(category);
    }

    /**
     * When status is true, the blank state is shown and its action is wired to the same handler as
     * the add button; when false, the blank state is hidden.
     */
    public final void emptyViewVisibility(boolean status) {
        if (!status) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            boolean isAuthorized = isOrganizer;

            tvTitle.setText(R.string.sponsors_blank_stat_general);
            btnAction.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.sponsor_blankstate);

            btnAction.setText(R.string.add_sponsor);
            tvDetail.setVisibility(View.GONE);

            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddSponsorClick(v);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before the fetch so that a single interrupted load is repeated only
        // once.
        if (reloadSponsorsOnStart) {
            reloadSponsorsOnStart = false;
            getTournamentSponsorsList(category);
        }
    }

    @Override
    public void onStop() {
        // The loading state is saved before the cancel calls, so a list request that the cancel
        // cuts off is issued again on the next onStart.
        reloadSponsorsOnStart = sponsorListLoading;
        ApiCallManager.cancelCall("get-tournament-sponsor-detail");
        ApiCallManager.cancelCall("get-tournament-sponsor-viewer");
        super.onStop();
    }

    /**
     * The request is keyed only by tournamentId. The spinner stays visible until the callback
     * runs.
     */
    public void getTournamentSponsorsList(String status) {
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> call = NorviRex.apiClient.getTournamentSponsorsDataByTournamentId(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId);
        sponsorListLoading = true;
        ApiCallManager.enqueue("get-tournament-sponsor-detail", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The loading flag is cleared on every response, including errors, so onStop will
                // not schedule a reload for a request that already finished.
                sponsorListLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the blank state replaces the grid.
                if (err != null) {
                    Logger.d("getSponsorsList err " + err);
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                try {
                    JSONArray jsonArray = baseResponse.getJsonArray();
                    Logger.d("getSponsorsList Data " + jsonArray);
                    // A non-null array is parsed into sections and replaces the sponsor adapter.
                    if (jsonArray != null) {
                        Logger.d(jsonArray.toString());
                        setTournamentSponsorsData(jsonArray, tournamentId);
                    } else {
                        ArrayList<Media> mediaList = new ArrayList<>();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            JSONArray value = jsonArray.optJSONObject(i).getJSONArray("values");
                            for (int k = 0; k < value.length(); k++) {
                                mediaList.add(new Media(value.optJSONObject(k).optInt("tournament_sponsor_id"), value.optJSONObject(k).optString("type"), value.optJSONObject(k).optString("logo"), "", "", value.optJSONObject(k).optString("orientation")));
                            }
                        }

                        // The media grid and its adapter are built only once, while no
                        // MediaAdapter exists yet.
                        if (adapter == null) {
                            itemArrayList.addAll(mediaList);
                            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                            recyclerView.setLayoutManager(layoutManager);

                            adapter = new MediaAdapter(R.layout.raw_sponsor, itemArrayList);
                            adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            recyclerView.setAdapter(adapter);

                            // The premium footer is added only when the host is
                            // TournamentMatchesActivity and its type is 1 or 2; tapping it opens
                            // the premium feature screen for SUPER_SPONSOR.
                            if (getActivity() != null && (getActivity() instanceof TournamentMatchesActivity) && (((TournamentMatchesActivity) getActivity()).type == 1 || ((TournamentMatchesActivity) getActivity()).type == 2)) {
                                adapter.addFooterView(getFooterView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(v.getContext(), PremiumFeatureActivity.class);
                                        intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                                        startActivity(intent);
                                    }
                                }));
                            }

                            emptyViewVisibility(itemArrayList.size() == 0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final View getFooterView(View.OnClickListener listener) {
        // The recycler's parent is passed as the inflate parent so that layout params resolve, and
        // false keeps the footer unattached until the adapter adds it.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.raw_thank_full, (ViewGroup) recyclerView.getParent(), false);
        footerView.setOnClickListener(listener);

        View btnKnowMore = footerView.findViewById(R.id.btnKnowMore);
        // The whole footer and its button share one listener, so a tap on either opens the same
        // screen.
        btnKnowMore.setOnClickListener(listener);

        return footerView;
    }

    /**
     * Rebuilds both lists from scratch. Each category object adds a header row when its "key" is
     * non-empty, followed by one row per entry in "values". For example, [{key:"Gold",
     * values:[a,b]}] gives rows [Gold, a, b] and arraySponsorList [a, b].
     */
    public final void setTournamentSponsorsData(JSONArray jsonArray, int tournamentId) {
        sponsors.clear();
        arraySponsorList.clear();
        boolean isUnPublishedSponsor = false;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category = jsonArray.getJSONObject(i);
                // With org.json, optString returns "" rather than null for a missing key, so this
                // check effectively tests for a non-empty key.
                if (category.optString("key") != null && category.optString("key").length() > 0) {
                    SponsorSection sponsorSection = new SponsorSection(true, category.optString("key"));

                    sponsors.add(sponsorSection);
                }

                // A missing "values" array throws here. The outer catch then keeps the rows parsed
                // so far and continues to the UI updates below.
                JSONArray values = category.getJSONArray("values");
                for (int j = 0; j < values.length(); j++) {
                    SponsorModel sponsorModel = new SponsorModel(values.getJSONObject(j));
                    SponsorSection sponsorSection = new SponsorSection(sponsorModel);
                    sponsors.add(sponsorSection);
                    arraySponsorList.add(sponsorModel);

                    // Once any unpublished sponsor has been seen, the flag stays true for the rest
                    // of the loop.
                    if (!isUnPublishedSponsor) {
                        if (sponsorModel.getIsPublished() == 0)
                            isUnPublishedSponsor = true;
                        else isUnPublishedSponsor = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Publish appears only for organizers when at least one sponsor is unpublished, and the
        // add button is then restyled as the secondary action.
        if (isOrganizer && isUnPublishedSponsor) {
            btnPublish.setVisibility(View.VISIBLE);
            btnAddSponsor.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
            btnAddSponsor.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray));
        } else {
            btnPublish.setVisibility(View.GONE);
            btnAddSponsor.setBackgroundResource(R.drawable.ripple_btn_save);
            btnAddSponsor.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }

        if (sponsors.size() > 0) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter uses separate layouts for sponsor rows and header rows, and it is told
            // whether the user is an organizer.
            sponsorAdapter = new SponsorAdapter(R.layout.raw_sponsor_pro_content, R.layout.raw_sponsor_pro_header, sponsors);
            sponsorAdapter.isOrganizer = isOrganizer;

            recyclerView.setAdapter(sponsorAdapter);
            sponsorAdapter.setEnableLoadMore(true);

        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // The blank state shows when no rows were built, which includes a parse failure before the
        // first category.
        emptyViewVisibility(sponsors.size() == 0);

        // The impression count is requested only for non-organizers and only with a positive
        // tournament ID.
        if (!isOrganizer && tournamentId > 0) {
            getTournamentSponsorViewerCount(tournamentId);
        }
    }

    /**
     * Only a click on the dialog view whose id is btnAction runs the delete; any other click in
     * the dialog is ignored.
     */
    public void deleteSponsorConfirmation(final int position, int tournamentSponsorId) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    deleteTournamentSponsor(position, tournamentSponsorId);
                }
            }
        };

        Utils.showAlertNew(getActivity(), getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_sponsor), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), onClickListener, false);
    }

    public final void deleteTournamentSponsor(int position, int tournamentSponsorId) {
        // While the delete request runs, a progress dialog is shown, and it is hidden at the start
        // of the callback.
        Call<JsonObject> call = NorviRex.apiClient.deleteTournamentSponsor(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentSponsorId);
        Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("deleteTournamentSponsor", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    // On error the server's message is shown in the bottom error bar and the list
                    // is left as it is.
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                }

                try {
                    JSONObject responseObj = baseResponse.getJsonObject();
                    Logger.d("deleteTournamentSponsor" + responseObj);

                    // On success the whole list is refetched, which also recalculates the publish
                    // button state and the empty view.
                    getTournamentSponsorsList(category);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public final void getTournamentSponsorViewerCount(int tournamentId) {
        progressBar.setVisibility(View.VISIBLE);
        // Sends "impression" with 0 for this tournament. Its tag matches one that onStop cancels.
        Call<JsonObject> call = NorviRex.apiClient.getTournamentSponsorViewerCount(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, "impression", 0);
        ApiCallManager.enqueue("get-tournament-sponsor-viewer", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The spinner is hidden on every response, including errors.
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.d("getSponsorsList err " + err);
                    return;
                }

                try {
                    JSONObject responseObj = baseResponse.getJsonObject();
                    Logger.d("getTournamentSponsorViewerCount " + responseObj);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
