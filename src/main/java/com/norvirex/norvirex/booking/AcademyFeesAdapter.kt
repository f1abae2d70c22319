package com.norvirex.norvirex.booking

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AcademyFeesModel

/**
 * Editable fee rows of an academy: a price and its number of months each. What is typed is
 * written back into the rows, and an empty or unreadable box counts as 0.
 */
class AcademyFeesAdapter(private val context: Context, private val academyFees: ArrayList<AcademyFeesModel>) :
    RecyclerView.Adapter<AcademyFeesAdapter.FeeViewHolder>() {

    /**
     * The rows as edited so far.
     */
    val updatedList: ArrayList<AcademyFeesModel>
        get() = academyFees

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeViewHolder {
        return FeeViewHolder(LayoutInflater.from(context).inflate(R.layout.raw_academy_fees, parent, false))
    }

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        val fee = academyFees[position]
        // The holder's row is set before the texts, so the watchers write into this row.
        holder.fee = null
        holder.etPrice.setText(if (fee.price > 0) fee.price.toString() else "")
        holder.etMonths.setText(if (fee.months > 0) fee.months.toString() else "")
        holder.fee = fee
    }

    override fun getItemCount(): Int = academyFees.size

    class FeeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val etPrice: EditText = view.findViewById(R.id.etPrice)
        val etMonths: EditText = view.findViewById(R.id.etMonths)
        var fee: AcademyFeesModel? = null

        init {
            etPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    fee?.price = s.toString().trim().toIntOrNull() ?: 0
                }
            })
            etMonths.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    fee?.months = s.toString().trim().toIntOrNull() ?: 0
                }
            })
        }
    }
}
