/*
 * Region codes that Gson maps from the matching JSON strings; a string matching none yields null,
 * and @Keep preserves the constants.
 */
package org.pelnenex.android.activity.model.symbol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SymbolRegion {
    @SerializedName("US")
    US,
    @SerializedName("IN")
    IN,
    @SerializedName("CA")
    CA,
    @SerializedName("X")
    X
}
