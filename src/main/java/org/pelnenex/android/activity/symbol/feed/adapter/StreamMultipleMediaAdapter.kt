/*
 * Shows the media attached to one message. A tap on any item is forwarded to the click listener
 * together with the whole media list, the tapped position and the message metadata. The list is
 * fixed at construction, so item count and grouping never change.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.StreamMultimediaBinding
import org.pelnenex.android.activity.symbol.feed.listeners.StreamMessageClickedListener
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamMultipleMediaViewHolder

class StreamMultipleMediaAdapter(
    private val streamMediaDomainList: List<StreamMediaDomain>,
    private val messageMetaDataDomain: MessageMetaDataDomain?,
    private val onMediaClicked: StreamMessageClickedListener?,
) : RecyclerView.Adapter<StreamMultipleMediaViewHolder>() {

    /**
     * Computed once from the fixed list: two or more items tell each holder it is part of a group,
     * while a single item does not.
     */
    private val isMultipleMediaPresent: Boolean = streamMediaDomainList.size > 1
    override fun getItemCount() = streamMediaDomainList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamMultipleMediaViewHolder {
        return StreamMultipleMediaViewHolder.create(
            StreamMultimediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: StreamMultipleMediaViewHolder, position: Int) {
        // The holder reports the tapped position through this lambda, and the listener receives
        // that position alongside the full list.
        holder.bindMedia(streamMediaDomainList[position], isMultipleMediaPresent) {
            notifyMediaClicked(it)
        }
    }

    private fun notifyMediaClicked(pos: Int) {
        onMediaClicked?.onMediaClicked(
            mediaList = streamMediaDomainList,
            selectedMediaPosition = pos,
            messageMetaDataDomain = messageMetaDataDomain
        )
    }
}
