/*
 * Custom toolbar layout that shows a symbol's name and logo, a subtitle that switches between a
 * watchers count and price details as a list scrolls, and price alert, watch and share buttons.
 * setSymbolToolbar binds everything and wires the buttons to a SymbolToolbarV2Listener. After
 * that, onScrolled and setPriceDetails swap or refresh the subtitle from the stored priceDetails,
 * watchersCount and priceDetailsVisible flag. setPriceAlertCount relies on the alert support flag
 * that setSymbolToolbar stores, so it should be called after it. clearCallbacks detaches pending
 * handler messages, the button click listeners and the listener.
 */
package org.pelnenex.android.activity.ui.customviews.symbol

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolToolbarV2Binding
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.root.uistate.SymbolToolbarPriceDetails
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class SymbolToolbarV2(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: SymbolToolbarV2Binding =
        SymbolToolbarV2Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last count given to setPriceAlertCount, kept even while the badge is hidden.
     */
    private var priceAlertCount = 0
    private val toolbar = binding.symbolToolbar
    private var listener: SymbolToolbarV2Listener? = null
    private var priceDetails: SymbolToolbarPriceDetails? = null
    /**
     * Becomes true once onScrolled sees a first visible position above 0. setSymbolToolbar and
     * setPriceDetails use it to pick price details over the watchers subtitle.
     */
    private var priceDetailsVisible = false
    /**
     * Kept so onScrolled can rebuild the watchers subtitle when the list scrolls back to the top.
     */
    private var watchersCount: String = ""
    /**
     * Set by setSymbolToolbar; until then setPriceAlertCount always hides the badge.
     */
    private var priceAlertSupported = false

    fun hidePriceAlertBadge() {
        binding.priceAlertBadge.hide()
    }

    fun getPriceAlertCount() = priceAlertCount


    fun getToolbar(): Toolbar = toolbar

    /**
     * Removes pending posted messages from both the toolbar's handler and this view's handler,
     * which are null while detached, hence the safe calls. It then unhooks the three buttons and
     * drops the listener, so later clicks reach nothing until setSymbolToolbar runs again.
     */
    fun clearCallbacks() {
        toolbar.handler?.removeCallbacksAndMessages(null)
        handler?.removeCallbacksAndMessages(null)
        binding.priceAlertBtn.setOnClickListener(null)
        binding.watchButton.setOnClickListener(null)
        binding.shareButton.setOnClickListener(null)
        listener = null
    }

    /**
     * Does not call the listener; only the button's checked state changes.
     */
    fun setAddedToWatchlist(isAddedToWatchlist: Boolean) = updateWatchChecked(isAddedToWatchlist)

    fun setSymbolToolbar(
        symbolDomain: SymbolDomain?,
        isAddedToWatchlist: Boolean,
        watchersCount: String,
        isPriceAlertSupported: Boolean,
        symbolToolbarPriceDetails: SymbolToolbarPriceDetails?,
        symbolToolBarListener: SymbolToolbarV2Listener?
    ) {
        // Stored before binding so that onScrolled and setPriceDetails can use these values later.
        priceDetails = symbolToolbarPriceDetails
        listener = symbolToolBarListener
        this.watchersCount = watchersCount
        binding.changeText.text = symbolDomain?.displaySymbol ?: ""
        // Example: on a first bind priceDetailsVisible is false, so the watchers subtitle shows.
        // After scrolling past the first item with details supplied, the price container shows
        // instead.
        if (priceDetailsVisible && symbolToolbarPriceDetails != null) {
            binding.symbolWatchersTv.hide()
            binding.symbolPriceContainer.show()
            setPriceDetails(symbolToolbarPriceDetails)
        } else {
            binding.symbolWatchersTv.text =
                context.getString(R.string.symbol_fragment_watchers_subtitle_toolbar, watchersCount)
            binding.symbolPriceContainer.hide()
        }
        updateWatchChecked(isAddedToWatchlist)
        val logoUrl = symbolDomain?.logoUrl
        if (!logoUrl.isNullOrEmpty()) {
            binding.symbolLogo.show()
            // setOldController lets Fresco reuse the view's existing controller instead of
            // allocating a new one.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(logoUrl))
                .setOldController(binding.symbolLogo.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        anim: Animatable?
                    ) {

                    }

                    // Failures are only logged, and the logo view stays shown.
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        Timber.tag("Fresco").d("Load failed for $logoUrl, $throwable")
                    }
                })
                .build()
            binding.symbolLogo.controller = controller
        } else {
            binding.symbolLogo.hide()
        }
        this.priceAlertSupported = isPriceAlertSupported
        // When alerts are unsupported the badge is hidden too, so a count left from an earlier
        // symbol is not displayed.
        if (isPriceAlertSupported) {
            binding.priceAlertBtn.show()
            // The lambda captures this call's symbolDomain, so a click reports the symbolMic bound
            // here, or null.
            binding.priceAlertBtn.setOnClickListener { view ->
                onPriceAlertClick(
                    symbolDomain, view
                )
            }
        } else {
            binding.priceAlertBtn.hide()
            binding.priceAlertBadge.hide()
        }
        // The watch and share buttons are always shown and rewired on each bind.
        binding.watchButton.show()
        binding.watchButton.setOnClickListener { view -> onWatchClick(view) }
        binding.shareButton.show()
        binding.shareButton.setOnClickListener { view -> onMoreClick(view) }
    }

    /**
     * Lighter binding that sets the name and loads the logo directly by URI without a Fresco
     * listener. It leaves the subtitle, buttons and listener untouched.
     */
    fun setTitleAndLogo(title: String, logoUrl: String?) {
        binding.changeText.text = title
        if (!logoUrl.isNullOrEmpty()) {
            binding.symbolLogo.show()
            binding.symbolLogo.setImageURI(logoUrl)
        } else {
            binding.symbolLogo.hide()
        }
    }

    /**
     * Example: when supported, a count of 3 shows badge 3, while a count of 0 or less hides it.
     * When unsupported, the badge is always hidden.
     */
    fun setPriceAlertCount(count: Int) {
        this.priceAlertCount = count
        if (priceAlertSupported && count > 0) {
            binding.priceAlertBadge.text = "$count"
            binding.priceAlertBadge.show()
        } else {
            binding.priceAlertBadge.hide()
        }
    }

    /**
     * A position above 0 means the list has scrolled past its first item. The switch to price
     * details runs once per crossing, guarded by priceDetailsVisible, and if no details are stored
     * yet both subtitle views stay hidden. Position 0 or below always resets to the watchers
     * subtitle.
     */
    fun onScrolled(firstVisibleItemPosition: Int) {
        if (firstVisibleItemPosition > 0) {
            if (!priceDetailsVisible) {
                priceDetailsVisible = true
                binding.symbolWatchersTv.hide()
                priceDetails?.let { details ->
                    binding.symbolPriceContainer.show()
                    binding.priceText.text = details.displayPrice
                    // The string -- marks a missing percentage change, which hides nameText
                    // instead of showing it.
                    if (details.displayPercentageChange != "--") {
                        binding.nameText.text = details.displayPercentageChange
                        // percentageChangeColor is a colour resource id that getColor resolves.
                        binding.nameText.setTextColor(
                            binding.nameText.context.getColor(details.percentageChangeColor)
                        )
                        binding.nameText.show()
                    } else {
                        binding.nameText.hide()
                    }
                }
            }
        } else {
            priceDetailsVisible = false
            binding.symbolPriceContainer.hide()
            binding.symbolWatchersTv.show()
            binding.symbolWatchersTv.text =
                binding.symbolWatchersTv.context.getString(
                    R.string.symbol_fragment_watchers_subtitle_toolbar,
                    watchersCount
                )
        }
    }

    /**
     * Null input is ignored and keeps earlier details. Non-null details are stored even while
     * hidden, so the next onScrolled past the top shows them, but the views are only updated when
     * the price subtitle is already visible.
     */
    fun setPriceDetails(symbolToolbarPriceDetails: SymbolToolbarPriceDetails?) {
        symbolToolbarPriceDetails?.let {
            this.priceDetails = it
            if (priceDetailsVisible) {
                binding.priceText.text = it.displayPrice
                if (it.displayPercentageChange != "--") {
                    binding.nameText.text = it.displayPercentageChange
                    binding.nameText.setTextColor(
                        binding.nameText.context.getColor(it.percentageChangeColor)
                    )
                    binding.nameText.show()
                } else {
                    binding.nameText.hide()
                }
            }
        }
    }

    private fun onPriceAlertClick(symbolDomain: SymbolDomain?, view: View) {
        listener?.onPriceAlertClicked(symbolDomain?.symbolMic)
    }

    /**
     * Reports the checked state read at click time. The toggle buttons in this package flip their
     * state in performClick before listeners run, so with them this is the new state.
     */
    private fun onWatchClick(view: View) {
        listener?.onWatchlistToggled(isWatchChecked())
    }

    private fun onMoreClick(view: View) {
        listener?.onExtraActionClicked()
    }

    private fun isWatchChecked(): Boolean {
        return binding.watchButton.checked
    }

    private fun updateWatchChecked(value: Boolean) {
        binding.watchButton.checked = value
    }

}
