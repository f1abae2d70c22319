package com.norvirex.norvirex;

import com.norvirex.norvirex.model.SponsorPromotion;

/**
 * Told when a sponsor's card comes into view, so that the impression can be reported.
 */
public interface SponsorImpressionListener {
    void onCardView(SponsorPromotion sponsorPromotion);
}
