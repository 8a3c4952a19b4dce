/*
 * Mapper typed as a function from a response and a gating flag to SentimentDomainV2, callable
 * directly.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.mapper

import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2

interface SentimentDataV2Mapper : (SentimentDetailsResponse, Boolean) -> SentimentDomainV2
