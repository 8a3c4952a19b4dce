/*
 * Shows the fundamentals quick stats cell as a RecyclerView module, with one row while a domain is
 * set and none while it is null. updateDomain sends an insert, remove or change for position 0
 * based on visibility before and after. Each bind passes the current domain to a holder built with
 * the adapter's NavigationActions.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolFundamentalsQuickStatsBinding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.model.SymbolFundamentalsQuickStatsDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFundamentalsQuickStatsViewHolder

class SymbolFundamentalsQuickStatsModuleAdapter(
    private val navigationActions: NavigationActions

) : RecyclerView.Adapter<SymbolFundamentalsQuickStatsViewHolder>() {

    private var domain: SymbolFundamentalsQuickStatsDomain? = null

    override fun getItemCount(): Int = domain?.let {
        return 1
    } ?: 0

    override fun onBindViewHolder(holder: SymbolFundamentalsQuickStatsViewHolder, position: Int) {
        // The row count is 0 when domain is null, so this binds only when data exists.
        domain?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SymbolFundamentalsQuickStatsViewHolder {
        val binding = SymbolFundamentalsQuickStatsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SymbolFundamentalsQuickStatsViewHolder(binding, navigationActions)
    }

    override fun onViewRecycled(holder: SymbolFundamentalsQuickStatsViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun updateDomain(domain: SymbolFundamentalsQuickStatsDomain?) {
        val wasVisible = this.domain != null
        val isVisible = domain != null
        this.domain = domain

        // Example: replacing one domain with another sends only a change, so the row is kept
        // rather than removed and inserted again.
        if (!wasVisible && isVisible) {
            notifyItemInserted(0)
        } else if (wasVisible && !isVisible) {
            notifyItemRemoved(0)
        } else if (wasVisible && isVisible) {
            notifyItemChanged(0)
        }
    }
}
