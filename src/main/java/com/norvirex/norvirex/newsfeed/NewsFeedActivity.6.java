package com.norvirex.norvirex.newsfeed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.model.InAppProduct;
import com.norvirex.norvirex.model.SideMenuModel;
import com.norvirex.norvirex.model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the news feed and home fragments and the side menu, and on resume replays Google Play
 * purchases that are stored locally but not yet acknowledged to the server.
 */
public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {

    public TextView tvVerifyEmail, tvNorviRexPro, tvProDuration;
    public String activeFragmentTabType = "";

    public ProgressBar progressBarProfile;
    public FrameLayout frmMain;
    public CircleImageView imgUser;
    public ImageView imgUserType, imgProIcon, imgBgGraphic;

    @BindView(R.id.tvPro)
    TextView tvPro;
    public NavigationView navigationView;
    public SideMenuModel sideMenuModel;
    public NewsFeedFragment newsFeedFragment;
    public HomeFragmentKt homeFragmentKt;

    public BillingClient billingClient;
    public List<Purchase> purchaseList = new ArrayList<>();
    public JSONArray purchaseRequestArray = new JSONArray();
    public String topBarText;
    public boolean isExpiredPro = false;

    /**
     * Styles the side menu for the user's plan. A null user or an isPro value other than 1 gets
     * the free styling.
     */
    public final void setProNonProSideView(User user) {
        // The bitwise OR keeps the view's existing paint flags and only adds the underline.
        tvVerifyEmail.setPaintFlags(tvVerifyEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (user != null && user.getIsPro() == 1) {
            // Plan types are compared without regard to case. "infinity", "yearly" and "monthly"
            // get their own tags, and any other pro plan gets the one-day tag.
            if (user.getProPlanType() != null && !Utils.isEmptyString(user.getProPlanType()) && user.getProPlanType().equalsIgnoreCase("infinity")) {
                imgUserType.setImageResource(R.drawable.ic_pro_infinity_tag);
                // The CLASSIC_NORVIREX theme uses fixed colours. Any other theme uses the
                // theme's colorPrimary and tints the pro icon white.
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
                    frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team));
                    imgBgGraphic.setVisibility(View.VISIBLE);
                    imgBgGraphic.setImageResource(R.drawable.infinity_bg_graphic);
                } else {
                    imgBgGraphic.setVisibility(View.GONE);
                    frmMain.setBackgroundColor(CommonUtilsKt.resolveColorAttr(NewsFeedActivity.this, R.attr.colorPrimary));
                    imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }

                // When sideMenuModel is set, getProConfig must not be null. Non-empty configured
                // text always wins over the built-in strings.
                if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                    tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
                } else {
                    tvNorviRexPro.setText(getString(R.string.pro_benifit));
                }


                tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvProDuration.setVisibility(View.GONE);

                progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this,
                        R.drawable.progress_gradient_infinity_pro));
                ivAppLogo.setImageResource(getInfinityProLogo());
            } else if (user.getProPlanType() != null && !Utils.isEmptyString(user.getProPlanType()) && user.getProPlanType().equalsIgnoreCase("yearly")) {
                imgUserType.setImageResource(R.drawable.ic_pro_annum_tag);
                imgBgGraphic.setVisibility(View.GONE);
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
                    frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team));
                } else {
                    frmMain.setBackgroundColor(CommonUtilsKt.resolveColorAttr(NewsFeedActivity.this, R.attr.colorPrimary));
                    imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }
                if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                    tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
                } else {
                    tvNorviRexPro.setText(getString(R.string.pro_benifit));
                }
                tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvProDuration.setVisibility(View.GONE);
                progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this,
                        R.drawable.progress_gradient_annum_pro));
                ivAppLogo.setImageResource(getAnnumProLogo());
            } else {
                if (user.getProPlanType() != null && !Utils.isEmptyString(user.getProPlanType()) && user.getProPlanType().equalsIgnoreCase("monthly")) {
                    imgUserType.setImageResource(R.drawable.ic_pro_moon_tag);
                } else {
                    imgUserType.setImageResource(R.drawable.ic_pro_one_day_tag);
                }
                imgBgGraphic.setVisibility(View.GONE);
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
                    frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_count));
                    tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.dark_bold_text));
                } else {
                    frmMain.setBackgroundColor(CommonUtilsKt.resolveColorAttr(NewsFeedActivity.this, R.attr.colorPrimary));
                    tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
                    imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }
                tvProDuration.setVisibility(View.GONE);
                if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                    tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
                } else {
                    tvNorviRexPro.setText(getString(R.string.pro_benifit));
                }
                progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this,
                        R.drawable.progress_gradient_moon_pro));
                // Monthly and other pro plans reuse the annual logo, which also shows tvPro.
                ivAppLogo.setImageResource(getAnnumProLogo());
            }
            // Pro users get no trailing tag drawable; the free branch adds the pro tag instead.
            tvNorviRexPro.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.pie_text));
            navigationView.setItemBackgroundResource(R.drawable.drawer_item_color_gray);
            navigationView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        } else {
            imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            tvProDuration.setVisibility(View.GONE);
            navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            navigationView.setItemBackgroundResource(R.drawable.drawer_item_color);
            navigationView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.drawer_item_icon)));
            navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.drawer_item_text)));
            imgUserType.setImageResource(R.drawable.ic_free_user_tag);
            progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_gradient));
            if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
            } else {
                // Expired pro users are offered a restart instead of an upgrade, but only when no
                // configured text is present.
                tvNorviRexPro.setText(isExpiredPro ? R.string.restart_membership : R.string.upgrade_to_pro);
            }

            tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
            imgBgGraphic.setVisibility(View.GONE);
            frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray));
            tvNorviRexPro.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.side_menu_pro_tag, 0);
        }
    }

    /**
     * Side effect: shows tvPro with topBarText, so callers must run on the UI thread.
     */
    public final @DrawableRes
    int getAnnumProLogo() {
        tvPro.setVisibility(View.VISIBLE);
        tvPro.setText(topBarText);
        return R.drawable.logo_top_bar_pro_white;
    }

    /**
     * Side effect: hides tvPro, because the infinity logo is used without the separate pro label.
     */
    public final @DrawableRes
    int getInfinityProLogo() {
        tvPro.setVisibility(View.GONE);
        return R.drawable.norvirex_pro_infinity_full_white;
    }

    public final void animateSideMenu(boolean loadFromLeft) {
        if (loadFromLeft) {
            //Animate menu In from SIDE
            Animation animate = new TranslateAnimation(
                    navigationView.getWidth(), //fromXDelta
                    0, //toXDelta
                    0,
                    0);
            // 250 ms; with fill-after off, the view returns to its layout position when the
            // animation ends.
            animate.setDuration(250);
            animate.setFillAfter(false);
        } else {
            //animate Out
            Animation animate = new TranslateAnimation(
                    0, //fromXDelta
                    navigationView.getWidth(), //toXDelta
                    0,
                    0);
            animate.setDuration(250);
            animate.setFillAfter(false);
        }
    }

    @BindView(R.id.ivAppLogo)
    ImageView ivAppLogo;

    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance(NewsFeedActivity.this);
        // Guest users keep the default avatar and the bottom bar. Signed-in users hide the bar and
        // rebuild the options menu.
        if (!NorviRex.getApp().isGuestUser() && imgUser != null) {
            updateProfilePic();
        }
        if (!NorviRex.getApp().isGuestUser()) {
            lnrBtm.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
        // Analytics failures are only logged and never interrupt resume.
        try {
            FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("users_landed_on_home_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restarts the timer that begins at cardViewStartTime on whichever feed fragment is
        // active, so time spent outside the activity is not counted.
        if (newsFeedFragment != null && activeFragmentTabType.equalsIgnoreCase("NEWS_FEED")) {
            newsFeedFragment.cardViewStartTime = System.currentTimeMillis();
        } else if (homeFragmentKt != null && activeFragmentTabType.equalsIgnoreCase("HOME")) {
            if (homeFragmentKt.getNewsFeedFragment() != null) {
                homeFragmentKt.getNewsFeedFragment().cardViewStartTime = System.currentTimeMillis();
            }
        }
        checkPenddingGPBTransaction();
        // The flag is reset before getHomeData, so home data reloads once per recorded purchase
        // rather than on every resume.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_is_recent_pro_purchased", false)) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_is_recent_pro_purchased", false);
            getHomeData();
        }

    }

    public final void checkPenddingGPBTransaction() {
        Logger.d("getRecentPurchased local " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request"));
        // A new BillingClient is built on every call that finds pending requests, before
        // connecting to it.
        if (!Utils.isEmptyString(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request"))) {
            initialiseInAppBilling();
            establishConnection(false);
        }
    }


    /**
     * Requires initialiseInAppBilling to have built billingClient first. Exceptions thrown while
     * starting the connection are only logged.
     */
    public final void establishConnection(boolean fromPlans) {

        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    Logger.d("GOOGLE onBillingSetupFinished");
                    // When called from the plans flow, pending purchases are not replayed; only
                    // the price cache is refreshed.
                    if (!fromPlans) {
                        getRecentPurchased();
                    }
                    String localPlanData = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_key_pro_plan_and_price");
                    Logger.d("GOOGLE PLAY PRICING 2 " + localPlanData);

                    // Prices are fetched only when no cached price JSON exists and a plan id list
                    // has been stored as a JSON string array.
                    if (Utils.isEmptyString(localPlanData)) {
                        String localPlans = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_google_play_pro_plan");
                        Logger.d("GOOGLE PLAY PRICING 3 " + localPlans);
                        if (!Utils.isEmptyString(localPlans)) {
                            final Gson gson = new Gson();
                            Logger.d("GOOGLE " + localPlans);
                            final ArrayList<String> list = gson.fromJson(localPlans, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            getProPlanPrices(list);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Logger.d("GOOGLE onBillingServiceDisconnected");
                    establishConnection(fromPlans);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pending purchases are enabled on the client. Purchase updates are not handled here; pending
     * work is read back through getRecentPurchased.
     */
    public final void initialiseInAppBilling() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            }
        }).build();
    }

    public final void getRecentPurchased() {
        QueryPurchasesParams purchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();

        billingClient.queryPurchasesAsync(purchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                // Zero is BillingResponseCode.OK. On any other code the stored requests are left
                // untouched, so the next resume retries them.
                if (billingResult.getResponseCode() == 0) {
                    String localLocalJson = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request");
                    if (!Utils.isEmptyString(localLocalJson)) {
                        try {
                            JSONArray tempArray = new JSONArray(localLocalJson);
                            purchaseList.clear();
                            if (tempArray.length() > 0) {
                                // Rebuilt on every run so purchaseList and purchaseRequestArray
                                // stay parallel: index i of one always pairs with index i of the
                                // other, and updatePurchaseRequest relies on that pairing.
                                purchaseRequestArray = new JSONArray();
                                for (int i = 0; i < tempArray.length(); i++) {
                                    if (!Utils.isEmptyString(tempArray.optString(i))) {
                                        JSONObject tempObject = new JSONObject(tempArray.optString(i));
                                        String productId = tempObject.optString("product_id");
                                        tempObject.optString("plan_id");
                                        String localOrderId = tempObject.optString("order_id");
                                        Logger.d("purchase list " + purchases.size());
                                        for (Purchase purchase : purchases) {

                                            Logger.d("Product ID " + purchase.getProducts().get(0) + "  purchase.isAcknowledged() " + purchase.isAcknowledged() + " Purchase state " + purchase.getPurchaseState() + " date time  " + purchase.getPurchaseTime());
                                            if (!purchase.isAcknowledged()) {
                                                Logger.d("productId " + productId + " purchase.getProducts().get(0) " + purchase.getProducts().get(0) + "  orderId " + localOrderId + "  purchase.getOrderId() " + purchase.getOrderId());
                                                // Only the first product of each purchase is
                                                // compared, without regard to case. A stored request
                                                // that matches several unacknowledged purchases adds
                                                // one pair for each match.
                                                if (purchase.getProducts().get(0).equalsIgnoreCase(productId)) {
                                                    purchaseList.add(purchase);
                                                    purchaseRequestArray.put(tempObject);
                                                }
                                            }

                                        }
                                    }
                                }

                                Logger.d("purchaseList size " + purchaseList.size());
                                // Only the head is sent here; the rest follow from the success
                                // callback in updatePurchaseRequest.
                                if (purchaseList.size() > 0) {
                                    updatePurchaseRequest(purchaseList.get(0), purchaseRequestArray.getJSONObject(0));
                                } else {
                                    //done with all update requests
                                    PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }

    public final void getProProductData() {

        String localPackagesList = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_google_play_pro_plan");
        if (!Utils.isEmptyString(localPackagesList)) {
            new Gson();
            Logger.d("GOOGLE Pro plans " + localPackagesList);
            establishConnection(true);
        }

    }

    /**
     * Every id in the list is queried as an in-app product in a single request.
     */
    public final void getProPlanPrices(ArrayList<String> list) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : list) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
        }
        Logger.d("GOOGLE PRODUCTS LIST " + products.size());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                Logger.d("GOOGLE onProductDetailsResponse");
                ArrayList<InAppProduct> inAppProducts = new ArrayList<>();
                for (ProductDetails details : list) {
                    // Uses the one-time offer price, which matches the INAPP product type
                    // requested in getProPlanPrices.
                    inAppProducts.add(new InAppProduct(details.getProductId(), details.getOneTimePurchaseOfferDetails().getFormattedPrice()));
                }

                JsonElement proPlanPrices = new Gson().toJsonTree(inAppProducts).getAsJsonArray();
                Logger.d("GOOGLE PLAY PRICING Plans " + proPlanPrices);
                // Cached as a JSON array of InAppProduct, with the sync time stored in
                // milliseconds since the epoch.
                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_pro_plan_and_price", proPlanPrices.toString());
                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putLong("pref_key_pro__plan_sync_time", System.currentTimeMillis());
            }
        });
    }

    public final void updatePurchaseRequest(Purchase purchase, JSONObject jsonObject) {
        // The body is the stored request object plus the purchase's original JSON, tagged with
        // STATUS and with TXNID set to the purchase token, plus a top-level status.
        JsonObject payementResponseJsonObject = new Gson().fromJson(purchase.getOriginalJson(), JsonObject.class);
        payementResponseJsonObject.addProperty("STATUS", "TXN_SUCCESS");
        payementResponseJsonObject.addProperty("TXNID", purchase.getPurchaseToken());
        JsonObject objRequest = new Gson().fromJson(jsonObject.toString(), JsonObject.class);
        objRequest.add("payment_response", payementResponseJsonObject);
        objRequest.addProperty("status", "TXN_SUCCESS");
        Logger.d("jsonRequest " + objRequest);

        ApiCallManager.enqueue("update_payment_request", NorviRex.apiClient.updateInAppPurchaseDetail(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), objRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On error the queues keep their heads and the preference keeps its JSON, so the
                // whole batch is replayed on a later onResume.
                if (errorResponse != null) {
                    Logger.d("update_payment_request err " + errorResponse);
                    return;
                }

                JsonObject result = (JsonObject) baseResponse.getData();
                Logger.d("update_payment_request Reaponse " + result);
                try {
                    if (purchaseList.size() > 0) {
                        purchaseList.remove(0);
                    }

                    if (purchaseRequestArray.length() > 0) {
                        purchaseRequestArray.remove(0);
                    }

                    // Requests go out one at a time. Each success removes the head of both queues
                    // and chains the next call, so the preference is cleared only after every
                    // pending request has been accepted.
                    if (purchaseList.size() > 0) {
                        updatePurchaseRequest(purchaseList.get(0), purchaseRequestArray.getJSONObject(0));
                    } else {
                        //done with all update requests
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // super.onPause is inside the try as well, so a failure in pauseVideo or in the base class
        // is logged instead of crashing the pause.
        Logger.d("onPause ---- activity ");
        try {
            super.onPause();
            pauseVideo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
