/*
 * Institution record whose deletedAt is declared as non-null Any, so readers must cast it before
 * using it.
 */
package org.pelnenex.android.activity.model.portfolio

data class Institution(
  val createdAt: String,
  val deletedAt: Any,
  val id: Int,
  val name: String,
  val platform: String,
  val updatedAt: String,
  val uuid: String
)
