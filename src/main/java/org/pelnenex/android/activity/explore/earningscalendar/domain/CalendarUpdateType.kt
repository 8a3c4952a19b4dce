/*
 * Names three ways a calendar update can apply: replace, forward or backward.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep

@Keep
enum class CalendarUpdateType {
    REPLACE,
    FORWARD,
    BACKWARD
}
