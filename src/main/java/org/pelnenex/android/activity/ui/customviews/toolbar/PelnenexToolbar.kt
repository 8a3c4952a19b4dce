/*
 * Wraps an inflated toolbar layout in a ConstraintLayout. Construction inflates the layout into
 * this view, keeps its inner Toolbar for callers, and routes clicks on the divider view to an
 * optional back action. The action can be set, replaced or cleared at any time, and a click with
 * no action does nothing.
 */
package org.pelnenex.android.activity.ui.customviews.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R

class PelnenexToolbar : ConstraintLayout {

    private lateinit var backHitArea: View
    private lateinit var toolbar: Toolbar

    /**
     * Runs with Unit on each click of the back hit area; while it is null, clicks are ignored.
     */
    private var backHitAction: ((Unit) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun onBackHit(view: View) {
        backHitAction?.invoke(Unit)
    }

    fun clearBackHitAction() {
        this.backHitAction = null
    }

    fun initViews() {

        // Inflating with this view as parent attaches the layout's views as its children, so the
        // lookups below search that inflated tree.
        val rootView = View.inflate(context,
            R.layout.pelnenex_toolbar, this) as ConstraintLayout
        backHitArea = rootView.findViewById(R.id.divider)
        backHitArea.setOnClickListener { onBackHit(it) }
        toolbar = rootView.findViewById(R.id.toolbar)
    }

    fun setBackHitAction(action: (Unit) -> Unit) {
        backHitAction = action
    }

    fun getToolbar(): Toolbar {
        return toolbar
    }
}
