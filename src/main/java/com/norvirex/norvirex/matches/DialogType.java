/*
 * Three dialog kinds; toString returns each constant's text, which equals the constant's own name.
 */
package com.norvirex.norvirex.matches;

public enum DialogType {

    SENDVERIFICATIONCODE("SENDVERIFICATIONCODE"),
    VERIFYOTP("VERIFYOTP"),
    WHYVERIFY("WHYVERIFY");

    public final String text;

    DialogType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
