/*
 * Implements the Room database behind STDatabase at schema version 8, with four tables: user
 * profiles, feature flags, feature metadata and retained chart settings. createOpenHelper hands
 * SQLite a RoomOpenHelper whose delegate creates, drops and validates exactly these tables, and it
 * updates the shared mDatabase and invalidation tracker when the database opens.
 * createInvalidationTracker watches the same four table names, so the table list here, in
 * createAllTables and in clearAllTables must stay in step. The DAO getters each build one DAO per
 * database instance on first use, all locking on this object. Seven single-step auto-migrations
 * carry older files up to version 8.
 */
package org.pelnenex.android.activity.common.persistence.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao_Impl;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao_Impl;
import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao;
import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao_Impl;
import org.pelnenex.android.activity.common.persistence.room.dao.UserV2Dao;
import org.pelnenex.android.activity.common.persistence.room.dao.UserV2Dao_Impl;

/**
 * Supplies the schema, migrations and DAO instances that STDatabase declares; every DAO it builds
 * receives this instance, so they all share one open helper and one invalidation tracker.
 */
public final class STDatabase_Impl extends STDatabase {

    /**
     * volatile lets the double-checked locking in getUserV2Dao publish a fully built DAO to other
     * threads.
     */
    private volatile UserV2Dao _userV2Dao;

    /**
     * These three caches follow the same volatile, lazily filled pattern as _userV2Dao; each stays
     * null until its getter runs for the first time.
     */
    private volatile FeatureFlagsDataDao _featureFlagsDataDao;

    private volatile FeatureMetaDataDao _featureMetaDataDao;

