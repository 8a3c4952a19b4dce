/*
 * Gives Room a pair of type converters that store a CompanyRepresentativeV2 as a JSON string
 * column and rebuild it on read using Gson. Both directions catch Gson failures and yield null
 * instead of throwing.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.home.model.CompanyRepresentativeV2
import org.pelnenex.android.activity.util.extensions.orElseCompute

class CompanyRepresentativeConverter {

    @TypeConverter
    fun fromJson2(
        value: String?
    ): CompanyRepresentativeV2? {
        // Null or empty text means there is no stored value, so Gson is never called with it.
        return if (!value.isNullOrEmpty()) {

            runCatching {
                Gson().fromJson(
                    value,
                    CompanyRepresentativeV2::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson2(
        companyRepresentative: CompanyRepresentativeV2?
    ): String? {
        return companyRepresentative
            ?.let {
                // runCatching turns a serialization exception into null.
                runCatching {
                    Gson().toJson(
                        companyRepresentative,
                        CompanyRepresentativeV2::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                null
            }
    }
}
