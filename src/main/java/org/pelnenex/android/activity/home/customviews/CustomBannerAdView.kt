/*
 * Shows an AppLovin MAX banner inside a ConstraintLayout inflated from
 * LayoutCustomBannerAdBinding, with an optional clickable go-ad-free disclaimer. initView runs
 * first: it builds the MaxAdView from the BannerAdDomain's ad id, sets up the disclaimer and calls
 * loadAd, which attaches a listener, starts loading and adds the ad view to the banner container.
 * The listener reveals the parent layout once an ad loads; its other callbacks only log. pauseAd
 * and resumeAd toggle auto refresh. destroyAd and detaching from the window tear down the
 * MaxAdView and null it, after which pause and resume do nothing until initView runs again.
 */
package org.pelnenex.android.activity.home.customviews

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.LayoutCustomBannerAdBinding
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import java.lang.ref.WeakReference
import timber.log.Timber

class CustomBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCustomBannerAdBinding
    private var maxAdView: MaxAdView? = null
    /**
     * Set to true by onAdLoaded once an ad arrives.
     */
    private var adLoaded = false
    private var bannerAdDomain: BannerAdDomain? = null
    private var removeAdsListener: RemoveAdsListener? = null

    /**
     * Holds the same SupervisorJob that backs coroutineScope, so when destroyAd cancels it, work
     * in that scope is cancelled too.
     */
    private var job: Job? = null
    private var coroutineScope: CoroutineScope? = null
    private var adListener: MaxAdViewAdListener? = null

    init {
        binding = LayoutCustomBannerAdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * If the view has already been collected, listenerRef.get() returns null and onAdLoaded does
     * nothing.
     */
    private fun createMaxAdListener(): MaxAdViewAdListener {
        // Weak reference so the listener does not keep the view alive
        val listenerRef = WeakReference(this)
        return object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdLoaded(ad: MaxAd) {
                listenerRef.get()?.let {
                    Timber.tag(TAG).i("onAdLoaded")
                    // Later loads find the parent already visible and skip show().
                    if (it.binding.customBannerAdViewParent.visibility != View.VISIBLE) {
                        it.binding.customBannerAdViewParent.show()
                    }
                    it.adLoaded = true
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Timber.tag(TAG).i("onAdDisplayed")
            }

            override fun onAdHidden(ad: MaxAd) {
                Timber.tag(TAG).i("onAdHidden")
            }

            override fun onAdClicked(ad: MaxAd) {
                Timber.tag(TAG).i("onAdClicked")
            }

            // A failed load only logs, so a banner that never loads is never revealed by this
            // class.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Timber.tag(TAG).e("onAdLoadFailed: ${error.message}")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Timber.tag(TAG).e("onAdDisplayFailed: ${error.message}")
            }
        }
    }

    private fun loadAd() {
        Timber.tag(TAG).i("Loading ad")
        // loadAd is called only from initView, so maxAdView and bannerAdDomain are already set
        // when it runs.
        maxAdView?.setLocalExtraParameter("custom_targeting", bannerAdDomain?.customTargetingMap)

        Timber.tag(TAG).i("direct ad load")
        // A fresh listener is built for each load, and keeping it in adListener holds a strong
        // reference while the ad view uses it.
        adListener = createMaxAdListener()
        maxAdView?.apply {
            setListener(adListener)
            loadAd()
        }
        maxAdView?.also {
            // indexOfChild returns -1 when the view is absent, so the ad view is added to the
            // container at most once.
            if (binding.bannerContainer.indexOfChild(it) == -1) {
                binding.bannerContainer.addView(it)
            }
        }
    }

    /**
     * Cancels the scope job, drops both listeners, stops refresh, detaches the ad view from
     * whatever parent it has and destroys it. Exceptions are logged, and the finally block always
     * clears maxAdView, so later pause or resume calls become no-ops.
     */
    fun destroyAd() {
        Timber.tag(TAG).i("Destroying ad")
        job?.cancel()
        removeAdsListener = null
        adListener = null

        try {
            maxAdView?.apply {
                stopAutoRefresh()
                setListener(null)
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GeneralUtils.logMessage("CustomBannerAdView destroy(): ${e.message}")
        } finally {
            maxAdView = null
        }
    }

    /**
     * Each call creates a fresh scope, job and MaxAdView and overwrites the old references;
     * tear-down is left to destroyAd or onDetachedFromWindow.
     */
    fun initView(adRemoveListener: RemoveAdsListener, adDomain: BannerAdDomain) {
        Timber.tag(TAG).i("initView")

        // Run operations only if the view has a context
        if (context == null) return

        val supervisorJob = SupervisorJob()
        coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)
        job = supervisorJob

        removeAdsListener = adRemoveListener
        bannerAdDomain = adDomain
        maxAdView = MaxAdView(adDomain.maxAdId, MaxAdFormat.BANNER, context)

        val clickableSpanAdFree: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Timber.tag(TAG).i("goToNewAdFreeMarketingScreenPage invoked")
                // Reads the field at click time, so once destroyAd clears it, the link does
                // nothing.
                val listener = removeAdsListener
                listener?.onRemoveAdsRequested()
            }

            // Draws the span range in blueLinkColor with an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.blueLinkColor, null)
                ds.isUnderlineText = true
            }
        }
        // Only add the clickable ad-free message when the disclaimer should be shown
        if (adDomain.shouldShowDisclaimerMessage) {
            val spannableMessage = SpannableString(context.resources.getString(R.string.go_ad_free))
            // Characters 15 up to 25 (end exclusive) of the go_ad_free string become the link; if
            // the string is shorter than 25 characters, setSpan throws.
            spannableMessage.setSpan(clickableSpanAdFree, 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.textDisclaimer.apply {
                text = spannableMessage
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

        } else {
            binding.textDisclaimer.hide()
        }

        loadAd()
    }

    fun pauseAd() {
        maxAdView?.run {
            // Sets the extra parameter before stopping refresh; does nothing when there is no ad
            // view yet or it has been destroyed.
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            this.stopAutoRefresh()
            Timber.tag(TAG).i("Ad paused")
        }
    }

    /**
     * Restarts auto refresh on the current ad view; does nothing after destroyAd or a detach.
     */
    fun resumeAd() {
        maxAdView?.run {
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            startAutoRefresh()
            Timber.tag(TAG).i("Ad resumed")
        }
    }

    override fun onDetachedFromWindow() {
        Timber.tag(TAG).i("onDetachedFromWindow")
        // Empties the container before destroying the ad view; unlike destroyAd, this leaves the
        // scope job and removeAdsListener as they are.
        binding.bannerContainer.removeAllViews()

        maxAdView?.apply {
            setListener(null)
            stopAutoRefresh()
            destroy()
        }
        maxAdView = null
        adListener = null

        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "CustomBannerAdView"
    }
}
