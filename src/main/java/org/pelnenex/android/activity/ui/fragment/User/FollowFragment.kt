/*
 * Shows a paged list of the accounts a user follows, or of the accounts following that user,
 * fetched through UserViewModel and shown in a RecyclerView. The caller picks the mode and profile
 * with setFollowData before the view exists, and onCreate restores both from saved state as JSON
 * and an enum ordinal. onViewCreated binds the views, observes only the LiveData for the chosen
 * mode and requests the first page with LIMIT. Scrolling to the bottom requests further pages with
 * MAX and the view model's cursor. handleResult then replaces the list for LIMIT results, appends
 * for MAX results and toggles the wait indicator.
 */
package org.pelnenex.android.activity.ui.fragment.User

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.model.FollowResponse
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.ui.adapter.User.FollowersStreamAdapter
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.viewmodel.UserViewModel

@AndroidEntryPoint
class FollowFragment : Hilt_FollowFragment() {
    /**
     * The ordinal is what gets saved and restored, so reordering these constants would change the
     * mode read back from an existing saved bundle.
     */
    enum class FollowType { FOLLOWING, FOLLOWERS }

    /**
     * Assigned in onViewCreated; calling setLoading, replaceUsers or appendUsers before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var toolbar: Toolbar

    var followType: FollowType = FollowType.FOLLOWING
        private set
    /**
     * When null, or when its userName is null, no request is ever made and the list stays empty.
     */
    var userProfile: UserProfile? = null
        private set
    /**
     * Null until onViewCreated, so the ?. calls in replaceUsers and appendUsers do nothing before
     * that.
     */
    var adapter: FollowersStreamAdapter? = null
        private set

    private val viewModel: UserViewModel by viewModels<UserViewModel>()

