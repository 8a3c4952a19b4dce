/*
 * Pairs a nullable profile list with a required securities map.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioUserResponse(
    var profiles: ArrayList<PortfolioMe>?,
    var securities: HashMap<String, PortfolioSecurity>
)
