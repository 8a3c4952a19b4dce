/*
 * Hosts a home-screen banner that shows either a Google Ad Manager (GAM) view or an AppLovin MAX
 * view, depending on which UI state the HomeBannerAdViewModel emits. bind stores the view model
 * and listener, starts observing uiState and asks the model to load ads. A GAM or MAX state goes
 * to loadGamAd or loadMaxAd, which reuse a held ad view or build one and place it in
 * homeBannerAdFrameLayout. For MAX, an Amazon bid is also requested, and its response or error is
 * attached to the MAX view before that view loads again. onStart and onStop resume and pause the
 * ads, and detaching from the window destroys both ad views and drops the view model, listener and
 * owner.
 */
package org.pelnenex.android.activity.home.customviews.bannerad

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.HomeBannerAdBinding
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdUIState
import org.pelnenex.android.activity.home.customviews.bannerad.viewmodel.HomeBannerAdViewModel
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

import timber.log.Timber

class HomeBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {

    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * LinearLayoutCompat, so no separate addView is needed.
     */
    private val binding: HomeBannerAdBinding = HomeBannerAdBinding.inflate(LayoutInflater.from(context), this, true) // Initialize binding here

    /**
     * Set only in onCreate and cleared in clearReferences; observeLiveData does nothing while it
     * is null, so onCreate must come before bind.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModel: HomeBannerAdViewModel? = null
    private var removeAdsListener: RemoveAdsListener? = null

    /**
     * Held between states so later GAM or MAX states reuse the same view instead of creating a new
     * one; both are set to null in clearReferences.
     */
    private var gamAdView: AdManagerAdView? = null
    private var maxAdView: MaxAdView? = null
    /**
     * Read when an ad is shown, which may happen in a later listener callback, so it holds the
     * flag from the most recent domain passed to loadGamAd or loadMaxAd.
     */
    private var showAdDisclaimer = false

