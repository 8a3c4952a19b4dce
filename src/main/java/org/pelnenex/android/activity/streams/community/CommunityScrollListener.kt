/*
 * Pages the popular stream as the list scrolls and passes each vertical delta to the fragment's
 * scroll callback. The fragment's loading flag stops a second request from starting while one is
 * pending.
 */
package org.pelnenex.android.activity.streams.community

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class CommunityScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: CommunityPopularStreamFragmentV2,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        // At the top, or before any row is laid out, the listener neither fetches nor reports the
        // scroll.
        if (firstItemPosition == RecyclerView.NO_POSITION || firstItemPosition == 0) {
            return
        }
        val totalItemCount = layoutManager.itemCount
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()

        // Request the next page once the last visible item is close to the end of the list
        val loadMoreThreshold = 5
        // With 40 items, last visible index 35 gives 35 + 5 >= 40 and fetches more. The loading
        // indicator appears only once index 39 is visible.
        if (lastItemPosition + loadMoreThreshold >= totalItemCount) {
            if (!fragment.isLoadingMore()) {
                fragment.setLoadingMore(true)
                fragment.viewModel.getPopularMessageByStreamTypeV2(fragment.streamType, isFetchMore = true)
                if (lastItemPosition + 1 >= totalItemCount) {
                    fragment.showLoading(true)
                }
            }
        }
        fragment.scrollCallback?.invoke(dy)
    }
}
