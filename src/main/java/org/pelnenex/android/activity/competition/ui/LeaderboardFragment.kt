/*
 * Shows a competition leaderboard in a recycler list, driven by LiveData observers on a
 * CompetitionViewModel scoped to this fragment. On view setup it builds a LeaderboardAdapter whose
 * callback object turns taps into view model loads, dialogs, bottom trays and analytics logs. It
 * then attaches observers and asks the view model for feature flags and for competitions, or first
 * for a deep-link resolution. Results flow back through the observers into the adapter, and each
 * leaderboard success schedules a reload after a fixed delay. Bottom-tray picks return through
 * onItemSelected, where trayType, set just before each tray is shown, says how to read the picked
 * item.
 */
package org.pelnenex.android.activity.competition.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.SingleButtonDialogFragment
import org.pelnenex.android.activity.competition.adapter.CompetitionDateSelectionAdapter
import org.pelnenex.android.activity.competition.adapter.CompetitionDurationSelectionAdapter
import org.pelnenex.android.activity.competition.adapter.LeaderboardAdapter
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsContext
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsLocation
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsPropertyValues
import org.pelnenex.android.activity.competition.dialogs.CompetitionErrorDialogFragment
import org.pelnenex.android.activity.competition.dialogs.JoinedCompetitionDialogFragment
import org.pelnenex.android.activity.competition.dialogs.NotQualifiedDialogFragment
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionLeaderboardDeepLink
import org.pelnenex.android.activity.competition.model.CompetitionModel
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.model.QualifyConditions
import org.pelnenex.android.activity.competition.uistate.CompetitionUIState
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils.CompetitionDuration
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils.CompetitionModelsContext
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils.CompetitionStatus
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils.CompetitionSubscription
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils.PastWinnersDuration
import org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel
import org.pelnenex.android.activity.databinding.FragmentLeaderboardBinding
import org.pelnenex.android.activity.ui.customviews.MotionRestrictedRecyclerView
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Implements the recycler's intercepted-touch callbacks and the bottom tray's selection callback
 * itself, so it passes this to the recycler and to every tray it opens.
 */
