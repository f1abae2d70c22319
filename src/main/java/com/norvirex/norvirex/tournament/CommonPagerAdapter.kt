/*
 * Backs a ViewPager with two parallel lists, fragments and titles, which the add methods keep in
 * step by index. The pager calls getItem and getCount to build pages. instantiateItem and
 * destroyItem keep a position-keyed table of weak references, so getFragment returns the instance
 * the superclass actually attached, not necessarily the one stored in fragments. The getTabView
 * and getReactionTabView methods inflate custom tab layouts and fill them from titles. A title may
 * be a String or a SpannableString; any other type is shown as empty text.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.team.TeamPartnershipLeaderboardFragmentKt
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

class CommonPagerAdapter(private var fm: FragmentManager, private var tabCount: Int) :
    FragmentStatePagerAdapter(fm) {

    /**
     * Holds weak references so a page the pager has destroyed can be garbage collected;
     * destroyItem removes the entry for that position.
     */
    val instantiatedFragments = SparseArray<WeakReference<Fragment>>()
    internal var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Typed as Any because addFragment accepts styled SpannableString titles as well as plain
     * strings.
     */
    var titles: MutableList<Any> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Inserts the fragment and its title at the same index so the lists stay aligned. A fragment
     * already present (by equals) leaves both lists unchanged. An index outside 0..size throws
     * IndexOutOfBoundsException.
     */
    fun addFragmentAtPosition(index: Int, fragment: Fragment, title: String) {
        if (!fragments.contains(fragment)) {
            fragments.add(index, fragment)
            titles.add(index, title)
        }
    }


    /**
     * Unlike addFragmentAtPosition, this does not check for duplicates, so the same fragment can
     * be appended twice.
     */
    fun addFragment(fragment: Fragment, title: Any) {
        fragments.add(fragment)
        titles.add(title)
    }


    fun addFragmentWithBundle(fragment: Fragment, bundle: Bundle, title: String) {
        // Arguments are set before the fragment is stored, so they are in place before the pager
        // first attaches it.
        fragment.arguments = bundle
        fragments.add(fragment)
        titles.add(title)
    }


    override fun getPageTitle(position: Int): CharSequence {

        // A String is returned as text and a SpannableString keeps its spans; any other type, for
        // example an Int title, yields an empty title.
        val title = if (titles[position] is String) {
            titles[position].toString()
        } else if (titles[position] is SpannableString) {
            titles[position] as SpannableString
        } else {
            ""
        }

        return title
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Overwrites any earlier reference kept for this position.
        instantiatedFragments.put(position, WeakReference(fragment))

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // An exception from the removal or from the superclass is printed and swallowed instead of
        // propagating to the pager.
        try {
            instantiatedFragments.remove(position)
            super.destroyItem(container, position, `object`)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns null if the page was never instantiated, has been destroyed, or its fragment has
     * been collected.
     */
    fun getFragment(position: Int): Fragment? {
        val wr = instantiatedFragments[position]
        return wr?.get()
    }


    fun getTabView(position: Int, context: Context): View {
        // Inflated with a null parent, so the root layout parameters in the XML are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.raw_custom_tab, null)
        val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
        tvTabText.text = if (titles[position] is String) {
            titles[position].toString()
        } else if (titles[position] is SpannableString) {
            titles[position] as SpannableString
        } else {
            "".uppercase(Locale.ROOT)
        }
        // This overload always highlights the first tab, with a green fill and white text.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            tvTabText.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        return view
    }

    fun getTabView(defaultSelected: Int, position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.raw_custom_tab, null)
        val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
        tvTabText.text = if (titles[position] is String) {
            titles[position].toString()
        } else if (titles[position] is SpannableString) {
            titles[position] as SpannableString
        } else {
            "".uppercase(Locale.ROOT)
        }
        // Highlights the caller-chosen tab instead of always position 0; other tabs keep the
        // layout's default look.
        if (position == defaultSelected) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            tvTabText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {

            if (fragments[position] is TeamPartnershipLeaderboardFragmentKt) {
                if ("1".equals("0", ignoreCase = true)) tvTabText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_svg_pro,
                    0
                )
            }
        }
        return view
    }

    fun getReactionTabView(position: Int, context: Context, resource: Int): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.raw_reaction_custom_tab, null)
        val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
        tvTabText.text = if (titles[position] is String) {
            titles[position].toString()
        } else if (titles[position] is SpannableString) {
            titles[position] as SpannableString
        } else {
            ""
        }

        // The icon is drawn on the left of the text; a resource of 0 draws no icon.
        tvTabText.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)
        return view
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            // Failures while restoring saved pager state are printed and ignored rather than
            // thrown.
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }
}
