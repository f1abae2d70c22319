package com.norvirex.android.util;

/**
 * Values of the API protocol shared by the request helpers.
 */
public class ConstantApp {
    /** The HTTP status of a request that succeeded. */
    public static final int STATUS_CODE_SUCCESS = 200;
}
