/*
 * Helpers that treat a null or whitespace-only string as empty, and join array elements into one
 * string with a separator between them.
 */
package com.norvirex.squarecamera.util;

public class StringUtils {

    public static boolean isNotEmpty(String str) {
        if (str != null && str.trim().length() > 0) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.trim().length() == 0)
            return true;
        else
            return false;
    }

    public static String join(Object[] array, String separator) {
        // A null separator acts as an empty one, so the elements are simply concatenated.
        if (separator == null) {
            separator = "";
        }
        int noOfItems = array.length;

        if (noOfItems <= 0)
            return "";

        // The initial capacity assumes every element is as long as the first one plus one
        // separator. For example, three items of "ab" joined with "," reserve 3 * (2 + 1) = 9
        // characters.
        StringBuilder buffer = new StringBuilder(noOfItems * (array[0].toString().length() + separator.length()));

        for (int i = 0; i < noOfItems; i++) {
            if (i > 0) {
                buffer.append(separator);
            }
            buffer.append(array[i]);
        }
        return buffer.toString();
    }
}
