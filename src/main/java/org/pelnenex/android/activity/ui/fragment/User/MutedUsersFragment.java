package org.pelnenex.android.activity.ui.fragment.User;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.presenter.MutedStreamPresenter;
import org.pelnenex.android.activity.ui.adapter.User.MutedStreamAdapter;
import org.pelnenex.android.activity.util.GeneralUtils;

/**
 * Host activity must be an AppCompatActivity for the toolbar, and a MainActivity for
 * openProfile().
 */
public class MutedUsersFragment extends Fragment {

    /**
     * The adapter that displays all muted users
     */
    public MutedStreamAdapter adapter;

    /**
     * RecyclerView showing muted user items
     */
    RecyclerView recyclerView;

    /**
     * ProgressBar presented when the page is first loading or
     * when more items are loading in when reaching end of list
     */
    ProgressBar progressBar;

    /**
     * View holding the toolbar for the fragment
     */
    private Toolbar toolbar;

    /**
     * Flag to mark that first batch of users has been loaded in
     */
    private boolean loaded;

    /**
     * Presenter that handles all UI interactions for the fragment
     */
    private MutedStreamPresenter presenter;

    /**
     * Default constructor that passes the screen name to GeneralUtils.
     */
    public MutedUsersFragment() {
        GeneralUtils.logMessage("MutedUsers");
    }

    /**
     * Accessor used by the scroll listener to reach the presenter
     *
     * @param fragment UI fragment for muted user screen
     * @return presenter managing view data
     */
    static MutedStreamPresenter getPresenter(MutedUsersFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Clear up the toolbar's click listener and remove it as the support action bar
     */
    private void clearToolbar() {
        this.toolbar.setNavigationOnClickListener(null);
        if (getActivity() != null) {
            ((AppCompatActivity) (getActivity())).setSupportActionBar(null);
        }
    }

    /**
     * Tells activity to go back to previous fragment
     *
     * @param v toolbar home button clicked
     */
    private void onBackClicked(View v) {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Initialize the fragment toolbar
     */
    private void setupToolbar() {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.manage_muted_users);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            // Cleared again in clearToolbar() so the listener does not outlive the view.
            this.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_muted_streams, container, false);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the adapter removed before the views are released by
        // super.onDestroyView().
        this.presenter.detachFragment();
        // Setting a null adapter makes the RecyclerView drop its reference to the current adapter.
        this.recyclerView.setAdapter(null);
        clearToolbar();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.channelsList);
        this.progressBar = view.findViewById(R.id.pb);
        this.toolbar = view.findViewById(R.id.toolbar);
        // layout manager to publish items vertically
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Division line between items
        // The decorator responsible for adding the division line between each item
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());

        this.recyclerView.addItemDecoration(dividerItemDecoration);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked; upward scrolls never request more items.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // The end of the list is reached when the visible count plus the first visible
                    // position covers the total, e.g. 5 visible + first at 15 >= 20 total. Every
                    // downward scroll event that meets this calls loadMore() again.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        setLoadingVisible(true);
                        // The presenter is read at scroll time, so assigning it later in this
                        // method is fine.
                        getPresenter(MutedUsersFragment.this).loadMore();
                    }
                }
            }
        });
        // A new presenter is made each time the view is created and is attached to this fragment
        // before refresh() asks for data.
        this.presenter = new MutedStreamPresenter();
        this.presenter.attachFragment(this);
        this.presenter.refresh();
        // loaded goes back to false for every new view, so the progress bar can show for the first
        // batch again.
        loaded = false;
        setupToolbar();
    }

    /**
     * Appends more items below the ones shown by the adapter.
     *
     * @param users more items that need to be shown in the list
     */
    public void appendUsers(List users) {
        // Requires showUsers() to have run first, because the adapter is created there.
        this.adapter.addMutedUsers(users);
        setLoadingVisible(false);
    }

    /**
     * Called when there are no more items to load; nothing is done.
     */
    public void onNoMoreItems() {
    }

    /**
     * Shows the first batch of items
     *
     * @param users first batch of items to show in the list
     */
    public void showUsers(List users) {
        // Each call builds a new adapter, replacing any items already shown.
        this.adapter = new MutedStreamAdapter(this, getFragmentManager(), users);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        setLoadingVisible(false);
        // From here on, setLoadingVisible(true) no longer shows the progress bar.
        loaded = true;
    }

    /**
     * Function returns true only after the first batch of items has
     * been loaded and the UI progress bar has been removed.
     *
     * @return whether initial items have been loaded in the page
     */
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Makes loading progress bar visible or invisible.
     *
     * @param shouldBeVisible flag for visibility
     */
    public void setLoadingVisible(boolean shouldBeVisible) {
        // Once the first batch is loaded, requests to show are ignored, so later pages load
        // without the spinner.
        if (shouldBeVisible) {
            if (!loaded) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            return;
        }
        // INVISIBLE keeps the bar's layout space, so the list does not shift.
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Hands the user's screen name over to the parent activity
     *
     * @param screenName user's unique screen name
     */
    public void openProfile(String screenName) {
        // Passes the screen name to MainActivity.showErrorToast; nothing is done while detached.
        if (getActivity() != null) ((MainActivity) getActivity()).showErrorToast(screenName);
    }

    /**
     * Updates the items shown in the list when a refresh action is called.
     *
     * @param users new items that should be shown in the list
     */
    public void replaceUsers(List users) {
        // Requires an existing adapter; the new items go at the top and the list scrolls there.
        this.adapter.prependMutedUsers(users);
        this.recyclerView.scrollToPosition(0);
        setLoadingVisible(false);
    }
}
