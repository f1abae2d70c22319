/*
 * Room migration from schema 2 to 3 that adds an is_deleted flag to inbox.
 */
package io.castled.android.notifications.store;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class CastledDb_AutoMigration_2_3_Impl extends Migration {
  public CastledDb_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a default to add a NOT NULL column; existing rows receive it.
    db.execSQL("ALTER TABLE `inbox` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT false");
  }
}
