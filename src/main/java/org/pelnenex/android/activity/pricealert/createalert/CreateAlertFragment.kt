/*
 * Drives the screen where a user builds a price alert for one symbol, passed in the fragment
 * arguments, by picking a signal, then a condition, then a value or a typed number, and choosing
 * email and push delivery. Every user action is forwarded to CreateAlertViewModel, and the
 * fragment only redraws from the LiveData states it emits, so control runs in a loop from view, to
 * view model, to observer, to view. Live prices come from STSocketV3, which is connected in
 * onStart and subscribed once the alert settings load. PriceAlertsSharedViewModel is shared with
 * the host activity: a successful save triggers a refresh on it, and its count decides whether the
 * settings are reloaded. The fields initialized and limitReached carry page-view tracking state
 * across onResume calls.
 */
package org.pelnenex.android.activity.pricealert.createalert

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.base.BaseFragment
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.CreateAlertFragmentBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.pricealert.PriceAlertsActivity
import org.pelnenex.android.activity.pricealert.createalert.uistate.CreateAlertUIState
import org.pelnenex.android.activity.pricealert.createalert.viewmodel.CreateAlertViewModel
import org.pelnenex.android.activity.pricealert.uistate.AlertsTokenUiState
import org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsSharedViewModel
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.ui.fragment.TermsRulesFragment
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.DebugLoggingUtil
import org.pelnenex.android.activity.util.extensions.areNotificationsEnabled2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.openNotificationSettings
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setDecimalFilter
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.util.extensions.show

/**
 * UI Fragment for creating create alert
 */
@AndroidEntryPoint
class CreateAlertFragment : Hilt_CreateAlertFragment<CreateAlertFragmentBinding>() {
    /**
     * Read lazily from the "symbol" argument on first use; null when the argument is absent, in
     * which case no settings, symbol data or socket subscription are loaded.
     */
    private val symbol by lazy { readSymbolArgument() }

    /**
     * Read lazily from the "symbol_mic" argument and only passed through to saveAlert; may be
     * null.
     */
    private val symbolMic by lazy { readSymbolMicArgument() }

    /**
     * Only ever null or true: null until the first settings result, signal list or limit reached,
     * arrives, so onResume skips page-view tracking until that first result has been tracked.
     */
    private var initialized: Boolean? = null

    /**
     * Last known limit state, reported by onResume page-view tracking; set true only on
     * AlertLimitReached and false on signal load or server error.
     */
    private var limitReached = false

    /**
     * Injected by Hilt; connected in onStart, subscribed to the symbol after the signals load, and
     * resumed in onDestroyView.
     */
    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * Scoped to this fragment, so its state lives as long as the fragment, not just its view.
     */
    private val viewModel by viewModels<CreateAlertViewModel>()
    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance and
     * its count.
     */
    private val sharedViewModel by activityViewModels<PriceAlertsSharedViewModel>()

    private fun readSymbolArgument() = arguments?.getString("symbol")

    private fun readSymbolMicArgument() = arguments?.getString("symbol_mic")

    /**
     * Runs each time a view is created; observers are registered before the listeners, but
     * LiveData only delivers once the view lifecycle is started, which comes after this method
     * returns.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = symbol.orEmpty()

        observeViewModel()
        setUpInputListeners()
        setUpToggleListeners()
        setUpTermsClick()
    }

    /**
     * Attaches a proxy for binding onView creation for ViewBinding
     *
     * @param inflater  a LayoutInflater used to instantiate the view.
     * @param container an optional parent to which the new view should be attached during inflation.
     * @return the generated CreateAlertFragmentBinding for this fragment
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreateAlertFragmentBinding {
        return CreateAlertFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Resumes the socket before the view is torn down; this does not run when the terms screen
     * hides this fragment, because that screen is added over it rather than replacing it.
     */
    override fun onDestroyView() {
        stSocketV3.resume()
        super.onDestroyView()
    }

