/*
 * Declares one callback that receives an item's data as an untyped, nullable value.
 */
package com.norvirex.norvirex.booking

interface ImpressionListener {
    fun onItemView(data: Any?)
}
