/*
 * Saves and loads chart settings in the retained_chart_settings table, where each row pairs an
 * integer key with the settings stored as text. A RetainedChartSettingsConverter held in a field
 * turns settings into text on insert with toJson4 and back on read with fromJson4. Inserts go
 * through an INSERT OR REPLACE adapter inside a transaction. The read returns only the first row
 * of the table. Both methods deliver results through a Kotlin continuation by way of
 * CoroutinesRoom.execute.
 */
package org.pelnenex.android.activity.common.persistence.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.pelnenex.android.activity.common.persistence.room.converters.RetainedChartSettingsConverter;
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings;
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData;

@SuppressWarnings("all")
public final class RetainedChartSettingsDataDao_Impl implements RetainedChartSettingsDataDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Used by both the insert binding and the read, so toJson4 and fromJson4 must round-trip for a
     * stored row to load back.
     */
    private final RetainedChartSettingsConverter converter = new RetainedChartSettingsConverter();

    public RetainedChartSettingsDataDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RetainedChartSettingsData>(database) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, RetainedChartSettingsData value) {
                // The key is bound as a long at position 1, matching the first column in the
                // INSERT.
                stmt.bindLong(1, value.getKey());
                final String _tmp = converter.toJson4(value.getRetainedChartSettings());
                // When the converter returns null, the column is stored as SQL NULL; the read
                // below then passes null to fromJson4.
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is overwritten
                // instead of raising a constraint error.
                final String _query = "INSERT OR REPLACE INTO `retained_chart_settings` (`key`,`retainedChartSettings`) VALUES (?,?)";
                return _query;
            }
        };
    }

    /**
     * Returns the immutable empty list; the converter is used directly through the field above.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insertRetainedChartSettings(final RetainedChartSettingsData settingsData,
            final Continuation<? super Unit> $completion) {
        // Passing true runs this as a write transaction. A failed insert leaves the transaction
        // unmarked, so endTransaction rolls it back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(settingsData);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRetainedChartSettings(
            final Continuation<? super RetainedChartSettingsData> $completion) {
        // There is no WHERE or ORDER BY, so if several keys are stored, this query does not fix
        // which row comes back first.
        final String _sql = "SELECT `retained_chart_settings`.`key` AS `key`, `retained_chart_settings`.`retainedChartSettings` AS `retainedChartSettings` FROM retained_chart_settings";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RetainedChartSettingsData>() {
            @Override
            public RetainedChartSettingsData call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final RetainedChartSettingsData _result;
                    // An empty table yields null rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpKey;
                        _tmpKey = _cursor.getInt(0);
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        final RetainedChartSettings _tmpRetainedChartSettings;
                        // fromJson4 receives null when the column is NULL. If it returns null, the
                        // next line throws IllegalStateException, so a row that cannot be
                        // converted fails the whole read instead of being skipped.
                        _tmpRetainedChartSettings = converter.fromJson4(_tmp);
                        if (_tmpRetainedChartSettings == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings', but it was NULL.");
                        } else {
                            _result = new RetainedChartSettingsData(_tmpKey,_tmpRetainedChartSettings);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query goes back to the pool after the cursor closes, also when the
                    // exception above is thrown.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
