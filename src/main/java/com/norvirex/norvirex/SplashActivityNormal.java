/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.norvirex.norvirex;

public class SplashActivityNormal {}
