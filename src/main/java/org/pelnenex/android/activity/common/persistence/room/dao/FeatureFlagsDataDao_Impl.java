package org.pelnenex.android.activity.common.persistence.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.pelnenex.android.activity.featureflag.data.FeatureFlagData;

/**
 * Room data access for the feature_flag_data table. Writes run inside a transaction, and each read
 * acquires a pooled query that is released once the query finishes.
 */
@SuppressWarnings("all")
public final class FeatureFlagsDataDao_Impl implements FeatureFlagsDataDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public FeatureFlagsDataDao_Impl(final RoomDatabase database) {
        this.database = database;
        // Binds a flag as (flagName, flagStatus). flagName goes to bindString with no null check,
        // so it must be non-null.
        this.insertionAdapter = new EntityInsertionAdapter<FeatureFlagData>(database) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, FeatureFlagData value) {
                stmt.bindString(1, value.getFlagName());
                // SQLite has no boolean type, so the status is stored as 1 or 0.
                final int _tmp = value.getFlagStatus() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that clashes on a unique key overwrite the old one
                // instead of failing. Inserting the same flag twice keeps the latest status.
                final String _query = "INSERT OR REPLACE INTO `feature_flag_data` (`flagName`,`flagStatus`) VALUES (?,?)";
                return _query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feature_flag_data";
                return _query;
            }
        };
    }

    // Accessors for the task classes in this package
    static RoomDatabase getDatabase(FeatureFlagsDataDao_Impl dao) {
        return dao.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(FeatureFlagsDataDao_Impl dao) {
        return dao.insertionAdapter;
    }

    static SharedSQLiteStatement getDeleteStatement(FeatureFlagsDataDao_Impl dao) {
        return dao.deleteStatement;
    }

    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insertFeatureFlag(final FeatureFlagData flagData,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(flagData);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful was not reached, this rolls the insert back, so
                    // an exception from insert leaves the table unchanged.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllFeatureFlags(final Continuation<? super List<FeatureFlagData>> $completion) {
        final String _sql = "SELECT `feature_flag_data`.`flagName` AS `flagName`, `feature_flag_data`.`flagStatus` AS `flagStatus` FROM feature_flag_data";
        // Takes zero bind arguments. The pooled query is released in the finally below, after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FeatureFlagData>>() {
            @Override
            public List<FeatureFlagData> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized by the row count. An empty table yields an empty list, never null.
                    final List<FeatureFlagData> _result = new ArrayList<FeatureFlagData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FeatureFlagData _item;
                        final String _tmpFlagName;
                        // Indexes 0 and 1 follow the column order of the SELECT above. Reordering
                        // the columns there means changing these reads.
                        _tmpFlagName = _cursor.getString(0);
                        final boolean _tmpFlagStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(1);
                        // Any nonzero value reads as true, not only 1.
                        _tmpFlagStatus = _tmp != 0;
                        _item = new FeatureFlagData(_tmpFlagName,_tmpFlagStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns null both when no row has this name and when its flagStatus is NULL. Callers cannot
     * tell the two cases apart from the result.
     */
    @Override
    public Object getFeatureFlagByName(final String flagName,
            final Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT flagStatus FROM feature_flag_data WHERE flagName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, flagName);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    // Only the first matching row is read.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
