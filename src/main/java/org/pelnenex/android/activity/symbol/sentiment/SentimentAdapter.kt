/*
 * Feeds a RecyclerView with sentiment, message-volume, participation and buzz-level sections, all
 * drawn from one SentimentDomain. The ordered viewTypes list is the adapter's only row model.
 * getItemViewType turns a position into an enum ordinal, onCreateViewHolder maps that ordinal to
 * one of five inner view holders, and each holder's bind reads the shared sentimentDomain to fill
 * its views. Expand-button rows insert or remove the matching expanded row in that list, notify
 * the RecyclerView and report the change through showHideAnalyticsListener, while info icons
 * report through infoIconClickListener. setSentimentDomain must run before any row appears,
 * because the item count stays zero until a domain is set.
 */
package org.pelnenex.android.activity.symbol.sentiment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.AllTimeExpandableItemSentimentMessagevolBinding
import org.pelnenex.android.activity.databinding.CommunityCompositeItemBinding
import org.pelnenex.android.activity.databinding.ExpandableButtonItemBinding
import org.pelnenex.android.activity.databinding.SentimentCompositeItemBinding
import org.pelnenex.android.activity.databinding.TwoRowItemBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.symbol.sentiment.model.ScoreDescription
import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDomain
import org.pelnenex.android.activity.symbol.sentiment.model.SentimentUnit
import org.pelnenex.android.activity.symbol.sentiment.model.resolveSentimentType
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.sentiment.Sentiment5SliderItem
import org.pelnenex.android.activity.util.extensions.expandTouchArea
import org.pelnenex.android.activity.util.extensions.setChangeValue

/**
 * Adapter for Symbol Sentiment
 */
