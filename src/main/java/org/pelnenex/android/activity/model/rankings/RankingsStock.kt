/*
 * Stock name, symbol, price and change; only change has a public setter.
 */
package org.pelnenex.android.activity.model.rankings

class RankingsStock {
    var name: String? = null
        private set
    var symbol: String? = null
        private set
    var price: Float? = null
        private set
    var change: Float? = null
}
