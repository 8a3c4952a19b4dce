/*
 * A leaderboard widget layout with a binding that outside code can read but only this class can
 * assign, and an empty listener interface.
 */
package org.pelnenex.android.activity.competition.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.LeaderboardWidgetViewBinding

/**
 * Unlike the other views here, attrs defaults to null, so code can create this view without XML
 * attributes.
 */
class LeaderboardWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: LeaderboardWidgetViewBinding
        private set

    interface LeaderboardWidgetListener {
    }
}
