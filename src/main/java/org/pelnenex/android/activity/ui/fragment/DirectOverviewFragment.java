/*
 * Shows the user's direct-message conversations in a RecyclerView, with pull-to-refresh,
 * load-on-scroll and a toolbar search box for starting a conversation with someone. The view holds
 * no list data itself: a DirectOverviewPresenter is created on the first onViewCreated, kept
 * across view recreation, attached there and detached in onDestroyView. Public methods such as
 * setConversations, addConversations, updateConversations, onConversationUpdated and setLoading
 * let conversation lists and loading state be pushed into the adapter. The search query, the
 * hasLoaded flag and a pending notification are shared state read at view creation and when
 * opening a message screen.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment;
import org.pelnenex.android.activity.model.DirectConversation;
import org.pelnenex.android.activity.model.DirectMessageNotification;
import org.pelnenex.android.activity.model.SearchResponse;
import org.pelnenex.android.activity.model.SearchResult;
import org.pelnenex.android.activity.model.UserProfile;
import org.pelnenex.android.activity.presenter.DirectOverviewPresenter;
import org.pelnenex.android.activity.ui.adapter.AutoCompleteAdapter;
import org.pelnenex.android.activity.ui.adapter.DirectOverviewAdapter;
import org.pelnenex.android.activity.ui.customviews.CustomSearchView;
import org.pelnenex.android.activity.util.GeneralUtils;

public class DirectOverviewFragment extends Fragment {
    LinearLayout emptyView;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private Toolbar toolbar;

    ImageView searchIcon;

    /**
     * A new instance is built by setConversations and by onViewCreated when a presenter already
     * exists. addConversations and updateConversations dereference it directly, so one of those
     * must have run first.
     */
    public DirectOverviewAdapter adapter;
    /**
     * Starts empty and is not reassigned here. It is copied into the adapter's conversationFilter
     * and passed as draft text to each DirectMessageFragment opened from this screen.
     */
    String query = "";
    /**
     * May be set before the view exists. onViewCreated consumes it once and then nulls it.
     */
    DirectMessageNotification pendingNotification;
    private DirectOverviewPresenter presenter;
    private Context context;
    /**
     * Stays false until the first full list arrives in setConversations. setLoading reads it to
     * choose between the centred progress bar and the swipe-refresh spinner.
     */
    private boolean hasLoaded;

    /**
     * Needs the toolbar field from onViewCreated, because it first installs the toolbar as the
     * action bar and then adds the inflated search layout to it, aligned right.
     */
    private void setupSearchBar() {
        setupToolbar();

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        View layoutSearch = LayoutInflater.from(context).inflate(R.layout.search_bar, null);
        toolbar.addView(layoutSearch, params);

        searchIcon = layoutSearch.findViewById(R.id.search_icon);

        CustomSearchView customSearchView = layoutSearch.findViewById(R.id.search_view);
        TextView tvTitle = layoutSearch.findViewById(R.id.text_view_title);

        searchIcon.setOnClickListener(v -> showSearch(customSearchView, tvTitle, v));

        // The autocomplete starts with an empty SearchResponse. The arguments 2 and false are
        // passed to the adapter as they stand.
        customSearchView.setAdapter(
                new AutoCompleteAdapter(context, new SearchResponse(), 2, false));

        customSearchView.setOnClearListener(() -> onSearchCleared(customSearchView, tvTitle));

        customSearchView.setOnItemClickListener(
                (parent, view, position, id) -> onSearchItemClicked(customSearchView, tvTitle, parent, view, position,
                        id));
    }

    /**
     * Swaps the title and icon for the search field and focuses the field before asking for the
     * soft keyboard. With SHOW_IMPLICIT, the keyboard only opens if the system allows an implicit
     * request.
     */
    private void showSearch(CustomSearchView customSearchView, TextView tvTitle, View v) {
        searchIcon.setVisibility(View.GONE);
        customSearchView.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        customSearchView.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(customSearchView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The clear button works in two steps. If text is present, it only empties the field. If the
     * field is already empty, it collapses search back to the icon and title and hides the
     * keyboard.
     */
    private void onSearchCleared(CustomSearchView customSearchView, TextView tvTitle) {
        if (customSearchView.getText().length() == 0) {
            searchIcon.setVisibility(View.VISIBLE);
            customSearchView.setVisibility(View.GONE);
            customSearchView.clearFocus();
            tvTitle.setVisibility(View.VISIBLE);
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(customSearchView.getWindowToken(), 0);
        } else {
            customSearchView.setText("");
        }
    }

    /**
     * Finds the tapped result by its position in the autocomplete adapter. A null result leaves
     * the search open and does nothing. Otherwise it asks the presenter to load a conversation for
     * that user name and id, then resets the search bar the same way an empty clear does.
     */
    private void onSearchItemClicked(CustomSearchView customSearchView, TextView tvTitle, AdapterView<?> parent,
            View view, int position, long id) {
        String single = customSearchView.getText().toString();
        String[] items = single.split(",");
        AutoCompleteAdapter adapter = (AutoCompleteAdapter) customSearchView.getAdapter();
        SearchResult user = adapter.getResult(position);
        if (user == null) return;

        presenter.loadConversation(user.userName, user.id);

        customSearchView.setText("");
        searchIcon.setVisibility(View.VISIBLE);
        customSearchView.setVisibility(View.GONE);
        customSearchView.clearFocus();
        tvTitle.setVisibility(View.VISIBLE);
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(customSearchView.getWindowToken(), 0);
    }

    /**
     * Pull-to-refresh and onHiddenChanged both use loadMoreConversations, while the end-of-list
     * scroll trigger calls loadConversations.
     */
    private void refreshData() {
        presenter.loadMoreConversations();
    }

    /**
     * Hides the keyboard using the root view's window token, then pops the activity's fragment
     * back stack. Nothing happens once the fragment is detached.
     */
    private void onBackClicked(View v) {
        if (getActivity() != null) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Makes this fragment's toolbar the activity's action bar with an up arrow that routes to
     * onBackClicked. It runs again each time the fragment is shown, so this toolbar becomes the
     * action bar once more.
     */
    private void setupToolbar() {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    }

    /**
     * Reverses setupToolbar when the view is destroyed, removing the click listener and clearing
     * the activity's action bar.
     */
    private void clearToolbar() {
        toolbar.setNavigationOnClickListener(null);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(null);
        }
    }

    /**
     * Replaces the whole adapter and reapplies the current filter. An empty list shows the empty
     * view, but a non-empty list does not hide it here. Setting hasLoaded means later loads use
     * the swipe spinner instead of the progress bar.
     */
    public void setConversations(List<DirectConversation> conversations) {
        adapter = new DirectOverviewAdapter(this, getFragmentManager(), conversations);
        adapter.conversationFilter = query;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (conversations.size() == 0) emptyView.setVisibility(View.VISIBLE);

        setLoading(false);
        hasLoaded = true;
    }

    public void setPendingNotification(DirectMessageNotification pendingNotification) {
        this.pendingNotification = pendingNotification;
    }

    /**
     * With show=false, the progress bar is set to INVISIBLE, keeping its layout space, and the
     * refresh spinner stops. With show=true before the first list, only the progress bar appears.
     */
    public void setLoading(boolean show) {
        if (show) {
            if (!hasLoaded) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setRefreshing(true);
            }
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }

        // This check runs after both branches.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Merges the new entries through the adapter's upsert and hides the empty view once the
     * adapter holds at least one item.
     */
    public void addConversations(List<DirectConversation> conversations) {
        adapter.upsertConversations(conversations);
        setLoading(false);
        if (adapter.getItemCount() > 0) hideEmptyView();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The container's context is saved and reused later for the search bar, layout manager,
        // divider and keyboard service calls.
        context = container.getContext();
        return inflater.inflate(R.layout.fragment_direct_overview, container, false);
    }

    /**
     * Detaches the presenter before the views go away. It also clears the RecyclerView's adapter
     * and drops the toolbar's listener and action bar role, since the presenter and fragment
     * instance outlive this view.
     */
    @Override public void onDestroyView() {
        presenter.detachFragment();
        recyclerView.setAdapter(null);
        searchIcon = null;
        clearToolbar();
        super.onDestroyView();
    }

    /**
     * Show and hide transactions do not recreate the view. So on every reveal, the toolbar is
     * reinstalled (only when a view exists) and the presenter is asked for more conversations.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (getView() != null) {
                setupToolbar();
            }
            presenter.loadMoreConversations();
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GeneralUtils.logMessage("DirectOverview");

        emptyView = view.findViewById(R.id.empty_view);
        progressBar = view.findViewById(R.id.progress);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        toolbar = view.findViewById(R.id.toolbar);

        // use a linear layout manager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Reacts only to downward scrolls. For example, with 8 children on screen, a first visible
        // position of 12 and 20 items in total, 8+12 >= 20 holds. That shows loading and calls
        // loadConversations on each scroll event meeting the condition.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                        setLoading(true);
                        presenter.loadConversations();
                    }
                }
            }
        });

        // A null presenter means first creation: hasLoaded is reset and a full refresh is
        // requested. Otherwise the existing presenter is reattached and the adapter is rebuilt at
        // once from its getConversations, without a new request.
        if (presenter == null) {
            hasLoaded = false;
            presenter = new DirectOverviewPresenter();
            presenter.attachFragment(this);
            presenter.refreshConversations();
        } else {
            presenter.attachFragment(this);
            adapter = new DirectOverviewAdapter(this, getFragmentManager(), presenter.getConversations());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        // Runs after the presenter exists because search item clicks call into it.
        setupSearchBar();

        // On first creation, the adapter is still null until setConversations runs, and that
        // method applies the filter itself.
        if (adapter != null) adapter.conversationFilter = query;

        // Opens the conversation named by a stored notification through MainActivity. The
        // notification is then cleared so the view opening again does not reopen it.
        if (pendingNotification != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).openDirectMessage(pendingNotification.directMessage.recipientUser,
                        pendingNotification.directConversation.id);
            }
            pendingNotification = null;
        }
    }

    /**
     * Appends to the existing list, unlike the upsert in addConversations, and does not change the
     * empty view.
     */
    public void updateConversations(List<DirectConversation> conversations) {
        adapter.appendConversations(conversations);
        setLoading(false);
    }

    /**
     * Upserts only if an adapter exists, yet always passes the conversation to the presenter for
     * tracking and scrolls the list back to position 0.
     */
    public void onConversationUpdated(DirectConversation conversation) {
        if (adapter != null) adapter.upsertConversation(conversation);
        presenter.trackConversation(conversation);
        recyclerView.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Opens a message screen for a recipient id and display name, seeded with the current query as
     * draft text. It is shown through MainActivity with this fragment passed in. The "Send DM"
     * analytics event with Context "Inbox" is logged even when no activity is attached.
     */
    public void openNewMessage(String id, String displayName) {
        DirectMessageFragment fragment = new DirectMessageFragment();
        fragment.setRecipientInfo(id, displayName);
        fragment.setDraftText(query);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).showFragment(fragment, this, false, true, "DIRECT MESSAGE FRAGMENT");
        }

        HashMap<String, String> props = new HashMap<>();
        props.put("Context", "Inbox");
        Analytics.logSocialEvent("Send DM", props);
    }

    /**
     * Same flow as openNewMessage, but the recipient is given as a UserProfile together with the
     * caller's position value.
     */
    public void openMessageToUser(UserProfile user, int position) {
        DirectMessageFragment fragment = new DirectMessageFragment();
        fragment.setDraftText(query);
        fragment.setRecipient(user, position);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showFragment(fragment, this, false, true, "DIRECT MESSAGE FRAGMENT");
        }

        HashMap<String, String> props = new HashMap<>();
        props.put("Context", "Inbox");
        Analytics.logSocialEvent("Send DM", props);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.INVISIBLE);
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }
}
