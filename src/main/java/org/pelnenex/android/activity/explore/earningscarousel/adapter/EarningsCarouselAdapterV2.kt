/*
 * Shows a list of earnings-call event streams as one carousel row inside an outer RecyclerView.
 * updateData, updateJoinedSymbols and clear change the adapter's state and send the matching
 * single-position notification. onBindViewHolder then passes items, joined symbols and listener to
 * the section holder, which builds an EarningsCallCarouselViewHolder around its binding on first
 * use. The inner list's layout state is saved when the holder is recycled and restored on attach,
 * so the scroll position survives recycling. Callbacks reach the adapter listener through
 * StaticEarningsListener, and unbind detaches it.
 */
package org.pelnenex.android.activity.explore.earningscarousel.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallCarouselBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallCarouselAdapter
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsCallCarouselViewHolder
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class EarningsCarouselAdapterV2(
    listener: EarningsCarouselAdapterListener?,
    private val showViewAllButton: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface EarningsCarouselAdapterListener {
        fun onViewAllClicked()
        fun onSymbolClicked(symbol: String)
        fun onCarouselClicked()
    }

    companion object

    /**
     * Mutable copy of the constructor listener so clear() can drop it; while it is null, bind
     * creates no carousel view holder.
     */
    private var listener: EarningsCarouselAdapterListener? = listener

    private var items: List<EarningsCallEventStreamDomain> = emptyList()
    private var joinedSymbols: String? = null
    /**
     * Inner list layout state, written in onViewRecycled and read in onViewAttachedToWindow;
     * clear() discards it.
     */
    private var savedLayoutState: Parcelable? = null

    // The whole carousel is shown as a single row while there is data.
    override fun getItemCount(): Int = if (items.isNotEmpty()) 1 else 0
    override fun getItemViewType(position: Int): Int = 3

    fun clear() {
        listener = null
        // The count is read before items is emptied, so the removal is only notified when row 0
        // existed.
        val oldCount = itemCount
        items = emptyList()
        joinedSymbols = null
        savedLayoutState = null
        if (oldCount == 1) notifyItemRemoved(0)
    }

    fun updateData(data: List<EarningsCallEventStreamDomain>, joinedSymbol: String?) {
        // Counts before and after decide the notification: empty to 3 items gives 0 then 1, so an
        // insert; 3 to 5 items gives 1 and 1, so a change; empty to empty sends nothing.
        val oldCount = itemCount
        items = data
        joinedSymbols = joinedSymbol
        val newCount = itemCount

        when {
            oldCount == 0 && newCount == 1 -> notifyItemInserted(0)
            oldCount == 1 && newCount == 0 -> notifyItemRemoved(0)
            oldCount == 1 && newCount == 1 -> notifyItemChanged(0)
        }
    }

    fun updateJoinedSymbols(joinedSymbol: String?) {
        // With no row shown the value is not stored; the next updateData supplies its own joined
        // symbol.
        if (itemCount == 0) return
        joinedSymbols = joinedSymbol
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EarningsCarouselSectionViewHolder) {
            holder.bind(items, joinedSymbols, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EarningsCallCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return EarningsCarouselSectionViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is EarningsCarouselSectionViewHolder) {
            // A null saved state leaves the inner list's layout as it is.
            savedLayoutState?.let { holder.restoreState(it) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is EarningsCarouselSectionViewHolder) {
            // State is saved before unbind clears the carousel, and a null result keeps the
            // previously saved state.
            holder.saveState()?.let { savedLayoutState = it }
            holder.unbind()
        }
    }

    inner class EarningsCarouselSectionViewHolder(
        private val binding: EarningsCallCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Created on the first bind that has a listener and dropped in unbind, so a holder rebound
         * after recycling builds a new one.
         */
        private var carouselViewHolder: EarningsCallCarouselViewHolder? = null
        private var carouselListener: StaticEarningsListener? = null

        fun bind(
            carouselData: List<EarningsCallEventStreamDomain>,
            joinedSymbol: String?,
            listener: EarningsCarouselAdapterListener?
        ) {
            binding.hideableLayout.show()

            // A holder bound again without being recycled keeps its existing carousel view holder
            // and listener.
            if (carouselViewHolder == null && listener != null) {
                val staticListener = StaticEarningsListener(listener)
                carouselListener = staticListener
                carouselViewHolder = EarningsCallCarouselViewHolder(
                    binding,
                    staticListener,
                    showViewAll = showViewAllButton
                )
            }

            binding.secondText.text = ""
            updateViewAllVisibility(carouselData.size)
            carouselViewHolder?.bindItems(
                data = carouselData,
                joinedSymbol = joinedSymbol
            )
        }

        fun unbind() {
            // Detaching the listener means carousel callbacks arriving after recycling reach no
            // adapter listener.
            carouselViewHolder?.clear()
            carouselViewHolder = null
            carouselListener?.detach()
            carouselListener = null
            binding.root.clearAnimation()
        }

        fun restoreState(state: Parcelable) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }

        fun saveState(): Parcelable? = binding.recyclerView.layoutManager?.onSaveInstanceState()

        private fun updateViewAllVisibility(itemCount: Int) {
            if (showViewAllButton) {
                binding.secondText.show()
            } else {
                binding.secondText.hide()
            }
        }
    }

    /**
     * A nested, not inner, class, so it holds no reference to the adapter, only the nullable
     * listener that detach clears.
     */
    private class StaticEarningsListener(
        private var adapterListener: EarningsCarouselAdapterListener?
    ) : EarningsCallCarouselAdapter.EarningsCallCarouselListener {

        fun detach() {
            adapterListener = null
        }

        /**
         * A carousel tap is forwarded as onViewAllClicked, and a dismissal as onCarouselClicked.
         */
        override fun onCarouselTapped() {
            adapterListener?.onViewAllClicked()
        }

        override fun onCarouselDismissed() {
            adapterListener?.onCarouselClicked()
        }

        override fun onSymbolClicked(symbol: String) {
            adapterListener?.onSymbolClicked(symbol)
        }
    }
}
