/*
 * Room table row holding typed values for a flag, keyed by name, with nullable string, integer,
 * double or JSON fields.
 */
package org.pelnenex.android.activity.featureflag.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "feature_meta_data")
data class FeatureMetaData(
    @PrimaryKey
    val flagName: String,
    val stringValue: String? = null,
    val integerValue: Int? = null,
    val doubleValue: Double? = null,
    val jsonString: String? = null
)
