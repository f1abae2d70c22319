/*
 * Binds the viewer's own LookingFor posts as cards from a single layout. A post that is closed or
 * expired gets an overlay icon, and its divider and action buttons are hidden. Each bind sets the
 * message, age, type colour strip and profile image, plus the label from getRelevantButtonName and
 * the three ball-type icons. Share, edit, close and delete are registered as child clicks for the
 * list's owner to handle.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import java.util.Locale

class MyLookingForAdapter(layoutResId: Int, private val dataList: MutableList<LookingFor>) :
    BaseQuickAdapter<LookingFor, BaseViewHolder>(layoutResId, dataList) {
    private var hashMap: HashMap<Int, Int> = HashMap()
    /**
     * Stays 0 for guest users; otherwise init sets it once from the current user, which is
     * asserted non-null.
     */
    var loginUserId = 0

    init {
        if (!NorviRex.getApp().isGuestUser) {
            loginUserId = NorviRex.getApp().currentUser!!.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: LookingFor) {
        holder.setText(R.id.tvMsg, Html.fromHtml(item.text))
        holder.setText(R.id.tvAgo, item.timeAgo)
        // An empty typeColor falls back to white; any other value goes to Color.parseColor
        // unchecked, which throws on a malformed string.
        if (!Utils.isEmptyString(item.typeColor)) {
            holder.setBackgroundColor(
                R.id.viewTopColor,
                Color.parseColor(item.typeColor)
            )
        } else {
            holder.setBackgroundColor(
                R.id.viewTopColor,
                Color.parseColor("#FFFFFF")
            )
        }
        // With no photo the loader gets an empty URL and default_player as the placeholder.
        if (Utils.isEmptyString(item.profilePhoto)) {
            Utils.setImageFromUrl(
                mContext,
                "",
                holder.getView<View>(R.id.imgPlayer) as ImageView,
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "m",
                "user_profile/"
            )
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.profilePhoto,
                holder.getView<ImageView>(R.id.imgPlayer),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }

        holder.addOnClickListener(R.id.imgShare)
        holder.addOnClickListener(R.id.lnrEdit)
        holder.addOnClickListener(R.id.lnrClose)
        holder.addOnClickListener(R.id.lnrDelete)

        holder.setText(R.id.tvTapInFo, getRelevantButtonName(item))

        val cardview = holder.getView<CardView>(R.id.card_view) as CardView
        val params = cardview.layoutParams
        holder.setGone(R.id.ivProTag, item.isPro != null && item.isPro == 1);
        // A post counts as finished when it is closed or expired: the overlay icon and its
        // background then show, while the divider and action buttons hide. For example,
        // isClose=false with isExpired=true shows the overlay with expired_icon.
        holder.setGone(R.id.ivClosed, item.isClose || item.isExpired)
        holder.setGone(R.id.ivClosedBg, item.isClose || item.isExpired)
        holder.setGone(R.id.divider, !(item.isClose || item.isExpired))
        holder.setGone(R.id.lnrActionButtons, !(item.isClose || item.isExpired))
        // Closed takes precedence over expired, so a post that is both shows closed_icon; for a
        // live post the icon is set but stays hidden.
        holder.setImageResource(
            R.id.ivClosed,
            if (item.isClose) R.drawable.closed_icon else R.drawable.expired_icon
        )

        // Each ball-type icon loads on every bind and shows only when ballType contains its code
        // 1, 2 or 3.
        Utils.setImageFromUrl(
            mContext,
            "https://media.appcdn.example/android_resources/tennis.png",
            holder.getView<ImageView>(R.id.ivTennis),
            false, false, -1, false, null, "", ""
        )
        Utils.setImageFromUrl(
            mContext,
            "https://media.appcdn.example/android_resources/leather.png",
            holder.getView<ImageView>(R.id.ivLeather),
            false, false, -1, false, null, "", ""
        )
        Utils.setImageFromUrl(
            mContext,
            "https://media.appcdn.example/android_resources/other.png",
            holder.getView<ImageView>(R.id.ivOther),
            false, false, -1, false, null, "", ""
        )

        holder.setGone(R.id.ivTennis, item.ballType.contains(1)) // 1 -> Tennis
        holder.setGone(R.id.ivLeather, item.ballType.contains(2)) // 2 -> Leather
        holder.setGone(R.id.ivOther, item.ballType.contains(3)) // 3 -> Other
    }

    /**
     * Uses the same mapping as LookingForAdapter. The type is upper-cased with Locale.ROOT.
     * Service types get book_ground when isRedirectBmg is 1, and otherwise show_relevant with the
     * raw type. Every other type, and a null type, gets show_relevant_post.
     */
    fun getRelevantButtonName(item: LookingFor): String {
        when (item.type?.uppercase(Locale.ROOT)) {
            "PLAYER",
            "TOURNAMENT",
            "TEAM",
            "MATCH",
            "TEAMS_FOR_TOURNAMENT" -> return mContext.getString(R.string.show_relevant_post)
            "SCORER",
            "UMPIRE",
            "COMMENTATOR",
            "GROUND" -> {
                return if (item.isRedirectBmg != null && item.isRedirectBmg == 1) {
                    mContext.getString(R.string.book_ground)
                } else {
                    mContext.getString(R.string.show_relevant, item.type)
                }
            }
            else -> return mContext.getString(R.string.show_relevant_post)
        }
    }
}
