/*
 * Shows one FAQ row that switches between an expanded and a collapsed look. setState writes the
 * title and message strings from an FAQState, stores the state, and then applies one of two
 * styles. The expanded style uses an up chevron, a white rounded card, dark text, separators and a
 * footer spacer. The collapsed style uses a down chevron, no card, the page text colour and an
 * empty message.
 */
package org.pelnenex.android.activity.competition.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.databinding.CompetitionLandingPageFaqLayoutBinding
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class LandingPageFAQView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var currentState: LeaderboardDisplayUtils.FAQState? = null
    val binding: CompetitionLandingPageFaqLayoutBinding
    /**
     * Built once in init and reused for every expand; it is detached by setting the background to
     * null when the row collapses.
     */
    private val cardBackground: GradientDrawable = GradientDrawable()

    init {
        val inflater = LayoutInflater.from(context)
        binding = CompetitionLandingPageFaqLayoutBinding.inflate(inflater, this, true)
        cardBackground.shape = GradientDrawable.RECTANGLE
        cardBackground.setColor(ContextCompat.getColor(context, R.color.white))
        // A 10dp radius, converted to pixels for the current display density.
        cardBackground.cornerRadius = GeneralUtils.dpToPx(10f).toFloat()
    }

    fun setState(state: LeaderboardDisplayUtils.FAQState) {
        currentState = state
        val context: Context = context
        // title and message are string resource ids, so getString throws if a state carries an id
        // that is not defined.
        binding.answerText.text = context.getString(state.title)
        // The message is written here for both states; the collapsed branch then blanks it, so a
        // collapsed row shows only the title text.
        binding.questionText.text = context.getString(state.message)

        // Expanded shows dark text on a white rounded card. Collapsed shows the page's text colour with
        // no background, and hides the separators and footer spacer.
        if (state.isExpanded) {
            binding.chevron.setImageResource(R.drawable.ic_chevron_up_white)
            // The same drawable instance is used on every expand, so changing its colour or radius
            // affects every expanded row of this view.
            binding.answerContainer.background = cardBackground
            binding.answerText.setTextColor(ContextCompat.getColor(context, R.color.text_header_black))
            binding.questionText.text = context.getString(state.message)
            binding.separator1.show()
            binding.separator2.show()
            binding.footerSpacer.show()
        } else {
            binding.chevron.setImageResource(R.drawable.ic_chevron_down_white)
            binding.answerContainer.background = null
            binding.answerText.setTextColor(ContextCompat.getColor(context, R.color.day_night_text_color))
            binding.questionText.text = ""
            binding.separator1.setGone()
            binding.separator2.setGone()
            binding.footerSpacer.setGone()
        }
    }
}
