/*
 * Holds one poll choice's styling: progress background, winning color, medal visibility and color.
 */
package org.pelnenex.android.activity.poll.domian

data class ChoiceDrawable(
    val progressBackgroundDrawable: Int,
    val winningProgressBackgroundColor: Int,
    val showWinningMedal: Boolean,
    val medalColor: Int
)
