/*
 * Shows three promotional banners and opens the premium feature screen for whichever card the user
 * taps. onCreateView inflates the layout, binds the fields and click handlers through ButterKnife,
 * and then loads a fixed remote image into each banner. Each click handler starts
 * PremiumFeatureActivity with a type extra naming the feature, followed by a slide transition.
 * onDestroyView releases the bindings, so the image fields are only valid between these two
 * callbacks.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;

public class PremiumFragment extends Fragment {
    @BindView(R.id.imgPower)
    ImageView imgPower;
    @BindView(R.id.imgSuper)
    ImageView imgSuper;
    @BindView(R.id.imgWhite)
    ImageView imgWhite;
    /**
     * Returned by ButterKnife.bind, and kept so the bindings can be released when the view is
     * destroyed.
     */
    private Unbinder unbinder;

    public PremiumFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_premium, container, false);
        // Must run before the image loads below, because it fills imgPower, imgSuper and imgWhite,
        // which are null until then.
        unbinder = ButterKnife.bind(this, rootView);

        //load premium image

        Utils.setImageFromUrl(getActivity(), "https://media.scoreapp.example/android_resources/power_promote_banner.png", imgPower, false, false, -1, false, null, "", "");
        // Each banner has its own fixed URL. The empty last two arguments differ from the sponsor
        // adapters, which pass an image size and a folder.
        Utils.setImageFromUrl(getActivity(), "https://media.scoreapp.example/android_resources/super_sponsor_banner.png", imgSuper, false, false, -1, false, null, "", "");
        Utils.setImageFromUrl(getActivity(), "https://media.scoreapp.example/android_resources/your_app_banner.png", imgWhite, false, false, -1, false, null, "", "");

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make a repeated onDestroyView harmless, because unbinding
        // twice would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.cardPower)
    public void cardPower (View v) {
        // The extra "PREMIUM_FEATURE_TYPE" tells the feature screen which offer to show. Here it
        // is "POWER_PROMOTE", and the other two cards send "SUPER_SPONSOR" and "WHITE_LABEL_APP".
        Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
        startActivity(intent);
        // Runs after startActivity so that the slide animation applies to this transition.
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    @OnClick(R.id.cardSuper)
    public void cardSuper (View v) {
        Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    @OnClick(R.id.cardWhite)
    public void cardWhite (View v) {
        Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }
}
