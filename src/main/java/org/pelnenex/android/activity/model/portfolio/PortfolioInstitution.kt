/*
 * Institution record with optional name and display name plus creation, update and deletion
 * timestamps.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioInstitution
    (
    val createdAt: String,
    val deletedAt: Any,
    val id: Int,
    val name: String?,
    val displayName: String?,
    val platform: String,
    val updatedAt: String,
    val uuid: String
)
