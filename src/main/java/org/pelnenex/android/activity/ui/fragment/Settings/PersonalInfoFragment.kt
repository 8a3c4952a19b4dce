/*
 * A fragment screen where the signed-in user edits profile fields, trading preferences and avatar.
 * onViewCreated binds the views, builds the trading option controls from string resources and the
 * current user, and asks the presenter for preferences; bindPreferences then fills the text fields
 * and tags them as unchanged. Saving checks the username and email against the current user, sends
 * any changed one to SignupValidationViewModel, and records each returned status in updateStates;
 * submitWhenReady submits only once both entries are 1. Avatar images arrive through
 * PhotoCameraUtil callbacks, the photo picker or onActivityResult, and the chosen file is uploaded
 * at the next save.
 */
package org.pelnenex.android.activity.ui.fragment.Settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.safedk.android.utils.Logger
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment
import org.pelnenex.android.activity.account.uistate.EmailVerificationPopupType
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.PostStrategyRequest
import org.pelnenex.android.activity.model.PreferencesResponse
import org.pelnenex.android.activity.model.TradingStrategyRequest
import org.pelnenex.android.activity.model.UpdateProfileRequest
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.presenter.PersonalInfoPresenter
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.viewmodel.onboarding.SignupValidationViewModel

/**
 * Registers itself with PhotoCameraUtil in onCreate, so camera, gallery and image callbacks come
 * back through the PhotoCameraInterface overrides below.
 */
class PersonalInfoFragment : Fragment(), PhotoCameraUtil.PhotoCameraInterface {

    private lateinit var editEmail: AppCompatEditText
    private lateinit var editBio: AppCompatEditText
    private lateinit var avatarImage: SimpleDraweeView
    private lateinit var searchPrefSpinner: AppCompatSpinner
    private lateinit var preferencesList: LinearLayout
    private lateinit var holdingPeriodGroup: RadioGroup
    private lateinit var experienceGroup: RadioGroup
    private lateinit var tradingApproachGroup: RadioGroup
    private lateinit var assetsTradedGroup: LinearLayout
    private lateinit var spinnerLayout: LinearLayout
    private lateinit var avatarLayout: RelativeLayout
    private lateinit var saveTextView: TextView
    private lateinit var verifiedTextView: TextView
    private lateinit var plusFlair: PlusFlairTextView
    private lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var toolbar: Toolbar

    /**
     * Set by onImageSelected, or rebuilt from avatarPath in onViewCreated; when non-null,
     * submitProfileUpdate uploads it on every save.
     */
    private var photoFile: File? = null
    /**
     * Written by startCameraIntent and read by onActivityResult once the capture returns;
     * launchCamera sets it back to null.
     */
    private var cameraPath: String? = null
    /**
     * Created and attached in onViewCreated and detached in onDestroyView; the nullable calls do
     * nothing while it is null.
     */
    private var presenter: PersonalInfoPresenter? = null

    /**
     * Comma-joined labels of the edited fields, written by buildUpdateProfileRequest and passed to
     * saveProfile, for example "Name,Email".
     */
    private var changedFields: String? = null
    /**
     * Filled from string-array resources in onViewCreated, before populateTradingOptions reads
     * them; radio button ids index into the three option arrays.
     */
    private lateinit var assetsArray: Array<String>
    private lateinit var approachArray: Array<String>
    private lateinit var holdingPeriodArray: Array<String>
    private lateinit var experienceArray: Array<String>
    /**
     * One check box per assetsArray entry, added by populateTradingOptions and cleared in
     * onDestroyView so a rebuilt view does not keep boxes from the old one.
     */
    private val assetCheckBoxes = ArrayList<CheckBox>()

    /**
     * A fragment field, so it outlives the view; onViewCreated shows this file instead of the
     * server avatar when it is set.
     */
    private var avatarPath: String? = null
    private lateinit var editName: AppCompatEditText
    private lateinit var editUserName: AppCompatEditText
    private lateinit var editWebsite: AppCompatEditText
    private lateinit var editLocation: AppCompatEditText

    /**
     * Scoped to this fragment; its username and email status LiveData are observed in
     * observeViewModel.
     */
    private val signupViewModel: SignupValidationViewModel by viewModels()

