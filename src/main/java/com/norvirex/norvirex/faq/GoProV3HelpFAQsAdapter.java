/*
 * Shows a flat list that mixes section headers (type 0) and question/answer rows (type 1) through
 * BaseMultiItemQuickAdapter, which calls convert each time a row is bound. Tapping a question
 * header opens or closes its answer. The open state of each position is kept in isExpand, so a
 * recycled row is redrawn in the right state. The tap handler updates isExpand first and then runs
 * expand or collapse, which animate the answer view's height.
 */
package com.norvirex.norvirex.faq;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FaqsQueAnsModel;
import com.norvirex.norvirex.model.FaqsSectionModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GoProV3HelpFAQsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * One flag per item, indexed by layout position and sized once from the constructor's list, so
     * positions must stay below that initial length.
     */
    public boolean[] isExpand;
    /**
     * Read only in convert, so a change affects rows bound after it.
     */
    public boolean isHindi = false;

    public GoProV3HelpFAQsAdapter(List<MultiItemEntity> data) {
        super(data);
        isExpand = new boolean[data.size()];
        // convert casts by these type numbers, so type 0 items must be FaqsSectionModel and type 1
        // items FaqsQueAnsModel.
        addItemType(0, R.layout.raw_faq_section);
        addItemType(1, R.layout.raw_go_pro_v3_que_ans);
    }

    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case 0:
                FaqsSectionModel section = (FaqsSectionModel) item;
                holder.setText(R.id.tvTitle, section.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A section tap only logs its position; sections do not expand.
                        Logger.d("FAQ", "Level 0 item pos: " + holder.getAdapterPosition());

                    }
                });
                break;
            case 1:
                final FaqsQueAnsModel queAns = (FaqsQueAnsModel) item;
                holder.setText(R.id.tvQue, queAns.que);
                // Answers are parsed as HTML, so markup in the API text is rendered rather than
                // shown literally.
                holder.setText(R.id.tvAns, Html.fromHtml(queAns.ans));


                final LinearLayout laHeader = holder.getView(R.id.layHeader);

                final TextView tvAns = holder.getView(R.id.tvAns);
                if (isHindi) {
                    // Multiplies line height by 1.2 with no added extra spacing.
                    tvAns.setLineSpacing(0, 1.2f);
                }



                // State is restored on every bind because views are recycled: a view that was open
                // for another position must be hidden again here.
                if (isExpand[holder.getLayoutPosition()]) {
                    tvAns.setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.ivArrow,R.drawable.arrow_up);

                } else {
                    tvAns.setVisibility(View.GONE);
                    holder.setImageResource(R.id.ivArrow,R.drawable.arrow_down_gray);
                }

                laHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Chooses the branch from the answer's current visibility, then stores the
                        // new state at the row's present position.
                        if (tvAns.getVisibility() == View.VISIBLE) {
                            holder.setImageResource(R.id.ivArrow,R.drawable.arrow_down_gray);
                            isExpand[holder.getLayoutPosition()] = false;
                            collapse(tvAns);
                        } else {
                            holder.setImageResource(R.id.ivArrow,R.drawable.arrow_up);
                            isExpand[holder.getLayoutPosition()] = true;
                            expand(tvAns);
                        }

                    }
                });
                break;
        }
    }

    public void expand(final View v) {
        // Measures at the parent's exact width with unbounded height to find the answer's full
        // wrapped height, for example the whole text height at a 1080 px width.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Height is set to 1 before the view is made VISIBLE, so the first frame does not show the
        // answer at full size.
        v.getLayoutParams().height = 1;

        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, for example a target of 300 at time 0.5 gives 150. The
                // last frame switches to WRAP_CONTENT so later content changes are not clipped at
                // the measured height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration in milliseconds equals the height in dp, so 300 px at density 2.0 lasts 150
        // ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public void collapse(final View v) {
        // Starts from the last measured height, which is the answer's current open size.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden and its height reset to WRAP_CONTENT, so a
                // later expand or rebind starts from normal layout params.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // For example, an initial 300 at time 0.25 gives 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();

                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
}