    fun setLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's layout space reserved.
        if (isLoading)
            waitIndicator.setVisibility(View.VISIBLE)
        else
            waitIndicator.setVisibility(View.INVISIBLE)
    }

    fun replaceUsers(users: java.util.ArrayList<UserProfile>) {
        adapter?.setFollowers(users)
        // A fresh first page replaces everything, so the view jumps back to the top; appendUsers
        // keeps the scroll position.
        recyclerView.scrollToPosition(0)
        setLoading(false)
    }

    fun appendUsers(users: java.util.ArrayList<UserProfile>) {
        adapter?.addFollowers(users)
        setLoading(false)
    }

    /**
     * Only read when the view is created, so it must be called before then; calling it later
     * triggers no new fetch.
     */
    fun setFollowData(followType: FollowType, userProfile: UserProfile?) {
        this.followType = followType
        this.userProfile = userProfile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != savedInstanceState) {
            // A missing key keeps whatever profile was already set.
            savedInstanceState.getString("user_profile")?.let {
                userProfile = Gson().fromJson(it, UserProfile::class.java)
            }
            // getInt returns 0 when the key is absent, which maps to FOLLOWING.
            followType = FollowType.values()[savedInstanceState.getInt("stream_type")]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onDestroyView() {
        // The adapter was built with a reference to this fragment, so that link is cleared before
        // the view goes away.
        adapter?.clearFragment()
        recyclerView.adapter = null
        // Runs before super so the toolbar field still refers to this view's toolbar.
        clearToolbar()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        userProfile?.let {
            outState.putString("user_profile", Gson().toJson(it))
        }
        // Read back by index in onCreate, which is why the ordinal must stay stable.
        outState.putInt("stream_type", followType.ordinal)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GeneralUtils.logMessage("Followers")
        // recyclerView
        recyclerView = view.findViewById(R.id.recyclerViewFollowingList)
        // wait indicator
        waitIndicator = view.findViewById(R.id.fragment_followers_wait_indicator)
        // find toolbar
        toolbar = view.findViewById(R.id.toolbar)

        // The same instance is captured by the scroll listener below to measure position.
        val layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger a load, so scrolling up never fetches.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.getItemCount()
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // Example: with 10 rows visible, the first visible at position 40 and 50 items
                    // in total, 10 + 40 >= 50, so the next page is requested.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        val followers = adapter?.followers
                        // With items already shown, the next page is fetched from cursor.max; if
                        // the view model has no cursor, nothing is requested.
                        if (followers?.size ?: 0 > 0) {
                            userProfile?.userName?.let { userID ->
                                viewModel.cursor?.let { cursor ->
                                    when (followType) {
                                        FollowType.FOLLOWING ->
                                            viewModel.getFollowing(
                                                userID,
                                                StreamRetrievalType.MAX,
                                                cursor.max
                                            )
                                        FollowType.FOLLOWERS ->
                                            viewModel.getFollowers(
                                                userID,
                                                StreamRetrievalType.MAX,
                                                cursor.max
                                            )
                                    }
                                }
                            }
                        } else {
                            // With an empty list, the first page is requested again instead of a
                            // cursor page.
                            userProfile?.userName?.let {
                                when (followType) {
                                    FollowType.FOLLOWING ->
                                        viewModel.getFollowing(
                                            it,
                                            StreamRetrievalType.LIMIT, null
                                        )
                                    FollowType.FOLLOWERS ->
                                        viewModel.getFollowers(
                                            it,
                                            StreamRetrievalType.LIMIT,
                                            null
                                        )
                                }
                            }
                        }
                    }
                }
            }
        })

        // The adapter gets this fragment, which onDestroyView clears through clearFragment.
        adapter = FollowersStreamAdapter(this)
        recyclerView.adapter = adapter
        userProfile?.userName?.let { userName ->
            if (followType == FollowType.FOLLOWING) {
                // Only the LiveData for the current mode is observed; the scroll listener asks for
                // the same mode, so its MAX pages also arrive here. Observing with
                // viewLifecycleOwner ends delivery when the view is destroyed.
                viewModel.followingResult.observe(viewLifecycleOwner) { result ->
                    handleResult(this, result)
                }
                viewModel.getFollowing(userName, StreamRetrievalType.LIMIT, null)
            } else {
                viewModel.followersResult.observe(viewLifecycleOwner) { result ->
                    handleResult(this, result)
                }
                viewModel.getFollowers(userName, StreamRetrievalType.LIMIT, null)
            }
        }
        // setup toolbar
        setupToolbar()
    }

    private fun setupToolbar() {
        // The nullable cast throws ClassCastException if the host activity is not an
        // AppCompatActivity; clearToolbar uses as? instead.
        val act = activity as AppCompatActivity?
        act?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.apply {
                // The title follows the mode fixed before the view was created.
                title = when (followType) {
                    FollowType.FOLLOWING -> it.getString(R.string.fragment_followers_following)
                    FollowType.FOLLOWERS -> it.getString(R.string.fragment_followers_followers)
                }
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // The up arrow pops this fragment off the back stack.
            toolbar.setNavigationOnClickListener {
                navigateBack(it)
            }
        }
    }

    private fun clearToolbar() {
        // remove listener
        toolbar.setNavigationOnClickListener(null)
        // make sure activity action bar is removed
        val act = activity as? AppCompatActivity
        // Detaches this view's toolbar from the activity's action bar as the view is torn down.
        act?.setSupportActionBar(null)
    }

    /**
     * The clicked view is not used; only the activity's back stack is popped.
     */
    private fun navigateBack(view: View) {
        activity?.let {
            it.supportFragmentManager?.let {
                it.popBackStack()
            }
        }
    }

    companion object {
        /**
         * It lives in the companion, so each observer passes the fragment in explicitly.
         */
        private fun handleResult(fragment: FollowFragment, result: WrappedResult<*>) {
            when (result) {
                is WrappedResult.Success -> {
                    // The payload map must hold both the TYPE and RESPONSE keys; a missing entry
                    // makes the non-null cast throw.
                    val data = result.data as HashMap<String, Any>
                    val streamRetrievalType =
                        data[UserViewModel.MapKey.TYPE.key] as StreamRetrievalType
                    // LIMIT means a first page and replaces the list, while MAX means a following
                    // page and appends to it. Any other type leaves the list unchanged.
                    when (streamRetrievalType) {
                        StreamRetrievalType.LIMIT -> {
                            (data[UserViewModel.MapKey.RESPONSE.key] as FollowResponse).let {
                                fragment.replaceUsers(it.users)
                            }
                        }
                        StreamRetrievalType.MAX -> {
                            (data[UserViewModel.MapKey.RESPONSE.key] as FollowResponse).let {
                                fragment.appendUsers(it.users)
                            }
                        }
                        else -> {}
                    }
                    // Also hides the indicator for retrieval types that fall through to the empty
                    // else branch.
                    fragment.setLoading(false)
                }
                is WrappedResult.Failure -> {
                    // A failure only hides the indicator; the current list stays as it is.
                    fragment.setLoading(false)
                }
                is WrappedResult.Loading -> {
                    // Loading carries its own flag, so the same state type can both show and hide
                    // the indicator.
                    fragment.setLoading(result.loading)
                }
                else -> {}
            }
        }
    }
}
