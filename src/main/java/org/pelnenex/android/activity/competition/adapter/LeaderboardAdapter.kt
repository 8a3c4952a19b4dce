/*
 * Drives a RecyclerView for a competition screen with at most three rows: a header at position 0,
 * a competition selector at position 1 and, once the list for the current display mode is set, one
 * leaderboard row at position 2. Callers push data through the setters, which store it in adapter
 * fields and ask RecyclerView to rebind. The three inner view holders read those shared fields
 * (mode, attributes, entry lists, qualifications, the two single-choice flags) at bind time
 * instead of keeping their own copies. Every user action in any row goes out through the one
 * CompetitionSelectionListener given to the constructor. Touch events from outside can be routed
 * into the leaderboard view of the last created leaderboard holder.
 */
package org.pelnenex.android.activity.competition.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.model.LeaderboardEntries
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.databinding.CompetitionHeaderBinding
import org.pelnenex.android.activity.databinding.LeaderboardCompetitionSelectorItemBinding
import org.pelnenex.android.activity.databinding.LeaderboardItemBinding
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

/**
 * The single listener is shared by all three holders and is also handed to the leaderboard view
 * through setData, so taps inside the table reach the same callbacks.
 */
class LeaderboardAdapter(
    private val competitionSelectionListener: CompetitionSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Live leaderboard list; null until setLeaderboardEntries runs, and it is also read by the
     * header and the selector, not only by the leaderboard row.
     */
    private var leaderboardEntries: LeaderboardEntries? = null
    private var competitionAttributes: CompetitionAttributes? = null
    /**
     * Kept apart from leaderboardEntries so switching modes keeps both lists, and each mode checks
     * only its own list.
     */
    private var pastWinnerEntries: LeaderboardEntries? = null
    /**
     * Null means eligibility is unknown: the header then shows neither qualification view, and a
     * join tap asks for competition details instead of checking eligibility.
     */
    private var competitionQualifications: CompetitionQualifications? = null
    /**
     * Set in onCreateViewHolder to the newest leaderboard holder so forwardTouchEvent can reach
     * its view; a later leaderboard holder replaces it.
     */
    private var leaderboardHolder: LeaderboardViewHolder? = null

    /**
     * getItemCount, the selector bind and the leaderboard bind all branch on this value.
     */
    private var displayMode: CompetitionDisplayMode = CompetitionDisplayMode.leaderboard

    /**
     * True hides the left caret and colours the rank label black; false shows the caret and uses
     * the gray colour.
     */
    private var singleDuration: Boolean = true
    /**
     * Same rule as singleDuration, applied to the right caret and the name text that holds the
     * start date.
     */
    private var singleDate: Boolean = true

    /**
     * The ordinals serve as view type ids; getItemViewType and onCreateViewHolder both compare
     * against them, so they must keep using the same constants.
     */
    private enum class CompetitionItemType {
        header, selector, leaderboard
    }

    enum class CompetitionDisplayMode {
        leaderboard, pastWinners
    }

    /**
     * Fixed row positions; getItemViewType and onBindViewHolder treat every other position as the
     * leaderboard row.
     */
    private val headerPosition: Int = 0
    private val selectorPosition: Int = 1
    /**
     * Shown as the selector's name text in past-winners mode; empty until setPastWinners or
     * setPastWinnerDuration supplies it.
     */
    private var pastWinnerDuration: String = ""

    /**
     * The adapter's click handlers only call these methods and change no adapter state, so any
     * reaction must come back through the setters.
     */
    interface CompetitionSelectionListener {
        fun onCompetitionSelected(competitionId: String, competitionDuration: LeaderboardDisplayUtils.CompetitionDuration)
        fun onUserNameSelected(userName: String)
        fun onSymbolSelected(symbol: String)
        fun onEndDateSelected(endDate: String)
        /**
         * Called from the selector's join tap when qualifications are set but getCanJoin returns
         * false.
         */
        fun onQualificationRequired(qualifications: CompetitionQualifications)
        fun onJoinRequested()
        fun onHeaderClicked()
        /**
         * Called from the join tap when no qualifications have been set.
         */
        fun onCompetitionDetailsRequested()
        fun onHowToQualifyClicked()
        /**
         * Reported by the amount action of the header's how-to-qualify panel.
         */
        fun onHowToQualifyDismissed()
        fun onQualifyClicked()
    }

    /**
     * Stores the past-winner list without changing the mode, so it only appears once the mode is
     * pastWinners; a full rebind is used because the count can change from 2 to 3.
     */
    fun setPastWinners(data: LeaderboardEntries, pastWinnerDuration: String) {
        this.pastWinnerEntries = data
        this.pastWinnerDuration = pastWinnerDuration
        notifyDataSetChanged()
    }

    fun setQualifications(qualifications: CompetitionQualifications?) {
        this.competitionQualifications = qualifications
        // Position 0 is the header, the only row that reads qualifications at bind; the selector's
        // join handler reads them at tap time, so it needs no rebind.
        notifyItemChanged(0)
    }

    fun setSingleDurationAndDate(singleDuration: Boolean, singleDate: Boolean) {
        this.singleDuration = singleDuration
        this.singleDate = singleDate
        // Only the selector reads the two flags, so just that row is redrawn.
        notifyItemChanged(selectorPosition)
    }

    /**
     * Sets the label and switches to past-winners mode in one call; setDisplayMode then does the
     * full rebind.
     */
    fun setPastWinnerDuration(pastWinnerDuration: String) {
        this.pastWinnerDuration = pastWinnerDuration
        setDisplayMode(CompetitionDisplayMode.pastWinners)
    }

    // Header and selector are always shown; the leaderboard row only once entries are loaded
    override fun getItemCount(): Int {
        // Each mode counts only its own list: for example, in pastWinners mode with
        // pastWinnerEntries still null the count is 2 even when leaderboardEntries is loaded.
        return when (displayMode) {
            CompetitionDisplayMode.leaderboard ->
                leaderboardEntries?.let {
                    3
                }.orElseCompute { 2 }
            CompetitionDisplayMode.pastWinners ->
                pastWinnerEntries?.let {
                    3
                }.orElseCompute { 2 }
        }
    }

    /**
     * Position 2 is the only other position getItemCount allows, so the else branch covers just
     * the leaderboard row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            headerPosition -> CompetitionItemType.header.ordinal
            selectorPosition -> CompetitionItemType.selector.ordinal
            else -> CompetitionItemType.leaderboard.ordinal
        }
    }

    /**
     * The casts depend on getItemViewType mapping positions to the same types that
     * onCreateViewHolder builds; if the two disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(position) {
            headerPosition -> (holder as CompetitionHeaderViewHolder).bind()
            selectorPosition -> (holder as CompetitionSelectorViewHolder).bind()
            else -> (holder as LeaderboardViewHolder).bind()
        }
    }

    // ──────────────────────────────────────────────
    // ViewHolder creation
    // ──────────────────────────────────────────────
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the corresponding view based on the item type
        return if (viewType == CompetitionItemType.header.ordinal) {
            // Binding of the competition header view
            val binding = CompetitionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CompetitionHeaderViewHolder(binding)
        } else if (viewType == CompetitionItemType.selector.ordinal) {
            // Binding of the competition selector view
            val binding = LeaderboardCompetitionSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CompetitionSelectorViewHolder(binding)
        } else {
            // Binding of the leaderboard view
            val binding = LeaderboardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The reference is taken at creation, not at bind, so forwardTouchEvent works even
            // before any data is bound.
            LeaderboardViewHolder(binding).apply {
                leaderboardHolder = this
            }
        }
    }

    /**
     * Read-only accessors for state set through the setters, so callers can see the current
     * attributes, qualifications, mode and past-winner list.
     */
    fun getCompetitionAttributes(): CompetitionAttributes? = competitionAttributes

    fun getQualifications(): CompetitionQualifications? = competitionQualifications

    fun getDisplayMode(): CompetitionDisplayMode = displayMode

    fun getPastWinnerEntries(): LeaderboardEntries? {
        return pastWinnerEntries
    }

    /**
     * Does nothing until a leaderboard holder exists; otherwise the event goes to that holder's
     * leaderboard view through handleTouch.
     */
    fun forwardTouchEvent(event: MotionEvent) {
        leaderboardHolder?.binding?.leaderboard?.handleTouch(event)
    }

    /**
     * The selector and leaderboard rows both read these attributes, so all rows are redrawn here.
     */
    fun setCompetitionAttributes(competitionAttributes: CompetitionAttributes) {
        this.competitionAttributes = competitionAttributes
        notifyDataSetChanged()
    }

    fun setDisplayMode(mode: CompetitionDisplayMode) {
        this.displayMode = mode
        // A full rebind is needed because the item count and the content of all three rows depend
        // on the mode.
        notifyDataSetChanged()
    }

    fun setLeaderboardEntries(entries: LeaderboardEntries) {
        this.leaderboardEntries = entries
        // Full rebind: the count can change from 2 to 3, and the header's qualified item and the
        // selector's join and rank area both read these entries.
        notifyDataSetChanged()
    }

    /**
     * binding is public so forwardTouchEvent can reach the leaderboard view from the adapter.
     */
    inner class LeaderboardViewHolder(val binding: LeaderboardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            run {
                when (displayMode) {
                    CompetitionDisplayMode.leaderboard -> {
                        // In leaderboard mode the row needs attributes to choose a layout; without
                        // them the whole row is hidden.
                        competitionAttributes?.let { attributes ->
                            when (attributes.duration) {
                                // Weekly and monthly show the table, or the no-entrants panel when
                                // the competition is upcoming and nobody has entered: upcoming
                                // with an empty userEntries shows the panel, while upcoming with
                                // one entrant shows the table.
                                LeaderboardDisplayUtils.CompetitionDuration.weekly,
                                LeaderboardDisplayUtils.CompetitionDuration.monthly -> {
                                    // Show leaderboard UI for weekly/monthly
                                    leaderboardEntries?.let { entries ->
                                        if (attributes.status == LeaderboardDisplayUtils.CompetitionStatus.upcoming && entries.userEntries.isEmpty()) {
                                            itemView.show()
                                            binding.upcomingNoEntrants.noEntrants.show()
                                            binding.leaderboard.hide()
                                            binding.launchingSoonLayout.launchingSoon.hide()

                                            // Joining from the empty panel goes straight to
                                            // onCompetitionSelected, skipping the qualification
                                            // check the selector's join button makes.
                                            binding.upcomingNoEntrants.joinButton.setOnClickListener {
                                                competitionSelectionListener.onCompetitionSelected(attributes.competitionId, attributes.duration)
                                            }
                                        } else {
                                            itemView.show()
                                            binding.upcomingNoEntrants.noEntrants.hide()
                                            binding.launchingSoonLayout.launchingSoon.hide()
                                            binding.leaderboard.show()

                                            val context = itemView.context
                                            // The scores column titles and
                                            // LeaderboardContext.scores are passed here;
                                            // past-winners mode passes different titles and
                                            // context to the same view.
                                            binding.leaderboard.setData(
                                                headerFirstLeftText = context.getString(R.string.competition_column_add_val_right),
                                                headerThirdLeftText = context.getString(R.string.competition_column_add_gain_right),
                                                headerFirstRightText = context.getString(R.string.competition_column_total_gain_left),
                                                headerThirdRightText = context.getString(R.string.competition_column_best_winner_right),
                                                headerSecondSpanText = context.getString(R.string.competition_col_username_title),
                                                userEntries = entries.userEntries,
                                                dataEntries = entries.dataEntries,
                                                listener = competitionSelectionListener,
                                                context = LeaderboardDisplayUtils.LeaderboardContext.scores
                                            )
                                        }
                                    }.orElseCompute {
                                        // Attributes are set but entries are not loaded, so the
                                        // row stays hidden until setLeaderboardEntries rebinds it.
                                        itemView.hide()
                                    }
                                }

                                // Quarterly and yearly never show the table, only a launching-soon
                                // panel whose image depends on the duration.
                                LeaderboardDisplayUtils.CompetitionDuration.quarterly,
                                LeaderboardDisplayUtils.CompetitionDuration.yearly -> {
                                    itemView.show()
                                    binding.leaderboard.visibility = View.GONE
                                    binding.upcomingNoEntrants.noEntrants.visibility = View.GONE

                                    binding.launchingSoonLayout.launchingSoon.show()

                                    // Quarterly is matched first and only yearly reaches this
                                    // block otherwise, so else means yearly here.
                                    val imageRes = when (attributes.duration) {
                                        LeaderboardDisplayUtils.CompetitionDuration.quarterly -> R.drawable.quarterly_logo_icon
                                        else -> R.drawable.year_logo_icon
                                    }
                                    binding.launchingSoonLayout.image.setImageResource(imageRes)

                                    Unit
                                }
                                // A pastWinners duration in leaderboard mode touches no view, so
                                // the row keeps whatever its previous bind left.
                                LeaderboardDisplayUtils.CompetitionDuration.pastWinners -> Unit
                            }
                        }.orElseCompute {
                            itemView.hide()
                        }
                    }
                    CompetitionDisplayMode.pastWinners -> {
                        // Past-winners mode needs no attributes; the past-winner list alone
                        // decides what the row shows.
                        pastWinnerEntries?.let { entries ->
                            itemView.show()
                            binding.upcomingNoEntrants.noEntrants.visibility = View.GONE
                            binding.launchingSoonLayout.launchingSoon.visibility = View.GONE
                            binding.leaderboard.show()

                            val context = itemView.context
                            // Here the second span holds the best-winner title and the third right
                            // column holds the username title, the reverse of the scores layout
                            // above.
                            binding.leaderboard.setData(
                                headerFirstLeftText = context.getString(R.string.competition_column_add_val_left),
                                headerThirdLeftText = context.getString(R.string.competition_column_third_day_left),
                                headerFirstRightText = context.getString(R.string.competition_column_total_gain_left_balance_info),
                                headerThirdRightText = context.getString(R.string.competition_col_username_title),
                                headerSecondSpanText = context.getString(R.string.competition_col_best_winner_title),
                                userEntries = entries.userEntries,
                                dataEntries = entries.dataEntries,
                                listener = competitionSelectionListener,
                                context = LeaderboardDisplayUtils.LeaderboardContext.pastWinners,
                            )
                        }.orElseCompute {
                            itemView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    inner class CompetitionHeaderViewHolder(private val binding: CompetitionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both qualification views are hidden first because holders are rebound with new data;
         * without this reset a view shown by an earlier bind would stay visible.
         */
        private fun bindHowToQualify() {
            with(binding) {
                howToQualifyLayout.hide()
                qualifiedItem.root.hide()

                competitionQualifications?.let { qualifications ->
                    if (qualifications.getNeedsAccountQualification() || qualifications.getNeedsAmountQualification()) {
                        howToQualifyLayout.show()
                        howToQualifyLayout.setBackgroundResource(R.drawable.competition_background)
                        // Set click and dismiss listeners here
                        binding.howToQualifyLayout.setQualifications(
                            qualifications,
                            accountAction = { competitionSelectionListener.onQualifyClicked() },
                            amountAction = { competitionSelectionListener.onHowToQualifyDismissed() }
                        )
                    } else {
                        // Matches on the currentUser flag, so the user's entry counts wherever it
                        // sits in the list.
                        val existingEntry = leaderboardEntries?.userEntries?.firstOrNull { it.currentUser }

                        if (existingEntry == null) {
                            qualifiedItem.root.show()
                        }
                    }
                }
            }
        }

        /**
         * The action button listener is set again on each bind, replacing the earlier one.
         */
        fun bind() {
            bindHowToQualify()

            binding.actionButton.setOnClickListener {
                competitionSelectionListener.onHeaderClicked()
            }
        }
    }

    inner class CompetitionSelectorViewHolder(private val binding: LeaderboardCompetitionSelectorItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            when (displayMode) {
                CompetitionDisplayMode.leaderboard -> {
                    competitionAttributes?.let { attributes ->
                        val context = itemView.context
                        // The duration name selects one label, used both in the title as label
                        // plus the leaderboard word and alone in rankText.
                        val labelRes = LeaderboardDisplayUtils.CompetitionDuration.getLabelResId(attributes.duration.name)
                        binding.titleText.text =
                            "${context.getString(labelRes)} ${context.getString(R.string.leaderboard)}"
                        binding.rankText.text = context.getString(labelRes)
                        binding.statusText.setStatus(attributes.status, context = context, showPrefixIcon = true)

                        binding.textOne.text = attributes.prize

                        binding.valueText.text = attributes.endDateDisplayString
                        binding.nameText.text = attributes.startDateDisplayString

                        if (singleDuration) {
                            binding.leftChangeCaret.setGone()
                            binding.rankText.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.colorBlack
                                )
                            )
                        } else {
                            binding.leftChangeCaret.show()
                            binding.rankText.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.colorGrayAppearance
                                )
                            )
                        }

                        if (singleDate) {
                            binding.rightChangeCaret.setGone()
                            binding.nameText.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.colorBlack
                                )
                            )
                        } else {
                            binding.rightChangeCaret.show()
                            binding.nameText.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.colorGrayAppearance
                                )
                            )
                        }

                        // The tap passes endDateInfoString, not the endDateDisplayString shown in
                        // valueText.
                        binding.badgeContainer.setOnClickListener {
                            // Handle end date click
                            competitionSelectionListener.onEndDateSelected(attributes.endDateInfoString)
                        }

                        binding.detailsLayout.show()

                        // Outcomes: the current user has an entry, so their rank shows and join is
                        // gone; no entry and completed, so the join and rank area is gone; no
                        // entry otherwise, so join shows without a rank; entries not loaded, so
                        // the area is gone.
                        leaderboardEntries?.let { entries ->
                            // Case 1: Check for current user entry and handle it
                            entries.userEntries.firstOrNull { entry -> entry.currentUser }
                                ?.run {
                                    // Hide the join button and display the current user's rank
                                    binding.joinTV.visibility = View.GONE
                                    binding.joinRankLayout.show()
                                    binding.rankTV.show()
                                    binding.rankValueTV.show()

                                    binding.rankValueTV.text = rank
                                }.orElseCompute {
                                    // Case 2: No current user entry in userEntries
                                    if (attributes.status == LeaderboardDisplayUtils.CompetitionStatus.completed) {
                                        binding.joinRankLayout.visibility = View.GONE
                                    } else {
                                        binding.joinTV.show()
                                        binding.joinRankLayout.show()

                                        binding.rankTV.visibility = View.GONE
                                        binding.rankValueTV.visibility = View.GONE
                                    }
                                }
                        }.orElseCompute {
                            binding.joinRankLayout.visibility = View.GONE
                        }

                        // Eligibility is read at tap time, not at bind, so a later
                        // setQualifications takes effect without a rebind: null goes to
                        // onCompetitionDetailsRequested, getCanJoin false goes to
                        // onQualificationRequired, true goes to onCompetitionSelected.
                        binding.joinTV.setOnClickListener {
                            // Handle join button click
                            competitionQualifications?.let { qualifications ->
                                if (qualifications.getCanJoin()) {
                                    competitionSelectionListener.onCompetitionSelected(attributes.competitionId, attributes.duration)
                                } else {
                                    competitionQualifications?.let { currentQualifications ->
                                        competitionSelectionListener.onQualificationRequired(
                                            currentQualifications
                                        )
                                    }
                                }
                            }.orElseCompute {
                                competitionSelectionListener.onCompetitionDetailsRequested()
                            }
                        }
                    }
                }

                // Past-winners mode hides rank, join and details and swaps the title, rank text
                // and name text; views not set here keep the values from any earlier leaderboard
                // bind.
                CompetitionDisplayMode.pastWinners -> {
                    binding.rankTV.visibility = View.GONE
                    binding.rankValueTV.hide()
                    binding.joinRankLayout.hide()
                    binding.detailsLayout.hide()
                    // Status is set with no value and no prefix icon, so no competition status is
                    // given for past winners.
                    itemView.context?.let { context ->
                        binding.titleText.text = context.getString(R.string.past_winner_title)
                        binding.statusText.setStatus(null, context = context, showPrefixIcon = false)

                        binding.rankText.text = context.getString(R.string.past_winner_title)
                        binding.nameText.text = pastWinnerDuration
                    }
                }
            }

            // These two listeners are set in both modes, so the rank container and the container
            // stay tappable in past-winners mode too.
            binding.rankContainer.setOnClickListener {
                competitionSelectionListener.onHowToQualifyClicked()
            }

            binding.container.setOnClickListener {
                competitionSelectionListener.onJoinRequested()
            }
        }
    }
}
