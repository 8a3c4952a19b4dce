/*
 * Holds a connection count as display text plus a private Int resource, and both take part in the
 * generated equals and hashCode.
 */
package org.pelnenex.android.activity.earningscall.model.socket

data class EarningsCallMappedSocketConnectionCounts(
    val count: String,
    private val resource: Int
)
