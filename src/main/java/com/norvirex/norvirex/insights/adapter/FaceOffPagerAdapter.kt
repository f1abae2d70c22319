/*
 * Keeps a weak handle on each page the pager has live: instantiateItem records the fragment the
 * state adapter returns, destroyItem drops it, and getFragment reads it, so callers reach a page
 * only while it exists.
 */
package com.norvirex.norvirex.insights.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvirex.norvirex.insights.player.FaceOffListFragment
import java.lang.ref.WeakReference

/**
 * The face-off pages: the batting list at 0 and the bowling list at 1. Live pages are kept by
 * weak reference, so getFragment finds them without holding them.
 */
class FaceOffPagerAdapter(fm: FragmentManager, private val tabCount: Int) : FragmentStatePagerAdapter(fm) {

    private val instantiatedFragments = SparseArray<WeakReference<Fragment>>()

    override fun getItem(position: Int): Fragment {
        val fragment = FaceOffListFragment()
        // Only position 0 gets true; every other position gets false, including any beyond 1 when
        // tabCount is larger.
        fragment.arguments = Bundle().apply { putBoolean("batsman", position == 0) }
        return fragment
    }

    override fun getCount(): Int = tabCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The super call may hand back a fragment restored from saved state rather than one from
        // getItem, so the record is taken here.
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedFragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        instantiatedFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Null when the position was never instantiated, has been destroyed, or its fragment was
     * collected.
     */
    fun getFragment(position: Int): Fragment? = instantiatedFragments.get(position)?.get()
}
