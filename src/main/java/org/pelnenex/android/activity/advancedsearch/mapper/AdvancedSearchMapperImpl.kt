/*
 * Converts search responses for advanced search. mapSymbolCounts turns each dated count into a
 * localized month-and-year label and a title with the count appended, using a zero placeholder
 * when the date is missing or cannot be parsed. mapSearchMessages converts messages to domain
 * items through SymbolFeedsMapper. For gated pages it first trims them to three messages and
 * records whether that trimming happened.
 */
package org.pelnenex.android.activity.advancedsearch.mapper

import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.pelnenex.android.activity.advancedsearch.model.MappedSearchMessagesResponse
import org.pelnenex.android.activity.model.Search.SearchMessageDomain
import org.pelnenex.android.activity.model.Search.SearchMessageResponse
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse
import org.pelnenex.android.activity.model.Search.SymbolCountsResponse
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF
import org.pelnenex.android.activity.util.extensions.orElseCompute

class AdvancedSearchMapperImpl @Inject constructor(private val symbolFeedsMapper: SymbolFeedsMapper): AdvancedSearchMapper {

    /**
     * A getter, so each read builds a new placeholder with an empty label, an empty title and a
     * count of zero.
     */
    private val defaultSymbolCount: SymbolCountsResponse
        get() = SymbolCountsResponse(
            "",
            "0",
            ""
        )


    private val emptySearchSymbolCounts: SearchSymbolCountsResponse
        get() = SearchSymbolCountsResponse(null, emptyList())

        override fun mapSymbolCounts(
        response: SearchSymbolCountsResponse,
        locale: Locale
    ): SearchSymbolCountsResponse {
        // Entries are mapped one at a time, so a failure affects only its own entry and the output
        // keeps the input's length.
        return response.symbolCounts
            ?.map { res ->
                try {
                    // The date carries the year in its first four characters and the month after the separator
                    res.date?.let { date ->
                        val year = date.substring(0, 4).toInt()
                        // The month is everything from index 5 onward. Text shorter than five
                        // characters, or parts that are not numbers, throw here, and the catch
                        // below turns that into a placeholder.
                        val month = date.substring(5).toInt()
                        // Calendar months are zero-based, so month 7 becomes index 6. Setting the
                        // day to 1 keeps today's day, such as 31, from rolling a 30-day month into
                        // the next month.
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.YEAR, year)
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.MONTH, month - 1)
                        }
                        val formatedTime =
                            "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)} ${calendar.get(Calendar.YEAR)}"
                        // A count of 12 gives the month label followed by (12).
                        val combinedTitle =
                            "$formatedTime (${res.count})"
                        SymbolCountsResponse(
                            formatedTime,
                            res.count,
                            combinedTitle
                        )
                    }.orElseCompute { defaultSymbolCount }
                } catch (e: Exception) {
                    SymbolCountsResponse(
                        "",
                        "0",
                        ""
                    )
                }
            }
            ?.let {
                SearchSymbolCountsResponse(null, it)
            }
            .orElseCompute {
                // Used when symbolCounts is null. An empty list also ends up as a null first field
                // with an empty list.
                emptySearchSymbolCounts
            }

    }

        override suspend fun mapSearchMessages(
        response: SearchMessageResponse,
        isAdditional: Boolean,
        isGated: Boolean,
        messageDomainFF: MessageDomainFF
    ): MappedSearchMessagesResponse {
        return if(isGated) {
            var isPaginatedContentGated = false
            val lCursor = response.cursor
            var lMessages = response.messages
            // Gated results keep only the first three messages and stop further paging
            if ((lMessages?.size ?: 0) > 3) {
                isPaginatedContentGated = true
                // This changes the cursor object shared with the incoming response. A null cursor
                // is left alone.
                lCursor?.more = (false)
                // subList returns a view backed by the original list, not a copy.
                lMessages = (lMessages?.subList(0, 3))
            }
            val gatedResponse = SearchMessageResponse(response.response, lCursor, lMessages)

            val messageDomain = SearchMessageDomain(
                gatedResponse.cursor,
                symbolFeedsMapper.invoke(
                    gatedResponse.messages.orEmpty(),
                    messageDomainFF
                )
            )
            // The last flag is true only when messages were actually cut.
            MappedSearchMessagesResponse(messageDomain, isAdditional, isPaginatedContentGated)
        } else {
            val messageDomain = SearchMessageDomain(
                response.cursor,
                symbolFeedsMapper.invoke(
                    response.messages.orEmpty(),
                    messageDomainFF
                )
            )
            MappedSearchMessagesResponse(
                messageDomain,
                isAdditional,
                isGated = false)
        }
    }

}
