/*
 * Builds the latest-posts header row. When it is constructed, it hides the pause/play icon and
 * forwards taps on the search and filter icons to NavigationActions. Nothing is bound per item, so
 * unbind has nothing to release.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.databinding.SymbolStreamMessageLatestLayoutBinding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.util.extensions.hide

class LatestPostViewHolder(
    binding: SymbolStreamMessageLatestLayoutBinding, private val navigationActions: NavigationActions,
) : BaseStreamViewHolder(binding.root) {

    override fun unbind() {

    }

    init {
        binding.pausePlayImage.hide()

        binding.searchImage.setOnClickListener {
            handleFirstAction(it)
        }

        binding.filterIcon.setOnClickListener {
            handleSecondAction(it)
        }
    }

    /**
     * The tapped view is passed in but not read; only the navigation callback fires.
     */
    private fun handleFirstAction(v: View) {
        navigationActions.onSearchClick()
    }
    private fun handleSecondAction(v: View) {
        navigationActions.onFilterClick()
    }
}
