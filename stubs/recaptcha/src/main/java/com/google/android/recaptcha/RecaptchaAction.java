/* Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): the service is not available here, so no client is ever handed out and every task fails. */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction();

    private RecaptchaAction() {
    }
}
