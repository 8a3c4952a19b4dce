package org.pelnenex.android.activity.common.persistence.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.pelnenex.android.activity.featureflag.data.FeatureMetaData;

/**
 * Room data access for feature_meta_data. Each row holds one flag name plus optional string,
 * integer, double and JSON values.
 */
@SuppressWarnings("all")
public final class FeatureMetaDataDao_Impl implements FeatureMetaDataDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public FeatureMetaDataDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FeatureMetaData>(database) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, FeatureMetaData value) {
                // flagName must be non-null. Every other column is nullable: an absent value is
                // stored as SQL NULL, and the reads turn it back into null.
                stmt.bindString(1, value.getFlagName());
                if (value.getStringValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStringValue());
                }
                if (value.getIntegerValue() == null) {
                    stmt.bindNull(3);
                } else {
                    // The boxed value is unboxed here for binding. The null check above keeps that
                    // unboxing from throwing.
                    stmt.bindLong(3, value.getIntegerValue());
                }
                if (value.getDoubleValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getDoubleValue());
                }
                if (value.getJsonString() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJsonString());
                }
            }

            @Override
            protected String createQuery() {
                // OR REPLACE replaces the whole conflicting row. Columns left null in the new
                // value therefore overwrite earlier non-null ones rather than keeping them.
                final String _query = "INSERT OR REPLACE INTO `feature_meta_data` (`flagName`,`stringValue`,`integerValue`,`doubleValue`,`jsonString`) VALUES (?,?,?,?,?)";
                return _query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feature_meta_data";
                return _query;
            }
        };
    }

    // Accessors for the task classes in this package
    static RoomDatabase getDatabase(FeatureMetaDataDao_Impl dao) {
        return dao.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(FeatureMetaDataDao_Impl dao) {
        return dao.insertionAdapter;
    }

    static SharedSQLiteStatement getDeleteStatement(FeatureMetaDataDao_Impl dao) {
        return dao.deleteStatement;
    }

    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insertFeatureMetaData(final FeatureMetaData metaData,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(metaData);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful was not reached, this rolls the insert back, so
                    // a failed insert leaves the table unchanged.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllFeatureMetaData(final Continuation<? super List<FeatureMetaData>> $completion) {
        final String _sql = "SELECT `feature_meta_data`.`flagName` AS `flagName`, `feature_meta_data`.`stringValue` AS `stringValue`, `feature_meta_data`.`integerValue` AS `integerValue`, `feature_meta_data`.`doubleValue` AS `doubleValue`, `feature_meta_data`.`jsonString` AS `jsonString` FROM feature_meta_data";
        // Takes zero bind arguments. The pooled query is released in the finally below, after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FeatureMetaData>>() {
            @Override
            public List<FeatureMetaData> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized by the row count. An empty table yields an empty list, never null.
                    final List<FeatureMetaData> _result = new ArrayList<FeatureMetaData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FeatureMetaData _item;
                        final String _tmpFlagName;
                        // Indexes 0 to 4 follow the column order of the SELECT above: flagName,
                        // stringValue, integerValue, doubleValue, jsonString. Changing that order
                        // means changing these reads.
                        _tmpFlagName = _cursor.getString(0);
                        final String _tmpStringValue;
                        // Each nullable column is checked with isNull first, because the primitive
                        // getters cannot return null. A NULL stays null instead of turning into 0
                        // or 0.0.
                        if (_cursor.isNull(1)) {
                            _tmpStringValue = null;
                        } else {
                            _tmpStringValue = _cursor.getString(1);
                        }
                        final Integer _tmpIntegerValue;
                        if (_cursor.isNull(2)) {
                            _tmpIntegerValue = null;
                        } else {
                            _tmpIntegerValue = _cursor.getInt(2);
                        }
                        final Double _tmpDoubleValue;
                        if (_cursor.isNull(3)) {
                            _tmpDoubleValue = null;
                        } else {
                            _tmpDoubleValue = _cursor.getDouble(3);
                        }
                        final String _tmpJsonString;
                        if (_cursor.isNull(4)) {
                            _tmpJsonString = null;
                        } else {
                            _tmpJsonString = _cursor.getString(4);
                        }
                        _item = new FeatureMetaData(_tmpFlagName,_tmpStringValue,_tmpIntegerValue,_tmpDoubleValue,_tmpJsonString);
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
     * Returns the first row with this name, or null when none matches.
     */
    @Override
    public Object getFeatureMetaDataByName(final String flagName,
            final Continuation<? super FeatureMetaData> $completion) {
        final String _sql = "SELECT * FROM feature_meta_data WHERE flagName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, flagName);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<FeatureMetaData>() {
            @Override
            public FeatureMetaData call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // SELECT * yields columns in table order, so the indexes are looked up by
                    // name. getColumnIndexOrThrow throws if the table lacks one of these columns.
                    final int _cursorIndexOfFlagName = CursorUtil.getColumnIndexOrThrow(_cursor, "flagName");
                    final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
                    final int _cursorIndexOfIntegerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "integerValue");
                    final int _cursorIndexOfDoubleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleValue");
                    final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonString");
                    final FeatureMetaData _result;
                    // Only the first matching row is read. Any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpFlagName;
                        _tmpFlagName = _cursor.getString(_cursorIndexOfFlagName);
                        final String _tmpStringValue;
                        if (_cursor.isNull(_cursorIndexOfStringValue)) {
                            _tmpStringValue = null;
                        } else {
                            _tmpStringValue = _cursor.getString(_cursorIndexOfStringValue);
                        }
                        final Integer _tmpIntegerValue;
                        if (_cursor.isNull(_cursorIndexOfIntegerValue)) {
                            _tmpIntegerValue = null;
                        } else {
                            _tmpIntegerValue = _cursor.getInt(_cursorIndexOfIntegerValue);
                        }
                        final Double _tmpDoubleValue;
                        if (_cursor.isNull(_cursorIndexOfDoubleValue)) {
                            _tmpDoubleValue = null;
                        } else {
                            _tmpDoubleValue = _cursor.getDouble(_cursorIndexOfDoubleValue);
                        }
                        final String _tmpJsonString;
                        if (_cursor.isNull(_cursorIndexOfJsonString)) {
                            _tmpJsonString = null;
                        } else {
                            _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
                        }
                        _result = new FeatureMetaData(_tmpFlagName,_tmpStringValue,_tmpIntegerValue,_tmpDoubleValue,_tmpJsonString);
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
