/*
 * Immutable record describing one security by name, type, platform, CUSIP and timestamps.
 * closePrice, isin, platformSecurityID and deletedAt are typed Any, so readers must check their
 * runtime type before use, and tickerSymbol is the only nullable field.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioSecurity(val closePrice: Any,
                             val createdAt: String,
                             val currencyID: Int,
                             val cusip: String,
                             val deletedAt: Any,
                             val id: Int,
                             val isin: Any,
                             val name: String,
                             val platform: String,
                             val platformSecurityID: Any,
                             val tickerSymbol: String?,
                             val type: String,
                             val updatedAt: String)
