/*
 * Pager adapter that builds one intro page per entry of details. It fills each page's title, text
 * and background by position, and adds and removes the page views in the pager's container when
 * the pager asks.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the insights intro: page i shows titles[i] and details[i] over the drawable named
 * backgrounds[i]. A name with no drawable leaves the page without a background image.
 */
public class IntroInsightsPagerAdapter extends PagerAdapter {
    public Context context;
    public List<String> details;
    public List<String> titles;
    public String[] backgrounds;

    public IntroInsightsPagerAdapter(Context context, List<String> details, List<String> titles, String[] backgrounds) {
        this.context = context;
        this.details = details;
        this.titles = titles;
        this.backgrounds = backgrounds;
    }

    @Override
    public int getCount() {
        // The page count comes from details alone; titles and backgrounds may be shorter, and
        // instantiateItem's bound checks cover that.
        return details.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the inflated view itself as the page key, so an identity check
        // matches them.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.raw_insights_intro, container, false);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvDetail = itemView.findViewById(R.id.tvDetail);
        ImageView imgBackground = itemView.findViewById(R.id.imgBackground);
        // A missing title shows as empty text; for example, with three details and two titles,
        // page 2 has no title.
        tvTitle.setText(position < titles.size() ? titles.get(position) : "");
        tvDetail.setText(details.get(position));
        if (position < backgrounds.length) {
            // getIdentifier looks the drawable up by name at run time and returns 0 when none
            // exists, which the next check skips.
            int drawableId = context.getResources().getIdentifier(backgrounds[position], "drawable", context.getPackageName());
            if (drawableId != 0) {
                imgBackground.setImageResource(drawableId);
            }
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
