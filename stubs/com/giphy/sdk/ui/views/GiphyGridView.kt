// Stand-in for the Giphy SDK's GiphyGridView (com.giphy.sdk, not served here): a two-column grid of
// the GIFs a GPHContent yields; tapping one hands it to the callback.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent

class GiphyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var items: List<Media> = emptyList()
    private var callback: GPHGridCallback? = null
    private var loadingProvider: GiphyLoadingProvider? = null

    private class Cell(val view: GPHMediaView) : ViewHolder(view)

    init {
        layoutManager = GridLayoutManager(context, 2)
        adapter = object : Adapter<Cell>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Cell(GPHMediaView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, parent.resources.displayMetrics.widthPixels / 2)
            })

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: Cell, position: Int) {
                val media = items[position]
                holder.view.setMedia(media, null, loadingProvider?.getLoadingDrawable(position))
                holder.view.setOnClickListener { callback?.didSelectMedia(media) }
            }
        }
    }

    fun setContent(content: GPHContent) {
        items = content.media()
        adapter?.notifyDataSetChanged()
        // The stub reads every GIF at once and reports the full count right away; the Giphy grid
        // fetches its results from the network in pages.
        callback?.contentDidUpdate(items.size)
    }

    fun setCallback(callback: GPHGridCallback?) {
        this.callback = callback
    }

    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider?) {
        loadingProvider = provider
    }
}
