/*
 * Wraps a single non-null Profile and carries no other fields.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioLinkedResponse (
    val profile:Profile
    )
