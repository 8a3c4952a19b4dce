package org.pelnenex.android.activity.symbol.sentimentV2.usecase

import android.content.Context
import javax.inject.Inject
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection

/**
 * Each list holds five sections in ascending order. The leading weights sum to 1.0 (0.15 + 0.25 +
 * 0.2 + 0.25 + 0.15). Both integer ranges cover 0 to 100 without gaps, e.g. 0–24, 25–44, 45–54,
 * 55–74, 75–100. Keep both properties when editing a section.
 */
class SentimentSectionUseCaseImpl @Inject constructor() : SentimentSectionUseCase {

    /**
     * The plain primary list is built with isEnabledState false, so it matches
     * getPrimaryEnabledSections only in the fields the flag does not switch.
     */
    override fun getPrimarySections(context: Context): List<SentimentSection> =
        buildPrimarySections(isEnabledState = false)

    /**
     * Unlike the primary pair, the plain secondary list is the enabled variant;
     * getSecondaryDisabledSections returns the other one.
     */
    override fun getSecondarySections(context: Context): List<SentimentSection> =
        buildSecondarySections(isEnabledState = true)

    override fun getPrimaryEnabledSections(context: Context): List<SentimentSection> =
        buildPrimarySections(isEnabledState = true)

    override fun getSecondaryDisabledSections(context: Context): List<SentimentSection> =
        buildSecondarySections(isEnabledState = false)

    // When not enabled, the second and fourth colors fall back to shared resources.
    private fun buildPrimarySections(isEnabledState: Boolean): List<SentimentSection> = listOf(
        SentimentSection(
            0.15f, 2131953101, 2131953117, 2131953117,
            0, 24, 0, 15,
            2131101102, if (isEnabledState) 2131101102 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101102,
        ),
        SentimentSection(
            0.25f, 2131953117, 2131953097, 2131953117,
            25, 44, 16, 41,
            2131101107, if (isEnabledState) 2131101107 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101107,
        ),
        SentimentSection(
            0.2f, 2131953131, 2131953097, 2131953131,
            45, 54, 42, 58,
            2131101106, if (isEnabledState) 2131101106 else 2131101101,
            2131099723, if (isEnabledState) 2131099723 else 2131101111,
            2131099800,
        ),
        SentimentSection(
            0.25f, 2131953107, 2131953097, 2131953107,
            55, 74, 59, 85,
            2131101105, if (isEnabledState) 2131101105 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101105,
        ),
        SentimentSection(
            0.15f, 2131953101, 2131953107, 2131953107,
            75, 100, 86, 100,
            2131101100, if (isEnabledState) 2131101100 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101100,
        )
    )

    /**
     * Weights, ranges and flag-dependent values match the primary list; only the three ids after
     * each weight differ.
     */
    private fun buildSecondarySections(isEnabledState: Boolean): List<SentimentSection> = listOf(
        SentimentSection(
            0.15f, 2131953101, 2131953068, 2131953068,
            0, 24, 0, 15,
            2131101102, if (isEnabledState) 2131101102 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101102,
        ),
        SentimentSection(
            0.25f, 2131953068, 2131953097, 2131953068,
            25, 44, 16, 41,
            2131101107, if (isEnabledState) 2131101107 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101107,
        ),
        SentimentSection(
            0.2f, 2131953128, 2131953097, 2131953128,
            45, 54, 42, 58,
            2131101106, if (isEnabledState) 2131101106 else 2131101101,
            2131099723, if (isEnabledState) 2131099723 else 2131101111,
            2131099800,
        ),
        SentimentSection(
            0.25f, 2131953071, 2131953097, 2131953071,
            55, 74, 59, 85,
            2131101105, if (isEnabledState) 2131101105 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101105,
        ),
        SentimentSection(
            0.15f, 2131953101, 2131953071, 2131953071,
            75, 100, 86, 100,
            2131101100, if (isEnabledState) 2131101100 else 2131101101,
            2131101214, if (isEnabledState) 2131101214 else 2131101111,
            2131101100,
        )
    )
}
