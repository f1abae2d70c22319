// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.dao.InboxDao): the
// inbox DAO that InboxDao_Impl implements. The methods taking a Continuation are Kotlin suspend
// functions seen from Java.
package io.castled.android.notifications.store.dao;

import androidx.lifecycle.LiveData;

import io.castled.android.notifications.store.models.Inbox;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface InboxDao {
    Object dbInsertInbox(List<Inbox> inboxList, Continuation<? super long[]> continuation);

    Object dbDeleteAllInboxItems(List<Inbox> inboxItems, Continuation<? super Integer> continuation);

    void updateInboxItem(Inbox item);

    Object dbGetInbox(Continuation<? super List<Inbox>> continuation);

    LiveData<List<Inbox>> getInboxItemsWith(String selectedTag);

    Object getInboxObjectsByMessageIds(List<Long> messageIds, Continuation<? super List<Inbox>> continuation);

    Object getUniqueNonEmptyTags(Continuation<? super List<String>> continuation);
}
