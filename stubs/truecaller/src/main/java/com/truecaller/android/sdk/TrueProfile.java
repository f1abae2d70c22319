/* Stand-in for the Truecaller SDK 2.x (com.truecaller.android.sdk): the Truecaller app and service are not available here, so the SDK is never usable and every verification fails. */
package com.truecaller.android.sdk;

/** A Truecaller user's profile; the app stores it with Gson and sends it as a request body. */
public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String city;
    public String companyName;
    public String avatarUrl;
    public String url;
    public String payload;
    public String signature;
    public String accessToken;

    public static class Builder {
        private final String firstName;
        private final String lastName;

        public Builder(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public TrueProfile build() {
            TrueProfile profile = new TrueProfile();
            profile.firstName = firstName;
            profile.lastName = lastName;
            return profile;
        }
    }
}
