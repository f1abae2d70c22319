/*
 * Binds a mixed list of quiz and poll cards, using each QuizModel's item type: type 1 uses the
 * quiz card layout and type 2 the poll card layout. onCreateDefViewHolder does setup once per
 * holder: it registers the button clicks and gives poll holders a vertical nested answers list
 * with a touch listener. convert fills the card each time a holder is bound. A poll the user has
 * answered (isApplied == 1) shows the model's results adapter and a share button. Otherwise it
 * shows its answers adapter, the question image and a vote button. Answer taps go to the item's
 * answersAdapter, and that list is redrawn 500 ms later.
 */
package com.norvirex.norvirex.quiz

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.orhanobut.logger.Logger

class QuizPollListAdapterKt(
    data: List<QuizModel>,
    var isQuiz: Boolean,
    var context: Context
) : BaseMultiItemQuickAdapter<QuizModel, BaseViewHolder>(
    data
) {
    /**
     * Captured once, when the adapter is built, and used to size the poll question images. The
     * quiz branch reads the metrics again on each bind.
     */
    val displayMetrics = context.resources.displayMetrics

    /**
     * These codes must match the item type each QuizModel reports: 1 for quiz, 2 for poll. convert
     * leaves any other type unbound.
     */
    init {
        addItemType(1, R.layout.raw_news_feed_quiz)
        addItemType(2, R.layout.raw_news_feed_poll_new)
    }

    /**
     * Runs once per created holder. Listeners and the layout manager are set here rather than in
     * convert, where they would be added again on every rebind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        Logger.d("viewType $viewType")
        when (viewType) {
            // Taps on the start button are passed to the adapter's child-click listener, which the
            // owner of this adapter handles.
            1 -> holder.addOnClickListener(R.id.btnStartQuiz)
            2 -> {
                holder.addOnClickListener(R.id.btnVoteShare)
                val recycle = holder.getView<RecyclerView>(R.id.recycleAnswersResult)
                recycle.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // Nested scrolling is off so the inner answers list does not scroll on its own
                // inside the outer list.
                recycle.isNestedScrollingEnabled = false
                // The touch-listener form catches taps from whichever adapter is currently
                // attached to the inner list. holder.layoutPosition is read at tap time, so a
                // recycled holder acts on the item it shows now.
                recycle.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        Logger.d("POS $position parent pos ${holder.layoutPosition}")

                        // Only the answers adapter of an unanswered poll reacts. In the results
                        // adapter, taps are only logged.
                        if (adapter is PollAnswersAdapter) {
                            Logger.d("Anwer adapter ${(adapter.data[position] as QuizAnswer).answer}")
                            // Marks the answer at the tapped position as chosen in that poll's own
                            // answers adapter.
                            getItem(holder.layoutPosition)!!.answersAdapter.onQuestionSelect(position)
                            // The answers list is refreshed after a short delay
                            Handler().postDelayed(
                                Runnable {
                                    // The position is read again after the delay because the
                                    // holder may now show a different row.
                                    val parentPosition: Int = holder.layoutPosition
                                    getItem(parentPosition)!!.answersAdapter.notifyDataSetChanged()
                                }
                            , 500)
                        } else if (adapter is PollAnswersResultAdapter) {
                            Logger.d("REsult adapter ")
                        }
                    }
                })
            }
        }
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: QuizModel?) {

        when (holder.itemViewType) {
            1 -> {
                // setGone with false hides a view. Quiz cards hide the like/share row, its divider
                // and the quiz title label.
                holder.setGone(R.id.lnrLikeShare, false)
                holder.setGone(R.id.ivDividerShare, false)
                holder.setGone(R.id.tvTitleQuiz, false)
                holder.setText(R.id.tvTitle, item!!.title)
                var stringBuilder = item.description
                holder.setText(R.id.tvDesc, stringBuilder.trim())
                // An empty photo gets the placeholder. Any other value is loaded through
                // Utils.setImageFromUrl from the "survey_media/" path.
                if (Utils.isEmptyString(item.photo)) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
                } else {
                    val url = item.photo
                    Utils.setImageFromUrl(
                        mContext,
                        url,
                        holder.getView(R.id.ivImage),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "l",
                        "survey_media/"
                    )
                }

                val displayMetrics = mContext.resources.displayMetrics
                // The image is 60% of the screen width tall and full width. For example, a 1080 px
                // wide screen gives 1080 * 60 / 100 = 648 px.
                val height = (displayMetrics.widthPixels * 60) / 100

                holder.getView<ImageView>(R.id.ivImage).layoutParams.height = height
                holder.getView<ImageView>(R.id.ivImage).layoutParams.width = displayMetrics.widthPixels
                holder.setGone(R.id.ivDivider, false)
                holder.setText(R.id.tvDateTime, item.publishedDate)
            }

            2 -> {
                holder.setGone(R.id.lnrLikeShare, false)
                holder.setGone(R.id.ivDividerShare, false)
                holder.setText(R.id.tvTitle, item!!.title)
                // Fills the votes string resource with totalVotes as text.
                holder.setText(
                    R.id.tvVotes,
                    mContext.getString(R.string.votes, item.totalVotes.toString())
                )
                holder.setText(R.id.tvDateTime, item.publishedDate)

                // A non-empty remainingTime shows the dot and the time-left text. Otherwise the
                // dot is hidden and the time-left text is cleared.
                if (!Utils.isEmptyString(item.remainingTime)) {
                    holder.setGone(R.id.ivDot, true)
                    holder.setText(
                        R.id.tvLeftTIme,
                        mContext.getString(R.string.time_left, item.remainingTime.toString())
                    )
                } else {
                    holder.setGone(R.id.ivDot, false)
                    holder.setText(R.id.tvLeftTIme, "")
                }

                val recycle = holder.getView<RecyclerView>(R.id.recycleAnswersResult)
                val ivQuestion = holder.getView<ImageView>(R.id.ivQuestion)

                // An answered poll shows results. Here listQuestions must hold at least one entry,
                // because index 0 is read directly.
                if (item.isApplied == 1) {
                    ivQuestion.visibility = View.GONE
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.share))
                    holder.setText(
                        R.id.tvQuestion,
                        item.listQuestions[0].question
                    )
                    // Selection and result state live in the model's adapters, so swapping
                    // adapters on a recycled RecyclerView shows the right poll's state.
                    recycle.adapter = item.pollAnswersResultAdapter
                } else {
                    ivQuestion.visibility = View.VISIBLE
                    Logger.d("question.photo " + item.photo)
                    // Only a null photo gets the placeholder here. An empty string still goes to
                    // the loader, unlike the empty check on quiz cards.
                    if (item.photo == null) ivQuestion.setImageResource(R.drawable.ic_placeholder_player) else {
                        val url = item.photo
                        Utils.setImageFromUrl(
                            mContext,
                            url,
                            ivQuestion,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "",
                            "question/"
                        )

                        // The height is 38% of the width. For example, 1080 * 38 / 100 = 410 px
                        // with integer division. It is set only when a photo is loaded.
                        val height = (displayMetrics.widthPixels * 38) / 100
                        Logger.d("hhhh $height")
                        ivQuestion.layoutParams.height = height
                        ivQuestion.layoutParams.width = displayMetrics.widthPixels
                    }
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote))

                    // The question text is set only when at least one question exists.
                    if (item.listQuestions != null && item.listQuestions.size > 0) {
                        holder.setText(
                            R.id.tvQuestion,
                            item.listQuestions[0].question
                        )
                    }
                    // The answers adapter provides the selectable list that feeds the touch
                    // listener set up in onCreateDefViewHolder.
                    recycle.adapter = item.answersAdapter
                }
            }

            else -> {
            }

        }

    }
}
