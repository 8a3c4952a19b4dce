/*
 * Shows the details of one crypto symbol: its description, website and source-code links,
 * categories, and either its representatives or a claim-your-project chip. The symbol comes from
 * the fragment arguments. Both view models are shared through the parent fragment. onViewReady
 * attaches observers and then asks CryptoInfoViewModel for the details. A success result fills the
 * views and reads SymbolRootViewModel's current state to choose between the representative chips
 * and a follow-up claim check, whose answer comes back through claimLiveData.
 */
package org.pelnenex.android.activity.symbol.crypto

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentCryptoInfoBinding
import org.pelnenex.android.activity.symbol.crypto.model.ChipData
import org.pelnenex.android.activity.symbol.crypto.model.CryptoInfoDomain
import org.pelnenex.android.activity.symbol.crypto.model.CryptoInfoUIState
import org.pelnenex.android.activity.symbol.crypto.viewmodel.CryptoInfoViewModel
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.ui.customviews.RepresentativeChip
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setFontResource
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

@AndroidEntryPoint
class CryptoInfoFragment : Hilt_CryptoInfoFragment<FragmentCryptoInfoBinding>() {
    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    /**
     * Read on first access from the "symbol" key that newInstance writes. It is null if the
     * fragment was built without that argument, and that null is passed straight to
     * getCryptoInfoDetails.
     */
    private val symbol by lazy { arguments?.getString("symbol") }
    /**
     * Scoped to the parent fragment, so the parent and sibling fragments share this instance and
     * its LiveData rather than getting a fresh one per fragment.
     */
    private val cryptoInfoViewModel: CryptoInfoViewModel by viewModels({ requireParentFragment() })
    private val symbolRootViewModel: SymbolRootViewModel by viewModels({requireParentFragment()})

    // Error view, inflated lazily from its stub
    private var errorView: View? = null

    /**
     * Both observers use viewLifecycleOwner, so they are removed with the view and re-added for
     * each new view.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The stub belongs to the new view, so any view inflated from an earlier one is dropped.
        errorView = null
        // Bind UI to ViewModel state
        observeCryptoInfoState()
        observeClaimProjectState()

        // Load crypto info details
        cryptoInfoViewModel.getCryptoInfoDetails(symbol)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("CryptoInfoFragment").i("onCreate SymbolInfoFragment with : symbol = $symbol")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCryptoInfoBinding.inflate(inflater, container, false)

    private fun observeCryptoInfoState() {
        // Loading and any state not listed leave the screen as it is. Only success and server
        // error change visibility, and each hides the other's view.
        cryptoInfoViewModel.detailsLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Loading -> {

                }

                is CryptoInfoUIState.CryptoInfoSuccess -> {
                    Timber.tag("CryptoInfoFragment")
                        .i("Crypto info details received for symbol: ${uiState.cryptoInfo.symbol}")

                    bindCryptoInfo(uiState.cryptoInfo)
                }

                is UIState.ServerError -> {
                    showErrorView()
                }

                else -> Unit
            }
        }
    }

    private fun observeClaimProjectState() {
        // Only reached after bindCryptoInfo calls fetchShouldShowClaimYourProject, which happens
        // when the root state has no representatives.
        cryptoInfoViewModel.claimLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is CryptoInfoUIState.ShowClaimYourProject -> {
                    showClaimProjectButton()
                }

                is CryptoInfoUIState.HideClaimYourProject -> {
                    binding.representativesClaimProjectContainer.hide()
                }

                else -> Unit
            }
        }
    }

    /**
     * Hides the representatives list inside the shared container, so the container shows just the
     * claim chip. If the host activity is not MainActivity, the click does nothing.
     */
    private fun showClaimProjectButton() {
        binding.representativesClaimProjectContainer.show()
        binding.representativesContainer.hide()
        binding.claimProjectChip.run {
            show()
            setChipContent(getString(R.string.claim_project_button), R.drawable.ic_nav_claim_project)
            setOnClickListener {
                (activity as? MainActivity)?.goToBrowser(getString(R.string.claim_your_project_url))
            }
        }
    }

    /**
     * Hides any error view first, so a success after a server error replaces the error screen.
     */
    private fun bindCryptoInfo(cryptoInfo: CryptoInfoDomain) {
        errorView?.hide()
        binding.cryptoInfoScrollView.show()
        binding.descriptionText.text = cryptoInfo.aboutDetails ?: getString(R.string.about_crypto_info_default)

        bindWebsite(cryptoInfo.websiteChipData)
        bindSourceCode(cryptoInfo.sourceCodeChipData)
        bindCategories(cryptoInfo.categories)

        // Reads the root state once at bind time and does not observe it. For example, a non-null
        // state that is not SymbolDataWithPriceSuccessV2 leaves the representatives container
        // untouched, while a null state hides it.
        val currentSymbolUIState =symbolRootViewModel.symbolDataState.value
        if (currentSymbolUIState != null) {
            if (currentSymbolUIState is SymbolRootUIState.SymbolDataWithPriceSuccessV2) {
                // A non-empty rep list shows the chips directly. A null or empty list falls
                // through to the claim check, whose result later shows or hides the container.
                if(currentSymbolUIState.companyReps!=null && currentSymbolUIState.companyReps.isNotEmpty()){
                    showRepresentatives(currentSymbolUIState.companyReps)
                }
                else {
                    cryptoInfoViewModel.fetchShouldShowClaimYourProject(cryptoInfo.symbol)
                }
            }
        } else {
            binding.representativesClaimProjectContainer.hide()
        }
    }

