package org.pelnenex.android.activity.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * A vertical LinearLayoutManager for lists whose adapter data can change between a notify call and
 * the next layout pass; the layout pass that finds the stale positions is skipped and logged
 * instead of crashing ("Inconsistency detected").
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.tag("WrapContentLinearLayoutManager").e(e)
        }
    }
}
