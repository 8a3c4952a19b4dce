/*
 * Styling values: corner radius in pixels and text size in sp.
 */
package org.pelnenex.android.activity.user.domain

data class EdgeSubscriptionDomain(
    val cornerRadiusPx: Float,
    val textSizeSP: Float
)
