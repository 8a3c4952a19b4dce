/*
 * Immutable record of one brokerage institution, where deletedAt, name, rank, displayName and logo
 * may be null and every other field is required.
 */
package org.pelnenex.android.activity.model.portfolio

data class BrokerageInstitution(
  val createdAt: String,
  val deletedAt: String?,
  val id: Int,
  val name: String?,
  val platform: String,
  val updatedAt: String,
  val uuid: String,
  val rank: String?,
  val platformInstitutionID: String,
  val displayName: String?,
  val logo: String?,
  val featured: Boolean,
)
