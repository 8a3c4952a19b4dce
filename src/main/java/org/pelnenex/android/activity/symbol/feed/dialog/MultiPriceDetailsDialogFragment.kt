/*
 * Shows a modal for one post: the domain's user name, message body and date, its avatar, an
 * optional image or GIF, and a live-updating list of symbol prices. onViewCreated dismisses at
 * once if no domain was set; otherwise it builds the list, binds the header, starts observing and
 * requests prices. Socket quotes go through the view model and come back both to the adapter and
 * into the domain's prices list. Tapping a row opens that symbol through MainActivity, and tapping
 * the bottom area shares the post's link.
 */
package org.pelnenex.android.activity.symbol.feed.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.giphy.sdk.core.models.enums.RenditionType
import com.safedk.android.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentMultiPriceDetailsDialogBinding
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.adapter.MultiPriceModalAdapter
import org.pelnenex.android.activity.symbol.feed.listeners.MultiPriceDialogListener
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDetailDialogSocketDomain
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.feed.uistate.PriceSincePostUIState
import org.pelnenex.android.activity.symbol.feed.viewmodel.MultiPriceDialogViewModel
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setDialogSizeRatio
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.viewbinding.viewBinding

/**
 * Modal used to present the list of symbol/price details
 */
@AndroidEntryPoint
class MultiPriceDetailsDialogFragment : Hilt_MultiPriceDetailsDialogFragment(R.layout.fragment_multi_price_details_dialog) {

    companion object {
        /**
         * The domain is stored in a plain field, not the arguments bundle. A fragment that the
         * system recreates therefore has it unset, and onViewCreated checks for that case.
         */
        fun newInstance(prices: MultipriceDetailDialogDomain): MultiPriceDetailsDialogFragment {
            val fragment = MultiPriceDetailsDialogFragment()
            fragment.multiPriceDomain = prices
            return fragment
        }

        // Logs the start request and skips a null intent
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    private val binding by viewBinding(FragmentMultiPriceDetailsDialogBinding::bind)
    private val viewModel by viewModels<MultiPriceDialogViewModel>()
    private var adapter: MultiPriceModalAdapter? = null
    /**
     * Its prices list is replaced on every socket update, so each later quote is processed against
     * the newest list.
     */
    lateinit var multiPriceDomain: MultipriceDetailDialogDomain

    @Inject
    lateinit var stSocketV3: STSocketV3

    private val maxVisibleItems = 5

    private fun bindViews() {
        multiPriceDomain.let { multiPrice ->
            binding.apply {
                priceText.text = multiPrice.userName
                titleText.text = multiPrice.modalMessageBody
                subtitleText.text = multiPrice.modalMessageDate

                // Setup user avatar
                avatarImage.apply {
                    setImageURI(multiPrice.userAvatar)
                    val round = RoundingParams.fromCornersRadius(
                        context.resources.getDimensionPixelSize(R.dimen.corner_radius_medium).toFloat()
                    )
                    hierarchy.roundingParams = round
                }

                // Setup media (image/gif)
                multiPrice.multiPriceImageDomain?.let { imageDomain ->
                    if (imageDomain.url != null) {
                        messageImage.show()
                        val imagePipeline = Fresco.newDraweeControllerBuilder()
                            .setUri(imageDomain.url)
                            .setAutoPlayAnimations(true)
                            .build()
                        messageImage.controller = imagePipeline
                    } else if (imageDomain.giphyId != null) {
                        giphyImage.show()
                        giphyImage.setMediaWithId(imageDomain.giphyId!!, RenditionType.preview, null)
                    }
                }.orElseCompute {
                    mediaContainer.hide()
                }

                // Setup listeners
                bottomLayout.setOnClickListener { shareDetails(multiPrice, it) }
                closeButton.setOnClickListener { dismissOnClick(it) }
            }
        }
    }

    /**
     * Returns early when the fragment is detached. If shareLink is null, nothing happens and the
     * dialog stays open. Otherwise the method logs the share, opens a chooser whose text is built
     * from the user name and link, and dismisses the dialog.
     */
    private fun shareDetails(multiPriceDomain: MultipriceDetailDialogDomain, view: View) {
        val context = context ?: return

        val url = this.multiPriceDomain.shareLink
        if (url != null) {
            viewModel.logPriceSince()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.share_price_since_without_title_post_message, multiPriceDomain.userName, url)
            )
            shareIntent.type = "text/plain"
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivitySafely(
                context,
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_price_since_post)
                )
            )
            dismiss()
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun observeData() {
        // All three observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed. asLiveData collects the socket flow only while an observer is active. Each
        // quote goes to processSocketData, and the result returns through socketDomainData to
        // onSocketDomainUpdated.
        stSocketV3.chartFlow.asLiveData().observe(viewLifecycleOwner, ::onQuotesUpdated)
        viewModel.socketDomainData.observe(viewLifecycleOwner, ::onSocketDomainUpdated)
        viewModel.pricesData.observe(viewLifecycleOwner, ::onUiStateChanged)
    }

    private fun onQuotesUpdated(quotes: SymbolQuoteV2PriceDTO) {
        viewModel.processSocketData(multiPriceDomain.prices, quotes)
    }

    private fun onSocketDomainUpdated(domain: MultiPriceDetailDialogSocketDomain) {
        // The prices are written back so that the next call to onQuotesUpdated passes the updated
        // list, not the list the dialog opened with.
        multiPriceDomain.prices = domain.prices
        adapter?.updatePriceItem(domain)
    }

    private fun onUiStateChanged(state: UIState) {
        // Only PriceQuotesSuccess changes the list. Any other state leaves the adapter with the
        // prices it was built from.
        when (state) {
            is PriceSincePostUIState.PriceQuotesSuccess -> {
                adapter?.setPrices(state.domain)
            }

            else -> {
                // No action needed for other states
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = MultiPriceModalAdapter(multiPriceDomain.prices, object : MultiPriceDialogListener {
            override fun onDialogSymbolSelected(symbol: String) {
                dismiss()
                val activity = activity as MainActivity?
                activity?.goToSymbolOnMainThread(symbol)
            }
        })
        binding.pricesList.apply {
            // The qualified name is needed because, inside apply, adapter would otherwise resolve
            // to the RecyclerView's own property.
            adapter = this@MultiPriceDetailsDialogFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setMaxVisibleItems(this@MultiPriceDetailsDialogFragment.maxVisibleItems)
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses dismissAllowingStateLoss because onStop can run after the state has been saved, and
        // at that point a plain dismiss would throw IllegalStateException.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this guard, the first read of multiPriceDomain below would throw.
        if (!::multiPriceDomain.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        setDialogSizeRatio(0.9)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.prices_modal_bg)

        // The adapter is created before the observers so that updates have a target. The observers
        // are attached before getPrices so its result reaches onUiStateChanged.
        setupRecyclerView()
        bindViews()
        observeData()
        viewModel
            .getPrices(multiPriceDomain.prices)
    }
}
