/*
 * Shows one tab's badges as a three-column grid. The hosting activity calls setData once its
 * response arrives, and that call hides the spinner. It then shows either the grid or a "no
 * badges" empty view. A tap opens BadgeDetailActivity with the whole list and the tapped position.
 */
package com.norvirex.norvirex.badges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;

import java.util.ArrayList;

public class BadgesListFragment extends Fragment {
    @BindView(R.id.rvMatches)
    RecyclerView recycleBadges;
    /**
     * Read from the "position" argument when the view is created, defaulting to 0.
     */
    public int possion = 0;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public BadgesAdapter badgesAdapter;
    /**
     * The list passed to BadgeDetailActivity on a tap. setData points it at the caller's list, not
     * a copy.
     */
    public ArrayList<Gamification> gamificationArrayList = new ArrayList<>();
    /**
     * Kept so the next setData can remove the old touch listener before adding a new one.
     */
    private OnItemClickListener badgeClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_matches, container, false);
        ButterKnife.bind(this, rootView);
        // getArguments() must be non-null here, so the fragment must be created with an arguments
        // bundle.
        possion = getArguments().getInt("position", 0);
        recycleBadges.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and resets the list. A later setData call sets it again.
        gamificationArrayList = new ArrayList<>();
    }

    /**
     * The views are bound in onCreateView, so this must not run before the view exists. An empty
     * list leaves any earlier adapter in place and only shows the empty view.
     */
    public void setData(ArrayList<Gamification> gamificationList) {
        progressBar.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        if (gamificationList.size() > 0) {
            gamificationArrayList = gamificationList;
            badgesAdapter = new BadgesAdapter(getActivity(), R.layout.raw_badge_item, gamificationList);
            recycleBadges.setAdapter(badgesAdapter);
            // Without this, each setData call would add another listener, and one tap would start
            // the detail screen once per listener.
            if (badgeClickListener != null)
                recycleBadges.removeOnItemTouchListener(badgeClickListener);
            badgeClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), BadgeDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("my_badges", true);
                    // The detail screen gets the full list plus the tapped index, so it can page
                    // through all badges in this tab.
                    intent.putExtra("badges_list", gamificationArrayList);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            };
            recycleBadges.addOnItemTouchListener(badgeClickListener);

        } else {
            // getString needs an attached fragment, so the empty message is shown only when
            // isAdded is true.
            if (isAdded())
                emptyViewVisibility(true, getString(R.string.no_badges_found));
        }
    }

    /**
     * This method is used to manage visibility of empty view
     *
     * @param showEmptyView      true if have to show the empty view, false otherwise
     * @param emptyMessageToShow message shown as the empty view title when it is visible
     */
    public final void emptyViewVisibility(boolean showEmptyView, String emptyMessageToShow) {

        // When hiding, only the container is touched. When showing, the image, title and detail
        // are set each time, so the view does not depend on earlier state.
        if (!showEmptyView) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(emptyMessageToShow);
            tvDetail.setVisibility(View.GONE);
        }
    }
}
