/*
 * Returns a copy of a prediction with every "$" removed from its symbol.
 */
package org.pelnenex.android.activity.priceprediction.model

fun PricePrediction.stripDollarSign(): PricePrediction {
    return this.copy(
        symbol = this.symbol.replace("$", "")
    )
}
