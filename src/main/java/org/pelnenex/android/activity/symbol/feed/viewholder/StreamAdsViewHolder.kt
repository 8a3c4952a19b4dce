/*
 * Shows an ad inside a stream row, choosing between Google Ad Manager views and AppLovin MAX views
 * by the message's view type. Ad views are shared through StreamMessageCellUIUtility: GAM views
 * are looked up by key and, when absent, built, loaded and stored back, while MAX views are only
 * taken from it and never created here. Before a view is added to the container it is detached
 * from any earlier parent, because one cached view can move between holders. recycle releases the
 * held MAX view and empties the container, and resumeAutoRefresh restarts refreshing on that MAX
 * view. Other view types leave the row untouched.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import org.pelnenex.android.activity.databinding.StreamAdsLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class StreamAdsViewHolder(
    private val binding: StreamAdsLayoutBinding,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility,
) : BaseStreamMessageViewHolder(binding.root, streamMessageCellUIUtility) {

    /**
     * MAX view shown by this holder; set only on a MAX cache hit and cleared by removeMaxAdView,
     * so it is non-null only between such a bind and the next recycle.
     */
    private var maxAdView: MaxAdView? = null

    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        val viewType = streamMessageData.viewType
        // Used only for logging; a GAM unit id takes precedence over a MAX id.
        val unitId = streamMessageData.gamAdDomain?.adUnitId
            ?: streamMessageData.appLovinMaxAdDomain?.maxAdId

        Timber.tag("NEW_AD_CONFIG")
            .d("StreamAdsViewHolder.bind: pos=%d  viewType=%s  unitId=%s", actualPosition, viewType, unitId)

        when (streamMessageData.viewType) {
            StreamMessageViewType.PRIMIS_GOOGLE_AD_MANAGER,
            StreamMessageViewType.GAM_NATIVE_AD -> {
                // Cache key: every PRIMIS row shares "primisGAMAd", while a native row uses its
                // unit id, e.g. "X" for unit "X", or "nativeGAMAd" when gamAdDomain is null.
                val key = if (streamMessageData.viewType == StreamMessageViewType.PRIMIS_GOOGLE_AD_MANAGER) {
                    "primisGAMAd"
                } else {
                    streamMessageData.gamAdDomain?.adUnitId ?: "nativeGAMAd"
                }
                // Views stored under the same key by an earlier createGamAdView are reused here
                // instead of loading a new ad.
                val existingAdView = streamMessageCellUIUtility.getGamAdView(key)
                // Falls back to building a new ad view when no cached one could be attached
                existingAdView?.let { adView ->
                    Timber.tag("NEW_AD_CONFIG")
                        .d("StreamAdsViewHolder: CACHE HIT key=%s  pos=%d", key, actualPosition)
                    binding.container?.apply {
                        removeAllViews()
                        // A cached view may still sit in another holder's container, and Android's
                        // addView rejects a child that already has a parent, so it is detached
                        // first.
                        if (adView.parent is ViewGroup) {
                            val existingGroup = adView.parent as ViewGroup
                            existingGroup.removeView(adView)
                        }
                        addView(adView)
                        show()
                        Timber.tag("StreamAdsViewHolder").d("Using cached native ad view.")
                        binding.divider?.show()
                    }
                }.orElseCompute { createGamAdView(streamMessageData, key, actualPosition) }
            }

            StreamMessageViewType.STREAM_APPLOVIN_MAX_AD -> {
                streamMessageData.appLovinMaxAdDomain?.let {
                    Timber.tag("NEW_AD_CONFIG")
                        .d("StreamAdsViewHolder.bind: pos=%d  viewType=MAX  unitId=%s  placement=%s",
                            actualPosition, it.maxAdId, it.placement)
                    binding.container.apply {
                        Timber.tag("StreamAdsViewHolder").i("Stream App Lovin Max Ad ID : ${it.maxAdId}")
                        val maxAdViewFromUtility = streamMessageCellUIUtility.getMaxAdView(it.maxAdId)
                        if (maxAdViewFromUtility != null) {
                            Timber.tag("NEW_AD_CONFIG")
                                .d("StreamAdsViewHolder: MAX CACHE HIT — unitId=%s  pos=%d  placement=%s",
                                    it.maxAdId, actualPosition, it.placement)
                            maxAdView = maxAdViewFromUtility
                            showMaxAd(streamMessageData)
                            binding.divider?.show()
                        } else {
                            Timber.tag("NEW_AD_CONFIG")
                                .d("StreamAdsViewHolder: MAX NOT LOADED YET — unitId=%s  pos=%d  placement=%s",
                                    it.maxAdId, actualPosition, it.placement)
                            makeInvisible()
                            binding.adFreeStream.root.hide()
                            binding.divider?.hide()
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Returns null without building anything when the message has no GAM data, for example a
     * native row keyed "nativeGAMAd" with gamAdDomain null; returns Unit once a view has been
     * built, attached and cached.
     */
    private fun createGamAdView(domain: MessageDomain, key: String, position: Int): Unit? {
        val gamDomain = domain.gamAdDomain ?: return null

        Timber.tag("NEW_AD_CONFIG")
            .d("StreamAdsViewHolder: CACHE MISS — creating AdManagerAdView key=%s  unitId=%s  pos=%d", key, gamDomain.adUnitId, position)

        // Built on the application context, so the view kept in the utility's cache does not
        // reference the context of this holder's root view.
        val adManagerAdView = AdManagerAdView(binding.root.context.applicationContext).apply {
            adUnitId = gamDomain.adUnitId
            // Several sizes are accepted; which one was served is only known in onAdLoaded through
            // adSize.
            setAdSizes(AdSize.BANNER, AdSize.FLUID, AdSize.MEDIUM_RECTANGLE)

            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Timber.tag("StreamAdsViewHolder").d("Native GAM ad loaded successfully.")
                    Timber.tag("NEW_AD_CONFIG")
                        .d("StreamAdsViewHolder: onAdLoaded unitId=%s  size=%s", gamDomain.adUnitId, adSize)
                    when (adSize) {
                        AdSize.BANNER -> Timber.tag("StreamAdsViewHolder").d("GAM: BANNER")

                        AdSize.MEDIUM_RECTANGLE -> Timber.tag("StreamAdsViewHolder").d("GAM: MEDIUM_RECTANGLE")

                        AdSize.FLUID -> Timber.tag("StreamAdsViewHolder").d("GAM: FLUID")

                        else -> Unit
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("StreamAdsViewHolder").e("Failed to load native GAM ad: ${adError.message}")
                    Timber.tag("NEW_AD_CONFIG")
                        .e("StreamAdsViewHolder: onAdFailedToLoad unitId=%s  code=%d  msg=%s",
                            gamDomain.adUnitId, adError.code, adError.message)
                }

                override fun onAdOpened() {
                    Timber.tag("StreamAdsViewHolder").d("GAM ad opened.")
                }

                override fun onAdClicked() {
                    Timber.tag("StreamAdsViewHolder").d("GAM ad clicked.")
                }

                override fun onAdClosed() {
                    Timber.tag("StreamAdsViewHolder").d("GAM ad closed.")
                }
            }

            // Only the event data is used; the name is logged and otherwise ignored.
            appEventListener = AppEventListener { name, data -> onAppEvent(gamDomain, name, data) }
        }

        Timber.tag("NEW_AD_CONFIG").d("StreamAdsViewHolder: loadAd → unitId=%s  pos=%d", gamDomain.adUnitId, position)
        // The request starts before the view is attached; the view is shown and cached at once and
        // the ad fills in when loading completes, while a failure is only logged.
        adManagerAdView.loadAd(gamDomain.adManagerAdRequest)
        binding.container?.apply {
            removeAllViews()
            addView(adManagerAdView)
            show()
        }
        binding.divider.show()
        // Storing the view lets later binds with the same key take the cache-hit path above
        // instead of issuing another request.
        streamMessageCellUIUtility.putAdView(key, adManagerAdView)
        return Unit
    }

    private fun onAppEvent(gamAdDomain: GAMAdDomain, name: String, data: String) {
        Timber.tag("StreamAdsViewHolder").d("App event received: name = $name, data = $data")
        // Passes the event's data together with the symbol name configured on this ad to the
        // utility.
        streamMessageCellUIUtility.updateSymbol(data, gamAdDomain.symbolName)
    }

    /**
     * Only the MAX reference is cleared here; removeAllViews also detaches any GAM view from this
     * container, but that view remains cached in the utility under its key.
     */
    override fun recycle() {
        val tagDescription = "Remove Ad View from streamAdsLayout"
        Timber.tag("StreamAdsViewHolder").i(tagDescription)
        removeMaxAdView()
    }

    private fun removeMaxAdView() {
        try {
            (maxAdView?.parent as? ViewGroup)?.removeView(maxAdView)
            binding.container?.removeAllViews()
        } catch (e: Exception) {
            Timber.tag("StreamAdsViewHolder").d(e, "Error removing MaxAdView from parent in onDestroy")
        } finally {
            // Cleared even when removal throws, so a later resumeAutoRefresh does nothing until
            // another MAX cache hit.
            maxAdView = null
        }
    }

    /**
     * Expects maxAdView to have been set from the utility's cache just before the call.
     */
    private fun showMaxAd(streamMessageData: MessageDomain) {
        try {
            binding.container.let { stream ->
                stream.removeView(maxAdView)

                maxAdView?.let {
                    Timber.tag("StreamAdsViewHolder").i("Display and start auto refreshing for: ${it.adUnitId}")
                    it.startAutoRefresh()
                    // This throws if the view is still attached to another holder's container; the
                    // catch block then detaches it from that parent and retries on a cleared
                    // container.
                    stream.addView(it)
                }
                stream.show()
            }
        } catch (e: Exception) {
            Timber.tag("StreamAdsViewHolder").e("Error while adding maxView: ${e.message}")
            GeneralUtils.logMessage("MAXAD:Error while adding maxView: ${e.message}")
            try {
                // Second attempt: detach from the foreign parent, restart refresh, and re-add; if
                // this also fails, the error is only logged and the disclaimer step below still
                // runs.
                if (maxAdView?.parent != null) {
                    (maxAdView?.parent as ViewGroup).removeView(maxAdView)
                    Timber.tag("StreamAdsViewHolder").d("Max Ad View is removed from parent")
                    GeneralUtils.logMessage("MAXAD: Parent removed")
                }
                maxAdView?.startAutoRefresh()
                binding.container.apply {
                    removeAllViews()
                    addView(maxAdView)
                    show()
                }
            } catch (e: Exception) {
                GeneralUtils.logMessage("MAXAD:Backup solution failed: ${e.message}")
                Timber.tag("StreamAdsViewHolder").e("Error while adding maxView: ${e.message}")
            }
        }
        // The disclaimer appears only when shouldShowDisclaimerMessage is true; null MAX data
        // counts as false and hides it.
        if (streamMessageData.appLovinMaxAdDomain?.shouldShowDisclaimerMessage == true) {
            binding.adFreeStream.apply {
                textView.apply {
                    // The body is built from this holder's current bindingAdapterPosition rather
                    // than the position passed to bindMessage.
                    text = streamMessageCellUIUtility.buildMessageBody(
                        context = root.context,
                        position = bindingAdapterPosition,
                        streamMessageData = streamMessageData
                    )
                    // Lets tapping the links in the built text work.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                root.show()
            }
        } else {
            binding.adFreeStream.root.hide()
        }
    }

    private fun refreshMaxAd() {
        maxAdView?.apply {
            // Set on every restart, before startAutoRefresh is called.
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            Timber.tag("StreamAdsViewHolder").i("startAutoRefresh for MaxAd Unit Id: ${this.adUnitId}")
            startAutoRefresh()
        }
    }

    /**
     * Public entry for restarting MAX refresh; it has an effect only while this holder holds a MAX
     * view.
     */
    fun resumeAutoRefresh() {
        refreshMaxAd()
    }

    companion object

}
