/*
 * Empty interface: it declares no methods for implementers to supply.
 */
package com.norvirex.norvirex.shots;

public interface OnItemClickListener {

}
