/*
 * Packages a holder's updateEmptyState call as a no-argument function to be invoked later.
 */
package org.pelnenex.android.activity.ui.adapter.Discover

import org.pelnenex.android.activity.ui.adapter.FollowUserViewHolder

class UpdateEmptyStateAction(private val holder: FollowUserViewHolder) : () -> Unit {
    override fun invoke() {
        holder.updateEmptyState()
    }
}
