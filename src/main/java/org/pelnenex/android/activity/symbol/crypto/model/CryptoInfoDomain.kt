/*
 * Display model for one crypto asset: required symbols, plus optional about text, link chips and
 * categories.
 */
package org.pelnenex.android.activity.symbol.crypto.model

data class CryptoInfoDomain(
    val symbol: String,
    val symbolWithoutX: String,
    val aboutDetails: String?,
    val websiteChipData: ChipData?,
    val sourceCodeChipData: ChipData?,
    val categories: List<String>?
)
