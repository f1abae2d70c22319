/*
 * Fills each association card in a list from an AssociationModel, using one shared item layout.
 * The card width can be forced to 97% of the screen, and the zone line shows cities instead of the
 * zone for category 4. Images load from the cover URL or fall back to a bundled drawable.
 */
package com.norvirex.norvirex.association;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AssociationModel;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * The Class AssociationAdapter.
 * Class used for display list of association
 * set adapter and COnvert method
 */
public class AssociationAdapter extends BaseQuickAdapter<AssociationModel, BaseViewHolder> {
    public boolean reSize;
    public Context context;
    public int width;
    public int catagory;

    /**
     * Instantiates a new association adapter.
     *
     * @param context      the context
     * @param associationList the association list
     * @param reSize       the re size
     * @param catagory     the association category
     */
    public AssociationAdapter(Context context, List<AssociationModel> associationList, boolean reSize, int catagory) {
        super(R.layout.fragment_dashboard_media_item, associationList);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        Logger.e("width", "= " + width);
        this.reSize = reSize;
        this.context = context;
        this.catagory = catagory;
        // Integer math truncates: a 1080 px wide screen gives 1080 * 97 / 100 = 1047 px.
        this.width = ((screenWidth * 97) / 100);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AssociationModel data) {
        baseViewHolder.setGone(R.id.tvZone, true);
        baseViewHolder.setGone(R.id.tvTitle, false);
        // Only changes the width on the card's existing LayoutParams object; when reSize is false
        // the layout's own width is kept.
        if (reSize) {
            CardView cv = baseViewHolder.getView(R.id.main_card);
            ViewGroup.LayoutParams params = cv.getLayoutParams();
            params.width = width;

        }

        // The label's visibility follows whether the model's flag equals 1.
        baseViewHolder.setGone(R.id.cvLabel, data.getIsUnderBCCI() == 1);
        baseViewHolder.setText(R.id.tvDescription, data.getName());
        // Category 4 shows the city list in the zone slot; every other category shows the zone.
        if (catagory == 4)
            baseViewHolder.setText(R.id.tvZone, data.getCities());
        else
            baseViewHolder.setText(R.id.tvZone, data.getZone());
        // Without a cover URL the bundled drawable is set explicitly, so a recycled row does not
        // keep the previous row's image.
        if (!Utils.isEmptyString(data.getCoverPic())) {
            Utils.setImageFromUrl(mContext, data.getCoverPic(), (ImageView) baseViewHolder.getView(R.id.imgMedia), true, true, -1, false, null, "l", "association_cover/");
        } else {
            baseViewHolder.setImageResource(R.id.imgMedia, R.drawable.about);
        }
    }
}
