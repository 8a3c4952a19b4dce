/*
 * Contract for shaping search responses for display. Symbol counts get labels for a given locale,
 * and message pages are converted using a MessageDomainFF and may be cut short when gated.
 */
package org.pelnenex.android.activity.advancedsearch.mapper

import java.util.Locale
import org.pelnenex.android.activity.advancedsearch.model.MappedSearchMessagesResponse
import org.pelnenex.android.activity.model.Search.SearchMessageResponse
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF

interface AdvancedSearchMapper {
      fun mapSymbolCounts(
        response: SearchSymbolCountsResponse,
        locale: Locale
    ): SearchSymbolCountsResponse

      /**
       * Suspends, so callers need a coroutine. isAdditional is handed through to the result
       * unchanged.
       */
      suspend fun mapSearchMessages(
        response: SearchMessageResponse,
        isAdditional: Boolean,
        isGated: Boolean,
        messageDomainFF: MessageDomainFF
    ): MappedSearchMessagesResponse
}
