/*
 * Renders a compact sentiment card with two parts: the current score and a chosen past period.
 * setSentimentVariantData stores the data and draws the "now" score into the meter and the
 * last-score text. Unless periodSelected is set, it then binds the period held in sentimentPeriod.
 * setSentimentPeriod records a period and rebinds it only once data exists. bindPeriod either
 * shows a locked state whose change text calls the upgrade listener, or shows the value with
 * colours from the SentimentSectionUseCase section that contains it.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.LayoutSentimentMeterVariantCardBinding
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentPeriodTime
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase
import org.pelnenex.android.activity.ui.customviews.sentiment.SentimentCard
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class SmallSentimentMeterVariantCard : Hilt_SmallSentimentMeterVariantCard {
    /**
     * Every constructor calls init, so the binding is inflated before any public setter can touch
     * it.
     */
    private lateinit var binding: LayoutSentimentMeterVariantCardBinding
    /**
     * Held weakly, so get() can return null. An upgrade tap then does nothing.
     */
    private var sentimentMeterCardListener: WeakReference<SentimentCard.SentimentCardListener>? = null
    private var selected = false
    private var periodSelected = false
    /**
     * Taken from now.sentimentValue and passed to the info listener. It stays null until data with
     * a current score arrives.
     */
    private var lastScore: Int? = null
    /**
     * Defaults to LAST_SCORE, so the first setSentimentVariantData binds the "now" snapshot as the
     * period too.
     */
    private var sentimentPeriod: SentimentPeriodTime = SentimentPeriodTime.LAST_SCORE
    private var sentimentVariantData: SentimentVariantData? = null
    private var gated = false

    @Inject
    lateinit var sentimentSectionUseCase: SentimentSectionUseCase

    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // attachToParent is true, so the inflated layout is added as a child of this view.
        binding = LayoutSentimentMeterVariantCardBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private fun onUpgradeClick() {
        // Does nothing when no listener was set or its referent has been collected.
        sentimentMeterCardListener?.get()?.onUpgradeClicked()
    }

    private fun onSentimentInfoClick(sentimentInfoListener: SentimentInfoListener) {
        // lastScore may still be null here if no current score has been bound.
        sentimentInfoListener.onSentimentInfoClicked(org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type.SENTIMENT, lastScore)
    }

    private fun onInfoIconClick(sentimentInfoListener: SentimentInfoListener) {
        sentimentInfoListener.onSentimentDetailsClicked()
    }

    private fun onSecondInfoClick(sentimentInfoListener: SentimentInfoListener) {
        sentimentInfoListener.onSentimentDetailsClicked()
    }

    /**
     * Reached when an ungated period has no value. bindPeriod clears the click listener first, so
     * the "N/A" text is not clickable. This overrides the label and colour set just before.
     */
    private fun showNotAvailable() {
        binding.imageSentimentLocked.hide()
        binding.textSentimentValue.hide()
        binding.changeText.text = binding.root.context.getString(R.string.text_na)
        binding.changeText.setTextColor(
            ContextCompat.getColor(
                binding.root.context, R.color.color_generic_text
            )
        )
    }

    private fun bindPeriod(
        sentimentPeriodTime: SentimentPeriodTime,
        sentimentVariantData: SentimentVariantData
    ) {
        // Picks the snapshot for the requested period; for example, ONE_WEEK_AGO reads oneWeekAgo.
        // Any other period gives null.
        val sentimentPeriod = when (sentimentPeriodTime) {
            SentimentPeriodTime.LAST_SCORE -> sentimentVariantData.now
            SentimentPeriodTime.ONE_DAY_AGO -> sentimentVariantData.oneDayAgo
            SentimentPeriodTime.ONE_WEEK_AGO -> sentimentVariantData.oneWeekAgo
            SentimentPeriodTime.ONE_MONTH_AGO -> sentimentVariantData.oneMonthAgo
            SentimentPeriodTime.THREE_MONTH_AGO -> sentimentVariantData.threeMonthsAgo
            SentimentPeriodTime.SIX_MONTH_AGO -> sentimentVariantData.sixMonthsAgo
            SentimentPeriodTime.ONE_YEAR_AGO -> sentimentVariantData.oneYearAgo
            else -> null
        }
        // A null snapshot leaves the previously bound date, value and change text on screen.
        sentimentPeriod?.let { period ->
            updateGated(period.isGated)
            // The date label comes from the snapshot's own sentimentPeriodTime, not from the
            // argument.
            binding.dateText.text = binding.root.context.getString(period.sentimentPeriodTime.stringResource)
            // A gated period hides the value, shows the lock and turns the change text into an
            // upgrade link.
            if (period.isGated) {
                binding.imageSentimentLocked.show()
                binding.textSentimentValue.hide()
                binding.changeText.apply {
                    text = binding.root.context.getString(R.string.text_upgrade)
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_generic_blue))
                    setOnClickListener { onUpgradeClick() }
                }
            } else {
                binding.imageSentimentLocked.hide()
                binding.textSentimentValue.show()
                binding.changeText.apply {
                    // The card is rebound as the period changes, so the upgrade listener from an
                    // earlier gated bind has to be removed.
                    setOnClickListener(null)
                    // sentimentLabel is a string resource id. When it is null, the text is
                    // cleared.
                    text = period.sentimentLabel?.let { context.getString(it) }
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.day_night_textColor
                        )
                    )
                }
                // let returns Unit for a present score. So showNotAvailable runs only when
                // sentimentValue is null.
                period.sentimentValue?.let { score ->
                    binding.textSentimentValue.text = score.toString()
                    applySectionColor(score, binding.textSentimentValue)
                } ?: showNotAvailable()
            }
        }
    }

    /**
     * Walks the sections in order and applies the first whose inclusive range holds the value.
     * With sections 0..30 and 30..60, a score of 30 takes the first. When no section matches, the
     * view keeps its current background and text colour.
     */
    private fun applySectionColor(sentimentValue: Int, textView: TextView) {
        for (section in sentimentSectionUseCase.getSections(context)) {
            if (sentimentValue in section.minValue..section.maxValue) {
                textView.background = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.sentiment_circular_background
                )?.apply {
                    // SRC_IN keeps the circular shape of the drawable but fills it with the
                    // section's background colour.
                    colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(context, section.backgroundColor),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                textView.setTextColor(ContextCompat.getColor(context, section.textColor))
                break
            }
        }
    }

    /**
     * The icon reports sentiment info with lastScore, while the chevron and the value text both
     * open details. The lambdas hold the listener strongly, unlike the weakly held card listener.
     */
    fun setSentimentInfoListener(sentimentInfoListener: SentimentInfoListener) {
        binding.iconImage.setOnClickListener { onSentimentInfoClick(sentimentInfoListener) }
        binding.chevronImage.setOnClickListener { onInfoIconClick(sentimentInfoListener) }
        binding.valueText.setOnClickListener { onSecondInfoClick(sentimentInfoListener) }
    }

    /**
     * Stored as given; passing null removes the upgrade target.
     */
    fun setSentimentMeterCardListener(sentimentMeterCardListener: WeakReference<SentimentCard.SentimentCardListener>?) {
        this.sentimentMeterCardListener = sentimentMeterCardListener
    }

    /**
     * The period is remembered even without data, so a later setSentimentVariantData can bind it.
     */
    fun setSentimentPeriod(sentimentPeriodTime: SentimentPeriodTime) {
        sentimentPeriod = sentimentPeriodTime
        sentimentVariantData?.let { bindPeriod(sentimentPeriodTime, it) }
    }

    private fun setSelectedBackground(isClicked: Boolean) {
        binding.contentLayout.background = if (isClicked) AppCompatResources.getDrawable(
            context,
            R.drawable.rounded_rectangle_sentiment_variant_selected
        ) else AppCompatResources.getDrawable(
            context,
            R.drawable.rounded_rectangle_sentiment_variant
        )
    }

    /**
     * A gated period cannot stay selected. If it was selected, the flag is cleared and the normal
     * background restored.
     */
    private fun updateGated(isGated: Boolean) {
        gated = isGated
        if (selected && isGated) {
            selected = false
            setSelectedBackground(false)
        }
    }

    /**
     * Only the "now" snapshot drives the meter, the last-score text and the title. If now is null,
     * those views keep their old content.
     */
    fun setSentimentVariantData(sentimentVariantData: SentimentVariantData) {
        this.sentimentVariantData = sentimentVariantData
        sentimentVariantData.now?.apply {
            sentimentValue?.let {
                lastScore = it
                binding.sentimentMeter.setSentimentValue(it)
                binding.textLastScoreValue.text = it.toString()
                applySectionColor(it, binding.textLastScoreValue)
            }
            binding.titleText.text = sentimentLabel?.let { context.getString(it) }
        }

        // Skipped while periodSelected is true, so new data does not override a period bound
        // through setSentimentPeriod.
        if (!periodSelected) bindPeriod(sentimentPeriod, sentimentVariantData)
    }
}
