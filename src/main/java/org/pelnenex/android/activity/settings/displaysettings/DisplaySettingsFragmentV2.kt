/*
 * Shows the display settings screen: a radio list of theme modes and on/off toggles for logos,
 * polls, earnings and sentiment. onViewReady registers LiveData observers tied to the view
 * lifecycle and then asks the view model to load each value. Each list state rebuilds the adapter,
 * tints the background and attaches the toggle listeners, which write user changes back to the
 * view model. Picking a theme goes through ThemeManager and MainActivity and can recreate the
 * activity. onDestroyView clears the toggle listeners and releases the support action bar.
 */
package org.pelnenex.android.activity.settings.displaysettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentDisplaySettingsV2Binding
import org.pelnenex.android.activity.settings.displaysettings.model.DisplaySettingsDomain
import org.pelnenex.android.activity.settings.displaysettings.model.DisplaySettingsUIState
import org.pelnenex.android.activity.settings.displaysettings.viewmodel.DisplaySettingsViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

@AndroidEntryPoint
class DisplaySettingsFragmentV2 : Hilt_DisplaySettingsFragmentV2<FragmentDisplaySettingsV2Binding>() {

    /**
     * Scoped to this fragment instance by viewModels(), so it survives configuration changes but
     * not the fragment.
     */
    private val viewModel: DisplaySettingsViewModel by viewModels()

