/*
 * Enumerates three report styles: full, abbreviated and gone.
 */
package org.pelnenex.android.activity.earningscall.model

enum class EarningsCallReportStyle {
    FULL,
    ABBREVIATED,
    GONE
}
