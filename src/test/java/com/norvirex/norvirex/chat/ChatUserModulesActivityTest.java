/*
 * Opens the direct messages screen after sign-in with one conversation stubbed at
 * get-player-chat-list-conversation, and checks that the other player's name from it is on screen.
 */
package com.norvirex.norvirex.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat icon opens the direct messages, listing the user's conversations. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserModulesActivityTest {

    @Test
    public void listsConversations() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The single conversation holds the other player's name and the last message text.
        JobRun.answer("chat/player/get-player-chat-list-conversation", "[{\"conversation_id\":31,\"_id\":\"m1\",\"player_id\":202,"
                + "\"name\":\"Kiran Rao\",\"text\":\"Net practice at 6?\",\"from_id\":202,\"to_id\":101,\"modified_date\":\"2026-12-14T10:00:00\"}]");
        ChatUserModulesActivity activity = JobRun.launch(ChatUserModulesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatUserModulesActivity.class));
        // No awaitAnswer is used here, so the 1500 ms settle is what lets the list load before the
        // texts are read.
        JobRun.settle(1500);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Kiran Rao"));
    }
}
