/*
 * Renders close-of-play notes as list rows: BaseQuickAdapter calls convert once per
 * CloseOfPlayModel to fill that row's title and note text.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CloseOfPlayModel;

import java.util.List;

public class CloseOfPlayAdapter extends BaseQuickAdapter<CloseOfPlayModel, BaseViewHolder> {

    public List<CloseOfPlayModel> matchNotes;
    public Activity mActivity;

    public CloseOfPlayAdapter(int layoutResId, List<CloseOfPlayModel> matchNotes, Activity activity) {
        super(layoutResId, matchNotes);
        this.matchNotes = matchNotes;
        this.mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, CloseOfPlayModel matchNote) {
        // The title joins "Day: ", the day number and the note date. The date is converted from
        // the yyyy-MM-dd'T'HH:mm:ss form to day, short month name and year.
        helper.setText(R.id.tvNoteTitle, "Day: " + matchNote.getDay() + " " + Utils.changeDateformate(matchNote.getMatchDayDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        helper.setText(R.id.tvNote, matchNote.getNote());
    }
}
