/*
 * Holds the compose screen's list of attached media for a RecyclerView and creates one
 * ComposeMultipleMediaViewHolder per row, handing each the click callback that is current when the
 * row is created. Callers replace the whole list with replaceMedia or drop one row with
 * removeItem, and binding is left to the holder's bindMedia.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.databinding.ComposeMultipleMediaListItemBinding
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain

class ComposeMultipleMediaAdapter(onRemoveMediaClicked: ComposeFragmentV2.MultipleMediaClickListenerCallback?) :
    RecyclerView.Adapter<ComposeMultipleMediaViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so detachListener nulls it for holders created afterwards;
     * holders already built keep the reference they were given.
     */
    private var mediaClickListener: ComposeFragmentV2.MultipleMediaClickListenerCallback? = onRemoveMediaClicked
    private val mediaItems = mutableListOf<ComposeMultipleMediaDomain>()


    override fun getItemCount(): Int = mediaItems.size

    override fun onBindViewHolder(holder: ComposeMultipleMediaViewHolder, position: Int) {
        holder.bindMedia(mediaItems[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ComposeMultipleMediaViewHolder {
        return ComposeMultipleMediaViewHolder(
            ComposeMultipleMediaListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), mediaClickListener
        )
    }

    fun removeItem(position: Int) {
        // The item is removed before notifying so the RecyclerView sees the new size; a position
        // outside 0 until size throws.
        mediaItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun replaceMedia(mediaList: List<ComposeMultipleMediaDomain>) {
        mediaItems.clear()
        mediaItems.addAll(mediaList)
        notifyDataSetChanged()
    }

    fun detachListener() {
        mediaClickListener = null
    }

    interface OnMultipleMediaClickListener {
        fun onMediaClicked(position: Int, mediaId: Long?)
        fun onRemoveClicked(position: Int)
    }
}
