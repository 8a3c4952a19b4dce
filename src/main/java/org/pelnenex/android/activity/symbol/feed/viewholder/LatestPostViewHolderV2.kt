/*
 * Sets up a feed header whose four clickable views each call one NavigationActions method, wired
 * once in init. setFilterCount shows or hides the filter indicator and sets its text from the
 * active filter count.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolStreamMessageLatestLayoutV2Binding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

/**
 * LatestPostViewHolderV2 shows the latest posts header with its navigation actions and filter indicator
 *
 */
class LatestPostViewHolderV2(
    private val binding: SymbolStreamMessageLatestLayoutV2Binding,
    navigationActions: NavigationActions
) : BaseStreamViewHolder(binding.root) {
    private val navigationActions: NavigationActions

    init {
        this.navigationActions = navigationActions

        binding.actionImage.setOnClickListener(View.OnClickListener { this.onHeaderClick() })
        binding.avatarImage.setOnClickListener(View.OnClickListener { this.onFilterClick() })
        binding.badgeImage.setOnClickListener(View.OnClickListener { this.onNewPostsClick() })
        // The filter indicator and the badge both open symbol charts. The avatar opens symbol
        // details.
        binding.clFilterIndicator.setOnClickListener(View.OnClickListener { this.onCloseClick() })
    }

    private fun onHeaderClick() {
        navigationActions.openSymbolFeed()
    }

    private fun onCloseClick() {
        navigationActions.openSymbolCharts()
    }

    private fun onFilterClick() {
        navigationActions.openSymbolDetails()
    }

    private fun onNewPostsClick() {
        navigationActions.openSymbolCharts()
    }

    override fun recycle() {
        // no-op
    }

    /**
     * Zero or negative counts hide the indicator and leave messageText unchanged. Example: 1 shows
     * filter_active, while 3 formats filter_count with 3.
     */
    fun setFilterCount(filterCount: Int) {
        if (filterCount > 0) {
            binding.clFilterIndicator.show()
            val filterText: String
            if (filterCount == 1) {
                filterText = binding.root.context
                    .getString(R.string.filter_active)
            } else {
                filterText = binding.root.context
                    .getString(R.string.filter_count, filterCount)
            }
            binding.messageText.text = filterText
        } else {
            binding.clFilterIndicator.hide()
        }
    }
}
