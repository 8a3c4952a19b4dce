/*
 * Shows at most one row, a live video stream section built from a single nullable
 * LiveVideoStreamDomain. setDomain swaps the whole domain and sends the insert, remove or change
 * notice that matches the row count before and after. updateConnectionCounts and updateCountdown
 * patch one field of the held domain. Each row wraps a VideoStreamsItemViewHolder, which draws the
 * streams and forwards stream taps to the adapter's listener.
 */
package org.pelnenex.android.activity.explore.livevideostream.adapter

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.VideoStreamsItemBinding
import org.pelnenex.android.activity.earningscall.adapter.viewholders.VideoStreamsItemViewHolder
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.explore.livevideostream.domian.LiveVideoStreamDomain

class LiveVideoStreamAdapterV2(private var listener: LiveVideoStreamAdapterListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LiveVideoStreamAdapterListener {
        fun onStreamSelected(earningsCallInitializationDomain: EarningsCallInitializationDomain)
    }

    companion object {
        private const val VIEW_TYPE_LIVE_VIDEO_STREAM_SECTION = 4
    }

    private var videoStreamDomain: LiveVideoStreamDomain? = null

    /**
     * The count is 1 whenever a domain is held and 0 otherwise, so every notify call in this class
     * targets position 0.
     */
    override fun getItemCount() = if (videoStreamDomain != null) 1 else 0

    override fun getItemViewType(position: Int) = VIEW_TYPE_LIVE_VIDEO_STREAM_SECTION

    /**
     * Drops the listener and data references, and removes the row if one was shown.
     */
    fun release() {
        listener = null
        // The count must be read before the domain is cleared, because itemCount is derived from
        // it. Read afterwards it would always be 0, and the removal would never be sent.
        val oldCount = itemCount
        videoStreamDomain = null
        if (oldCount == 1) notifyItemRemoved(0)
    }

    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        // With no domain held, the copy yields null, the count stays 0 and no notice is sent, so
        // an update that arrives before setDomain is lost.
        videoStreamDomain = videoStreamDomain?.copy(connectionCounts = connectionCounts)
        if (itemCount > 0) notifyItemChanged(0)
    }

    fun updateCountdown(countdownData: EarningsCallRemainingTimeWithSymbol) {
        videoStreamDomain = videoStreamDomain?.copy(countdownData = countdownData)
        if (itemCount > 0) notifyItemChanged(0)
    }

    /**
     * Example: null then a domain gives 0 to 1 and an insert. A domain then null gives 1 to 0 and
     * a removal. Null then null sends nothing.
     */
    fun setDomain(domain: LiveVideoStreamDomain?) {
        val prevItemCount = itemCount
        videoStreamDomain = domain
        val newItemCount = itemCount
        when {
            prevItemCount == 0 && newItemCount == 1 -> notifyItemInserted(0)
            prevItemCount == 1 && newItemCount == 0 -> notifyItemRemoved(0)
            prevItemCount == 1 && newItemCount == 1 -> notifyItemChanged(0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveVideoStreamSectionViewHolder -> {
                videoStreamDomain?.let {
                    holder.bind(it, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoStreamsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveVideoStreamSectionViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is LiveVideoStreamSectionViewHolder -> {
                holder.unbind()
            }
        }
    }

    inner class LiveVideoStreamSectionViewHolder(private val binding: VideoStreamsItemBinding): RecyclerView.ViewHolder(binding.root) {
        private var streamsViewHolder: VideoStreamsItemViewHolder? = null

        fun bind(domain: LiveVideoStreamDomain, listener: LiveVideoStreamAdapterListener?) {
            // The inner holder is made once and kept until unbind, so its callback keeps the
            // listener passed on that first bind. Later binds only refresh the data.
            if (streamsViewHolder == null) {
                streamsViewHolder = VideoStreamsItemViewHolder(binding, object : VideoStreamsItemViewHolder.VideoEventStreamsListener {
                    override fun onStreamSelected(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
                        listener?.onStreamSelected(earningsCallInitializationDomain)
                    }
                })
            }
            streamsViewHolder?.bind(domain.videoStreamData, domain.countdownData, domain.connectionCounts)
        }

        fun unbind() {
            // Nulling after recycle makes the next bind build a fresh inner holder instead of
            // reusing a recycled one.
            streamsViewHolder?.recycle()
            streamsViewHolder = null
        }
    }
}
