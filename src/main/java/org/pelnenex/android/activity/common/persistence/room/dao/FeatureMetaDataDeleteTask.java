/*
 * Empties the feature_meta_data table for FeatureMetaDataDao_Impl.clearFeatureMetaData, which sets
 * dao before passing the task to CoroutinesRoom. call acquires the DAO's shared delete statement
 * and runs it inside a transaction. The outer finally releases the statement even when the delete
 * or the transaction fails.
 */
package org.pelnenex.android.activity.common.persistence.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class FeatureMetaDataDeleteTask implements Callable<Unit> {

    FeatureMetaDataDao_Impl dao;

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = FeatureMetaDataDao_Impl.getDeleteStatement(dao).acquire();
        try {
            FeatureMetaDataDao_Impl.getDatabase(dao).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                FeatureMetaDataDao_Impl.getDatabase(dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                FeatureMetaDataDao_Impl.getDatabase(dao).endTransaction();
            }
        } finally {
            FeatureMetaDataDao_Impl.getDeleteStatement(dao).release(_stmt);
        }
    }
}
