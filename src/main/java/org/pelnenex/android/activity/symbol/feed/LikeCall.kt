/*
 * Mutable record of a like action's type, direction, outcome and target id.
 */
package org.pelnenex.android.activity.symbol.feed

data class LikeCall(
    var type: LikeType = LikeType.EVENT,
    var like: Boolean = true,
    var success: Boolean = true,
    var id: Int = 0
)
