/*
 * Serves sentiment details from an in-memory cache keyed by symbol and end, and calls
 * SentimentApiServiceV2 only when the entry is missing or two minutes old. Fresh hits are returned
 * without locking. A miss takes one Mutex shared by every key, checks the cache again, then
 * fetches, so misses from concurrent callers run one at a time.
 */
package org.pelnenex.android.activity.symbol.sentiment.repository

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex

import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse
import org.pelnenex.android.activity.symbol.sentiment.service.SentimentApiServiceV2

class SentimentRepositoryImpl @Inject constructor(
    private val sentimentApiServiceV2: SentimentApiServiceV2
) : SentimentRepository {

    companion object {
        /**
         * This is 2 * 60 * 1000 = 120000 ms; because the check uses <, an entry stored at t=0 is
         * still served at t=119999 and is stale at t=120000.
         */
        private const val CACHE_EXPIRATION_TIME = 2 * 60 * 1000
    }

    /**
     * A concurrent map lets the read before the lock run alongside writes made under the lock.
     */
    private val cache = ConcurrentHashMap<String, CacheEntry>()
    private val mutex = Mutex()

    override suspend fun getSentimentDetailsForSymbol(symbol: String, end: String?): SentimentDetailsResponse? {

        // Keys ignore case and include end, so "aapl" and "AAPL" share one entry for the same end.
        val cacheKey = "${symbol.uppercase()}|${end}"
        val currentTime = System.currentTimeMillis()
        val cachedEntry = cache[cacheKey]

        if (cachedEntry != null && (currentTime - cachedEntry.timestamp) < CACHE_EXPIRATION_TIME) {
            return cachedEntry.response
        }

        // There is one lock for all keys, so a miss for any symbol waits while another caller's
        // fetch is in progress.
        mutex.lock()

        try {
            // Check again under the lock in case another caller refreshed the entry meanwhile.
            val updatedCachedEntry = cache[cacheKey]
            if (updatedCachedEntry != null && (System.currentTimeMillis() - updatedCachedEntry.timestamp) < CACHE_EXPIRATION_TIME) {
                return updatedCachedEntry.response
            }


            // The fetch runs while the lock is held; if it throws, finally still unlocks and
            // nothing is cached.
            val response = sentimentApiServiceV2.getSentimentApiDetailDataForSymbol(symbol, end)

            // Null results are not stored, so the next call for this key fetches again.
            if (response != null) {
                cache[cacheKey] = CacheEntry(response, System.currentTimeMillis())
            }

            return response
        } finally {
            mutex.unlock()
        }
    }
}
