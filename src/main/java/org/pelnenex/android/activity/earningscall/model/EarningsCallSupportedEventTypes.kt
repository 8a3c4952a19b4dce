/*
 * Exposes three event types in a fixed list; the getter returns the same private instance on every
 * call.
 */
package org.pelnenex.android.activity.earningscall.model

private val _supportedEventTypes = listOf(
    EarningsCallEventType.EARNINGS_CALL,
    EarningsCallEventType.COMPANY_CALL,
    EarningsCallEventType.VIDEO_STREAM
)

val supportedEventTypes: List<EarningsCallEventType>
    get() = _supportedEventTypes
