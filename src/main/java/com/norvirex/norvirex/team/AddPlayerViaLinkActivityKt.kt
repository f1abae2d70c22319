/*
 * Builds a team invite link and lets the user share it or copy it. onCreate runs initData before
 * bindWidgetEventHandler: initData reads the Team from the intent, encrypts its id with AESUtils
 * and writes the finished link into tvLink. Each click handler then reads the link back from
 * tvLink. WhatsApp and the share sheet send the invite_in_team_msg text with the team name and
 * link, and the copy icon puts the bare link on the clipboard.
 */
package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityAddPlayerViaLinkBinding
import com.norvirex.norvirex.model.Team

import java.util.Calendar
import java.util.TimeZone

class AddPlayerViaLinkActivityKt : MultiLingualBaseActivity() {

  /**
   * Set only in initData from the "team_name" extra; if that extra is missing it stays null and
   * the share text and sheet arguments get a null name.
   */
  var team: Team? = null
  lateinit var binding: ActivityAddPlayerViaLinkBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCustomTheme()
    binding = ActivityAddPlayerViaLinkBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initData()
    bindWidgetEventHandler()
  }

  fun bindWidgetEventHandler() {
    binding.lnrShareWhatsApp.setOnClickListener {
      // Read from tvLink at click time, so the message carries whatever link initData wrote there.
      val mshare = getString(R.string.invite_in_team_msg, team?.name, binding.tvLink.text)
      Utils.startShareOnWhatsApp(this, null, mshare)
    }

    binding.btnMoreOption.setOnClickListener {
      val mshare = getString(R.string.invite_in_team_msg, team?.name, binding.tvLink.text)
      // The sheet is driven entirely by the bundle built below, which replaces any arguments
      // newInstance set.
      val mshareSheet: ShareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
      val args = Bundle()
      args.putString("extra_share_type", "text/plain")
      args.putString("dialog_title", "Share via")
      args.putString("extra_share_text", mshare)
      args.putBoolean("extra_is_share", true)
      args.putString("extra_share_content_type", "Team Invitation")
      args.putString("extra_share_content_name", team?.name)
      mshareSheet.arguments = args
      mshareSheet.show(supportFragmentManager, mshareSheet.tag)
    }

    // Any exception from the clipboard is swallowed, so a failed copy shows neither the success
    // bar nor an error.
    binding.imgCopy.setOnClickListener(View.OnClickListener {
      try {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "Copied",
            binding.tvLink.text.toString()
        )
        clipboard.setPrimaryClip(clip)
        this@AddPlayerViaLinkActivityKt.showBottomSuccessBar("", "Copied")
      } catch (e: Exception) {
      }
    })
  }

  fun initData() {
    team = intent.getParcelableExtra<Team>("team_name")
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    title = getString(R.string.add_via_team_link)

    // Stays empty if encryption throws, and the link is then built without an encrypted id
    // segment.
    var teamId = ""
    try {
      // With a null team, Kotlin's toString on the null id yields the text "null", and that is
      // what gets encrypted.
      teamId = AESUtils.encrypt(team?.pk_teamID.toString())
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Invite link format: base + encrypted team id + "/" + GMT timestamp
    val currentTime: Long = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time
    binding.tvLink.text = "https://teamlinks.example/invite-team/" + teamId + "/" + currentTime

  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.menu_hindi, menu)
    // The language item from the shared menu is hidden on this screen.
    menu.findItem(R.id.action_multilang).isVisible = false
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
      R.id.action_multilang -> Utils.openMultiLanguagePopup(this)
    }
    return super.onOptionsItemSelected(item)
  }
}
