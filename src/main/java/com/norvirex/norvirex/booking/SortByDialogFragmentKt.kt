/*
 * A dialog lists sort options passed in its arguments, lets the user pick one or clear it, and on
 * Done hands the pick to a listener. onCreate resolves that listener from the host. onViewCreated
 * reads the arguments into sortByData and defaultSortBy, wires the buttons and row taps, then
 * calls setGroundData, which builds the adapter seeded with the preset value. The adapter holds
 * the current selection as both a value string and a model, and redraws every row on each tap.
 */
package com.norvirex.norvirex.booking

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.model.TitleValueModel

class SortByDialogFragmentKt : DialogFragment() {
    var binding: DialogFilterGraphDataBinding? = null

    var callback: SortByListener? = null
    var sortByAdapterKt: SortByAdapterKt? = null
    var sortByData: ArrayList<TitleValueModel>? = null
    var defaultSortBy = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default window background so only the inflated layout is drawn.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later code reaches the view through binding?., so after this those calls do nothing
        // instead of touching a destroyed view.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // Only the first non-null host is cast, in the order target fragment, parent fragment,
            // activity. If that host does not implement SortByListener, the cast fails and is
            // rethrown with a clearer message; the next host is not tried.
            callback = when {
                targetFragment != null ->
                    targetFragment as SortByListener
                parentFragment != null ->
                    parentFragment as SortByListener
                else ->
                    activity as SortByListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement SortByListener")
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the manager has saved state. Any
     * exception is only printed, so the dialog can fail to appear without an error reaching the
     * caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        //The fragment is no longer visible
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.progressBar.visibility = View.GONE

            // Both dialog_title and filter_data_list must be present for sortByData to be set.
            // selectedFilter and filterExtraNote are optional.
            if (!(arguments == null) && requireArguments().containsKey("dialog_title") && requireArguments().containsKey(
                    "filter_data_list"
                )
            ) {
                sortByData = requireArguments().getParcelableArrayList("filter_data_list")
                // A missing selectedFilter gives null, and toString() turns that into the text
                // "null". That matches no row unless some option's value is literally "null".
                defaultSortBy = arguments?.getString("selectedFilter").toString()

                binding.tvTitle.text = requireArguments().getString("dialog_title", null)

                // The note is shown only when the key exists and its text is not empty according
                // to Utils.isEmptyString.
                if (
                    requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(
                        requireArguments().getString("filterExtraNote", "")
                    )
                ) {
                    binding.tvInfoMsg.visibility = View.VISIBLE
                    binding.tvInfoMsg.text = requireArguments().getString("filterExtraNote", "")
                } else {
                    binding.tvInfoMsg.visibility = View.GONE
                }
            }
            binding.btnCancel.text = getString(R.string.btn_cancel)
            // Row taps arrive through this touch listener. The position indexes the adapter's own
            // data list.
            binding.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    sortByAdapterKt?.onSortByClick(position, adapter!!.data[position] as TitleValueModel)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                    }
                }
            })
            // Cancel and close dismiss without calling the listener. Done may pass null when no
            // row is selected.
            binding.btnCancel.setOnClickListener { dialog!!.dismiss() }
            binding.btnClose.setOnClickListener { dialog!!.dismiss() }
            binding.btnDone.setOnClickListener {
                // selectedSortBy starts as the preset row, if any, and changes with taps in this
                // dialog.
                callback?.onSortByFilter(sortByAdapterKt?.selectedSortBy)
                dialog!!.dismiss()
            }
        }

        // Runs after the argument block, so sortByData and defaultSortBy are already filled in if
        // the arguments carried them.
        setGroundData()
    }

    fun setGroundData() {
        binding?.rvFilters?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // sortByData must already be set from the arguments, otherwise the non-null assertion
        // throws here.
        sortByAdapterKt = SortByAdapterKt(R.layout.raw_add_rounds, sortByData!!)
        sortByAdapterKt?.selectedSortByValue = defaultSortBy
        // With values ["date", "price"] and defaultSortBy "price", the price model is preselected.
        // With no match it is null, while selectedSortByValue still holds the unmatched string.
        sortByAdapterKt?.selectedSortBy = sortByData!!.firstOrNull { it.value == defaultSortBy }
        binding?.rvFilters?.adapter = sortByAdapterKt
    }

    class SortByAdapterKt(layoutResId: Int, data: List<TitleValueModel>) :
        BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {
        var selectedSortByValue: String = ""
        var selectedSortBy: TitleValueModel? = null

        override fun convert(holder: BaseViewHolder, filterModel: TitleValueModel) {
            holder.setText(R.id.tvName, filterModel.title)

            // Rows are matched by value string, so every row sharing the selected value is
            // highlighted.
            if (selectedSortByValue == filterModel.value) {
                selectTeamView(holder)
                holder.setGone(R.id.ivTick, true)
                holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_accent)
            } else {
                deselectTeamView(holder)
                holder.setGone(R.id.ivTick, false)
                holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_cfcfcf)
            }
        }

        /**
         * The selected card uses the theme accent and elevation 10. Unselected cards go back to
         * white and elevation 4.
         */
        fun selectTeamView(holder: BaseViewHolder) {
            val cardView = holder.getView<CardView>(R.id.card_view)
            cardView.setCardBackgroundColor(
                mContext.resolveColorAttr(
                    R.attr.colorAccent
                )
            )
            cardView.cardElevation = 10f
        }

        fun deselectTeamView(holder: BaseViewHolder) {
            val cardView = holder.getView<CardView>(R.id.card_view)
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            cardView.cardElevation = 4f
        }

        // Tapping the selected option again clears the selection
        fun onSortByClick(position: Int, valueModel: TitleValueModel) {
            if (selectedSortByValue == valueModel.value) {
                selectedSortByValue = ""
                selectedSortBy = null
            } else {
                selectedSortByValue = valueModel.value
                selectedSortBy = valueModel
            }
            // The previously selected row's position is not tracked, so the whole list is rebound
            // to clear its highlight.
            notifyDataSetChanged()
        }
    }

    /**
     * Receives null when the user cleared the selection before pressing Done.
     */
    interface SortByListener {
        fun onSortByFilter(model: TitleValueModel?)
    }

    companion object {
        /**
         * Sets no arguments. The caller must supply dialog_title and filter_data_list before
         * showing, because setGroundData depends on them.
         */
        fun newInstance() = SortByDialogFragmentKt()
    }
}
