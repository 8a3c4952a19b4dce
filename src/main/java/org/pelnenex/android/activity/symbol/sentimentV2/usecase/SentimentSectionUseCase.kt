/*
 * Declares how callers obtain the sentiment meter's section lists: primary and secondary sets,
 * plus primary-enabled and secondary-disabled variants, each requested with a Context.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.usecase

import android.content.Context
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection

interface SentimentSectionUseCase {
    fun getPrimarySections(context: Context): List<SentimentSection>
    fun getSecondarySections(context: Context): List<SentimentSection>
    fun getPrimaryEnabledSections(context: Context): List<SentimentSection>
    fun getSecondaryDisabledSections(context: Context): List<SentimentSection>
}
