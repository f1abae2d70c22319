/*
 * Binds each MatchNotesModel to one row layout: the title as plain text and the note body parsed
 * as HTML. The body is rendered in compact HTML mode, with an HtmlTagHandler for tags the platform
 * parser does not handle itself.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.HtmlTagHandler;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchNotesModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MatchNotesAdapter  extends BaseQuickAdapter<MatchNotesModel, BaseViewHolder> {

    public Activity mActivity;
    public List<MatchNotesModel> matchNotes;

    public MatchNotesAdapter(int layoutRes, List<MatchNotesModel> data, Activity activity) {
        super(layoutRes, data);
        matchNotes=data;
        this.mActivity=activity;

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchNotesModel matchNotesModel) {

        helper.setText(R.id.tvNoteTitle, matchNotesModel.getMatchNoteTitle());
        Logger.d("NOTE "+matchNotesModel.getMatchNote());
        TextView tvNote=helper.getView(R.id.tvNote);

        // This four-argument Html.fromHtml needs API 24 or later; it passes no image getter.
        tvNote.setText(Html.fromHtml(matchNotesModel.getMatchNote(), Html.FROM_HTML_MODE_COMPACT, null, new HtmlTagHandler()));
    }
}
