/*
 * Upgrades the database schema from version 3 to 4 by adding seven nullable columns to
 * user_profile: six integer flags and one text column.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_3_4_Impl extends Migration {
  public STDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // SQLite adds only one column per ALTER TABLE statement, so the seven statements run one after
    // another, and every existing row gets NULL in each new column.
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `isFollowing` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `isFollower` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `isBlocking` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `isMuting` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `isSubscribed` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `isAdmin` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `activePlatforms` TEXT DEFAULT NULL");
  }
}
