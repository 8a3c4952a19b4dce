/*
 * Immutable profile record linking a user to an institution, its holdings and platform
 * credentials.
 */
package org.pelnenex.android.activity.model.portfolio

/**
 * deletedAt is typed Any, so readers must check its runtime type; only accountNumber is nullable.
 */
data class PortfolioUser(
    val coreUserID: Int,
    val createdAt: String,
    val deletedAt: Any,
    val holdings: List<PortfolioHolding>,
    val id: Int,
    val institution: PortfolioInstitution,
    val institutionID: Int,
    val platform: String,
    val platformAccessToken: String,
    val platformProfileID: String,
    val platformUserID: String,
    val updatedAt: String,
    val uuid: String,
    val `public`: Boolean,
    val accountNumber: String?
)
