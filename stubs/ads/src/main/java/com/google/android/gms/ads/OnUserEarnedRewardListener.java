/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20+ API): ads never load, every load reports "no fill". */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
