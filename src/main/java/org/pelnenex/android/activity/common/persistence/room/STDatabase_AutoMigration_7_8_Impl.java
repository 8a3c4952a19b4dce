/*
 * Covers the step from schema version 7 to 8 without running any SQL, so the stored tables stay
 * unchanged.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_7_8_Impl extends Migration {
  public STDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
  }
}
