/*
 * Gson-parsed earnings figures for one fiscal period; every field is nullable.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, so Gson reflection still finds
 * its fields.
 */
@Keep
data class EarningsCoreData(
        val actual: Double?,
        val estimated: Double?,
        @SerializedName("fiscal_period")
        val fiscalPeriod: Int?,
        @SerializedName("fiscal_year")
        val fiscalYear: Int?,
        val result: EarningsResult?,
        val surprise: Double?,
        val stale: Boolean? = null
)
