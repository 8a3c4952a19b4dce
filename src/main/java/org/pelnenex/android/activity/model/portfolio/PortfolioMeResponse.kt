/*
 * Pairs an optional profile list with a string-keyed securities map.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioMeResponse(var profiles: ArrayList<PortfolioMe>?,
                               var securities: HashMap<String, PortfolioSecurity>)
