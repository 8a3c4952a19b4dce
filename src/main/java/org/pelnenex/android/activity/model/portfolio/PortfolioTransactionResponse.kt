/*
 * Bundles a transaction list with securities keyed by string; all three are nullable.
 */
package org.pelnenex.android.activity.model.portfolio

class PortfolioTransactionResponse(
    var transactions: ArrayList<PortfolioTransaction>?,
    var securities: HashMap<String, PortfolioSecurity>?,
    var lastTransactionsUpdate: String?
)