    //Ad free promoting text view clickable area
    private val removeAdsClickable = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Timber.tag("HomeBannerAdView").i("Home Banner Ad View goToNewAdFreeMarketingScreenPage invoked")
            // Does nothing if bind was given a null listener, or after clearReferences.
            removeAdsListener?.onRemoveAdsClicked()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Colours and underlines only the spanned range, so that part reads as a link.
            ds.color = ContextCompat.getColor(context, R.color.day_night_blue_ada)
            ds.isUnderlineText = true
        }
    }

    private val maxAdListener = object : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            val method = "onAdLoaded"
            Timber.tag("HomeBannerAdView").i("Banner Home Max Ad $method")
            // Successful loads go through showMaxAd, which guards against adding the view to the
            // frame twice.
            showMaxAd()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            val method = "onAdDisplayed"
            Timber.tag("HomeBannerAdView").i("Banner Home Max Ad $method")
        }

        override fun onAdClicked(ad: MaxAd) {
            val method = "onAdClicked"
            Timber.tag("HomeBannerAdView").i("Banner Home Max Ad $method")
        }

        override fun onAdHidden(ad: MaxAd) {
            val method = "onAdHidden"
            Timber.tag("HomeBannerAdView").i("Banner Home Max Ad $method")
            // Refresh stays halted while the ad is hidden, until showMaxAd or onStart starts it
            // again.
            maxAdView?.stopAutoRefresh()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            val method = "onAdLoadFailed"
            Timber.tag("HomeBannerAdView").i("Banner Home Max Ad $method: ${error.message}")
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            val method = "onAdDisplayFailed"
            Timber.tag("HomeBannerAdView").i("Banner Home Max Ad $method: ${error.message}")
        }

        override fun onAdCollapsed(ad: MaxAd) {
            //Do nothing
        }

        override fun onAdExpanded(ad: MaxAd) {
            //Do nothing
        }
    }


    private fun showMaxAd() {
        // addView throws if the view already has a parent, so the view is added only when the
        // frame does not yet contain it; repeat loads just show the frame again.
        maxAdView?.let { maxAd ->
            if (binding.homeBannerAdFrameLayout.indexOfChild(maxAd) == -1) {
                binding.homeBannerAdFrameLayout.addView(maxAd)
            }
            binding.homeBannerAdFrameLayout.show()
        }
        showDisclaimer(showAdDisclaimer)
        // Refresh is started again on every show; onStop stops it.
        maxAdView?.startAutoRefresh()
    }


    private fun requestAds() {
        viewModel?.loadAds()
    }

    private fun loadAmazonAd(bannerAdDomain: BannerAdDomain) {
        val logInfo = "Home Banner Loading Amazon Ad Way"
        Timber.tag("HomeBannerAdView").i(logInfo)
        // Both outcomes end in loadAd on the MAX view, with the Amazon response or error set as a
        // local extra parameter just before. If maxAdView was cleared before the callback arrives,
        // nothing happens.
        bannerAdDomain.amazonAd().loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                maxAdView?.let { maxAd ->
                    maxAd.setLocalExtraParameter("amazon_ad_error", adError)
                    val message = "Home Banner Amazon Ad failed to load with error: $adError";
                    Timber.tag("HomeBannerAdView").w(message)
                    // Exceptions from loadAd are logged at debug level and swallowed, so the
                    // callback does not throw.
                    try {
                        maxAd.loadAd()
                    } catch (e: Exception) {
                        Timber.tag("HomeBannerAdView").d(e, "Amazon Ad failed to load with error: $adError")
                    }
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                maxAdView?.let { maxAd ->
                    maxAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                    val message = "Home Banner Amazon Ad loaded successfully"
                    Timber.tag("HomeBannerAdView").i(message)
                    try {
                        maxAd.loadAd()
                    } catch (e: Exception) {
                        Timber.tag("HomeBannerAdView")
                            .d(e, "Home Banner Amazon Ad failed to load with error: $e")
                    }
                }
            }
        })
    }

    private fun loadGamAd(domain: GAMAdDomain) {
        // Set before either branch so that both the cached path and the later onAdLoaded callback
        // use this domain's flag.
        showAdDisclaimer = domain.shouldShowDisclaimer()
        // With a cached view, the view is moved back into an emptied frame and resumed, and the
        // let yields the frame; without one, frameLayout is null.
        var frameLayout = gamAdView?.let {
            binding.homeBannerAdFrameLayout.removeAllViews()
            it.resume()
            binding.homeBannerAdFrameLayout.addView(it)
            binding.homeBannerAdFrameLayout.show()
            showDisclaimer(showAdDisclaimer)
            Timber.tag("HomeBannerAdView").v("Home Banner Using cached native ad view.")
            binding.homeBannerAdFrameLayout
        }

        // The block passed to orElseCompute builds and loads a new AdManagerAdView; that view is
        // placed in the frame only later, in onAdLoaded.
        frameLayout.orElseCompute {
            val frameLayout = binding.homeBannerAdFrameLayout
            gamAdView = AdManagerAdView(context).apply {
                adUnitId = domain.adUnitId()
                // Two sizes are offered, and onAdLoaded reads the served size back through adSize
                // for logging.
                setAdSizes(AdSize.BANNER, AdSize.FLUID)
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        Timber.tag("HomeBannerAdView").v("Home Banner Native GAM ad loaded successfully.")
                        // gamAdView is read again rather than captured, so if clearReferences has
                        // set it to null before the callback arrives, nothing is added.
                        val adView = gamAdView ?: return
                        // Clearing the frame first leaves a single ad view in it, even if a MAX
                        // view was there before.
                        frameLayout.removeAllViews()
                        frameLayout.addView(adView)
                        frameLayout.show()
                        showDisclaimer(showAdDisclaimer)
                        when (adSize) {
                            AdSize.BANNER -> Timber.tag("HomeBannerAdView").v("Home Banner GAM: BANNER")
                            AdSize.FLUID -> Timber.tag("HomeBannerAdView").v("Home Banner GAM: FLUID")
                            else -> Timber.tag("HomeBannerAdView").v("Home Banner GAM Ad with size : $adSize")
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag("HomeBannerAdView").w("Home Failed to load Banner native GAM ad: ${adError.message}")
                    }

                    override fun onAdOpened() {
                        Timber.tag("HomeBannerAdView").v("Home Banner GAM ad opened.")
                    }

                    override fun onAdClicked() {
                        Timber.tag("HomeBannerAdView").v("Home Banner GAM ad clicked.")
                    }

                    override fun onAdClosed() {
                        Timber.tag("HomeBannerAdView").v("Home Banner GAM ad closed.")
                    }
                }

                appEventListener = AppEventListener { name, data ->
                    Timber.tag("HomeBannerAdView")
                        .v("Home Banner GAM Ad event received: name = $name, data = $data")

                }
            }

            gamAdView?.loadAd(domain.adRequest())
        }
    }

    private fun loadMaxAd(domain: BannerAdDomain) {
        showAdDisclaimer = domain.shouldShowDisclaimer()

        // let returns the Unit from showMaxAd, so the receiver of orElseCompute is non-null
        // exactly when a MAX view already existed; that view is just shown again, without a new
        // request.
        maxAdView?.let { _ ->
            showMaxAd()
        }.orElseCompute {
            // custom_targeting is set before the listener and the first loadAd, so the first
            // request already carries it.
            maxAdView = MaxAdView(domain.maxAdUnitId(), MaxAdFormat.BANNER, context)
            maxAdView?.setLocalExtraParameter("custom_targeting", domain.customTargeting())

            maxAdView?.apply {
                setListener(maxAdListener)
                loadAd()
            }

            // The Amazon callbacks call loadAd again on this same view once the bid response or
            // error is known.
            loadAmazonAd(domain)
        }
    }


    private fun observeLiveData() {
        // The observation is tied to the owner set in onCreate; without that owner, no state is
        // ever handled.
        lifecycleOwner?.let { lifecycleOwner ->
            viewModel?.uiState?.observe(lifecycleOwner) { uiState ->
                when (uiState) {
                    is HomeBannerAdUIState.HomeBannerAdNotRequired -> {
                        // Do Nothing
                    }

                    is HomeBannerAdUIState.HomeBannerGAMAd -> {
                        Timber.tag("HomeBannerAdView").v("Home banner GAM Ad")
                        // When gamAdView already exists, only this domain's disclaimer flag is
                        // used, so the ad unit and request come from the first GAM state.
                        loadGamAd(uiState.domain)
                    }

                    is HomeBannerAdUIState.HomeBannerMaxAd -> {
                        Timber.tag("HomeBannerAdView").v("Home banner Max Ad")
                        // Likewise, only the first MAX state's ad unit and targeting reach the MAX
                        // view; later states change just the disclaimer flag.
                        loadMaxAd(uiState.domain)
                    }

                    is UIState.Loading -> {
                        Timber.tag("HomeBannerAdView").v("Home banner ad loading")
                    }

                    else -> {
                        // Do Nothing
                    }
                }
            }
        }
    }


    private fun showDisclaimer(shouldShowAdDisclaimer: Boolean) {
        if (shouldShowAdDisclaimer) {
            // Home ad free promoting message
            val homeAdFreeText = context.getString(R.string.stream_ad_free_promoting_msg)
            val spannableString = SpannableString(homeAdFreeText)
            // The clickable span covers characters 15 through 24 (the end index is exclusive), so
            // the string must be at least 25 characters long or setSpan throws.
            spannableString.setSpan(removeAdsClickable, 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.adFreePromotingTv.show()
            binding.adFreePromotingTv.text = spannableString
            // LinkMovementMethod routes touches on the span to removeAdsClickable.onClick.
            binding.adFreePromotingTv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.adFreePromotingTv.hide()
        }
    }

    /**
     * If onCreate has not yet run, this still calls loadAds but leaves uiState unobserved, so no
     * ad is shown.
     */
    fun bind(
        homeBannerAdViewModel: HomeBannerAdViewModel,
        removeAdsListener: RemoveAdsListener?
    ) {
        Timber.tag("HomeBannerAdView").i("Binding home banner ad view")
        viewModel = homeBannerAdViewModel
        this.removeAdsListener = removeAdsListener
        observeLiveData()
        requestAds()
    }

    // ------ Lifecycle events ------

    fun clearReferences() {
        Timber.tag("HomeBannerAdView").v("Clearing Home banner layout references")

        // The MAX view and the GAM view are both destroyed. Both are then dropped, so
        // the next load builds new ones.
        maxAdView?.apply {
            stopAutoRefresh()
            setListener(null)
            destroy()
        }

        gamAdView?.apply {
            pause()
            destroy()
        }

        // After this, onCreate and bind must both run again before another banner can load.
        lifecycleOwner = null
        viewModel = null
        removeAdsListener = null
        maxAdView = null
        gamAdView = null
        // Empties the frame so that no destroyed view stays on screen.
        binding.homeBannerAdFrameLayout.removeAllViews()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.tag("HomeBannerAdView").i("HomeBanner Ad view attached to window")
    }

    override fun onDetachedFromWindow() {
        // Detaching tears everything down, so a view that is later reattached shows no ad until it
        // gets an owner and is bound again.
        clearReferences()
        super.onDetachedFromWindow()
        Timber.tag("HomeBannerAdView").i("HomeBanner Ad view detached to window")
    }

    override fun onCreate(owner: LifecycleOwner) {
        Timber.tag("HomeBannerAdView").i("Home Fragment created in HomeBannerAdView")
        lifecycleOwner = owner
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.tag("HomeBannerAdView").i("Home Fragment onStart in HomeBannerAdView")
        // Both calls do nothing when no ad view exists yet or after clearReferences.
        maxAdView?.startAutoRefresh()
        gamAdView?.resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.tag("HomeBannerAdView").i("Home Fragment onStop in HomeBannerAdView")
        // Paired with onStart, so the ads do not refresh while the host is stopped.
        maxAdView?.stopAutoRefresh()
        gamAdView?.pause()
    }

    companion object
}
