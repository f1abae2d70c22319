package com.norvirex.norvirex.user

import com.android.billingclient.api.BillingClientStateListener
import com.norvirex.norvirex.model.InAppProduct

/**
 * Connection listener for the stored product list: queries the Play prices of its product ids
 * through ProPlanBillingListener.
 */
class ProProductDataConnection(productList: ArrayList<InAppProduct>, activity: UserProfileActivityKt) :
    BillingClientStateListener by ProPlanBillingListener(ArrayList(productList.mapNotNull { it.productId }), activity)
