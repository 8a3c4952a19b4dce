/*
 * Declares the suspend data source for a crypto symbol's detailed data, the claim-your-project
 * flag and its disabled-symbol list.
 */
package org.pelnenex.android.activity.symbol.crypto.repository

import org.pelnenex.android.activity.symbol.crypto.model.CryptoDetailedDataDTO

interface CryptoDataDetailsRepository {
    suspend fun getCryptoDetailedData(symbol: String?): CryptoDetailedDataDTO?
    suspend fun isClaimYourProjectEnabled(): Boolean
    suspend fun getClaimProjectSymbols(): List<String?>
}
