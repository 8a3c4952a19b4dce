/*
 * Stores SubscriptionData in Room as JSON text produced by Gson and restores it on read. fromJson5
 * and toJson6 form the pair, and each returns null when Gson throws.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.home.model.SubscriptionData
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SubscriptionDataConverter {

    @TypeConverter
    fun fromJson5(
        value: String?
    ): SubscriptionData? {
        // Only a non-empty string reaches Gson; null and "" map straight to null.
        return if (!value.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(
                    value,
                    SubscriptionData::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson6(
        subscriptionData: SubscriptionData?
    ): String? {
        // ?.let skips serialization entirely when subscriptionData is null.
        return subscriptionData
            ?.let {
                runCatching {
                    Gson().toJson(
                        subscriptionData,
                        SubscriptionData::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                null
            }
    }
}
