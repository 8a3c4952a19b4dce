/*
 * Three Double fields named in snake case, unlike the camel-case fields of the other models here.
 */
package org.pelnenex.android.activity.model.portfolio

data class Performance(
  val amount_earned: Double,
  val percent_earned: Double,
  val value: Double
)
