/*
 * Starts loading the next page of a user's profile stream as the list nears its end. On each
 * scroll it checks the layout manager's positions and the fragment's isLoadingMore flag, sets that
 * flag, and then asks the fragment's stream view model to fetch with the MAX retrieval type from
 * the id of the adapter's last message.
 */
package org.pelnenex.android.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.network.api.StreamRetrievalType

// Scroll listener for pagination
internal class ProfileStreamScrollListener(
    private val manager: LinearLayoutManager,
    private val fragment: UserProfileStreamFragmentV2
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = this.manager.itemCount
        // Adds five as a look-ahead: with 20 items and item 15 last visible, 15 + 5 = 20 reaches
        // the count and a load starts.
        val lastVisibleItemPosition = this.manager.findLastVisibleItemPosition() + 5
        val firstItemPosition = manager.findFirstVisibleItemPosition()

        // Skips when nothing is laid out, when the list sits at its very top, or when a load is
        // already running.
        if (firstItemPosition != RecyclerView.NO_POSITION && firstItemPosition != 0
            && lastVisibleItemPosition >= totalItemCount && !fragment.isLoadingMore
        ) {
            // Set before fetching so later scroll callbacks start no second request; no further
            // pages are requested until the flag is cleared again.
            fragment.isLoadingMore = true
            // A missing adapter or last message makes the message id passed here null.
            fragment.peekStreamViewModel().fetchUserProfileStream(
                fragment.peekProfileViewModel().getUserName(),
                fragment.peekProfileViewModel().getUserId(),
                StreamRetrievalType.MAX,
                fragment.peekAdapter()?.findLastMessage()?.message?.messageMetaDataDomain?.messageId,
                fragment.peekStreamType()
            )
        }
    }
}
