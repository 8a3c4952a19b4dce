/*
 * One rank entry: stock, float value, integer rank and pricing; both numbers default to zero.
 */
package org.pelnenex.android.activity.model.rankings

class Ranks {
    var stock: RankStock? = null
    var value: Float = 0.toFloat()
    var rank: Int = 0
    var pricing: RankPricing? = null
}
