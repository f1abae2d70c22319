/* Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): the service is not available here, so no client is ever handed out and every task fails. */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
