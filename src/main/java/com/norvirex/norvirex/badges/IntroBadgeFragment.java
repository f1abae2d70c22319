/*
 * Shows an introductory dialog about badges: a message with four keyword strings passed along for
 * styling, an image loaded from a fixed URL, and buttons that lead to BadgesActivity or close the
 * dialog. ButterKnife.bind in onCreateView attaches the views and click handlers, so the annotated
 * fields can be used only after that call.
 */
package com.norvirex.norvirex.badges;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class IntroBadgeFragment extends DialogFragment {

    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.btnAllBadges)
    Button btnAllBadges;
    @BindView(R.id.imgBadge)
    ImageView imgBadge;

    public IntroBadgeFragment() {
    }

    public static IntroBadgeFragment newInstance() {
        IntroBadgeFragment frag = new IntroBadgeFragment();
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so that only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.raw_dialog_intro_badge, container);
        ButterKnife.bind(this, v);
        // These keywords go to Utils.getSpanText together with the message, and the styled text it
        // returns becomes tvDetail's content.
        ArrayList<String> keywords = new ArrayList<>();
        keywords.add(getString(R.string.thirty_run));
        keywords.add(getString(R.string.five_wkts));
        keywords.add(getString(R.string.fifty_partnership));
        keywords.add(getString(R.string.cric_badges));

        tvDetail.setText(Utils.getSpanText(getActivity(), getString(R.string.badge_intro_msg), keywords));
        String url = "https://media.badges.example/android_resources/badges_intro.png";
        Utils.setImageFromUrl(getActivity(), url, imgBadge, false, false, -1, false, null, "", "");
        return v;
    }

    /**
     * Commits with commitAllowingStateLoss, so showing the dialog after the host has saved its
     * state does not throw. Any other failure is only printed, and the dialog then does not
     * appear.
     */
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


    @OnClick(R.id.btnAllBadges)
    public void btnAllBadges(View view) {
        // When the host already is BadgesActivity the dialog just dismisses, which avoids stacking
        // another copy. Otherwise it opens BadgesActivity with the slide animation and then
        // dismisses.
        if (getActivity() instanceof BadgesActivity)
            getDialog().dismiss();
        else {
            startActivity(new Intent(getActivity(), BadgesActivity.class));
            Utils.activityChangeAnimationSlide(getActivity(), true);
            getDialog().dismiss();
        }
    }

    /**
     * Tapping the image behaves exactly like the all-badges button.
     */
    @OnClick(R.id.imgBadge)
    public void ivLastBadge(View view){
        if (getActivity() instanceof BadgesActivity)
            getDialog().dismiss();
        else {
            startActivity(new Intent(getActivity(), BadgesActivity.class));
            Utils.activityChangeAnimationSlide(getActivity(), true);
            getDialog().dismiss();
        }
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view){
        getDialog().dismiss();
    }

}
