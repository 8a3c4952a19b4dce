/*
 * Shows display setting options as radio rows in a RecyclerView and checks the row whose position
 * equals selectedIndex. selectedIndex starts at the first option flagged isSelected.
 * onBindViewHolder compares each position against it, and RadioViewHolder.bind fills in the title,
 * subtitle and checked state and then sets the row click. A click on an unchecked row passes its
 * position and option to onOptionSelected. The adapter does not move the check itself, so a new
 * selection shows only after the rows are bound again.
 */
package org.pelnenex.android.activity.settings.displaysettings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.ExtendedRadioButtonItemBinding
import org.pelnenex.android.activity.settings.displaysettings.model.DisplaySettingsDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

import timber.log.Timber

class DisplaySettingsRadioButtonAdapter(
    private val displaySettingsOptions: List<DisplaySettingsDomain>,
    private val onOptionSelected: (Int, DisplaySettingsDomain) -> Unit
) : RecyclerView.Adapter<DisplaySettingsRadioButtonAdapter.RadioViewHolder>() {

    companion object {
        private const val TAG = "DisplaySettingsRadioButtonAdapter"
    }

    /**
     * This is the index of the first option marked isSelected, or -1 when none is marked; in that
     * case no row is checked and every tap fires the callback. For example, flags [false, true,
     * false] give 1.
     */
    private var selectedIndex = displaySettingsOptions.indexOfFirst { it.isSelected }

    override fun getItemCount(): Int = displaySettingsOptions.size

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        holder.bind(displaySettingsOptions[position], position == selectedIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ExtendedRadioButtonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RadioViewHolder(binding)
    }

    inner class RadioViewHolder(private val binding: ExtendedRadioButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun applySubTitle(binding: ExtendedRadioButtonItemBinding) {
            binding.radioButtonSubTitleTv.hide()
        }

        fun bind(
            displaySettingsDomain: DisplaySettingsDomain,
            isSelected: Boolean,
            position: Int
        ) {
            // title and subTitle are string resource ids, so setText resolves them to text.
            binding.radioButtonTitleTv.setText(displaySettingsDomain.title)

            // Shows the subtitle when one is set, hides it otherwise
            when(displaySettingsDomain.subTitle) {
                null -> { null }
                else ->  binding.radioButtonSubTitleTv.apply {
                    show()
                    setText(displaySettingsDomain.subTitle)
                }
            }.orElseCompute { applySubTitle(binding) }

            if (isSelected) selectedIndex = position
            binding.radioButton.isChecked = isSelected
            // The listener is replaced on every bind, so the closure holds the current row's
            // position and option. Tapping the row that is already checked only logs.
            binding.root.setOnClickListener { view ->
                if (selectedIndex != position) {
                    Timber.tag(TAG)
                        .i("New selection: $position  Old selection: $selectedIndex")
                    onOptionSelected(position, displaySettingsDomain)
                } else
                    Timber.tag(TAG).i("You have selected same display option.")
            }

        }
    }
}
