/*
 * Shows sponsors as a swipeable dialog, starting at a given page, with left and right arrows and a
 * button that opens the current sponsor's site. onCreateView reads the sponsor list, start
 * position, tournament id, city id and premium flag from the arguments; these must be set before
 * the dialog is shown. It then builds the pager and sets the arrow and button visibility for the
 * start page. onPageSelected recomputes that visibility on every page change. A tap on the visit
 * button first posts a click impression to the server, then opens the site in the browser.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SponsorModel;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Listens to its own pager so that the arrows and the visit button follow the current page.
 */
public class SponsorDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPagerBadge)
    ViewPager viewPagerBadge;
    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.btnVisitSite)
    Button btnVisitSite;

    public SponsorPagerAdapter pagerAdapter;
    /**
     * Start page from the arguments, defaulting to 0.
     */
    public int position;
    public ArrayList<SponsorModel> sponsorArrayList = new ArrayList<>();
    /**
     * Both are read from the arguments, and missing keys give 0. clickImpressionApiCall uses them
     * to pick the tracking target.
     */
    public int tournamentId, cityId;
    public boolean isPremium;

    public SponsorDialogFragment() {
    }

    public static SponsorDialogFragment newInstance() {
        return new SponsorDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app's dialog style with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent, so only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.raw_dialog_sponsors, container);
        ButterKnife.bind(this, view);
        // The sponsor list must be present and non-empty: the lookup of the current item below
        // reads from it directly.
        sponsorArrayList = getArguments().getParcelableArrayList("sponsor_list");
        position = getArguments().getInt("position", 0);

        tournamentId = getArguments().getInt("tournament_id");
        cityId = getArguments().getInt("extra_match_city_id");
        isPremium = getArguments().getBoolean("is_extra_premium");
        pagerAdapter = new SponsorPagerAdapter(getActivity(), sponsorArrayList);
        viewPagerBadge.setAdapter(pagerAdapter);
        viewPagerBadge.addOnPageChangeListener(this);
        // Arrows follow the position. With 3 sponsors and position 0 the left arrow is hidden and
        // the right one shown; at position 2 only the left one is shown; with a single sponsor
        // both are hidden.
        viewPagerBadge.setCurrentItem(position);
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == sponsorArrayList.size() - 1 ? View.GONE : View.VISIBLE);

        // Only shows the button here, so with an empty site URL the button keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(sponsorArrayList.get(viewPagerBadge.getCurrentItem()).getSiteUrl())) {
            btnVisitSite.setVisibility(View.VISIBLE);
        }

        btnVisitSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the page current at tap time, so the impression and the site always belong
                // to the sponsor on screen.
                SponsorModel model = sponsorArrayList.get(viewPagerBadge.getCurrentItem());
                clickImpressionApiCall(model);
                Utils.openDefaultAppBrowser(getActivity(), model.getSiteUrl());
            }
        });
        return view;
    }

    /**
     * Posts a visit impression for a sponsor. A premium dialog sends tournament_id with type
     * "premium-visit". Otherwise it sends tournament_id when it is above 0, else city_id, with
     * type "visit". For example, tournamentId 0 and cityId 12 send city_id 12.
     */
    public final void clickImpressionApiCall(SponsorModel model) {
        JsonObject jsonObject = new JsonObject();
        //save click of impression for tracking
        if (isPremium) {
            //premium
            jsonObject.addProperty("tournament_id", this.tournamentId);
            jsonObject.addProperty("ad_sponsor_id", model.getSponsorId());
            jsonObject.addProperty("type", "premium-visit");
        } else {
            if (this.tournamentId > 0)
                jsonObject.addProperty("tournament_id", this.tournamentId);
            else
                jsonObject.addProperty("city_id", cityId);
            jsonObject.addProperty("ad_sponsor_id", model.getSponsorId());
            jsonObject.addProperty("type", "visit");
        }
        Logger.d(jsonObject);
        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Errors are only logged, and a success needs no handling, so the browser opens
                // whatever the server answers.
                if (errorResponse != null) {
                    Logger.d("getSponsorsList err " + errorResponse);
                    return;
                }
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View v) {
        // Moves one page. The arrows are updated in onPageSelected, not here.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View v) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View v) {
        getDialog().dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same arrow rules as onCreateView, so swiping and tapping an arrow give the same
        // result.
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == sponsorArrayList.size() - 1 ? View.GONE : View.VISIBLE);
        // Unlike onCreateView, this also hides the button when the new page's sponsor has no site
        // URL.
        if (!TextUtils.isEmpty(sponsorArrayList.get(viewPagerBadge.getCurrentItem()).getSiteUrl())) {
            btnVisitSite.setVisibility(View.VISIBLE);
        } else {
            btnVisitSite.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