    /**
     * Called from onDestroyView so the activity does not keep the listener or the toolbar of a
     * destroyed view as its action bar.
     */
    private fun unbindToolbar() {
        toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    // Validation results: index 0 is the username, index 1 the email; 1 means valid or unchanged.
    private val updateStates = ArrayList<Int>()

    /**
     * Scratch counter, reset to 0 at the start of every submitWhenReady.
     */
    private var selectedCount = 0;
    /**
     * Asset tags are joined with a trailing comma: boxes tagged A and B checked give "A,B,", and
     * none checked give "". Each radio group maps to "" when nothing is checked (id -1) or when
     * the checked entry is "None", otherwise to the entry text.
     */
    private fun buildTradingStrategyRequest(): TradingStrategyRequest {
        val tradingStrategyRequest = TradingStrategyRequest()
        val postStrategyRequest = PostStrategyRequest()

        val assetStringBuilder = StringBuilder()
        for (assetCheckBox in this.assetCheckBoxes) {
            if (assetCheckBox.isChecked) {
                assetStringBuilder.append(assetCheckBox.tag.toString()).append(",")
            }
        }
        postStrategyRequest.assetClassesTraded = assetStringBuilder.toString()

        // The checked id works as an array index only because populateTradingOptions sets each
        // button id to its index in the matching array.
        val approachId = tradingApproachGroup.checkedRadioButtonId
        if (approachId != -1) {
            if (this.approachArray[approachId] != "None") {
                postStrategyRequest.approach = this.approachArray[approachId]
            } else {
                postStrategyRequest.approach = ""
            }
        } else {
            postStrategyRequest.approach = ""
        }

        val holdingPeriodID = holdingPeriodGroup.checkedRadioButtonId
        if (holdingPeriodID != -1) {
            if (this.holdingPeriodArray[holdingPeriodID] != "None") {
                postStrategyRequest.holdingPeriod = this.holdingPeriodArray[holdingPeriodID]
            } else {
                postStrategyRequest.holdingPeriod = ""
            }
        } else {
            postStrategyRequest.holdingPeriod = ""
        }

        val experienceId = experienceGroup.checkedRadioButtonId
        if (experienceId != -1) {
            if (this.experienceArray[experienceId] != "None") {
                postStrategyRequest.tradingExperience = this.experienceArray[experienceId]
            } else {
                postStrategyRequest.tradingExperience = ""
            }
        } else {
            postStrategyRequest.tradingExperience = ""
        }

        tradingStrategyRequest.tradingStrategy = postStrategyRequest
        return tradingStrategyRequest
    }

    /**
     * Copies only fields whose tag was cleared by TextTagWatcher, meaning they were edited since
     * populateUserFields. Email is the exception and is compared against the stored user instead.
     * Returns null only when a changed email fails emailPattern, and the wait indicator is hidden
     * and the user notified before that happens. A bad website is not rejected here. It is
     * replaced with the marker "Bad HTTP" or "Bad URL", which submitProfileUpdate checks for.
     */
    private fun buildUpdateProfileRequest(): UpdateProfileRequest? {
        val updatedFieldsList = ArrayList<String>()
        val updateProfileRequest = UpdateProfileRequest()
        // A null tag means TextTagWatcher saw an edit after populateUserFields tagged the field.
        if (this.editName.tag == null) {
            updateProfileRequest.name = this.editName.text.toString()
            updatedFieldsList.add("Name")
        }
        if (this.editUserName.tag == null) {
            updateProfileRequest.userName = this.editUserName.text.toString()
            updatedFieldsList.add("Username")
        }
        if (this.editWebsite.tag == null) {
            updateProfileRequest.website = this.editWebsite.text.toString()
            val websiteString = this.editWebsite.text.toString()
            // An emptied website is still sent as "" but is left out of the changed-field labels.
            if (websiteString.isNotEmpty()) {
                if (!websiteString.startsWith("http://") && !websiteString.startsWith("https://")) {
                    updateProfileRequest.website = "Bad HTTP"
                } else if (!this.isValidUrl(websiteString)) {
                    updateProfileRequest.website = "Bad URL"
                }
                updatedFieldsList.add("Web Site")
            }
        }

        if (this.editLocation.tag == null) {
            updateProfileRequest.location = this.editLocation.text.toString()
            updatedFieldsList.add("Location")
        }
        // The email is compared with the stored user rather than its tag, so it counts as changed
        // only when its text differs, whatever was typed in between.
        if (this.editEmail.text.toString() != STApplication.getCurrentUser().email) {
            if (!this.emailPattern.matcher(this.editEmail.text.toString()).matches()) {
                showWaitIndicator(false)
                GeneralUtils.notifyMainActivity("User Email", "Email address is not valid.", activity)
                return null
            }
            updateProfileRequest.email = this.editEmail.text.toString()
            updatedFieldsList.add("Email")
            // This notice is shown while the request is still being built, before
            // submitProfileUpdate checks the website and before saveProfile is called.
            GeneralUtils.notifyMainActivity(
                "User Email",
                "A verification email as been sent to this email address. Please click the link in order to update your email address.",
                activity
            )
        }
        if (this.editBio.tag == null) {
            updateProfileRequest.bio = this.editBio.text.toString()
            updatedFieldsList.add("About")
        }
        // With no edited fields, TextUtils.join yields an empty string.
        this.changedFields = TextUtils.join(",", updatedFieldsList)
        return updateProfileRequest
    }

    /**
     * Clears the tag of its field on any edit, so typing text and then restoring the original
     * still marks the field as changed.
     */
    private class TextTagWatcher(private val watchedView: AppCompatEditText) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            this.watchedView.tag = null
        }
    }

    // Tags every field as unchanged; TextTagWatcher removes the tag once the user edits it.
    fun clearEditTags() {
        this.editUserName.tag = "original"
        this.editWebsite.tag = "original"
        this.editLocation.tag = "original"
        this.editEmail.tag = "original"
        this.editBio.tag = "original"
        this.editName.tag = "original"
    }

    /**
     * Each field gets its text before its watcher is attached, so these setText calls leave the
     * "original" tags in place.
     */
    private fun populateUserFields(user: User) {
        this.clearEditTags()
        val textColor = ColorManager.textColorById

        this.editUserName.setText(user.userName)
        this.editUserName.addTextChangedListener(TextTagWatcher(this.editUserName))
        this.editUserName.setTextColor(textColor)

        this.editWebsite.setText(user.websiteUrl)
        this.editWebsite.addTextChangedListener(TextTagWatcher(this.editWebsite))
        this.editWebsite.setTextColor(textColor)

        this.editLocation.setText(user.location)
        this.editLocation.addTextChangedListener(TextTagWatcher(this.editLocation))
        this.editLocation.setTextColor(textColor)

        this.editEmail.setText(user.email)
        this.editEmail.addTextChangedListener(TextTagWatcher(this.editEmail))
        this.editEmail.setTextColor(textColor)

        this.editBio.setText(user.bio)
        this.editBio.addTextChangedListener(TextTagWatcher(this.editBio))
        this.editBio.setTextColor(textColor)

        this.editName.setText(user.name)
        this.editName.addTextChangedListener(TextTagWatcher(this.editName))
        this.editName.setTextColor(textColor)
    }

    private val emailPattern = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /**
     * Observers are bound to viewLifecycleOwner, so they are dropped when the view is destroyed
     * and registered again by the next onViewCreated.
     */
    fun observeViewModel() {
        signupViewModel.usernameStatus.observe(viewLifecycleOwner) { state ->
            handleProfileUpdateState(state)
        }
        signupViewModel.emailStatus.observe(viewLifecycleOwner) { state ->
            handleEmailUpdateState(state)
        }
    }

    /**
     * The value is lowercased in the default locale, then the whole string must match
     * Patterns.WEB_URL, not just a part of it.
     */
    private fun isValidUrl(value: String): Boolean {
        val pattern = Patterns.WEB_URL
        val matcher = pattern.matcher(value.lowercase(Locale.getDefault()))
        return matcher.matches()
    }

    /**
     * When the username or email differs from the current user, no submission happens here; it
     * waits for the status observers, which call submitWhenReady.
     */
    private fun onSaveClick(view: View) {
        waitIndicator.setWaiting(true)
        val usernameUnchanged = editUserName.text.toString() == STApplication.getCurrentUser().userName
        val emailUnchanged = editEmail.text.toString() == STApplication.getCurrentUser().email
        // Set anew for each save: an unchanged field needs no check, a changed one waits for its
        // status.
        updateStates[0] = if (usernameUnchanged) 1 else 0
        updateStates[1] = if (emailUnchanged) 1 else 0

        if (!usernameUnchanged) {
            signupViewModel.validateUsername(editUserName.text.toString())
        }

        if (!emailUnchanged) {
            signupViewModel.validateEmail(editEmail.text.toString())
        }

        // Both unchanged means updateStates is already [1, 1] and no status will arrive, so the
        // save goes ahead at once.
        if (usernameUnchanged && emailUnchanged) {
            submitProfileUpdate()
        }
    }

    private fun onAvatarLayoutClick(view: View) {
        launchPhotoChooser()
    }

    private fun onAvatarImageClick(view: View) {
        launchPhotoChooser()
    }

    /**
     * Status 2 is the only success for the username. Each other listed code marks index 0 as
     * failed, shows its message and hides the wait indicator, while null or an unlisted code
     * leaves index 0 as it was. submitWhenReady runs in every case: an error with an unchanged
     * email gives [0, 1], a count of 1, and nothing is sent.
     */
    private fun handleProfileUpdateState(state: Int?) {
        when (state) {
            0 -> {
                updateStates[0] = 0
                context.showShortToast(resources.getString(R.string.USER_ERROR))
                showWaitIndicator(false)
            }

            1 -> {
                updateStates[0] = 0
                context.showShortToast(resources.getString(R.string.USERNAME_LENGTH_ERROR))
                showWaitIndicator(false)
            }

            2 -> updateStates[0] = 1
            3 -> {
                updateStates[0] = 0
                context.showShortToast(resources.getString(R.string.CHECK_NETWORK_ERROR_TEXT))
                showWaitIndicator(false)
            }

            4 -> {
                updateStates[0] = 0
                context.showShortToast(resources.getString(R.string.USERNAME_EXIST_ERROR))
                showWaitIndicator(false)
            }

            5 -> {
                updateStates[0] = 0
                context.showShortToast(resources.getString(R.string.USERNAME_SPACES_ERROR))
                showWaitIndicator(false)
            }
        }
        this.submitWhenReady()
    }

    /**
     * Same scheme for the email at index 1: 2 is success, and 0, 1 and 3 are failures with their
     * own messages.
     */
    private fun handleEmailUpdateState(state: Int?) {
        when (state) {
            0 -> {
                updateStates[1] = 0
                context.showShortToast(resources.getString(R.string.EMAIL_ERROR))
                showWaitIndicator(false)
            }

            1 -> {
                updateStates[1] = 0
                context.showShortToast(resources.getString(R.string.EMAIL_EXISTS_ERROR))
                showWaitIndicator(false)
            }

            2 -> updateStates[1] = 1
            3 -> {
                updateStates[1] = 0
                context.showShortToast(resources.getString(R.string.CHECK_NETWORK_ERROR_TEXT))
                showWaitIndicator(false)
            }
        }
        this.submitWhenReady()
    }

    /**
     * An absent current user gives an empty address, and showNow adds the popup at once instead of
     * scheduling the transaction.
     */
    private fun showEmailVerifyPopup(view: View) {
        val title = getString(R.string.email_unverified_popup_message)
        val emailAddress = STApplication.getCurrentUser()?.email ?: ""

        EmailVerifyPopupFragment.newInstance(
            EmailVerificationPopupType.CustomType,
            title,
            emailAddress
        ).showNow(parentFragmentManager, "EmailVerifyPopupFragment")
    }

    /**
     * Asset rows are inflated with preferencesList as the layout parent but attached to
     * assetsTradedGroup; a row is checked when the user's assetsFreqTraded contains its name. For
     * each radio group, a null or empty stored value selects index 0, and otherwise the button
     * whose text equals the stored value is selected. A value that matches no entry leaves the
     * group with nothing checked. isSaveEnabled is false so that restored view state does not
     * override these selections.
     */
    private fun populateTradingOptions() {
        val user = STApplication.getCurrentUser()
        val textColor = ColorManager.textColorById

        for (assetName in this.assetsArray) {
            val view =
                requireActivity().layoutInflater.inflate(
                    R.layout.personal_info_traded_assets_item,
                    this.preferencesList,
                    false
                ) as View
            val label = view.findViewById<View>(R.id.assets_traded_label) as TextView
            val assetCheckBox = view.findViewById<View>(R.id.checkbox) as CheckBox
            assetCheckBox.tag = assetName
            assetCheckBox.isSaveEnabled = false
            assetCheckBox.setButtonDrawable(R.drawable.personal_info_checkbox_drawable)
            for (asset in user.tradingStrategy.assetsFreqTraded) {
                if (asset == assetName) {
                    assetCheckBox.isChecked = true
                    assetCheckBox.setButtonDrawable(R.drawable.personal_info_checkbox_checked)
                }
            }
            this.assetCheckBoxes.add(assetCheckBox)
            assetCheckBox.setOnClickListener { view -> this.onAssetCheckBoxClick(view) }
            label.text = assetName
            label.setTextColor(textColor)
            this.assetsTradedGroup.addView(view)
        }
        // One params object is shared by every radio button, with 10dp margins.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dp to pixel value is used for the right, top and bottom margins and for the left
        // padding of each button.
        val px = GeneralUtils.dpToPx(10.0f)
        layoutParams.setMargins(0, px, px, px)
        for (i in approachArray.indices) {
            val radioButton = RadioButton(this.context)
            radioButton.text = approachArray[i]
            radioButton.setTextColor(textColor)
            // The id equals the array index, which both check(i) here and
            // buildTradingStrategyRequest rely on.
            radioButton.id = i
            radioButton.tag = approachArray[i]
            radioButton.isSaveEnabled = false
            radioButton.layoutParams = layoutParams
            radioButton.setPadding(px, 0, 0, 0)
            this.tradingApproachGroup.addView(radioButton)
            // The unchecked drawable is applied first, and a pre-selected button is switched to
            // the checked drawable by hand.
            radioButton.setButtonDrawable(R.drawable.personal_info_radio_drawable)
            if (user.tradingStrategy.approach != null) {
                if (user.tradingStrategy.approach == "" && i == 0) {
                    this.tradingApproachGroup.check(i)
                    radioButton.setButtonDrawable(R.drawable.personal_info_check_drawable)
                } else if (user.tradingStrategy.approach == approachArray[i]) {
                    tradingApproachGroup.check(i)
                    radioButton.setButtonDrawable(R.drawable.personal_info_check_drawable)
                }
            } else if (i == 0) {
                this.tradingApproachGroup.check(i)
                radioButton.setButtonDrawable(R.drawable.personal_info_check_drawable)
            }
            // The listener is attached after the initial check, so it handles only later changes;
            // that is why the drawable above was set directly.
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                this.onApproachCheckedChanged(
                    buttonView,
                    isChecked
                )
            }
        }

        // Same construction and pre-selection rules as the approach group, for holding periods.
        for (i in holdingPeriodArray.indices) {
            val button = RadioButton(this.context)
            button.text = this.holdingPeriodArray[i]
            button.setTextColor(textColor)
            button.id = i
            button.tag = holdingPeriodArray[i]
            button.isSaveEnabled = false
            button.layoutParams = layoutParams
            button.setPadding(px, 0, 0, 0)
            holdingPeriodGroup.addView(button)
            button.setButtonDrawable(R.drawable.personal_info_radio_drawable)
            if (user.tradingStrategy.holdingPeriod != null) {
                if (user.tradingStrategy.holdingPeriod == "" && i == 0) {
                    holdingPeriodGroup.check(i)
                    button.setButtonDrawable(R.drawable.personal_info_check_drawable)
                } else if (user.tradingStrategy.holdingPeriod == holdingPeriodArray[i]) {
                    holdingPeriodGroup.check(i)
                    button.setButtonDrawable(R.drawable.personal_info_check_drawable)
                }
            } else if (i == 0) {
                holdingPeriodGroup.check(i)
                button.setButtonDrawable(R.drawable.personal_info_check_drawable)
            }
            button.setOnCheckedChangeListener { buttonView, isChecked ->
                this.onHoldingPeriodCheckedChanged(
                    buttonView,
                    isChecked
                )
            }
        }
        // Same again for trading experience, against user.tradingStrategy.experience.
        for (i in experienceArray.indices) {
            val button = RadioButton(this.context)
            button.text = experienceArray[i]
            button.setTextColor(textColor)
            button.id = i
            button.tag = experienceArray[i]
            button.isSaveEnabled = false
            button.layoutParams = layoutParams
            button.setPadding(px, 0, 0, 0)
            experienceGroup.addView(button)
            button.setButtonDrawable(R.drawable.personal_info_radio_drawable)
            if (user.tradingStrategy.experience != null) {
                if (user.tradingStrategy.experience == "" && i == 0) {
                    experienceGroup.check(i)
                    button.setButtonDrawable(R.drawable.personal_info_check_drawable)
                } else if (user.tradingStrategy.experience == experienceArray[i]) {
                    experienceGroup.check(i)
                    button.setButtonDrawable(R.drawable.personal_info_check_drawable)
                }
            } else if (i == 0) {
                experienceGroup.check(i)
                button.setButtonDrawable(R.drawable.personal_info_check_drawable)
            }
            button.setOnCheckedChangeListener { buttonView, isChecked ->
                this.onExperienceCheckedChanged(
                    buttonView,
                    isChecked
                )
            }
        }
    }

    /**
     * The click listener runs after the box has toggled, so isChecked is already the new state the
     * drawable must show.
     */
    private fun onAssetCheckBoxClick(view: View) {
        val checkBox = view as CheckBox
        if (checkBox.isChecked) {
            checkBox.setButtonDrawable(R.drawable.personal_info_checkbox_checked)
        } else {
            checkBox.setButtonDrawable(R.drawable.personal_info_checkbox_drawable)
        }
    }

    /**
     * RadioGroup unchecks the previous button when another is checked, so this runs once for each,
     * keeping both drawables in step.
     */
    private fun onApproachCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            button.setButtonDrawable(R.drawable.personal_info_check_drawable)
        } else {
            button.setButtonDrawable(R.drawable.personal_info_radio_drawable)
        }
    }

    private fun onHoldingPeriodCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            button.setButtonDrawable(R.drawable.personal_info_check_drawable)
        } else {
            button.setButtonDrawable(R.drawable.personal_info_radio_drawable)
        }
    }

    private fun onExperienceCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            button.setButtonDrawable(R.drawable.personal_info_check_drawable)
        } else {
            button.setButtonDrawable(R.drawable.personal_info_radio_drawable)
        }
    }

    /**
     * Does nothing when the host is not an AppCompatActivity; otherwise this view's toolbar
     * becomes the action bar with an up arrow.
     */
    private fun setupToolbar() {
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(this.toolbar)
            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.title = activity.getString(R.string.settings_personal_info)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
            }
            this.toolbar.setNavigationOnClickListener { view -> this.onToolbarNavigationClick(view) }
        }
    }

    /**
     * Hides the keyboard for this fragment's window only while the view exists, then pops the back
     * stack.
     */
    private fun onToolbarNavigationClick(view: View) {
        if (this.view != null) {
            val systemService = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            (systemService as InputMethodManager).hideSoftInputFromWindow(
                this.view?.windowToken,
                0
            )
        }
        dismiss()
    }

    /**
     * A null uri, when the picker returns without an image, is ignored; a failure in path lookup
     * or setChart is only logged by its message.
     */
    private fun handlePickedImage(uri: Uri?) {
        if (uri != null) {
            try {
                val path = PhotoCameraUtil.INSTANCE.getPathFromCameraData(uri,activity)
                GeneralUtils.logMessage("PersonalInfoFragment_photo")
                PhotoCameraUtil.INSTANCE.setChart(uri,path, activity)
            } catch (cause: Throwable) {
                GeneralUtils.logMessage(cause.message ?: "")
            }
        }
    }

    /**
     * Registered in a property initializer, which runs when the fragment is constructed, before it
     * is created as the Activity Result API requires.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        handlePickedImage(uri)
    }

    /**
     * The picture upload is requested before the profile request is built, so it goes ahead even
     * when the email or website check below stops the save.
     */
    private fun submitProfileUpdate() {
        if (photoFile != null) {
            presenter?.uploadProfilePicture(photoFile!!)
        }

        val profileRequest = buildUpdateProfileRequest() ?: return
        // The markers come from buildUpdateProfileRequest; either one hides the wait indicator and
        // ends the save without building the trading request.
        profileRequest.website?.apply {
            if (this == "Bad HTTP") {
                showWaitIndicator(false)
                GeneralUtils.notifyMainActivity("Please correct this error.", "Website does not begin with http:// or https://", activity)
                return
            }
            if (profileRequest.website == "Bad URL") {
                showWaitIndicator(false)
                GeneralUtils.notifyMainActivity("Please correct this error.", "Website does not appear to be a valid URL.", activity)
                return
            }
        }

        // Trading choices are always sent, whether or not they were changed.
        val strategyRequest = buildTradingStrategyRequest()
        presenter?.saveProfile(profileRequest, strategyRequest, changedFields)
    }

    /**
     * Passes both the context and the activity on to PhotoCameraUtil to build the chooser.
     */
    private fun launchPhotoChooser() {
        PhotoCameraUtil.INSTANCE.createPhotoChooser(context, activity)
    }

    fun showWaitIndicator(show: Boolean) {
        waitIndicator.setWaiting(show)
    }

    /**
     * Hides the wait indicator and shows a fixed message.
     */
    fun showUpdateFailure() {
        setLoadingState(false)
        context.showShortToast("Update failed. Please try again.")
    }

    /**
     * A defaultSearch of "US" selects spinner position 0, and any other value, null included,
     * selects 1. The verified label replaces its first character, a space, with an icon 12dp high
     * and 1.3 times as wide: at 36 px high, 36 × 1.3 = 46.8 truncates to 46 px wide. An unverified
     * email makes the label open the verification popup. The user is then stored and the text
     * fields are refilled.
     */
    fun bindPreferences(preferences: PreferencesResponse) {
        val searchDefault =
            "US" == preferences.preferences.defaultSearch
        if (searchDefault) {
            searchPrefSpinner.setSelection(0)
        } else {
            searchPrefSpinner.setSelection(1)
        }
        if (preferences.user.emailVerified) {
            val builder = SpannableStringBuilder("  Verified")
            val drawable = resources.getDrawable(R.drawable.ic_triangle_green_16dp, null)
            val size = GeneralUtils.dpToPx(12f)
            drawable.setBounds(0, 0, (size.toDouble() * 1.3).toInt(), size)
            val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
            builder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            verifiedTextView.text = builder
        } else {
            verifiedTextView.setOnClickListener { v: View -> showEmailVerifyPopup(v) }
        }
        STApplication.setCurrentUser(preferences.user, false, false)
        populateUserFields(preferences.user)
        // Tier "life" gets style 1 and any other tier style 0; no plus data or no tier hides the
        // flair.
        if (preferences.user.plusData != null && preferences.user.plusData.tier != null) {
            if (preferences.user.plusData.tier != "life") {
                plusFlair.applyStyle(0, false)
            } else {
                plusFlair.applyStyle(1, false)
            }
        } else {
            plusFlair.visibility = View.GONE
        }
    }

    /**
     * Only toggles the wait indicator.
     */
    fun setLoadingState(loading: Boolean) {
        showWaitIndicator(loading)
    }

    /**
     * Counts the entries of updateStates equal to 1 and submits only when both are set. For
     * example, a changed username that validates while the email is unchanged gives [1, 1], a
     * count of 2, and the profile is saved. Runs after every username or email status, including
     * error statuses.
     */
    public fun submitWhenReady(){
        // Counted against updateStates.size, so the check assumes onViewCreated has set up exactly
        // two entries.
        this.selectedCount = 0
        for (i in this.updateStates) {
            if (i == 1) {
                this.selectedCount++
            }
        }
        if (this.selectedCount == this.updateStates.size) {
            this.submitProfileUpdate()
        }
    }

    /**
     * Only updates the preview and photoFile; the file is uploaded by submitProfileUpdate at the
     * next save.
     */
    override fun onImageSelected(filePath: String) {
        this.avatarPath = filePath
        photoFile = File(filePath)
        avatarImage.setImageURI(photoFile!!.toURI().toString())
        this.avatarPath = filePath
    }

    /**
     * cameraPath is cleared so that a failed or cancelled capture cannot reuse an old path. Only
     * CAMERA is checked, but three permissions are requested under PICK_FROM_CAMERA. The result
     * goes to PhotoCameraUtil.onRequestPermission.
     */
    override fun launchCamera() {
        this.cameraPath = null
        try {
            if (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf<String>(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), PhotoCameraUtil.PICK_FROM_CAMERA
                )
            } else {
                // With CAMERA granted, PhotoCameraUtil opens the camera directly.
                PhotoCameraUtil.INSTANCE.accessCamera(this.context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The path is saved so that onActivityResult can hand it to setChart once Image_Capture_Code
     * returns RESULT_OK.
     */
    override fun startCameraIntent(intent: Intent, cameraPath: String, uri: Uri) {
        this.cameraPath = cameraPath
        startActivityForResultCompat(this, intent, PhotoCameraUtil.Image_Capture_Code)
    }

    companion object {
        /**
         * Returns without starting anything when the intent is null.
         */
        @JvmStatic
        fun startActivityForResultCompat(
            fragment: Fragment,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Below Android 13 (TIRAMISU), storage permission is requested first with request code
     * PICK_FROM_GALLERY. Once granted, the photo picker is used if available, otherwise an
     * ACTION_PICK chooser returns through onActivityResult with RESULT_LOAD_IMAGE. From 13 on, the
     * photo picker is launched with no permission request. Failures are only printed.
     */
    override fun launchGallery() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), PhotoCameraUtil.PICK_FROM_GALLERY
                    )
                } else if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            .build()
                    )
                } else {
                    // The chooser result is handled in onActivityResult under RESULT_LOAD_IMAGE.
                    val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
                    startActivityForResultCompat(
                        this,
                        Intent.createChooser(intent, "Select Picture"),
                        PhotoCameraUtil.RESULT_LOAD_IMAGE
                    )
                }
            } else {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Has no body, so error codes passed through this interface method show nothing on this
     * screen.
     */
    override fun showErrorMessage(errorCode: Int) {
    }

    /**
     * Uses the activity's fragment manager and does nothing once the fragment is detached.
     */
    fun dismiss() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * A WeakReference, so registering with PhotoCameraUtil does not keep this fragment alive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhotoCameraUtil.INSTANCE.setPhotoCameraInterface(WeakReference(this as PhotoCameraUtil.PhotoCameraInterface))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_personal_info, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The check boxes are cleared because populateTradingOptions adds a new set on the next
     * onViewCreated; the presenter is detached and the toolbar unbound before super.
     */
    override fun onDestroyView() {
        this.assetCheckBoxes.clear()
        presenter?.detach()
        unbindToolbar()
        super.onDestroyView()
    }

    /**
     * Every result, for both PICK_FROM_CAMERA and PICK_FROM_GALLERY, goes to PhotoCameraUtil,
     * which gets this fragment along with it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        PhotoCameraUtil.INSTANCE.onRequestPermission(requestCode, permissions, grantResults, this)
    }

    /**
     * A gallery pick with RESULT_OK and data passes both the uri and its resolved path to
     * setChart. Any other code, or any non-OK result, only logs. A successful capture passes a
     * null uri with cameraPath, and does nothing if cameraPath is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PhotoCameraUtil.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val galleryPath = PhotoCameraUtil.INSTANCE.getPathFromCameraData(data.data,activity)
                val uri = data.data
                GeneralUtils.logMessage("PersonalInfoFragment_photo")
                PhotoCameraUtil.INSTANCE.setChart(uri,galleryPath , activity)
            }
        } else if (requestCode != PhotoCameraUtil.Image_Capture_Code || resultCode != Activity.RESULT_OK) {
            Log.e("", "")
        } else if (cameraPath != null) {
            GeneralUtils.logMessage("PersonalInfoFragment_camera")
            PhotoCameraUtil.INSTANCE.setChart(null,cameraPath,activity)
        }
    }

    /**
     * updateStates must hold two entries before onSaveClick and the status handlers write indexes
     * 0 and 1; without them those writes would throw IndexOutOfBoundsException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStates.clear()
        updateStates.add(0)
        updateStates.add(0)

        this.editName = view.findViewById(R.id.edit_name)
        this.editUserName = view.findViewById(R.id.edit_username)
        this.editWebsite = view.findViewById(R.id.edit_website)
        this.editLocation = view.findViewById(R.id.edit_location)
        this.editEmail = view.findViewById(R.id.edit_email)
        this.editBio = view.findViewById(R.id.edit_bio)
        this.avatarImage = view.findViewById(R.id.avatar_image)
        this.searchPrefSpinner = view.findViewById(R.id.spinner)
        this.preferencesList = view.findViewById(R.id.preferences_list)
        this.holdingPeriodGroup = view.findViewById(R.id.holding_period_group)
        this.experienceGroup = view.findViewById(R.id.experience_group)
        this.tradingApproachGroup = view.findViewById(R.id.trading_approach_group)
        this.assetsTradedGroup = view.findViewById(R.id.asset_traded_group)
        this.spinnerLayout = view.findViewById(R.id.linearLayout_spinner)
        this.verifiedTextView = view.findViewById(R.id.personal_info_criteria_item_status)
        this.plusFlair = view.findViewById(R.id.personal_info_plus_flair)
        this.avatarLayout = view.findViewById(R.id.avatar_relative)
        this.waitIndicator = view.findViewById(R.id.wait_indicator)
        this.toolbar = view.findViewById(R.id.personal_info_toolbar)

        // The toolbar must be found before setupToolbar installs it as the action bar.
        setupToolbar()

        this.saveTextView = view.findViewById(R.id.save_text)

        this.saveTextView.setOnClickListener { view -> this.onSaveClick(view) }

        // The search preference row stays hidden, though bindPreferences still sets its selection.
        this.spinnerLayout.visibility = View.GONE

        // A new presenter per view, matching the detach in onDestroyView.
        presenter = PersonalInfoPresenter().also { it.attach(this) }

        this.context?.also {
            val adapter = ArrayAdapter.createFromResource(
                it,
                R.array.personal_info_spinner_array, android.R.layout.simple_spinner_dropdown_item
            )
            this.searchPrefSpinner.adapter = adapter
            this.searchPrefSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    // No row view while the spinner is not laid out (its row is hidden below).
                    (selectedView as TextView?)?.setTextColor(ColorManager.textColorById)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }
            }
            val resources = resources
            val user = STApplication.getCurrentUser()
            this.assetsArray = resources.getStringArray(R.array.asset_class_list)
            this.approachArray = resources.getStringArray(R.array.approaches_list)
            this.holdingPeriodArray = resources.getStringArray(R.array.holding_period_list)
            this.experienceArray = resources.getStringArray(R.array.experience_list)
            // Needs the four arrays loaded just above, since it iterates them to build the
            // controls.
            populateTradingOptions()

            if (avatarPath != null) {
                photoFile = File(avatarPath!!)
                avatarImage.setImageURI(photoFile!!.toURI().toString())
            } else {
                // Every "thumb" in the avatar URL becomes "large", for example ".../thumb/a.png"
                // becomes ".../large/a.png".
                avatarImage.setImageURI(user.avatarUrlSsl.replace("thumb", "large"))
            }

            // Rounds the avatar corners with a 37.5dp radius converted to pixels.
            val params = RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(37.5f).toFloat())
            avatarImage.hierarchy.roundingParams = params
            // Shown before preferences are requested; setLoadingState and showWaitIndicator are
            // the calls that hide it.
            showWaitIndicator(true)
            presenter?.loadPreferences()
            this.avatarLayout.setOnClickListener { onAvatarLayoutClick(it) }
            this.avatarImage.setOnClickListener { onAvatarImageClick(it) }
            // Observers are registered last, after the views their handlers use have been bound.
            observeViewModel()
        }
    }
}
