/*
 * Shows a titled sentiment gauge with a list of values, inflating its layout into itself at
 * construction. bindData picks the title, subtitle and section set from the domain type, passes
 * those sections to the meter and to the list adapter, and then, if loaded, sets the meter to the
 * first unit's value. The icon click reports the domain type and that same first value to the info
 * listener.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.LayoutSentimentMeterDetailedBinding
import org.pelnenex.android.activity.symbol.sentimentV2.adapter.SentimentValuesAdapter
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentUnitV2
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase

@AndroidEntryPoint
class SentimentMeterDetailedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : Hilt_SentimentMeterDetailedView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sentimentSectionUseCase: SentimentSectionUseCase

    /**
     * attachToParent is true, so the inflated children are added to this view as soon as it is
     * constructed.
     */
    private val binding: LayoutSentimentMeterDetailedBinding =
        LayoutSentimentMeterDetailedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the sections, adapter and icon listener. Unloaded units leave any value
     * set by an earlier call on the meter, since nothing resets it here.
     */
    fun bindData(
        sentimentDomainV2Type: SentimentDomainV2Type,
        sentimentUnits: List<SentimentUnitV2>,
        sentimentInfoListener: SentimentInfoListener,
        onLockImageClicked: () -> Unit,
    ) {
        // The when covers every enum value and returns the list given to the meter, so the list
        // adapter and the meter use the same sections. SENTIMENT uses the secondary disabled set;
        // the other two types use the primary set.
        val sectionList = when (sentimentDomainV2Type) {
            SentimentDomainV2Type.SENTIMENT -> {
                binding.titleText.text = context.getString(R.string.sentiment_pro_sentiment)
                binding.subtitleText.text =
                    context.getString(R.string.sentiment_pro_sentiment_subtitle)
                sentimentSectionUseCase.getSecondaryDisabledSections(context).also {
                    binding.meter.setSentimentSections(it)
                }
            }

            SentimentDomainV2Type.MESSAGE_VOLUME -> {
                binding.titleText.text = context.getString(R.string.delta_volume_labels_history)
                binding.subtitleText.text =
                    context.getString(R.string.sentiment_pro_message_volume_subtitle)
                sentimentSectionUseCase.getPrimarySections(context).also {
                    binding.meter.setSentimentSections(it)
                }
            }

            SentimentDomainV2Type.PARTICIPATION_RATIO -> {
                binding.titleText.text = context.getString(R.string.sentiment_pro_participation_ratio)
                binding.subtitleText.text =
                    context.getString(R.string.sentiment_pro_participation_ratio_subtitle)
                sentimentSectionUseCase.getPrimarySections(context).also {
                    binding.meter.setSentimentSections(it)
                }
            }
        }

        // Sections are set above before any value, because the meter throws when mapping a value
        // with no sections. Until the first unit is loaded, the meter keeps its empty label and
        // hides the needle.
        if (sentimentUnits.firstOrNull()?.loaded == true) {
            // Only the first unit drives the meter, and a null value leaves it unchanged.
            sentimentUnits.firstOrNull()?.sentimentValue?.let {
                binding.meter.setSentimentValue(
                    it,
                )
            }
        }

        // The adapter receives all units; its callback only forwards to onLockImageClicked.
        binding.list.adapter = SentimentValuesAdapter(
            sentimentUnits,sectionList
        ) { onLockImageClicked.invoke() }

        binding.icon.setOnClickListener {
            // With no unit the value is null, like the firstOrNull checks above, and the dialog
            // uses its default.
            sentimentInfoListener.onDomainValueSelected(
                sentimentDomainV2Type,
                sentimentUnits.firstOrNull()?.sentimentValue
            )
        }
    }
}
