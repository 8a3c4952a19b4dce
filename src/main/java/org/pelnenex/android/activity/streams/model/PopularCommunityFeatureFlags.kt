/*
 * Immutable holder of three popular-community feature switches; @Keep stops code shrinking from
 * removing or renaming its members.
 */
package org.pelnenex.android.activity.streams.model

import androidx.annotation.Keep

@Keep
data class PopularCommunityFeatureFlags(
    val isPopularCommunityAllEnabled: Boolean,
    val isPopularCommunityEnabled: Boolean,
    val isPopularCommunityTrendingEnabled: Boolean
)
