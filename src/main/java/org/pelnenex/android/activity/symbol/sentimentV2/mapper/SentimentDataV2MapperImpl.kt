/*
 * Turns a sentiment details response into three per-domain lists of period readings: sentiment,
 * message volume and participation ratio. invoke runs buildUnitList once per domain over the same
 * response data and the same gating flag. buildUnitList reads the short-range readings straight
 * from the domain's own block and the longer ranges through selectUnitChange, which picks the
 * domain's field out of each timeframe. Every reading becomes a SentimentUnitV2 whose label comes
 * from SentimentUtils and whose value is kept only when the reading is loaded. No state is kept
 * between calls.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse
import org.pelnenex.android.activity.symbol.sentiment.model.UnitChange
import org.pelnenex.android.activity.symbol.sentiment.model.UnitSentiment
import org.pelnenex.android.activity.symbol.sentiment.model.UnitTime
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentUtils
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentPeriodTime
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentUnitV2

/**
 * Holds no state apart from the injected SentimentUtils, which turns a normalized label into a
 * string resource id.
 */
class SentimentDataV2MapperImpl @Inject constructor(
    private val sentimentUtils: SentimentUtils
) : SentimentDataV2Mapper {

    /**
     * Builds the ordered readings for one domain. SENTIMENT and MESSAGE_VOLUME get eight entries:
     * LAST_SCORE, FIFTEEN_MIN_AGO and ONE_DAY_AGO, then week, month, three months, six months and
     * year. PARTICIPATION_RATIO gets six, starting at ONE_DAY_AGO. Only the five week-and-longer
     * entries take the gating flag; the earlier ones keep the default false.
     */
    private fun buildUnitList(
        domainType: SentimentDomainV2Type,
        data: UnitSentiment,
        shouldGateSentimentData: Boolean
    ): List<SentimentUnitV2> {
        // apply appends into a fresh mutable list and returns it, so the append order below is the
        // order callers see.
        return mutableListOf<SentimentUnitV2>().apply {
            if (domainType == SentimentDomainV2Type.SENTIMENT
                    || domainType == SentimentDomainV2Type.MESSAGE_VOLUME) {
                // The now, fifteen-minute and twenty-four-hour readings come from the domain's own
                // block rather than from timeframes; for message volume all three reads switch to
                // data.messageVolume.
                val last = if (domainType == SentimentDomainV2Type.SENTIMENT) data.sentiment.now
                else data.messageVolume.now
                val fifteenMinutes = if (domainType == SentimentDomainV2Type.SENTIMENT) data.sentiment.fifteenMinutes
                else data.messageVolume.fifteenMinutes
                val twentyFourHours = if (domainType == SentimentDomainV2Type.SENTIMENT) data.sentiment.twentyFourHours
                else data.messageVolume.twentyFourHours
                // The label is resolved even when the reading is not loaded; only the value drops
                // to null. For example, loaded=false with valueNormalized 64 gives
                // sentimentValue=null and loaded=false.
                add(
                    SentimentUnitV2(
                    sentimentPeriodTime = SentimentPeriodTime.LAST_SCORE,
                    sentimentLabel = sentimentUtils.getSentimentResId(last.labelNormalized),
                    sentimentValue = if (last.loaded)
                        last.valueNormalized.toInt() else null,
                    loaded = last.loaded
                ))
                add(
                    SentimentUnitV2(
                        sentimentPeriodTime = SentimentPeriodTime.FIFTEEN_MIN_AGO,
                        sentimentLabel = sentimentUtils.getSentimentResId(fifteenMinutes.labelNormalized),
                        sentimentValue = if (fifteenMinutes.loaded)
                            fifteenMinutes.valueNormalized.toInt() else null,
                        loaded = fifteenMinutes.loaded
                    )
                )
                // For these two domains the ONE_DAY_AGO entry is built from twentyFourHours, not
                // from timeframes.oneDay.
                add(
                    SentimentUnitV2(
                        sentimentPeriodTime = SentimentPeriodTime.ONE_DAY_AGO,
                        sentimentLabel = sentimentUtils.getSentimentResId(twentyFourHours.labelNormalized),
                        sentimentValue = if (twentyFourHours.loaded)
                            twentyFourHours.valueNormalized.toInt() else null,
                        loaded = twentyFourHours.loaded
                    )
                )
            }


            // Participation gets no LAST_SCORE or fifteen-minute entries here, so its only
            // sub-week entry is the one-day timeframe's participationScore, which is also ungated.
            if (domainType == SentimentDomainV2Type.PARTICIPATION_RATIO) {
                val oneDay = selectUnitChange(domainType, data.timeframes.oneDay)
                add(
                    SentimentUnitV2(
                        sentimentPeriodTime = SentimentPeriodTime.ONE_DAY_AGO,
                        sentimentLabel = sentimentUtils.getSentimentResId(oneDay.labelNormalized),
                        sentimentValue = if (oneDay.loaded)
                            oneDay.valueNormalized.toInt() else null,
                        loaded = oneDay.loaded
                    )
                )
            }

            // From here on every domain takes the same five timeframes in the same order, each
            // marked isGated when shouldGateSentimentData is true.
            val oneWeek = selectUnitChange(domainType, data.timeframes.oneWeek)
            add(
                SentimentUnitV2(
                    sentimentPeriodTime = SentimentPeriodTime.ONE_WEEK_AGO,
                    sentimentLabel = sentimentUtils.getSentimentResId(oneWeek.labelNormalized),
                    sentimentValue = if (oneWeek.loaded)
                        oneWeek.valueNormalized.toInt() else null,
                    loaded = oneWeek.loaded,
                    isGated = shouldGateSentimentData
                )
            )
            val oneMonth = selectUnitChange(domainType, data.timeframes.oneMonth)
            add(
                SentimentUnitV2(
                    sentimentPeriodTime = SentimentPeriodTime.ONE_MONTH_AGO,
                    sentimentLabel = sentimentUtils.getSentimentResId(oneMonth.labelNormalized),
                    sentimentValue = if (oneMonth.loaded)
                        oneMonth.valueNormalized.toInt() else null,
                    loaded = oneMonth.loaded,
                    isGated = shouldGateSentimentData
                )
            )
            val threeMonth =
                selectUnitChange(domainType, data.timeframes.threeMonths)
            add(
                SentimentUnitV2(
                    sentimentPeriodTime = SentimentPeriodTime.THREE_MONTH_AGO,
                    sentimentLabel = sentimentUtils.getSentimentResId(threeMonth.labelNormalized),
                    sentimentValue = if (threeMonth.loaded)
                        threeMonth.valueNormalized.toInt() else null,
                    loaded = threeMonth.loaded,
                    isGated = shouldGateSentimentData
                )
            )
            val sixMonth =
                selectUnitChange(domainType, data.timeframes.sixMonths)
            add(
                SentimentUnitV2(
                    sentimentPeriodTime = SentimentPeriodTime.SIX_MONTH_AGO,
                    sentimentLabel = sentimentUtils.getSentimentResId(sixMonth.labelNormalized),
                    sentimentValue = if (sixMonth.loaded)
                        sixMonth.valueNormalized.toInt() else null,
                    loaded = sixMonth.loaded,
                    isGated = shouldGateSentimentData
                )
            )
            val oneYear =
                selectUnitChange(domainType, data.timeframes.oneYear)
            add(
                SentimentUnitV2(
                    sentimentPeriodTime = SentimentPeriodTime.ONE_YEAR_AGO,
                    sentimentLabel = sentimentUtils.getSentimentResId(oneYear.labelNormalized),
                    sentimentValue = if (oneYear.loaded)
                        oneYear.valueNormalized.toInt() else null,
                    loaded = oneYear.loaded,
                    isGated = shouldGateSentimentData
                )
            )
        }
    }

    // Picks the value of the given domain out of one timeframe.
    private fun selectUnitChange(
        domainType: SentimentDomainV2Type,
        unitTime: UnitTime
    ): UnitChange = when (domainType) {
        // The when has no else branch, so it compiles only while it covers every
        // SentimentDomainV2Type value; adding a value means adding a branch here.
        SentimentDomainV2Type.SENTIMENT -> unitTime.sentiment
        SentimentDomainV2Type.MESSAGE_VOLUME -> unitTime.messageVolume
        SentimentDomainV2Type.PARTICIPATION_RATIO -> unitTime.participationScore
    }

    /**
     * Each list is built independently from the same response data, so one call resolves labels
     * for 8 + 8 + 6 = 22 readings. With shouldGateSentimentData true, 15 of them are gated, five
     * per domain.
     */
    override fun invoke(
        sentimentDetailsResponse: SentimentDetailsResponse,
        shouldGateSentimentData: Boolean
    ): SentimentDomainV2 = run {
       SentimentDomainV2(
           sentimentData = buildUnitList(
               SentimentDomainV2Type.SENTIMENT,
               sentimentDetailsResponse.data,
               shouldGateSentimentData
           ),
           messageVolData = buildUnitList(
               SentimentDomainV2Type.MESSAGE_VOLUME,
               sentimentDetailsResponse.data,
               shouldGateSentimentData
           ),
           participationData = buildUnitList(
               SentimentDomainV2Type.PARTICIPATION_RATIO,
               sentimentDetailsResponse.data,
               shouldGateSentimentData
           )
       )
    }

}
