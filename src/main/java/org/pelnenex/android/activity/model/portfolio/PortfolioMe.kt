/*
 * Immutable record for one linked profile. It holds ids, platform credentials, timestamps kept as
 * strings, and optional holdings and institution, which may be null.
 */
package org.pelnenex.android.activity.model.portfolio

/**
 * Holdings, institution, mask, cash and both last-update stamps are nullable, so callers must
 * null-check them, and deletedAt is typed Any.
 */
data class PortfolioMe(val coreUserID: Int,
                       val createdAt: String,
                       val deletedAt: Any,
                       val holdings: ArrayList<PortfolioHolding>?,
                       val id: Int,
                       val institution: PortfolioInstitution?,
                       val institutionID: Int,
                       val platform: String,
                       val platformAccessToken: String,
                       val platformProfileID: String,
                       val platformUserID: String,
                       val updatedAt: String,
                       val uuid: String,
                       val `public`: Boolean,
                       val mask: String?,
                       val lastHoldingsUpdate: String?,
                       val lastTransactionsUpdate: String?,
                       val cash: String?

)
