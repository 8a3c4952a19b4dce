/*
 * Parcelable domain-side discussion kind, so it can travel inside a Bundle.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DiscussableDomainType : Parcelable {
    POLL,
    EARNINGS_SUMMARY,
    NONE
}
