/*
 * Defines the two navigation actions the earnings calendar can emit.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

// Navigation events
sealed class NavigationEvent {
    data class NavigateToSymbol(val symbol: String) : NavigationEvent()
    object OpenDatePicker : NavigationEvent()
}
