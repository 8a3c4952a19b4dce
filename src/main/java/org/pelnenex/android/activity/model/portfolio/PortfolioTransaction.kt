/*
 * Mutable record of one portfolio transaction, holding its identifiers, amounts, classification
 * and timestamps as plain fields.
 */
package org.pelnenex.android.activity.model.portfolio

/**
 * The properties are declared non-null and have no defaults, so building one takes all nineteen
 * values.
 */
class PortfolioTransaction(
    var id: String,
    var createdAt: String,
    var updatedAt: String,
    var deletedAt: String,
    var profileID: Int,
    var securityID: Int,
    var currencyID: Int,
    var amount: Double,
    var fees: Double,
    var type: String,
    var cancelTransactionID: String,
    var platformTransactionID: String,
    var title: String,
    var fiatValue: Double,
    var misc: String,
    var date: String,
    var uuid: String,
    var subtype: String,
    var quantity: Double
)
