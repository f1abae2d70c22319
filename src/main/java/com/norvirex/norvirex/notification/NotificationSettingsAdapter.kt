/*
 * Binds NotificationCategory rows into raw_notification_settings, either as a switch row or as an
 * icon row with a photo. The rows are the caller's own list. Toggles made here through the switch
 * listener or setCheckItem change the same objects the caller later reads to build its request.
 */
package com.norvirex.norvirex.notification

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.NotificationCategory

class NotificationSettingsAdapter(
    private val notifications: List<NotificationCategory>,
    private var isSubCategory: Boolean
) :
    BaseQuickAdapter<NotificationCategory, BaseViewHolder>(
        R.layout.raw_notification_settings,
        notifications
    ) {

    /**
     * Set by the activity after construction; it governs both the switch's enabled and clickable
     * state and setCheckItem.
     */
    var canChangeSwitch = true

    /**
     * isSubCategory picks the row form: switch rows show sub-category name and description, and
     * the other form shows category name with the icon, arrow and switch visibility set the other
     * way round, using the default player image when photo is empty.
     */
    override fun convert(holder: BaseViewHolder, item: NotificationCategory) {
        if (isSubCategory) {
            val switchNotification = holder.getView<SwitchCompat>(R.id.switchNotification)
            holder.setGone(R.id.switchNotification, true)
            holder.setGone(R.id.ivIcon, false)
            holder.setGone(R.id.ivArrow, false)
            holder.setText(R.id.tvNotificationType, item.subCategoryName)
            holder.setText(R.id.tvNotificationSubType, item.subCategoryDesc)
            switchNotification.isEnabled = canChangeSwitch
            switchNotification.isClickable = canChangeSwitch
            // The checked state is set before the new listener is attached, and the listener
            // writes through adapterPosition, so a toggle lands on the row currently bound to this
            // holder.
            switchNotification.isChecked = item.isActive

            switchNotification.setOnCheckedChangeListener { _, isChecked ->
                data[holder.adapterPosition].isActive = isChecked
            }
        } else {
            holder.setGone(R.id.ivIcon, true)
            holder.setGone(R.id.ivArrow, true)
            val imgTeam = holder.getView<SquaredImageView>(R.id.ivIcon)
            holder.setText(R.id.tvNotificationType, item.categoryName)
            holder.setText(R.id.tvNotificationSubType, item.subCategoryName)
            if (Utils.isEmptyString(item.photo)) {
                Utils.setImageFromUrl(
                    mContext,
                    "",
                    imgTeam,
                    true,
                    true,
                    R.drawable.default_player,
                    false,
                    null,
                    "",
                    ""
                )
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item.photo,
                    imgTeam,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
        }
    }

     /**
      * Flips isActive and rebinds that row so the switch redraws to match; does nothing when
      * canChangeSwitch is false.
      */
     fun setCheckItem(position: Int) {
         if (canChangeSwitch) {
             data[position].isActive = !data[position].isActive
             notifyItemChanged(position)
         }
    }
}
