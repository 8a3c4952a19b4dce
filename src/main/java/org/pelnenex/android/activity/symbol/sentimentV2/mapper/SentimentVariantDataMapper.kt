/*
 * Mapper typed as a function from a response and a gating flag to SentimentVariantData, so
 * instances can be invoked directly.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.mapper

import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData

interface SentimentVariantDataMapper : (SentimentDetailsResponse, Boolean) -> SentimentVariantData
