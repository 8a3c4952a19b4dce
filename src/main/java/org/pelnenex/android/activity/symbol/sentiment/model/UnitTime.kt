/*
 * Holds four UnitChange readings together with a mutable loaded flag that starts as false.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

@Keep
data class UnitTime(
    val buzz: UnitChange,
    val messageVolume: UnitChange,
    val participationScore: UnitChange,
    val sentiment: UnitChange,

    var loaded: Boolean = false
)
