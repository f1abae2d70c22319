/*
 * Supplies one page per sponsor to a ViewPager, inflating a page with the sponsor's category name,
 * description and logo. When the name and the description are both empty, fixed fallback texts are
 * shown instead, and a missing logo gets a placeholder image. Each page view is its own key
 * object, so the pager matches views to pages by identity, and destroyItem removes exactly the
 * view that instantiateItem added.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

import java.util.List;

public class SponsorPagerAdapter extends PagerAdapter {
    public Context context;
    public List<SponsorModel> sponsorList;
    public LayoutInflater mLayoutInflater;
    /**
     * Holds only the page inflated most recently, so it is overwritten each time the pager asks
     * for a page.
     */
    public View rowView;

    public SponsorPagerAdapter(Context context, List<SponsorModel> sponsorList) {
        this.context = context;
        this.sponsorList = sponsorList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list is shared with the caller, not copied, so changes to it must be followed by
        // notifyDataSetChanged.
        return sponsorList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is returned as the key object, so identity comparison is enough.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SponsorModel model = sponsorList.get(position);
        rowView = mLayoutInflater.inflate(R.layout.raw_sponsors_pager, container, false);
        ImageView sponsorImage = rowView.findViewById(R.id.sponsorImage);
        TextView tvSponsorName = rowView.findViewById(R.id.tvSponsorName);
        TextView tvSponsorDescription = rowView.findViewById(R.id.tvSponsorDescription);

        tvSponsorName.setText(model.getSponsorCategoryName());
        tvSponsorDescription.setText(model.getDescription());
        // The fallback applies only when both texts are empty. A sponsor with a name but no
        // description keeps its name and shows an empty description.
        if (Utils.isEmptyString(model.getSponsorCategoryName()) && Utils.isEmptyString(model.getDescription())) {
            tvSponsorName.setText(context.getString(R.string.empty_spon_title));
            tvSponsorDescription.setText(context.getString(R.string.empty_spon_desc));
        }

        if (Utils.isEmptyString(model.getLogo())) {
            sponsorImage.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, model.getLogo(), sponsorImage, false, false, -1, false, null, "m", "tournament_sponsor/");
        }

        // The page has to be added to the container here, because it was inflated with
        // attachToRoot false.
        container.addView(rowView);
        // Tags the page by position, for example "myview2" for the third sponsor, so it can be
        // found with findViewWithTag.
        rowView.setTag("myview" + position);

        return rowView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key object.
        container.removeView((View) object);
    }
}
