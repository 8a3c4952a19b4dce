package org.pelnenex.android.activity.util

import android.app.Activity
import android.app.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date picker for a prediction's target date. It opens on [startDate] ("yyyy-MM-dd"), refuses
 * days before it unless [allowPastDates], and opens again when a day listed in [excludedDates]
 * (same format, or epoch millis of the day's local midnight as the prediction mapper gives) is
 * picked, so only an allowed day reaches the callback. Months are zero-based, as in DatePicker.
 */
class CustomDatePicker(
    private val activity: Activity,
    private val excludedDates: List<*>?,
    private val allowPastDates: Boolean,
    private val startDate: String?
) {
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun show(onDateSelected: (Int, Int, Int) -> Unit) {
        val start = Calendar.getInstance()
        startDate?.let { date -> runCatching { format.parse(date) }.getOrNull()?.let { start.time = it } }
        val dialog = DatePickerDialog(activity, { _, year, month, dayOfMonth ->
            if (isExcluded(year, month, dayOfMonth)) show(onDateSelected) else onDateSelected(year, month, dayOfMonth)
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        if (!allowPastDates) dialog.datePicker.minDate = start.timeInMillis
        dialog.show()
    }

    private fun isExcluded(year: Int, month: Int, dayOfMonth: Int): Boolean {
        val picked = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)
        return excludedDates?.any { (if (it is Long) format.format(java.util.Date(it)) else it?.toString()) == picked } == true
    }
}
