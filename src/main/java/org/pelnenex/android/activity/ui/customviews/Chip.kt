/*
 * Compound view that inflates its chip layout into itself at construction and lets callers set the
 * chip's label and an optional leading icon.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.databinding.ChipLayoutBinding

class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var binding: ChipLayoutBinding? =
        ChipLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null icon id leaves any drawable already on the text view in place rather than clearing
     * it; for example, setting an icon and then calling again with null keeps the first icon.
     */
    fun setChipContent(chipText: String, @DrawableRes chipIconResId: Int?) {
        binding?.let { binding ->
            binding.chipText.apply {
                text = chipText
                chipIconResId?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, chipIconResId), null, null, null)
                }
            }
        }
    }
}
