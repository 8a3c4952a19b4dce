/*
 * Shows a single sentiment row that is always present. Its content comes entirely from a
 * SymbolSentimentModuleState, which starts as a default instance so the row can bind before any
 * state is set.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolSentimentLayoutBinding
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolSentimentModuleState
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolSentimentViewHolder
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener

class SymbolSentimentModuleAdapter(
    private val sentimentListener: SentimentInfoListener?
) : RecyclerView.Adapter<SymbolSentimentViewHolder>() {

    private var moduleState: SymbolSentimentModuleState = SymbolSentimentModuleState()

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SymbolSentimentViewHolder {
        val binding = SymbolSentimentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SymbolSentimentViewHolder(
            binding,
            sentimentListener
        )
    }

    override fun onBindViewHolder(
        holder: SymbolSentimentViewHolder,
        position: Int
    ) {
        holder.bind(moduleState)
    }

    /**
     * Every call redraws the row, even when the new state equals the old one; the count never
     * changes, so a change notice is enough.
     */
    fun setModuleState(newState: SymbolSentimentModuleState) {
        moduleState = newState
        notifyItemChanged(0)
    }


}
