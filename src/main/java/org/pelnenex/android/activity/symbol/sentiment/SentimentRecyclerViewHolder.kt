/*
 * Base RecyclerView holder whose subclasses implement a parameterless bind to fill their views.
 */
package org.pelnenex.android.activity.symbol.sentiment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SentimentRecyclerViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    abstract fun bind()
}
