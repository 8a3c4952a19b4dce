/*
 * Shows a paged list of notifications and sends a tapped or restored notification to a message,
 * conversation, user profile or symbol screen through MainActivity. onViewCreated binds the views,
 * sets up the scroll pager and swipe refresh, creates the adapter and toolbar, and replays any
 * restored notification. It then subscribes to the view model's LiveData and starts the first
 * load. Each mute, block, report or follow result drives the shared wait indicator, may show a
 * toast and redraws the adapter. The user action tray reports an index back to onItemSelected,
 * which picks mute, block or report.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.model.NotificationType
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.notifications.model.NotificationDomain
import org.pelnenex.android.activity.notifications.model.NotificationsUIState
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.adapter.Settings.NotificationAdapter
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.showShortToast

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), BottomTrayDialog.BottomTrayListener {

    /**
     * Filled by Hilt before onViewCreated reads the default theme mode from it for the adapter.
     */
    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Created in onViewCreated; a null value makes every redraw and update call below a no-op.
     */
    private var adapter: NotificationAdapter? = null

    private lateinit var stToolbar: PelnenexToolbar
    private lateinit var recyclerView: RecyclerView;
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout;
    private lateinit var waitIndicator: BlockingWaitIndicator;
    /**
     * Survives recreation as Gson JSON under the "notification" key and is routed again in
     * onViewCreated.
     */
    var notification: NotificationDomain? = null
    /**
     * Stays false until threadedMessageEnabled emits; when true, a conversation route opens only
     * its second id.
     */
    private var conversationMode = false

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel: NotificationsViewModel by viewModels()

    init {
        GeneralUtils.logMessage("Notification")
    }

    /**
     * Releases the toolbar that setupToolbar handed to the host activity, so the activity does not
     * keep this fragment's view as its action bar.
     */
    private fun clearActionBar() {
        activity?.let {
            (it as? AppCompatActivity)?.setSupportActionBar(null)
        }
    }

    private fun openTrendingSymbol(symbol: String?, uri: String) {
        openSymbol(symbol, uri)
    }

    private fun openMessage(messageId: String, conversationMessageId: String?) {
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            mainActivity.openMessageDetails(
                messageId,
                conversationMessageId
            )
        }
    }

    /**
     * A null list leaves the adapter's current items in place, but the indicator is still hidden.
     */
    private fun showNotifications(messages: List<NotificationDomain>?) {
        messages?.let {
            adapter?.setNotifications(messages)
        }
        showLoading(false)
    }

    private fun observeFollowResult() {
        // Reacts to block results: Loading shows the indicator, Success shows its data as toast
        // text, and any other state shows the generic follow error. The adapter redraws after
        // every emission, including Loading.
        viewModel.blockResult.observe(viewLifecycleOwner) { result ->
            showLoading(result is WrappedResult.Loading)

            if (result is WrappedResult.Success) {
                result.data?.let {
                    context.showShortToast(it as CharSequence)
                }
            } else if (result !is WrappedResult.Loading) context.showShortToast(getString(R.string.follow_error_generic))

            adapter?.notifyDataSetChanged()
        }
    }

    private fun observeUnfollowResult() {
        // Only a failure produces a toast here; a successful follow change just redraws the
        // adapter.
        viewModel.followResult.observe(viewLifecycleOwner) { result ->
            showLoading(result is WrappedResult.Loading)
            if (result !is WrappedResult.Success && result !is WrappedResult.Loading) {
                context.showShortToast(getString(R.string.unfollow_error_generic))
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun observeConversationMode() {
        viewModel.threadedMessageEnabled.observe(viewLifecycleOwner) { enabled ->
            conversationMode = enabled
        }
    }

    private fun observeLoadResult() {
        // Handles mute results in the same way as block results but with the common generic error
        // message.
        viewModel.muteResult.observe(viewLifecycleOwner) { result ->
            showLoading(result is WrappedResult.Loading)

            if (result is WrappedResult.Success) {
                result.data?.let {
                    context.showShortToast(it as CharSequence)
                }
            } else if (result !is WrappedResult.Loading) context.showShortToast(getString(R.string.common_generic_error))

            adapter?.notifyDataSetChanged()
        }
    }

    private fun observeNotifications() {
        // Any state other than GetNotificationsSuccess shows an error toast through MainActivity;
        // the indicator is hidden in both cases.
        viewModel.notifications.observe(viewLifecycleOwner) { state ->
            if (state is NotificationsUIState.GetNotificationsSuccess) {
                showNotifications(state.response)
            } else {
                (activity as MainActivity?)?.showErrorToast(getString(R.string.common_unable_to_load))
            }
            showLoading(false)
        }
    }

    private fun observeRefreshResult() {
        // Handles report results, reusing the follow error text for failures.
        viewModel.reportResult.observe(viewLifecycleOwner) { result ->
            showLoading(result is WrappedResult.Loading)

            if (result is WrappedResult.Success) {
                result.data?.let {
                    context.showShortToast(it as CharSequence)
                }
            } else if (result !is WrappedResult.Loading) context.showShortToast(getString(R.string.follow_error_generic))

            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs from onViewCreated after the adapter exists, so emissions can reach it.
     */
    private fun observeViewModel() {
        observeNotifications()
        observeUnfollowResult()
        observeLoadResult()
        observeFollowResult()
        observeRefreshResult()
        observeConversationMode()
    }

    private fun setupToolbar() {
        // The actual Toolbar is nested inside the custom toolbar view and is found by id.
        val pelnenexToolbar: Toolbar = stToolbar.findViewById(R.id.toolbar)
        activity?.let {
            // Uses a hard cast, so a host that is not an AppCompatActivity throws here.
            val appCompatActivity = it as AppCompatActivity
            appCompatActivity.setSupportActionBar(pelnenexToolbar)
            appCompatActivity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true);
            appCompatActivity.getSupportActionBar()?.setDisplayShowTitleEnabled(true)
            appCompatActivity.getSupportActionBar()?.setTitle("Notifications")
        }

        // Back pops the host activity's fragment back stack rather than finishing the activity.
        stToolbar.setBackHitAction {
            activity?.let {
                val fragmentManager = it.supportFragmentManager
                fragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    /**
     * Detaching the adapter and action bar happens before super so that neither keeps a reference
     * to the views being destroyed.
     */
    override fun onDestroyView() {
        adapter?.clearFragment()
        recyclerView.adapter = null
        clearActionBar()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The view check keeps the lateinit toolbar from being read before onViewCreated or after
        // the view is gone.
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        notification?.let {
            outState.putString("notification", Gson().toJson(it))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            // The empty default means an absent key skips restoring.
            val json = it.getString("notification", "")
            if (json.isNotEmpty()) {
                notification = Gson().fromJson(json,NotificationDomain::class.java)
            }
        }
        stToolbar = view.findViewById(R.id.st_toolbar)
        recyclerView = view.findViewById(R.id.notification_recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.notification_swipe_refresh_layout);
        waitIndicator = view.findViewById(R.id.blocking_wait_indicator);

        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.getChildCount()
                    val totalItemCount = linearLayoutManager.getItemCount()
                    val firstVisibleItemPosition: Int =
                        linearLayoutManager.findFirstVisibleItemPosition()

                    // For example, 8 visible rows starting at position 12 of 20 items gives 8 + 12
                    // >= 20, so the next page is requested.
                    val isLastItem = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount;

                    // Request the next page once the end of the list is reached
                    if (isLastItem) {
                        showLoading(true)
                        // Passes false, whereas the initial load and swipe refresh use the default
                        // argument.
                        viewModel.loadNotifications(false)
                    }
                }
            }
        })

        swipeRefreshLayout.setOnRefreshListener {
            refreshNotifications()
        }

        adapter = NotificationAdapter(this, themeManager.getDefaultThemeMode())
        recyclerView.adapter = adapter
        setupToolbar()
        // The restored notification is routed before observeViewModel, so conversationMode still
        // holds false here.
        notification?.let { handleNotification(it) }
        viewModel.fetchThreadedMessageEnabled()
        observeViewModel()
        showLoading(true)
        viewModel.loadNotifications()
    }

    private fun refreshNotifications() {
        showLoading(true)
        viewModel.loadNotifications()
        // The swipe spinner is turned off at once, and the wait indicator shows progress instead.
        swipeRefreshLayout.isRefreshing = false
    }

    fun showUserActions(refUser: User) {
        val tray = BottomTrayDialog(R.drawable.dialog_bottom_tray).apply {
            // Selections in the tray come back to this fragment through onItemSelected.
            setListener(this@NotificationFragment)
        }
        val trayAdapter = NotificationBottomTrayAdapter(tray)
        tray.setAdapter(trayAdapter)
        // The menu entries come from the view model; their order must match the indices in
        // onItemSelected.
        trayAdapter.setItems(viewModel.buildUserMenuItems(refUser))
        tray.show(parentFragmentManager, "tray")
    }

    fun followUser(refUser: User, follow: Boolean) {
        viewModel.followUser(refUser, follow)
    }

    fun openSymbol(symbol: String?, uri: String = "") {
        symbol?.let {
            GeneralUtils.logMessage("symbol_from_notification_adapter $it")
            val mainActivity = activity as? MainActivity
            // Nothing opens when the symbol is null or the host is not MainActivity.
            if (mainActivity != null) mainActivity?.openSymbolFromMain(it, uri, this@NotificationFragment)
        }
    }

    private fun handleUserNotification(domain: NotificationDomain) {
        // A subscription alert opens the user's profile. Other alerts open a message using the
        // referenced user's id, or show an error when there is no referenced user.
        if (domain.alert.orEmpty().contains("subscribed to your posts!")) {
            openUserProfile(domain.refUser?.userName)
        } else {
            domain.refUser?.apply {
                openMessage(id.toString(), null)
            } ?: GeneralUtils.notifyMainActivity(
                "Notification Error",
                "Sorry! This notification is missing information.",
                activity
            )
        }
    }

    fun openUserProfile(userName: String?) {
        // With no user name, a simple dialog is shown instead of navigating.
        if (userName == null) {
            val dialog = GeneralUtils.createDialogBuilder(activity)
            if (dialog != null) {
                dialog.setMessage("The user's profile is not available.")
                    .setIcon(android.R.drawable.ic_menu_save)
                    .setTitle("User Profile")
                    .setNegativeButton("OK") { dialogInterface, i -> dialogInterface.cancel() }
                dialog.create().show()
            }
            return
        }
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            mainActivity.openUserProfile(
                userName,
                fragment = this
            )
        }
    }

    override fun onItemSelected(selected: Int, selectedItem: Any?) {
        // A different item type would throw on this cast.
        val item = selectedItem as NotificationBottomTrayListItem
        // 0 mutes, 1 blocks and 2 reports; any other index is ignored.
        when (selected) {
            0 -> viewModel.muteUser(item.refUserId, item.refUser)
            1 -> viewModel.blockUser(item.refUserId, item.refUser)
            2 -> viewModel.reportUser(item.refUserId, item.refUser)
        }
    }

    //handle the notification action routing
    fun handleNotification(notification: NotificationDomain) {
        notification.route?.let {
            when {
                // Checks run in order and the first match wins. A route such as a/message/42
                // splits into three segments, and segment 2 ("42") becomes the message id.
                it.contains("message") -> openMessage(it.split("/")[2], null)
                it.contains("conversation") -> {
                    // For a third segment of 10.20, conversation mode opens "20" alone; otherwise
                    // it opens "10" with "20" as the conversation message id.
                    val mainId = it.split("/")[2].split(".")
                    if (conversationMode) openMessage(mainId[1], null)
                    else openMessage(mainId[0], mainId[1])
                }
                it.contains("user") -> {
                    val userName = notification.refUser?.userName
                    openUserProfile(userName)
                }
                // Compares the type by identity and is reached only when no message, conversation
                // or user route matched; it still takes segment 2 as the message id.
                notification.notificationType === NotificationType.RESHARE -> {
                    val message = it.split("/")
                    openMessage(message[2], null)
                }
                it.contains("symbol") -> {
                    val symbol = it.split("/")
                    // Needs at least three segments. Trending routes pass the whole route as the
                    // uri, while other symbols keep the empty default.
                    if (symbol.size > 2) {
                        if (it.contains("whyitstrending"))
                            openTrendingSymbol(symbol[2], it)
                        else
                            openSymbol(symbol[2])
                    }
                }
            }
            // The let block yields Unit, so a non-null route never reaches the fallback below.
            Unit
        }.orElseCompute {
            // Without a route, fall back to the referenced user
            handleUserNotification(notification)
        }
    }

    fun showLoading(loading: Boolean) {
        // Every load path and result observer shares this single blocking indicator.
        waitIndicator.setWaiting(loading)
    }

    companion object
}
