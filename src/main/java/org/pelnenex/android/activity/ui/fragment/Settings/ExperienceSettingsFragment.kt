/*
 * Lets the user choose between a US and an India experience and keeps the screen in step with the
 * result of that choice. A tap on either row asks ExperienceSettingsViewModel to set a search
 * country, and its resultLiveData then drives the wait indicator. On success, the region code is
 * stored in LocaleManager, the checkmarks are redrawn, a preference flag is set and
 * STAppEvents.ExperienceChanged is posted on GlobalEventBus. The screen installs its own toolbar
 * as the activity's support action bar when its view is set up and again when it is shown, and
 * removes it when the view is destroyed.
 */
package org.pelnenex.android.activity.ui.fragment.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import org.pelnenex.android.activity.R
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.UpdateProfileResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.viewmodel.settings.ExperienceSettingsViewModel

@AndroidEntryPoint
class ExperienceSettingsFragment : Hilt_ExperienceSettingsFragment() {

    /**
     * These view references are assigned only in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var usLayout: ConstraintLayout
    private lateinit var indiaLayout: ConstraintLayout
    private lateinit var usText: TextView
    private lateinit var indiaText: TextView
    private lateinit var usCheckImage: ImageView
    private lateinit var indiaCheckImage: ImageView
    private lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var stToolbar: PelnenexToolbar

    private val experienceViewModel: ExperienceSettingsViewModel by viewModels()
    /**
     * viewModels() scopes this instance to this fragment, so resetFilterOption acts on this
     * fragment's own TrendingViewModel.
     */
    private val trendingViewModel: TrendingViewModel by viewModels()

    companion object {
        fun newInstance(): ExperienceSettingsFragment {
            return ExperienceSettingsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_experience_settings, container, false)
    }

    override fun onDestroyView() {
        // The action bar is cleared before super so the activity does not keep pointing at a
        // toolbar inside a destroyed view.
        clearSupportActionBar()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // With show/hide transactions, another fragment may have taken the support action bar, so
        // it is reclaimed when this one becomes visible; the view check skips the toolbar setup
        // when no view exists.
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        usLayout = view.findViewById(R.id.us_layout)
        indiaLayout = view.findViewById(R.id.india_layout)
        usText = usLayout.findViewById(R.id.text)
        indiaText = indiaLayout.findViewById(R.id.text)
        usCheckImage = usLayout.findViewById(R.id.check_img)
        indiaCheckImage = indiaLayout.findViewById(R.id.check_img)
        waitIndicator = view.findViewById(R.id.waiting_indicator)
        stToolbar = view.findViewById(R.id.stToolbar)
        // initViews runs after every lookup above because it reads the text views, checkmarks and
        // toolbar.
        initViews()
        bindClickListeners()
        observeResults()
    }

    private fun bindClickListeners() {
        usLayout.setOnClickListener { onUsLayoutClicked(it) }
        indiaLayout.setOnClickListener { onIndiaLayoutClicked(it) }
    }

    private fun onUsLayoutClicked(view: View) {
        // A null country selects the US experience, while the India row sends "IN".
        experienceViewModel.setSearchCountry(null)
    }

    private fun onIndiaLayoutClicked(view: View) {
        experienceViewModel.setSearchCountry("IN")
    }

    private fun observeResults(){

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // the lateinit views are not touched afterwards.
        experienceViewModel.resultLiveData
            .observe(viewLifecycleOwner) { wrappedResult ->
                handleWrappedResult(result = wrappedResult)
            }

    }

    /**
     * Loading copies its own flag to the indicator. Success hides it and continues only when the
     * data is a non-null UpdateProfileResponse. Both failure kinds share one handler, and any
     * other result is ignored.
     */
    private fun handleWrappedResult(result: WrappedResult<*>) {
        when (result) {

            is WrappedResult.Loading -> waitIndicator.setWaiting(result.loading)
            is WrappedResult.Success<*> -> {
                waitIndicator.setWaiting(false)

                (result.data as UpdateProfileResponse?)?.let { response ->
                    LocaleManager.setRegionCode(response.user.homeCountry)
                    // This runs after setRegionCode because the checkmarks are read back from
                    // LocaleManager's experience.
                    updateExperienceCheckmarks()
                    SharedPreferencesManager.setExperienceCtaShown()
                    // The event is posted last, so listeners see the updated region code and
                    // preference.
                    GlobalEventBus.postEvent(STAppEvents.ExperienceChanged)
                }
            }
            is WrappedResult.CallFailure -> onRequestFailed()
            is WrappedResult.Failure -> onRequestFailed()
            else -> {}
        }
    }

    private fun setupToolbar(){

        val toolbar = stToolbar.findViewById<Toolbar>(R.id.notification_toolbar)

        (activity as AppCompatActivity?)?.let { activity ->

            activity.setSupportActionBar(toolbar)

            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.title = "Experience"
        }

        stToolbar.setBackHitAction { onToolbarBackHit(it) }

    }

    /**
     * Back pops the activity's fragment back stack rather than this fragment's child stack.
     */
    private fun onToolbarBackHit(unit: Unit) {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun initViews() {
        usText.text = "USA"
        indiaText.text = "India"
        updateExperienceCheckmarks()
        setupToolbar()
    }

    private fun clearSupportActionBar() {
        (activity as? AppCompatActivity?)?.let { activity ->
            activity.setSupportActionBar(null)
        }
    }

    private fun onRequestFailed() {
        // The checkmarks are redrawn from the stored experience, so they show whatever choice was
        // in effect before the failed request.
        updateExperienceCheckmarks()

        waitIndicator.setWaiting(false)
    }

    private fun updateExperienceCheckmarks() {
        // Exactly one row is checked, and any experience other than India shows the US check.
        // Every redraw also resets the trending filter option.
        if(LocaleManager.getExperience() == Experience.India) {
            usCheckImage.setImageDrawable(null)
            indiaCheckImage.setImageResource(R.drawable.check)
        } else {
            usCheckImage.setImageResource(R.drawable.check)
            indiaCheckImage.setImageDrawable(null)
        }
        trendingViewModel.resetFilterOption()
    }
}
