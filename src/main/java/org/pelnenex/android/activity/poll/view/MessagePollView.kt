/*
 * Shows a poll inside a message, using the shared behaviour from BasePollView. Construction
 * inflates the layout and attaches a vertical LinearLayoutManager. bindPoll then feeds the poll to
 * the adapter, trims the shimmer rows to the choice count, fills the description and the
 * vote-and-time line, and ends in the results state.
 */
package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.PollInsideMessageBinding
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class MessagePollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePollView(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: PollInsideMessageBinding =
        PollInsideMessageBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            /* attachToRoot = */ true
        )

    /**
     * Runs after binding is initialised, because property initialisers and init blocks run in
     * declaration order and setupRecycler reads the recycler from binding.
     */
    init {
        setupRecycler(LinearLayoutManager(context))
    }

    override fun getVoteTimeView(): AppCompatTextView = binding.voteTime

    override fun getRecyclerView(): RecyclerView = binding.optionsRecyclerView

    override fun getShimmerFrameLayout(): ShimmerFrameLayout = binding.shimmerBinding.shimmerFrameLayout

    fun bindPoll(pollDomain: PollDomain) {
        pollAdapter.setPollDomain(pollDomain)

        // Joins the formatted count and the voteCountRes string with one space.
        val voteCount = pollDomain.formattedVoteCount + " " + getContext().getString(pollDomain.voteCountRes)
        trimOptionViews(pollDomain.choices.size)

        // Expired polls show the end time when endedTime is known and the plain ended text when it
        // is not; open polls show timeLeft in the ending text.
        val endedText = when {
            pollDomain.hasExpired -> pollDomain.endedTime?.let { endedTime ->
                getContext().getString(R.string.poll_ended_time, endedTime)
            } ?: getContext().getString(R.string.poll_ended)
            else -> getContext().getString(R.string.poll_ending, pollDomain.timeLeft)
        }

        // The description view is shown with the poll's text when one exists and is hidden
        // otherwise.
        pollDomain.description?.let { description ->
            binding.descriptionText.let { textView ->
                textView.text = description
                textView.show()
            }
        }.orElseCompute {
            binding.descriptionText.run { this.hide() }
        }

        // The votes_time format receives the joined vote count first and the ended or ending text
        // second.
        binding.voteTime.let { textView ->
            textView.text = String.format(
                getResources().getString(R.string.votes_time),
                voteCount,
                endedText
            )
        }

        // Called last, so the results state appears only after every text is set.
        showResults()
    }
}
