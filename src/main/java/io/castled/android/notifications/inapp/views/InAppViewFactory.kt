/*
 * Picks and inflates the view layout for an in-app campaign from two keys read out of its message
 * JSON: the message type and the body's template "type" string. The outer when chooses by message
 * type and the inner when chooses by template type. Each supported pair inflates one layout
 * resource, and any other pair returns null. The view comes back detached from any parent, and the
 * caller must attach it.
 */
package io.castled.android.notifications.inapp.views

import android.content.Context
import android.view.LayoutInflater
import io.castled.android.notifications.R
import io.castled.android.notifications.inapp.InAppMessageUtils
import io.castled.android.notifications.inapp.models.InAppMessageTemplateType
import io.castled.android.notifications.inapp.models.InAppMessageType
import io.castled.android.notifications.store.models.Campaign
import kotlinx.serialization.json.jsonPrimitive

internal object InAppViewFactory {

    /**
     * Returns null when a modal, full-screen or banner message uses a template type that its
     * branch does not list. Callers must handle that case.
     */
    fun createView(context: Context, inAppMessage: Campaign): InAppBaseViewLayout? {
        val inAppMessageType = InAppMessageUtils.getMessageType(inAppMessage.message)
        // If the body has no "type" key, an empty string is passed to getMessageTemplateType.
        val inAppMessageTemplate =
            InAppMessageUtils.getMessageBody(inAppMessage.message)["type"]?.jsonPrimitive?.content.orEmpty()
        val inAppMessageTemplateType = InAppMessageUtils.getMessageTemplateType(inAppMessageTemplate)

        return when (inAppMessageType) {
            InAppMessageType.MODAL -> {
                when (inAppMessageTemplateType) {
                    // Inflating with a null root leaves the view without a parent. The `as` cast
                    // throws ClassCastException if the layout's root view is not an
                    // InAppBaseViewLayout.
                    InAppMessageTemplateType.DEFAULT -> LayoutInflater.from(context)
                        .inflate(R.layout.castled_inapp_modal_default, null) as InAppBaseViewLayout

                    InAppMessageTemplateType.TEXT_AND_BUTTONS -> LayoutInflater.from(
                        context
                    )
                        .inflate(R.layout.castled_inapp_modal_text_buttons, null) as InAppBaseViewLayout

                    InAppMessageTemplateType.IMG_TEXT_AND_BUTTONS -> LayoutInflater.from(
                        context
                    )
                        .inflate(R.layout.castled_inapp_modal_image_and_body, null) as InAppBaseViewLayout

                    InAppMessageTemplateType.CUSTOM_HTML -> LayoutInflater.from(context)
                        .inflate(R.layout.castled_inapp_modal_html, null) as InAppBaseViewLayout

                    else -> null
                }
            }

            // Full-screen messages support only DEFAULT, CUSTOM_HTML and IMG_AND_BUTTONS. For
            // example, TEXT_AND_BUTTONS, which is valid for modals, yields null here.
            InAppMessageType.FULL_SCREEN -> when (inAppMessageTemplateType) {
                InAppMessageTemplateType.DEFAULT -> LayoutInflater.from(context)
                    .inflate(R.layout.castled_inapp_fullscreen_default, null) as InAppBaseViewLayout
                InAppMessageTemplateType.CUSTOM_HTML -> LayoutInflater.from(context)
                    .inflate(R.layout.castled_inapp_fs_html, null) as InAppBaseViewLayout
                InAppMessageTemplateType.IMG_AND_BUTTONS -> LayoutInflater.from(context)
                    .inflate(R.layout.castled_inapp_fullscreen_image_buttons, null) as InAppBaseViewLayout
                else -> null
            }
            // Banners render only the DEFAULT template.
            InAppMessageType.BANNER -> when (inAppMessageTemplateType) {
                InAppMessageTemplateType.DEFAULT -> LayoutInflater.from(context)
                    .inflate(R.layout.castled_inapp_banner_default, null) as InAppBaseViewLayout
                else -> null
            }
        }
    }
}
