/*
 * Shows direct-message conversations and message requests as two tabs, each a ChatUserListFragment
 * inside a ViewPager. onCreate builds the tabs and pager, then after a short delay initFragment
 * takes the fragment for the chosen page from the adapter and tells it which list to load. While
 * resumed, the screen listens for local MQTT broadcasts and subscribes or connects to the DM list
 * topics. A chat-list message, or a return from a chat, clears the cached fragment references so
 * that initFragment loads the current page again. The add action opens a player search, and the
 * player picked there opens ChatActivity.
 */
package com.norvirex.norvirex.chat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Implements the tab listener so that tapping a tab runs initFragment for that tab's position.
 */
class ChatUserModulesActivity : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityTeamSelectionBinding
    /**
     * Request codes matched in onActivityResult; any other code is passed on to the hosted
     * fragments.
     */
    val RQ_ADD_NEW_CHAT = 1
    val RQ_CHAT_DETAIL = 3

    /**
     * Cached fragment references, filled by initFragment. A non-null value means setData was
     * already called, so setting it back to null is what makes the next initFragment call reload
     * that list.
     */
    var chatUsersMessages: ChatUserListFragment? = null
    var chatUsersRequests: ChatUserListFragment? = null

    /**
     * Page to open first. It defaults to 0 (messages) and changes only when the launching intent
     * has a "position" extra.
     */
    var position = 0
    var adapter: CommonPagerAdapter? = null
    var mqttManager: MqttManager? = null
    private var userId = 0
    var chatType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated so that the inflated views pick it
        // up.
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        title = getString(R.string.title_dm)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mqttManager = MqttManager.getInstance(applicationContext)

        bindWidgetEventHandler()
        Utils.removeNotifications(this)
    }

    fun bindWidgetEventHandler() {
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.title_messages)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.title_requests)))
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // tabCount is 2 here because both tabs were added above.
        adapter =
            CommonPagerAdapter(
                supportFragmentManager,
                binding.tabLayout.tabCount
            )

        adapter?.addFragment(ChatUserListFragment(), getString(R.string.title_messages))
        adapter?.addFragment(ChatUserListFragment(), getString(R.string.title_requests))

        // This listener moves the tab indicator when the user swipes. setupWithViewPager below
        // then ties tab taps to page changes.
        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.pager.adapter = adapter
        // A limit equal to the page count (2) keeps both list fragments alive when off screen, so
        // the adapter can still return the page that is not showing.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)


        // All three extras are read only when "position" is present. For example, position 1 opens
        // on the requests tab.
        if (intent.hasExtra("position")) {
            position = if (intent.extras != null) intent.extras!!.getInt("position", 0)
            else
                0
            userId = if (intent.extras != null) intent.extras!!.getInt("playerId")
            else
                0
            chatType = if (intent.extras != null) intent.extras!!.getString("extra_chat_type") else null
        }
        // The 500 ms delay gives the pager time to create its fragments. If getFragment still
        // returns null, the cached reference stays null and a later initFragment call tries again.
        Handler().postDelayed({
            initFragment(position)
        }, 500)
    }

    override fun onResume() {
        try {
            super.onResume()

            LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver,
                IntentFilter("intent_filter_mqtt_data")
            )

            // The 1 s delay can outlast the resumed state, so the runnable exits early if the
            // activity is finishing or no longer resumed. An open connection only needs a subscription to the DM list topics;
            // otherwise a new connection is started.
            Handler().postDelayed({
                if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    return@postDelayed
                if (mqttManager?.isMqttConnected() == true) {
                    mqttManager?.subscribeAllTopicChat(
                        MqttManager.MqttType.DM_LIST,
                        0,
                        NorviRex.getApp().currentUser.userId
                    )

                } else
                    mqttManager?.initMqttChat(
                        MqttManager.MqttType.DM_LIST,
                        GlobalConstant.MQTT_URL,
                        0,
                        NorviRex.getApp().currentUser.userId
                    )


            }, 1000)
        } catch (exception: Exception) {
            // A failure in registering or posting is printed here and does not end the activity.
            exception.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mMessageReceiver
            )

            // The connection is dropped on every pause. The next onResume therefore checks the
            // connection again and picks either subscribe or initMqttChat.
            mqttManager?.disconnectClient()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Reacts to MQTT data that MqttManager relays through LocalBroadcastManager under the
     * "intent_filter_mqtt_data" action.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            intent.getStringExtra("extra_mqtt_msg")
            val topicChatList = mqttManager?.topicChatList
            // This is a prefix test, so any topic that starts with the manager's chat list topic
            // causes a reload. Nothing happens while topicChatList is null.
            if (topicChatList != null && topic!!.startsWith(topicChatList)) {
                // Chat list changed: reload the visible tab
                chatUsersMessages = null
                chatUsersRequests = null
                initFragment(binding.pager.currentItem)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_new_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts the same as the back button.
                onBackPressed()
            }
            R.id.action_add -> {
                // The search is limited to players and to the user's own network. The selected
                // player comes back through onActivityResult under RQ_ADD_NEW_CHAT.
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("extra_search_type", "player")
                intent.putExtra("hasAddOption", false)
                intent.putExtra("isAddScorer", false)
                intent.putExtra("extra_only_my_network", true)
                startActivityForResult(intent, RQ_ADD_NEW_CHAT)
                Utils.activityChangeAnimationSlide(this, true)
                try {
                    // The analytics call is wrapped in a try block so that a logging failure
                    // cannot stop the search screen from opening.
                    FirebaseHelper.getInstance(this)
                        .logEvent(
                            "new_dm_click",
                            "userid",
                            NorviRex.getApp().currentUser.userId.toString()
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Every item, handled or not, is also passed on to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // This runs for taps and for swipes, because setupWithViewPager selects the matching tab
        // when the page changes.
        initFragment(tab!!.position)

    }

    /**
     * Moves the pager to the given page, then loads that page's list only if its reference is
     * null. Position 0 gets "conversation" and position 1 gets "request"; any other position only
     * moves the pager. For example, after a reset with page 1 showing, only the requests list is
     * reloaded. The messages list reloads when tab 0 is next selected.
     */
    fun initFragment(position: Int) {
        binding.pager.currentItem = position
        when (position) {
            0 -> {
                if (chatUsersMessages == null) {
                    chatUsersMessages = adapter!!.getFragment(position) as ChatUserListFragment?
                    if (chatUsersMessages != null)
                        chatUsersMessages?.setData("conversation")
                }
            }
            1 -> {
                if (chatUsersRequests == null) {
                    chatUsersRequests = adapter!!.getFragment(position) as ChatUserListFragment?
                    if (chatUsersRequests != null)
                        chatUsersRequests?.setData("request")
                }
            }
        }
    }

    /**
     * Called through the title assignment in onCreate after the support action bar is set. The
     * title is wrapped in a SpannableString that carries the font resource, and its text is passed
     * to Utils.findTextViewTitle. Without an action bar, the default behaviour is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_ADD_NEW_CHAT) {
                if (data!!.hasExtra("Selected Player")) {
                    val player: Player? = data.extras!!.getParcelable("Selected Player")
                    if (player != null) {
                        // Picking yourself shows an error bar instead of opening a chat.
                        if (player.pkPlayerId == NorviRex.getApp().currentUser.userId) {
                            val error = getString(R.string.error_chat_with_yourself)
                            showBottomErrorBar(this@ChatUserModulesActivity, error)
                        } else {
                            val intent = Intent(this, ChatActivity::class.java)
                            // ChatActivity receives the chosen player's id and "chat_list" as its
                            // source. Its result comes back under RQ_CHAT_DETAIL.
                            intent.putExtra("playerId", player.pkPlayerId)
                            intent.putExtra("isFromSource", "chat_list")
                            startActivityForResult(intent, RQ_CHAT_DETAIL)
                            try {
                                FirebaseHelper.getInstance(this)
                                    .logEvent(
                                        "select_player",
                                        "userid",
                                        player.pkPlayerId.toString()
                                    )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else if (requestCode == RQ_CHAT_DETAIL) {
                // A return from a chat may have changed either list, so both references are
                // cleared and the visible page reloads.
                chatUsersMessages = null
                chatUsersRequests = null
                initFragment(binding.pager.currentItem)
            } else {
                // Results for other request codes go to every attached fragment, so a fragment
                // that started its own activity through the host can handle the reply.
                val fragments = supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }
}
