/*
 * Builds fixed sentiment-meter section lists purely from resource ids and literal numbers, so each
 * call returns a fresh list of five SentimentSection entries. Two private builders hold the data:
 * the primary one labels sections low, normal and high, and the secondary one labels them bearish,
 * neutral and bullish. A Boolean flag picks full or disabled colors. The four public methods only
 * choose a builder and that flag. In both builders the middle section's last color is blue_marker
 * rather than its own fill color.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.usecase

import android.content.Context
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection

/**
 * Has no fields, so results never depend on earlier calls or on which instance is injected.
 */
class SentimentSectionUseCaseImpl @Inject constructor() : SentimentSectionUseCase {

    /**
     * Returns the primary labels built with isEnabledState false, so each section's second and
     * fourth colors are the disabled ones; otherwise it matches getPrimaryEnabledSections.
     */
    override fun getPrimarySections(context: Context): List<SentimentSection> =
        buildPrimarySections(isEnabledState = false)

    /**
     * Returns the secondary bearish/neutral/bullish labels with full colors, the same list
     * getSecondaryDisabledSections gives apart from the disabled color swaps.
     */
    override fun getSecondarySections(context: Context): List<SentimentSection> =
        buildSecondarySections(isEnabledState = true)

    /**
     * Gives the same primary sections as getPrimarySections, but built with isEnabledState true,
     * so every section keeps its own fill and label colors.
     */
    override fun getPrimaryEnabledSections(context: Context): List<SentimentSection> =
        buildPrimarySections(isEnabledState = true)

    /**
     * Builds the secondary sections with isEnabledState false: fill becomes sentiment_disabled and
     * label text becomes sentiment_text_disabled, while the first, third and fifth colors stay as
     * they are when enabled.
     */
    override fun getSecondaryDisabledSections(context: Context): List<SentimentSection> =
        buildSecondarySections(isEnabledState = false)

    // When not enabled, the second and fourth colors fall back to shared resources.
    private fun buildPrimarySections(isEnabledState: Boolean): List<SentimentSection> = listOf(
        SentimentSection(
            0.15f, R.string.sentiment_meter_extremely, R.string.sentiment_meter_low, R.string.sentiment_meter_low,
            0, 24, 0, 15,
            R.color.sentiment_extremely_low, if (isEnabledState) R.color.sentiment_extremely_low else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_extremely_low,
        ),
        SentimentSection(
            0.25f, R.string.sentiment_meter_low, R.string.sentiment_meter_empty, R.string.sentiment_meter_low,
            25, 44, 16, 41,
            R.color.sentiment_low, if (isEnabledState) R.color.sentiment_low else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_low,
        ),
        SentimentSection(
            0.2f, R.string.sentiment_meter_normal, R.string.sentiment_meter_empty, R.string.sentiment_meter_normal,
            45, 54, 42, 58,
            R.color.sentiment_normal, if (isEnabledState) R.color.sentiment_normal else R.color.sentiment_disabled,
            R.color.black_label, if (isEnabledState) R.color.black_label else R.color.sentiment_text_disabled,
            R.color.blue_marker,
        ),
        SentimentSection(
            0.25f, R.string.sentiment_meter_high, R.string.sentiment_meter_empty, R.string.sentiment_meter_high,
            55, 74, 59, 85,
            R.color.sentiment_high, if (isEnabledState) R.color.sentiment_high else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_high,
        ),
        SentimentSection(
            0.15f, R.string.sentiment_meter_extremely, R.string.sentiment_meter_high, R.string.sentiment_meter_high,
            75, 100, 86, 100,
            R.color.sentiment_extremely_high, if (isEnabledState) R.color.sentiment_extremely_high else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_extremely_high,
        )
    )

    /**
     * Mirrors buildPrimarySections value for value except for the three string ids, which use
     * bearish, neutral and bullish. In both builders the float values add up to 1.0 (0.15 + 0.25 +
     * 0.2 + 0.25 + 0.15). Each of the two integer pairs covers 0 to 100 in order without gaps: the
     * first as 0–24, 25–44, 45–54, 55–74, 75–100, the second as 0–15, 16–41, 42–58, 59–85, 86–100.
     * For example, 50 falls in the third section under both pairs. Changing one builder's numbers
     * without the other makes the two sets disagree.
     */
    private fun buildSecondarySections(isEnabledState: Boolean): List<SentimentSection> = listOf(
        SentimentSection(
            0.15f, R.string.sentiment_meter_extremely, R.string.sentiment_meter_bearish, R.string.sentiment_meter_bearish,
            0, 24, 0, 15,
            R.color.sentiment_extremely_low, if (isEnabledState) R.color.sentiment_extremely_low else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_extremely_low,
        ),
        SentimentSection(
            0.25f, R.string.sentiment_meter_bearish, R.string.sentiment_meter_empty, R.string.sentiment_meter_bearish,
            25, 44, 16, 41,
            R.color.sentiment_low, if (isEnabledState) R.color.sentiment_low else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_low,
        ),
        SentimentSection(
            0.2f, R.string.sentiment_meter_neutral, R.string.sentiment_meter_empty, R.string.sentiment_meter_neutral,
            45, 54, 42, 58,
            R.color.sentiment_normal, if (isEnabledState) R.color.sentiment_normal else R.color.sentiment_disabled,
            R.color.black_label, if (isEnabledState) R.color.black_label else R.color.sentiment_text_disabled,
            R.color.blue_marker,
        ),
        SentimentSection(
            0.25f, R.string.sentiment_meter_bullish, R.string.sentiment_meter_empty, R.string.sentiment_meter_bullish,
            55, 74, 59, 85,
            R.color.sentiment_high, if (isEnabledState) R.color.sentiment_high else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_high,
        ),
        SentimentSection(
            0.15f, R.string.sentiment_meter_extremely, R.string.sentiment_meter_bullish, R.string.sentiment_meter_bullish,
            75, 100, 86, 100,
            R.color.sentiment_extremely_high, if (isEnabledState) R.color.sentiment_extremely_high else R.color.sentiment_disabled,
            R.color.sentiment_label_white, if (isEnabledState) R.color.sentiment_label_white else R.color.sentiment_text_disabled,
            R.color.sentiment_extremely_high,
        )
    )
}
