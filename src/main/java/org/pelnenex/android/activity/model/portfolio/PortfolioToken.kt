/*
 * Holds one token string, which may be null when absent.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioToken(val token: String?)
