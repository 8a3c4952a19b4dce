/*
 * Callbacks the earnings carousel's host implements to handle its clicks.
 */
package org.pelnenex.android.activity.explore.listeners

interface EarningsCarouselClickHandler {
    fun onCarouselViewAllClicked()
    fun onSymbolClicked(symbol: String)
    fun onCarouselInfoClicked()
}
