/*
 * Shared base for poll views. Subclasses supply the recycler, the shimmer placeholder and the
 * vote-time text, and setupRecycler attaches the single PollOptionsAdapter to that recycler.
 * Choosing an option in the adapter forwards the choice to the listener and switches the view to
 * its loading state; showResults switches it back. The base never calls setupRecycler, so each
 * subclass must call it.
 */
package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import org.pelnenex.android.activity.poll.adapter.PollOptionsAdapter
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.show

abstract class BasePollView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    private var listener: PollViewActionsListener? = null

    /**
     * With no listener set, a selected choice is dropped and the loading state is not shown.
     */
    protected val pollAdapter = PollOptionsAdapter { pollId, choiceIndex ->
        listener?.let {
            it.onChoiceSelected(pollId, choiceIndex)
            showLoading()
        }
    }

    fun clearListener() {
        listener = null
    }

    fun setupRecycler(layoutManager: RecyclerView.LayoutManager) {
        getRecyclerView().let {
            it.layoutManager = layoutManager
            it.adapter = pollAdapter
        }
    }

    /**
     * Gives subclasses read access to the listener; it can only be changed through
     * setPollViewActionsListener or clearListener.
     */
    protected val pollViewActionsListener : PollViewActionsListener? get() = listener

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getShimmerFrameLayout(): ShimmerFrameLayout

    abstract fun getVoteTimeView(): TextView

    fun setPollViewActionsListener(pollViewActionsListener: PollViewActionsListener?) {
        listener = pollViewActionsListener
    }

    /**
     * Open, so subclasses can extend the loading and results states.
     */
    open fun showLoading() {
        getShimmerFrameLayout().show()
        getRecyclerView().makeInvisible()
        getVoteTimeView().hide()
    }

    open fun showResults() {
        getRecyclerView().show()
        getVoteTimeView().show()
        getShimmerFrameLayout().hide()
    }

    interface PollViewActionsListener {
        fun onExpandToggled(isExpanded: Boolean)

        fun onPollClicked(pollDomain: PollDomain)
        fun onChoiceSelected(pollId: Int, choiceIndex: Int)
        fun onSymbolClicked(symbol: String)
        fun onLinkClicked(link: String, pollDomain: PollDomain)
        fun onShareClicked(link: String, pollDomain: PollDomain)
    }

    // Drops shimmer placeholder rows so the loading state matches the number of choices
    fun trimOptionViews(choiceCount: Int) {
        try {
            val shimmerView = getShimmerFrameLayout().getChildAt(0)
            if (shimmerView is LinearLayout) {
                // The last child is left out of the count, so it is never removed. With five
                // children and two choices, childCount is 4 and toRemove is 2, and two removals at
                // index 2 leave rows 0 and 1 plus the last child.
                val childCount = shimmerView.getChildCount() - 1
                if (choiceCount < childCount) {
                    val toRemove = childCount - choiceCount
                    for (i in 0 until toRemove) {
                        // The index stays fixed because each removal shifts the following children
                        // down by one.
                        shimmerView.removeViewAt(choiceCount)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so trimming never fails the caller.
            e.printStackTrace()
        }
    }
}
