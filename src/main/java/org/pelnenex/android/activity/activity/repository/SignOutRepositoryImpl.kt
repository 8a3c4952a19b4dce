/*
 * Clears cached feature flag data and feature metadata through two Room DAOs when clearCacheData
 * is called.
 */
package org.pelnenex.android.activity.activity.repository

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao

class SignOutRepositoryImpl(
    private val featureFlagsDataDao: FeatureFlagsDataDao,
    private val featureMetaDataDao: FeatureMetaDataDao,
) : SignOutRepository {

    override suspend fun clearCacheData() {
        // Flags are cleared first; if this call throws, the metadata clear is skipped.
        featureFlagsDataDao.clearFeatureFlagsData()
        featureMetaDataDao.clearFeatureMetaData()
    }
}
