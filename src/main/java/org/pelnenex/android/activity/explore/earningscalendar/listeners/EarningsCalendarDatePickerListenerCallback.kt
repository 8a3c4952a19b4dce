/*
 * Turns a date picked in a DatePickerDialog into the Monday to Friday week around it and passes
 * that range, plus the picked date, to the fragment's loadDateRange, all as yyyy-MM-dd strings.
 * The fragment is held weakly, so a pick that arrives after it has been collected is ignored.
 */
package org.pelnenex.android.activity.explore.earningscalendar.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2
import org.pelnenex.android.activity.util.extensions.showShortToast
import timber.log.Timber
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EarningsCalendarDatePickerListenerCallback(private val fragmentWeakRef: WeakReference<EarningsCalendarFragmentV2>) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragmentWeakRef.get()?.let { fragment ->
            try {
                // Selected date
                val selectedDateCalendar = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth)
                }
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val selectedDateStr = dateFormat.format(selectedDateCalendar.time)

                // Calculate Monday of the week containing the selected date
                val selectedDayOfWeek = selectedDateCalendar.get(Calendar.DAY_OF_WEEK)
                // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so Wednesday (4) goes back 2 days
                // and Sunday goes back 6 to the previous Monday. A Saturday goes back 5, so a
                // weekend pick yields the preceding Monday to Friday.
                val daysBack = if (selectedDayOfWeek == Calendar.SUNDAY) 6 else selectedDayOfWeek - Calendar.MONDAY

                val dateFromCalendar = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth)
                    add(Calendar.DAY_OF_MONTH, -daysBack) // Back to Monday
                }
                val fromDateStr = dateFormat.format(dateFromCalendar.time)

                // Calculate Friday of the same week
                dateFromCalendar.add(Calendar.DAY_OF_MONTH, 4) // Monday + 4 = Friday
                val toDateStr = dateFormat.format(dateFromCalendar.time)

                fragment.loadDateRange(fromDateStr, toDateStr, selectedDateStr)
            } catch (e: Exception) {
                // Any exception is logged and shown as a toast instead of reaching the dialog.
                Timber.d(e, "Error processing selected date")
                fragment.context?.showShortToast("Error loading earnings for selected date")
            }
        }
    }
}
