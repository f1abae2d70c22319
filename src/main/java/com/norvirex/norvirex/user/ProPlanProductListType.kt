/*
 * Gson type token for reading a JSON array into a List of InAppProduct.
 */
package com.norvirex.norvirex.user

import com.norvirex.norvirex.model.InAppProduct
import com.google.gson.reflect.TypeToken

class ProPlanProductListType : TypeToken<List<InAppProduct>>()
