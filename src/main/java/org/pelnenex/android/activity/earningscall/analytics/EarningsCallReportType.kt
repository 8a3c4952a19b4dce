/*
 * Maps each kind of report to the lowercase string sent as its analytics value.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallReportType(val value: String) {
    REPORT("report"),
    SLIDES("slides"),
}
