package com.norvirex.android.socialview.autocomplete;

/**
 * A person that can be mentioned with @ in a post: the name that is written, the city shown
 * beside it in the suggestions, and the picture.
 */
public interface Mentionable {
    CharSequence getUsername();

    CharSequence getCityName();

    String getAvatar();
}
