/*
 * Displays newly earned badges in a swipeable dialog that starts at a given index. It plays
 * confetti on the visible page and lets the user share that page as an image or open the badges
 * tab of their profile. onCreateView reads the badge list and the start index from the arguments,
 * builds the pager and sets the left and right arrows, and onPageSelected repeats the arrow and
 * confetti work on each page change. Both confetti and sharing find a page by the tag "myview"
 * plus its index.
 */
package com.norvirex.norvirex.badges;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;

public class NewBadgeFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPagerBadge)
    ViewPager viewPagerBadge;
    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    /**
     * onCreateView replaces this with the "badges_list" argument.
     */
    public ArrayList<Gamification> gamificationArrayList = new ArrayList<>();
    public NewBadgesPagerAdapter pagerAdapter;
    public int position;
    public KonfettiView viewKonfetti;
    /**
     * Set only for signed-in users and left null for guests.
     */
    public Player player;


    public NewBadgeFragment() {
    }

    public static NewBadgeFragment newInstance() {
        return new NewBadgeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_new_badge, container);
        ButterKnife.bind(this, view);
        // Requires arguments that contain "badges_list"; when no arguments were set, getArguments
        // returns null and this line throws.
        gamificationArrayList = getArguments().getParcelableArrayList("badges_list");
        position = getArguments().getInt("position", 0);

        // A guest gets no Player, so the adapter receives null and sharing falls back to the guest
        // string as the name.
        if (!NorviRex.getApp().isGuestUser()) {
            player = new Player();
            player.setName(NorviRex.getApp().getCurrentUser().getName());
            player.setPhoto(NorviRex.getApp().getCurrentUser().getProfilePhoto());
        }

        pagerAdapter = new NewBadgesPagerAdapter(getActivity(), gamificationArrayList, player);
        viewPagerBadge.setAdapter(pagerAdapter);
        viewPagerBadge.addOnPageChangeListener(this);
        viewPagerBadge.setCurrentItem(position);
        // The arrows hide at the ends: with 3 badges and position 2 the left arrow shows and the
        // right one hides, while position 0 hides the left arrow.
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == gamificationArrayList.size() - 1 ? View.GONE : View.VISIBLE);

        // Wait for the pager to lay out its first page before starting the confetti
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The view or the tagged page may not be there when the delayed task runs, so both
                // are null-checked and the confetti is skipped if either lookup fails.
                if (viewPagerBadge != null) {
                    View v = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());
                    if (v != null) {
                        viewKonfetti = v.findViewById(R.id.viewKonfetti);
                        pagerAdapter.animateConfittie(viewKonfetti);

                    }

                }
            }
        }, 200);

        return view;
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View view) {
        // arrowScroll moves the pager one page in that direction, which fires onPageSelected and
        // updates the arrows.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View view) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        getDialog().dismiss();
    }

    @OnClick(R.id.btnViewAll)
    public void btnViewAll(View view) {
        // Opens the current user's profile on the badges tab, reading getCurrentUser without a
        // guest check.
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
        intent.putExtra("extra_selected_tab_name", Utils.SelectedTabs.BADGES);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(getActivity(), true);
        getDialog().dismiss();
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Replays confetti only on the view found by the delayed lookup in onCreateView, not on
        // the page selected later.
        if (viewKonfetti != null)
            pagerAdapter.animateConfittie(viewKonfetti);
        sharePlayerBadge();
    }

    public final void sharePlayerBadge() {
        // The page is looked up now but captured 200 ms later.
        final View v = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());
        new Handler().postDelayed(new Runnable() {
            public void run() {
                shareBadge(v);
            }

        }, 200);

    }

    public final void shareBadge(View rl) {
        shareBitmap(rl);
    }

    public final void shareBitmap(View rl) {
        try {
            // Draws the page into a bitmap the same size as the view; a null page or a zero size
            // throws, the exception is caught below, and nothing is shared.
            Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rl.draw(canvas);
            // Runs after drawing, so the captured image still includes the page background.
            rl.setBackgroundResource(0);

            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", "");
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Badges share");
            bundle.putString("extra_share_content_name", player != null ? player.getName() : getString(R.string.guest));
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same state-loss-tolerant show as the intro dialog.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == gamificationArrayList.size() - 1 ? View.GONE : View.VISIBLE);
        // getCurrentItem already equals the selected position at this point, so the lookup finds
        // the newly shown page.
        View v = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());
        if (v != null) {
            KonfettiView view = v.findViewById(R.id.viewKonfetti);
            pagerAdapter.animateConfittie(view);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
