/*
 * Lays out a competition landing page as one scrolling list: a header, one prize row per entry
 * from LeaderboardDisplayUtils.getEmptyList(), a rules section, one expandable FAQ row per entry
 * from getFaqStates(), and a footer. Each row's position follows from the sizes of those two
 * lists. getItemViewType maps a position to a LandingPageType ordinal, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the holder using the same position ranges, so
 * all three must stay in step. The inner view holders read the shared models and report taps
 * through LandingPageListener.
 */
package org.pelnenex.android.activity.competition.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.MappedCompetitionModels
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.databinding.CompetitionLandingPageFaqItemBinding
import org.pelnenex.android.activity.databinding.CompetitionLandingPageFooterBinding
import org.pelnenex.android.activity.databinding.CompetitionLandingPageHeaderBinding
import org.pelnenex.android.activity.databinding.CompetitionLandingPagePrizeBinding
import org.pelnenex.android.activity.databinding.CompetitionLandingPageRulesBinding
import org.pelnenex.android.activity.util.extensions.setTextWithClickableSpan

/**
 * models may be null; only the header holder reads it, and it leaves its texts untouched when
 * models is null.
 */
class CompetitionsLandingPageAdapter(
    private val models: MappedCompetitionModels?,
    private val landingPageListener: LandingPageListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the hosting screen implements; onActionClicked is fired both by the header's
     * action button and by the action button on every prize row.
     */
    interface LandingPageListener {
        fun onQuestionSelected(question: String)
        fun onFooterClicked()
        fun onActionClicked()
    }

    /**
     * Each ordinal doubles as the RecyclerView view type, so getItemViewType and
     * onCreateViewHolder agree as long as both go through ordinal.
     */
    private enum class LandingPageType {
        header, prize, rules, faq, footer
    }

    /**
     * Prize rows fill positions 1 through getEmptyList().size, so the rules section sits right
     * after them. For example, with 3 prizes and 4 FAQs the rules are at 4, the FAQs at 5–8 and
     * the footer at 9.
     */
    val rulesPosition = LeaderboardDisplayUtils.getEmptyList().size + 1
    val faqStart = LeaderboardDisplayUtils.getEmptyList().size + 2

    /**
     * These positions are computed once at construction, while getItemCount re-reads both list
     * sizes on each call.
     */
    private val footerPosition = faqStart + LeaderboardDisplayUtils.getFaqStates().size

    /**
     * Counts the header, the prizes, the rules, the FAQs and the footer: 3 + 2 + 4 + 1 = 10 rows
     * in the example above.
     */
    override fun getItemCount(): Int =
        LeaderboardDisplayUtils.getEmptyList().size + 2 + LeaderboardDisplayUtils.getFaqStates().size + 1

    /**
     * Header, prize, rules and footer are matched first; anything left falls to faq, which covers
     * faqStart up to footerPosition - 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> LandingPageType.header.ordinal
            position in 1 until rulesPosition -> LandingPageType.prize.ordinal
            position == rulesPosition -> LandingPageType.rules.ordinal
            position == footerPosition -> LandingPageType.footer.ordinal
            else -> LandingPageType.faq.ordinal
        }
    }

    /**
     * The casts rely on getItemViewType having picked the holder type for this same position.
     * Prize and FAQ rows turn the adapter position into an index into their own list, so position
     * 1 becomes prize 0 and faqStart becomes FAQ 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            position == 0 -> (holder as CompetitionLandingPageHeaderViewHolder).bind()
            position in 1 until rulesPosition -> (holder as CompetitionPrizeViewHolder).bind(position - 1)
            position == rulesPosition -> (holder as CompetitionLandingPageRulesSectionViewHolder).bind()
            position == footerPosition -> (holder as CompetitionLandingPageFooterViewHolder).bind()
            else -> (holder as CompetitionLandingPageFAQViewHolder).bind(position - faqStart)
        }
    }

    /**
     * Every branch inflates with attachToRoot false, so RecyclerView itself attaches the row; the
     * else branch covers faq.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LandingPageType.header.ordinal -> {
                CompetitionLandingPageHeaderViewHolder(
                    CompetitionLandingPageHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            LandingPageType.prize.ordinal -> {
                CompetitionPrizeViewHolder(
                    CompetitionLandingPagePrizeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            LandingPageType.rules.ordinal -> {
                CompetitionLandingPageRulesSectionViewHolder(
                    CompetitionLandingPageRulesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            LandingPageType.footer.ordinal -> {
                CompetitionLandingPageFooterViewHolder(
                    CompetitionLandingPageFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                CompetitionLandingPageFAQViewHolder(
                    CompetitionLandingPageFaqItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    inner class CompetitionLandingPageHeaderViewHolder(private val binding: CompetitionLandingPageHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.actionButton.setOnClickListener {
                landingPageListener.onActionClicked()
            }

            // The header texts come from qualificationsDisplay entries 0 and 1. A null entry, or
            // null models, leaves the layout's existing text in place.
            models?.run {
                qualificationsDisplay[0]?.let {
                    binding.prizeText.text = it
                }

                qualificationsDisplay[1]?.let {
                    binding.headerLabel.text = it
                }
            }
        }
    }

    inner class CompetitionLandingPageFooterViewHolder(private val binding: CompetitionLandingPageFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The footer text is set with a clickable span built from the full message and its
            // link text; the span's callback reports onFooterClicked.
            itemView.context?.run {
                val footerMessage =
                    getString(R.string.competition_landing_page_footer_message)
                val linkText =
                    getString(R.string.competition_landing_page_footer_message_link)
                binding.footerText.setTextWithClickableSpan(
                    footerMessage,
                    linkText
                ) {
                    landingPageListener.onFooterClicked()
                }
            }
        }
    }

    inner class CompetitionLandingPageFAQViewHolder(private val binding: CompetitionLandingPageFaqItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is already relative to faqStart. The click listener is replaced on every bind
         * so that it captures the FAQState for the row being bound now.
         */
        fun bind(position: Int) {
            val definition =
                LeaderboardDisplayUtils.getFaqStates()[position]
            binding.faqView.setState(definition)

            binding.faqView.setOnClickListener {
                toggle(definition)
            }
        }

        /**
         * Flips isExpanded on the FAQState object itself, so the expanded state lives on that
         * object and not in the adapter. It then redraws the view and reports the question text as
         * the view currently shows it.
         */
        private fun toggle(element: LeaderboardDisplayUtils.FAQState) {
            element.isExpanded = !element.isExpanded
            binding.faqView.setState(element)
            landingPageListener.onQuestionSelected(binding.faqView.binding.questionText.text.toString())
        }
    }

    inner class CompetitionLandingPageRulesSectionViewHolder(private val binding: CompetitionLandingPageRulesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the five rule blocks from fixed string resources. Each block is set independently,
         * so the order in which they are filled has no effect.
         */
        fun bind() {
            itemView.context.run {
                binding.ruleOne.apply {
                    descriptionText.text =
                        getString(R.string.competition_landing_page_rule_description_one)
                    titleText.text =
                        getString(R.string.competition_landing_page_rule_title_one)
                }

                binding.ruleTwo.apply {
                    descriptionText.text =
                        getString(R.string.competition_landing_page_rule_description_two)
                    titleText.text =
                        getString(R.string.competition_landing_page_rule_title_two)
                }

                binding.ruleFour.apply {
                    descriptionText.text =
                        getString(R.string.competition_landing_page_rule_description_four)
                    titleText.text =
                        getString(R.string.competition_landing_page_rule_title_four)
                }

                binding.ruleThree.apply {
                    descriptionText.text =
                        getString(R.string.competition_landing_page_rule_description_three)
                    titleText.text =
                        getString(R.string.competition_landing_page_rule_title_three)
                }

                binding.ruleFive.apply {
                    descriptionText.text =
                        getString(R.string.competition_landing_page_rule_description_five)
                    titleText.text =
                        getString(R.string.competition_landing_page_rule_title_five)
                }
            }
        }
    }

    inner class CompetitionPrizeViewHolder(private val binding: CompetitionLandingPagePrizeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is the index into getEmptyList(), which is the adapter position minus one. The
         * entry is cast to LandingPagePrizeAttributes, whose duration, prize and message are
         * string resource ids resolved with getString.
         */
        fun bind(position: Int) {
            itemView.context?.run {
                val attrs =
                    LeaderboardDisplayUtils.getEmptyList()[position] as LeaderboardDisplayUtils.LandingPagePrizeAttributes
                binding.titleText.text = getString(attrs.duration)
                binding.valueText.text = getString(attrs.prize)
                binding.messageText.text = getString(attrs.message)
                binding.actionButton.setOnClickListener {
                    landingPageListener.onActionClicked()
                }
            }
        }
    }
}