class SentimentAdapter(
        private val infoIconClickListener: (InfoIconTypes) -> Unit,
        private val showHideAnalyticsListener: (SentimentViewType? , Boolean) -> Unit
) : RecyclerView.Adapter<SentimentRecyclerViewHolder>() {

    /**
     * Passed to expandTouchArea on info icons in the CommunityCompositeItemViewHolder, TwoRowItem
     * and SentimentCompositeItemViewHolder init blocks.
     */
    private val maxScore: Float = 100F
    /**
     * Read by every holder's bind. Reading it before setSentimentDomain would throw
     * UninitializedPropertyAccessException, which getItemCount prevents by reporting no rows until
     * it is set.
     */
    private lateinit var sentimentDomain: SentimentDomain
    private var selectedPeriod: Period = Period.ONE_DAY

    /**
     * Enum for which main view type we are displaying and controls which ViewHolder we load
     */
    enum class SentimentViewType {
        /**
         * The ordinal of each entry is used as the RecyclerView view type, and onCreateViewHolder
         * turns it back into an entry with values()[viewType].
         */
        SENTIMENT, SENTIMENT_EXPANDBUTTON, SENTIMENT_TWOITEMS, SENTIMENT_EXPANDED, MESSAGEVOLUME, MESSAGEVOLUME_EXPANDED, MESSAGEVOLUME_EXPANDBUTTON, MESSAGEVOLUME_TWOITEMS, PARTICIPATION, PARTICIPATION_EXPANDBUTTON, PARTICIPATION_EXPANDED, BUZZLEVEL, BUZZLEVEL_EXPANDBUTTON, BUZZLEVEL_EXPANDED
    }

    /**
     * Row order of the list: each section starts as its composite row followed by its expand
     * button, e.g. index 0 SENTIMENT, 1 SENTIMENT_EXPANDBUTTON, 2 MESSAGEVOLUME. Expanded rows are
     * inserted and removed here by the button holders, so every later position shifts by one while
     * an expanded row is shown.
     */
    private val viewTypes: MutableList<SentimentViewType> = mutableListOf(SentimentViewType.SENTIMENT,SentimentViewType.SENTIMENT_EXPANDBUTTON, SentimentViewType.MESSAGEVOLUME, SentimentViewType.MESSAGEVOLUME_EXPANDBUTTON, SentimentViewType.PARTICIPATION, SentimentViewType.PARTICIPATION_EXPANDBUTTON, SentimentViewType.BUZZLEVEL, SentimentViewType.BUZZLEVEL_EXPANDBUTTON)


    /**
     * Sets domain for all viewholders bound
     */
    fun setSentimentDomain(domain: SentimentDomain) {
        // Replaces the domain for every row. notifyDataSetChanged rebinds all visible holders, and
        // on the first call it also moves getItemCount from 0 to the list size.
        this.sentimentDomain = domain
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Stays zero until a domain exists, so RecyclerView never binds a holder that would read
        // the uninitialized lateinit field.
        return if (::sentimentDomain.isInitialized) viewTypes.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Position indexes viewTypes directly, so this must agree with getItemCount. Each change
        // to the list in this class is followed by a notify call.
        return viewTypes.get(position).ordinal

    }

    fun getViewTypes(): List<SentimentViewType> {
        // Returns the live mutable list typed as read-only, so callers see later insertions and
        // removals. The expand buttons use it to test which sections are expanded.
        return viewTypes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentimentRecyclerViewHolder {

        // The ordinal is compared against groups of entries. The composite layout serves both
        // SENTIMENT and MESSAGEVOLUME, and the holder receives the entry so it can pick its data
        // and click targets.
        if (viewType == SentimentViewType.SENTIMENT.ordinal || viewType == SentimentViewType.MESSAGEVOLUME.ordinal) {
            val binding = SentimentCompositeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SentimentCompositeItemViewHolder(binding, SentimentViewType.values()[viewType])
        } else if (viewType == SentimentViewType.PARTICIPATION.ordinal || viewType == SentimentViewType.BUZZLEVEL.ordinal) {
            // PARTICIPATION and BUZZLEVEL share the community layout, whose holder sets its own
            // title text.
            val binding = CommunityCompositeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommunityCompositeItemViewHolder(binding, SentimentViewType.values()[viewType])
        } else if (viewType == SentimentViewType.SENTIMENT_TWOITEMS.ordinal || viewType == SentimentViewType.MESSAGEVOLUME_TWOITEMS.ordinal) {
            val binding = TwoRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TwoRowItem(binding, SentimentViewType.values()[viewType])
        } else if (viewType == SentimentViewType.SENTIMENT_EXPANDED.ordinal || viewType == SentimentViewType.BUZZLEVEL_EXPANDED.ordinal || viewType == SentimentViewType.PARTICIPATION_EXPANDED.ordinal || viewType == SentimentViewType.MESSAGEVOLUME_EXPANDED.ordinal) {
            // All four expanded types share one layout holding one slider per period, and the
            // holder chooses the SentimentUnit by type.
            val binding = AllTimeExpandableItemSentimentMessagevolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SentimentExpandedItemViewHolder(binding, SentimentViewType.values()[viewType])
        } else if (viewType == SentimentViewType.SENTIMENT_EXPANDBUTTON.ordinal || viewType == SentimentViewType.MESSAGEVOLUME_EXPANDBUTTON.ordinal || viewType == SentimentViewType.PARTICIPATION_EXPANDBUTTON.ordinal || viewType == SentimentViewType.BUZZLEVEL_EXPANDBUTTON.ordinal) {
            val binding = ExpandableButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // All four button types share one layout, and the entry decides which expanded type
            // the toggle adds or removes.
            return ExpandableButtonItemViewHoder(binding, SentimentViewType.values()[viewType])
        } else {
            // Any ordinal not covered above throws, so a new enum entry needs a branch here before
            // it is placed in viewTypes.
            throw Exception("New View Type")
        }
    }

    override fun onBindViewHolder(holder: SentimentRecyclerViewHolder, position: Int) {
        // Holders read all data from the adapter's sentimentDomain and their own view type, so the
        // position is not passed on.
        holder.bind()
    }

    /**
     * View Holder for showing each period in expanded mode for a section
     * from its SentimentUnit
     */
    inner class SentimentExpandedItemViewHolder(private val binding: AllTimeExpandableItemSentimentMessagevolBinding, private val viewType: SentimentViewType) : SentimentRecyclerViewHolder(binding.root) {

        /**
         * Picks the SentimentUnit matching the expanded type and binds every period slider from
         * it. Any other type leaves the views untouched.
         */
        override fun bind() {

            if (viewType == SentimentViewType.MESSAGEVOLUME_EXPANDED) {
                bindExpandedPeriods(binding, sentimentDomain.messageVolData, viewType)
            } else if (viewType == SentimentViewType.SENTIMENT_EXPANDED) {
                bindExpandedPeriods(binding, sentimentDomain.sentimentData, viewType)
            }else if (viewType == SentimentViewType.PARTICIPATION_EXPANDED) {
                bindExpandedPeriods(binding, sentimentDomain.participationData, viewType)
            }else if (viewType == SentimentViewType.BUZZLEVEL_EXPANDED) {
                bindExpandedPeriods(binding, sentimentDomain.buzzLevelData, viewType)
            }else{

            }
        }
    }

    /**
     * Viewholder for Participation and Buzz Level. Requires special logic for the labels
     */
    inner class CommunityCompositeItemViewHolder (private val binding: CommunityCompositeItemBinding, private val viewType: SentimentViewType) : SentimentRecyclerViewHolder(binding.root) {

        init {
            // Title and info-icon target are fixed once per holder, because RecyclerView only
            // reuses a holder for the same view type.
            if(viewType==SentimentViewType.PARTICIPATION){
                binding.communityBuzzTitle.setText(resolveString(binding.root,R.string.participation_ratio_popup_title))

                binding.infoIcon.setOnClickListener { view -> onParticipationInfoClick(this@SentimentAdapter, view) }

            }else if(viewType==SentimentViewType.BUZZLEVEL){
                binding.communityBuzzTitle.setText(resolveString(binding.root,R.string.buzz_level_popup_title))
                binding.infoIcon.setOnClickListener { view -> onBuzzLevelInfoClick(this@SentimentAdapter, view) }
            }
            binding.infoIcon.expandTouchArea(maxScore)


        }


        /**
         * Both private handlers forward a fixed InfoIconTypes value to the listener supplied in
         * the adapter's constructor.
         */
        private fun onParticipationInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_PARTICIPATION)
        }

        private fun onBuzzLevelInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_BUZZLEVEL)
        }

        /**
         * Binds the single top slider from the section's topScore. The title here is always the
         * one-day-ago label, and the value is set without checking isLoaded.
         */
        private fun bindCommunityScore(item: Sentiment5SliderItem, sentimentDomain: SentimentDomain, sentimentViewType: SentimentViewType) {
            val topScore: ScoreDescription = when (sentimentViewType) {

                SentimentViewType.PARTICIPATION -> {
                    sentimentDomain.participationData.topScore
                }

                SentimentViewType.BUZZLEVEL -> {
                    sentimentDomain.buzzLevelData.topScore

                }
                else -> {
                    // onCreateViewHolder only gives this holder PARTICIPATION or BUZZLEVEL, so
                    // this throw is reached only if another type is passed in.
                    throw Exception("Invalid Top level View ${sentimentViewType}")
                }
            }
            item.sentimentTitle = item.context.getString(R.string.label_1d_ago)

            item.sentimentItemValue = topScore.mainScore
            // A null sentimentType leaves whatever type the slider already had.
            topScore.sentimentType?.let {
                item.sentimentType = resolveSentimentType(it, item.context)
            }

            // Runs after the value is set. bindSliderLabels resets the slider before applying this
            // type's labels and progress.
            bindSliderLabels(item, item.context, sentimentViewType, topScore)

        }

        override fun bind() {

            // For BUZZLEVEL the header is hidden, because bindHeaderLabel only has text for three
            // section types.
            binding.headerLabel.bindHeaderLabel(binding.root.context, viewType)

            with(binding.topItem) {

                bindCommunityScore(this, sentimentDomain, viewType)

            }


        }
    }


    /**
     * Viewholder for daily and 15 minute data. Has different text value up and down icon on 15 minute
     */
    inner class TwoRowItem (private val binding: TwoRowItemBinding, private val viewType: SentimentViewType) : SentimentRecyclerViewHolder(binding.root) {

        init {
            if(viewType==SentimentViewType.MESSAGEVOLUME_TWOITEMS){
                binding.dailySentiment.infoIcon.setOnClickListener { view -> onDailyVolumeInfoClick(this@SentimentAdapter, view) }
                binding.sentiment15minute.infoIcon.setOnClickListener { view -> on15MinuteVolumeInfoClick(this@SentimentAdapter, view) }
            }else if(viewType==SentimentViewType.SENTIMENT_TWOITEMS){
                binding.dailySentiment.infoIcon.setOnClickListener { view -> onDailySentimentInfoClick(this@SentimentAdapter, view) }
                binding.sentiment15minute.infoIcon.setOnClickListener { view -> on15MinuteSentimentInfoClick(this@SentimentAdapter, view) }
            }
            // Only the fifteen-minute icon gets its touch area widened here.
            binding.sentiment15minute.infoIcon.expandTouchArea(maxScore)
        }

        private fun onDailyVolumeInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_DAILY_VOLUME)
        }

        private fun on15MinuteVolumeInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_15_MINUTE_VOLUME)
        }

        private fun onDailySentimentInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_DAILY_SENTIMENT)
        }

        private fun on15MinuteSentimentInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_15_MINUTE_SENTIMENT)
        }

        /**
         * The right label and the text line under it both come from the same change value. The
         * text only encodes its sign, as the up or down word.
         */
        private fun bindFifteenMinuteRow(twoRowItemBinding: TwoRowItemBinding, scoreDescription: ScoreDescription) {
            twoRowItemBinding.sentiment15minute.primaryRightLabel.setChangeValue(scoreDescription.change, true)
            twoRowItemBinding.sentiment15minute.changeLabel.text = formatFifteenMinuteChange(twoRowItemBinding.root.context, scoreDescription.change)
        }

        private fun bindDailyRow(twoRowItemBinding: TwoRowItemBinding, scoreDescription: ScoreDescription) {
            twoRowItemBinding.dailySentiment.primaryRightLabel.setChangeValue(scoreDescription.change, true)
            twoRowItemBinding.dailySentiment.changeLabel.text = formatTwentyFourHourChange(twoRowItemBinding.root.context, scoreDescription.change)

        }

        /**
         * Header texts are always set, but each row is filled only when its ScoreDescription is
         * non-null. A null leaves whatever the row showed before.
         */
        override fun bind() {
            if (viewType == SentimentViewType.MESSAGEVOLUME_TWOITEMS) {
                binding.dailySentiment.headerLabel.text=resolveString(binding.root,R.string.daily_message_volume_popup_title)
                sentimentDomain.messageVolData.dailySentiment?.let { bindDailyRow(binding, it) }
                binding.sentiment15minute.headerLabel.text=resolveString(binding.root,R.string.fifteen_minute_message_volume_popup_title)
                sentimentDomain.messageVolData.sentiment15?.let {
                    bindFifteenMinuteRow(binding, it)
                }
            } else if (viewType == SentimentViewType.SENTIMENT_TWOITEMS) {
                binding.dailySentiment.headerLabel.text=resolveString(binding.root,R.string.daily_sentiment_popup_title)
                sentimentDomain.sentimentData.dailySentiment?.let { bindDailyRow(binding, it) }
                binding.sentiment15minute.headerLabel.text=resolveString(binding.root,R.string.fifteen_minute_popup_title)
                sentimentDomain.sentimentData.sentiment15?.let {
                    bindFifteenMinuteRow(binding, it) }
            }
        }
    }

    /**
     * Viewholder for Sentiment and Message Volume
     */
    inner class SentimentCompositeItemViewHolder (private val binding: SentimentCompositeItemBinding, private val viewType: SentimentViewType) : SentimentRecyclerViewHolder(binding.root) {

        /**
         * onCreateViewHolder only creates this holder for MESSAGEVOLUME and SENTIMENT, so those
         * are the branches taken in practice.
         */
        init {
            if(viewType==SentimentViewType.MESSAGEVOLUME){
                binding.sentimentItem.infoIcon.setOnClickListener { view -> onMessageVolInfoClick(this@SentimentAdapter, view) }
            }else if(viewType==SentimentViewType.SENTIMENT){
                binding.sentimentItem.infoIcon.setOnClickListener { view -> onSentimentInfoClick(this@SentimentAdapter, view) }
            }else if(viewType==SentimentViewType.PARTICIPATION){
                binding.sentimentItem.infoIcon.setOnClickListener { view -> onParticipationInfoClick(this@SentimentAdapter, view) }
            }else if(viewType==SentimentViewType.BUZZLEVEL){
                binding.sentimentItem.infoIcon.setOnClickListener { view -> onBuzzLevelInfoClick(this@SentimentAdapter, view) }
            }

            binding.sentimentItem.infoIcon.expandTouchArea(maxScore)
        }

        private fun onMessageVolInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_MESSAGE_VOLUME)
        }

        private fun onSentimentInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_SENTIMENT)
        }

        private fun onParticipationInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_PARTICIPATION)
        }

        private fun onBuzzLevelInfoClick(adapter: SentimentAdapter, view: View) {
            adapter.infoIconClickListener(InfoIconTypes.INFO_ICON_BUZZLEVEL)
        }

        /**
         * Requires both sentiment15 and dailySentiment of the chosen unit to be non-null, since
         * the !! operators throw NullPointerException otherwise. The pair holds the fifteen-minute
         * score first and the daily score second.
         */
        private fun bindCompositeScores(itemBinding: SentimentCompositeItemBinding, sentimentDomain: SentimentDomain, sentimentViewType: SentimentViewType) {
            val scorePair: Pair<ScoreDescription, ScoreDescription> = when (sentimentViewType) {
                SentimentViewType.MESSAGEVOLUME -> {
                    Pair(sentimentDomain.messageVolData.sentiment15!!, sentimentDomain.messageVolData.dailySentiment!!)
                }

                SentimentViewType.SENTIMENT -> {
                    Pair(sentimentDomain.sentimentData.sentiment15!!, sentimentDomain.sentimentData.dailySentiment!!)
                }

                else -> {
                    throw Exception("Invalid Top level View ${sentimentViewType}")
                }
            }

            // Daily row: when loaded it gets type, value, the 1D change status and labels; when
            // not loaded it shows the loading state instead.
            with(scorePair.second) {
                if(isLoaded){
                    itemBinding.dailySentiment.let {
                        sentimentType?.let { type ->
                            it.sentimentType = resolveSentimentType(type, itemBinding.root.context)
                        }
                        it.sentimentItemValue = mainScore

                        // The feature flag is read on every bind and passed to setChangeStatus
                        // together with the change value and the status text.
                        it.setChangeStatus(change, itemBinding.root.context.getString(R.string.status_1D), FeatureFlagManager.isSentimentChangeEnabled())
                        bindSliderLabels(it, itemBinding.root.context, sentimentViewType, this)
                    }
                }else{
                    itemBinding.dailySentiment.showLoading()
                }

            }

            // The fifteen-minute row is filled the same way as the daily row, but with the
            // fifteen-minute status text.
            with(scorePair.first) {
                if(isLoaded){
                    itemBinding.fifteenMinutes.let {
                        sentimentType?.let { type ->
                            it.sentimentType = resolveSentimentType(type, itemBinding.root.context)
                        }
                        it.sentimentItemValue = mainScore
                        it.setChangeStatus(change, itemBinding.root.context.getString(R.string.fifteen_min_status), FeatureFlagManager.isSentimentChangeEnabled())
                        bindSliderLabels(it, itemBinding.root.context, sentimentViewType, this)
                    }
                }else{
                    itemBinding.fifteenMinutes.showLoading()
                }

            }

        }


        /**
         * Binds the large top slider. The title is set in both load states, while description,
         * value, type and labels are set only when the score is loaded.
         */
        private fun bindCompositeTopScore(item: Sentiment5SliderItem, sentimentDomain: SentimentDomain, sentimentViewType: SentimentViewType) {
            val scorePair: Pair<String, ScoreDescription> = when (sentimentViewType) {
                SentimentViewType.MESSAGEVOLUME -> {
                    Pair(item.context.getString(R.string.message_volume_title_score), sentimentDomain.messageVolData.topScore)
                }

                SentimentViewType.SENTIMENT -> {

                    Pair(item.context.getString(R.string.sentiment_title_score), sentimentDomain.sentimentData.topScore)
                }

                else -> {
                    throw Exception("Invalid Top level View ${sentimentViewType}")
                }
            }
            item.sentimentTitle = scorePair.first

             with(scorePair.second) {

                 if(isLoaded){
                     item.sentimentDescription = item.rootView.context.getString(R.string.last_score)
                     item.sentimentItemValue = mainScore

                     this.sentimentType?.let {
                         item.sentimentType = resolveSentimentType(it, item.context)
                     }

                     bindSliderLabels(item, item.context, sentimentViewType, this)
                 }else{
                     item.showLoading()
                 }

             }

        }

        /**
         * Fills the header, then the top slider, then the daily and fifteen-minute sliders, all
         * from the same domain.
         */
        override fun bind() {

            binding.headerLabel.bindHeaderLabel(binding.root.context, viewType)

            with(binding.sentimentItem) {

                bindCompositeTopScore(this, sentimentDomain, viewType)

            }


            bindCompositeScores(binding, sentimentDomain, viewType)
        }
    }

    inner class ExpandableButtonItemViewHoder (private val binding: ExpandableButtonItemBinding, private val viewType: SentimentViewType) : SentimentRecyclerViewHolder(binding.root) {

        init {

            // Each button type toggles only its own section's expanded type.
            if (viewType == SentimentViewType.SENTIMENT_EXPANDBUTTON) {
                binding.accordianButton.toggle.setOnClickListener { view -> onSentimentExpandClick(this@ExpandableButtonItemViewHoder, view) }
            } else if (viewType == SentimentViewType.MESSAGEVOLUME_EXPANDBUTTON) {
                binding.accordianButton.toggle.setOnClickListener { view -> onMessageVolExpandClick(this@ExpandableButtonItemViewHoder, view) }
            } else if (viewType == SentimentViewType.PARTICIPATION_EXPANDBUTTON) {
                binding.accordianButton.toggle.setOnClickListener { view -> onParticipationExpandClick(this@ExpandableButtonItemViewHoder, view) }
            }else if (viewType == SentimentViewType.BUZZLEVEL_EXPANDBUTTON) {
                binding.accordianButton.toggle.setOnClickListener { view -> onBuzzLevelExpandClick(this@ExpandableButtonItemViewHoder, view) }
            }
        }

        private fun onSentimentExpandClick(holder: ExpandableButtonItemViewHoder, view: View) {
            // absoluteAdapterPosition is read at click time, so it already reflects expanded rows
            // inserted above this button.
            holder.toggleExpanded(holder.absoluteAdapterPosition, SentimentViewType.SENTIMENT_EXPANDED)
        }

        private fun onMessageVolExpandClick(holder: ExpandableButtonItemViewHoder, view: View) {

            holder.toggleExpanded(holder.absoluteAdapterPosition, SentimentViewType.MESSAGEVOLUME_EXPANDED)
        }

        private fun onParticipationExpandClick(holder: ExpandableButtonItemViewHoder, view: View) {

            holder.toggleExpanded(holder.absoluteAdapterPosition, SentimentViewType.PARTICIPATION_EXPANDED)
        }

        private fun onBuzzLevelExpandClick(holder: ExpandableButtonItemViewHoder, view: View) {

            holder.toggleExpanded(holder.absoluteAdapterPosition, SentimentViewType.BUZZLEVEL_EXPANDED)
        }

        /**
         * The expanded state is whether the expanded type is present in viewTypes. Expanding
         * inserts it at the button's own position, which pushes the button down one row, so
         * collapsing removes at pos - 1. Example: SENTIMENT_EXPANDBUTTON at 1 expands to
         * [SENTIMENT, SENTIMENT_EXPANDED, SENTIMENT_EXPANDBUTTON, ...]; the next click sees pos 2
         * and removes row 1. The label and arrow are set here because the insert or remove
         * notification does not rebind this button row.
         */
        private fun toggleExpanded(pos: Int, sentimentViewType: SentimentViewType) {


            if (getViewTypes().contains(sentimentViewType)) {
                binding.accordianButton.label.setText(R.string.accordian_show_timeframes)
                binding.accordianButton.arrow.setImageResource(R.drawable.accordian_arrow_down)
                removeViewType(pos - 1, sentimentViewType)
                // The analytics listener receives false on collapse and true on expand, with the
                // expanded type.
                showHideAnalyticsListener(sentimentViewType, false)
            } else {
                binding.accordianButton.label.setText(R.string.accordian_hide_timeframes)
                binding.accordianButton.arrow.setImageResource(R.drawable.accordian_arrow_up)
                insertViewTypeAt(pos, sentimentViewType)
                showHideAnalyticsListener(sentimentViewType, true)
            }
        }

        /**
         * show = true gives the collapsed look, offering to show timeframes with a down arrow;
         * false gives the hide text and an up arrow.
         */
        private fun updateExpandLabel(show: Boolean) {

            if (show) {
                binding.accordianButton.label.setText(R.string.accordian_show_timeframes)
                binding.accordianButton.arrow.setImageResource(R.drawable.accordian_arrow_down)
            } else {
                binding.accordianButton.label.setText(R.string.accordian_hide_timeframes)
                binding.accordianButton.arrow.setImageResource(R.drawable.accordian_arrow_up)
            }


        }

        /**
         * A recycled or rebound button restores its label from whether its section's expanded type
         * is in viewTypes. The holder itself keeps no expanded state.
         */
        override fun bind() {

            if (viewType == SentimentViewType.SENTIMENT_EXPANDBUTTON) {

                if (getViewTypes().contains(SentimentViewType.SENTIMENT_EXPANDED)) {
                    updateExpandLabel(false)
                } else {
                    updateExpandLabel(true)
                }

            } else if (viewType == SentimentViewType.MESSAGEVOLUME_EXPANDBUTTON) {
                if (getViewTypes().contains(SentimentViewType.MESSAGEVOLUME_EXPANDED)) {
                    updateExpandLabel(false)
                } else {
                    updateExpandLabel(true)

                }
            } else if (viewType == SentimentViewType.PARTICIPATION_EXPANDBUTTON) {
                if (getViewTypes().contains(SentimentViewType.PARTICIPATION_EXPANDED)) {
                    updateExpandLabel(false)
                } else {
                    updateExpandLabel(true)
                }
            }else if (viewType == SentimentViewType.BUZZLEVEL_EXPANDBUTTON) {
                if (getViewTypes().contains(SentimentViewType.BUZZLEVEL_EXPANDED)) {
                    updateExpandLabel(false)
                } else {
                    updateExpandLabel(true)
                }
            }

        }
    }

    /**
     * Only MESSAGEVOLUME, SENTIMENT and PARTICIPATION get a header text. Every other type, e.g.
     * BUZZLEVEL, hides the view, and nothing here makes it visible again.
     */
    private fun TextView.bindHeaderLabel(context: Context, sentimentViewType: SentimentViewType) {
        if (sentimentViewType == SentimentViewType.MESSAGEVOLUME) {
            this.text = context.getString(R.string.message_title)
        } else if (sentimentViewType == SentimentViewType.SENTIMENT) {
            this.text = context.getString(R.string.sentiment_title)
        } else if (sentimentViewType == SentimentViewType.PARTICIPATION) {
            this.text = context.getString(R.string.community_title)
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * Resets the slider, then fills five labels and one progress value by type. Labels start
     * empty, so the buzz-level scale shows only labels 1, 3 and 5. A type with no branch here,
     * such as the two-item types, gets five empty labels and no progress.
     */
    private fun bindSliderLabels(sentiment5SliderItem: Sentiment5SliderItem, context: Context, sentimentViewType: SentimentViewType, score: ScoreDescription) {
        sentiment5SliderItem.resetSlider()
        var negLabel4_5: String = ""
        var negLabel2_5: String = ""
        var zeroLabel: String = ""
        var pos2_5label: String = ""
        var pos4_5label: String = ""

        when (sentimentViewType) {
            SentimentViewType.MESSAGEVOLUME,
            SentimentViewType.SENTIMENT,
            SentimentViewType.SENTIMENT_EXPANDED,
            SentimentViewType.MESSAGEVOLUME_EXPANDED -> {
                negLabel4_5 = context.getString(R.string.negative_4_5)
                negLabel2_5 = context.getString(R.string.negative_2_5)
                zeroLabel = context.getString(R.string._0)
                pos2_5label = context.getString(R.string._2_5)
                pos4_5label = context.getString(R.string._4_5)
                // Sentiment and message-volume scores go to one shared progress property, while
                // buzz and participation each set their own.
                sentiment5SliderItem.messageVolSentimentSliderProgress = score.mainScore
            }
            SentimentViewType.BUZZLEVEL,
            SentimentViewType.BUZZLEVEL_EXPANDED -> {
                negLabel4_5 = context.getString(R.string._0)
                zeroLabel = context.getString(R.string._1_5)
                pos4_5label = context.getString(R.string._3_more)
                sentiment5SliderItem.buzzSliderProgress = score.mainScore

            }
            SentimentViewType.PARTICIPATION,
            SentimentViewType.PARTICIPATION_EXPANDED -> {
                negLabel4_5 = context.getString(R.string._0)
                negLabel2_5 = context.getString(R.string._0_25)
                zeroLabel = context.getString(R.string._0_50)
                pos2_5label = context.getString(R.string._0_75)
                pos4_5label = context.getString(R.string._1)
                sentiment5SliderItem.participationSliderProgress = score.mainScore
            }
            else -> {}
        }

        sentiment5SliderItem.sentimentSliderLabel1 = negLabel4_5
        sentiment5SliderItem.sentimentSliderLabel2 = negLabel2_5
        sentiment5SliderItem.sentimentSliderLabel3 = zeroLabel
        sentiment5SliderItem.sentimentSliderLabel4 = pos2_5label
        sentiment5SliderItem.sentimentSliderLabel5 = pos4_5label
    }

    /**
     * Maps a period to its slider in the expanded layout and the matching score in allData.
     * YEAR_TO_DATE and FIVE_YEAR have no slider and throw.
     */
    private fun getPeriodSliderPair(view: AllTimeExpandableItemSentimentMessagevolBinding, sentimentUnit: SentimentUnit, period: Period): Pair<Sentiment5SliderItem, ScoreDescription> {
        return when (period) {
            Period.ONE_DAY -> {
                Pair(view.oneDay, sentimentUnit.allData.oneDay)
            }
            Period.ONE_WEEK -> {
                Pair(view.oneWeek, sentimentUnit.allData.oneWeek)
            }
            Period.ONE_MONTH -> {
                Pair(view.oneMonth, sentimentUnit.allData.oneMonth)
            }
            Period.THREE_MONTH -> {
                Pair(view.threeMonth, sentimentUnit.allData.threeMonth)
            }
            Period.SIX_MONTH -> {
                Pair(view.sixMonth, sentimentUnit.allData.sixMonth)
            }
            Period.ONE_YEAR -> {
                Pair(view.oneYear, sentimentUnit.allData.oneYear)
            }
            Period.ALL_TIME -> {
                Pair(view.all, sentimentUnit.allData.all)
            }
            else -> {
                throw Exception("Invalid Top level Period ${period}")
            }
        }
    }

    /**
     * Because this when has no else branch, it must cover every Period entry, so adding a Period
     * entry fails compilation until a branch is added here. getPeriodSliderPair would instead
     * throw at runtime.
     */
    private fun getPeriodStatusText(context: Context, value: Double, period: Period): String {
        val textId: Int = when (period) {
            Period.ONE_DAY -> {
                R.string.twentyfour_hour_status
            }
            Period.ONE_WEEK -> {
                R.string.past_week_status
            }

            Period.ONE_MONTH -> {
                R.string.one_month_status
            }

            Period.THREE_MONTH -> {
                R.string.three_month_status
            }

            Period.SIX_MONTH -> {
                R.string.six_month_status
            }

            Period.ONE_YEAR -> {
                R.string.one_year_status
            }

            Period.ALL_TIME -> {
                R.string.all_time_status
            }

            Period.YEAR_TO_DATE -> {
                R.string.year_to_date_status
            }
            Period.FIVE_YEAR -> {
                R.string.five_year_status
            }
        }

        return context.getString(textId)
    }

    /**
     * Binds the period sliders of the expanded layout from sentimentUnit.allData. The same
     * viewType then decides whether change status is shown and which label scale bindSliderLabels
     * applies.
     */
    private fun bindExpandedPeriods(view: AllTimeExpandableItemSentimentMessagevolBinding, sentimentUnit: SentimentUnit, viewType: SentimentViewType) {
        // ONE_DAY, ALL_TIME, YEAR_TO_DATE and FIVE_YEAR are dropped from the list; every period
        // still in it is passed to getPeriodSliderPair.
        val allPeriods = Period.values().toList().toMutableList()
        allPeriods.remove(Period.ONE_DAY)
        allPeriods.remove(Period.ALL_TIME)
        allPeriods.remove(Period.YEAR_TO_DATE)
        allPeriods.remove(Period.FIVE_YEAR)
        // With the nine Period entries covered by getPeriodStatusText, this leaves ONE_WEEK,
        // ONE_MONTH, THREE_MONTH, SIX_MONTH and ONE_YEAR, so the oneDay and all sliders are not
        // bound here.
        allPeriods.forEach { it ->
            val (sentimentItem, score) = getPeriodSliderPair(view, sentimentUnit, it)
            // A period whose score is not loaded shows the loading state. Only loaded periods get
            // value, type, status and labels.
            if(score.isLoaded) {
                sentimentItem.sentimentItemValue = score.mainScore

            score.sentimentType?.let {
                sentimentItem.sentimentType = resolveSentimentType(it, view.root.context)
            }

                // Only sentiment and message-volume sections show a change status. Participation
                // and buzz-level expanded sliders get a value and labels only.
                if (viewType == SentimentViewType.SENTIMENT_EXPANDED || viewType == SentimentViewType.MESSAGEVOLUME_EXPANDED) {
                    sentimentItem.setChangeStatus(score.change, getPeriodStatusText(sentimentItem.context, score.change, it), FeatureFlagManager.isSentimentChangeEnabled())
                }

                bindSliderLabels(sentimentItem, sentimentItem.context, viewType, score)
            }else{
                sentimentItem.showLoading()
            }

        }

    }

    /**
     * Format the value of the 15 minute sentiment score into a user readable string
     */
    private fun formatFifteenMinuteChange(context: Context, change: Double): String {
        // Any negative change selects the down word, and zero or positive selects the up word. For
        // example, -0.3 fills the status template with down and 0.0 fills it with up.
        var formattedString: String = "$change"
        if (change < 0) {
            formattedString = String.format(context.getString(R.string.fifteen_min_status), context.getString(R.string.down))
        } else {
            formattedString = String.format(context.getString(R.string.fifteen_min_status), context.getString(R.string.up))
        }

        return formattedString
    }

    //Format the value of the daily sentiment score into a user readable string
    private fun formatTwentyFourHourChange(context: Context, change: Double): String {
        // Uses the same sign rule as the fifteen-minute text, with the twenty-four-hour status
        // template.
        var formattedString: String = "$change"
        if (change < 0) {
            formattedString = String.format(context.getString(R.string.twentyfour_hour_status), context.getString(R.string.down))
        } else {
            formattedString = String.format(context.getString(R.string.twentyfour_hour_status), context.getString(R.string.up))
        }

        return formattedString
    }

    private fun removeViewType(pos: Int, sentimentViewType: SentimentViewType) {
        // Removes by value, which takes out the first match. The contains check in toggleExpanded
        // keeps each expanded type in the list at most once, so the match is the row at pos.
        viewTypes.remove(sentimentViewType)
        notifyItemRemoved(pos)
    }

    private fun insertViewTypeAt(pos: Int, sentimentViewType: SentimentViewType) {
        // Inserting shifts the row at pos and everything after it down by one, which is what
        // places the button below its new expanded row.
        viewTypes.add(pos, sentimentViewType)
        notifyItemInserted(pos)
    }

    private fun resolveString(rootView: View, textId: Int): String {
        // Reads the string through the given view's context, which the holders take from their
        // bound root view.
        return rootView.context.getString(textId)
    }
}
