/*
 * A FrameLayout that inflates layoutId through AsyncCoroutineLayoutInflater and queues bind
 * callbacks until the child view arrives. whenBound runs a callback at once if inflation has
 * finished and otherwise stores it. The inflation callback marks the cell bound, adds the wrapped
 * view, then drains the queue in order.
 */
package org.pelnenex.android.activity.ui.asyncinflater

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class AsyncCell(context: Context) : FrameLayout(context, null, 0, 0) {
    private val pendingBinds = mutableListOf<(cell: AsyncCell) -> Unit>()
    private var bound = false

    open val layoutId: Int = -1

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun runPendingBinds() {
        pendingBinds.forEach { bindHandler -> bindHandler(this) }
        pendingBinds.clear()
    }

    fun whenBound(bindFunc: (cell: AsyncCell) -> Unit) {
        if (this.bound) {
            bindFunc(this)
        } else {
            this.pendingBinds.add(bindFunc)
        }
    }

    open fun wrapView(view: View): View {
        return view
    }

    fun inflate() {
        val inflater = AsyncCoroutineLayoutInflater(this.context)
        inflater.inflate(layoutId, this,
                { view ->
                    bound = true
                    this.addView(wrapView(view))
                    runPendingBinds()
                }
        )
    }
}
