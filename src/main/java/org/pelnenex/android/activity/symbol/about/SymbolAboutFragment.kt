/*
 * Renders a symbol's about tab from state held by the parent fragment's SymbolRootViewModel. On
 * view creation it observes aboutState and asks the view model to build about data each time
 * fundamentalsState emits. handleState fills the description text and rebuilds one chip per
 * representative. Tapping a chip opens that user's profile through MainActivity and records a
 * tracking event.
 */
package org.pelnenex.android.activity.symbol.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolAboutBinding
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.ui.customviews.RepresentativeChip
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.viewbinding.viewBinding

@AndroidEntryPoint
class SymbolAboutFragment : Hilt_SymbolAboutFragment(R.layout.fragment_symbol_about) {

    private val binding by viewBinding(FragmentSymbolAboutBinding::bind)

    // Shared with the parent fragment
    private val symbolRootViewModel: SymbolRootViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private fun showRepresentatives(representatives: List<UserProfileDomain>) {
        binding.representativesContainer.show()
        // Clearing first stops a repeated success state from appending duplicates, so a second
        // delivery of three reps still shows three chips, not six.
        binding.tagsFlexbox.removeAllViews()

        val context = context ?: return
        representatives.forEach { domain ->
            val chip = RepresentativeChip(context).apply {
                // Each chip calls onRepresentativeClicked with its own domain object when tapped.
                bind(domain, ::onRepresentativeClicked)
            }
            binding.tagsFlexbox.addView(chip)
        }
    }

    private fun onRepresentativeClicked(user: UserProfileDomain) {
        openUserProfile(user)
    }

    private fun openUserProfile(user: UserProfileDomain) {
        // The username may be null and is passed on unchanged.
        val username: String? = user.userName
        (activity as? MainActivity)?.openUserProfile(username, fragment = this)
        // The tracking event is sent even when the host activity is not a MainActivity and no
        // profile opens.
        symbolRootViewModel.trackSymbolRepresentativeClicked()
    }

    private fun observeState() {
        symbolRootViewModel.aboutState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: UIState) {
        when (state) {
            is AboutUIState.AboutDataSuccess -> {
                // A null or empty description skips showDescription, so sectorText keeps whatever
                // text it already had.
                state.aboutDomain.businessDescription?.let {
                    if (it.isNotEmpty()) {
                        showDescription(state.aboutDomain.businessDescription)
                    }
                }
                state.aboutDomain.companyReps?.takeIf { it.isNotEmpty() }?.let {
                    showRepresentatives(it)
                } ?: run {
                    binding.representativesContainer.hide()
                }

            }
            else -> {
                // EmptyAboutData and any other UIState hide the representatives but leave the
                // description text as is.
                binding.representativesContainer.hide()
            }
        }
    }

    private fun showDescription(description: String?) {
        binding.sectorText.text = description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        // Runs on every view creation, so a recreated view requests the data again; fundamentals
        // that arrive after the tab opened build the about data then.
        symbolRootViewModel.fundamentalsState.observe(viewLifecycleOwner) {
            symbolRootViewModel.loadAboutFromFundamentals()
        }
    }
}
