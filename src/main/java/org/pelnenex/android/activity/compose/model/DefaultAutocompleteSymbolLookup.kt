package org.pelnenex.android.activity.compose.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.common.model.Response

@Keep
data class DefaultAutocompleteSymbolLookup(
    /**
    key: String symbol of an asset, EX: "PTON"
    value: DefaultAutocompleteSymbolLookupEntry
     */
    val results: Map<String, DefaultAutocompleteSymbolLookupEntry>,

    val response: Response
)
