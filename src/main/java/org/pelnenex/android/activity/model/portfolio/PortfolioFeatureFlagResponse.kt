/*
 * Carries two boolean flags, enabled and requested, for a portfolio feature.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioFeatureFlagResponse
    (
    val enabled:Boolean,
    val requested:Boolean

)
