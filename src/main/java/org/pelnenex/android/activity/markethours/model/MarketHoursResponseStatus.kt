/*
 * Carries the status text of a reply, which may be null.
 */
package org.pelnenex.android.activity.markethours.model

import androidx.annotation.Keep

@Keep
data class MarketHoursResponseStatus(
    var status: String?
)
