/*
 * Shows a vertical list of representatives passed in through the fragment's arguments, and opens a
 * service profile when a row is tapped. onCreateView inflates the binding. onViewCreated reads the
 * list, builds a RepresentativesAdapter and attaches a touch listener. onDestroyView clears the
 * binding so the fragment does not hold the view after it is gone. A row leads to
 * ServicesProfileActivity only when its serviceId is above zero.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.FragmentAllRepresentativeBinding
import com.norvirex.norvirex.model.RepresentativeListModel

class AllRepresentativeFragment : Fragment() {

    private var mRepresentativeAdapter: RepresentativesAdapter? = null
    private var binding: FragmentAllRepresentativeBinding? = null

    // This property is only valid between onCreateView and onDestroyView.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAllRepresentativeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //rvRepresentatives
        binding?.rvRepresentatives?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        // requireArguments throws if the fragment was created without arguments; a missing
        // "representativesData" list leaves the adapter null, so the list shows nothing.
        val mList = requireArguments().getParcelableArrayList<RepresentativeListModel>("representativesData")
        mRepresentativeAdapter = mList?.let {
            RepresentativesAdapter(R.layout.row_representatives, it, requireActivity()) }
        // binding is non-null here because onCreateView has just set it.
        binding?.rvRepresentatives!!.adapter = mRepresentativeAdapter

        //click listener
        binding?.rvRepresentatives?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                // These guards skip taps on an empty list or at a negative position before the row
                // is read.
                if (adapter != null && adapter.data.size > 0) {
                    if(pos >= 0) {
                        if (!Utils.isEmptyString((adapter.data[pos] as RepresentativeListModel).serviceId.toString())) {
                            // Only a positive id opens a profile: serviceId 12 starts the
                            // activity, while 0 or a negative id makes the tap do nothing. Because
                            // of the !!, a null id at this point would throw.
                            if ((adapter.data[pos] as RepresentativeListModel).serviceId!! > 0) {
                                val intent = Intent(
                                    this@AllRepresentativeFragment.activity,
                                    ServicesProfileActivity::class.java
                                )
                                // The service id is passed to the profile screen under the key
                                // "ecosystemId".
                                intent.putExtra(
                                    "ecosystemId",
                                    (adapter.data[pos] as RepresentativeListModel).serviceId
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        })
    }




}