    private volatile RetainedChartSettingsDataDao _retainedChartSettingsDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 8 passed to the delegate is the schema version that SQLite's user_version is
        // compared against; an older file is upgraded through the migrations from
        // getAutoMigrations, and the hash strings passed after the delegate are checked against
        // the value stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every table uses IF NOT EXISTS so a repeated create is harmless; a NOT NULL
                // column here must also carry notNull=true in onValidateSchema, or the schema
                // check on open will fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `name` TEXT, `avatarUrl` TEXT, `avatarUrlSsl` TEXT, `joinDate` TEXT NOT NULL, `official` INTEGER, `identity` TEXT, `classification` TEXT, `homeCountry` TEXT, `searchRegions` TEXT, `isFollowing` INTEGER, `isFollower` INTEGER, `isBlocking` INTEGER, `isMuting` INTEGER, `isSubscribed` INTEGER, `followers` INTEGER NOT NULL, `following` INTEGER NOT NULL, `ideas` INTEGER NOT NULL, `watchlistStocksCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `plusTier` TEXT, `premiumRoom` TEXT, `tradeApp` INTEGER, `portfolio` TEXT, `portfolioWaitList` INTEGER, `portfolioStatus` TEXT, `tradeStatus` TEXT, `subscribersCount` INTEGER NOT NULL, `subscribedToCount` INTEGER NOT NULL, `followingStocks` INTEGER NOT NULL, `location` TEXT, `isAdmin` INTEGER, `activePlatforms` TEXT, `bio` TEXT, `websiteUrl` TEXT, `tradingStrategy` TEXT, `flaggedCount` INTEGER NOT NULL, `blockedCount` INTEGER NOT NULL, `interests` TEXT, `emailVerified` INTEGER, `jwtToken` TEXT, `isBetaInvite` INTEGER, `isBetaActive` INTEGER, `email` TEXT, `emailIcee` TEXT, `emailIcme` TEXT, `displayMode` TEXT, `plus` INTEGER, `plusData` TEXT, `premium` INTEGER, `premiumTier` TEXT, `premiumData` TEXT, `tradeConstraints` TEXT, `companyRepresentative` TEXT, `badges` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `feature_flag_data` (`flagName` TEXT NOT NULL, `flagStatus` INTEGER NOT NULL, PRIMARY KEY(`flagName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `feature_meta_data` (`flagName` TEXT NOT NULL, `stringValue` TEXT, `integerValue` INTEGER, `doubleValue` REAL, `jsonString` TEXT, PRIMARY KEY(`flagName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `retained_chart_settings` (`key` INTEGER NOT NULL, `retainedChartSettings` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // room_master_table holds a single row keyed 42 whose hash records which schema
                // built the file; INSERT OR REPLACE overwrites that one row instead of adding a
                // second row when the tables are created again after a destructive drop.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84d00dab5d52fa20d8c609373d89726f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the four entity tables are dropped; room_master_table survives and is
                // rewritten by the next createAllTables, which RoomOpenHelper runs after this
                // method.
                db.execSQL("DROP TABLE IF EXISTS `user_profile`");
                db.execSQL("DROP TABLE IF EXISTS `feature_flag_data`");
                db.execSQL("DROP TABLE IF EXISTS `feature_meta_data`");
                db.execSQL("DROP TABLE IF EXISTS `retained_chart_settings`");
                // Registered callbacks hear about the destructive path only after all four drops
                // have run, so they see an empty schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only when the file is first created, after createAllTables, so callbacks
                // can seed rows into tables that already exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before internalInitInvalidationTracker, which installs its
                // tracking on this handle; user onOpen callbacks run last, so any writes they make
                // are already tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are removed before migrations touch the tables; none of
                // the four tables is FTS-backed, so onPostMigrate has no triggers to restore.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of user_profile and compares it with what the file
                // really holds; capacity 56 matches the 56 columns put below.
                final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(56);
                // Column arguments are name, SQL type, notNull, primary-key position and default;
                // id gets position 1 as the sole key column, while every other column has 0,
                // meaning it is not part of the key.
                _columnsUserProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("avatarUrlSsl", new TableInfo.Column("avatarUrlSsl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // joinDate is notNull=true to match its NOT NULL in createAllTables; if either
                // side changed alone, equals below would fail.
                _columnsUserProfile.put("joinDate", new TableInfo.Column("joinDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("official", new TableInfo.Column("official", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("identity", new TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("classification", new TableInfo.Column("classification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("homeCountry", new TableInfo.Column("homeCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("searchRegions", new TableInfo.Column("searchRegions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isFollower", new TableInfo.Column("isFollower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isBlocking", new TableInfo.Column("isBlocking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isMuting", new TableInfo.Column("isMuting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("ideas", new TableInfo.Column("ideas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("watchlistStocksCount", new TableInfo.Column("watchlistStocksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("plusTier", new TableInfo.Column("plusTier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("premiumRoom", new TableInfo.Column("premiumRoom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("tradeApp", new TableInfo.Column("tradeApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("portfolio", new TableInfo.Column("portfolio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("portfolioWaitList", new TableInfo.Column("portfolioWaitList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("portfolioStatus", new TableInfo.Column("portfolioStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("tradeStatus", new TableInfo.Column("tradeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("subscribersCount", new TableInfo.Column("subscribersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("subscribedToCount", new TableInfo.Column("subscribedToCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("followingStocks", new TableInfo.Column("followingStocks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("activePlatforms", new TableInfo.Column("activePlatforms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("tradingStrategy", new TableInfo.Column("tradingStrategy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("flaggedCount", new TableInfo.Column("flaggedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("blockedCount", new TableInfo.Column("blockedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("jwtToken", new TableInfo.Column("jwtToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isBetaInvite", new TableInfo.Column("isBetaInvite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("isBetaActive", new TableInfo.Column("isBetaActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("emailIcee", new TableInfo.Column("emailIcee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("emailIcme", new TableInfo.Column("emailIcme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("displayMode", new TableInfo.Column("displayMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("plus", new TableInfo.Column("plus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("plusData", new TableInfo.Column("plusData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("premium", new TableInfo.Column("premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("premiumTier", new TableInfo.Column("premiumTier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("premiumData", new TableInfo.Column("premiumData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("tradeConstraints", new TableInfo.Column("tradeConstraints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("companyRepresentative", new TableInfo.Column("companyRepresentative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserProfile.put("badges", new TableInfo.Column("badges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign-key and index sets assert that the table has neither; an index
                // added to the file outside this schema would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
                // TableInfo.read inspects the live table, and TableInfo.equals compares columns,
                // foreign keys and indices; on a mismatch the result carries the expected and
                // found shapes, and the first mismatched table in this order is the one reported.
                final TableInfo _existingUserProfile = TableInfo.read(db, "user_profile");
                if (!_infoUserProfile.equals(_existingUserProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_profile(org.pelnenex.android.activity.home.model.UserV2).\n"
                            + " Expected:\n" + _infoUserProfile + "\n"
                            + " Found:\n" + _existingUserProfile);
                }
                // feature_flag_data is keyed only by flagName, so each flag name has at most one
                // row.
                final HashMap<String, TableInfo.Column> _columnsFeatureFlagData = new HashMap<String, TableInfo.Column>(2);
                _columnsFeatureFlagData.put("flagName", new TableInfo.Column("flagName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureFlagData.put("flagStatus", new TableInfo.Column("flagStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlagData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureFlagData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureFlagData = new TableInfo("feature_flag_data", _columnsFeatureFlagData, _foreignKeysFeatureFlagData, _indicesFeatureFlagData);
                final TableInfo _existingFeatureFlagData = TableInfo.read(db, "feature_flag_data");
                if (!_infoFeatureFlagData.equals(_existingFeatureFlagData)) {
                    return new RoomOpenHelper.ValidationResult(false, "feature_flag_data(org.pelnenex.android.activity.featureflag.data.FeatureFlagData).\n"
                            + " Expected:\n" + _infoFeatureFlagData + "\n"
                            + " Found:\n" + _existingFeatureFlagData);
                }
                // feature_meta_data shares the flagName key style; its four value columns are all
                // nullable, with doubleValue as the only REAL column.
                final HashMap<String, TableInfo.Column> _columnsFeatureMetaData = new HashMap<String, TableInfo.Column>(5);
                _columnsFeatureMetaData.put("flagName", new TableInfo.Column("flagName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureMetaData.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureMetaData.put("integerValue", new TableInfo.Column("integerValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureMetaData.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureMetaData.put("jsonString", new TableInfo.Column("jsonString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureMetaData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureMetaData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureMetaData = new TableInfo("feature_meta_data", _columnsFeatureMetaData, _foreignKeysFeatureMetaData, _indicesFeatureMetaData);
                final TableInfo _existingFeatureMetaData = TableInfo.read(db, "feature_meta_data");
                if (!_infoFeatureMetaData.equals(_existingFeatureMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "feature_meta_data(org.pelnenex.android.activity.featureflag.data.FeatureMetaData).\n"
                            + " Expected:\n" + _infoFeatureMetaData + "\n"
                            + " Found:\n" + _existingFeatureMetaData);
                }
                // retained_chart_settings uses an INTEGER key and a NOT NULL text column, so every
                // stored row must have settings text.
                final HashMap<String, TableInfo.Column> _columnsRetainedChartSettings = new HashMap<String, TableInfo.Column>(2);
                _columnsRetainedChartSettings.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRetainedChartSettings.put("retainedChartSettings", new TableInfo.Column("retainedChartSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRetainedChartSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRetainedChartSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRetainedChartSettings = new TableInfo("retained_chart_settings", _columnsRetainedChartSettings, _foreignKeysRetainedChartSettings, _indicesRetainedChartSettings);
                final TableInfo _existingRetainedChartSettings = TableInfo.read(db, "retained_chart_settings");
                if (!_infoRetainedChartSettings.equals(_existingRetainedChartSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "retained_chart_settings(org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData).\n"
                            + " Expected:\n" + _infoRetainedChartSettings + "\n"
                            + " Found:\n" + _existingRetainedChartSettings);
                }
                // Reached only when all four tables match; the null message is used only on this
                // success path.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "84d00dab5d52fa20d8c609373d89726f", "dc7236192b0302e80233a626e93cec4f");
        // The open helper gets the context, file name and the callback built above; the factory
        // taken from the configuration decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps fit a schema with no FTS tables and no views; only the
        // four plain tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers can only be notified for tables named here, so a table added to
        // createAllTables but left out of this list would never trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_profile","feature_flag_data","feature_meta_data","retained_chart_settings");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block on disk work, so calling this on the main thread is
        // rejected before anything is touched.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction; if any execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back,
            // leaving every table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_profile`");
            _db.execSQL("DELETE FROM `feature_flag_data`");
            _db.execSQL("DELETE FROM `feature_meta_data`");
            _db.execSQL("DELETE FROM `retained_chart_settings`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even when the deletes failed; FULL copies the write-ahead log
            // into the main file before the file is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already holds an
            // outer transaction the rows are still deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs; the base
        // class checks these against the converters supplied in the database configuration.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserV2Dao.class, UserV2Dao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FeatureFlagsDataDao.class, FeatureFlagsDataDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FeatureMetaDataDao.class, FeatureMetaDataDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RetainedChartSettingsDataDao.class, RetainedChartSettingsDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returned empty because no auto-migration here needs a spec object; an added spec class
        // would have to be listed for it to be instantiated and passed to getAutoMigrations.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Each entry covers one version step, so a file at version 3 is upgraded by running 3→4,
        // 4→5, 5→6, 6→7 and 7→8 in turn, ending at the 8 given to the delegate.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new STDatabase_AutoMigration_1_2_Impl());
        _autoMigrations.add(new STDatabase_AutoMigration_2_3_Impl());
        _autoMigrations.add(new STDatabase_AutoMigration_3_4_Impl());
        _autoMigrations.add(new STDatabase_AutoMigration_4_5_Impl());
        _autoMigrations.add(new STDatabase_AutoMigration_5_6_Impl());
        _autoMigrations.add(new STDatabase_AutoMigration_6_7_Impl());
        _autoMigrations.add(new STDatabase_AutoMigration_7_8_Impl());
        return _autoMigrations;
    }

    @Override
    public UserV2Dao getUserV2Dao() {
        // The fast path reads the volatile field without locking; once it is set, later calls
        // never enter the synchronized block.
        if (_userV2Dao != null) {
            return _userV2Dao;
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a DAO; all four getters lock on this, so they also wait on one another.
            synchronized(this) {
                if(_userV2Dao == null) {
                    _userV2Dao = new UserV2Dao_Impl(this);
                }
                return _userV2Dao;
            }
        }
    }

    @Override
    public FeatureFlagsDataDao getFeatureFlagsDataDao() {
        // Same double-checked pattern as getUserV2Dao, giving one FeatureFlagsDataDao_Impl per
        // database instance.
        if (_featureFlagsDataDao != null) {
            return _featureFlagsDataDao;
        } else {
            synchronized(this) {
                if(_featureFlagsDataDao == null) {
                    _featureFlagsDataDao = new FeatureFlagsDataDao_Impl(this);
                }
                return _featureFlagsDataDao;
            }
        }
    }

    @Override
    public RetainedChartSettingsDataDao getRetainedChartSettingsDataDao() {
        // Same double-checked pattern, giving one RetainedChartSettingsDataDao_Impl per database
        // instance.
        if (_retainedChartSettingsDataDao != null) {
            return _retainedChartSettingsDataDao;
        } else {
            synchronized(this) {
                if(_retainedChartSettingsDataDao == null) {
                    _retainedChartSettingsDataDao = new RetainedChartSettingsDataDao_Impl(this);
                }
                return _retainedChartSettingsDataDao;
            }
        }
    }

    @Override
    public FeatureMetaDataDao getFeatureMetaDataDao() {
        // Same double-checked pattern, giving one FeatureMetaDataDao_Impl per database instance,
        // created the first time any thread asks for it.
        if (_featureMetaDataDao != null) {
            return _featureMetaDataDao;
        } else {
            synchronized(this) {
                if(_featureMetaDataDao == null) {
                    _featureMetaDataDao = new FeatureMetaDataDao_Impl(this);
                }
                return _featureMetaDataDao;
            }
        }
    }
}
