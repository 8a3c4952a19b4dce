/*
 * Shows a help menu of three entries and opens the matching web page in the browser when one is
 * tapped. onViewReady sets up the toolbar as the activity's action bar, then the list, then writes
 * a crash-log note. The tapped position is used as an index into the list of URLs, so the labels
 * and the URLs must stay in the same order and have the same length.
 */
package org.pelnenex.android.activity.ui.fragment.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.MenuSubSettingsLayoutBinding
import org.pelnenex.android.activity.ui.adapter.Settings.SettingsSubMenuAdapter
import org.pelnenex.android.activity.util.extensions.openBrowser

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<MenuSubSettingsLayoutBinding>() {

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    // Pages opened in the browser, one per menu entry in the same order
    private fun getTitles() = listOf(
        getString(R.string.universal_pelnenex_faq_url),
        getString(R.string.settings_contact_us_url),
        getString(R.string.settings_about_us_url),
    )

    /**
     * Labels for the menu rows; the adapter reports the tapped row's index, which openItem uses to
     * pick the URL at the same index in getTitles.
     */
    private fun getTitleResIds() = listOf(
        R.string.universal_pelnenex_faq,
        R.string.settings_contact_us,
        R.string.settings_about_us,
    )

    private fun setupRecyclerView() = with(binding.list) {
        adapter = SettingsSubMenuAdapter(getTitleResIds()) { index -> openItem(index) }
        // The adapter is already attached at this point, so a missing context only leaves out the
        // divider lines between rows.
        val recyclerContext = context ?: return@with
        addItemDecoration(DividerItemDecoration(recyclerContext, DividerItemDecoration.VERTICAL))
    }

    /**
     * If getTitles held fewer entries than getTitleResIds, tapping one of the extra rows would
     * throw an index-out-of-range error.
     */
    private fun openItem(position: Int) = openBrowser(getTitles()[position])

    private fun setupToolbar() = with(binding.toolbar) {
        (activity as AppCompatActivity).setSupportActionBar(this)
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setTitle(R.string.general_help_and_support_title)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
        // The back arrow pops this fragment from the parent fragment manager's back stack instead
        // of finishing the activity.
        setNavigationOnClickListener { goBack() }
    }

    private fun goBack() = parentFragmentManager.popBackStack()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        generalUtilsV2.logCrashlytics("Help Fragment")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MenuSubSettingsLayoutBinding.inflate(inflater, container, false)
}
