/*
 * Binds side-menu rows whose title colour, background, separator and icon tint each come from the
 * item, then from proConfig, then from a fixed hex value. A row with a sub-menu gets a nested
 * SideMenuAdapterKt in its own RecyclerView. That nested adapter shares the same proConfig and
 * subSideMenuClick, so the tree can nest to any depth. Clicks inside a nested list are caught by
 * the touch listener added when the holder is created and passed to subSideMenuClick with the
 * tapped option.
 */
package com.norvirex.norvirex.newsfeed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProConfig
import com.norvirex.norvirex.model.SideMenuOptions

class SideMenuAdapterKt(
    layoutResId: Int,
    data: ArrayList<SideMenuOptions>?,
    val proConfig: ProConfig,
    val subSideMenuClick: OnSubSideMenuClick
) : BaseQuickAdapter<SideMenuOptions, BaseViewHolder>(layoutResId, data) {

    /**
     * The listener is added once per created holder, not per bind, so rebinding a row does not
     * stack duplicate listeners on its inner list.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        baseViewHolder.getView<RecyclerView>(R.id.recyclerViewSideMenu)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The position indexes the adapter that owns the tapped row, which is the
                    // nested sub-menu adapter, so the option sent on is a sub-menu entry.
                    val sideMenuOptions: SideMenuOptions? =
                        adapter.data?.get(position) as SideMenuOptions?
                    if (sideMenuOptions != null) {
                        subSideMenuClick.onSubSideMenuClick(sideMenuOptions)
                    }
                }
            })
        return baseViewHolder!!
    }

    override fun convert(holder: BaseViewHolder, item: SideMenuOptions?) {
        // Marking the holder non-recyclable stops RecyclerView from reusing this row for another
        // item.
        holder.setIsRecyclable(false)
        // Fallback order: the item's own hex, then proConfig.textColor, then #14212A, so
        // parseColor only ever receives a string that passed isValidHex or the fixed default.
        holder.setTextColor(
            R.id.tvTitle, Color.parseColor(
                if (Utils.isValidHex(item?.textColorCode))
                    item?.textColorCode
                else
                    if (Utils.isValidHex(
                            proConfig.textColor
                        )
                    )
                        proConfig.textColor
                    else "#14212A"
            )
        )
        holder.setText(R.id.tvTitle, item?.name)

        val ivTagMedia: AppCompatImageView = holder.getView(R.id.imgTagMedia)
        if (!item?.tagMedia.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext, item?.tagMedia, ivTagMedia,
                true, true, -1, false, null, "", ""
            )
        }
        // This runs after the image load and is itself overridden at 186 for rows that have a
        // sub-menu.
        holder.setGone(R.id.imgTagMedia, !item?.tagMedia.isNullOrEmpty())


        // Invalid entries are dropped before counting, e.g. ["#FF0000", "bad", "#0000FF"] yields
        // two colours and takes the gradient path.
        val colorList = item?.backgroundColorCodes.orEmpty().filter { Utils.isValidHex(it) }.map { Color.parseColor(it) }
        // Only two or more valid colours make a gradient. A null item gives an empty list, so item
        // is non-null inside this branch.
        if (colorList.size > 1) {
            val gradientTypeTemp = item!!.gradientType

            val gradient = GradientDrawable()
            var orientation: GradientDrawable.Orientation =
                GradientDrawable.Orientation.TL_BR
            // Any gradientType other than "vertical" or "horizontal", including null, keeps the
            // diagonal top-left to bottom-right orientation.
            if (gradientTypeTemp == "vertical") {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            } else if (gradientTypeTemp == "horizontal") {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }

            gradient.colors = colorList.toIntArray()
            gradient.orientation = orientation
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradient.shape = GradientDrawable.RECTANGLE
            val backgroundDrawable: Drawable = gradient
            holder.getView<LinearLayout>(R.id.lnrMainMenu).background = backgroundDrawable
        } else {
            var backgroundColor: String? = "#000000"
            // This branch tests the raw list, not the filtered one. For ["bad", "#00FF00"] the
            // first entry fails isValidHex, so the colour becomes proConfig.backgroundColor or
            // black.
            if (item?.backgroundColorCodes?.size ?: 0 > 0) {
                backgroundColor =
                    if (Utils.isValidHex(
                            item?.backgroundColorCodes?.get(0) ?: ""
                        )
                    ) {
                        item?.backgroundColorCodes?.get(0)
                    } else {
                        if (Utils.isValidHex(
                                proConfig.backgroundColor
                            )
                        )
                            proConfig.backgroundColor
                        else "#000000"
                    }
            } else {
                // With no background codes, black stays unless proConfig.backgroundColor is valid
                // hex.
                if (Utils.isValidHex(proConfig.backgroundColor))
                    backgroundColor = proConfig.backgroundColor
            }
            holder.getView<LinearLayout>(R.id.lnrMainMenu)
                .setBackgroundColor(Color.parseColor(backgroundColor))
        }


        val ivIcon: ImageView = holder.getView(R.id.ivIcon)
        val imgExpandCollapse: ImageView = holder.getView(R.id.imgExpandCollapse)
        // When media is empty no image is loaded, and ivIcon keeps whatever drawable the layout
        // gives it.
        if (!item?.media.isNullOrEmpty())
            Utils.setImageFromUrl(mContext,item?.media, ivIcon,true,true,-1,false,null,"","")

        // Same three-step fallback as the title colour, ending with a semi-transparent grey
        // default.
        holder.setBackgroundColor(
            R.id.imgSeparator, Color.parseColor(
                if (Utils.isValidHex(item?.separatorColorCode))
                    item?.separatorColorCode
                else if (Utils.isValidHex(
                        proConfig.separatorColor
                    )
                )
                    proConfig.separatorColor
                else "#8072797F"
            )
        )
        // The separator's visibility is only changed when the flag is present, and the flag value
        // itself is passed to setGone.
        if (item?.hasSectionComplete != null) {
            holder.setGone(R.id.imgSeparator, item.hasSectionComplete!!)
        }

        // Each nested adapter is given this adapter's proConfig and subSideMenuClick, so colour
        // fallbacks and click handling match at every level.
        if (!item?.subMenu.isNullOrEmpty()) {
            val rvSideMenu: RecyclerView =
                holder.getView(R.id.recyclerViewSideMenu)
            val sideMenuAdapter =
                SideMenuAdapterKt(
                    R.layout.raw_sub_side_menu_item,
                    item?.subMenu!!,
                    proConfig,
                    subSideMenuClick
                )
            rvSideMenu.adapter = sideMenuAdapter
            holder.setGone(R.id.imgTagMedia, false)
        }
        // The expand/collapse image's visibility follows whether a sub-menu exists.
        holder.setGone(R.id.imgExpandCollapse, !item?.subMenu.isNullOrEmpty())

        // A false or null flag applies no colour filter. Otherwise both icons are tinted white for
        // pro users and color_72797f for everyone else.
        if (item?.shouldChangeIconColor == true) {
            if (Utils.isProUser()) {
                ivIcon.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                imgExpandCollapse.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            } else {
                ivIcon.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.color_72797f),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                imgExpandCollapse.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.color_72797f),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

}
