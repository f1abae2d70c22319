/* Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): the service is not available here, so no client is ever handed out and every task fails. */
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA is not available (stand-in)"));
    }
}
