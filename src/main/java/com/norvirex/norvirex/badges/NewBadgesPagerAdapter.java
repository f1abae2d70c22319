/*
 * Builds each badge page in code: a centred vertical stack with a 120 dp icon, the name and the
 * description. A full-size KonfettiView with id viewKonfetti is layered over that stack. A page
 * exists only while the pager keeps it, and destroyItem removes it. animateConfittie fires one
 * burst on a given confetti view once it has been laid out.
 */
package com.norvirex.norvirex.badges;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * The badges just won, one page each: icon, name and description over a confetti view. Each page
 * is tagged "myview" + position, so the dialog can find the confetti of the page shown.
 */
public class NewBadgesPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Gamification> badges;
    public Player player;

    public NewBadgesPagerAdapter(Activity activity, ArrayList<Gamification> badges, Player player) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount returns 0 and no page is built.
        this.badges = badges == null ? new ArrayList<>() : badges;
        this.player = player;
    }

    @Override
    public int getCount() {
        return badges.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so comparing identities
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Gamification badge = badges.get(position);
        FrameLayout page = new FrameLayout(container.getContext());
        // The tag follows the position, so the third badge is "myview2"; findViewWithTag on the
        // pager can then find this page.
        page.setTag("myview" + position);

        LinearLayout content = new LinearLayout(container.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 120 dp is converted to pixels for the screen density, giving 360 px at density 3.
        int size = Utils.convertDp2Pixels(container.getContext(), 120);
        ImageView ivBadge = new ImageView(container.getContext());
        content.addView(ivBadge, new LinearLayout.LayoutParams(size, size));
        Utils.setImageFromUrl(activity, badge.getIcon(), ivBadge, true, true, -1, false, null, "m", "gamification_icon/");
        TextView tvName = new TextView(container.getContext());
        tvName.setText(badge.getName());
        tvName.setTextSize(20);
        tvName.setTextColor(Color.BLACK);
        tvName.setGravity(Gravity.CENTER);
        content.addView(tvName);
        TextView tvDescription = new TextView(container.getContext());
        tvDescription.setText(badge.getDescription());
        tvDescription.setTextColor(Color.DKGRAY);
        tvDescription.setGravity(Gravity.CENTER);
        content.addView(tvDescription);
        page.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the content, so it is drawn on top of the icon and text.
        KonfettiView viewKonfetti = new KonfettiView(container.getContext());
        // Every page gives its confetti view this same id, so it has to be looked up inside one
        // page, found by tag, and not across the whole pager.
        viewKonfetti.setId(R.id.viewKonfetti);
        page.addView(viewKonfetti, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // PagerAdapter leaves adding the view to instantiateItem, so the page must be put into the
        // container here.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it drops that
        // badge's views.
        container.removeView((View) object);
    }

    /** Bursts confetti from two fifths of the way down the page's confetti view. */
    public void animateConfittie(final KonfettiView viewKonfetti) {
        // A null view, such as one from a page that has not been built, is ignored.
        if (viewKonfetti == null) {
            return;
        }
        // Posted so the width and height are read after layout, when they are no longer 0. The
        // burst spreads in every direction, from 0 to 359 degrees, in three fixed colours. It has
        // 200 pieces, each living up to 10,000 ms and fading out. The origin uses integer division
        // first: a 1000 by 1500 px view bursts at (500, 600), since 1500 / 5 = 300 and 300 * 2 =
        // 600.
        viewKonfetti.post(() -> viewKonfetti.build()
                .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                .setDirection(0.0, 359.0)
                .setSpeed(3f, 10f)
                .setFadeOutEnabled(true)
                .setTimeToLive(10_000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(viewKonfetti.getWidth() / 2, viewKonfetti.getHeight() / 5 * 2)
                .burst(200));
    }
}
