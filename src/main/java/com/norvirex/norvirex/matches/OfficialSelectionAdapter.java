/*
 * List adapter for match officials with a single selection. convert draws each row's name, its
 * photo or a placeholder, and highlights the row whose layout position equals selectedPos.
 * setSelection toggles that position and redraws the whole list, keeping selectedPlayer in step
 * with it.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.List;

public class OfficialSelectionAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
  public List<MatchOfficials> itemPlayer;
  public Context context;
  public boolean isShowNumber = false;
  /**
   * -1 means nothing is selected; any negative value draws every row as unselected.
   */
  public int selectedPos = -1;
  public MatchOfficials selectedPlayer;
  public boolean isVerify;


  public OfficialSelectionAdapter(Context context, int layoutResId, List<MatchOfficials> itemPlayer, boolean isVerify) {
    super(layoutResId, itemPlayer);
    this.itemPlayer = itemPlayer;
    this.context = context;
    this.isVerify = isVerify;
  }

  @Override
  public void convert(BaseViewHolder holder, MatchOfficials items) {
    holder.setText(R.id.tvPlayerName, items.getName());
    holder.setGone(R.id.cbTick, isVerify);
    CircleImageView imageView = holder.getView(R.id.ivPlayer);

    // An empty photo value falls back to the local placeholder, so no image load is started.
    if (Utils.isEmptyString(items.getProfilePhoto())) {
      imageView.setImageResource(R.drawable.ic_placeholder_player);
    } else {

      Utils.setImageFromUrl(context, items.getProfilePhoto(), imageView, true, true, -1, false, null,
          "m", "services_media/");
    }

    // The tick, background and divider are reset on the unselected path too, because recycled
    // holders may still show an earlier row's highlight.
    if (selectedPos >= 0) {
      if (selectedPos == holder.getLayoutPosition()) {
        holder.setChecked(R.id.cbTick, true);
        holder.setGone(R.id.ivDivider, false);
        holder.setBackgroundRes(R.id.layRoot, R.drawable.round_border_green_trans_bg);
      } else {
        holder.setChecked(R.id.cbTick, false);
        holder.setBackgroundRes(R.id.layRoot, 0);
        holder.setGone(R.id.ivDivider, true);
      }
    } else {
      holder.setChecked(R.id.cbTick, false);
      holder.setBackgroundRes(R.id.layRoot, 0);
      holder.setGone(R.id.ivDivider, true);
    }
  }

  @Override
  public int getItemCount() {
    // Counts the list passed to the constructor.
    return itemPlayer.size();
  }

  /**
   * Selecting the current position again clears the selection. For example, with selectedPos 2,
   * setSelection(2) gives -1 and null, while setSelection(4) moves it to 4 and takes item 4 from
   * getData().
   */
  public void setSelection(int position) {
    if (selectedPos == position) {
      selectedPos = -1;
      selectedPlayer = null;
    } else {
      selectedPos = position;
      selectedPlayer = getData().get(position);
    }
    notifyDataSetChanged();
  }

}
