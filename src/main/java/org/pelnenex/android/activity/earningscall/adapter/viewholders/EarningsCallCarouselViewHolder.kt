/*
 * Hosts a nested horizontal list of carousel items inside one outer row. The holder builds its own
 * EarningsCallCarouselAdapter with the listener, and init wires the layout manager, the optional
 * view-all text and the image tap once; bindItems then only pushes new data into that adapter.
 */
package org.pelnenex.android.activity.earningscall.adapter.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallCarouselBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallCarouselAdapter
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class EarningsCallCarouselViewHolder(
    private val binding: EarningsCallCarouselBinding,
    private var listener: EarningsCallCarouselAdapter.EarningsCallCarouselListener?,
    private val showViewAll: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: EarningsCallCarouselAdapter? =
        EarningsCallCarouselAdapter(listener)

    init {
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            if (showViewAll) {
                secondText.show()
                // With showViewAll on, tapping this text reports onCarouselDismissed.
                secondText.setOnClickListener { listener?.onCarouselDismissed() }
            } else {
                secondText.hide()
            }

            imageView.setOnClickListener { listener?.onCarouselTapped() }
        }
    }

    fun bindItems(data: List<EarningsCallEventStreamDomain>, joinedSymbol: String?) {
        adapter?.updateItems(data, joinedSymbol)
    }

    /**
     * The click lambdas read listener when tapped, so after clear both taps do nothing and
     * bindItems stops forwarding data.
     */
    fun clear() {
        listener = null
        adapter = null
    }
}
