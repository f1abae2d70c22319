/*
 * Binds each Player to a fixed-width card that shows the name, a photo, a "WK" or "Sub" tag and a
 * selection highlight. The caller sets width, context and playerSelect before rows bind, because
 * convert reads all three. convert compares each row's layout position with playerSelect and calls
 * selectTeamView or deselectTeamView, so exactly one position is highlighted. Those two helpers
 * set every colour and visibility they touch, so a recycled row cannot keep another row's
 * highlight.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

/**
 * The layout id of 0 is passed to the base class.
 */
public class ScorePlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Layout position of the highlighted card; convert compares it with each row's position.
     */
    public int playerSelect;
    /**
     * Pixel width given to each card's layout params on every bind.
     */
    public int width;
    /**
     * Used for the photo load and the card colours, so it must be set before the first bind.
     */
    public Context context;

    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected ScorePlayerAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Player player) {
        CardView cardView = baseViewHolder.getView(R.id.card_view);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // The params object is changed in place, with no setLayoutParams call afterward.
        params.width = width;

        baseViewHolder.setText(R.id.tvName, player.getName());
        CircleImageView imageView = baseViewHolder.getView(R.id.img);
        String img=player.getPhoto();
        // A null photo URL uses the bundled default image instead of a network load.
        if (img==null){
            imageView.setImageResource(R.drawable.default_player);
        }else {
            Utils.setImageFromUrl(context, img, imageView, false, false, -1, false, null, "m", "user_profile/");
        }
        if (!(playerSelect == baseViewHolder.getLayoutPosition())) {

            deselectTeamView(baseViewHolder.convertView);
        } else {

            selectTeamView(baseViewHolder.convertView);
        }

        // The wicket-keeper check runs first, so a keeper who is also a substitute shows "WK".
        if (player.isSubstitute() || player.getIsWicketKeeper()==1) {
            // In this adapter library, setGone with true makes the view visible and with false
            // hides it.
            baseViewHolder.setGone(R.id.txtSub,true);
            if (player.getIsWicketKeeper()==1) {
                baseViewHolder.setText(R.id.txtSub,"WK");
            } else {
                baseViewHolder.setText(R.id.txtSub,"Sub");
            }

        } else {
            baseViewHolder.setGone(R.id.txtSub,false);
        }

    }

    /**
     * Turns the card green and shows both selection views; deselectTeamView reverses all three
     * changes.
     */
    public final void selectTeamView(View convertView) {

        CardView cardView = convertView.findViewById(R.id.card_view);

        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_background_color));
        convertView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    public final void deselectTeamView(View convertView) {
        CardView cardView = convertView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        convertView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        convertView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);

    }

}
