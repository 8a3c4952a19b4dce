/*
 * Shows the privacy settings screen: a toolbar with a back arrow and a list of entries given as
 * string resource ids by the view model. When the view is ready, it sets up the toolbar, starts
 * observing the view model's list and then asks the view model to fetch it, so the observer is in
 * place before a result is posted. Each posted list gets a new adapter. Tapping position 0 opens
 * the privacy policy URL in a browser, and tapping position 1 shows the consent dialog.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.consentmanagement.OneTrustManager
import org.pelnenex.android.activity.databinding.MenuSubSettingsLayoutBinding
import org.pelnenex.android.activity.ui.adapter.Settings.SettingsSubMenuAdapter
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.viewmodel.PrivacyViewModel
import org.pelnenex.android.activity.util.extensions.openBrowser

@AndroidEntryPoint
class PrivacyFragment :
    Hilt_PrivacyFragment<MenuSubSettingsLayoutBinding>() {

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    @Inject
    lateinit var oneTrustManager: OneTrustManager

    companion object

    /**
     * viewModels() scopes the view model to this fragment, so its list survives configuration
     * changes while the fragment is alive.
     */
    private val viewModel: PrivacyViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): MenuSubSettingsLayoutBinding {
        return MenuSubSettingsLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        observeViewModel()
        generalUtilsV2.logCrashlytics("Privacy Fragment")
    }

    private fun observeViewModel() {
        viewModel.privacyList.observe(viewLifecycleOwner) { privacyMenu ->
            setupMenuList(privacyMenu)
        }
        viewModel.fetchPrivacyList()
    }

    private fun setupMenuList(privacyMenu: List<Int>?) {
        // A null list is ignored, so the current adapter stays in place.
        privacyMenu?.let { menus ->
            binding.list.apply {
                adapter = SettingsSubMenuAdapter(menus) { pos ->
                    handleMenuClick(pos)
                }
                // context is null when the fragment is not attached; in that case only the divider
                // is skipped and the adapter is still set.
                context?.let { nonNullContext ->
                    addItemDecoration(
                        DividerItemDecoration(
                            nonNullContext, DividerItemDecoration.VERTICAL
                        )
                    )
                }
            }
        }
    }


    /**
     * Positions follow the order of the posted list, so position 1 exists only when the list has a
     * second entry; any other index does nothing.
     */
    private fun handleMenuClick(index: Int) {
        when (index) {
            0 -> {
                val url = getString(R.string.url_privacy)
                openBrowser(url, getString(R.string.privacy_policy))
            }

            1 -> {
                // The consent dialog needs the host activity; if the fragment is detached, nothing
                // is shown.
                activity?.let {
                    oneTrustManager.showConsentDialog(it)
                }
            }
        }
    }


    private fun setupToolbar() {
        val toolbar = binding.toolbar
        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setTitle(R.string.privacy)
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }

        toolbar.setNavigationOnClickListener {
            // The back arrow pops this fragment from the parent's back stack and does not finish
            // the activity.
            parentFragmentManager.popBackStack()
        }
    }
}
