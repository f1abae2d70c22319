package com.norvirex.norvirex.team

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.R

/**
 * Shows the "paid by" spinner's placeholder row 0 in grey, and a chosen player in the text colour.
 */
class PaidBySelectedListener : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (view as? TextView)?.setTextColor(ContextCompat.getColor(view.context, if (position == 0) R.color.gray_text else R.color.black_text))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
