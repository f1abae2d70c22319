/*
 * Gson type token for reading a JSON array into a List of String.
 */
package com.norvirex.norvirex.user

import com.google.gson.reflect.TypeToken

class ProPlanNameListType : TypeToken<List<String>>()
