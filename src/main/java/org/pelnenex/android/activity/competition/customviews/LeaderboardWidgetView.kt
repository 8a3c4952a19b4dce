package org.pelnenex.android.activity.competition.customviews

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.LeaderboardWidgetViewBinding

class LeaderboardWidgetView protected constructor(context: Context) : ConstraintLayout(context) {
    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LeaderboardWidgetViewBinding
        private set

    interface LeaderboardWidgetListener {
    }
}