    /**
     * Filled in by Hilt before the fragment is used; selectTheme reads and writes the stored theme
     * mode through it.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    companion object {
        /**
         * Takes no arguments; any state comes from the view model loads in onViewReady.
         */
        fun newInstance(): DisplaySettingsFragmentV2 {
            return DisplaySettingsFragmentV2()
        }
    }

    /**
     * Selection 0 uses dark_present_background, while 1 and 2 both use black; any other value
     * leaves the background as it was. Nothing is applied if the fragment has no context or view.
     */
    private fun applyBackground(currentSelection: Int) {
        Timber.tag("DisplaySettingsFragmentV2").i("Current selection : $currentSelection")
        when (currentSelection) {
            0 -> {
                context?.let {
                    Timber.tag("DisplaySettingsFragmentV2")
                        .i("Applying white background")
                    view?.setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.dark_present_background
                        )
                    )
                }
            }
            1 -> {
                context?.let {
                    Timber.tag("DisplaySettingsFragmentV2")
                        .i("Applying black background")
                    view?.setBackgroundColor(ContextCompat.getColor(it, R.color.black))
                }
            }
            2 -> {
                context?.let {
                    Timber.tag("DisplaySettingsFragmentV2")
                        .i("Applying black background")
                    view?.setBackgroundColor(ContextCompat.getColor(it, R.color.black))
                }
            }
            else -> {}
        }
    }

    /**
     * The launcher icon is updated only when night mode is entered or left. For example,
     * MODE_NIGHT_NO to MODE_NIGHT_YES updates it, but MODE_NIGHT_NO to MODE_NIGHT_FOLLOW_SYSTEM
     * does not.
     */
    private fun notifyThemeChanged(newTheme: Int, oldTheme: Int) {
        if (newTheme == AppCompatDelegate.MODE_NIGHT_YES ||
            oldTheme == AppCompatDelegate.MODE_NIGHT_YES) {
            (activity as MainActivity?)?.updateLauncherIcon()
        }
    }


    private fun selectTheme(currentSelection: Int) {
        // Read before setThemeMode, so it still holds the old mode for the checks below.
        val prevThemeMode = themeManager.getDefaultThemeMode()

        // Switching between modes 1 and 2 also recreates the activity
        val recreateRequired = (currentSelection == AppCompatDelegate.MODE_NIGHT_NO ||
                currentSelection == AppCompatDelegate.MODE_NIGHT_YES) &&
                (prevThemeMode == AppCompatDelegate.MODE_NIGHT_NO ||
                        prevThemeMode == AppCompatDelegate.MODE_NIGHT_YES)

        // Example: previous mode MODE_NIGHT_NO (1) and new mode MODE_NIGHT_YES (2) recreate the
        // activity. Previous mode MODE_NIGHT_FOLLOW_SYSTEM (-1) with new mode YES does not.
        // Re-picking NO when NO is already set also recreates the activity.
        if (recreateRequired) {
            (activity as MainActivity?)?.onThemeChangedManually()
            themeManager.setThemeMode(currentSelection)
            notifyThemeChanged(currentSelection, prevThemeMode)
            // Runs last, after the mode is stored and the icon is handled, so the recreated
            // activity sees the new mode.
            activity?.recreate()
        } else {
            (activity as MainActivity?)?.onThemeChangedManually()
            themeManager.setThemeMode(currentSelection)
            notifyThemeChanged(currentSelection, prevThemeMode)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDisplaySettingsV2Binding {
        return FragmentDisplaySettingsV2Binding.inflate(inflater, container, false)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are registered
     * again if the view is rebuilt. The loads come after all the observers are in place.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Timber.tag("DisplaySettingsFragmentV2").i("onViewBinded: DisplaySettingsFragmentV2")
        // Setup Toolbar
        setupToolbar()

        // Observe UI state for dynamic theme list
        observeUiState()
        observeLogosToggle()
        observePollsToggle()
        observePollsToggleVisibility()
        observeEarningsToggle()
        observeEarningsToggleVisibility()
        observeSentimentToggle()
        observeSentimentToggleVisibility()

        viewModel.loadDisplaySettingsList()
        viewModel.loadShowLogosInPosts()
        viewModel.loadShowPollsInSymbolPagesToggle()
        viewModel.loadShowPollsInSymbolPages()
        viewModel.loadShowEarningsInSymbolPagesToggle()
        viewModel.loadShowEarningsInSymbolPages()
        viewModel.loadShowSentimentInSymbolPagesToggle()
        viewModel.loadShowSentimentInSymbolPages()
    }

    /**
     * The listeners hold this fragment and its view model. They are cleared while the binding is
     * still in use, before super.onDestroyView(). The support action bar is set to null because
     * its toolbar lives in this view.
     */
    override fun onDestroyView() {
        binding.logosToggle.clearOnCheckedChangeListener()
        binding.pollsToggle.clearOnCheckedChangeListener()
        binding.earningsToggle.clearOnCheckedChangeListener()
        binding.sentimentToggle.clearOnCheckedChangeListener()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        super.onDestroyView()
    }

    /**
     * The view check matters because setupToolbar calls requireView(), which throws when there is
     * no view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Only setup toolbar if view is initialized and fragment is being shown
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    private fun observeUiState() {
        viewModel.displaySettingsList.observe(viewLifecycleOwner) { state ->
            handleUiState(state)
        }
    }

    /**
     * States other than DisplaySettingsUIData, such as loading or error states, are ignored, so
     * the screen keeps its last rendering.
     */
    private fun handleUiState(state: UIState) {
        if (state is DisplaySettingsUIState.DisplaySettingsUIData) {
            Timber.tag("DisplaySettingsFragmentV2").i("Display Settings: ${state.displaySettings}")
            renderSettings(state.displaySettings,state.currentSelectedTheme) // build dynamic views
        }
    }

    private fun observeLogosToggle() {
        viewModel.showLogosInPosts.observe(viewLifecycleOwner) { isChecked ->
            applyLogosToggle(isChecked)
        }
    }

    private fun observeEarningsToggle() {
        viewModel.showEarningsInSymbolPages.observe(viewLifecycleOwner) { isChecked ->
            applyEarningsToggle(isChecked)
        }
    }

    /**
     * Only sets the checked state; whether the toggle is visible is driven separately by
     * showEarningsInSymbolPagesToggle.
     */
    private fun applyEarningsToggle(isChecked: Boolean) {
        binding.earningsToggle.setChecked(isChecked)
    }

    private fun observeEarningsToggleVisibility() {
        viewModel.showEarningsInSymbolPagesToggle.observe(viewLifecycleOwner) { isShow ->
            applyEarningsToggleVisibility(isShow)
        }
    }

    private fun applyEarningsToggleVisibility(isShow: Boolean) {
        if (isShow) {
            binding.earningsToggle.show()
        } else {
            binding.earningsToggle.hide()
        }
    }

    private fun observePollsToggle() {
        viewModel.showPollsInSymbolPages.observe(viewLifecycleOwner) { isChecked ->
            applyPollsToggle(isChecked)
        }
    }

    private fun applyPollsToggle(isChecked: Boolean) {
        binding.pollsToggle.setChecked(isChecked)
    }

    private fun observePollsToggleVisibility() {
        viewModel.showPollsInSymbolPagesToggle.observe(viewLifecycleOwner) { isShow ->
            applyPollsToggleVisibility(isShow)
        }
    }

    private fun applyPollsToggleVisibility(isShow: Boolean) {
        if (isShow) {
            binding.pollsToggle.show()
        } else {
            binding.pollsToggle.hide()
        }
    }

    private fun observeSentimentToggle() {
        viewModel.showSentimentInSymbolPages.observe(viewLifecycleOwner) { isChecked ->
            applySentimentToggle(isChecked)
        }
    }

    private fun applySentimentToggle(isChecked: Boolean) {
        binding.sentimentToggle.setChecked(isChecked)
    }

    private fun observeSentimentToggleVisibility() {
        viewModel.showSentimentInSymbolPagesToggle.observe(viewLifecycleOwner) { isShow ->
            applySentimentToggleVisibility(isShow)
        }
    }

    private fun applySentimentToggleVisibility(isShow: Boolean) {
        if (isShow) {
            binding.sentimentToggle.show()
        } else {
            binding.sentimentToggle.hide()
        }
    }
    /**
     * Unlike the other three toggles, the logos toggle has no visibility LiveData and is shown
     * whenever its value arrives.
     */
    private fun applyLogosToggle(isChecked: Boolean) {
        binding.logosToggle.setChecked(isChecked)
        binding.logosToggle.show()
    }

    //  Dynamically build radio list
    private fun renderSettings(displaySettings: List<DisplaySettingsDomain>, currentSelection: Int) {
        applyBackground(currentSelection)
        binding.settingsList.adapter = DisplaySettingsRadioButtonAdapter(displaySettings) { _,item ->
            selectTheme(item.themeMode)
        }
        binding.logosToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowLogosInPosts(isChecked)
        }
        // Polls, earnings and sentiment changes are stored and also tracked; logo changes are only
        // stored.
        binding.pollsToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowPollsInSymbolPages(isChecked)
            viewModel.trackShowPollsInSymbolPagesToggle(isChecked)
        }

        binding.earningsToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowEarningsInSymbolPages(isChecked)
            viewModel.trackShowEarningsInSymbolPagesToggle(isChecked)
        }

        binding.sentimentToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowSentimentInSymbolPages(isChecked)
            viewModel.trackShowSentimentInSymbolPagesToggle(isChecked)
        }
    }

    /**
     * Requires an attached AppCompatActivity and a sa_toolbar_child view that is a Toolbar. The
     * casts throw otherwise.
     */
    private fun setupToolbar() {
        val toolbar = requireView().findViewById<View>(R.id.sa_toolbar_child) as Toolbar

        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setTitle(R.string.display_settings)
                setDisplayShowTitleEnabled(true)
                // Up navigation is enabled here, and the click listener below handles it by
                // popping the back stack.
                setDisplayShowCustomEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Set navigation click listener
        toolbar.setNavigationOnClickListener {
            // Pops the activity's fragment back stack rather than finishing the activity.
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
