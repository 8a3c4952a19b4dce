/*
 * Bundles a nullable region, a filter option name and one boolean flag.
 */
package org.pelnenex.android.activity.home.trending.model

data class LegacyTrendingRegionAndFF(
    val region: String?,
    val optionFilterName: String,
    val isGeminiAdEnabledOnExplore: Boolean
)
