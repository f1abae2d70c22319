/*
 * Stores and reads inbox messages in a Room-managed SQLite table named inbox, implementing
 * InboxDao. The constructor builds three statement adapters that turn an Inbox into bound
 * parameters: one for insert-or-replace, one for delete by id and one for a full-row update. The
 * suspend-style methods run their work through CoroutinesRoom.execute, with writes wrapped in a
 * transaction, and all three list queries use the same cursor-to-Inbox mapping. getInboxItemsWith
 * instead returns LiveData that reruns its query whenever the inbox table changes. Column values
 * pass through date, number, JSON and enum converters in both directions, so each read mapping
 * must stay the inverse of the bind code.
 */
package io.castled.android.notifications.store.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.castled.android.notifications.inbox.model.InboxMessageType;
import io.castled.android.notifications.store.models.Inbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonObject;

/**
 * Holds one Room database and three adapters built from it, and every method reads or writes the
 * same inbox table. Each adapter supplies SQL text and bind logic, and Room reuses the compiled
 * statement across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxDao_Impl implements InboxDao {
  // Used by every bind and read path for the aspect ratio column. The date and JSON converters are
  // instead reached through their INSTANCE singletons.
  public final NumberTypeConverter __numberTypeConverter = new NumberTypeConverter();

  // Every query, transaction and invalidation-tracker call in this class goes through this
  // database.
  public final RoomDatabase __db;

  // Writes whole Inbox rows with INSERT OR REPLACE. Only dbInsertInbox uses it.
  public final EntityInsertionAdapter<Inbox> __insertionAdapterOfInbox;

  // Removes rows by primary id only. Only dbDeleteAllInboxItems uses it.
  public final EntityDeletionOrUpdateAdapter<Inbox> __deletionAdapterOfInbox;

  // Rewrites every column of the row whose id matches. Only updateInboxItem uses it.
  public final EntityDeletionOrUpdateAdapter<Inbox> __updateAdapterOfInbox;

  // Builds the three adapters against the given database. No SQL runs here; the adapters only hold
  // the query text and binding used later.
  public InboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInbox = new EntityInsertionAdapter<Inbox>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions that bind fills below. nullif(?, 0)
        // turns an id of 0 into NULL, so an Inbox whose id is still 0 is inserted without that
        // value. OR REPLACE means a row that conflicts on a unique key is deleted and replaced by
        // the new one.
        return "INSERT OR REPLACE INTO `inbox` (`id`,`message_id`,`team_id`,`source_context`,`thumbnail_url`,`title`,`body`,`date_added`,`aspect_ratio`,`start_ts`,`expiryTs`,`trigger`,`message_json`,`is_read`,`is_deleted`,`is_pinned`,`updated_time`,`tag`,`message_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 19 in the column order of the query. Nullable strings are bound with
      // bindNull rather than as a string, so they read back as null rather than as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, Inbox value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageId());
        stmt.bindLong(3, value.getTeamId());
        if (value.getSourceContext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceContext());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        // The date is turned into a Long by DateTimeConverter. The queries below read it back
        // through toDateTime.
        final Long _tmp = DateTimeConverter.INSTANCE.fromDateTime(value.getDateAdded());
        stmt.bindLong(8, _tmp);
        // The aspect ratio is stored as a double. When the converter returns null, the column is
        // written as SQL NULL.
        final Double _tmp_1 = __numberTypeConverter.fromNumber(value.getAspectRatio());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_1);
        }
        stmt.bindLong(10, value.getStartTs());
        stmt.bindLong(11, value.getExpiryTs());
        // The trigger and message JSON objects are serialized to strings here, and the read paths
        // parse them back with toJsonObject.
        final String _tmp_2 = JsonObjectConverter.INSTANCE.fromJsonObject(value.getTrigger());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = JsonObjectConverter.INSTANCE.fromJsonObject(value.getMessage());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true.
        final int _tmp_4 = value.isRead() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.isPinned() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        stmt.bindLong(17, value.getUpdatedTime());
        if (value.getTag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTag());
        }
        // The message type is saved by its constant name, so MESSAGE_BANNER is stored as the
        // string "MESSAGE_BANNER". Renaming a constant would make older rows throw when they are
        // read.
        if (value.getMessageType() == null) {
          stmt.bindNull(19);
        } else {
          final String _tmp_7 = __InboxMessageType_enumToString(value.getMessageType());
          stmt.bindString(19, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfInbox = new EntityDeletionOrUpdateAdapter<Inbox>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so every other field of the passed Inbox is ignored.
        return "DELETE FROM `inbox` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inbox value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInbox = new EntityDeletionOrUpdateAdapter<Inbox>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement. The row is located by the
        // id bound at position 20, and position 1 sets the id to that same value.
        return "UPDATE OR ABORT `inbox` SET `id` = ?,`message_id` = ?,`team_id` = ?,`source_context` = ?,`thumbnail_url` = ?,`title` = ?,`body` = ?,`date_added` = ?,`aspect_ratio` = ?,`start_ts` = ?,`expiryTs` = ?,`trigger` = ?,`message_json` = ?,`is_read` = ?,`is_deleted` = ?,`is_pinned` = ?,`updated_time` = ?,`tag` = ?,`message_type` = ? WHERE `id` = ?";
      }

      // Positions 1 to 19 are bound exactly as in the insert adapter, so both must change together
      // when a column is added. Position 20 is the WHERE id.
      @Override
      public void bind(SupportSQLiteStatement stmt, Inbox value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageId());
        stmt.bindLong(3, value.getTeamId());
        if (value.getSourceContext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceContext());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        final Long _tmp = DateTimeConverter.INSTANCE.fromDateTime(value.getDateAdded());
        stmt.bindLong(8, _tmp);
        final Double _tmp_1 = __numberTypeConverter.fromNumber(value.getAspectRatio());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_1);
        }
        stmt.bindLong(10, value.getStartTs());
        stmt.bindLong(11, value.getExpiryTs());
        final String _tmp_2 = JsonObjectConverter.INSTANCE.fromJsonObject(value.getTrigger());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = JsonObjectConverter.INSTANCE.fromJsonObject(value.getMessage());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4 = value.isRead() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.isPinned() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        stmt.bindLong(17, value.getUpdatedTime());
        if (value.getTag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTag());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(19);
        } else {
          final String _tmp_7 = __InboxMessageType_enumToString(value.getMessageType());
          stmt.bindString(19, _tmp_7);
        }
        // An Inbox whose id matches no row updates nothing and raises no error.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  // Writes the whole list inside one transaction, so if any insert throws, none of the rows are
  // kept. The returned array holds one row id per input element in list order; for example, three
  // items give three ids.
  @Override
  public Object dbInsertInbox(final List<Inbox> inboxList, final Continuation<? super long[]> continuation) {
    // true asks CoroutinesRoom to run this callable in a transaction context, because it writes.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfInbox.insertAndReturnIdsArray(inboxList);
          // This must run before endTransaction. If an exception skips it, endTransaction in the
          // finally block rolls everything back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each item by id in one transaction and returns the total number of rows removed. An
  // item with no matching row adds 0, so passing [a, b] when only a is stored returns 1, and the
  // second copy of a duplicated item also adds 0.
  @Override
  public Object dbDeleteAllInboxItems(final List<Inbox> inboxItems,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the delete once per item and returns the sum of affected rows.
          _total +=__deletionAdapterOfInbox.handleMultiple(inboxItems);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs synchronously on the caller's thread inside its own transaction, rather than through
  // CoroutinesRoom like the other write methods.
  @Override
  public void updateInboxItem(final Inbox item) {
    // Room throws here if this blocking call is made from inside a suspending transaction, where
    // it would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the UPDATE with the item's current field values, matched by its id.
      __updateAdapterOfInbox.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row, including ones marked deleted, with the newest date_added first. Unlike
  // getInboxItemsWith, it applies no is_deleted filter.
  @Override
  public Object dbGetInbox(final Continuation<? super List<Inbox>> continuation) {
    final String _sql = "SELECT * FROM inbox ORDER BY date_added DESC";
    // acquire takes a pooled query object sized for zero arguments. The finally block releases it
    // only after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Inbox>>() {
      @Override
      public List<Inbox> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row. A missing
          // column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfSourceContext = CursorUtil.getColumnIndexOrThrow(_cursor, "source_context");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfStartTs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ts");
          final int _cursorIndexOfExpiryTs = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTs");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message_json");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          // The list is presized with the row count. An empty table yields an empty list, never
          // null.
          final List<Inbox> _result = new ArrayList<Inbox>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final String _tmpSourceContext;
            if (_cursor.isNull(_cursorIndexOfSourceContext)) {
              _tmpSourceContext = null;
            } else {
              _tmpSourceContext = _cursor.getString(_cursorIndexOfSourceContext);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
            // Converts the stored Long back to a Date, the inverse of fromDateTime in the bind
            // code.
            final Date _tmpDateAdded = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfAspectRatio);
            }
            // A NULL aspect_ratio reaches toNumber as a null Double.
            final Number _tmpAspectRatio = __numberTypeConverter.toNumber(_tmp_1);
            final long _tmpStartTs;
            _tmpStartTs = _cursor.getLong(_cursorIndexOfStartTs);
            final long _tmpExpiryTs;
            _tmpExpiryTs = _cursor.getLong(_cursorIndexOfExpiryTs);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTrigger);
            }
            // A NULL trigger column reaches toJsonObject as a null string.
            final JsonObject _tmpTrigger = JsonObjectConverter.INSTANCE.toJsonObject(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMessage);
            }
            final JsonObject _tmpMessage = JsonObjectConverter.INSTANCE.toJsonObject(_tmp_3);
            final boolean _tmpIsRead;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero value counts as true, so a stored 1 reads as true and 0 reads as false.
            _tmpIsRead = _tmp_4 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_6 != 0;
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final InboxMessageType _tmpMessageType;
            final String _tmp_7;
            // No isNull check is made here. stringToEnum returns null for a null string and throws
            // for a name it does not know.
            _tmp_7 = _cursor.getString(_cursorIndexOfMessageType);
            _tmpMessageType = __InboxMessageType_stringToEnum(_tmp_7);
            // The arguments follow the Inbox constructor order, which matches the column order of
            // the insert statement.
            _result.add(new Inbox(_tmpId,_tmpMessageId,_tmpTeamId,_tmpSourceContext,_tmpThumbnailUrl,_tmpTitle,_tmpBody,_tmpDateAdded,_tmpAspectRatio,_tmpStartTs,_tmpExpiryTs,_tmpTrigger,_tmpMessage,_tmpIsRead,_tmpIsDeleted,_tmpIsPinned,_tmpUpdatedTime,_tmpTag,_tmpMessageType));
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, so a pooled object is
          // never reused while rows are still being read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns LiveData of the rows not marked deleted, with pinned rows first and then the newest
  // first. When selectedTag is non-empty, only rows with that tag are included.
  @Override
  public LiveData<List<Inbox>> getInboxItemsWith(final String selectedTag) {
    // The same tag is bound to all three placeholders. With "promo", LENGTH is 5, so only rows
    // tagged promo match. With "", LENGTH is 0, so rows of every tag match. With null,
    // LENGTH(NULL) is NULL, the whole condition is NULL and no row is returned. is_pinned DESC
    // puts 1 before 0.
    final String _sql = "SELECT * FROM inbox WHERE ((LENGTH(?) > 0 AND tag = ?) OR LENGTH(?) = 0) AND is_deleted = 0 ORDER BY is_pinned DESC, date_added DESC";
    // The query takes three arguments, one for each placeholder, all filled from selectedTag
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (selectedTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedTag);
    }
    _argIndex = 2;
    if (selectedTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedTag);
    }
    _argIndex = 3;
    if (selectedTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedTag);
    }
    // createLiveData reruns the Callable whenever a write invalidates the inbox table while the
    // LiveData is active. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inbox"}, false, new Callable<List<Inbox>>() {
      @Override
      public List<Inbox> call() throws Exception {
        // Every rerun reuses the same bound statement, so it is not released after each query
        // here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This mapping is the same column-by-column conversion as in dbGetInbox.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfSourceContext = CursorUtil.getColumnIndexOrThrow(_cursor, "source_context");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfStartTs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ts");
          final int _cursorIndexOfExpiryTs = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTs");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message_json");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          // An empty match produces an empty list.
          final List<Inbox> _result = new ArrayList<Inbox>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final String _tmpSourceContext;
            if (_cursor.isNull(_cursorIndexOfSourceContext)) {
              _tmpSourceContext = null;
            } else {
              _tmpSourceContext = _cursor.getString(_cursorIndexOfSourceContext);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
            final Date _tmpDateAdded = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfAspectRatio);
            }
            final Number _tmpAspectRatio = __numberTypeConverter.toNumber(_tmp_1);
            final long _tmpStartTs;
            _tmpStartTs = _cursor.getLong(_cursorIndexOfStartTs);
            final long _tmpExpiryTs;
            _tmpExpiryTs = _cursor.getLong(_cursorIndexOfExpiryTs);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTrigger);
            }
            final JsonObject _tmpTrigger = JsonObjectConverter.INSTANCE.toJsonObject(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMessage);
            }
            final JsonObject _tmpMessage = JsonObjectConverter.INSTANCE.toJsonObject(_tmp_3);
            final boolean _tmpIsRead;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_4 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_6 != 0;
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final InboxMessageType _tmpMessageType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMessageType);
            _tmpMessageType = __InboxMessageType_stringToEnum(_tmp_7);
            _result.add(new Inbox(_tmpId,_tmpMessageId,_tmpTeamId,_tmpSourceContext,_tmpThumbnailUrl,_tmpTitle,_tmpBody,_tmpDateAdded,_tmpAspectRatio,_tmpStartTs,_tmpExpiryTs,_tmpTrigger,_tmpMessage,_tmpIsRead,_tmpIsDeleted,_tmpIsPinned,_tmpUpdatedTime,_tmpTag,_tmpMessageType));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must survive until later
          // reruns.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage collected, since the
      // LiveData may rerun the query until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches every row whose message_id is in the list, including rows marked deleted. The SQL has
  // no ORDER BY, so no result order is promised.
  @Override
  public Object getInboxObjectsByMessageIds(final List<Long> messageIds,
      final Continuation<? super List<Inbox>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM inbox WHERE message_id IN (");
    final int _inputSize = messageIds.size();
    // Appends one placeholder per element, so [7, 9, 12] builds "IN (?,?,?)". An empty list builds
    // "IN ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so it matches the placeholders just appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds values in list order starting at index 1. A null element binds NULL, which never
    // equals a message_id. Duplicate ids still return each matching row once.
    for (Long _item : messageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read runs without a transaction, and the signal is tied to the calling coroutine as in
    // dbGetInbox.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Inbox>>() {
      @Override
      public List<Inbox> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This mapping is the same conversion as in the other two list queries, so a column
          // change must be applied to all three.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfSourceContext = CursorUtil.getColumnIndexOrThrow(_cursor, "source_context");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfStartTs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ts");
          final int _cursorIndexOfExpiryTs = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTs");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message_json");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          // The list is presized from the cursor, so no matches give an empty list.
          final List<Inbox> _result = new ArrayList<Inbox>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final String _tmpSourceContext;
            if (_cursor.isNull(_cursorIndexOfSourceContext)) {
              _tmpSourceContext = null;
            } else {
              _tmpSourceContext = _cursor.getString(_cursorIndexOfSourceContext);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
            final Date _tmpDateAdded = DateTimeConverter.INSTANCE.toDateTime(_tmp);
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfAspectRatio);
            }
            final Number _tmpAspectRatio = __numberTypeConverter.toNumber(_tmp_1);
            final long _tmpStartTs;
            _tmpStartTs = _cursor.getLong(_cursorIndexOfStartTs);
            final long _tmpExpiryTs;
            _tmpExpiryTs = _cursor.getLong(_cursorIndexOfExpiryTs);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTrigger);
            }
            final JsonObject _tmpTrigger = JsonObjectConverter.INSTANCE.toJsonObject(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMessage);
            }
            final JsonObject _tmpMessage = JsonObjectConverter.INSTANCE.toJsonObject(_tmp_3);
            final boolean _tmpIsRead;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_4 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_6 != 0;
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final InboxMessageType _tmpMessageType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMessageType);
            _tmpMessageType = __InboxMessageType_stringToEnum(_tmp_7);
            _result.add(new Inbox(_tmpId,_tmpMessageId,_tmpTeamId,_tmpSourceContext,_tmpThumbnailUrl,_tmpTitle,_tmpBody,_tmpDateAdded,_tmpAspectRatio,_tmpStartTs,_tmpExpiryTs,_tmpTrigger,_tmpMessage,_tmpIsRead,_tmpIsDeleted,_tmpIsPinned,_tmpUpdatedTime,_tmpTag,_tmpMessageType));
          }
          return _result;
        } finally {
          // The statement is released after every run because this query, unlike the LiveData one,
          // executes only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the distinct tags of rows not marked deleted, skipping NULL and empty tags. They are
  // sorted ascending by SQLite's default byte-wise comparison, so "Zeta" comes before "alpha".
  @Override
  public Object getUniqueNonEmptyTags(final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT DISTINCT tag FROM Inbox WHERE is_deleted = 0 AND tag IS NOT NULL AND tag <> '' ORDER BY tag ASC";
    // The query has no arguments, so the pooled object is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row has a usable tag, the result is an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The WHERE clause already excludes NULL tags, so this null branch is not reached for
            // this query.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, the same order as in the other
          // one-shot queries.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns no converter classes, so the database builder is not required to supply any converter
  // instance for this DAO. The converters used here are created or reached directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four constants to its exact name, and null to null. The bind code calls this
  // only for non-null values.
  public final String __InboxMessageType_enumToString(final InboxMessageType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case MESSAGE_BANNER: return "MESSAGE_BANNER";
      case MESSAGE_BANNER_NO_ICON: return "MESSAGE_BANNER_NO_ICON";
      case OTHER: return "OTHER";
      case MESSAGE_WITH_MEDIA: return "MESSAGE_WITH_MEDIA";
      // Reached only by a constant outside the four cases, for example one added to
      // InboxMessageType without a matching case here.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the mapping above, using an exact, case-sensitive match.
  public final InboxMessageType __InboxMessageType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "MESSAGE_BANNER": return InboxMessageType.MESSAGE_BANNER;
      case "MESSAGE_BANNER_NO_ICON": return InboxMessageType.MESSAGE_BANNER_NO_ICON;
      case "OTHER": return InboxMessageType.OTHER;
      case "MESSAGE_WITH_MEDIA": return InboxMessageType.MESSAGE_WITH_MEDIA;
      // A stored value such as "message_banner" lands here, and the exception aborts the whole
      // list query it was read in.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
