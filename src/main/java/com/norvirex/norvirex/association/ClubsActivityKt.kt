/*
 * Hosts an AssociationFragment in one container and, half a second after creation, asks it to
 * switch to association category 4 if it is attached by then. The fragment is added only on first
 * creation; after recreation, the one the fragment manager restored is reused. The home arrow
 * finishes the activity.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding

class ClubsActivityKt : BaseActivity() {
    lateinit var binding: ActivityMomentsOfMatchBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding= ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            elevation = 0f
            setDisplayHomeAsUpEnabled(true)
        }

        title = getString(R.string.cricket_clubs)
        // After a configuration change, the fragment manager has already restored the fragment
        // into this container. It is looked up first so that a second copy is not stacked on top.
        val restoredFrag = supportFragmentManager.findFragmentById(binding.layContainer.id) as? AssociationFragment
        var fragMultiLeague = restoredFrag ?: AssociationFragment()

        if (restoredFrag == null) supportFragmentManager.beginTransaction().apply {
            add(binding.layContainer.id,fragMultiLeague)
            commit()
        }

        // Select the club category once the fragment has been attached
        val handler = Handler()
        handler.postDelayed(Runnable {
            if(fragMultiLeague.isAdded) {
                fragMultiLeague.setAssociationCategory(4)
            }
        }, 500)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
