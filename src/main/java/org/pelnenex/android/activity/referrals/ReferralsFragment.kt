/*
 * Shows the referral dashboard: the user's referral count and link, share actions and a paged list
 * of referred users. onViewReady wires the click listeners, logs a dashboard-view event, asks the
 * view model for the e-mail-verified state and starts the e-mail observers. The referral content
 * is gated on that state: only an EmailVerified emission attaches the adapter, requests the
 * referral data and starts the dashboard observers, while EmailUnVerified shows a verify prompt
 * instead. The share actions read the link from textThirteenth, which bindReferralData fills.
 * E-mail sharing takes two steps: a click requests the text, and the emailShareData observer then
 * sends the intent.
 */
package org.pelnenex.android.activity.referrals

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.uistate.EmailVerificationUiState
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentReferralsBinding
import org.pelnenex.android.activity.referrals.analytics.ReferralAnalyticEvents
import org.pelnenex.android.activity.referrals.analytics.ReferralLocation
import org.pelnenex.android.activity.referrals.model.EmailText
import org.pelnenex.android.activity.referrals.model.ReferralDomain
import org.pelnenex.android.activity.referrals.model.ReferredUser
import org.pelnenex.android.activity.referrals.uistate.EmailVerifiedUiState
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.extensions.copyToClipboard
import org.pelnenex.android.activity.util.extensions.expandTouchArea
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource

/**
 * Displays the referral link, share buttons and a paginated list of
 * referred users.
 *
 * - Shows the total referral count
 * - Exposes multiple share channels (copy link, WhatsApp, Twitter, e-mail)
 * - Streams referred-user entries via AndroidX Paging 3, with an
 *   “empty-list” message
 * - Asks users with an unverified e-mail to verify it first
 * - Launches an info dialog on demand
 */
@AndroidEntryPoint
class ReferralsFragment : Hilt_ReferralsFragment<FragmentReferralsBinding>() {

    /* ─── Properties ─────────────────────────────────────────────────── */
    private val viewModel: ReferralsViewModel by viewModels()
    /**
     * Built with the fragment and given a callback that receives a referred user's name; it is
     * attached to recyclerReferrals only once the e-mail is verified.
     */
    private val adapter = ReferralsAdapter(::onReferredUserClick)
    /**
     * Holds the layout's own empty-list text so it can be put back after a paging error has
     * replaced it.
     */
    private var emptyListText: CharSequence? = null

