/*
 * Writes a whole list of feature flags in one transaction through FeatureFlagsDataDao_Impl's
 * insertion adapter; both dao and flags must be set before call runs. If any row fails,
 * endTransaction runs without the success mark and every row from the list is rolled back.
 */
package org.pelnenex.android.activity.common.persistence.room.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.pelnenex.android.activity.featureflag.data.FeatureFlagData;

class FeatureFlagsInsertTask implements Callable<Unit> {

    FeatureFlagsDataDao_Impl dao;
    List<FeatureFlagData> flags;

    @Override
    public Unit call() {
        FeatureFlagsDataDao_Impl.getDatabase(dao).beginTransaction();
        try {
            FeatureFlagsDataDao_Impl.getInsertionAdapter(dao).insert(flags);
            FeatureFlagsDataDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            FeatureFlagsDataDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
