package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * The subscriber flair shown beside a user name. Callers pass style 1 for a lifetime ("life")
 * tier and 0 for any other tier; compact is used in the dense notification rows.
 */
class PlusFlairTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun applyStyle(style: Int, compact: Boolean) {
        text = if (style == 1) LIFETIME_LABEL else PLAN_LABEL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (compact) COMPACT_TEXT_SP else TEXT_SP)
    }

    companion object {
        private const val PLAN_LABEL = "PLUS"
        private const val LIFETIME_LABEL = "PLUS LIFE"
        private const val TEXT_SP = 11f
        private const val COMPACT_TEXT_SP = 9f
    }
}
