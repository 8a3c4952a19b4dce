/*
 * Serializes CustomUserBadges to JSON text for Room and deserializes it back with Gson, so the
 * whole badge object lives in one string column. Gson exceptions in either direction are caught
 * and reported as null.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges
import org.pelnenex.android.activity.util.extensions.orElseCompute

class UserBadgesConverter {

    @TypeConverter
    fun fromJson8(
        value: String?
    ): CustomUserBadges? {
        // Null or empty text skips parsing and returns null.
        return if (!value.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(
                    value,
                    CustomUserBadges::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson9(
        userBadges: CustomUserBadges?
    ): String? {
        return userBadges
            ?.let {
                // getOrNull discards the failure and returns null.
                runCatching {
                    Gson().toJson(
                        userBadges,
                        CustomUserBadges::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                null
            }
    }
}
