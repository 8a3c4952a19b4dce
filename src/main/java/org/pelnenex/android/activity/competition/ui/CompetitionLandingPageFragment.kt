/*
 * Shows a competition landing page as a scrolling list built from competition models that the view
 * model loads. onViewReady sets up the toolbar, starts observing, asks the view model to load
 * models for "trading" and shows the wait indicator. Each success or failure state that arrives
 * builds a fresh adapter. The adapter is then attached to the list, which scrolls to a section
 * chosen by `where`. Adapter callbacks log FAQ and join events through the view model, open the
 * FAQ URL in a browser, or push the leaderboard screen.
 */
package org.pelnenex.android.activity.competition.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.adapter.CompetitionsLandingPageAdapter
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsContext
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsLocation
import org.pelnenex.android.activity.competition.model.MappedCompetitionModels
import org.pelnenex.android.activity.competition.uistate.CompetitionUIState
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel
import org.pelnenex.android.activity.databinding.FragmentCompetitionLandingPageBinding
import org.pelnenex.android.activity.util.extensions.openBrowser

@AndroidEntryPoint
class CompetitionLandingPageFragment :
    Hilt_CompetitionLandingPageFragment<FragmentCompetitionLandingPageBinding>() {

    private val viewModel: CompetitionViewModel by viewModels()

    private lateinit var adapter: CompetitionsLandingPageAdapter
    /**
     * Section key given to newInstance and compared with the rules and FAQ page values; null
     * leaves the list at its top.
     */
    private var where: String? = null

    /**
     * Reads the lateinit adapter, so it must only run after setupAdapter assigns it, which is its
     * one caller.
     */
    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        if (where != null) {
            // The two checks are independent; a value that matches neither page causes no scroll.
            if (where == LeaderboardDisplayUtils.getRulesPage()) binding.list.scrollToPosition(adapter.rulesPosition)
            if (where == LeaderboardDisplayUtils.getFaqPage()) binding.list.scrollToPosition(adapter.faqStart)
        }
    }

    private fun observeState() {
        viewModel.competitionModels.observe(viewLifecycleOwner) {
            handleUiState(it)
        }
    }

    /**
     * Any state other than the two handled ones leaves the adapter as it is, but the wait
     * indicator is still cleared below.
     */
    private fun handleUiState(state: UIState) {
        when (state) {
            is CompetitionUIState.CompetitionModelsSuccessForLandingPage -> {
                setupAdapter(state.response)
            }

            is CompetitionUIState.CompetitionModelsFailure -> {
                // On failure the adapter is built with null models.
                setupAdapter(null)
            }

            else -> {}
        }
        binding.waitIndicator.setWaiting(false)
    }

    private fun setupAdapter(
        mappedCompetitionModels: MappedCompetitionModels?,
    ) {
        // A new adapter replaces the previous one on every handled state, and the listener closes
        // over this fragment and its view model.
        adapter = CompetitionsLandingPageAdapter(mappedCompetitionModels, object : CompetitionsLandingPageAdapter.LandingPageListener {
            override fun onQuestionSelected(question: String) {
                viewModel.logFaqExpandedEvent(question)
            }

            override fun onFooterClicked() {
                activity?.let {
                    // Both the URL and the second argument come from the hosting activity's string
                    // resources.
                    openBrowser(it.getString(R.string.url_pelnenex_faq), it.getString(R.string.other))
                }
            }

            override fun onActionClicked() {
                // Marks the landing dialog as shown before navigating. The cast requires the host
                // to be a MainActivity.
                viewModel.setLandingPageDialogShown()
                activity?.let {
                    (it as MainActivity).showFragment(LeaderboardFragment(), this@CompetitionLandingPageFragment, true, true, "LeaderboardFragment")
                }
                // Logged with the landing context and location only; error, type and
                // qualifications are sent as null.
                viewModel.logJoinCompetitionEvent(
                    context = CompetitionAnalyticsContext.landing,
                    errorMessage = null,
                    competitionType = null,
                    qualifications = null,
                    location = CompetitionAnalyticsLocation.landingPage
                )
            }
        })
        // Attaches the new adapter and applies any scroll requested by `where`.
        setupRecyclerView()
    }

    private fun setupActionBar() {
        activity?.let {
            (it as AppCompatActivity).apply {
                setSupportActionBar(binding.toolbar.getToolbar())
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    title = it.getString(R.string.leaderboards)
                }
            }
        }
    }

    /**
     * The wait indicator is shown here and cleared in handleUiState once a state is observed.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupActionBar()
        observeState()
        viewModel.loadCompetitionModels(
            name = "trading",
            context = LeaderboardDisplayUtils.CompetitionModelsContext.landingPage
        )
        binding.waitIndicator.setWaiting(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentCompetitionLandingPageBinding.inflate(inflater, container, false)

    companion object {
        // `where` is written straight onto the instance rather than into the fragment's arguments.
        fun newInstance(where: String?): CompetitionLandingPageFragment {
            val fragment = CompetitionLandingPageFragment()
            fragment.where = where
            return fragment
        }
    }
}
