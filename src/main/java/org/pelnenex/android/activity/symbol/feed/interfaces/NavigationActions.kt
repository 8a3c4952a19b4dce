package org.pelnenex.android.activity.symbol.feed.interfaces

/**
 * Navigation actions that can be performed from symbol feed components.
 */
interface NavigationActions {
    /**
     * These actions take no arguments, so the implementer picks the target.
     */
    fun openSymbolFeed()
    
    fun openSymbolNews()
    
    fun openSymbolDetails()
    
    fun openSymbolCharts()
}
