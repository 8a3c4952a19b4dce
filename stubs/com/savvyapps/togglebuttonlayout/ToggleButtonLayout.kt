// Stand-in for ToggleButtonLayout (com.savvyapps:togglebuttonlayout, not served here): a row of
// buttons built from the menu resource named by the layout's `app:menu` attribute. Tapping a button
// toggles it, turns the other buttons off and reports the change.
package com.savvyapps.togglebuttonlayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * Builds one card per item of the app:menu resource and keeps at most one selected: tapping B
 * while A is on reports (A, false) then (B, true), and tapping B again reports (B, false). Without
 * app:menu the row stays empty and toggles stays empty.
 */
class ToggleButtonLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** One button: a card (id `toggle_card`) holding the title. */
    class ToggleView(context: Context, val toggle: Toggle) : FrameLayout(context) {
        val card = CardView(context).apply {
            id = context.resources.getIdentifier("toggle_card", "id", context.packageName)
            addView(TextView(context).apply { text = toggle.title; gravity = Gravity.CENTER })
        }

        init {
            id = toggle.id
            addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    var toggles: List<Toggle> = emptyList()
        private set
    var onToggledListener: ((Toggle, Boolean) -> Unit)? = null
    private var selectedId: Int? = null

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0) ?: 0
        if (menuRes != 0) {
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            toggles = (0 until menu.size()).map { menu.getItem(it) }.map { Toggle(it.itemId, it.title) }
            toggles.forEach { toggle ->
                addView(ToggleView(context, toggle).apply { setOnClickListener { toggle(toggle) } },
                    LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    private fun toggle(toggle: Toggle) {
        val turnOn = selectedId != toggle.id
        selectedId?.takeIf { turnOn }?.let { old -> toggles.find { it.id == old }?.let { onToggledListener?.invoke(it, false) } }
        selectedId = if (turnOn) toggle.id else null
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i).id == selectedId
        onToggledListener?.invoke(toggle, turnOn)
    }

    fun setCardBackgroundColor(color: Int) {
        for (i in 0 until childCount) (getChildAt(i) as? ToggleView)?.card?.setCardBackgroundColor(color)
    }

    fun setDividerColor(color: Int) {
        dividerDrawable = GradientDrawable().apply { setColor(color); setSize(1, 1) }
    }
}
