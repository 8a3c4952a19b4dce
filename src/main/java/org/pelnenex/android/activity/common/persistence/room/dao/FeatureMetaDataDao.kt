/*
 * Suspending Room DAO for per-flag metadata: insert, list all, fetch one by flag name as a
 * nullable result, and clear.
 */
package org.pelnenex.android.activity.common.persistence.room.dao

import androidx.room.Dao
import org.pelnenex.android.activity.featureflag.data.FeatureMetaData

@Dao
interface FeatureMetaDataDao {
    suspend fun insertFeatureMetaData(metaData: FeatureMetaData)
    suspend fun getAllFeatureMetaData(): List<FeatureMetaData>
    suspend fun getFeatureMetaDataByName(flagName: String): FeatureMetaData?
    suspend fun clearFeatureMetaData()
}
