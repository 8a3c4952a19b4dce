/*
 * Binds one stock ticker row in the search results: display symbol and company name from
 * data.symbolDomain, a logo loaded through Fresco, and a watchlist button whose icon shows whether
 * the ticker is already added. Whether the row is shown depends on data.ticker, while the texts
 * and logo come from data.symbolDomain, so the two are read separately. Clicks on the button and
 * the row go to the optional SearchItemListener, and the icon changes only when the row is bound
 * again.
 */
package org.pelnenex.android.activity.search.adapter.viewholder

import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SearchTickerItemBinding
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class SearchTickerViewHolder(private val binding: SearchTickerItemBinding,
                             private val listener: SearchItemListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchSectionDomain) {
        with(binding) {
            data.ticker?.run {
                // Undoes any hide left by a previous entry that had no ticker.
                itemView.show()
                data.symbolDomain?.run {
                    symbolText.text = displaySymbol
                    nameText.text = companyName
                    logoUrl?.let {
                        logo.show()
                        // Passing the previous controller lets Fresco reuse it when the row is
                        // recycled.
                        logo.controller =
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(Uri.parse(logoUrl))
                                        .setOldController(logo.controller)
                                        .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                                            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                                            }

                                            override fun onFailure(id: String?, throwable: Throwable?) {
                                                Timber.tag("Fresco").e("Load failed for $logoUrl, $throwable")
                                            }
                                        })
                                        .build()
                    } ?: run {
                        // With no logo URL the logo view is hidden instead of left showing an
                        // older image.
                        logo.hide()
                    }
                }

                // When addedToWatchlist is true the remove icon is picked, and when false the add
                // icon.
                val watchButtonResource = if (addedToWatchlist) {
                    R.drawable.ico_watchlist_remove_selected
                } else {
                    R.drawable.ico_watchlist_add
                }
                actionButton.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, watchButtonResource)
                )

                actionButton.setOnClickListener {
                    // Asks for the opposite of the bound state, for example false when the ticker
                    // is already on the watchlist.
                    listener?.onSymbolWatchChanged(data.ticker.symbol, !data.ticker.addedToWatchlist)
                }

                itemView.setOnClickListener {
                    // Passes symbolDomain as it is, which may be null.
                    listener?.onItemSelected(data.sectionType, symbolDomain = data.symbolDomain)
                }
            } orElseCompute {
                // Fallback branch: hides the whole row.
                itemView.hide()
            }
        }
    }
}
