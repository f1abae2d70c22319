/*
 * Holds only the skills collection name, with no field key constants.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$Skills {

    public static String NAME = "skills";

}
