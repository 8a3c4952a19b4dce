/*
 * Declares suspending conversions that turn fundamentals, and global prices for symbolWithoutX,
 * into CryptoStats rows; either result may be null.
 */
package org.pelnenex.android.activity.symbol.crypto.mapper

import org.pelnenex.android.activity.symbol.crypto.model.CryptoStats
import org.pelnenex.android.activity.symbol.crypto.model.Fundamentals
import org.pelnenex.android.activity.symbol.crypto.model.GlobalPrice

interface CryptoStatsMapper {
    suspend fun mapFundamentals(fundamentals: Fundamentals?): List<CryptoStats>?
    suspend fun mapGlobalPrices(symbolWithoutX: String, globalPrices: List<GlobalPrice>): List<CryptoStats>?
}
