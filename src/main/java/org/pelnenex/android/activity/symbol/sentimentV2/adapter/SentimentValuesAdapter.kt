/*
 * Shows one row per sentiment period. Each row shows the period name and, when the unit is not
 * gated, a label and a number on a pill colored by the matching section. The adapter looks up a
 * unit by the holder's position and passes it to the holder's bind method. Bind picks one of two
 * layouts: a gated row with a lock prompt that calls back to the owner, or an open row whose value
 * pill is styled by applyValueStyle. The units, sections and lock callback are fixed at
 * construction and shared by every holder.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ItemSentimentValueBinding
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentUnitV2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

/**
 * The row count follows sentimentUnits alone. sentimentSections is only the lookup table that
 * applyValueStyle uses to color values.
 */
class SentimentValuesAdapter(
    private val sentimentUnits: List<SentimentUnitV2>,
    private val sentimentSections: List<SentimentSection>,
    private val onLockImageClicked: () -> Unit
) :
    RecyclerView.Adapter<SentimentValuesAdapter.SentimentValuesViewHolder>() {

    override fun getItemCount(): Int {
        return sentimentUnits.size
    }

    override fun onBindViewHolder(holder: SentimentValuesViewHolder, position: Int) {
        // The unit is read with the holder's bindingAdapterPosition rather than the position
        // argument.
        val sentimentUnit = sentimentUnits[holder.bindingAdapterPosition]
        holder.bind(sentimentUnit)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SentimentValuesViewHolder {
        val binding = ItemSentimentValueBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SentimentValuesViewHolder(binding)
    }

    /**
     * This is an inner class so each holder can reach the adapter's sentimentSections and
     * onLockImageClicked without copies.
     */
    inner class SentimentValuesViewHolder(private val binding: ItemSentimentValueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sentimentUnitV2: SentimentUnitV2) {
            binding.textRegular16.text =
                binding.root.context.getString(sentimentUnitV2.sentimentPeriodTime.stringResource)

            // A gated row replaces the label with the lock text in the caption color. The lock
            // text and the lock icon both call the same owner callback.
            if (sentimentUnitV2.isGated) {
                binding.textSemiBold14.apply {
                    text = binding.root.context.getString(R.string.scsentiment_label_lock)
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.captionsBase1
                        )
                    )
                    setOnClickListener {
                        onLockImageClicked()
                    }
                }
                binding.imageView.show()
                binding.imageView.setOnClickListener {
                    onLockImageClicked()
                }
            } else {
                binding.imageView.hide()
                // The label text changes only when the unit is loaded and has a label resource.
                // Otherwise the view keeps whatever text it already holds.
                sentimentUnitV2.sentimentLabel?.let {
                    if (sentimentUnitV2.loaded) {
                        binding.textSemiBold14.text = binding.root.context.getString(it)
                    }
                }
                // Holders are recycled, so the listener set on a gated row is removed here;
                // otherwise an open row would still fire the lock callback.
                binding.textSemiBold14.setOnClickListener(null)
                val sentimentValue = sentimentUnitV2.sentimentValue
                // The number needs both loaded and a non-null value. GONE removes the pill's space
                // instead of leaving a blank gap.
                if (sentimentUnitV2.loaded && sentimentValue != null) {
                    binding.textBold32.visibility = View.VISIBLE
                    binding.textBold32.text = sentimentValue.toString()
                    applyValueStyle(sentimentValue)
                } else {
                    binding.textBold32.visibility = View.GONE
                }


            }
        }


        // Colors the value label with the section whose range contains the value
        private fun applyValueStyle(sentimentValue: Int) {
            // Both ends of each section's range are inclusive, and sections are checked in list
            // order. With sections 0..50 and 50..100, a value of 50 takes the first one. If no
            // section matches, the background and text color are left as they were.
            for (sentimentSection in sentimentSections) {
                if (sentimentValue >= sentimentSection.startValue &&
                    sentimentValue <= sentimentSection.endValue
                ) {
                    val drawable = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.sentiment_label_rounded
                    )

                    // SRC_IN keeps the rounded drawable's shape and fills its opaque pixels with
                    // the section color.
                    val colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            sentimentSection.enabledColor
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    drawable?.colorFilter = colorFilter
                    binding.textBold32.background = drawable
                    binding.textBold32.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            sentimentSection.enabledTextColor
                        )
                    )
                    // The first match wins, so overlapping sections never restyle the same value
                    // twice.
                    break
                }
            }

        }


    }
}
