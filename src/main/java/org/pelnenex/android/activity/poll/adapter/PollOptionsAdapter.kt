/*
 * Shows a poll's choices in a RecyclerView, either as tappable options before voting or as result
 * bars after it. setPollDomain stores the poll and redraws every row, and all rows take the same
 * view type from the poll's itemViewType. Unvoted rows report taps through the constructor
 * callback, with the poll id and the row position. Voted rows show the percentage text and a bar
 * sized by percent. They also show a winner medal and the current user's avatar, using per-row
 * drawable settings held in the poll.
 */
package org.pelnenex.android.activity.poll.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.databinding.PollUnvotedItemBinding
import org.pelnenex.android.activity.databinding.PollVotedItemBinding
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.dtos.Choice
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.setFontResource
import org.pelnenex.android.activity.util.extensions.show

/**
 * The nullable callback receives the poll id and the tapped choice index; when it is null, taps on
 * options do nothing.
 */
class PollOptionsAdapter(private val onOptionClick: ((Int, Int) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null the list is empty, and the view type falls back to unvoted.
     */
    private var pollDomain: PollDomain? = null

    override fun getItemCount(): Int {
        return pollDomain?.choices?.size ?: 0
    }

    /**
     * Every row shares one view type taken from the poll, so a list never mixes voted and unvoted
     * rows; onCreateViewHolder matches on this ordinal and throws for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return pollDomain?.itemViewType?.ordinal ?: PollOptionViewType.UNVOTED.ordinal
    }

    /**
     * Replaces the poll and rebinds all rows without diffing, so a changed view type or choice
     * count is picked up in full.
     */
    fun setPollDomain(pollDomain: PollDomain) {
        this.pollDomain = pollDomain
        notifyDataSetChanged()
    }

    /**
     * The result holder also gets the whole poll, because its bar and medal settings are looked up
     * per position in the poll.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PollOptionViewHolder) {
            pollDomain?.choices?.get(position)?.let {
                holder.bind(it)
            }
        } else if (holder is PollResultOptionViewHolder) {
            pollDomain?.choices?.get(position)?.let {
                pollDomain?.let {pollDomain ->
                    holder.bind(pollDomain, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PollOptionViewType.UNVOTED.ordinal -> {
                val binding = PollUnvotedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = PollOptionViewHolder(binding)
                val adapter= this
                // The listener is attached once per holder. The position is read at click time, so
                // a recycled holder reports the row it currently shows.
                binding.root.setOnClickListener {
                    onItemClicked(holder, adapter, it)
                }
                holder
            }
            PollOptionViewType.VOTED.ordinal -> {
                val binding = PollVotedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = PollResultOptionViewHolder(binding)
                holder
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    private fun onItemClicked(holder: PollOptionViewHolder, adapter: PollOptionsAdapter, view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION occurs while a row is being removed or before it is laid out; such clicks
        // are dropped.
        if (position != RecyclerView.NO_POSITION && pollDomain != null) {
            onOptionClick?.invoke(pollDomain!!.id, position)
        }
    }

    inner class PollOptionViewHolder(private val binding: PollUnvotedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: Choice) {
            binding.textView.text = option.title
        }
    }

    enum class PollOptionViewType {
        UNVOTED,
        VOTED
    }

    /**
     * Result row: the texts are bold for the user's own choice, and the row shows a bar sized by
     * percent, an optional medal and the user's avatar.
     */
    inner class PollResultOptionViewHolder(private val binding: PollVotedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Minimum bar width, resolved on first access.
        private val minBarWidthLazy = lazy { loadMinBarWidth() }

        // Sizes the bar by percentage; any non-zero share gets at least the minimum width.
        private fun applyBarWidth(binding: PollVotedItemBinding, choice: Choice, holder: PollResultOptionViewHolder) {
            // This runs inside the post from bind, after the root has been laid out; read earlier,
            // the width can still be 0.
            val parentWidth = binding.root.width
            val percentage = (choice.percent ?: 0).toFloat()
            // With minBarWidth 20 and parentWidth 300: 100 or more fills 300, 0 gives 0, 3 gives
            // (3/5)*20+20 = 32, and 50 gives 20+0.5*280 = 160. Every result is capped at the
            // parent width.
            val newWidth = when {
                percentage >= 100 -> parentWidth.toFloat()
                percentage == 0f -> 0f
                percentage > 1f && percentage < 5f -> ((percentage / 5f) * minBarWidth + minBarWidth).coerceAtMost(parentWidth.toFloat())
                else -> (minBarWidth + (percentage / 100f) * (parentWidth - minBarWidth)).coerceAtMost(parentWidth.toFloat())
            }
            // Assigning layoutParams back, not only changing them, makes the view request a new
            // layout with the new width.
            binding.divider.layoutParams = binding.divider.layoutParams.apply {
                width = newWidth.toInt()
            }
        }

        /**
         * One value per holder, so later binds reuse the dimension instead of reading the resource
         * again.
         */
        private val minBarWidth: Float
            get() = minBarWidthLazy.value

        private fun loadMinBarWidth(): Float {
            return binding.root.resources.getDimension(R.dimen.poll_progress_bar_min_width)
        }

        /**
         * A null selection counts as not selected, so the text falls back to the regular font.
         */
        private fun applySelectedStyle(view: AppCompatTextView, isSelected: Boolean?) {
            if (isSelected == true) {
                view.setFontResource(R.font.poppins_bold)
            } else {
                view.setFontResource(R.font.poppins_regular)
            }
        }

        fun bind(pollDomain: PollDomain, choice: Choice) {

            binding.subtitleText.text = choice.title
            applySelectedStyle(binding.subtitleText, choice.selected)
            applySelectedStyle(binding.titleText, choice.selected)

            // A null percent is shown as 0, the same value the bar width uses.
            binding.titleText.text = binding.root.context.getString(
                R.string.label_poll_percent,
                choice.percent ?: 0
            )

            // Sizing is deferred until the root has a width; the lambda captures this bind's
            // choice.
            binding.root.post {
                applyBarWidth(binding, choice, this)
            }

            // The settings are indexed by adapter position, so choiceDrawables needs one entry per
            // choice, in the same order as choices.
            val  choiceDrawable= pollDomain.choiceDrawables[this.bindingAdapterPosition]
            binding.divider.background = AppCompatResources.getDrawable(
                binding.root.context,
                choiceDrawable.progressBackgroundDrawable
            )
            // Only a winning choice gets the tinted bar and the tinted medal; otherwise the medal
            // is hidden.
            if (choiceDrawable.showWinningMedal) {
                binding.winningMedal.show()
                binding.divider.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, choiceDrawable.winningProgressBackgroundColor))
                ImageViewCompat.setImageTintList(
                    binding.winningMedal,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            choiceDrawable.medalColor
                        )
                    )
                )
            } else {
                binding.winningMedal.hide()
            }

            // The avatar appears only on the choice the current user selected. It is rounded using
            // the avatarSize_40 dimension as the corner radius.
            if (choice.selected == true) {
                binding.voterImage.setImageURI(STApplication.getCurrentUser()?.avatarUrlSsl)
                binding.voterImage.hierarchy.roundingParams =
                    RoundingParams.fromCornersRadius(binding.voterImage.resources.getDimension(R.dimen.avatarSize_40))
                binding.voterImage.show()
            } else {
                binding.voterImage.hide()
            }
        }
    }
}
