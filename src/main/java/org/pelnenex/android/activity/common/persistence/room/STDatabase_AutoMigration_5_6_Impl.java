/*
 * Upgrades the database schema from version 5 to 6 by adding a nullable text column, badges, to
 * user_profile.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_5_6_Impl extends Migration {
  public STDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Rows already stored get NULL for badges.
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `badges` TEXT DEFAULT NULL");
  }
}
