/*
 * A settings row that inflates a label and a switch into itself. The title comes from the
 * displaySettingTitle XML attribute or from setTitle. The view stores its checked-change listener
 * so that setChecked can detach it, change the switch and reattach it. As a result, code-driven
 * changes do not reach the listener, while user toggles do.
 */
package org.pelnenex.android.activity.settings.displaysettings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ViewDisplaySettingToggleBinding

class DisplaySettingToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A copy of the listener attached to the switch, kept so setChecked can restore it after a
     * silent update.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * This property is declared before the init block, so it is already inflated when init writes
     * the XML title into it.
     */
    private val binding = ViewDisplaySettingToggleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.DisplaySettingToggleView, defStyleAttr, 0)
            // A missing or empty title keeps the layout's own label text.
            val title = a.getText(R.styleable.DisplaySettingToggleView_displaySettingTitle)
            if (!title.isNullOrEmpty()) binding.labelText.text = title
            a.recycle()
        }
        // The row itself takes neither clicks nor focus, so interaction happens on the switch.
        isClickable = false
        isFocusable = false
    }

    /** Sets title from string resource ID */
    fun setTitle(@StringRes resId: Int) {
        binding.labelText.setText(resId)
    }

    /** Sets title from String or CharSequence */
    fun setTitle(text: CharSequence) {
        binding.labelText.text = text
    }

    /**
     * Clearing the stored copy as well stops a later setChecked from reattaching the old listener.
     */
    fun clearOnCheckedChangeListener() {
        checkedChangeListener = null
        binding.toggleSwitch.setOnCheckedChangeListener(null)
    }

    fun hide() {
        this.visibility = GONE
    }

    fun show() {
        this.visibility = VISIBLE
    }

    /**
     * For example, with listener L attached, setChecked(true) detaches L, checks the switch and
     * reattaches L, so L never sees this change.
     */
    fun setChecked(checked: Boolean) {
        val listener = checkedChangeListener
        binding.toggleSwitch.setOnCheckedChangeListener(null)
        binding.toggleSwitch.isChecked = checked
        binding.toggleSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * Passing null has the same effect as clearOnCheckedChangeListener.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        binding.toggleSwitch.setOnCheckedChangeListener(listener)
    }

}
