package com.norvirex.norvirex.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R

/**
 * The "My scan tag" page of the scan screen: the signed-in player's own code, the same player
 * link the profile's QR holds, for another phone to scan. Only signed-in users get this page.
 */
class MyScanFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_scan_tag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = NorviRex.getApp().currentUser
        view.findViewById<TextView>(R.id.tvScanTagTitle).text = user.name
        val qrCode = QrCodeDrawable(QrData.Url(Utils.getQrCodeUrl("player", user.userId, user.name)))
        view.findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(qrCode.toBitmap(1024, 1024))
    }
}
