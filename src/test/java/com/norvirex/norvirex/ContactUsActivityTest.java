/*
 * Launches the FAQ screen and the contact screen with JobRun.launch, which builds the activity and
 * lets its server calls answer for 1.5 s against JSON set with JobRun.answer. The FAQ test reads
 * every visible text on the screen. The contact test types a comment, taps send, and parses the
 * single request body the app posted.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.faq.HelpFAQsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

/**
 * The help FAQs list their sections and questions, and the contact form sends the signed-in
 * user's message with its contact type.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void showsTheFaqSectionsAndQuestions() throws Exception {
        JobRun.reset();
        // The second section has an empty question list, yet its title must still be shown.
        JobRun.answer("other/get-faqs", "[{\"section\":\"Scoring\",\"questions\":[{\"question\":\"How do I undo a ball?\","
                + "\"answer\":\"Tap undo.\"}]},{\"section\":\"Account\",\"questions\":[]}]");
        HelpFAQsActivity faqs = JobRun.launch(HelpFAQsActivity.class, new Intent());

        List<String> texts = JobRun.texts(faqs);
        // Passing the whole text list as the message shows what the screen did show when the check
        // fails.
        assertTrue(texts.toString(), texts.contains("Scoring"));
        assertTrue(texts.toString(), texts.contains("How do I undo a ball?"));
        assertTrue(texts.toString(), texts.contains("Account"));
    }

    @Test
    public void sendsTheMessageOfTheSignedInUser() throws Exception {
        JobRun.reset();
        // Signs in a fixed user whose name the posted body must carry.
        JobRun.signIn();
        JobRun.answer("cms/save-contact-us-detail", "{\"message\":\"Thanks, we will call you.\"}");
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        // Robolectric's default network lacks the internet capability, so the screen would treat
        // the device as offline and not send.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // The contact type given in the extra must come back unchanged as the body's type field.
        ContactUsActivity contact = JobRun.launch(ContactUsActivity.class, new Intent().putExtra("extra_contact_type", "GROUND"));

        ((EditText) contact.findViewById(R.id.edt_comment)).setText("Please list my ground");
        contact.findViewById(R.id.btn_send).performClick();
        // Lets the post reach the server and its answer run on the main thread.
        JobRun.settle(1500);

        List<String[]> posted = JobRun.posted();
        // posted() counts only requests since reset, so one send must give exactly one entry.
        assertEquals(1, posted.size());
        // Each entry is {method, path, body}, so index 1 is the path and index 2 the JSON body.
        assertTrue(posted.get(0)[1].endsWith("cms/save-contact-us-detail"));
        JsonObject body = JsonParser.parseString(posted.get(0)[2]).getAsJsonObject();
        assertEquals("Asha Verma", body.get("name").getAsString());
        assertEquals("Please list my ground", body.get("comment").getAsString());
        assertEquals("GROUND", body.get("type").getAsString());
    }
}
