package org.pelnenex.android.activity.streams.community

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that, once the list is scrolled past its first item, handles:
 * - Requesting more items when user scrolls near the bottom
 * - Setting the loading state when the last item is visible
 * - Passing the vertical scroll delta to the fragment's scroll callback
 *
 * @property layoutManager The RecyclerView's layout manager
 * @property fragment The fragment that owns this scroll listener
 */
class RecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: CommunityLatestStreamFragmentV2,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItems = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        // Skip if list is empty or at top
        if (firstVisible == RecyclerView.NO_POSITION || firstVisible == 0) return

        // Request more items when near bottom
        if (lastVisible + 5 >= totalItems) {
            // The flag stops repeated requests while scrolling within five items of the end. For
            // example, with 40 items, last visible position 35 triggers a request.
            if (!fragment.isRefreshPending()) {
                fragment.setPendingRefresh(true)
                fragment.peekCommunityViewModel().getAdditionalLatestMessagesV2(fragment.peekStreamType())
            }
            // True only once the final item shows, e.g. position 39 of 40.
            if (lastVisible + 1 >= totalItems) {
                fragment.updateLoadingState(true)
            }
        }

        // Not reached at the top or on an empty list, so those deltas are never passed on.
        fragment.scrollCallback?.invoke(dy)
    }
}
