/*
 * Wraps a JSON array of contacts as the request's only field.
 */
package com.norvirex.norvirex.api.request

import com.google.gson.JsonArray

class UploadContactRequest(private val contacts:JsonArray)
