/*
 * Serves crypto details from the quotes API and reads two feature-flag values through
 * FeatureFlagManagerV2. Detailed data passes straight through. The claim-project flag is refreshed
 * on each call. The disabled-symbol flag value is read as a JSON string and parsed with Gson into
 * a list. No state is kept between calls.
 */
package org.pelnenex.android.activity.symbol.crypto.repository

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.symbol.crypto.model.ClaimProjectDisabledSymbolDTO
import org.pelnenex.android.activity.symbol.crypto.model.CryptoDetailedDataDTO
import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2
import timber.log.Timber

class CryptoDataDetailsRepositoryImpl @Inject constructor(
    private val quotesApiServiceV2: QuotesApiServiceV2,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : CryptoDataDetailsRepository {

    /**
     * A null symbol returns null without any call to the quotes API.
     */
    override suspend fun getCryptoDetailedData(symbol: String?): CryptoDetailedDataDTO? =
        symbol?.let { quotesApiServiceV2.getCryptoDetailedData(it) }

    override suspend fun isClaimYourProjectEnabled(): Boolean {
        // The refreshed flag value is returned as is, with no caching here.
        return featureFlagManagerV2.refreshFeatureFlag(CLAIM_YOUR_PROJECT_KEY)
    }

    override suspend fun getClaimProjectSymbols(): List<String?> {
        val disabledSymbols = featureFlagManagerV2.isFeatureFlagEnabled(
            CLAIM_YOUR_PROJECT_DISABLED_SYMBOLS_KEY
        )
        // A null or empty flag value means no symbol is disabled, so the list is empty.
        if (disabledSymbols.isNullOrEmpty()) {
            Timber.tag(TAG)
                .i("Disabled Symbols Response is null or empty")
            return emptyList()
        }
        return try {
            Timber.tag(TAG)
                .i("Disabled Symbols Response: $disabledSymbols")
            // Any exception during parsing, such as malformed JSON, is caught below, logged, and
            // yields an empty list.
            val cryptoDisabledSymbolsDto = Gson().fromJson(
                disabledSymbols,
                ClaimProjectDisabledSymbolDTO::class.java
            )
            // A parsed object without a disabledSymbols field also gives an empty list.
            cryptoDisabledSymbolsDto.disabledSymbols ?: emptyList()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            emptyList()
        }
    }

    companion object {
        private const val TAG = "CryptoDataDetailsRepository"
        private const val CLAIM_YOUR_PROJECT_KEY = "growth-4364-is-claim-your-project-enabled"
        private const val CLAIM_YOUR_PROJECT_DISABLED_SYMBOLS_KEY =
            "GROWTH-4364-claim-your-page-disabled-symbols"
    }
}
