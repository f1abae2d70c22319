/*
 * Gson type token that describes an ArrayList of SlotPerDayData for generic deserialization.
 */
package com.norvirex.norvirex.groundbooking

import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.reflect.TypeToken

class UserListType : TypeToken<java.util.ArrayList<SlotPerDayData>>()
