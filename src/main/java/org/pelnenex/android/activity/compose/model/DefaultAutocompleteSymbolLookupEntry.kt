/*
 * Describes one symbol lookup result, with @Keep preventing shrinking and Gson mapping snake_case
 * keys onto properties.
 */
package org.pelnenex.android.activity.compose.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefaultAutocompleteSymbolLookupEntry(
    val symbol: String,

    @SerializedName("symbol_display")
    val symbolDisplay: String,

    @SerializedName("logo_url")
    val logoUrl: String
)
