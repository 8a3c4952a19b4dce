/*
 * A ConstraintLayout that inflates the AI summary layout into itself and shows its content
 * expanded or collapsed. Callers set the state through forceUpdateExpandedState, which stores the
 * flag and then resizes the content and turns the icon to match.
 */
package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.AiSummaryLayoutBinding
import timber.log.Timber

class AiSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AiSummaryLayoutBinding
    /**
     * Starts as true, but the layout only changes once forceUpdateExpandedState runs. Until then,
     * the inflated XML decides how the view looks.
     */
    private var expanded: Boolean = true


    init {
        val inflater = LayoutInflater.from(context)
        binding = AiSummaryLayoutBinding.inflate(inflater, this, true)
    }

    private fun updateLayoutForExpandedState() {
        if (expanded) {
            // Set content_layout to WRAP_CONTENT and rotate icon
            binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams as LayoutParams).apply {
                height = LayoutParams.WRAP_CONTENT
            }
            binding.icon.rotation = 180f
        } else {
            // Set content_layout to 0dp and rotate icon
            binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams as LayoutParams).apply {
                // In ConstraintLayout, a height of 0 means match-constraint, so the collapsed size
                // depends on the content's constraints in the layout XML.
                height = 0
            }
            binding.icon.rotation = 0f
        }
    }

    fun forceUpdateExpandedState(isExpanded: Boolean) {
        Timber.tag("AiSummaryView").i("AiSummary View forceUpdateExpandedState: isExpanded=$isExpanded")
        expanded = isExpanded
        updateLayoutForExpandedState()
    }

    companion object
}
