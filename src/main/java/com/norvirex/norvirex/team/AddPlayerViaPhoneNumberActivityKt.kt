/*
 * Hosts AddPlayerFragment in layContainer, reusing the moments-of-match layout binding. The screen
 * title depends on whether the current user's country allows email login. Back and home both hide
 * the keyboard and finish with a slide transition.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding
import com.norvirex.norvirex.matches.AddPlayerFragment

class AddPlayerViaPhoneNumberActivityKt : MultiLingualBaseActivity() {

  lateinit var binding: ActivityMomentsOfMatchBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCustomTheme()
    binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initData()
  }

  fun initData() {

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Country id 1 is the fallback used when no user is signed in.
    var countryId = 1
    var countryCode: String? = ""
    if (NorviRex.getApp().currentUser != null) {
      countryId = NorviRex.getApp().currentUser.countryId
      countryCode = NorviRex.getApp().currentUser.countryCode
    }

    val country = NorviRex.getApp().database.getCountryFromId(countryId)

    // Only an explicit 0 gives the phone-only title; a country lookup that returns null, or a
    // value of 1, gives the phone-or-email title.
    title = if (country?.isEmailLoginEnabled == 0) {
      getString(R.string.add_player_via_phone_number)
    } else {
      getString(R.string.add_player_via_phone_number_email)
    }

    showFragment(AddPlayerFragment())
  }

  /**
   * A null fragment is ignored. Otherwise the fragment replaces whatever is in layContainer,
   * tagged by its simple class name, for example "AddPlayerFragment".
   */
  fun showFragment(fragment: Fragment?) {
    fragment?.let {
      supportFragmentManager.beginTransaction()
          .replace(
              R.id.layContainer, fragment,
              fragment.javaClass.simpleName
          )
          .commit()
    }
  }

  /**
   * The keyboard is hidden and the slide exit runs after the default back handling.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    Utils.hideSoftKeyboard(this)
    Utils.finishActivitySlide(this)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The up button goes through onBackPressed, so it gets the same keyboard hiding and slide
      // transition as the back key.
      android.R.id.home -> onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }
}
