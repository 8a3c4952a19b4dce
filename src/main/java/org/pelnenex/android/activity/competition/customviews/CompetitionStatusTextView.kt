/*
 * Styles a text view as a competition status badge by setting its background, label, text colour
 * and start icon from a status value. Active and upcoming always get their own style. Completed is
 * styled only when showPrefixIcon is true. Any other case, null included, clears the badge through
 * resetStatus.
 */
package org.pelnenex.android.activity.competition.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

class CompetitionStatusTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Resources are resolved from the context passed in, not from the view's own context.
     */
    fun setStatus(status: LeaderboardDisplayUtils.CompetitionStatus?, context: Context, showPrefixIcon: Boolean) {
        when (status) {
            LeaderboardDisplayUtils.CompetitionStatus.active -> {
                background = ContextCompat.getDrawable(context, R.drawable.competition_active_background)
                text = context.getString(R.string.competition_status_active)
                setTextColor(ContextCompat.getColor(context, R.color.competition_active))
                // The relative variant puts the icon on the start side, so it moves to the right
                // in right-to-left layouts.
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.competition_active_icon, 0, 0, 0)
            }
            LeaderboardDisplayUtils.CompetitionStatus.upcoming -> {
                background = ContextCompat.getDrawable(context, R.drawable.competition_upcoming_background)
                text = context.getString(R.string.comp_upcoming)
                setTextColor(ContextCompat.getColor(context, R.color.competition_upcoming_text))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.competition_upcoming_icon, 0, 0, 0)
            }
            LeaderboardDisplayUtils.CompetitionStatus.completed -> {
                if (showPrefixIcon) {
                    background = ContextCompat.getDrawable(context, R.drawable.competition_completed_background)
                    text = context.getString(R.string.competition_status_completed)
                    setTextColor(ContextCompat.getColor(context, R.color.competition_completed_text))
                    // The completed style shows no start icon, and this also removes any icon left
                    // from an earlier active or upcoming status.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    resetStatus(context)
                }
            }
            else -> {
                resetStatus(context)
            }
        }
    }

    /**
     * Clears every property setStatus may have set, so a reused view keeps nothing from its
     * previous status.
     */
    private fun resetStatus(context: Context) {
        background = null
        text = ""
        setTextColor(ContextCompat.getColor(context, R.color.grey_97_percent))
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }
}