    /**
     * Tracks a page view on each resume after the first settings result; for example, returning
     * from notification settings while at the limit reports limitReached as true.
     */
    override fun onResume() {
        super.onResume()
        if (initialized != null) {
            viewModel.trackCreateAlertPageViewed(limitReached)
        }
    }

    /**
     * Observes the socket for any real time price updates of the stock
     */
    private fun observeSocketQuotes() {
        // Tied to viewLifecycleOwner, so updates stop with the view; each price DTO is handed to
        // the view model, which answers through socketPrice.
        stSocketV3.chartFlow.asLiveData().observe(viewLifecycleOwner) { priceDTO ->
            viewModel.onSocketPriceReceived(priceDTO)
        }
    }

    /**
     * Observes the [viewModel]'s LiveData fields
     */
    private fun observeViewModel() {
        // Inside run, `this` is the view model, so the unqualified members below are its LiveData
        // and methods, and the owner has to be named as this@CreateAlertFragment.
        viewModel.run {
            mutableAlertSettings
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleCreateAlertState(state)
                }

            conditions
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleConditionState(state)
                }

            mutableValues
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleValueState(state)
                }

            saveButtonEnabled
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleSaveEnabledState(state)
                }

            saveAlertState
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleSaveState(this, state)
                }

            refreshSettings
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleCallApiState(state)
                }

            socketPrice
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleSocketPriceData(state)
                }

            symbolData
                .observe(this@CreateAlertFragment.viewLifecycleOwner) { state: UIState ->
                    handleAllData(state)
                }

            // loadAlertSettings is only called when the symbol argument exists; orElseCompute
            // supplies the logging fallback for the other case.
            symbol?.let {
                loadAlertSettings()
            }.orElseCompute {
                logMissingSymbol()
            }

            // Each count from the shared view model is passed to shouldRefreshCreateAlertSettings,
            // which lets a save made elsewhere in the activity lead to a refresh here.
            sharedViewModel.countLiveData.observe(
                this@CreateAlertFragment.viewLifecycleOwner
            ) { count ->
                shouldRefreshCreateAlertSettings(count)
            }
        }
    }

    /**
     * Handles the [UIState] for current [CreateAlertUIState] if it's [UIState.Loading], [CreateAlertUIState.SignalSuccess],
     * [CreateAlertUIState.AlertLimitReached] or [UIState.ServerError]
     *
     * @param state of type [UIState] to be handled
     */
    private fun handleCreateAlertState(state: UIState) {
        // The four branches drive one shared set of views, loader, form, save button and limit
        // panel, so each branch sets all of them to keep stale visibility from a previous state
        // from leaking through.
        when (state) {
            is UIState.Loading -> {
                binding.run {
                    alertSettingsLoadingIndicator.show()
                    limitReachedBinding.root.hide()
                    createAlertLayout.hide()
                    saveAlertButton.hide()
                    // All three inputs are locked while loading; the signal field is unlocked by
                    // SignalSuccess, the condition field by ConditionSuccess and the value field
                    // by ValueSuccess.
                    secondInputLayout.isEnabled = false
                    firstInputLayout.isEnabled = false
                    thirdDropdown.isEnabled = false
                }
            }
            is CreateAlertUIState.SignalSuccess -> {
                binding.run {
                    limitReachedBinding.root.hide()
                    alertSettingsLoadingIndicator.hide()
                    createAlertLayout.show()
                    saveAlertButton.show()
                    secondInputLayout.isEnabled = true
                    // Suggestion rows use the shared row layout with the text placed in
                    // R.id.signal; the same adapter shape is used for conditions and values.
                    val arrayAdapter = ArrayAdapter(
                        requireContext(),
                        R.layout.create_alerts_onboarding_row_item,
                        R.id.signal,
                        state.signalList
                    )
                    (secondInputLayout.editText as? AutoCompleteTextView)
                        ?.setAdapter(arrayAdapter)
                    // The feature flag picks the value input: on, a value dropdown with its label;
                    // off, a free-text number field with its hint.
                    if (FeatureFlagManager.nonPriceIndicatorEnabled) {
                        labelView.show()
                        thirdInputLayout.show()
                        hintView.hide()
                        otherValueEditText.hide()
                    } else {
                        labelView.hide()
                        thirdInputLayout.hide()
                        hintView.show()
                        otherValueEditText.show()
                    }
                    // The push switch starts from the device notification setting; its listener is
                    // already attached by now, so a change here runs onPushToggled.
                    secondSwitch.isChecked = context.areNotificationsEnabled2()

                    // Page-view tracking runs only for the first loaded result; later visits are
                    // tracked by onResume.
                    if (initialized == null) {
                        initialized = true
                        viewModel.trackCreateAlertPageViewed()
                    }
                    limitReached = false

                    // Symbol data, the socket subscription and the socket observer are set up only
                    // after signals load and only for a non-null symbol.
                    symbol?.let { symbol ->
                        viewModel.loadSymbolData(symbol)
                        stSocketV3.subscribeSymbols(listOf(symbol))
                        observeSocketQuotes()
                    }
                }
            }
            // Compared by equality rather than with `is`, as are the other object states below.
            CreateAlertUIState.AlertLimitReached -> {
                showAlertLimitReached()

                if (initialized == null) {
                    initialized = true
                    viewModel.trackCreateAlertPageViewed(true)
                }
                // Set after tracking so later onResume calls report the limit; a ServerError or a
                // settings load resets it to false.
                limitReached = true
            }
            is UIState.ServerError -> {
                // Clears the limit and hides every section including the limit panel, leaving only
                // the failure toast.
                limitReached = false
                binding.limitReachedBinding.root.hide()
                binding.alertSettingsLoadingIndicator.hide()
                binding.createAlertLayout.hide()
                binding.saveAlertButton.hide()

                context.showShortToastResource(R.string.alert_failed_to_fetch)
                viewModel.trackCreateAlertFailed()
            }
        }
    }

    /**
     * Handles the [UIState] for current [CreateAlertUIState] if it's [CreateAlertUIState.ConditionSuccess]
     *
     * @param state of type [UIState] to be handled
     */
    private fun handleConditionState(state: UIState) {
        // States other than ConditionSuccess are ignored here.
        when (state) {
            is CreateAlertUIState.ConditionSuccess -> {
                binding.firstInputLayout.run {
                    isEnabled = true

                    val arrayAdapter = ArrayAdapter(
                        requireContext(),
                        R.layout.create_alerts_onboarding_row_item,
                        R.id.signal,
                        state.conditionList
                    )
                    (editText as? AutoCompleteTextView)?.setAdapter(arrayAdapter)
                }
            }
        }
    }

    /**
     * Handles the [UIState] for current [CreateAlertUIState] if it's [CreateAlertUIState.ValueSuccess] or
     * [CreateAlertUIState.OtherValue]
     *
     * @param state of type [UIState] to be handled
     */
    private fun handleValueState(state: UIState) {
        // ValueSuccess fills the value dropdown; OtherValue switches to free-text entry.
        when (state) {
            is CreateAlertUIState.ValueSuccess -> {
                binding.run {
                    hintView.hide()
                    thirdInputLayout.run {
                        isEnabled = true

                        val arrayAdapter = ArrayAdapter(
                            requireContext(),
                            R.layout.create_alerts_onboarding_row_item,
                            R.id.signal,
                            state.valueList
                        )
                        (editText as? AutoCompleteTextView)?.setAdapter(arrayAdapter)
                    }
                }
            }

            is CreateAlertUIState.OtherValue -> {
                binding.run {
                    thirdInputLayout.run {
                        // This literal is also checked by onValueSelected and sent as the value by
                        // saveAlert, so it has to match there.
                        thirdDropdown.setText("Other (Enter Value)")
                        isEnabled = false
                        hide()
                    }

                    labelView.hide()
                    hintView.show()
                    otherValueEditText.run {
                        // Cleared so a number typed for an earlier signal is not carried into this
                        // one.
                        text?.clear()
                        show()
                    }
                }
            }
        }
    }

    /**
     * Handles the [UIState] for current [CreateAlertUIState] if it's [CreateAlertUIState.EnableSaveAlert] or
     * [CreateAlertUIState.DisableSaveAlert]
     *
     * @param state of type [UIState] to be handled
     */
    private fun handleSaveEnabledState(state: UIState) {
        // Any other state leaves the button as it is.
        when (state) {
            CreateAlertUIState.EnableSaveAlert -> {
                binding.saveAlertButton.isEnabled = true
                // The click listener is only installed once the view model enables saving, so
                // clicks before the first enable do nothing.
                setUpSaveClick()
            }
            CreateAlertUIState.DisableSaveAlert -> binding.saveAlertButton.isEnabled = false
        }
    }

    /**
     * Handles the [UIState] for current [CreateAlertUIState] if it's [UIState.Loading],
     * [CreateAlertUIState.SaveAlertSuccess], [CreateAlertUIState.SaveAlertSuccessWithLimitReached],
     * [CreateAlertUIState.SaveAlertFailed], [AlertsTokenUiState.FetchRemoteAlertTokenSuccess] or
     * [UIState.AuthoriseTokenExpired]
     *
     * @param state of type [UIState] to be handled
     */
    private fun handleSaveState(viewModel: CreateAlertViewModel, state: UIState) {
        // A save that meets an expired token runs in a loop: AuthoriseTokenExpired asks for a new
        // token, FetchRemoteAlertTokenSuccess then resends the form with its current values.
        when (state) {
            is UIState.Loading -> {
                binding.run {
                    alertSettingsLoadingIndicator.show()
                    createAlertLayout.hide()
                    saveAlertButton.hide()
                }
            }
            is CreateAlertUIState.SaveAlertSuccess -> {
                view?.let {
                    CustomSnackBar.makeSnackbar(
                        it,
                        getString(R.string.alert_saved_success, this@CreateAlertFragment.symbol),
                        leftImageRes = R.drawable.ic_green_check,
                        backgroundRes = R.drawable.snackbar_green_background
                    ).show()
                }

                // Tracking reads the form fields, so it has to run before resetForm clears them.
                binding.run {
                    viewModel.saveAlertSuccessTrack(
                        symbol,
                        secondDropdown.text.toString(),
                        firstDropdown.text.toString(),
                        thirdDropdown.text.toString(),
                        otherValueEditText.text.toString(),
                        firstSwitch.isChecked,
                        secondSwitch.isChecked
                    )

                    alertSettingsLoadingIndicator.hide()
                    createAlertLayout.show()
                    saveAlertButton.show()

                    resetForm()
                    // Notifies the shared view model so other screens of the activity can refresh
                    // their alert lists.
                    sharedViewModel.triggerRefresh()
                }
            }
            is CreateAlertUIState.SaveAlertSuccessWithLimitReached -> {
                view?.let {
                    CustomSnackBar.makeSnackbar(
                        it,
                        getString(R.string.alert_saved_success, this@CreateAlertFragment.symbol),
                        leftImageRes = R.drawable.ic_green_check,
                        backgroundRes = R.drawable.snackbar_green_background
                    ).show()
                }
                // No separate loader hide is needed here; showAlertLimitReached hides the loader,
                // form and button itself.
                showAlertLimitReached()

                sharedViewModel.triggerRefresh()

                binding.run {
                    viewModel.saveAlertSuccessTrack(
                        symbol,
                        secondDropdown.text.toString(),
                        firstDropdown.text.toString(),
                        thirdDropdown.text.toString(),
                        otherValueEditText.text.toString(),
                        firstSwitch.isChecked,
                        secondSwitch.isChecked
                    )
                }
                resetForm()
            }
            // The form stays filled so the user can retry without re-entering it.
            CreateAlertUIState.SaveAlertFailed -> {
                binding.run {
                    alertSettingsLoadingIndicator.hide()
                    createAlertLayout.show()
                    saveAlertButton.show()

                    viewModel.trackSaveAlertFailed(
                        symbol,
                        secondDropdown.text.toString(),
                        firstDropdown.text.toString(),
                        thirdDropdown.text.toString(),
                        otherValueEditText.text.toString(),
                        firstSwitch.isChecked,
                        secondSwitch.isChecked
                    )
                }

                context.showShortToastResource(R.string.failed_to_save_alert)
            }
            is AlertsTokenUiState.FetchRemoteAlertTokenSuccess -> {
                // Resends with the retry flag so the click is tracked only once per user tap.
                saveAlert(isFromTokenExpiry = true)
            }
            UIState.AuthoriseTokenExpired -> {
                viewModel.refreshAlertToken()
            }
        }
    }

    /**
     * Handles the [UIState] for current [CreateAlertUIState] if it's [CreateAlertUIState.CallAlertSettingsApi]
     *
     * @param state of type [UIState] to be handled
     */
    private fun handleCallApiState(state: UIState) {
        // States other than CallAlertSettingsApi are ignored.
        when (state) {
            CreateAlertUIState.CallAlertSettingsApi -> {
                viewModel.loadAlertSettings()
            }
        }
    }

    /**
     * Logs a debug message
     */
    private fun logMissingSymbol() {
        DebugLoggingUtil.log("CreateAlertSettings", "Symbol data not available!")
    }

    /**
     * Adds input listeners for the signal, condition and value fields
     */
    private fun setUpInputListeners() {
        // Tapping a dropdown only checks email verification; loading follows the selection of an
        // item, in cascade: signal, then conditions, then values.
        binding.run {
            secondDropdown.setOnClickListener {
                onSymbolFieldClick()
            }
            secondDropdown.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, _, _ ->
                    onSymbolSelected()
                }

            firstDropdown.setOnClickListener {
                onConditionFieldClick()
            }
            firstDropdown.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, _, _ ->
                    onConditionSelected()
                }

            thirdDropdown.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, _, _ ->
                    onValueSelected()
                }

            // Every text edit re-evaluates whether saving is allowed; the before and on-change
            // hooks are left empty.
            otherValueEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    onOtherValueChanged()
                }
            })
        }
    }

    /**
     * Alerts are sent by email, so a user whose email is not verified is asked to verify it.
     */
    private fun onEmailToggledHelper() {
        // Shows the popup for an unverified email and also when there is no current user, since
        // null is not equal to true; nothing is blocked.
        if (STApplication.getCurrentUser()?.emailVerified != true) {
            showEmailVerifyPopup()
        }
    }

    /**
     * Runs block only for a user whose email is verified; anyone else is asked to verify it first.
     */
    private fun checkEmailFirst(block: () -> Unit) {
        // Unlike onEmailToggledHelper, this helper blocks the action: block never runs for an
        // unverified email or when there is no current user.
        if (STApplication.getCurrentUser()?.emailVerified == true) {
            block()
        } else {
            showEmailVerifyPopup()
        }
    }

    /**
     * Tells a suspended user why the request failed, on a snackbar over rootView.
     */
    private fun showUserSuspendedError(message: String?, rootView: View) {
        // A null message falls back to the generic server error text.
        CustomSnackBar.makeSnackbar(rootView, message ?: getString(R.string.svr_err_generic)).show()
    }

    /**
     * Handles a click on [CreateAlertFragmentBinding.secondDropdown]
     */
    private fun onSymbolFieldClick() {
        onEmailToggledHelper()
    }

    /**
     * Loads the condition's and value's data when a signal is selected from the suggestion list
     */
    private fun onSymbolSelected() {
        // Condition and value are cleared first so a stale pair from the previous signal is never
        // saved with the new one.
        binding.run {
            firstDropdown.text.clear()
            thirdDropdown.text.clear()
            configureOtherValueInput()
            viewModel.loadConditionFromSignal()
            viewModel.trackAlertSignalToggled(secondDropdown.text.toString())
        }
    }

    /**
     * Handles a click on [CreateAlertFragmentBinding.firstDropdown]
     */
    private fun onConditionFieldClick() {
        onEmailToggledHelper()
    }

    /**
     * Loads the value's data when a condition is selected from the suggestion list
     */
    private fun onConditionSelected() {
        // Despite its name, this local holds the selected signal text, which selects the values to
        // load.
        val symbol = binding.secondDropdown.text.toString()
        viewModel.loadValueFromSignal(symbol)
        viewModel.trackAlertConditionToggled(binding.firstDropdown.text.toString())
    }

    /**
     * Shows [CreateAlertFragmentBinding.otherValueEditText] only if "Other (Enter Value)" is selected
     */
    private fun onValueSelected() {
        val value = binding.thirdDropdown.text.toString()
        // Matched case-insensitively against the literal that OtherValue places in the value
        // field.
        if (value.equals("Other (Enter Value)", ignoreCase = true)) {
            binding.otherValueEditText.show()
        } else {
            binding.otherValueEditText.hide()
        }
        // Re-evaluated after the visibility change so the save button reflects the new value
        // choice.
        onOtherValueChanged()
        viewModel.trackAlertValueToggled(value)
    }

    /**
     * Adds toggle listeners for [CreateAlertFragmentBinding.firstSwitch] and [CreateAlertFragmentBinding.secondSwitch]
     */
    private fun setUpToggleListeners() {
        binding.run {
            firstSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onEmailToggled(buttonView, isChecked)
            }

            secondSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onPushToggled(buttonView, isChecked)
            }
        }
    }

    /**
     * Re-evaluates the state of [CreateAlertFragmentBinding.saveAlertButton] and tracks the email toggle
     */
    private fun onEmailToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        // buttonView is not used; the save state is checked on both on and off.
        onOtherValueChanged()
        viewModel.trackAlertTypeToggled(type = "email", isChecked = isChecked)
    }

    /**
     * Re-evaluates the state of [CreateAlertFragmentBinding.saveAlertButton] when push is turned on, or
     * turns [CreateAlertFragmentBinding.secondSwitch] off and asks for notification permission if notifications
     * are disabled; tracks the push toggle
     */
    private fun onPushToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only switching on is checked against the device setting, and switching off only tracks.
        when {
            isChecked -> {
                if (context.areNotificationsEnabled2()) {
                    onOtherValueChanged()
                } else {
                    // This reset re-enters the listener with false, so a blocked toggle tracks
                    // push false and then push true, in that order.
                    binding.secondSwitch.isChecked = false
                    showNotificationPermissionDialog()
                }
            }
        }

        viewModel.trackAlertTypeToggled(type = "push", isChecked = isChecked)
    }

    /**
     * Adds click listener for [CreateAlertFragmentBinding.saveAlertButton]
     */
    private fun setUpSaveClick() {
        // Each call replaces the previous listener, so repeated enables leave exactly one.
        binding.saveAlertButton.setOnClickListener {
            onSaveClicked()
        }
    }

    /**
     * Saves the alert
     */
    private fun onSaveClicked() {
        // The email popup is only shown here; saveAlert runs whatever the verification result.
        onEmailToggledHelper()

        saveAlert()
    }

    /**
     * Resets all the fields and toggle button
     */
    private fun resetForm() {
        // Setting firstSwitch to false runs onEmailToggled when it was on, which re-checks the now
        // empty form and tracks the toggle.
        binding.run {
            secondDropdown.text.clear()
            firstDropdown.text.clear()
            thirdDropdown.text.clear()
            otherValueEditText.run {
                text?.clear()

                // The same flag rule as configureOtherValueInput: the free-text field shows only
                // when the flag is off.
                if (FeatureFlagManager.nonPriceIndicatorEnabled) {
                    hide()
                } else {
                    show()
                }
            }
            firstSwitch.isChecked = false
            secondSwitch.isChecked = context.areNotificationsEnabled2()
        }
    }

    /**
     * Saves the data for the alert on back-end side
     */
    private fun saveAlert(
        isFromTokenExpiry: Boolean = false
    ) {
        // Form values are read at call time, so a resend after a token refresh sends what the form
        // holds at that moment.
        binding.run {
            viewModel.saveAlert(
                symbol,
                symbolMic,
                secondDropdown.text.toString(),
                firstDropdown.text.toString(),
                thirdDropdown.text.toString(),
                otherValueEditText.text.toString(),
                firstSwitch.isChecked,
                secondSwitch.isChecked
            )

            // Skipped on a token-expiry resend so one tap is tracked once.
            if (isFromTokenExpiry.not()) {
                viewModel.trackSaveAlertClicked(
                    symbol,
                    secondDropdown.text.toString(),
                    firstDropdown.text.toString(),
                    thirdDropdown.text.toString(),
                    otherValueEditText.text.toString(),
                    firstSwitch.isChecked,
                    secondSwitch.isChecked
                )
            }
        }
    }

    /**
     * Adds listener on click for [CreateAlertFragmentBinding.stepView]
     */
    private fun setUpTermsClick() {
        binding.stepView.setOnClickListener {
            onTermsClicked()
        }
    }

    /**
     * Shows [TermsRulesFragment] through [checkEmailFirst]
     */
    private fun onTermsClicked() {
        // Terms open only for a user whose email is verified.
        checkEmailFirst {
            showTermsFragment()
        }
    }

    /**
     * Displays [TermsRulesFragment] with the terms document loaded in it
     */
    private fun showTermsFragment() {
        val termsRulesFragment = TermsRulesFragment().apply {
            setDocument(this@CreateAlertFragment.getString(R.string.terms_rules_file), 0)
        }

        // The terms screen is added over this one and this one is hidden, not replaced, so the
        // form keeps its input and back restores it through the back stack entry.
        with(parentFragmentManager) {
            beginTransaction()
                .add(
                    R.id.container,
                    termsRulesFragment,
                    "TERMS_RULES_FRAGMENT"
                )
                .addToBackStack("TERMS_RULES_FRAGMENT")
                .show(termsRulesFragment)
                .hide(this@CreateAlertFragment)
                .commit()
        }
    }

    /**
     * [ActivityResult] listener for the notification settings, will update [CreateAlertFragmentBinding.secondSwitch] on result
     */
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onSettingsResult(it) }

    /**
     * Updates [CreateAlertFragmentBinding.secondSwitch] on [ActivityResult]
     */
    private fun onSettingsResult(it: ActivityResult) {
        // The result contents are ignored; the push switch is reset from the current notification
        // setting after returning from settings.
        binding.secondSwitch.isChecked = context.areNotificationsEnabled2()
    }

    /**
     * Displays the [CreateAlertFragmentBinding.limitReachedBinding]'s views and hides the form
     */
    private fun showAlertLimitReached() {
        // Hides the loader, form and button, so it also serves as the final view state after a
        // save that reaches the limit.
        binding.run {
            limitReachedBinding.root.show()
            alertSettingsLoadingIndicator.hide()
            createAlertLayout.hide()
            saveAlertButton.hide()

            limitReachedBinding.titleText.setText(R.string.alert_limit_reached)
        }
    }

    /**
     * Displays a dialog informing the user about the Settings activity
     */
    private fun showNotificationPermissionDialog() {
        val title = getString(R.string.notification_permission_dialog_title)

        val message = getString(R.string.notification_permission_dialog_message)

        val positiveText = getString(R.string.notification_permission_dialog_settings)

        // Cancel does nothing; only the positive button opens the app's notification settings.
        showAlertDialog(
            title = title,
            message = message,
            positiveButtonTitle = positiveText,
            negativeButtonTitle = getString(R.string.str_cancel),
            onPositiveButtonClick = { openAppSettings() }
        )
    }

    /**
     * Redirects to device's setting for managing app's push notification.
     */
    private fun openAppSettings() {
        // Launched through settingsLauncher so that returning triggers onSettingsResult.
        openNotificationSettings(settingsLauncher)
    }

    /**
     * The subscript-styled price wins when present; with both null the footer shows no text.
     */
    private fun setPriceText(
        formattedStockPrice: String?,
        subscriptFormattedStockPrice: SpannableString?
    ) {
        binding.footerView.text = subscriptFormattedStockPrice ?: formattedStockPrice
    }

    /**
     * priceChangeColor is used as a color resource id and resolved against the current context.
     */
    private fun setPriceChange(formattedPricePercentageChangeData: FormattedPricePercentageChangeData) {
        binding.noteView.run {
            text = formattedPricePercentageChangeData.pricePercentageChange

            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    formattedPricePercentageChangeData.priceChangeColor
                )
            )
        }
    }

    /**
     * Socket updates redraw both the change and the price with the same setters as the initial
     * symbol data.
     */
    private fun updateSocketPrice(
        formattedStockPrice: String?,
        subscriptFormattedStockPrice: SpannableString?,
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData
    ) {
        setPriceChange(formattedPricePercentageChangeData)
        setPriceText(formattedStockPrice, subscriptFormattedStockPrice)
    }

    /**
     * Any state without its own branch, Loading included, falls to the fetch-failed toast.
     */
    private fun handleAllData(state: UIState) {
        when (state) {
            is SymbolRootUIState.SymbolDataWithPriceSuccessV2 -> {
                setPriceText(
                    state.detailsDomain.stockPriceDetails.formattedStockPrice,
                    state.detailsDomain.stockPriceDetails.subscriptFormattedStockPrice
                )

                setPriceChange(state.detailsDomain.stockPriceDetails.formattedPricePercentageChangeData)
            }
            is UIState.ServerError ->
                context.showShortToastResource(
                    R.string.svr_err_generic
                )
            is UIState.UserSuspendedError -> {
                // Requires the host to be PriceAlertsActivity; the cast throws ClassCastException
                // in any other activity.
                val message = state.errorMessage
                showUserSuspendedError(
                    message,
                    (activity as PriceAlertsActivity).binding.root
                )
            }

            is UIState.EmailNotVerifiedError -> showEmailVerifyPopup()
            else -> context.showShortToastResource(
                R.string.alert_fetch_details_failed
            )
        }
    }

    /**
     * Non-price socket states are ignored.
     */
    private fun handleSocketPriceData(state: UIState) {
        when (state) {
            is SocketSymbolPriceUiState.SocketSymbolPriceReceivedV2 -> {
                updateSocketPrice(
                    state.stockPriceDetails.formattedStockPrice,
                    state.stockPriceDetails.subscriptFormattedStockPrice,
                    state.stockPriceDetails.formattedPricePercentageChangeData
                )
            }
        }
    }

    /**
     * Called on each signal pick, so the field is cleared and reconfigured for that signal.
     */
    private fun configureOtherValueInput() {
        binding.otherValueEditText.run {
            text?.clear()

            if (FeatureFlagManager.nonPriceIndicatorEnabled) {
                hide()
            } else {
                show()

                // For example, a signal whose text contains "% change" gets a signed decimal
                // keyboard and a filter that allows a minus sign; any other signal gets unsigned
                // decimals.
                val isPercentage = binding.secondDropdown.text.toString()
                    .contains("% change", ignoreCase = true)
                // Percentage changes may be negative, so the sign flag is only allowed for them
                inputType = when (isPercentage) {
                    true -> {
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    false -> {
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                }

                setDecimalFilter(allowNegativeValue = isPercentage)
            }
        }
    }

    /**
     * Single point through which edits, value picks and toggles ask the view model to recompute
     * the save button; the answer comes back on saveButtonEnabled.
     */
    private fun onOtherValueChanged() {
        binding.run {
            viewModel.isSaveAlertButtonEnabled(
                secondSwitch.isChecked,
                firstSwitch.isChecked,
                thirdDropdown.text.toString(),
                otherValueEditText.text.toString()
            )
        }
    }

    /**
     * Connects on each start, so the socket is connected again when the screen comes back to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()
        stSocketV3.connect()
    }

    /**
     * Adds no behaviour beyond the superclass; the socket is not disconnected here.
     */
    override fun onStop() {
        super.onStop()
    }
}
