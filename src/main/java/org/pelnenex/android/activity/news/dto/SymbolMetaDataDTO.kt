/*
 * Gson-parsed display data for a ticker symbol; only symbol is non-null, so the other three fields
 * may be absent.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SymbolMetaDataDTO(
    val deeplink: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
    val symbol: String,
    @SerializedName("symbol_display")
    val symbolDisplay: String?
)
