/*
 * Abstracts fetching earnings by symbol as a suspend call that can return a null response.
 */
package org.pelnenex.android.activity.symbol.earnings.repository

import org.pelnenex.android.activity.symbol.earnings.model.EarningsResponse

interface EarningsRepository {
    suspend fun getEarnings(
        symbolMic: String
    ): EarningsResponse?
}
