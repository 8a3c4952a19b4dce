/*
 * Fills a two-step qualification panel from a CompetitionQualifications object: it sets both
 * message texts, then chooses icons, helper text and click targets for whichever step is still
 * open. The account step is checked first, and the amount step's row is only styled once the
 * account step is met. A summary line at the end counts how many of the two conditions are met.
 */
package org.pelnenex.android.activity.competition.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.databinding.CompetitionHowToQualifyLayoutBinding
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class CompetitionHowToQualifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: CompetitionHowToQualifyLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent true makes the layout's views children of this view, so
        // binding can reach them straight away.
        binding = CompetitionHowToQualifyLayoutBinding.inflate(inflater, this, true)
    }

    fun setQualifications(
        qualifications: CompetitionQualifications,
        accountAction: (() -> Unit)?,
        amountAction: (() -> Unit)?
    ) {
        binding.textFive.text = qualifications.getAccountMessage()
        binding.textFour.text = qualifications.getAmountMessage()
        // Account qualification still needed: the first row gets an arrow and the "get started"
        // text, and the amount row's click handler and helper text are cleared.
        if (qualifications.getNeedsAccountQualification()) {
            binding.iconThree.setImageResource(R.drawable.group_right_arrow)
            binding.getStarted.show()
            // A null accountAction leaves whatever listener layoutOne already had, because
            // setOnClickListener is not called at all.
            accountAction?.let { action ->
                binding.layoutOne.setOnClickListener {
                    action()
                }
            }
            // show right arrow icon
            binding.iconThree.setImageResource(R.drawable.group_right_arrow)
            // hide helper text
            binding.transferFunds.visibility = View.GONE
            // remove on click
            binding.layoutThree.setOnClickListener(null)
        } else {
            // show check
            binding.iconThree.setImageResource(R.drawable.group_checked)
            // hide helper text
            binding.getStarted.setGone()
            // disable on click
            binding.layoutOne.setOnClickListener(null)

            // check rest of qualification
            if (qualifications.getNeedsAmountQualification()) {
                // show right arrow icon
                binding.iconOne.setImageResource(R.drawable.group_right_arrow)
                binding.transferFunds.show()
                // As with accountAction, a null amountAction leaves any earlier listener on
                // layoutThree in place.
                amountAction?.let { action ->
                    binding.layoutThree.setOnClickListener {
                        action()
                    }
                }
            } else {
                // all conditions met, show check icon
                binding.iconOne.setImageResource(R.drawable.group_checked)
                binding.transferFunds.visibility = View.GONE
                binding.layoutThree.setOnClickListener(null)
            }
        }

        context?.let {
            // Counts false flags, meaning met conditions. For example, needsAccount true and
            // needsAmount false gives 1, even though the amount row was not styled in that case.
            val qualifiers = listOf(
                qualifications.getNeedsAccountQualification(),
                qualifications.getNeedsAmountQualification()
            ).count { !it }
            // The count goes into the format string as text, so "2" fills the placeholder when
            // both conditions are met.
            binding.textSix.text = it.getString(R.string.competition_conditions_met, qualifiers.toString())
        }
    }
}
