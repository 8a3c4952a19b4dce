/*
 * Shows a list of the users who liked something, from a list of RecentLikeDomain passed in at
 * creation. newInstance keeps the list in a field, onCreate moves it into LikeListViewModel on
 * first creation only, and onViewReady then sets up the toolbar, builds the adapter and fills it
 * from the view model. Tapping a row opens that user's profile through MainActivity. The toolbar
 * is detached from the host activity again when the view is destroyed.
 */
package org.pelnenex.android.activity.coversation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.coversation.viewmodel.LikeListViewModel
import org.pelnenex.android.activity.databinding.FragmentLikeV2Binding
import org.pelnenex.android.activity.symbol.feed.model.RecentLikeDomain
import javax.inject.Inject

@AndroidEntryPoint
class LikeListFragmentV2 : Hilt_LikeListFragmentV2<FragmentLikeV2Binding>() {

    companion object {
        /**
         * The list is held only in a field, not in the fragment's arguments, so it does not
         * survive the system recreating the fragment; after that the view model supplies whatever
         * it still holds.
         */
        fun newInstance(recentLikes: List<RecentLikeDomain>): LikeListFragmentV2 {
            return LikeListFragmentV2().apply { setRecentLikes(recentLikes) }
        }
    }

    private val viewModel: LikeListViewModel by viewModels()

    private var recentLikes: List<RecentLikeDomain>? = null

    private fun setRecentLikes(likes: List<RecentLikeDomain>) {
        recentLikes = likes
    }

    @Inject
    lateinit var genUtilsV2: GeneralUtilsV2

    private lateinit var adapter: LikeListAdapterV2

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLikeV2Binding {
        return FragmentLikeV2Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first creation seeds the view model; on a restore the field is null again, so
        // copying it would wipe out likes the view model may still hold.
        if (savedInstanceState == null) {
            viewModel.likes = recentLikes
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Order matters: the adapter must exist before updateLikeList fills it, and the toolbar
        // must already be the support action bar so the count title can replace the plain likes
        // title.
        setupToolbar()
        setupRecyclerView()
        updateLikeList()
    }

    private fun setupToolbar() {
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar
                ?.apply {
                    title = activity.getString(R.string.likes)
                    setHomeButtonEnabled(true)
                    setDisplayHomeAsUpEnabled(true)
                }
        }

        // Back in the toolbar pops the parent fragment manager, while a missing list in
        // updateLikeList pops the activity's own manager.
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
    }

    private fun setupRecyclerView() {
        // The adapter calls back with the tapped row's username.
        adapter = LikeListAdapterV2(genUtilsV2) { username ->
            openUserProfile(username)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LikeListFragmentV2.adapter
        }
    }

    private fun updateLikeList() {
        // With three likes, the plural resource is picked for quantity 3 and 3 is also passed as
        // its format argument, so the title shows the count; a null list closes the screen
        // instead.
        viewModel.likes?.let { likes ->
            adapter.setLikes(likes)
            (activity as? AppCompatActivity)?.supportActionBar?.title =
                resources.getQuantityString(
                    R.plurals.num_likes_plurals_template,
                    likes.size,
                    likes.size
                )
        } ?: run {
            // Nothing to show, leave the screen
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun clearToolbar() {
        binding.toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Does nothing when the host activity is not MainActivity.
     */
    private fun openUserProfile(username: String) {
        (activity as? MainActivity)?.showUserProfile(username)
    }

    override fun onDestroyView() {
        // Runs before the base teardown so the activity stops using this fragment's toolbar as its
        // action bar and drops the click listener that captures the fragment.
        clearToolbar()
        super.onDestroyView()
    }
}
