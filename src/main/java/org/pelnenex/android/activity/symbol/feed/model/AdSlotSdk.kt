package org.pelnenex.android.activity.symbol.feed.model

/**
 * Ad SDK a server-controlled ad slot resolves to. The wire is a string; [Unknown] keeps
 * any value that is not a recognised SDK.
 */
sealed class AdSlotSdk {
    data object GAM : AdSlotSdk()

    data object MAX : AdSlotSdk()

    /**
     * Keeps the unmatched string as sent, so different unknown values stay distinct.
     */
    data class Unknown(
        val rawValue: String,
    ) : AdSlotSdk()
}
