/*
 * Immutable group of four Double values; as a data class, two instances are equal when all four
 * match.
 */
package org.pelnenex.android.activity.model.portfolio

data class Chart(
  val x: Double,
  val y: Double,
  val t: Double,
  val p: Double
)
