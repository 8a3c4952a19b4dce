/*
 * Pairs an explore tab with a mutable flag marking it as the default.
 */
package org.pelnenex.android.activity.explore

data class ExploreTabDomainItem(val tab: ExploreTab, var isDefault: Boolean)
