/*
 * Upgrades the database schema from version 2 to 3 by adding one nullable text column,
 * companyRepresentative, to user_profile.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_2_3_Impl extends Migration {
  public STDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Rows already stored get NULL for the new column.
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `companyRepresentative` TEXT DEFAULT NULL");
  }
}
