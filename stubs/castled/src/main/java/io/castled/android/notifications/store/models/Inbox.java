// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.models.Inbox): the
// Room entity of the inbox table, as InboxDao_Impl and the table migration read and write it.
package io.castled.android.notifications.store.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import io.castled.android.notifications.inbox.model.InboxMessageType;

import java.util.Date;

import kotlinx.serialization.json.JsonObject;

@Entity(tableName = "inbox", indices = {@Index(value = {"message_id"}, unique = true)})
public class Inbox {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "message_id")
    private long messageId;
    @ColumnInfo(name = "team_id")
    private long teamId;
    @ColumnInfo(name = "source_context")
    private String sourceContext;
    @ColumnInfo(name = "thumbnail_url")
    private String thumbnailUrl;
    private String title;
    private String body;
    @ColumnInfo(name = "date_added")
    private Date dateAdded;
    @ColumnInfo(name = "aspect_ratio")
    private Number aspectRatio;
    @ColumnInfo(name = "start_ts")
    private long startTs;
    private long expiryTs;
    private JsonObject trigger;
    @ColumnInfo(name = "message_json")
    private JsonObject message;
    @ColumnInfo(name = "is_read")
    private boolean isRead;
    @ColumnInfo(name = "is_deleted")
    private boolean isDeleted;
    @ColumnInfo(name = "is_pinned")
    private boolean isPinned;
    @ColumnInfo(name = "updated_time")
    private long updatedTime;
    private String tag;
    @ColumnInfo(name = "message_type")
    private InboxMessageType messageType;

    public Inbox(int id, long messageId, long teamId, String sourceContext, String thumbnailUrl, String title,
            String body, Date dateAdded, Number aspectRatio, long startTs, long expiryTs, JsonObject trigger,
            JsonObject message, boolean isRead, boolean isDeleted, boolean isPinned, long updatedTime, String tag,
            InboxMessageType messageType) {
        this.id = id;
        this.messageId = messageId;
        this.teamId = teamId;
        this.sourceContext = sourceContext;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.body = body;
        this.dateAdded = dateAdded;
        this.aspectRatio = aspectRatio;
        this.startTs = startTs;
        this.expiryTs = expiryTs;
        this.trigger = trigger;
        this.message = message;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
        this.isPinned = isPinned;
        this.updatedTime = updatedTime;
        this.tag = tag;
        this.messageType = messageType;
    }

    public int getId() {
        return id;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getSourceContext() {
        return sourceContext;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public Number getAspectRatio() {
        return aspectRatio;
    }

    public long getStartTs() {
        return startTs;
    }

    public long getExpiryTs() {
        return expiryTs;
    }

    public JsonObject getTrigger() {
        return trigger;
    }

    public JsonObject getMessage() {
        return message;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getTag() {
        return tag;
    }

    public InboxMessageType getMessageType() {
        return messageType;
    }
}
