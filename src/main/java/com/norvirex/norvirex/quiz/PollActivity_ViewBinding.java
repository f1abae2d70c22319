/*
 * Wires PollActivity's views and two click handlers from an inflated view tree, and later detaches
 * them. The constructor looks up each required view by resource id, casts it to the field's
 * declared type and stores it on the activity. It then attaches debounced listeners to the vote
 * and share buttons that forward to target.btnVote and target.btnShare. The two button views are
 * also kept here so unbind can remove their listeners; unbind must run at most once, after
 * construction, and nulls every field the constructor set.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class PollActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared and makes any later unbind
     * throw.
     */
    public PollActivity target;

    /**
     * Kept only so unbind can remove the vote button's click listener.
     */
    public View view7f0a025c;

    /**
     * Kept only so unbind can remove the share button's click listener.
     */
    public View view7f0a0223;

    /**
     * source is the root searched for every id; a missing id or a view of the wrong type makes
     * ButterKnife throw IllegalStateException naming the quoted field, so the layout must contain
     * all ids listed here.
     */
    public PollActivity_ViewBinding(final PollActivity target, View source) {
        this.target = target;

        // viewEmpty is a plain View, so unlike the typed lookups below no cast is done.
        target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tvVotes, "field 'tvVotes'", TextView.class);
        target.tvLeftTIme = Utils.findRequiredViewAsType(source, R.id.tvLeftTIme, "field 'tvLeftTIme'", TextView.class);
        // The lookup and the cast are split so the same View can both fill btnVote and receive the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.btnVote, "field 'btnVote' and method 'btnVote'");
        target.btnVote = Utils.castView(view, R.id.btnVote, "field 'btnVote'", Button.class);
        view7f0a025c = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls btnVote only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnVote(v);
            }
        });
        // Reusing the local is harmless because view7f0a025c already holds the vote button.
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
        view7f0a0223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnShare(v);
            }
        });
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.radioQuestion = Utils.findRequiredViewAsType(source, R.id.radioQuestion, "field 'radioQuestion'", RadioGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.layResult = Utils.findRequiredViewAsType(source, R.id.layResult, "field 'layResult'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.layAnswer = Utils.findRequiredViewAsType(source, R.id.layAnswer, "field 'layAnswer'", LinearLayout.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
        target.recycleAnswersResult = Utils.findRequiredViewAsType(source, R.id.recycleAnswersResult, "field 'recycleAnswersResult'", RecyclerView.class);
        target.recycleAnswers = Utils.findRequiredViewAsType(source, R.id.recycleAnswers, "field 'recycleAnswers'", RecyclerView.class);
        target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PollActivity target = this.target;
        // Checking the target first makes a second unbind fail at once instead of touching views
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as unbound, while the rest of the method
        // works on the local copy.
        this.target = null;

        // Nulling each field lets the activity drop its references to the old layout's views.
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.ivQuestion = null;
        target.tvQuestion = null;
        target.tvVotes = null;
        target.tvLeftTIme = null;
        target.btnVote = null;
        target.btnShare = null;
        target.layoutNoInternet = null;
        target.radioQuestion = null;
        target.progressBar = null;
        target.nestedScrollView = null;
        target.layResult = null;
        target.tvInfo = null;
        target.layAnswer = null;
        target.layShare = null;
        target.recycleAnswersResult = null;
        target.recycleAnswers = null;
        target.layMain = null;

        // The anonymous listeners capture target, so removing them breaks the link from each
        // button back to the activity.
        view7f0a025c.setOnClickListener(null);
        view7f0a025c = null;
        view7f0a0223.setOnClickListener(null);
        view7f0a0223 = null;
    }
}
