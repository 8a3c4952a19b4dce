/*
 * Relays the main adapter's events to the fragment: date taps go to selectCalendarPosition, symbol
 * taps to selectSymbol and calendar taps to refreshCalendar. Each call goes through a
 * WeakReference and does nothing once the fragment has been collected.
 */
package org.pelnenex.android.activity.explore.earningscalendar.listeners

import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2
import org.pelnenex.android.activity.explore.earningscalendar.adapter.EarningsCalendarMainAdapterV2
import java.lang.ref.WeakReference

class EarningsCalendarMainAdapterListenerCallback(private val fragmentWeakRef: WeakReference<EarningsCalendarFragmentV2>) :
    EarningsCalendarMainAdapterV2.EarningsCalendarAdapterListener {
    override fun onDateSelected(position: Int) {
        fragmentWeakRef.get()?.selectCalendarPosition(position)
    }

    override fun onSymbolClick(symbol: String) {
        fragmentWeakRef.get()?.selectSymbol(symbol)
    }

    override fun onCalendarClick() {
        fragmentWeakRef.get()?.refreshCalendar()
    }

}
