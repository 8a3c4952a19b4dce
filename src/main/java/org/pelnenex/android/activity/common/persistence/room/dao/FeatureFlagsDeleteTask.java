/*
 * Empties the feature_flag_data table for FeatureFlagsDataDao_Impl.clearFeatureFlagsData, which
 * sets dao before passing the task to CoroutinesRoom. call acquires the DAO's shared delete
 * statement and runs it inside a transaction. The outer finally releases the statement even when
 * the delete or the transaction fails.
 */
package org.pelnenex.android.activity.common.persistence.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class FeatureFlagsDeleteTask implements Callable<Unit> {

    FeatureFlagsDataDao_Impl dao;

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = FeatureFlagsDataDao_Impl.getDeleteStatement(dao).acquire();
        try {
            FeatureFlagsDataDao_Impl.getDatabase(dao).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                FeatureFlagsDataDao_Impl.getDatabase(dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                FeatureFlagsDataDao_Impl.getDatabase(dao).endTransaction();
            }
        } finally {
            FeatureFlagsDataDao_Impl.getDeleteStatement(dao).release(_stmt);
        }
    }
}
