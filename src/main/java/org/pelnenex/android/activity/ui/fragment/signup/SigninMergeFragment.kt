/*
 * Shows a screen where a user who signed in through a social provider either merges with the
 * existing account shown on a stats card or declines the merge. newInstance sets the ids and the
 * social type, onCreateView restores them after recreation, and onViewCreated binds the views,
 * wires the LiveData observers, asks for the user by id and starts the signup timeout. A single
 * YesNoPopup serves every dialog, and mergePopupType chooses its text and actions, so setting that
 * field and then calling displayPopup is how each dialog opens. Confirming the merge sends a
 * social signup request, and its result comes back through onSocialSignupResult; declining opens
 * SocialSignupFragment instead.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.model.signup.SocialSignupUserResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.ui.fragment.popups.YesNoPopup
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.viewmodel.onboarding.BaseSocialSigninViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.SigninMergeViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.SocialSignupViewModel

@AndroidEntryPoint
class SigninMergeFragment : Hilt_SigninMergeFragment() {

    /**
     * Names the dialog the shared popup is showing, with None meaning no dialog. It is saved by
     * ordinal, so reordering the entries would restore a different popup from an existing bundle.
     */
    enum class MergePopupType {
        None,
        Confirmation,
        NotMe,
        Timeout,
        Error
    }

    /**
     * Set only by newInstance or restored in onCreateView, because they are plain fields and not
     * fragment arguments; reading one before either step throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    lateinit var email: String
    private lateinit var code: String
    private lateinit var socialType: BaseSocialSigninViewModel.SocialType

    private lateinit var stToolbar: PelnenexToolbar
    private lateinit var emailTV: TextView
    private lateinit var statsLayout: ConstraintLayout
    private lateinit var avatar: SimpleDraweeView
    private lateinit var userNameTV: TextView
    private lateinit var fullNameTV: TextView
    private lateinit var joinDateTV: TextView
    private lateinit var lastActiveTV: TextView
    private lateinit var followingTV: TextView
    private lateinit var followersTV: TextView
    private lateinit var mergeTV: TextView
    private lateinit var notMeTV: TextView
    private lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var yesNoPopup: YesNoPopup

    /**
     * Kept in step with the visible dialog so that onSaveInstanceState stores it and onViewCreated
     * can show the same popup again after recreation.
     */
    private var mergePopupType: MergePopupType = MergePopupType.None
    /**
     * Wall-clock milliseconds at the first start of the screen, saved across recreation so the
     * timeout is counted from that moment and not restarted.
     */
    private var startTokenTime: Long = 0

    /**
     * Both view models are scoped to this fragment, so they outlive view recreation but not the
     * fragment itself.
     */
    private val signinMergeViewModel by viewModels<SigninMergeViewModel>()
    private val socialSignupViewModel by viewModels<SocialSignupViewModel>()

    companion object {
        // Assigns the fields directly on the new instance; after the fragment is recreated they
        // come back only through the saved-state keys.
        fun newInstance(
            userId: String,
            email: String,
            code: String,
            socialType: BaseSocialSigninViewModel.SocialType
        ): SigninMergeFragment {
            val s = SigninMergeFragment()
            s.userId = userId
            s.email = email
            s.code = code
            s.socialType = socialType
            return s
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first closes a visible popup; only when no popup is showing does it
                    // leave the screen.
                    if (yesNoPopup.visibility == View.VISIBLE) {
                        yesNoPopup.animate(false)
                    } else {
                        // Disabling the callback before re-dispatching is what lets onBackPressed
                        // reach the next handler; left enabled, the call would land in this same
                        // callback again.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing string key leaves the field unset. For missing int keys getInt returns 0,
        // which maps to the first enum entry, so a missing popup_type restores None.
        if (savedInstanceState != null) {
            savedInstanceState.getString("user_id")?.let { userId = it }
            savedInstanceState.getString("email")?.let { email = it }
            savedInstanceState.getString("code")?.let { code = it }
            socialType = BaseSocialSigninViewModel.SocialType.values()[savedInstanceState.getInt("social_type")]
            mergePopupType = MergePopupType.values()[savedInstanceState.getInt("popup_type")]
        }
        val v = inflater.inflate(R.layout.fragment_signup_merge, container, false)
        // Posted so that styling runs after layout, when statsLayout.height has its measured
        // value, which styleStatsLayout scales.
        v.post { styleStatsLayout() }
        return v
    }

    override fun onDestroyView() {
        // The support action bar belongs to the activity, so it is cleared to drop the toolbar
        // from this view when the view goes away.
        clearSupportActionBar()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Because the support action bar is activity-wide, this fragment's toolbar is installed
        // again whenever the fragment becomes visible.
        if (!hidden) {
            setupToolbar()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("user_id", userId)
        outState.putString("email", email)
        outState.putString("code", code)
        outState.putInt("social_type", socialType.ordinal)
        outState.putLong("start_token_time", startTokenTime)
        outState.putInt("popup_type", mergePopupType.ordinal)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logNavigationEvent("Viewed Merge Screen", null)

        // Every lateinit view is bound here, before setupToolbar, the observers, displayPopup and
        // the click listeners use them.
        stToolbar = view.findViewById(R.id.st_toolbar)
        emailTV = view.findViewById(R.id.txt_email)
        statsLayout = view.findViewById(R.id.layout_stats)
        avatar = view.findViewById(R.id.image_avatar)
        userNameTV = view.findViewById(R.id.txt_username)
        fullNameTV = view.findViewById(R.id.txt_full_name)
        joinDateTV = view.findViewById(R.id.txt_join_date)
        lastActiveTV = view.findViewById(R.id.txt_last_active)
        followingTV = view.findViewById(R.id.txt_following)
        followersTV = view.findViewById(R.id.txt_followers)
        mergeTV = view.findViewById(R.id.txt_merge)
        notMeTV = view.findViewById(R.id.txt_not_me)
        waitIndicator = view.findViewById(R.id.waiting_indicator)
        yesNoPopup = view.findViewById(R.id.popup_signup)

        setupToolbar()
        observeViewModels()

        // The user is requested on every view creation, including after recreation, and the result
        // reaches onUserLoaded.
        signinMergeViewModel.getUserFromId(userId)

        setClickListeners()

        // The timeout keeps running across recreation, counted from the first start
        val elapsedTime: Long
        // For example, if the screen first started at 1,000,000 ms and is recreated at 1,030,000
        // ms, elapsedTime is 30,000 and the timeout continues from there.
        if (savedInstanceState != null) {
            startTokenTime = savedInstanceState.getLong("start_token_time")
            elapsedTime = System.currentTimeMillis() - startTokenTime
            // The popup restored in onCreateView shows again now that yesNoPopup is bound.
            displayPopup()
        } else {
            startTokenTime = System.currentTimeMillis()
            elapsedTime = 0L
        }
        observeTimeout(elapsedTime)
    }

    private fun clearSupportActionBar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Used by both the Error and Timeout dialogs to leave this screen by popping the parent
     * manager's back stack.
     */
    private fun dismissAlertAndGoBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Resetting the type keeps a later state save from reopening the merge dialog.
     */
    private fun dismissMergeAlert() {
        Analytics.logMergeEvent("Clicked No on Merge Popup", null)
        mergePopupType = MergePopupType.None
    }

    private fun dismissNotMeAlert() {
        Analytics.logMergeEvent("Clicked No on Not Me Popup", null)
        mergePopupType = MergePopupType.None
    }

    /**
     * Fills the shared popup according to mergePopupType and animates it in; None leaves it
     * untouched. Error and Timeout set only a Dismiss action, which leaves the screen.
     */
    private fun displayPopup() {
        when (mergePopupType) {
            MergePopupType.None -> {
            }

            MergePopupType.Confirmation -> {
                yesNoPopup.setTitleAndMessage(
                    "Are you sure?",
                    "Are you sure you want to merge? Clicking ‘Yes’ will merge the existing activity with this new account and the action is irreversible."
                )
                yesNoPopup.setNoAction("No") { dismissMergeAlert() }
                yesNoPopup.setYesAction("Yes") { onMergeConfirmed() }
                yesNoPopup.animate(true)
            }

            MergePopupType.NotMe -> {
                yesNoPopup.setTitleAndMessage(
                    "Are you sure?",
                    "Are you sure you don’t want to merge? Clicking ‘Yes’ will delete the existing account and the action is irreversible."
                )
                yesNoPopup.setNoAction("No") { dismissNotMeAlert() }
                yesNoPopup.setYesAction("Yes") { onNotMeConfirmed() }
                yesNoPopup.animate(true)
            }

            MergePopupType.Error -> {
                yesNoPopup.setTitleAndMessage(
                    "Merge Error",
                    "An error occurred. We will take you back to try again."
                )
                yesNoPopup.setNoAction("Dismiss") { dismissAlertAndGoBack() }
                yesNoPopup.animate(true)
            }

            MergePopupType.Timeout -> {
                yesNoPopup.setTitleAndMessage(
                    "Signup Timeout",
                    "Your authentication has expired. You’ll be redirected to the home screen where you will need to start again."
                )
                yesNoPopup.setNoAction("Dismiss") { dismissAlertAndGoBack() }
                yesNoPopup.animate(true)
            }
        }
    }

    /**
     * Gives the stats card a white background with 10dp corners and 8dp elevation, and the decline
     * button a transparent pill with a 2dp grey outline and 25dp corners.
     */
    private fun styleStatsLayout() {
        val backLayer = GradientDrawable()
        backLayer.shape = GradientDrawable.RECTANGLE
        backLayer.setColor(ContextCompat.getColor(requireContext(), R.color.white))
        backLayer.cornerRadius = GeneralUtils.dpToPx(10f).toFloat()
        statsLayout.background = backLayer
        statsLayout.elevation = GeneralUtils.dpToPx(8f).toFloat()

        val notMeLayer = GradientDrawable()
        notMeLayer.shape = GradientDrawable.RECTANGLE
        notMeLayer.setColor(Color.TRANSPARENT)
        notMeLayer.setStroke(GeneralUtils.dpToPx(2f), ColorManager.STColors.GETTING_STARTED_GREY.color)
        notMeLayer.cornerRadius = GeneralUtils.dpToPx(25f).toFloat()
        notMeTV.background = notMeLayer

        // On screens with a smaller aspect ratio, make the stats card taller
        if (GeneralUtils.getScreenAspectRatio(activity) < 1.7) {
            // Example: at an aspect ratio of 1.6 with a measured height of 400 px, the card
            // becomes 500 px; at 1.7 or more it keeps its height.
            val forB = statsLayout.height
            val l = (forB * 1.25).toInt()
            statsLayout.layoutParams = statsLayout.layoutParams.also {
                it.height = l
            }
        }
    }

    /**
     * Clears the popup type before sending the request, so an error can take over the popup. The
     * reply arrives through signupResult into onSocialSignupResult.
     */
    private fun onMergeConfirmed() {
        mergePopupType = MergePopupType.None
        Analytics.logMergeEvent("Clicked Yes on Merge Popup", null)
        val region = LocaleManager.getRegionCode()
        Analytics.trackHomeCountryUpdated("merge", region)
        socialSignupViewModel.requestSocialSignup(
            code,
            null,
            null,
            socialType,
            1
        )
    }

    /**
     * Stops the blocking indicator first, then reuses the shared popup for the error, whose
     * Dismiss leaves the screen.
     */
    private fun onMergeError() {
        waitIndicator.setWaiting(false)
        mergePopupType = MergePopupType.Error
        displayPopup()
    }

    /**
     * Opens the regular social signup screen with the same code and social type, passing 0 where
     * the merge request passes 1.
     */
    private fun onNotMeConfirmed() {
        Analytics.logMergeEvent("Clicked Yes on Not Me Popup", null)
        (activity as MainActivity).showFragment(
            SocialSignupFragment.newInstance(code, socialType, 0),
            this,
            true,
            true,
            "SOCIAL_SIGNUP_FRAGMENT"
        )
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again on the next onViewCreated.
     */
    private fun observeViewModels() {
        signinMergeViewModel.resultLiveData.observe(viewLifecycleOwner) { onUserLoaded(it) }
        socialSignupViewModel.signupResult.observe(viewLifecycleOwner) { onSocialSignupResult(it) }
    }

    /**
     * Loading follows its own flag, Failure only stops the indicator, and Success fills the card
     * only when its data is a User; any other value, null included, is ignored.
     */
    private fun onUserLoaded(result: WrappedResult<*>?) {
        when (result) {
            is WrappedResult.Loading ->
                waitIndicator.setWaiting(result.loading)

            is WrappedResult.Success<*> -> {
                waitIndicator.setWaiting(false)
                (result.data as? User)?.also { user ->
                    var avatarURl = user.avatarUrlSsl
                    // Every occurrence of "thumb" in the URL is replaced, so a path segment like
                    // /thumb/a.jpg becomes /large/a.jpg.
                    avatarURl = avatarURl.replace("thumb", "large")
                    avatar.setImageURI(avatarURl)
                    // Round the Fresco avatar with a corner radius of half its height
                    val d = (avatar.height / 2)
                    (avatar.hierarchy as GenericDraweeHierarchy).roundingParams =
                        RoundingParams.fromCornersRadius(d.toFloat())

                    emailTV.text = email

                    userNameTV.text = user.userName
                    fullNameTV.text = user.name

                    var dateStringOld = ""
                    var lastActiveString = ""
                    try {
                        // Reads dates as year-month-day and writes the full month name with a
                        // two-digit year, using the device's default locale for both.
                        val p: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val p1: Format = SimpleDateFormat("MMMM yy")
                        // If joinDate fails to parse, both strings stay empty. If only lastActive
                        // fails, the join date shows and the last-active text stays empty.
                        dateStringOld = p1.format(p.parse(user.joinDate))
                        val lastActive = user.lastActive
                        // With no last-active date, the join date text is shown in its place.
                        lastActiveString = if (lastActive != null) {
                            p1.format(p.parse(lastActive))
                        } else {
                            dateStringOld
                        }
                    } catch (e: Exception) {
                    }

                    joinDateTV.text = dateStringOld

                    lastActiveTV.text = lastActiveString

                    // The counts are widened to Double because formatCount takes that type.
                    followersTV.text = GeneralUtils.formatCount(user.followers.toDouble())
                    followingTV.text = GeneralUtils.formatCount(user.following.toDouble())
                }
            }

            is WrappedResult.Failure ->
                waitIndicator.setWaiting(false)

            else -> {}
        }
    }

    /**
     * A Success that carries a user only refreshes the main activity's feature flags. CallFailure
     * and Failure both go to the Error popup, and a Success without a user changes nothing.
     */
    private fun onSocialSignupResult(result: WrappedResult<*>) {
        when (result) {
            is WrappedResult.Loading ->
                waitIndicator.setWaiting(result.loading)

            is WrappedResult.Success<*> -> {
                (result.data as? SocialSignupUserResponse)
                    ?.user
                    ?.also {
                        val mainActivity = (activity as? MainActivity)
                        mainActivity?.refreshFeatureFlags()
                    }
            }

            is WrappedResult.CallFailure ->
                onMergeError()

            is WrappedResult.Failure ->
                onMergeError()

            else -> {}
        }
    }

    private fun setClickListeners() {
        mergeTV.setOnClickListener { onMergeClicked(it) }
        notMeTV.setOnClickListener { onNotMeClicked(it) }
    }

    /**
     * The type is set before displayPopup, so a state save made while the dialog is open brings
     * back the merge confirmation.
     */
    private fun onMergeClicked(it: View) {
        Analytics.logMergeEvent("Clicked on Merge", null)
        mergePopupType = MergePopupType.Confirmation
        displayPopup()
    }

    /**
     * This works like the merge click but opens the not-me dialog, whose Yes leads to
     * onNotMeConfirmed.
     */
    private fun onNotMeClicked(it: View) {
        Analytics.logMergeEvent("Clicked on Not me", null)
        mergePopupType = MergePopupType.NotMe
        displayPopup()
    }

    /**
     * The observer is attached before the timer starts. A fresh screen passes 0, and a recreated
     * one passes the time already used.
     */
    private fun observeTimeout(elapsedTime: Long) {
        socialSignupViewModel.timeoutLiveData.observe(viewLifecycleOwner) { onTimeout(it) }
        socialSignupViewModel.startTimeout(elapsedTime)
    }

    /**
     * The emitted value is not read, so each emission switches the shared popup to the Timeout
     * dialog.
     */
    private fun onTimeout(timeout: Boolean?) {
        mergePopupType = MergePopupType.Timeout
        displayPopup()
    }

    /**
     * Installs the Toolbar nested inside the custom toolbar as the activity's action bar, with the
     * up arrow and an empty title, and routes its back button to onToolbarBack. Nothing happens
     * while the fragment is detached.
     */
    private fun setupToolbar() {
        val fakeToolbar = stToolbar.findViewById<Toolbar>(R.id.toolbar)
        val a = activity
        if (a != null) {
            a as AppCompatActivity
            a.setSupportActionBar(fakeToolbar)
            a.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            a.supportActionBar?.title = ""

            stToolbar.setBackHitAction {onToolbarBack(it)}
        }
    }

    /**
     * Logs the click, then pops the back stack only when the host is MainActivity; with any other
     * host only the log happens.
     */
    private fun onToolbarBack(unit: Unit) {
        Analytics.logMergeEvent("Clicked on back", null)
        (activity as? MainActivity)?.popBackStackSafely()
    }
}
