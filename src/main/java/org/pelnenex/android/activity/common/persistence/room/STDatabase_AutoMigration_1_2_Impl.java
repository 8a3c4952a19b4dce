package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class STDatabase_AutoMigration_1_2_Impl extends Migration {
  public STDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Tables of the current schema that a version 1 file may lack; IF NOT EXISTS keeps present ones.
    database.execSQL("CREATE TABLE IF NOT EXISTS `feature_meta_data` (`flagName` TEXT NOT NULL, `stringValue` TEXT, `integerValue` INTEGER, `doubleValue` REAL, `jsonString` TEXT, PRIMARY KEY(`flagName`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `retained_chart_settings` (`key` INTEGER NOT NULL, `retainedChartSettings` TEXT NOT NULL, PRIMARY KEY(`key`))");
  }
}