    private fun showRepresentatives(representatives: List<UserProfileDomain>) {
        val companyReps = representatives
        binding.representativesClaimProjectContainer.show()
        binding.representativesContainer.show()
        binding.claimProjectChip.hide()
        // Clears chips from an earlier bind so a repeated success does not duplicate them. If
        // context is null, the container is still shown but left empty.
        binding.supplyFlex.removeAllViews()
        context?.let { ctx ->
            for (rep in companyReps) {
                val chipView = RepresentativeChip(ctx).apply {
                    // Each chip opens its own user's profile when clicked.
                    bind(rep) {
                        openUserProfile(it)
                    }
                }
                binding.supplyFlex.addView(chipView)
            }
        }
    }

    /**
     * let yields null only when the chip data is null, and that result is what orElseCompute
     * receives along with the step that hides the source-code container. When the label resource
     * is null, the default source_code string is used.
     */
    private fun bindSourceCode(sourceCodeChipData: ChipData?) {
        val linkChip = binding.secondChip
        sourceCodeChipData?.let {
            val displayString = it.chipDisplayRes ?: R.string.source_code
            linkChip.setChipContent(getString(displayString), R.drawable.ic_nav_source_code)
            linkChip.setOnClickListener {
                // A chip whose url is null still gets a click listener, but clicking it does
                // nothing.
                sourceCodeChipData.url?.let {
                    Timber.tag("CryptoInfoFragment").i("Source code URL: $it")
                    (activity as? MainActivity)?.openExternalBrowser(Uri.parse(it))
                }
            }
        }.orElseCompute {
            hideSourceCodeContainer()
        }
    }

    /**
     * Follows the same pattern as bindSourceCode, with the website label and the linksContainer.
     */
    private fun bindWebsite(websiteChipData: ChipData?) {
        val link = binding.thirdChip
        websiteChipData?.let {
            val displayString = it.chipDisplayRes ?: R.string.website
            link.setChipContent(getString(displayString), R.drawable.ic_nav_web)
            link.setOnClickListener {
                websiteChipData.url?.let {
                    Timber.tag("CryptoInfoFragment").i("Website URL: $it")
                    (activity as? MainActivity)?.openExternalBrowser(Uri.parse(it))
                }
            }
        }.orElseCompute {
            hideLinksContainer()
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept and reused. onViewReady
     * clears it because each new binding has a fresh stub.
     */
    private fun showErrorView() {
        binding.cryptoInfoScrollView.hide()
        if (errorView == null) {
            errorView = binding.statsStub.inflate()
        }
        errorView?.show()
    }

    /**
     * A null list goes to hideEmptyCategoriesContainer. A non-null list replaces the current
     * chips, and the inner null-context branch goes to hideCategoriesContainer. An empty non-null
     * list clears the chips and leaves the container visible.
     */
    private fun bindCategories(categories: List<String>?) {
        categories?.let { categoryList ->
            binding.chipsFlex.removeAllViews()
            
            context?.let { context ->
                val marginEnd = generalUtilsV2.dpToPixels(8f)
                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                
                categoryList.forEach { category ->
                    val chipView = createCategoryChip(category, context, marginEnd, params)
                    binding.chipsFlex.addView(chipView)
                }
            }.orElseCompute {
                hideCategoriesContainer()
            }
        }.orElseCompute {
            hideEmptyCategoriesContainer()
        }
    }

    private fun createCategoryChip(
        category: String, 
        context: Context, 
        marginEnd: Int,
        params: FlexboxLayout.LayoutParams
    ): AppCompatTextView {
        return AppCompatTextView(context).apply {
            text = category
            setFontResource(R.font.bebas_neue_regular)
            textSize = 12f
            // The 8dp value is applied as top and end padding, with no start or bottom padding.
            setPadding(0, marginEnd, marginEnd, 0)
            layoutParams = params
        }
    }

    /**
     * Has the same effect as hideCategoriesContainer. The two exist only to name the null-list
     * case and the null-context case separately.
     */
    private fun hideEmptyCategoriesContainer() {
        binding.categoriesContainer.hide()
    }

    private fun hideCategoriesContainer() {
        binding.categoriesContainer.hide()
    }

    private fun hideSourceCodeContainer() {
        binding.sourceCodeContainer.hide()
    }

    private fun hideLinksContainer() {
        binding.linksContainer.hide()
    }

    /**
     * Navigates first and then records the representative-click event on the shared root view
     * model. The event is recorded even when the activity is not MainActivity and no navigation
     * happens.
     */
    private fun openUserProfile(user:UserProfileDomain) = with(user) {
        val username = userName
        (activity as? MainActivity)?.goToUserProfile(username, null, 0, this@CryptoInfoFragment)
        symbolRootViewModel.trackSymbolRepresentativeClicked()
    }

    companion object {
        /**
         * Puts the symbol into the arguments Bundle under the key that the lazy symbol property
         * reads.
         */
        fun newInstance(symbol: String): CryptoInfoFragment {
            val fragment = CryptoInfoFragment()
            val args = Bundle().apply {
                putString("symbol", symbol)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
