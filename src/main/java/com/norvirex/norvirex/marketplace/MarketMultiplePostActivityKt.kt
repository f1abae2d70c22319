package com.norvirex.norvirex.marketplace

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.databinding.ActivityMarketMultiplePostBinding
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed

/**
 * Marketplace posts one after another: each page shows one post's details, and a swipe moves to
 * the next post of the feed. Opened with the feed's post ids ("market_place_ids") and the index of
 * the tapped one ("position"), or with a single post ("market_place_data").
 */
class MarketMultiplePostActivityKt : BaseActivity() {

    lateinit var binding: ActivityMarketMultiplePostBinding
    private var marketPlaceIds: ArrayList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMarketMultiplePostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var position = 0
        if (intent.hasExtra("market_place_ids")) {
            @Suppress("UNCHECKED_CAST")
            marketPlaceIds = intent.getSerializableExtra("market_place_ids") as ArrayList<Int>? ?: arrayListOf()
            position = intent.getIntExtra("position", 0)
        } else if (intent.hasExtra("market_place_data")) {
            val marketPlaceFeed = intent.extras?.get("market_place_data") as MarketPlaceFeed?
            marketPlaceFeed?.let { marketPlaceIds.add(it.marketPlaceId) }
        }

        binding.viewPager.adapter = PostPagerAdapter(supportFragmentManager)
        if (position in 0 until marketPlaceIds.size) {
            binding.viewPager.currentItem = position
        }
    }

    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    inner class PostPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return MarketPlacePostDetailFragmentKt.newInstance(marketPlaceIds[position])
        }

        override fun getCount(): Int = marketPlaceIds.size
    }
}
