/*
 * Runs a virtual coin toss screen: tapping the coin image starts flipCoin, which draws heads or
 * tails at random, plays a sound and spins the coin with animateCoin. Once the spin time returned
 * by animateCoin has passed, a delayed task shows the result text with the try-again line and the
 * close button. curSide records the face the coin shows now, and every flip reads it to pick the
 * animation and its repeat count. The single MediaPlayer is released before each new sound and
 * again in onDestroy.
 */
package com.norvirex.norvirex.matches

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Rotate3dAnimation
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityCoinFlipBinding
import java.util.Random

class CoinFlipActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivityCoinFlipBinding
    var random: Random? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Result of the latest draw: 0 means heads and 1 means tails.
     */
    var coinSide: Int = 0
    /**
     * Face the coin shows now. flipCoin sets it straight after starting the animation, so the next
     * tap starts from the new face.
     */
    var curSide = R.drawable.heads
    var filterType: String = ""
    val list = ArrayList<String>()
    val spannableString = ArrayList<String>()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoinFlipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.run { elevation = 0.0f }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.toss)


        // The result views stay hidden until the first flip has finished.
        setViewVisible(false)

        binding.ivCoin.setOnClickListener { flipCoin() }
        binding.btnPositive.setOnClickListener { Utils.finishActivitySlide(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the total run time in milliseconds. The wait in flipCoin depends on this value, so a
     * change to the duration or the repeat count also moves the moment the result appears.
     */
    fun animateCoin(stayTheSame: Boolean): Long {

        val rotation: Rotate3dAnimation
        // The drawable pair is picked from the face shown now, so the coin always starts turning
        // from that face.
        if (curSide == R.drawable.heads) {
            rotation = Rotate3dAnimation(
                binding.ivCoin,
                R.drawable.tails,
                R.drawable.heads,
                0.0f,
                180.0f,
                0f,
                0f,
                0f,
                0f,
            )

        } else {
            rotation = Rotate3dAnimation(
                binding.ivCoin,
                R.drawable.heads,
                R.drawable.tails,
                0.0f,
                180.0f,
                0f,
                0f,
                0f,
                0f,
            )

        }

        // repeatCount 5 gives 6 half-turn passes, and 6 gives 7. The parity of the pass count is
        // what this flag controls.
        if (stayTheSame) {
            rotation.repeatCount = 5
        } else {
            rotation.repeatCount = 6
        }
        rotation.duration = 110
        rotation.interpolator = LinearInterpolator()
        binding.ivCoin.startAnimation(rotation)
        // For example, 110 * (5 + 1) = 660 ms when stayTheSame is true, or 110 * (6 + 1) = 770 ms
        // when it is false.
        return rotation.duration * (rotation.repeatCount + 1)


    }

    fun flipCoin() {

        try {
            FirebaseHelper.getInstance(this).logEvent("virtual_coin_flip")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvTitle.text = ""
        setViewVisible(false)

        random = Random()
        // nextInt(2) gives only 0 or 1.
        coinSide = random!!.nextInt(2)
        // The previous player is stopped and released before a new one is created, so rapid taps
        // never keep more than one MediaPlayer alive.
        stopPlaying()

        mediaPlayer = MediaPlayer.create(this, R.raw.coin_flip);
        mediaPlayer?.start();


        if (coinSide == 0) {
            // The flag is true when the coin shows tails and the draw is heads.
            val animLen = animateCoin(curSide == R.drawable.tails)
            curSide = R.drawable.heads
            // The result appears 100 ms after the spin ends, for example 660 + 100 = 760 ms.
            Handler().postDelayed({

                binding.tvTitle.text = getString(R.string.it_s_head)
                setViewVisible(true)

            }, animLen + 100)

        } else {
            val animLen = animateCoin(curSide == R.drawable.heads)
            curSide = R.drawable.tails
            Handler().postDelayed({
                binding.tvTitle.text = getString(R.string.it_s_tail)
                setViewVisible(true)

            }, animLen + 100)

        }

    }

    fun setViewVisible(isVisible: Boolean) {
        binding.ivLine.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvTryAgain.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnPositive.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the field to null after release, so a later call from onDestroy or the next flip skips
     * the already released player.
     */
    fun stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        stopPlaying()
        super.onDestroy()
    }

    companion object


}
