/*
 * A one-row adapter for the home banner ad that keeps the latest HomeBannerAdDomain and a single
 * cached view holder. setBannerAdDomain stores the data and binds it straight into an existing
 * holder, while onBindViewHolder replays the stored data when the row is bound. release clears the
 * holder's layout references and all held state, so the next onCreateViewHolder inflates a new
 * holder.
 */
package org.pelnenex.android.activity.home.watchlistv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.HomeBannerAdBinding
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdDomain
import org.pelnenex.android.activity.home.watchlistv2.viewholder.HomeBannerAdViewHolder
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener

class HomeBannerAdAdapter(private var removeAdsListener: RemoveAdsListener?) :
    RecyclerView.Adapter<HomeBannerAdViewHolder>() {

    private var viewHolder: HomeBannerAdViewHolder? = null
    private var bannerAdDomain: HomeBannerAdDomain? = null

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Storing before binding means a holder created later still gets this data through
     * onBindViewHolder.
     */
    fun setBannerAdDomain(homeBannerAdDomain: HomeBannerAdDomain) {
        bannerAdDomain = homeBannerAdDomain
        viewHolder?.bind(homeBannerAdDomain)
    }

    /**
     * Binds nothing until setBannerAdDomain has been called.
     */
    override fun onBindViewHolder(holder: HomeBannerAdViewHolder, position: Int) {
        bannerAdDomain?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBannerAdViewHolder {
        if (viewHolder == null) {
            viewHolder = HomeBannerAdViewHolder(
                HomeBannerAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), removeAdsListener
            )
        }
        return viewHolder!!
    }

    /**
     * Has no effect before the holder exists; the hidden state is not stored for holders created
     * later.
     */
    fun setAdHidden(isHidden: Boolean) {
        viewHolder?.onHiddenChanged(isHidden)
    }

    fun release() {
        viewHolder?.clearLayoutReferences()
        viewHolder = null
        bannerAdDomain = null
        removeAdsListener = null
    }

    override fun onViewRecycled(holder: HomeBannerAdViewHolder) {
        viewHolder?.onViewRecycled()
        super.onViewRecycled(holder)
    }
}
