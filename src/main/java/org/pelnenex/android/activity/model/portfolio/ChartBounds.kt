/*
 * Holds min, max and interval as three Doubles, compared and copied by value as a data class.
 */
package org.pelnenex.android.activity.model.portfolio

data class ChartBounds(val min: Double, val max: Double, val interval: Double)
