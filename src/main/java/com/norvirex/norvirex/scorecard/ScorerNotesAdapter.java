/*
 * Shows a list of scorer notes, with each note's text rendered as HTML. The note title view is
 * hidden on every row, so only the formatted body appears.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.HtmlTagHandler;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchNotesModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ScorerNotesAdapter extends BaseQuickAdapter<MatchNotesModel, BaseViewHolder> {

    /**
     * Refers to the same list passed to the base adapter.
     */
    public List<MatchNotesModel> matchNotes;
    public Activity mActivity;

    public ScorerNotesAdapter(int layoutResId, List<MatchNotesModel> data,
                              Activity activity) {
        super(layoutResId, data);
        matchNotes=data;
        mActivity=activity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MatchNotesModel matchNotes) {

        baseViewHolder.setGone(R.id.tvNoteTitle, false);
        Logger.d("NOTE "+matchNotes.getMatchNote());
        TextView tvNote = (TextView) (baseViewHolder.getView(R.id.tvNote));
        // FROM_HTML_MODE_COMPACT puts less spacing between block elements, and HtmlTagHandler
        // handles tags that Html does not support itself.
        tvNote.setText(Html.fromHtml(matchNotes.getMatchNote(),Html.FROM_HTML_MODE_COMPACT, null, new HtmlTagHandler()));

    }
}
