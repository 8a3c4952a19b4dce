/*
 * Shows a poll's options in a vertical RecyclerView on top of BasePollView, and hands the base
 * class its vote time label, list and shimmer. It adds an expand/collapse state for the bottom
 * container. forceUpdateExpandedState sets the flag and applies it at once. The loading and
 * results overrides also hide or reveal the options container.
 */
package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import org.pelnenex.android.activity.databinding.UnvotedPollLayoutBinding
import timber.log.Timber

class PollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BasePollView(context, attrs, defStyleAttr) {

    private val binding: UnvotedPollLayoutBinding = UnvotedPollLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Starts true but is not applied at construction, so the layout keeps its inflated shape until
     * forceUpdateExpandedState runs.
     */
    private var expanded = true

    companion object {}

    init {
        setupRecycler(LinearLayoutManager(context))
    }

    override fun getVoteTimeView(): AppCompatTextView = binding.voteTime
    override fun getRecyclerView(): RecyclerView = binding.optionsRecyclerView
    override fun getShimmerFrameLayout(): ShimmerFrameLayout = binding.shimmer.shimmerFrameLayout

    /**
     * Expanded lets the bottom container wrap its content and turns the icon 180 degrees.
     * Collapsed uses MATCH_CONSTRAINT so the constraints decide the height, and the icon returns
     * to 0. Reassigning layoutParams makes the change take effect.
     */
    private fun applyExpandedState() {
        binding.apply {
            if (expanded) {
                val params = bottomContainer.layoutParams as ConstraintLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomContainer.layoutParams = params
                secondIcon.rotation = 180f
            } else {
                val params = bottomContainer.layoutParams as ConstraintLayout.LayoutParams
                params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                bottomContainer.layoutParams = params
                secondIcon.rotation = 0f
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        // INVISIBLE rather than GONE keeps the options' space, so the layout does not shift when
        // results arrive.
        binding.optionsContainer.visibility = View.INVISIBLE
    }

    override fun showResults() {
        super.showResults()
        binding.optionsContainer.visibility = View.VISIBLE
    }

    fun forceUpdateExpandedState(isExpanded: Boolean) {
        Timber.tag("TAG").i("PollView forceUpdateExpandedState: isExpanded=$isExpanded")
        expanded = isExpanded
        applyExpandedState()
    }
}
