/*
 * Shows a horizontal strip of at most eight user preview cards in one row, with a view-all control
 * and a disclosure arrow. It builds its own FollowUserAdapter from the two click lambdas and
 * forwards block-listener calls to it, so block checks only apply once setBlockListener has been
 * called. setPreviewUsers fills the strip. updateEmptyState then switches to the no-results view
 * if the adapter holds no users.
 */
package org.pelnenex.android.activity.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.databinding.FollowUserBinding
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class FollowUserViewHolder(
    private val binding: FollowUserBinding,
    private val followButtonClickedListener: (User) -> Unit,
    private val userProfileClickedListener: (User) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = FollowUserAdapter(
        followButtonClickedListener,
        userProfileClickedListener,
        binding.root.context
    )
    /**
     * Held weakly, so once the listener is gone, disclosure taps do nothing.
     */
    private var disclosureListener: WeakReference<CommonDisclosureListener>? = null

    init {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(12))
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            ivDisclosure.setOnClickListener {
                disclosureListener?.get()?.onDisclosureClicked()
            }
        }
    }

    fun updateEmptyState() {
        // Does nothing when users are present, so it never hides the no-results view.
        if (adapter.itemCount > 0)
            return

        binding.noResultsAvailable.show()
        binding.viewAll.hide()
    }

    // Callback exposed
    fun setDisclosureListener(listener: WeakReference<CommonDisclosureListener>) {
        this.disclosureListener = listener
    }

    // Public methods exposed
    fun setBlockListener(listener: FollowUserAdapter.UserBlockListener) {
        adapter.setBlockListener(listener)
    }

    fun setPreviewUsers(list: List<User>) {
        // More than eight users means some are left out, so the view-all control appears, e.g. 10
        // users shows it and 8 does not.
        if(list.size > 8)
            binding.viewAll.show()
        else
            binding.viewAll.hide()

        // Takes the first eight before shuffling, so the same users always appear, only in random
        // order.
        adapter.setUsers(list.take(8).shuffled())
    }

    fun clearBlockListener() {
        adapter.clearBlockListener()
    }
}
