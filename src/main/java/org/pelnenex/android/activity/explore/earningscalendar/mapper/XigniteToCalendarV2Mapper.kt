/*
 * Declares the conversion from a Xignite calendar response to CalendarResponseV2; both the input
 * and the result may be null.
 */
package org.pelnenex.android.activity.explore.earningscalendar.mapper

import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.XigniteCalendarResponse

interface XigniteToCalendarV2Mapper {
    fun toCalendarResponseV2(xigniteResponse: XigniteCalendarResponse?): CalendarResponseV2?
}
