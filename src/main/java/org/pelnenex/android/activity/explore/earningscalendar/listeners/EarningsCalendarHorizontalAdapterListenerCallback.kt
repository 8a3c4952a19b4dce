/*
 * Forwards taps on horizontal calendar items to the fragment's selectCalendarPosition. The
 * fragment is reached through a WeakReference, so the listener does not keep it alive, and taps
 * after collection are dropped.
 */
package org.pelnenex.android.activity.explore.earningscalendar.listeners

import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2
import org.pelnenex.android.activity.explore.earningscalendar.adapter.EarningsCalendarHorizontalAdapterV2
import java.lang.ref.WeakReference

class EarningsCalendarHorizontalAdapterListenerCallback(private val fragmentWeakRef: WeakReference<EarningsCalendarFragmentV2>) :
    EarningsCalendarHorizontalAdapterV2.HorizontalCalendarAdapterClickListener {

    override fun onItemSelected(position: Int) {
        fragmentWeakRef.get()?.selectCalendarPosition(position)
    }
}