    /* ─── Lifecycle ──────────────────────────────────────────────────── */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) = with(binding) {

        /* — Static UI wiring — */
        emptyListText = textNoReferredUsers.text
        imageThree.setOnClickListener(::onBackClick)
        // Each small share or info icon gets a larger touch area before its listener is set.
        imageSix.expandTouchArea(100f)
        imageSix.setOnClickListener(::onInfoClick)
        // Logged on every onViewReady call, so a recreated view logs the dashboard view again.
        viewModel.trackReferralEvent(ReferralAnalyticEvents.VIEW_REFERRAL_DASHBOARD, ReferralLocation.REFERRAL_DASHBOARD.value)
        button.setOnClickListener(::onCopyLinkClick)
        imageThirteen.expandTouchArea(100f)
        imageThirteen.setOnClickListener(::onWhatsAppShareClick)
        imageTwelve.expandTouchArea(100f)
        imageTwelve.setOnClickListener(::onTwitterShareClick)
        imageFive.expandTouchArea(100f)
        imageFive.setOnClickListener(::onLinkShareClick)

        // The state is requested before the observers are attached; LiveData hands its latest
        // value to a new observer, so a quick result is not lost.
        viewModel.loadEmailVerifiedState()
        observeEmailState()
    }

    /* ─── Observers ──────────────────────────────────────────────────── */

    // observe the verification result, the verified state and the email-share data
    private fun observeEmailState() {
        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment lives on.
        viewModel.verificationResult.observe(viewLifecycleOwner) { result ->
            onEmailVerificationResult(result)
        }

        viewModel.emailVerified.observe(viewLifecycleOwner) { state ->
            onEmailVerifiedStateChanged(state)
        }
        viewModel.emailShareData.observe(viewLifecycleOwner) { emailData ->
            onEmailTextReady(emailData)
        }
    }

    /**
     * Called only from the EmailVerified branch, so unverified users never start the dashboard or
     * paging streams.
     */
    private fun observeDashboardState() {
        // LiveData for the non-paging data
        viewModel.referralData.observe(viewLifecycleOwner) { state ->
            onDashboardStateChanged(state)
        }

        // PagedData streaming of available referral pages
        viewModel.getCachedReferralPages().observe(viewLifecycleOwner) { pagingData ->
            onPagingDataChanged(pagingData)
        }

        // LiveData derived from the adapter's load state flow to observe network errors and empty list
        adapter.loadStateFlow.asLiveData()
            .observe(viewLifecycleOwner) { loadStates -> onLoadStatesChanged(loadStates) }
    }

    /* ─── Helpers ────────────────────────────────────────────────────── */
    private fun setLoadingState(isLoading: Boolean) {
        // Guards the binding while the fragment is leaving, since paging callbacks and coroutines
        // can finish after the view is gone.
        if (isAdded && !isRemoving && !isDetached) {
            binding.waitIndicator.setWaiting(isLoading)
        }
    }

    /**
     * Mirrors showUnverifiedState and toggles the same six views the other way; any new view must
     * be added to both.
     */
    private fun showReferralContent() = with(binding) {
        layoutThird.isVisible = false
        layoutFirst.isVisible = true
        textSixteenth.isVisible = true
        textThird.isVisible = true
        textSeventh.isVisible = true
        recyclerReferrals.isVisible = true
    }

    private fun bindReferralData(data: ReferralDomain) = with(binding) {
        // The count is always rewritten, but the URL is only set when non-null, so otherwise the
        // layout's existing text stays.
        textNinth.text = data.refData.totalCount.toString()
        data.referralUrlForUI?.let { textThirteenth.text = it }
    }

    private fun showUnverifiedState() = with(binding) {
        layoutThird.isVisible = true
        layoutFirst.isVisible = false
        textSixteenth.isVisible = false
        textThird.isVisible = false
        textSeventh.isVisible = false
        recyclerReferrals.isVisible = false

        // The verify listener is only set here, so it exists only while the unverified layout has
        // been shown.
        textFifteenth.setOnClickListener(::onVerifyEmailClick)
    }

    private fun sendEmailIntent(subject: String, body: String) {
        // Used only as a selector: it limits which apps can resolve the send intent, while the
        // subject and body travel on the ACTION_SEND intent.
        val senderIntent = Intent(Intent.ACTION_SENDTO).apply {
            // This ensures only email apps handle the intent.
            data = Uri.parse("mailto:")
        }
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)

            selector = senderIntent
        }
        // With no matching e-mail app, startActivity throws ActivityNotFoundException, and a toast
        // is shown instead of crashing.
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            context.showShortToastResource(R.string.error_no_app_chooser)
        }
    }

    private fun openUserProfile(userName: String) {
        // When the fragment is detached, activity is null, so navigation is skipped, but the click
        // is still tracked below.
        val mainActivity = activity as MainActivity?
        mainActivity?.goToUserProfile(userName, currentFragment = this)
        viewModel.trackReferralEvent(ReferralAnalyticEvents.CLICK_ON_REFERRED_USER,
            CommonAnalyticsConstants.VIEW_PROFILE.value)
    }
    /* ─── Event Handlers ─────────────────────────────────────────────── */

    private fun onDashboardStateChanged(state: UIState) {
        // Only Success carries data, which is cast to ReferralDomain; unknown states change
        // nothing.
        when (state) {
            is UIState.Success<*> -> {
                setLoadingState(false)
                bindReferralData(state.data as ReferralDomain)
            }
            is UIState.Loading -> { setLoadingState(true) }
            is UIState.Error,
            is UIState.ServerError -> {
                setLoadingState(false)
            }
            else -> {}
        }
    }

    private fun onPagingDataChanged(data: PagingData<ReferredUser>) {
        // submitData suspends, so it runs in lifecycleScope; the loading flag is cleared in the
        // same coroutine after it returns.
        lifecycleScope.launch {
            adapter.submitData(data)
            setLoadingState(false)
        }
    }

    private fun onLoadStatesChanged(loadStates: CombinedLoadStates) = with(binding) {
        // Empty means the refresh has finished and the adapter holds no rows. Example: a first
        // page with zero users gives refresh NotLoading and itemCount 0, so the message shows and
        // the list hides. While refresh is still Loading, isEmpty is false.
        val isEmpty = loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
        textNoReferredUsers.isVisible = isEmpty
        recyclerReferrals.isVisible = !isEmpty
        // The spinner follows only the source refresh; append and prepend loads do not show it.
        setLoadingState(loadStates.source.refresh is LoadState.Loading)

        // Excluding View Models Error, displaying error message only for paging error
        val error = loadStates.source.append as? LoadState.Error
            ?: loadStates.source.prepend as? LoadState.Error
            ?: loadStates.append as? LoadState.Error
            ?: loadStates.prepend as? LoadState.Error
            ?: loadStates.refresh as? LoadState.Error

        // The first error wins, in order: source append, source prepend, combined append, prepend,
        // then combined refresh. A message is toasted only when the throwable has a localized
        // message.
        if (error != null) {
            error.error.localizedMessage?.let { msg ->
                requireContext().showShortToast(msg)
            }
            // The error text reuses the empty-list view, so it is only visible when isEmpty is
            // true.
            textNoReferredUsers.text = getText(R.string.text_error_referrals_loading)
        } else {
            // Restores the captured text, so a later successful refresh no longer shows the error
            // wording.
            textNoReferredUsers.text = emptyListText
        }
    }

    private fun onEmailVerificationResult(it: UIState) {
        // Any state other than EmailVerificationSuccess, whatever its type, shows the error toast.
        if (it is EmailVerificationUiState.EmailVerificationSuccess)
            context.showShortToastResource(R.string.text_email_verification_success)
        else {
            context.showShortToastResource(
                R.string.
                text_email_verification_error,
            )
        }
    }

    private fun onEmailVerifiedStateChanged(state: UIState?) {
        when (state) {
            is EmailVerifiedUiState.EmailVerified -> {
                // The adapter is attached here rather than in onViewReady, so unverified users
                // never bind the list.
                binding.recyclerReferrals.adapter = adapter
                showReferralContent()
                // Data is requested before observeDashboardState attaches its observers, which
                // still receive the latest value.
                viewModel.loadReferralData()
                observeDashboardState()
            }
            is EmailVerifiedUiState.EmailUnVerified -> showUnverifiedState()
            else -> {}
        }
    }

    private fun onEmailTextReady(emailData: EmailText?) {
        // Null share data is ignored. The link is appended straight to the body with no separator,
        // so any spacing must come from the body text.
        emailData?.let {
            // The link comes from the displayed text, which holds the real URL only after
            // bindReferralData has run.
            val link = viewModel.buildReferralLink(binding.textThirteenth.text.toString())
            sendEmailIntent(emailData.subject, emailData.body + link)
        }
    }

    /* ─── View Binding Generator ─────────────────────────────────────── */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentReferralsBinding.inflate(inflater, container, false)

    /**
     * Shows the info dialog (ReferralsInfoFragment).
     */
    private fun onInfoClick(v: View) {
        // The dialog is shown with a null tag; the event is tracked even when no activity is
        // attached.
        activity?.let {
            ReferralsInfoFragment().show(requireActivity().supportFragmentManager, null)
        }
        viewModel.trackReferralEvent(ReferralAnalyticEvents.REFERRAL_INFO_CLICKED, CommonAnalyticsConstants.INFO_ICON.value)
    }

    /**
     * Copies the referral URL to clipboard and shows a toast.
     * _(binding.textThirteenth holds the link text.)_
     */
    private fun onCopyLinkClick(v: View) {
        // Before the dashboard data arrives, this reads whatever text the layout already holds.
        val referralLink = binding.textThirteenth.text.toString()
        requireContext().copyToClipboard(viewModel.buildReferralLink(referralLink))
        context.showShortToastResource(R.string.text_link_copied)
        viewModel.trackReferralEvent(ReferralAnalyticEvents.COPY_REFERRAL_LINK, CommonAnalyticsConstants.LINK_SHARING.value)
    }

    /** Opens the WhatsApp share link for the referral URL. */
    private fun onWhatsAppShareClick(v: View) {
        val referralLink = binding.textThirteenth.text.toString()
        // WhatsApp wraps the link with buildShareUri, while the Twitter handler uses
        // buildReferralUri; both wrap the output of buildReferralLink.
        val url = viewModel.buildShareUri(viewModel.buildReferralLink(referralLink))
        startActivity(Intent(Intent.ACTION_VIEW, url))
        viewModel.trackReferralEvent(ReferralAnalyticEvents.REFERRAL_WHATSAPP_SHARE, CommonAnalyticsConstants.LINK_SHARING.value)
    }

    /** Opens the Twitter share link for the referral URL. */
    private fun onTwitterShareClick(v: View) {
        val referralLink = binding.textThirteenth.text.toString()
        val url = viewModel.buildReferralUri(viewModel.buildReferralLink(referralLink))
        startActivity(Intent(Intent.ACTION_VIEW, url))
        viewModel.trackReferralEvent(ReferralAnalyticEvents.REFERRAL_TWITTER_SHARE, CommonAnalyticsConstants.LINK_SHARING.value)
    }

    /** Requests the e-mail text; the e-mail intent is sent once it arrives. */
    private fun onLinkShareClick(v: View) {
        // Only triggers the load; the e-mail is composed later, when emailShareData emits to
        // onEmailTextReady.
        viewModel.loadEmailShareData()
        viewModel.trackReferralEvent(ReferralAnalyticEvents.REFERRAL_EMAIL_SHARE, CommonAnalyticsConstants.LINK_SHARING.value)
    }

    /** Navigates to a user’s profile. */
    private fun onReferredUserClick(name: String) = openUserProfile(name)

    /** Requests e-mail verification. */
    private fun onVerifyEmailClick(v: View) {
        // The outcome comes back through verificationResult and is shown as a toast by
        // onEmailVerificationResult.
        viewModel.sendVerificationEmail()
    }

    /** Exit screen. */
    private fun onBackClick(v: View) {
        // Pops the host activity's back stack, not this fragment's child manager.
        activity?.supportFragmentManager?.popBackStack()
    }
}
