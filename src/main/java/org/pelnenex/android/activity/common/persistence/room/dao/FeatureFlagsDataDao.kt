/*
 * Suspending Room DAO for stored feature flags: insert, read all, look up one flag's nullable
 * Boolean by name, and clear.
 */
package org.pelnenex.android.activity.common.persistence.room.dao

import androidx.room.Dao
import org.pelnenex.android.activity.featureflag.data.FeatureFlagData

@Dao
interface FeatureFlagsDataDao {
    suspend fun insertFeatureFlag(flagData: FeatureFlagData)
    suspend fun getAllFeatureFlags(): List<FeatureFlagData>
    suspend fun getFeatureFlagByName(flagName: String): Boolean?
    suspend fun clearFeatureFlagsData()
}
