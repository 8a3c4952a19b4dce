package org.pelnenex.android.activity.common.persistence.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every row of user_profile inside one transaction.
 */
class UserV2Dao_Impl$4 implements Callable<Unit> {
    UserV2Dao_Impl daoImpl;

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = UserV2Dao_Impl.getDeleteAllStatement(this.daoImpl).acquire();
        Unit _result;
        try {
            UserV2Dao_Impl.getDatabase(this.daoImpl).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                UserV2Dao_Impl.getDatabase(this.daoImpl).setTransactionSuccessful();
                _result = Unit.INSTANCE;
            } finally {
                UserV2Dao_Impl.getDatabase(this.daoImpl).endTransaction();
            }
        } finally {
            // Releasing in the outer finally hands the shared statement back even when the delete
            // or the transaction throws.
            UserV2Dao_Impl.getDeleteAllStatement(this.daoImpl).release(_stmt);
        }
        return _result;
    }
}
