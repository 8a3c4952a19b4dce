/*
 * Covers the step from schema version 4 to 5 without running any SQL, so the stored tables stay
 * unchanged.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_4_5_Impl extends Migration {
  public STDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
  }
}
