/*
 * Reduces a sentiment details response to its current sentiment reading, wrapped in
 * SentimentVariantData. invoke forwards its arguments to toVariantData, which reads only
 * data.sentiment.now and resolves its label through SentimentUtils.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentUtils
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentPeriodTime
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentUnitV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData

class SentimentVariantDataMapperImpl @Inject constructor(
    private val sentimentUtils: SentimentUtils
) : SentimentVariantDataMapper {

    /**
     * The LAST_SCORE unit keeps its label whether or not the reading is loaded, but it carries a
     * value only when now.loaded is true.
     */
    fun toVariantData(
        sentimentDetailsResponse: SentimentDetailsResponse,
        shouldGateSentiment: Boolean
    ) = SentimentVariantData(
        now = SentimentUnitV2(
            sentimentPeriodTime = SentimentPeriodTime.LAST_SCORE,
            sentimentLabel = sentimentUtils.getSentimentResId(sentimentDetailsResponse.data.sentiment.now.labelNormalized),
            sentimentValue = if (sentimentDetailsResponse.data.sentiment.now.loaded)
                sentimentDetailsResponse.data.sentiment.now.valueNormalized.toInt() else null,
            loaded = sentimentDetailsResponse.data.sentiment.now.loaded
        )
    )

    /**
     * toVariantData is public, so callers can also use the named function; invoke only forwards to
     * it.
     */
    override fun invoke(
        sentimentDetailsResponse: SentimentDetailsResponse,
        shouldGateSentiment: Boolean
    ): SentimentVariantData = toVariantData(
        sentimentDetailsResponse = sentimentDetailsResponse,
        shouldGateSentiment = shouldGateSentiment
    )

}
