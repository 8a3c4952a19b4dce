/*
 * Room table row storing one boolean feature flag, keyed uniquely by its name.
 */
package org.pelnenex.android.activity.featureflag.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "feature_flag_data")
data class FeatureFlagData(
    @PrimaryKey
    val flagName: String,
    val flagStatus: Boolean
)
