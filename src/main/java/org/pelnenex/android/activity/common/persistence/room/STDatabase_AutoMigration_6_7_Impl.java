/*
 * Covers the step from schema version 6 to 7 without running any SQL, so the stored tables stay
 * unchanged.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_6_7_Impl extends Migration {
  public STDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
  }
}