@AndroidEntryPoint
class LeaderboardFragment : Hilt_LeaderboardFragment<FragmentLeaderboardBinding>(),
                            MotionRestrictedRecyclerView.InterceptedTouchListener,
                            BottomTrayDialog.BottomTrayListener{

    /**
     * Set either by the weekly-enabled observer, as one placeholder weekly model, or by the models
     * observer on success. Its size decides the adapter's single-duration flag, and its durations
     * fill the trays.
     */
    private var competitionModels: CompetitionModels? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: LeaderboardAdapter
    /**
     * The JVM getter is renamed so it does not clash with the private getViewModel() method below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("getViewModelProperty") private val viewModel: CompetitionViewModel by viewModels()
    /**
     * Must be assigned before a tray is shown, because onItemSelected casts selectedItem to
     * CompetitionDuration or CompetitionAttributes according to this value.
     */
    private var trayType = TrayType.duration
    /**
     * Row of the last date picked from the date tray while the adapter is in leaderboard mode.
     */
    private var dateSelectionIndex = 0
    /**
     * Holds a PastWinnersDuration ordinal. It preselects the past-winners filter tray and indexes
     * PastWinnersDuration.values() for the label, so it must stay within that enum's range.
     */
    private var pastWinnersIndex = 0
    private var webContext = WebContext.registration

    /**
     * Id the timed refresh reloads. It stays empty until applyDeepLink or
     * showCompetitionLeaderboard assigns it.
     */
    private var competitionId = ""
    /**
     * Resolved deep link. showCompetitionLeaderboard reads its competition id once and then clears
     * it, so later date or duration picks use the picked competition's id.
     */
    private var deepLink: CompetitionLeaderboardDeepLink? = null

    /**
     * A new handler is created on each scheduleRefresh. onDestroyView removes the pending
     * callbacks of the one held here.
     */
    private var refreshHandler: Handler? = null
    /**
     * 5 × 60 × 1000 = 300000 ms, so the next reload comes five minutes after a leaderboard
     * success.
     */
    private val refreshIntervalMs = 5L * 60L * 1000L

    /**
     * Raw deep-link JSON from newInstance. When it is non-null, initData waits for the view model
     * to resolve it before loading anything.
     */
    private var pendingDeepLinkJson: String? = null

    /**
     * Tells onItemSelected which kind of tray produced the selection.
     */
    private enum class TrayType {
        duration,
        date
    }

    private enum class WebContext {
        registration,
        transfers
    }

    companion object {
        /**
         * Keeps the JSON in a plain field, not in the fragment's arguments Bundle, so only this
         * instance carries it.
         */
        fun newInstance(deepLinkJson: String?): LeaderboardFragment {
            val fragment = LeaderboardFragment()
            fragment.pendingDeepLinkJson = deepLinkJson
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLeaderboardBinding {
        return FragmentLeaderboardBinding.inflate(inflater, container, false)
    }

    /**
     * Single accessor used by the adapter callbacks and observers; it returns the lazily created
     * viewModels() instance.
     */
    private fun getViewModel(): CompetitionViewModel = viewModel

    /**
     * The adapter must exist before initData runs, because every observer attached there writes
     * into it.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupToolbar()

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Every adapter interaction comes through this object: joins, trays, info dialogs,
        // navigation and analytics.
        adapter = LeaderboardAdapter(object: LeaderboardAdapter.CompetitionSelectionListener {
            override fun onCompetitionSelected(competitionId: String, competitionDuration: CompetitionDuration) {
                // The subscription observer clears this spinner when the subscribe result arrives.
                binding.waitIndicator.setWaiting(true)
                getViewModel().subscribeToCompetition(competitionId)
                // Logs the qualifications the preview observer last gave the adapter, which may be
                // null after a preview failure.
                getViewModel().logJoinCompetitionEvent(CompetitionAnalyticsContext.leaderboard,
                    null,
                    competitionDuration,
                    adapter.getQualifications(),
                    CompetitionAnalyticsLocation.leaderboard)
            }

            // Sets trayType to date for both display modes. onItemSelected then checks the display
            // mode to tell a leaderboard date pick from a past-winners filter pick.
            override fun onJoinRequested() {
                context?.let {
                    val bottomTrayDialog = BottomTrayDialog()
                    trayType = TrayType.date
                    bottomTrayDialog.setListener(this@LeaderboardFragment)

                    when(adapter.getDisplayMode()) {
                        LeaderboardAdapter.CompetitionDisplayMode.leaderboard -> {
                            // No tray is shown while the view model has no competition list.
                            getViewModel().competitionList?.let { list ->
                                val defaultSelection = adapter.getCompetitionAttributes()?.let {
                                    getViewModel().getDaysFromDate(it.startDateDisplayString)
                                }.orElseCompute { 0 }
                                bottomTrayDialog.setAdapter(CompetitionDateSelectionAdapter(list, defaultSelection, bottomTrayDialog))
                                bottomTrayDialog.show(parentFragmentManager, "TRAY")
                            }
                        }
                        LeaderboardAdapter.CompetitionDisplayMode.pastWinners -> {
                            // In past-winners mode the tray lists the model durations, titled with
                            // the filter string and preselected at pastWinnersIndex.
                            val durations = ArrayList<CompetitionDuration>()
                            competitionModels?.forEach {
                                durations.add(it.duration)
                            }
                            bottomTrayDialog.setAdapter(
                                CompetitionDurationSelectionAdapter(
                                    durations,
                                    pastWinnersIndex,
                                    bottomTrayDialog,
                                    it.getString(R.string.filter))
                            )
                            bottomTrayDialog.show(parentFragmentManager, "TRAY")
                        }
                    }
                }
            }

            // Shows an info dialog whose body is the ends_content string with the end date
            // appended, then logs the click.
            override fun onEndDateSelected(endDate: String) {
                context?.let {
                    val singleButtonDialogFragment = SingleButtonDialogFragment.newInstance(it.getString(R.string.end_date_info_title),
                        it.getString(R.string.ends_content) + endDate,
                        it.getString(R.string.done_button_title),
                        false,
                        null)

                    // showNow commits at once, so the dialog is added before the analytics event
                    // is logged.
                    singleButtonDialogFragment.showNow(parentFragmentManager, "SingleButtonDialogFragment")
                    getViewModel().logEndDateInfoClickedEvent()
                }

            }

            // Nothing is shown while the fragment has no activity.
            override fun onQualificationRequired(qualifications: CompetitionQualifications) {
                activity?.let {
                    val notQualifiedDialogFragment = NotQualifiedDialogFragment.newInstance()
                    // showNow commits synchronously, so the dialog is attached before
                    // showQualifications is called on it.
                    notQualifiedDialogFragment.showNow(parentFragmentManager, "NotQualifiedDialogFragment")
                    notQualifiedDialogFragment.showQualifications(qualifications, null, null)
                }
            }

            override fun onHowToQualifyDismissed() {
                getViewModel().logTransferFundsClickedEvent(CompetitionAnalyticsContext.leaderboard, CompetitionAnalyticsLocation.leaderboard)
            }

            // Opens the duration tray. It lists each model duration, plus a past-winners entry
            // when the adapter holds past-winner entries, and nothing opens when the list is
            // empty.
            override fun onHowToQualifyClicked() {
                context?.let {
                    val bottomTrayDialog = BottomTrayDialog()
                    trayType = TrayType.duration
                    bottomTrayDialog.setListener(this@LeaderboardFragment)

                    val durations = ArrayList<CompetitionDuration>()
                    competitionModels?.forEach {
                        durations.add(it.duration)
                    }
                    if (adapter.getPastWinnerEntries() != null) {
                        durations.add(CompetitionDuration.pastWinners)
                    }
                    if (durations.isNotEmpty()) {
                        val defaultSelection = when(adapter.getDisplayMode()) {
                            // The preselected row is the current duration's ordinal, or 0 when no
                            // attributes are set. In past-winners mode it is the last row: with
                            // weekly and monthly models and past winners present the list has
                            // three rows, so row 2 is picked.
                            LeaderboardAdapter.CompetitionDisplayMode.leaderboard -> adapter.getCompetitionAttributes()?.duration?.ordinal.orElseCompute { 0 }
                            LeaderboardAdapter.CompetitionDisplayMode.pastWinners -> durations.lastIndex
                        }
                        bottomTrayDialog.setAdapter(CompetitionDurationSelectionAdapter(
                            durations, defaultSelection, bottomTrayDialog, it.getString(R.string.how_to_qualify_leaderboard_title)
                        ))
                        bottomTrayDialog.show(parentFragmentManager, "TRAY")
                    }
                }
            }

            override fun onQualifyClicked() {
                getViewModel().logOpenAccountClickedEvent(CompetitionAnalyticsContext.leaderboard, CompetitionAnalyticsLocation.leaderboard)
            }

            // A non-MainActivity host skips navigation, but the click is still logged.
            override fun onUserNameSelected(userName: String) {
                val mainActivity = activity as MainActivity?
                mainActivity?.goToUserProfile(userName, null, 3, this@LeaderboardFragment)

                // This local shadows the fragment's context property for the rest of the method.
                val context = when(adapter.getDisplayMode()) {
                    LeaderboardAdapter.CompetitionDisplayMode.leaderboard -> CompetitionAnalyticsContext.leaderboard
                    LeaderboardAdapter.CompetitionDisplayMode.pastWinners -> CompetitionAnalyticsContext.pastWinners
                }
                getViewModel().logUserClickedEvent(context, CompetitionAnalyticsLocation.leaderboard)
            }

            // The landing page opens only when an activity is attached, but the details click is
            // logged either way.
            override fun onHeaderClicked() {
                activity?.let {
                    val competitionLandingPageFragment = CompetitionLandingPageFragment.newInstance(LeaderboardDisplayUtils.getLandingPage())
                    val mainActivity = it as MainActivity?
                    mainActivity?.showFragment(competitionLandingPageFragment, this@LeaderboardFragment, true, true, "CompetitionLandingPageFragment")
                }
                getViewModel().logCompetitionDetailsButtonClickedEvent()
            }

            // Reuses the subscribe-type error dialog. Its result comes back through the
            // CompetitionErrorResult listener.
            override fun onCompetitionDetailsRequested() {
                showErrorDialog(CompetitionErrorDialogFragment.CompetitionErrorType.subscribe)
            }

            override fun onSymbolSelected(symbol: String) {
                // The safe cast makes the symbol tap a no-op in any other host activity.
                val mainActivity = activity as? MainActivity
                mainActivity?.openSymbolInFragment(symbol, this@LeaderboardFragment)
                getViewModel().logTopHoldingClickedEvent()
            }

        })

        binding.recyclerView.layoutManager = layoutManager
        // Intercepted motion events reach onInterceptedMotion, which hands them to the adapter.
        binding.recyclerView.setInterceptedTouchListener(this)
        binding.recyclerView.adapter = adapter
        // The spinner stays on until the first leaderboard or competitions result clears it.
        binding.waitIndicator.setWaiting(true)

        initData()
    }

    override fun onHorizontalMove() {

    }

    override fun onVerticalMove() {

    }

    /**
     * Passes every intercepted event to the adapter unchanged.
     */
    override fun onInterceptedMotion(event: MotionEvent) {
        adapter.forwardTouchEvent(event)
    }

    /**
     * The result listeners are registered with this fragment as lifecycle owner, so fragment
     * results delivered before the view exists still reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit()
        registerErrorResultListener()
        registerJoinedResultListener()
    }

    override fun onDestroyView() {
        // Cancels the pending five-minute reload so it cannot run after the view's observers are
        // gone.
        refreshHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun onInit() {

    }

    /**
     * Observers are attached before any load starts, then the two feature-flag checks run and the
     * deep-link branch is chosen.
     */
    private fun initData() {
        observeCompetitions()
        observeLeaderboard()
        observeSubscribe()
        observePreview()
        observeJoined()
        observeSubscribeFlag()

        getViewModel().checkWeeklyCompetitionEnabled()
        getViewModel().checkPastWinnersEnabled()

        val pendingJson = pendingDeepLinkJson
        // With JSON present, loading waits until deepLinkResult arrives. Otherwise applyDeepLink
        // runs at once with a null deepLink and takes the default path.
        if (pendingJson != null) {
            observeDeepLink()
            getViewModel().resolveLeaderboardDeepLink(pendingJson)
        } else {
            applyDeepLink()
        }
    }

    private fun observeDeepLink() {
        getViewModel().deepLinkResult.observe(viewLifecycleOwner) { deepLink ->
            this.deepLink = deepLink
            applyDeepLink()
        }
    }

    /**
     * Turns the optional deep link into a first load. Without a link it calls
     * loadCompetitions("weekly", "trading", null, null, null). With a competition id it loads that
     * competition and its leaderboard directly.
     */
    private fun applyDeepLink() {
        val timeFrame = deepLink?.timeFrame.orElseCompute { LeaderboardDisplayUtils.CompetitionDuration.weekly.name}
        // A status string that matches no CompetitionStatus constant is ignored, as a missing one is.
        val status = deepLink?.status?.let { s -> CompetitionStatus.values().find { it.name == s } }.orElseCompute {null}
        // startDate stays null when the link has none.
        val startDate = deepLink?.startDate.orElseCompute {null}

        val competitionId = deepLink?.competitionId
        if (competitionId != null) {
            // The timed refresh reloads this board; showCompetitionLeaderboard sets the id on the other path.
            this.competitionId = competitionId
            // The id path delivers its leaderboard through deepLinkLeaderboard, so this observer
            // is attached only here.
            observeLeaderboardState()
            loadCompetition(competitionId)
            getViewModel().loadLeaderboard(competitionId)
        } else {
            getViewModel().loadCompetitions(timeFrame, "trading", status, startDate, null)
        }

        // The past-winners filter starts at the all entry on both paths.
        pastWinnersIndex = LeaderboardDisplayUtils.PastWinnersDuration.all.ordinal
    }

    /**
     * Shows nothing when the fragment is detached. The dialog answers through the
     * CompetitionErrorResult fragment result.
     */
    private fun showErrorDialog(errorType: CompetitionErrorDialogFragment.CompetitionErrorType) {
        activity?.let {
            val competitionErrorDialogFragment = CompetitionErrorDialogFragment.newInstance(errorType)
            competitionErrorDialogFragment.showNow(parentFragmentManager, "CompetitionErrorDialogFragment")

        }
    }

    private fun loadCompetition(competitionId: String) {
        getViewModel().loadLeaderboardFromDeepLinkId(competitionId)
    }

    /**
     * Attached only when the weekly flag is false. On success it stores the models and recomputes
     * both single-choice flags; one model and one listed competition give (true, true).
     */
    private fun observeCompetitionModels() {

        getViewModel().competitionModels.observe(viewLifecycleOwner, {

            if (it is CompetitionUIState.CompetitionModelsSuccess) {
                competitionModels = it.response
                // A null model list counts as size 0 and so as a single duration.
                val singleDuration = (competitionModels?.size ?: 0) < 2
                val singleDateCompetition = (getViewModel().competitionList?.size ?: 0) < 2
                adapter.setSingleDurationAndDate(singleDuration, singleDateCompetition)
            }
        })
    }

    /**
     * A plain success shows that competition's leaderboard. A deep-link success only loads the
     * preview and sets attributes, because the deep-link leaderboard is already loaded. Any other
     * state stops the spinner and shows the competition error.
     */
    private fun observeCompetitions() {
        getViewModel().competitions.observe(viewLifecycleOwner, {

            when (it) {
                is CompetitionUIState.CompetitionsSuccess -> {
                    showCompetitionLeaderboard(it.response)
                    // Recomputed here too, since competitionList may have changed with this load.
                    val singleDuration = (competitionModels?.size ?: 0) < 2
                    val singleDateCompetition = (getViewModel().competitionList?.size ?: 0) < 2
                    adapter.setSingleDurationAndDate(singleDuration, singleDateCompetition)
                }
                is CompetitionUIState.CompetitionsFromDeepLinkSuccess -> {
                    getViewModel().loadCompetitionPreview(it.response.competitionId)
                    adapter.setDisplayMode(LeaderboardAdapter.CompetitionDisplayMode.leaderboard)
                    adapter.setCompetitionAttributes(it.response)
                }
                else -> {
                    binding.waitIndicator.setWaiting(false)
                    showErrorDialog(CompetitionErrorDialogFragment.CompetitionErrorType.competition)
                }
            }
        })
    }

    /**
     * Every result clears the spinner. A success fills the list and arms the next reload, whose
     * result lands here again, so refreshes repeat while loads succeed.
     */
    private fun observeLeaderboard() {
        getViewModel().leaderboard.observe(viewLifecycleOwner, {
            binding.waitIndicator.setWaiting(false)
            if (it is CompetitionUIState.CompetitionLeaderboardSuccess) {
                adapter.setLeaderboardEntries(it.response)
                scheduleRefresh()
            } else {
                showErrorDialog(CompetitionErrorDialogFragment.CompetitionErrorType.leaderboard)
            }
        })
    }

    /**
     * On success it also loads the competitions of the leaderboard's duration, passing the deep
     * link's id. The duration falls back to "weekly" when the response has none.
     */
    private fun observeLeaderboardState() {
        getViewModel().deepLinkLeaderboard.observe(viewLifecycleOwner, {
            binding.waitIndicator.setWaiting(false)
            if (it is CompetitionUIState.CompetitionLeaderboardSuccess) {
                adapter.setLeaderboardEntries(it.response)
                getViewModel().loadCompetitions(it.response.duration?.name ?: "weekly", "trading", null,null, deepLink?.competitionId)
                scheduleRefresh()
            } else {
                showErrorDialog(CompetitionErrorDialogFragment.CompetitionErrorType.leaderboard)
            }
        })
    }

    /**
     * Labels the past winners with the string for the duration at pastWinnersIndex. With the
     * default index, the all entry's label is used.
     */
    private fun observePastWinners() {
        getViewModel().pastWinners.observe(viewLifecycleOwner, {
            if (it is CompetitionUIState.PastWinnersSuccess) {
                val pastWinnersDuration = LeaderboardDisplayUtils.PastWinnersDuration.getLabelResId(PastWinnersDuration.values()[pastWinnersIndex].name)

                context?.let { old ->
                    adapter.setPastWinners(it.response, old.getString(pastWinnersDuration))
                }
            }
        })
    }

    /**
     * Despite its name, this reacts to the past-winners flag. Only a true value attaches the
     * past-winners observer and loads the all list.
     */
    private fun observeSubscribeFlag() {
        getViewModel().pastWinnersEnabled.observe(viewLifecycleOwner, {
            if (it == true) {
                observePastWinners()
                getViewModel().loadPastWinners("all", "trading")
            }
        })
    }

    /**
     * A failure clears the adapter's qualifications. Any other non-success state leaves them as
     * they were.
     */
    private fun observePreview() {
        getViewModel().competitionPreview.observe(viewLifecycleOwner, {

            if (it is CompetitionUIState.CompetitionPreviewSuccess) {
                adapter.setQualifications(it.response)
            } else if (it is CompetitionUIState.CompetitionPreviewFailure) {
                adapter.setQualifications(null)
            }
        })
    }

    /**
     * Every result clears the spinner. Subscribed reloads the leaderboard for that id and shows
     * the joined dialog, any other status shows the subscribe error, and non-success states do
     * nothing more.
     */
    private fun observeSubscribe() {

        getViewModel().subscription.observe(viewLifecycleOwner, {
            binding.waitIndicator.setWaiting(false)
            if (it is CompetitionUIState.CompetitionSubscribeSuccess) {
                when(it.response.getSubscriptionStatus()) {
                    CompetitionSubscription.subscribed -> {
                        getViewModel().loadLeaderboard(it.response.getCompetitionId())
                        activity?.let {
                            JoinedCompetitionDialogFragment.newInstance().showNow(parentFragmentManager, "JoinedCompetitionDialogFragment")
                        }
                    }
                    else -> showErrorDialog(CompetitionErrorDialogFragment.CompetitionErrorType.subscribe)
                }
            }
        })
    }

    /**
     * Despite its name, this reacts to the weekly-competition flag. True installs one placeholder
     * weekly trading model and leaves the models observer off, so loaded models do not replace it
     * here. False attaches that observer.
     */
    private fun observeJoined() {
        getViewModel().weeklyCompetitionEnabled.observe(viewLifecycleOwner, {
            if (it == true) {
                competitionModels = CompetitionModels().apply {
                    add(
                        CompetitionModel(
                            CompetitionDuration.weekly,
                            "trading",
                            "",
                            "",
                            CompetitionStatus.active,
                            "",
                            listOf(QualifyConditions("", ""))
                        )
                    )
                }
            } else {
                observeCompetitionModels()
            }
            // Models are requested on either branch.
            getViewModel().loadCompetitionModels("trading", CompetitionModelsContext.leaderboard)
        })
    }

    /**
     * Posts a single reload of competitionId on the main looper after refreshIntervalMs.
     */
    private fun scheduleRefresh() {
        refreshHandler = Handler(Looper.getMainLooper())
        refreshHandler?.postDelayed({ getViewModel().loadLeaderboard(competitionId) }, refreshIntervalMs)
    }

    /**
     * Reruns the display with the adapter's current attributes. It is triggered by the error
     * dialog's REFRESH result.
     */
    private fun refreshLeaderboard() {
        showCompetitionLeaderboard(adapter.getCompetitionAttributes())
    }

    /**
     * Null attributes load nothing, but the deep link is still cleared.
     */
    private fun showCompetitionLeaderboard(competitionAttributes: CompetitionAttributes?) {

        if (competitionAttributes != null) {
            // A pending deep-link id wins for the timed refresh, while the loads below use the
            // attributes' own id.
            competitionId = deepLink?.competitionId.orElseCompute { competitionAttributes.competitionId }

            binding.waitIndicator.setWaiting(true)

            // The leaderboard and the preview are requested together; their results arrive through
            // separate observers.
            getViewModel().loadLeaderboard(competitionAttributes.competitionId)
            getViewModel().loadCompetitionPreview(competitionAttributes.competitionId)

            adapter.setDisplayMode(LeaderboardAdapter.CompetitionDisplayMode.leaderboard)
            adapter.setCompetitionAttributes(competitionAttributes)
        }

        // The deep link is consumed here, so the next call takes the id from the given attributes.
        deepLink = null

    }

    /**
     * selected is the tray row, and selectedItem is that row's object, whose type follows
     * trayType.
     */
    override fun onItemSelected(selected: Int, selectedItem: Any?) {
        when(trayType) {
            TrayType.duration -> {
                val competitionDuration = selectedItem as CompetitionDuration
                // A real duration reloads its competitions. The past-winners entry only relabels
                // the adapter with the current past-winners filter.
                if (competitionDuration != CompetitionDuration.pastWinners) {
                    getViewModel().loadCompetitions(competitionDuration.name, "trading", null, null, null)
                } else {
                    context?.let { safeContext ->
                        val pastWinnersDuration = LeaderboardDisplayUtils.PastWinnersDuration.getLabelResId(PastWinnersDuration.values()[pastWinnersIndex].name)
                        adapter.setPastWinnerDuration(safeContext.getString(pastWinnersDuration))
                    }

                }

                // Logged for both kinds of duration pick.
                getViewModel().logCompetitionTypeSelectedEvent(competitionDuration)

            }
            TrayType.date -> {
                when(adapter.getDisplayMode()) {
                    LeaderboardAdapter.CompetitionDisplayMode.leaderboard -> {
                        dateSelectionIndex = selected
                        // Loads the picked competition, whose id also becomes the refresh target.
                        showCompetitionLeaderboard(selectedItem as CompetitionAttributes)
                        getViewModel().logSelectCompetitionStartDateEvent()
                    }
                    LeaderboardAdapter.CompetitionDisplayMode.pastWinners -> {
                        pastWinnersIndex = selected
                        // This tray lists the models' competition durations, so the past-winners
                        // duration of the same name is loaded.
                        val duration = PastWinnersDuration.valueOf((selectedItem as CompetitionDuration).name)
                        getViewModel().loadPastWinners(duration.name, "trading")
                        // This overwrites the row index stored above, so pastWinnersIndex ends as
                        // the enum ordinal that observePastWinners uses for the label.
                        pastWinnersIndex = duration.ordinal
                        getViewModel().logSelectPastWinnersTypeEvent(duration)
                    }
                }


            }
        }
    }

    /**
     * REFRESH redisplays the current competition and GO_BACK pops the back stack; any other value,
     * including null, is ignored.
     */
    private fun registerErrorResultListener() {
        parentFragmentManager.setFragmentResultListener("CompetitionErrorResult", this) {
            _, result ->
            val results = result.getString("CompetitionErrorResult")
            if (results == "REFRESH") {
                refreshLeaderboard()
            } else if (results == "GO_BACK") {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * A Rules answer opens the rules landing page and logs the see-all-rules value. Any other
     * answer, including null, logs the done-button value.
     */
    private fun registerJoinedResultListener() {

        parentFragmentManager.setFragmentResultListener("JoinedResultKey", this) {
            _, result ->
            val results = result.getString("JoinedResultKey")

            if (results == "Rules") {
                // With no activity attached, a Rules answer is neither shown nor logged.
                activity?.let {
                    val competitionLandingPageFragment = CompetitionLandingPageFragment.newInstance(LeaderboardDisplayUtils.getRulesPage())
                    val mainActivity = it as MainActivity?
                    mainActivity?.showFragment(competitionLandingPageFragment, this, true, true, "CompetitionLandingPageFragment")
                    getViewModel().logJoinSuccessModalEvent(CompetitionAnalyticsContext.leaderboard, CompetitionAnalyticsPropertyValues.seeAllRules, CompetitionAnalyticsLocation.leaderboard)
                }
            } else {
                getViewModel().logJoinSuccessModalEvent(CompetitionAnalyticsContext.leaderboard, CompetitionAnalyticsPropertyValues.doneButton, CompetitionAnalyticsLocation.leaderboard)
            }

        }

    }

    /**
     * Assumes the host is an AppCompatActivity; the cast throws otherwise. The title is read
     * through the activity, because inside the inner let the bar is named bar and it still refers
     * to the activity.
     */
    private fun setupToolbar() {
        activity?.let {
            val mainActivity = it as AppCompatActivity
            mainActivity.setSupportActionBar(binding.toolbar.getToolbar())
            val actionBar = mainActivity.supportActionBar
            actionBar?.let {bar ->
                bar.setDisplayHomeAsUpEnabled(true)
                bar.title = it.getString(R.string.ticker)
            }
        }
    }
}
