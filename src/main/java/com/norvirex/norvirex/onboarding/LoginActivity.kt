/*
 * Hosts the login screens as fragments in layContainer, choosing the first one from the intent
 * extras when the activity is first created, and starts the SMS retriever. A static reference, set
 * in onStart and cleared in onDestroy, lets other code reach the running activity. The activity
 * owns a single OTP countdown timer and pushes each tick to the verification fragments. It also
 * relays received SMS text and new intents to matching fragments by scanning the fragment
 * manager's current fragments.
 */
package com.norvirex.norvirex.onboarding

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLoginBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.orhanobut.logger.Logger

class LoginActivity : MultiLingualBaseActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * Holds at most one running countdown; null means none is running, and setTimer does nothing
     * while it is set.
     */
    var cTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only on first creation, because on recreation the fragment manager restores its
        // fragments itself and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // With login data present, the profile fragment is shown directly and is not added to
            // the back stack.
            if (intent?.hasExtra("extra_login_data") == true) {
                val extras = intent.extras
                val data = extras?.getParcelable<LoginFlowData>("extra_login_data")
                try {
                    val fragment = LoginProfileFragment()
                    val args = Bundle().apply {
                        putParcelable("extra_login_data", data)
                    }
                    fragment.arguments = args
                    // commitAllowingStateLoss lets the commit go through even after state is
                    // saved, and any exception is swallowed so the activity still opens.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.activity_start_in,
                            R.anim.activity_start_out,
                            R.anim.activity_end_in,
                            R.anim.activity_end_out
                        )
                        .replace(R.id.layContainer, fragment)
                        .commitAllowingStateLoss()
                } catch (_: Exception) {
                }

            } else if (intent?.hasExtra("extra_is_reset_flow") == true) {
                // Reads the same extra_login_data key as the branch above, so data is null when
                // the intent carries only the reset flag.
                val extras = intent.extras
                val data = extras?.getParcelable<LoginFlowData>("extra_login_data")
                try {
                    val fragment = LoginProfileFragment()
                    val args = Bundle().apply {
                        putParcelable("extra_login_data", data)
                    }
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.activity_start_in,
                            R.anim.activity_start_out,
                            R.anim.activity_end_in,
                            R.anim.activity_end_out
                        )
                        .replace(R.id.layContainer, fragment)
                        .commitAllowingStateLoss()
                } catch (_: Exception) {
                }
            } else {
                // The landing fragment is the only one pushed here, as "root", so a back stack
                // count of 1 in onBackPressed means only this screen remains.
                try {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layContainer, LoginLandingFragment())
                        .addToBackStack("root")
                        .commitAllowingStateLoss()
                } catch (_: Exception) {
                }
            }
        }
        // An analytics failure is printed and ignored so it cannot stop screen setup.
        try {
            FirebaseHelper.getInstance(this).logEvent("login_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        startSmsListener()
    }

    /*
    * Starting listening for SMS
    * */
    fun startSmsListener() {
        // The task's success or failure is only logged, and a failure does not change the login
        // flow.
        val client = SmsRetriever.getClient(this)
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener {
            Logger.d("Successfully started retriever")
        }
        task.addOnFailureListener {
            Logger.d("Failed to start retriever")
        }
    }

    companion object {
        /**
         * Set in onStart and cleared in onDestroy only if it still points to the same instance, so
         * a newer activity that started before an older one is destroyed keeps its reference.
         */
        var inst: LoginActivity? = null

        fun instance(): LoginActivity? {
            return inst
        }
    }

    override fun onStart() {
        super.onStart()
        inst = this
    }

    override fun onDestroy() {
        // Stops the countdown first so later ticks cannot reach fragments of a destroyed activity.
        cancelTimer()
        if (inst === this) {
            inst = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        Logger.d("fragments ${supportFragmentManager.backStackEntryCount}")
        // One entry means only the "root" landing screen is left, so the activity finishes instead
        // of popping to an empty container. In the profile paths nothing is on the back stack, so
        // the count is 0 and the else branch runs.
        if (supportFragmentManager.backStackEntryCount == 1
        ) {
            finish()
        } else {
            // A visible profile fragment handles back itself and the loop stops, but
            // super.onBackPressed still runs afterwards. A visible mobile or email fragment only
            // has the keyboard hidden, and the scan continues.
            for (i in supportFragmentManager.fragments.indices) {
                val fragment = supportFragmentManager.fragments[i]
                if (fragment is LoginProfileFragment) {
                    if (fragment.isVisible()) {
                        fragment.onBackPress()
                        break
                    }
                } else if (fragment is LoginWithMobileOrEmailFragment) {
                    if (fragment.isVisible()) {
                        Utils.hideKeyboard(this, null)
                    }
                }

            }
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d("new intent")
        // Only a visible LoginLandingFragment gets the new intent, through parseOtplessIntent. A
        // null intent is skipped.
        for (i in supportFragmentManager.fragments.indices) {
            val fragment = supportFragmentManager.fragments[i]
            if (fragment is LoginLandingFragment) {
                if (fragment.isVisible()) {
                    intent?.let { it1 -> fragment.parseOtplessIntent(it1) }
                }
            }
        }
    }

    /*
    * Starting the OTP countdown timer; duration in seconds depends on the country code
    * */
    fun setTimer(countryCode: String?) {
        // Calling again while a countdown runs keeps the existing one rather than restarting it.
        if (cTimer == null) {
            // equals with ignoreCase true returns false for a null code, so null falls into the
            // outside branch. "+91" reads key_otp_timer_india with a default of 60 seconds, and
            // every other code reads key_otp_timer_outside_india with a default of 120.
            val time = if (countryCode.equals("+91", true)) {
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(
                    "key_otp_timer_india", 60
                )
            } else {
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(
                    "key_otp_timer_outside_india", 120
                )
            }
            // With the default 60 seconds, the total is 60000 ms in 1000 ms steps, so onTick
            // reports about 59000, 58000 and so on. onFinish then sends isFinish true with 0 and
            // clears cTimer so a later setTimer can start again.
            cTimer = object : CountDownTimer(time.toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    sendDataToFragment(false, millisUntilFinished)
                }

                override fun onFinish() {
                    sendDataToFragment(true, 0)
                    cancelTimer()
                }
            }.start()
        }
    }


    /*
    * Sending timer data to LoginOTPVerificationFragment, LoginMobileVerificationFragment and LoginWithMobileOrEmailFragment
    * */
    fun sendDataToFragment(isFinish: Boolean, milliSecond: Long) {
        // Every attached fragment of the three types receives the data, whether it is visible or
        // not.
        for (i in supportFragmentManager.fragments.indices) {
            val fragment = supportFragmentManager.fragments[i]
            if (fragment is LoginOTPVerificationFragment) {
                fragment.setTimerData(isFinish, milliSecond)
            } else if (fragment is LoginMobileVerificationFragment) {
                fragment.setTimerData(isFinish, milliSecond)
            } else if (fragment is LoginWithMobileOrEmailFragment) {
                fragment.setTimerData(isFinish, milliSecond)
            }
        }

    }


    /*
    * Cancelling existing running timer
    * */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer?.cancel()
            // Nulling the field is what allows setTimer to build a new timer.
            cTimer = null
        }
    }


    /*
    * Passing received SMS data to LoginOTPVerificationFragment
    * */
    fun recivedSms(value: String) {
        // Every attached LoginOTPVerificationFragment gets the text, and other fragments ignore
        // it.
        for (i in supportFragmentManager.fragments.indices) {
            val fragment = supportFragmentManager.fragments[i]
            if (fragment is LoginOTPVerificationFragment) {
                fragment.recivedSms(value)
            }
        }
    }

}
