/*
 * One portfolio holding record, tied to a profile, a security and a platform account by their IDs.
 */
package org.pelnenex.android.activity.model.portfolio

/**
 * costBasis and quantity are nullable strings rather than numbers, so callers must parse them and
 * handle null.
 */
data class PortfolioHolding
    (
    val costBasis: String?,
    val createdAt: String,
    val currency: Any,
    val currencyID: Int,
    val deletedAt: Any,
    val id: Int,
    val platformAccountID: String,
    val profileID: Int,
    val quantity: String?,
    val securityID: String,
    val updatedAt: String,
    val uuid: String
)
