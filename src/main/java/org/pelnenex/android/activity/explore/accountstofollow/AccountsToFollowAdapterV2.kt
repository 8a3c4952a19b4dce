/*
 * Shows an explore section as a single RecyclerView row whose view holder switches between a
 * loading shimmer, an error view inflated from a stub, a no-results message and a horizontal list
 * of users. Callers report progress through showLoading, showError and showUsers, which set the
 * state flags and call notifyItemChanged(0). Bind then reads those flags in a fixed priority to
 * pick what is visible. The row creates a nested UsersHorizontalAdapter and publishes it to the
 * outer adapter, so updateUser can change one user in place. The nested list's scroll position is
 * saved when the row is recycled and restored when it is attached again.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.FollowUser2Binding
import org.pelnenex.android.activity.databinding.FollowUserItem2Binding
import org.pelnenex.android.activity.ui.adapter.HorizontalSpaceItemDecoration
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class AccountsToFollowAdapterV2(
    private var listener: AccountsToFollowAdapterListener?,
    private val generalUtils: GeneralUtilsV2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by the row's view holder each time it binds users, so that updateUser can reach the
     * live inner list without rebinding the row.
     */
    private var usersAdapter: UsersHorizontalAdapter? = null

    /**
     * Users last passed to showUsers; the row copies them into the nested adapter on each bind.
     */
    private var accountsToFollow: List<AccountsToFollowUserDomain> = listOf()
    /**
     * Starts true so the first bind shows the shimmer before any results arrive; bind checks it
     * before every other flag.
     */
    private var isLoading: Boolean = true
    private var hasError: Boolean = false
    /**
     * Separates "loaded and empty" from "not loaded yet": an empty list shows the no-results
     * message only when this is true, otherwise bind falls back to the shimmer.
     */
    private var resultsLoaded: Boolean = false
    /**
     * Read directly by the view holder to show or hide the view-all control.
     */
    private var hasMoreUsers: Boolean = false
    /**
     * Scroll state of the nested list, written only in onViewRecycled and applied in
     * onViewAttachedToWindow.
     */
    private var savedLayoutState: Parcelable? = null

    private val spacing = 8

    /**
     * The adapter has one kind of row, so every position reports the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    // A single row that hosts the horizontal list of users
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Leaves the stored users and resultsLoaded untouched; since bind checks isLoading first, the
     * shimmer wins over any previous content.
     */
    fun showLoading() {
        isLoading = true
        hasError = false
        notifyItemChanged(0)
    }

    /**
     * Keeps the previous users in accountsToFollow, but bind never reaches them while hasError is
     * set because it checks that flag second.
     */
    fun showError() {
        isLoading = false
        hasError = true
        resultsLoaded = true
        notifyItemChanged(0)
    }

    /**
     * Only place hasMoreUsers is set; reset does not clear it, so the value from the last call
     * persists.
     */
    fun showUsers(
        users: List<AccountsToFollowUserDomain>,
        hasMoreUsers: Boolean
    ) {
        this.accountsToFollow = users
        this.isLoading = false
        this.hasError = false
        this.resultsLoaded = true
        this.hasMoreUsers = hasMoreUsers
        notifyItemChanged(0)
    }

    /**
     * Returns the adapter to its not-loaded state without notifying. A later bind sees isLoading
     * and resultsLoaded false with an empty list and so shows the shimmer, and it passes a null
     * listener, so taps in the row then do nothing.
     */
    fun reset() {
        accountsToFollow = listOf()
        isLoading = false
        hasError = false
        resultsLoaded = false
        listener = null
        savedLayoutState = null
        // clearUsers empties the nested list without a notify; dropping the reference then makes
        // updateUser a no-op until a bind publishes a new nested adapter.
        usersAdapter?.clearUsers()
        usersAdapter = null
    }

    /**
     * Does nothing when no nested adapter has been published or the id is not in its list.
     */
    fun updateUser(
        user: AccountsToFollowUserDomain,
        refreshUi: Boolean = true
    ) {
        usersAdapter?.updateUser(user, refreshUi)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is AccountsToFollowSectionViewHolder) {
            holder.bind(accountsToFollow, isLoading, hasError, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = FollowUser2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountsToFollowSectionViewHolder(binding)
    }

    /**
     * Restores the horizontal scroll offset saved when this row was last recycled; with no saved
     * state the list keeps its own position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AccountsToFollowSectionViewHolder) {
            savedLayoutState?.let { holder.restoreState(it) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AccountsToFollowSectionViewHolder) {
            // Saved before releaseAdapter; a null state leaves the previously stored one in place.
            holder.saveState()?.let { savedLayoutState = it }
            holder.releaseAdapter()
        }
    }

    inner class AccountsToFollowSectionViewHolder(
        private val binding: FollowUser2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflated from the ViewStub on the first error only, then reused.
         */
        private var errorView: View? = null
        /**
         * Same object as the outer adapter's usersAdapter after bindUsers; releaseAdapter clears
         * only this reference.
         */
        private var usersAdapter: UsersHorizontalAdapter? = null

        init {
            setupRecyclerView()
        }

        /**
         * Runs once from init; adding the item decoration in bind instead would stack another
         * spacing decoration on every rebind.
         */
        private fun setupRecyclerView() {
            val context = binding.recyclerView.context
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(spacing))
        }

        fun bind(
            accountsToFollowDomain: List<AccountsToFollowUserDomain>,
            isLoading: Boolean,
            hasError: Boolean,
            listener: AccountsToFollowAdapterListener?
        ) {
            // Set again on each bind so the close tap reaches the listener passed for this bind.
            binding.iconImage.setOnClickListener {
                listener?.onCloseClicked()
            }
            // Example: after showError, isLoading=false and hasError=true select the error view
            // even if earlier users are still stored. After reset, all flags are false and the
            // list is empty, which reaches the last branch and shows the shimmer.
            if (isLoading) {
                showLoading()
            } else if (hasError) {
                showError(listener)
            } else if (accountsToFollowDomain.isEmpty() && resultsLoaded) {
                showNoResults()
            } else if (accountsToFollowDomain.isNotEmpty()) {
                showUsers(accountsToFollowDomain, listener)
            } else {
                showLoading()
            }
        }

        private fun showLoading() {
            binding.shimmerLayout.root.show()
            binding.recyclerView.hide()
            binding.noResultsAvailable.hide()
            binding.viewAll.setGone()
            hideErrorView()
        }

        private fun showError(listener: AccountsToFollowAdapterListener?) {
            binding.shimmerLayout.root.hide()
            binding.recyclerView.hide()
            binding.noResultsAvailable.hide()
            binding.viewAll.setGone()
            // ViewStub.inflate removes the stub from its parent, so the parent check stops a
            // second inflate and the cached view is returned afterwards.
            ensureErrorView()?.let { stubView ->
                stubView.show()
                stubView.findViewById<View>(R.id.btnTryAgain)?.setOnClickListener {
                    listener?.onRetryClicked()
                }
                stubView.findViewById<TextView>(R.id.message)?.text =
                    binding.root.context.getString(R.string.cant_connect_to_pelnenex)
            }
        }

        private fun showNoResults() {
            binding.shimmerLayout.root.hide()
            binding.recyclerView.hide()
            binding.noResultsAvailable.show()
            binding.viewAll.setGone()
            hideErrorView()
        }

        private fun showUsers(
            accountsToFollowDomain: List<AccountsToFollowUserDomain>,
            listener: AccountsToFollowAdapterListener?
        ) {
            binding.shimmerLayout.root.hide()
            binding.recyclerView.show()
            binding.noResultsAvailable.hide()
            hideErrorView()

            bindViewAll(accountsToFollowDomain.size, listener)
            bindUsers(accountsToFollowDomain, listener)
        }

        private fun bindViewAll(
            userCount: Int,
            listener: AccountsToFollowAdapterListener?
        ) {
            binding.viewAll.apply {
                setOnClickListener {
                    listener?.onViewAllClicked()
                }

                // Visibility comes from the outer adapter's hasMoreUsers, not from the number of
                // users passed in.
                if (hasMoreUsers) show() else hide()
            }
        }

        private fun bindUsers(
            users: List<AccountsToFollowUserDomain>,
            listener: AccountsToFollowAdapterListener?
        ) {
            // The nested adapter is built once per holder and keeps the listener it was created
            // with, so a different listener in a later bind reaches it only after releaseAdapter
            // drops it.
            if (usersAdapter == null) {
                usersAdapter = UsersHorizontalAdapter(listener).also {
                    binding.recyclerView.adapter = it
                    this@AccountsToFollowAdapterV2.usersAdapter = it
                }
            }
            // Republished on every bind so the outer adapter's updateUser targets the adapter this
            // holder is currently showing.
            this@AccountsToFollowAdapterV2.usersAdapter = usersAdapter
            // toList hands the nested adapter its own list, separate from the one stored in
            // accountsToFollow.
            usersAdapter?.setUsers(users.toList())
        }

        private fun ensureErrorView(): View? {
            if (errorView == null && binding.stubView.parent != null) {
                errorView = binding.stubView.inflate()
            }
            return errorView
        }

        private fun hideErrorView() {
            errorView?.hide()
        }

        /**
         * Called on recycle; the next bind creates a fresh nested adapter and installs it on the
         * RecyclerView.
         */
        fun releaseAdapter() {
            usersAdapter?.clearUsers()
            usersAdapter = null
        }

        /**
         * Null only if no layout manager is set, and init always sets one through
         * setupRecyclerView.
         */
        fun saveState(): Parcelable? =
            binding.recyclerView.layoutManager?.onSaveInstanceState()

        fun restoreState(state: Parcelable) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }

    inner class UsersHorizontalAdapter(
        private val listener: AccountsToFollowAdapterListener?
    ) : RecyclerView.Adapter<UsersHorizontalAdapter.UserItemViewHolder>() {
        private var users: List<AccountsToFollowUserDomain> = emptyList()
        /**
         * Computed once per nested adapter from a 50 dp corner radius converted to pixels, and
         * shared by every avatar.
         */
        private val roundingParams = RoundingParams.fromCornersRadius(generalUtils.dpToPixels(50f).toFloat())

        override fun getItemCount(): Int {
            return users.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
            val binding =
                FollowUserItem2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
            holder.bind(users[position])
        }

        /**
         * Redraws the whole list, since the new list is not compared with the old one.
         */
        fun setUsers(accountsToFollowDomain: List<AccountsToFollowUserDomain>) {
            users = accountsToFollowDomain
            notifyDataSetChanged()
        }

        /**
         * Does not notify; both callers drop their reference to this adapter right after.
         */
        fun clearUsers() {
            users = emptyList()
        }

        fun updateUser(
            user: AccountsToFollowUserDomain,
            refreshUi: Boolean
        ) {
            // Matches by id and replaces only the first hit. Example: with ids [4, 7, 9], an
            // update for id 7 replaces position 1 and, with refreshUi, redraws only that item; an
            // update for id 12 gives -1 and changes nothing.
            val position = users.indexOfFirst { it.id == user.id }
            if (position != -1) {
                // Replaces the list with an edited copy instead of writing into the list given to
                // setUsers.
                users = users.toMutableList().apply {
                    this[position] = user
                }
                if (refreshUi) {
                    notifyItemChanged(position)
                }
            }
        }

        inner class UserItemViewHolder(
            private val binding: FollowUserItem2Binding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(accountsToFollowDomain: AccountsToFollowUserDomain) {
                binding.nameText.text = accountsToFollowDomain.name
                binding.descriptionText.text = accountsToFollowDomain.userName
                binding.avatarImage.setImageURI(accountsToFollowDomain.avatarUrl)
                binding.avatarImage.hierarchy.roundingParams = roundingParams

                updateFollowButton(accountsToFollowDomain)

                binding.followButton.setOnClickListener {
                    // Reads the item from users at tap time rather than using the bound argument,
                    // so it acts on any replacement updateUser made; getOrNull returns null for
                    // NO_POSITION (-1).
                    val item = users.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                    if (item.isFollowActionAllowed) {
                        // Blocks further taps and flips the label before calling the listener;
                        // this adapter never clears the flag.
                        item.isFollowActionBlocked = true
                        item.switchFollowButtonState()
                        updateFollowButton(item)
                        listener?.onFollowClicked(item)
                    }
                }

                binding.root.setOnClickListener {
                    // Same bounds guard as the follow button, written out: NO_POSITION or a stale
                    // index skips the callback.
                    if (users.isNotEmpty() && bindingAdapterPosition > -1 && bindingAdapterPosition < users.size) {
                        val item = users[bindingAdapterPosition]
                        listener?.onUserClicked(item)
                    }
                }
            }

            private fun updateFollowButton(user: AccountsToFollowUserDomain) {
                val context = binding.root.context
                // true draws the following label in white on round_corner_button; false draws the
                // follow label in black on round_white_button.
                if (user.followButtonState) {
                    binding.followButton.apply {
                        text = context.getText(R.string.following)
                        setTextColor(ContextCompat.getColor(context, R.color.white_color))
                        background =
                            AppCompatResources.getDrawable(context, R.drawable.round_corner_button)
                    }
                } else {
                    binding.followButton.apply {
                        text = context.getText(R.string.follow)
                        setTextColor(ContextCompat.getColor(context, R.color.black_color))
                        background =
                            AppCompatResources.getDrawable(context, R.drawable.round_white_button)
                    }
                }
            }
        }
    }

    /**
     * Receives taps from the section; onFollowClicked gets the item after its button state has
     * already been switched locally.
     */
    interface AccountsToFollowAdapterListener {
        fun onViewAllClicked()
        fun onUserClicked(user: AccountsToFollowUserDomain)
        fun onFollowClicked(user: AccountsToFollowUserDomain)
        fun onCloseClicked()
        fun onRetryClicked()
    }

    companion object
}
