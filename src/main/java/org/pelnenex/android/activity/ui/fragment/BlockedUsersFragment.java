/*
 * Shows blocked users in a paged RecyclerView with a toolbar of its own. onViewCreated wires the
 * views and scroll listener, creates a BlockedStreamPresenter and calls refresh. The public show,
 * append, refresh and error methods take the results and end the loading state. Scrolling down to
 * the last item calls setLoading(true) and then loadMore. onDestroyView detaches the presenter,
 * cancels the adapter's request and removes the toolbar from the activity.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import org.pelnenex.android.activity.presenter.BlockedStreamPresenter;
import org.pelnenex.android.activity.ui.adapter.BlockedStreamAdapter;
import org.pelnenex.android.activity.util.GeneralUtils;

public class BlockedUsersFragment extends Fragment {
    private BlockedStreamPresenter presenter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    public BlockedStreamAdapter adapter;
    private Toolbar toolbar;

    /**
     * Static accessor that the anonymous scroll listener uses to reach the presenter; it returns
     * null until onViewCreated has created one.
     */
    static BlockedStreamPresenter getPresenter(BlockedUsersFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Undoes setupToolbar: it drops the navigation listener and removes the toolbar as the
     * activity's action bar, so the activity does not keep a toolbar from a destroyed view.
     */
    private void clearToolbar() {
        toolbar.setNavigationOnClickListener(null);
        if (getActivity() != null)
            ((AppCompatActivity) getActivity()).setSupportActionBar(null);
    }
    private void navigateBack(View view) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Makes this fragment's toolbar the activity's action bar, sets its title and up arrow, and
     * routes the arrow to navigateBack. Nothing happens, not even the listener, when the fragment
     * has no activity.
     */
    private void setupToolbar() {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.title_blocked_users);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            toolbar.setNavigationOnClickListener(view -> navigateBack(view));
        }
    }

    public BlockedUsersFragment() {
    }

    /**
     * False until the first list is shown; while it is false, setLoading(true) shows the progress
     * bar, and after that further loads leave the bar hidden.
     */
    private boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_blocked_users, container, false);
    }

    @Override
    public void onDestroyView() {
        // Both checks cover a view destroyed before its presenter or first adapter exists; adapter
        // stays null until showBlockedUsers runs.
        if(presenter != null) {
            presenter.detach();
        }

        if(adapter != null)
            adapter.cancelRequest();

        // Detaching the adapter drops the RecyclerView's reference to it and its items before the
        // view goes away.
        recyclerView.setAdapter(null);
        clearToolbar();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeneralUtils.trackScreen("BlockedUsers");

        recyclerView = view.findViewById(R.id.blockedRecyclerView);
        progressBar = view.findViewById(R.id.llStreamProgress);
        toolbar = view.findViewById(R.id.toolbar);
        setupToolbar();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. For example, with 10 children on screen, the
                // first visible item at position 30 and 40 items in total, 10 + 30 >= 40, so the
                // next page is requested.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        setLoading(true);
                        getPresenter(BlockedUsersFragment.this).loadMore();
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);

        // A new presenter is made for each view. isLoaded is reset so that the progress bar can
        // show again until showBlockedUsers delivers the first list.
        presenter = new BlockedStreamPresenter();
        presenter.attachFragment(this);
        presenter.refresh();
        isLoaded = false;
    }

    /**
     * Replaces any earlier adapter with one holding the whole list, then ends loading and marks
     * the list as loaded.
     */
    public void showBlockedUsers(List users) {
        adapter = new BlockedStreamAdapter(this, getFragmentManager(), users);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setLoading(false);
        isLoaded = true;
    }

    /**
     * Adds a page to the current adapter; showBlockedUsers must have run first, because adapter is
     * null before that.
     */
    public void appendBlockedUsers(List users) {
        adapter.appendItems(users);
        setLoading(false);
    }

    public void refreshBlockedUsers(List users) {
        // New entries go to the top, and the scroll to position 0 brings them into view.
        adapter.prependItems(users);
        recyclerView.scrollToPosition(0);
        setLoading(false);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            if (!isLoaded)
                progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space in the layout, so the list does not shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without a context, for example once the fragment is detached, the message is dropped.
     */
    public void showError(String message) {
        if(getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
