/*
 * Gson-mapped response pairing an optional Response with symbol data read from the JSON key
 * symbol; @Keep keeps shrinking tools from removing or renaming it.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice

@Keep
data class SymbolAttributesWithPriceResponse(
    val response: Response? = null,
    @SerializedName("symbol") var symbolData: SymbolAttributesWithPrice?
)
