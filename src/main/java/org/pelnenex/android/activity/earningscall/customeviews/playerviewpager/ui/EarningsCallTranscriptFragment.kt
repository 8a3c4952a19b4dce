/*
 * Shows a live earnings call transcript in a bottom-anchored list, with the newest entry at
 * position 0, and keeps it updated from view models scoped to the host activity. Transcript
 * updates arrive through transcriptState. They are shown at once only while the user is within one
 * pill height of the newest entry; otherwise hasPendingContent holds them until the user scrolls
 * back or taps startText. The hidden LiveData drives polling: false requests the history for
 * transcriptUrl and true cancels it, while onPause, onResume and onDestroyView stop and restart
 * it. Socket events from the shared view model change what endText shows.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentEarningsCallTranscriptBinding
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallTranscriptAdapter
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallTranscriptViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class EarningsCallTranscriptFragment :
    Hilt_EarningsCallTranscriptFragment<FragmentEarningsCallTranscriptBinding>() {

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view.
     */
    private val transcriptViewModel by activityViewModels<EarningsCallTranscriptViewModel>()
    private val sharedViewModel by activityViewModels<EarningsCallSharedViewModel>()

    /**
     * Sum of vertical scroll since the list was last at its newest entry; it stays at or below
     * zero and goes negative while older entries are viewed.
     */
    private var scrollOffset = 0
    /**
     * Set in initTranscriptList to the negative pill height; any offset above it counts as near
     * the newest entry.
     */
    private var scrollThreshold = 0f
    private var hasPendingContent = false
    /**
     * Set only by newInstance and read in onViewReady.
     */
    private var ctaState = EarningsCallCTA.NONE
    /**
     * Set in onPause, so onResume restarts polling only after a pause and not on the first start.
     */
    private var pollingPaused = false

    companion object {
        fun newInstance(
            ctaState: EarningsCallCTA
        ) =
            EarningsCallTranscriptFragment().apply {
                this.ctaState = ctaState
            }
    }

    private lateinit var transcriptAdapter: EarningsCallTranscriptAdapter
    private lateinit var transcriptLayoutManager: LinearLayoutManager

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEarningsCallTranscriptBinding {
        return FragmentEarningsCallTranscriptBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) = with(binding) {
        backButton.setOnClickListener { onDisclaimerClick(it) }
        startText.apply {
            hide()
            setOnClickListener { onNewContentClick(it) }
        }
        endText.apply { hide() }
        initTranscriptList()
        observeTranscriptHistory()
        observeSharedState()
        observeLoadingState()
        updateCtaState(ctaState)
    }

    override fun onDestroyView() {
        // Stop polling when user navigates away
        transcriptViewModel.cancelPolling()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stop polling while the fragment is paused
        transcriptViewModel.cancelPolling()
        pollingPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Restart polling that was stopped in onPause
        if (pollingPaused) {
            pollingPaused = false
            // Reapplies the current hidden value, so polling resumes only if the content is still
            // visible.
            transcriptViewModel.hidden.value?.let { handleLoadingState(it) }
        }
    }

    private fun initTranscriptList() = with(binding) {
        transcriptAdapter = EarningsCallTranscriptAdapter()
        // reverseLayout is true, so position 0 sits at the bottom, and scrolling toward older
        // entries reports negative dy.
        transcriptLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        scrollThreshold = -resources.getDimension(R.dimen.filter_pill_height)
        transcriptList.apply {
            adapter = transcriptAdapter
            layoutManager = transcriptLayoutManager
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollOffset += dy
                    // Clamps the offset at the newest end. With a 40px pill height the threshold
                    // is -40. Scrolling up 100px gives -100, which shows startText and defers
                    // updates. Scrolling back 70px gives -30, which is above -40, so any pending
                    // transcript is applied and startText hides.
                    if (scrollOffset > 0) scrollOffset = 0
                    // Pending updates are only applied once the user is back within one pill height
                    // of the newest entry, and only once per update.
                    if (scrollOffset.toFloat() > scrollThreshold && hasPendingContent) {
                        transcriptViewModel.transcript?.let { transcriptAdapter.updateTranscript(it) }
                        hasPendingContent = false
                    }
                    // With no visible item, such as an empty list, startText keeps its current
                    // visibility.
                    if (transcriptLayoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) return
                    startText.run {
                        if (scrollOffset.toFloat() < scrollThreshold) show()
                        else hide()
                    }
                }
            })
        }
    }

    /**
     * Both tab CTAs show the disclaimer. For any other CTA, endText is hidden when transcriptUrl
     * is set. When transcriptUrl is null, let is skipped and orElseCompute receives the
     * unavailable-message block.
     */
    private fun updateCtaState(ctaState: EarningsCallCTA): Unit = with(binding) {
        when (ctaState) {
            EarningsCallCTA.UP_EARN_TAB, EarningsCallCTA.UP_SYMB_EARN_TAB ->
                endText.apply { show(); text = context.getText(R.string.transcript_disclaimer) }
            else -> transcriptViewModel.transcriptUrl?.let {
                endText.hide()
            }.orElseCompute { showUnavailableMessage(endText) }
        }
    }

    private fun showUnavailableMessage(endText: AppCompatTextView) {
        endText.apply { show(); text = context.getString(R.string.transcript_unavailable) }
    }

    private fun observeSharedState() {
        sharedViewModel.socketEventState().observe(viewLifecycleOwner) { handleSharedState(it) }
    }

    private fun handleSharedState(uiState: UIState) {
        // Only a socket success carries a new CTA; all other states are ignored.
        if (uiState is EarningsCallUIState.EarningsCallSocketEventSuccess)
            updateCtaState(uiState.response.cta)
    }

    private fun observeTranscriptHistory() {
        transcriptViewModel.transcriptState.observe(viewLifecycleOwner) { handleTranscriptHistory(it) }
    }

    private fun handleTranscriptHistory(uiState: UIState) {
        if (uiState is EarningsCallUIState.EarningsCallTranscriptHistorySuccess) {
            // Uses the same near-newest test as the scroll listener, so an update never moves a
            // user who is reading older entries.
            if (scrollOffset.toFloat() > scrollThreshold) {
                transcriptAdapter.updateTranscript(uiState.response)
                // the list is reversed, so position 0 is the latest entry at the bottom
                binding.transcriptList.scrollToPosition(0)
                scrollOffset = 0
                binding.apply { startText.hide(); endText.hide() }
            } else {
                // user has scrolled away from the latest entries; apply the update later
                hasPendingContent = true
            }
        }
    }

    private fun observeLoadingState() {
        transcriptViewModel.hidden.observe(viewLifecycleOwner) { hidden ->
            handleLoadingState(hidden)
        }
    }

    private fun handleLoadingState(hidden: Boolean) {
        // If the content is visible but transcriptUrl is null, no request is made.
        if (hidden) transcriptViewModel.cancelPolling()
        else transcriptViewModel.transcriptUrl?.let {
            transcriptViewModel.getTranscriptHistory(it, true)
        }
    }

    /**
     * The back button hides the whole content layout.
     */
    private fun onDisclaimerClick(view: View) = with(binding) {
        contentLayout.hide()
    }

    /**
     * Tapping startText applies the latest cached transcript and jumps to the newest entry.
     * Clearing the pending flag stops the scroll listener from applying it a second time.
     */
    private fun onNewContentClick(view: View) = with(binding) {
        transcriptViewModel.transcript?.let { transcriptAdapter.updateTranscript(it) }
        transcriptList.scrollToPosition(0)
        scrollOffset = 0
        hasPendingContent = false
    }
}
