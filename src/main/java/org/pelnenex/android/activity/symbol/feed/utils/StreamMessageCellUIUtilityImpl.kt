/*
 * Fills the views of a stream feed cell from message domain models and turns user taps into click
 * events for a single listener. Callers set the listener with setClickListener, then call the
 * setUp and show methods for each cell they bind. Most of these methods reset or replace the views
 * they touch before filling them, because cells are reused. Private bind helpers split the work by
 * part of the cell: price prediction cards, media, badges, reshared messages and the brokerage
 * banner. Message bodies get clickable action spans, a sentiment image span and inline Fresco
 * drawables whose holders are kept in a list the caller owns. Alongside this, the class keeps
 * per-id caches of MAX banner views and Ad Manager views; processAdsBeforeRendering and putAdView
 * fill them, the getters read them, and clearCache destroys them on the main thread.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.span.DraweeSpan
import com.facebook.drawee.view.DraweeHolder
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.enums.RenditionType
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.Collections
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.StreamMessageUIUtils
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.databinding.BrokerageStructurableLayoutBinding
import org.pelnenex.android.activity.databinding.MessagePredictionLayoutBinding
import org.pelnenex.android.activity.databinding.MessagePredictionReshareLayoutBinding
import org.pelnenex.android.activity.databinding.StreamCellHeaderBinding
import org.pelnenex.android.activity.databinding.StreamMessageOnlyBinding
import org.pelnenex.android.activity.databinding.StreamMultimediaBinding
import org.pelnenex.android.activity.databinding.StreamReshareTextMediaMessageLayoutBinding
import org.pelnenex.android.activity.databinding.StreamReshareTextMediaPricepredictionMessageLayoutBinding
import org.pelnenex.android.activity.databinding.StreamReshareTextMessageLayoutBinding
import org.pelnenex.android.activity.databinding.StreamReshareTextPricePredictionMessageLayoutBinding
import org.pelnenex.android.activity.databinding.StreamReshareUserAvatarBinding
import org.pelnenex.android.activity.databinding.StreamReshareVideoBinding
import org.pelnenex.android.activity.databinding.StreamReshareVideoMessageLayoutBinding
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.earningssummary.view.EarningsSummaryMessageView
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.poll.view.MessagePollView
import org.pelnenex.android.activity.symbol.feed.adapter.StreamMultipleMediaAdapter
import org.pelnenex.android.activity.symbol.feed.listeners.StreamMessageClickedListener
import org.pelnenex.android.activity.symbol.feed.model.ActiveCardDomain
import org.pelnenex.android.activity.symbol.feed.model.BrokerageDomain
import org.pelnenex.android.activity.symbol.feed.model.CompletedCardDomain
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageSentiment
import org.pelnenex.android.activity.symbol.feed.model.PricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareActiveCardDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareCompletedCardDomain
import org.pelnenex.android.activity.symbol.feed.model.ReShareMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.ReSharePricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.model.Status
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageAction
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageActionParam
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.model.StreamReMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.UserBadges
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.gifcache.GifCacheManager
import org.pelnenex.android.activity.util.gifcache.GifMediaData
import org.pelnenex.android.activity.video.util.VideoPlayerPool

import timber.log.Timber

/**
 * One instance serves many cells, so the click listener, both ad view maps and the coroutine scope
 * are shared by every bind. Every installed click handler reads messageClickListener when it is
 * tapped, not when it is installed. Setting a new listener therefore redirects taps from cells
 * that were bound earlier as well. GeneralUtilsV2 is used to report exceptions and supplies the
 * corner radius for link borders. ThemeManager is read once for the dark mode check.
 */
class StreamMessageCellUIUtilityImpl @Inject constructor(internal val generalUtilsV2: GeneralUtilsV2, private val themeManager: ThemeManager) :
    StreamMessageCellUIUtility {

    /**
     * Nullable target of every click event. Taps that happen before setClickListener, or after it
     * is set to null, are dropped silently because every handler calls it with ?.
     */
    internal var messageClickListener: StreamMessageClickedListener? = null
    /**
     * Cache of loaded MAX banner views, keyed by ad unit id. Only putMaxAdView adds an entry, once
     * a load succeeds. Entries are removed on display failure and all are removed in clearCache.
     * The synchronized wrapper makes each single call atomic, but iterating over values is not
     * covered by that lock.
     */
    internal val maxAdViews: MutableMap<String, MaxAdView> = Collections.synchronizedMap(mutableMapOf<String, MaxAdView>())
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the scope, so later
     * launches from processAdsBeforeRendering and clearCache still run.
     */
    private val job = SupervisorJob()
    /**
     * The main dispatcher is used because creating, loading and destroying ad views are view
     * operations.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Ad Manager views stored by putAdView under keys the caller chooses. This is a plain map,
     * null values are allowed, and clearCache destroys and empties it.
     */
    internal val adManagerAdViews: MutableMap<String, AdManagerAdView?> = mutableMapOf()
    private val gson = Gson()
    /**
     * Read from ThemeManager on first use and kept for the life of this instance. It picks the
     * dark or light colors for prediction cards and for the sentiment drawable.
     */
    private val isDarkTheme: Boolean by lazy { themeManager.isSystemDarkMode() }

    override fun setClickListener(streamMessageClickedListener: StreamMessageClickedListener?) {
        this.messageClickListener = streamMessageClickedListener
    }

    /**
     * Creates a MAX banner and starts loading it when the message carries an ad unit id that is
     * not already cached. The view enters maxAdViews only when its load succeeds. Calls made while
     * an earlier load for the same id is still pending each create another view, and putMaxAdView
     * later keeps the first one to finish. Any exception from the SDK or from view setup is logged
     * and swallowed, so one bad ad does not stop the loop in processAdsBeforeRendering.
     */
    internal fun loadMaxAdView(messageDomain: MessageDomain) {
        try {
            val appLovinMaxAdDomain = messageDomain.appLovinMaxAdDomain

            if (appLovinMaxAdDomain?.maxAdId != null && !maxAdViews.containsKey(appLovinMaxAdDomain.maxAdId)) {
                val maxAdView =
                    MaxAdView(appLovinMaxAdDomain.maxAdId, appLovinMaxAdDomain.maxAdFormat, STApplication.appContext).apply {
                        id = ViewCompat.generateViewId()
                        // Width and height come from the domain in dp and are converted to pixels.
                        // Gravity.CENTER centers the banner when its parent is a FrameLayout.
                        layoutParams =
                            FrameLayout.LayoutParams(
                                AppLovinSdkUtils.dpToPx(context, appLovinMaxAdDomain.width),
                                AppLovinSdkUtils.dpToPx(context, appLovinMaxAdDomain.height),
                                Gravity.CENTER,
                            )
                        setBackgroundColor(Color.TRANSPARENT)
                        // Targeting values from the domain are passed as a local extra parameter
                        // to the SDK.
                        setLocalExtraParameter("custom_targeting", appLovinMaxAdDomain.customTargetingMap)
                        // Auto refresh is turned off before the first load, and this extra
                        // parameter lets that pause take effect at once.
                        setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                        stopAutoRefresh()
                        setPlacement(appLovinMaxAdDomain.placement)
                    }
                Timber.tag("StreamAdsViewHolder").i("Created Stream App Lovin Max Ad with Id ${appLovinMaxAdDomain.maxAdId}")
                // The listener is attached before loadAd so the load result is not missed; without
                // it a successful view never reaches the cache.
                attachAdListener(maxAdView)
                maxAdView.loadAd()
            }
        } catch (e: Exception) {
            // Logged at debug level and also reported through GeneralUtilsV2.
            Timber.tag("StreamAdsViewHolder").d(e, "Exception in process Max Ad")
            generalUtilsV2.logException(e)
        }
    }

    // Holds the utility weakly so a pending ad callback does not keep it alive
    private fun createMaxAdListener(maxAdView: MaxAdView): MaxAdViewAdListener {
        // When the utility has already been collected, reference.get() returns null. A successful
        // load is then dropped without being cached.
        val reference = WeakReference(this)
        return object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Caches the view under the unit id the SDK reports. putMaxAdView destroys this
                // view if another view for that id was cached first.
                reference.get()?.putMaxAdView(ad.adUnitId, maxAdView)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Timber.tag("StreamAdsViewHolder").d("Max view displayed for ${ad.adUnitId}")
            }

            override fun onAdHidden(ad: MaxAd) {
                Timber.tag("StreamAdsViewHolder").d("Max view Hidden for ${ad.adUnitId}")
            }

            override fun onAdClicked(ad: MaxAd) {
                Timber.tag("StreamAdsViewHolder").d("Max view Clicked for ${ad.adUnitId}")
            }

            override fun onAdLoadFailed(
                adUnitId: String,
                error: MaxError,
            ) {
                Timber
                    .tag("StreamAdsViewHolder")
                    .d("Max view load failed for $adUnitId with error ${error.message}")
                // Destroys the failed view unless it is the exact instance cached for this id.
                // When the utility is gone, the comparison is against null, so the view is
                // destroyed. The cached view for the id is never touched, so a failed second load
                // does not remove a banner that already loaded.
                if (reference.get()?.maxAdViews?.get(adUnitId) !== maxAdView) maxAdView.destroy()
            }

            override fun onAdDisplayFailed(
                ad: MaxAd,
                error: MaxError,
            ) {
                Timber
                    .tag("StreamAdsViewHolder")
                    .d("Max view display failed for ${ad.adUnitId} with error ${error.message}")
                // Removes whatever view is cached for this unit id and destroys it; that view may
                // be a different instance from the one reporting the failure. With the entry gone,
                // the next loadMaxAdView for the id creates a fresh view.
                reference.get()?.maxAdViews?.remove(ad.adUnitId)?.destroy()
            }

            override fun onAdExpanded(ad: MaxAd) {
                Timber.tag("StreamAdsViewHolder").d("Max View Ad Expanded for ${ad.adUnitId}")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Timber.tag("StreamAdsViewHolder").d("Max View Ad Collapsed for ${ad.adUnitId}")
            }
        }
    }

    private fun attachAdListener(maxAdView: MaxAdView) {
        maxAdView.setListener(createMaxAdListener(maxAdView))
    }

    /**
     * Replaces the container's content with a new MessagePollView on every call, so nothing from a
     * recycled cell carries over. The view is added even when the message has no poll, and then it
     * stays unbound. Choice, symbol and share taps become StreamMessageClickDomain events with
     * position -1. Expand, poll and link taps are ignored.
     */
    override fun setUpMessageLayout(
        messageDomain: MessageDomain,
        constraintLayout: ConstraintLayout,
        parent: ViewGroup,
        isReShareMessage: Boolean,
    ) {
        val pollDomain = messageDomain.message?.pollDomain
        constraintLayout.removeAllViews()
        val pollView = MessagePollView(parent.context)
        constraintLayout.addView(pollView, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        if (pollDomain != null) {
            pollView.bindPoll(pollDomain)
        }
        pollView.setPollViewActionsListener(
            object : BasePollView.PollViewActionsListener {
                override fun onExpandToggled(isExpanded: Boolean) {}

                override fun onPollClicked(pollDomain: PollDomain) {}

                override fun onChoiceSelected(
                    pollId: Int,
                    choiceIndex: Int,
                ) {
                    // Only choiceIndex is forwarded, in the pollChoideId field. pollId is not
                    // passed on, so the listener has to identify the poll through messageDomain.
                    messageClickListener?.onMessageClicked(
                        StreamMessageClickDomain(
                            -1,
                            clickType = MessageClickType.VOTE_OPTION_CLICKED,
                            pollChoideId = choiceIndex,
                            messageDomain = messageDomain,
                        ),
                    )
                }

                override fun onSymbolClicked(symbol: String) {
                    messageClickListener?.onMessageClicked(
                        StreamMessageClickDomain(
                            -1,
                            clickType = MessageClickType.SYMBOL,
                            messageDomain = messageDomain,
                            symbol = symbol,
                        ),
                    )
                }

                override fun onLinkClicked(
                    link: String,
                    pollDomain: PollDomain,
                ) {}

                // Neither the link nor the poll is forwarded; the tap is reported as a SHARE click
                // for the whole message.
                override fun onShareClicked(link: String, pollDomain: PollDomain) {
                    messageClickListener?.onMessageClicked(
                        StreamMessageClickDomain(-1, clickType = MessageClickType.SHARE, messageDomain = messageDomain),
                    )
                }
            },
        )
    }

    /**
     * Uses the same replace-on-every-bind pattern as the poll, here with an
     * EarningsSummaryMessageView. Binding and the listener happen only when the message has an AI
     * summary, so otherwise an empty view is left in the container.
     */
    override fun setUpMessageView(
        messageDomain: MessageDomain,
        constraintLayout: ConstraintLayout,
        parent: ViewGroup,
        isReShareMessage: Boolean,
    ) {
        // Holds a Boolean that is true when threaded metadata is present. bind receives it as its
        // second argument.
        val messageMetaDataDomain = messageDomain.message?.threadedMetaDataDomain != null
        constraintLayout.removeAllViews()
        val earningsSummaryMessageView = EarningsSummaryMessageView(parent.context)
        constraintLayout.addView(earningsSummaryMessageView, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        messageDomain.message?.aiSummaryDomain?.also { earningsSummaryDomain ->
            earningsSummaryMessageView.bind(earningsSummaryDomain, messageMetaDataDomain)
            earningsSummaryMessageView.setEarningsSummaryListener(
                object : EarningsSummaryListener {
                    // The report url itself is not forwarded. The tap is reported as a plain
                    // MESSAGE click for the whole message.
                    override fun onReportUrlClicked(url: String) {
                        messageClickListener?.onMessageClicked(
                            StreamMessageClickDomain(
                                -1,
                                clickType = MessageClickType.MESSAGE,
                                messageDomain = messageDomain,
                            ),
                        )
                    }
                },
            )
        }
    }

    /**
     * Binds the feed message's price prediction card. This covers the footer with avatar and
     * username, the header with status text, a tinted icon and the symbol, then the active or
     * completed card through bindPricePredictionStatus, and the show or hide details toggle. Every
     * click event carries the adapter position passed in. When the message has no price
     * prediction, the layout root is hidden.
     */
    override fun setUpPricePrediction(
        messageDomain: MessageDomain,
        messagePricePredictionLayout: MessagePredictionLayoutBinding,
        position: Int,
    ) {
        messageDomain.message?.pricePredictionDomain?.let { pricePredictionDomain ->
            val predictionStatus = pricePredictionDomain.predictionStatus
            val symbol = pricePredictionDomain.symbol
            pricePredictionDomain.subTitle
            val createPricePrediction = pricePredictionDomain.shouldShowCreatePricePredictionButton
            val footerView = messagePricePredictionLayout.messagePredictionFooter
            val updatedHeader = messagePricePredictionLayout.messagePredictionHeader
            messageDomain.message?.userProfile?.userAvatar?.also { userAvatarDomain ->
                footerView.avatar.setAvatar(
                    userAvatarDomain.cornerRadius,
                    userAvatarDomain.textSize,
                    userAvatarDomain.avatarUrl,
                    userAvatarDomain.isEdgeSubscriber,
                )
            }
            // An empty string is used instead of null, so a recycled cell never keeps an earlier
            // username.
            footerView.footerText.text = messageDomain.message?.userProfile?.username ?: ""
            // The create button gets a click listener only when it is shown. A hidden button
            // cannot be tapped, so its old listener does no harm.
            if (createPricePrediction) {
                footerView.createPredictionButton.show()
                footerView.createPredictionButton.setOnClickListener {
                    Timber.tag("CustomClickableSpan").i("Create Prediction Button clicked")
                    messageClickListener?.onMessageClicked(
                        StreamMessageClickDomain(
                            position,
                            clickType = MessageClickType.CREATE_PP,
                            messageDomain = messageDomain,
                        ),
                    )
                }
            } else {
                footerView.createPredictionButton.hide()
            }
            updatedHeader.nameText.apply {
                setText(predictionStatus.textRes)
                setTextColor(ContextCompat.getColor(updatedHeader.root.context, predictionStatus.colorRes))
                // mutate() gives this icon its own drawable state. Tinting it with the status
                // color then does not tint other users of the same drawable resource.
                val icon = AppCompatResources.getDrawable(context, R.drawable.stream_action_icon)?.mutate()
                icon?.setTint(currentTextColor)
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }
            updatedHeader.timeText.text = symbol.displaySymbol
            updatedHeader.avatarImage.setImageURI(symbol.logoUrl)

            bindPricePredictionStatus(
                pricePredictionDomain = pricePredictionDomain,
                messagePricePredictionLayout = messagePricePredictionLayout,
            )

            val actionButton = messagePricePredictionLayout.actionButton
            // Toggles the footer. If it is visible, the footer is hidden, the label reads show
            // details and the arrow rotates back to 0 degrees. If it is hidden, it is shown, the
            // label reads hide details and the arrow rotates to 180. Both animations last 200 ms.
            // The current state is read from the footer's visibility, so no separate flag has to
            // be kept in sync.
            actionButton.root.setOnClickListener {
                if (footerView.root.visibility == View.VISIBLE) {
                    footerView.root.hide()
                    actionButton.buttonText.setText(R.string.show_details)
                    actionButton.buttonIcon.animate().rotation(0f).setDuration(200L).start()
                } else {
                    footerView.root.show()
                    actionButton.buttonText.setText(R.string.hide_details)
                    actionButton.buttonIcon.animate().rotation(180f).setDuration(200L).start()
                }
            }
            // A tap anywhere else on the card opens the message as a MESSAGE click for this
            // position.
            messagePricePredictionLayout.root
                .apply {
                    show()
                }.also { root ->
                    root.setOnClickListener {
                        messageClickListener?.onMessageClicked(
                            StreamMessageClickDomain(
                                position,
                                clickType = MessageClickType.MESSAGE,
                                messageDomain = messageDomain,
                            ),
                        )
                    }
                }
            // The let block ends on the binding, so its result is null only when there is no
            // prediction domain. That is the case orElseCompute handles by hiding the root.
            messagePricePredictionLayout
        }.orElseCompute { messagePricePredictionLayout.root.hide() }
    }

    /**
     * Chooses the card by status. ACTIVE and COMPLETED bind their card from the matching nested
     * domain; NONE hides the layout root.
     */
    private fun bindPricePredictionStatus(
        pricePredictionDomain: PricePredictionDomain,
        messagePricePredictionLayout: MessagePredictionLayoutBinding,
    ) {
        when (pricePredictionDomain.status) {
            Status.ACTIVE -> bindActivePricePrediction(pricePredictionDomain.activeCardDomain, messagePricePredictionLayout)
            Status.COMPLETED -> bindCompletedPricePrediction(pricePredictionDomain.completedCardDomain, messagePricePredictionLayout)
            Status.NONE -> messagePricePredictionLayout.root.hide()
        }
    }

    /**
     * Shows the active card and its stats and hides the completed views, since one binding holds
     * both. The card background and the result text's icon tint use dark or light colors chosen by
     * isDarkTheme. Every price uses its formatted value when present and falls back to the raw
     * value. A null active card hides the layout root.
     */
    private fun bindActivePricePrediction(
        activeCardDomain: ActiveCardDomain?,
        messagePricePredictionLayout: MessagePredictionLayoutBinding,
    ) {
        val footerView = messagePricePredictionLayout.messagePredictionFooter
        activeCardDomain
            ?.let { activeCard ->
                messagePricePredictionLayout.completedCardView.root.hide()
                messagePricePredictionLayout.completedStatsView.root.hide()
                with(messagePricePredictionLayout.activeCardView) {
                    if (isDarkTheme) {
                        container.setBackgroundColor(
                            ContextCompat.getColor(this.root.context, R.color.prediction_card_background_dark),
                        )
                        TextViewCompat.setCompoundDrawableTintList(
                            messagePricePredictionLayout.activeCardView.resultText,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this.root.context, R.color.bullish_text_dark),
                            ),
                        )
                    } else {
                        container.setBackgroundColor(
                            ContextCompat.getColor(this.root.context, R.color.prediction_card_background_light),
                        )
                        TextViewCompat.setCompoundDrawableTintList(
                            messagePricePredictionLayout.activeCardView.resultText,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(this.root.context, R.color.prediction_result_text),
                            ),
                        )
                    }
                    root.show()
                    // For example, a null targetPriceFormatted shows the raw targetPrice string
                    // instead.
                    timeText.text = activeCard.targetPriceFormatted ?: activeCard.targetPrice
                    predictionText.text = activeCard.targetDate
                }
                with(messagePricePredictionLayout.activeStatsView) {
                    root.show()
                    valueView.text =
                        activeCard.activeCardStatsDomain.currentPriceFormatted ?: activeCard.activeCardStatsDomain.currentPrice
                    labelView.text =
                        activeCard.activeCardStatsDomain.startingPriceFormatted ?: activeCard.activeCardStatsDomain.startingPrice
                    footerView.titleText.text = activeCard.activeCardStatsDomain.startDate
                    footerView.valueText.text = activeCard.activeCardStatsDomain.targetDate
                    changeView.show()
                    // The arrow becomes a one-piece spannable drawn 1.2 times the surrounding text
                    // size. The change color comes from sincePredictionColor in the domain.
                    changeView.showPriceChange(
                        activeCard.activeCardStatsDomain.sincePredictionFormatted.priceChange,
                        activeCard.activeCardStatsDomain.sincePredictionFormatted.priceChangeFormatted,
                        activeCard.activeCardStatsDomain.sincePredictionFormatted.percentageChange,
                        SpannableString(
                            activeCard.activeCardStatsDomain.sincePredictionFormatted.percentageChangeArrow
                                .toString(),
                        ).apply {
                            setSpan(RelativeSizeSpan(1.2f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        },
                        activeCard.activeCardStatsDomain.sincePredictionColor,
                    )
                    // Returning this keeps the let result non-null, so the fallback runs only for
                    // a missing active card.
                    this
                }
            }.orElseCompute { messagePricePredictionLayout.root.hide() }
    }

    /**
     * Shows the completed card and its stats and hides the active views. Background color, result
     * label and result color all come from resource ids in the domain, so styling here does not
     * depend on isDarkTheme. A null completed card hides the layout root.
     */
    private fun bindCompletedPricePrediction(
        completedCardDomain: CompletedCardDomain?,
        messagePricePredictionLayout: MessagePredictionLayoutBinding,
    ) {
        val footerView = messagePricePredictionLayout.messagePredictionFooter
        completedCardDomain
            ?.let { completedCard ->
                messagePricePredictionLayout.activeCardView.root.hide()
                messagePricePredictionLayout.activeStatsView.root.hide()
                val completedCardView = messagePricePredictionLayout.completedCardView
                with(completedCardView) {
                    root.show()
                    container.setBackgroundColor(
                        ContextCompat.getColor(this.root.context, completedCard.backgroundColor),
                    )
                    // resultText is a string resource id, so it is resolved through the card's
                    // context.
                    valueView.text = root.context.getString(completedCard.resultText)
                    valueView.setTextColor(
                        ContextCompat.getColor(this.root.context, completedCard.resultTextColor),
                    )
                    labelView.text = completedCard.targetPriceFormatted ?: completedCard.targetPrice
                    changeView.text = completedCard.targetDate
                    titleView.text = completedCard.finalPriceFormatted ?: completedCard.finalPrice
                }
                with(messagePricePredictionLayout.completedStatsView) {
                    root.show()
                    labelView.text =
                        completedCard.completedCardStatsDomain.startingPriceFormatted ?: completedCard.completedCardStatsDomain.startingPrice
                    changeView.show()
                    changeView.showPriceChange(
                        completedCard.completedCardStatsDomain.sincePredictionFormatted.priceChange,
                        completedCard.completedCardStatsDomain.sincePredictionFormatted.priceChangeFormatted,
                        completedCard.completedCardStatsDomain.sincePredictionFormatted.percentageChange,
                        SpannableString(
                            completedCard.completedCardStatsDomain.sincePredictionFormatted.percentageChangeArrow
                                .toString(),
                        ).apply {
                            setSpan(RelativeSizeSpan(1.2f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        },
                        completedCard.completedCardStatsDomain.sincePredictionColor,
                    )
                    footerView.titleText.text = completedCard.completedCardStatsDomain.startDate
                    footerView.valueText.text = completedCard.completedCardStatsDomain.targetDate
                    // Target accuracy is formatted into the prediction_change_value string and
                    // written to the title of the stats view, not of the card.
                    titleView.text = root.context.getString(R.string.prediction_change_value, completedCard.completedCardStatsDomain.targetAccuracy)
                }
                completedCardView
            }.orElseCompute { messagePricePredictionLayout.root.hide() }
    }

    /**
     * Makes the first character 16 dip and the rest 80 percent of the current text size. The text
     * needs at least one character: on an empty string, setSpan over 0 to 1 throws
     * IndexOutOfBoundsException.
     */
    override fun createClickableText(text: String): SpannableString =
        SpannableString(text)
            .apply {
                setSpan(AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(0.8f), 1, text.length, 0)
            }

    /**
     * Returns the remove-ads prompt from resources with one clickable range. The range is drawn in
     * blue without an underline and reports STREAM_MAX_AD_REMOVE_DISCLAIMER for the given position
     * through onMessageClick. Only position and streamMessageData go into the event; the message's
     * own text is not used.
     */
    override fun buildMessageBody(
        context: Context,
        position: Int,
        streamMessageData: MessageDomain,
    ): SpannableString {
        val removeAdsClickable =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onMessageClick(
                        StreamMessageClickDomain(
                            position,
                            clickType = MessageClickType.STREAM_MAX_AD_REMOVE_DISCLAIMER,
                            messageDomain = streamMessageData,
                        ),
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Overrides the link color and underline that ClickableSpan's default
                    // updateDrawState sets.
                    ds.color = ColorManager.STColors.ST_BLUE.color
                    ds.isUnderlineText = false
                }
            }
        val spannableString = SpannableString(context.getString(R.string.remove_ads_prompt))
        // The clickable range is fixed at characters 15 to 24 of the resource text. These offsets
        // must match the string in every translation, and a string shorter than 25 characters
        // makes setSpan throw.
        spannableString.setSpan(removeAdsClickable, 15, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Places the sentiment drawable as a top-aligned image span over the last character, so that
     * character is drawn as the image. The string must not be empty: with length 0 the start index
     * is -1 and setSpan throws. When getSentimentDrawable returns null, the string is returned
     * unchanged. The same object is modified and returned.
     */
    override fun applySentiment(
        spannableString: SpannableString,
        messageSentiment: MessageSentiment,
        parent: ViewGroup,
    ): SpannableString {
        val sentimentDrawable =
            StreamMessageUIUtils.getSentimentDrawable(parent, messageSentiment, isDarkTheme)
        if (sentimentDrawable != null) {
            val imageSpan = TopAlignedImageSpan(sentimentDrawable)
            spannableString.setSpan(
                imageSpan,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableString
    }

    /**
     * Adapts the public signature to applyMessageActionSpans. Its listener forwards taps on the
     * five known action kinds to onMessageActionClicked, together with the tapped text and the
     * messageMetaDataDomain captured here. Any other action, including null, is only logged.
     */
    override fun applyActionSpans(
        spannedBody: SpannableString,
        streamMessageActionParamList: List<StreamMessageActionParam>,
        needsTruncation: Boolean,
        truncatedMessageLength: Int,
        messageMetaDataDomain: MessageMetaDataDomain,
    ): SpannableString =
        applyMessageActionSpans(
            spannableString = spannedBody,
            messageActionParams = streamMessageActionParamList,
            listener =
                object : CustomClickableSpan.SpanClickListener {
                    override fun onSpanClick(
                        text: String,
                        action: StreamMessageAction?,
                    ) {
                        when (action) {
                            StreamMessageAction.MENTION -> {
                                Timber.tag("CustomClickableSpan").i("Span action clicked $text")
                                messageClickListener?.onMessageActionClicked(text, action, messageMetaDataDomain)
                            }
                            StreamMessageAction.CASHTAG -> {
                                Timber.tag("CustomClickableSpan").i("Span action clicked $text")
                                messageClickListener?.onMessageActionClicked(text, action, messageMetaDataDomain)
                            }
                            StreamMessageAction.HASHTAG -> {
                                Timber.tag("CustomClickableSpan").i("Span action clicked $text")
                                messageClickListener?.onMessageActionClicked(text, action, messageMetaDataDomain)
                            }
                            StreamMessageAction.HTTP_URL -> {
                                Timber.tag("CustomClickableSpan").i("Span action clicked $text")
                                messageClickListener?.onMessageActionClicked(text, action, messageMetaDataDomain)
                            }
                            StreamMessageAction.SHORT_EXPANDED_LINK -> {
                                Timber.tag("CustomClickableSpan").i("Span action clicked $text")
                                messageClickListener?.onMessageActionClicked(text, action, messageMetaDataDomain)
                            }
                            else -> {
                                // Reached for a null action or any action kind not listed above;
                                // nothing is sent to the listener.
                                Timber.tag("CustomClickableSpan").i("Unknown action clicked $text")
                            }
                        }
                    }
                },
            needsTruncation = needsTruncation,
            truncatedMessageLength = truncatedMessageLength,
        )

    /**
     * Picks the media path from the isMultipleMediaEnabled flag. The flag is read from the
     * reshare's metadata or from the message's metadata, depending on isReShareMessage. A missing
     * domain, metadata or flag counts as false and leads to the single-media path. Only the domain
     * that matches isReShareMessage is read, so the other one may be null.
     */
    override fun setUpMediaLayout(
        mediaLayout: StreamMultimediaBinding,
        streamMultipleMediaRecyclerView: RecyclerView,
        position: Int,
        isReShareMessage: Boolean,
        messageDomain: MessageDomain?,
        reShareMessageDomain: ReShareMessageDomain?,
    ) {
        val hasMultipleMedia: Boolean = if (isReShareMessage) {
            reShareMessageDomain
                ?.reShareMessage
                ?.reShareMessageMetaDataDomain
                ?.isMultipleMediaEnabled == true
        } else {
            messageDomain
                ?.message
                ?.messageMetaDataDomain
                ?.isMultipleMediaEnabled == true
        }
        if (hasMultipleMedia) {
            bindMultipleMedia(
                mediaLayout = mediaLayout,
                streamMultipleMediaRecyclerView = streamMultipleMediaRecyclerView,
                position = position,
                isReShareMessage = isReShareMessage,
                messageDomain = messageDomain,
                reShareMessageDomain = reShareMessageDomain,
            )
            return
        }
        bindSingleMediaLayout(
            mediaLayout = mediaLayout,
            streamMultipleMediaRecyclerView = streamMultipleMediaRecyclerView,
            position = position,
            isReShareMessage = isReShareMessage,
            messageDomain = messageDomain,
            reShareMessageDomain = reShareMessageDomain,
        )
    }

    /**
     * With the multiple-media flag on, the size of the list decides the layout. A null or empty
     * list hides both the list and the single-media block. More than one item shows the
     * RecyclerView with a new StreamMultipleMediaAdapter. Exactly one item falls back to
     * showSingleMedia. A new adapter is created on every bind and receives the listener value
     * current at that moment.
     */
    private fun bindMultipleMedia(
        mediaLayout: StreamMultimediaBinding,
        streamMultipleMediaRecyclerView: RecyclerView,
        position: Int,
        isReShareMessage: Boolean,
        messageDomain: MessageDomain?,
        reShareMessageDomain: ReShareMessageDomain?,
    ) {
        val messageMetaDataDomain =
            if (isReShareMessage) {
                reShareMessageDomain?.reShareMessage?.reShareMessageMetaDataDomain
            } else {
                messageDomain?.message?.messageMetaDataDomain
            }
        val streamMediaDomains =
            if (isReShareMessage) {
                reShareMessageDomain?.reShareMessage?.streamMediaDomainList
            } else {
                messageDomain?.message?.streamMediaDomainList
            }
        if (streamMediaDomains.isNullOrEmpty()) {
            streamMultipleMediaRecyclerView.hide()
            mediaLayout.root.hide()
        } else {
            if (streamMediaDomains.size > 1) {
                mediaLayout.root.hide()
                Timber.tag("StreamMessageCellUIUtility").i("Multiple Media found for position $position")
                streamMultipleMediaRecyclerView.show()
                streamMultipleMediaRecyclerView.adapter =
                    StreamMultipleMediaAdapter(
                        streamMediaDomains,
                        messageMetaDataDomain,
                        messageClickListener,
                    )
            } else {
                Timber.tag("StreamMessageCellUIUtility").i("Single Media found for position $position")
                streamMultipleMediaRecyclerView.hide()
                showSingleMedia(
                    mediaLayout = mediaLayout,
                    streamMediaDomain = streamMediaDomains.firstOrNull(),
                    messageDomain = messageDomain,
                    reShareMessageDomain = reShareMessageDomain,
                    isReShareMessage = isReShareMessage,
                    position = position,
                )
            }
        }
    }

    /**
     * Single-media path: hides the list and shows the lone streamMedia field. That field may be
     * null, in which case showSingleMedia hides the layout.
     */
    private fun bindSingleMediaLayout(
        mediaLayout: StreamMultimediaBinding,
        streamMultipleMediaRecyclerView: RecyclerView,
        position: Int,
        isReShareMessage: Boolean,
        messageDomain: MessageDomain?,
        reShareMessageDomain: ReShareMessageDomain?,
    ) {
        val streamMediaDomain =
            if (isReShareMessage) {
                reShareMessageDomain?.reShareMessage?.streamMedia
            } else {
                messageDomain?.message?.streamMedia
            }
        streamMultipleMediaRecyclerView.hide()
        showSingleMedia(
            mediaLayout = mediaLayout,
            streamMediaDomain = streamMediaDomain,
            messageDomain = messageDomain,
            reShareMessageDomain = reShareMessageDomain,
            isReShareMessage = isReShareMessage,
            position = position,
        )
    }

    /**
     * Resets every child of the recycled media layout first, then shows one kind of media chosen
     * by mediaType. IMAGE and LINK_IMAGE size the image view from the domain dimensions and load
     * it with a Fresco controller. GIF fetches the media asynchronously through GifCacheManager.
     * Null media, or a missing nested domain for its type, hides the root. Any other media type
     * leaves the root shown with all children hidden.
     */
    private fun showSingleMedia(
        mediaLayout: StreamMultimediaBinding,
        streamMediaDomain: StreamMediaDomain?,
        messageDomain: MessageDomain?,
        reShareMessageDomain: ReShareMessageDomain?,
        isReShareMessage: Boolean,
        position: Int,
    ) {
        mediaLayout.root.show()
        mediaLayout.giphyMediaView.clearMedia()
        mediaLayout.giphyMediaView.hide()
        mediaLayout.unfurledTitleTv.hide()
        mediaLayout.unfurledSourceTv.hide()
        mediaLayout.messageImageView.hide()
        mediaLayout.container.background = null
        // A tap on the frame outside the media reports a MESSAGE click. When messageDomain is null
        // the tap does nothing, and that includes reshare binds that do not pass one.
        mediaLayout.root.setOnClickListener {
            if (messageDomain != null) {
                messageClickListener?.onMessageClicked(
                    StreamMessageClickDomain(
                        position,
                        clickType = MessageClickType.MESSAGE,
                        messageDomain = messageDomain,
                    ),
                )
            }
        }

        streamMediaDomain?.let { media ->
            val mediaTypes = media.mediaType
            val gifMessageDomain = media.gifMessageDomain
            val imageMessageDomain = media.imageMessageDomain
            val linkImageMessageDomain = media.linkImageMessageDomain

            when (mediaTypes) {
                MediaTypes.IMAGE -> {
                    // The shimmer covers the wait for the image. The controller listener hides it
                    // on either the final image or a failure, so a failed load does not leave it
                    // running.
                    mediaLayout.shimmer.root.show()
                    imageMessageDomain?.let { domain ->
                        val imageSize = domain.imageDimen
                        val imageUrl = domain.imageUrl
                        mediaLayout.giphyMediaView.clearMedia()
                        mediaLayout.giphyMediaView.hide()
                        mediaLayout.unfurledTitleTv.hide()
                        mediaLayout.unfurledSourceTv.hide()
                        // The existing params object is edited and then assigned back to the view
                        // below; the assignment makes the view request a new layout with the
                        // domain's size.
                        val imageParams = mediaLayout.messageImageView.layoutParams as ConstraintLayout.LayoutParams

                        imageParams.height = imageSize.imageHeight
                        imageParams.width = imageSize.imageWidth

                        val controller =
                            Fresco
                                .newDraweeControllerBuilder()
                                .setUri(imageUrl)
                                .setControllerListener(
                                    object : BaseControllerListener<ImageInfo>() {
                                        override fun onFinalImageSet(
                                            id: String?,
                                            imageInfo: ImageInfo?,
                                            animatable: Animatable?,
                                        ) {
                                            mediaLayout.shimmer.root.hide()
                                        }

                                        override fun onFailure(
                                            id: String?,
                                            throwable: Throwable?,
                                        ) {
                                            mediaLayout.shimmer.root.hide()
                                        }
                                    },
                                ).setAutoPlayAnimations(true)
                                .build()
                        mediaLayout.messageImageView.apply {
                            layoutParams = imageParams
                            show()
                        }.also {
                            it.controller = controller
                        }
                        val container = mediaLayout.container
                        container.background = null
                        mediaLayout.messageImageView.setOnClickListener {
                            // Media taps go through onMediaClicked, which picks the reshare or
                            // message event from isReShareMessage.
                            onMediaClicked(isReShareMessage, position, messageDomain, reShareMessageDomain)
                        }
                        container
                    }.orElseCompute { mediaLayout.root.hide() }
                }
                MediaTypes.LINK_IMAGE -> {
                    // Link previews load without a shimmer and without a controller listener. They
                    // get a bordered container plus an optional title line and an optional source
                    // line.
                    mediaLayout.shimmer.root.hide()
                    linkImageMessageDomain
                        ?.let { domain ->
                            val imageSize = domain.imageDimen
                            val imageUrl = domain.imageUrl
                            val unfurledTitle = domain.unfurledTitle
                            val unfurledSource = domain.unfurledSource

                            mediaLayout.giphyMediaView.clearMedia()
                            mediaLayout.giphyMediaView.hide()
                            val imageParams =
                                mediaLayout.messageImageView.layoutParams
                                    as ConstraintLayout.LayoutParams
                            imageParams.height = imageSize.imageHeight
                            imageParams.width = imageSize.imageWidth

                            val controller =
                                Fresco
                                    .newDraweeControllerBuilder()
                                    .setUri(imageUrl)
                                    .setAutoPlayAnimations(true)
                                    .build()
                            mediaLayout.messageImageView.apply {
                                layoutParams = imageParams
                                show()
                            }.also {
                                it.controller = controller
                            }
                            // A new border drawable is built for every bind, so cells never share
                            // one drawable instance.
                            mediaLayout.container.background = createBorderDrawable()
                            mediaLayout.messageImageView.setOnClickListener {
                                onMediaClicked(isReShareMessage, position, messageDomain, reShareMessageDomain)
                            }
                            // The title and the source are each shown only when present and hidden
                            // otherwise. A recycled cell therefore never keeps an earlier link's
                            // text.
                            unfurledTitle?.let {
                                mediaLayout.unfurledTitleTv
                                    .apply {
                                        show()
                                    }.also {
                                        it.text = unfurledTitle
                                    }
                            }.orElseCompute { mediaLayout.unfurledTitleTv.hide() }
                            unfurledSource?.let {
                                mediaLayout.unfurledSourceTv
                                    .apply {
                                        show()
                                    }.also {
                                        // The source is formatted into the source_label string
                                        // before it is displayed.
                                        it.text = mediaLayout.root.context.getString(R.string.source_label, unfurledSource)
                                    }
                            }.orElseCompute { mediaLayout.unfurledSourceTv.hide() }
                        }.orElseCompute { mediaLayout.root.hide() }
                }
                // A GIF needs a provider id; without one the whole media layout is hidden.
                MediaTypes.GIF -> {
                    gifMessageDomain
                        ?.providerId
                        ?.let { gifId ->
                            mediaLayout.giphyMediaView
                                .apply {
                                    clearMedia()
                                    show()
                                }
                            mediaLayout.messageImageView.hide()
                            mediaLayout.unfurledTitleTv.hide()
                            mediaLayout.unfurledSourceTv.hide()
                            mediaLayout.shimmer.root.hide()
                            // The result arrives through a callback and is handled by bindGifData,
                            // which sizes and shows the view or hides the layout.
                            GifCacheManager.fetchGifById(gifId) { gifMediaData, error ->
                                bindGifData(
                                    position = position,
                                    mediaLayout = mediaLayout,
                                    gifMediaData = gifMediaData,
                                    error = error,
                                )
                            }
                            val container = mediaLayout.container
                            container.background = null
                            mediaLayout.giphyMediaView.setOnClickListener {
                                onMediaClicked(isReShareMessage, position, messageDomain, reShareMessageDomain)
                            }
                            container
                        }.orElseCompute { mediaLayout.root.hide() }
                }
                else -> Unit
            }
        }.orElseCompute { mediaLayout.root.hide() }
    }

    /**
     * Handles the three outcomes of a GIF fetch. An error clears and hides the GIF view and the
     * layout. Data with media sizes the view to the reported width and height and shows the
     * preview rendition. No error and no media hides the layout. The error is checked first, so a
     * result that carries both an error and data is treated as an error.
     */
    private fun bindGifData(
        position: Int,
        mediaLayout: StreamMultimediaBinding,
        gifMediaData: GifMediaData?,
        error: Throwable?,
    ) {
        if (error != null) {
            Timber.tag("StreamMessageCellUIUtility").e("Error: $error for position $position")
            mediaLayout.giphyMediaView.apply {
                // Setting null media drops any GIF still held from an earlier bind before the view
                // is hidden.
                setMedia(null, null, null)
                hide()
            }
            mediaLayout.root.hide()
        } else if (gifMediaData?.gifMedia != null) {
            mediaLayout.giphyMediaView
                .apply {
                    val gifLayoutParams =
                        layoutParams
                            as ConstraintLayout.LayoutParams
                    // The reported height and width are written straight into the layout params;
                    // reassigning layoutParams below triggers the new layout.
                    gifLayoutParams.height = gifMediaData.height
                    gifLayoutParams.width = gifMediaData.width
                    layoutParams = gifLayoutParams
                    Timber.tag("StreamMessageCellUIUtility").i(
                        "giphyLayoutParams width: ${gifLayoutParams.width} height: ${gifLayoutParams.height}",
                    )
                }.also {
                    // RenditionType.preview selects the preview rendition from the fetched media.
                    it.setMedia(
                        gifMediaData.gifMedia,
                        RenditionType.preview,
                        null,
                    )
                    Timber.tag(
                        "StreamMessageCellUIUtility",
                    ).i("setMedia in preview mode for position $position")
                    it.show()
                }
        } else {
            Timber.tag("StreamMessageCellUIUtility").e("No Gif found for position $position")
            mediaLayout.giphyMediaView.hide()
            mediaLayout.root.hide()
        }
    }

    /**
     * Sends a MEDIA click. For reshares this is a StreamReMessageClickDomain built from the
     * reshare domain; otherwise it is a StreamMessageClickDomain with the position. If the domain
     * matching isReShareMessage is null, the tap is dropped.
     */
    private fun onMediaClicked(
        isReShareMessage: Boolean,
        position: Int,
        messageDomain: MessageDomain?,
        reShareMessageDomain: ReShareMessageDomain?,
    ) {
        if (isReShareMessage) {
            if (reShareMessageDomain != null) {
                messageClickListener?.onReMessageClicked(
                    StreamReMessageClickDomain(
                        clickType = MessageClickType.MEDIA,
                        reShareMessageDomain = reShareMessageDomain,
                    ),
                )
            }
        } else if (messageDomain != null) {
            messageClickListener?.onMessageClicked(
                StreamMessageClickDomain(
                    position,
                    clickType = MessageClickType.MEDIA,
                    messageDomain = messageDomain,
                ),
            )
        }
    }

    /**
     * Hides every badge view and the tagline first, then follows one of two paths. With custom
     * badges enabled, the badge list decides everything. With them disabled, the legacy fields
     * shouldShowVerifiedBadge and companyRepresentativeText decide the verified check, the company
     * icon and the tagline. A null userBadges, or a null list on the custom path, leaves
     * everything hidden.
     */
    override fun showUserBadges(
        headerLayout: StreamCellHeaderBinding,
        userBadges: UserBadges?,
        isReShareMessage: Boolean,
        streamMessageClickDomain: StreamMessageClickDomain?,
        streamReMessageClickDomain: StreamReMessageClickDomain?,
    ) {
        val userBadge = headerLayout.userBadge
        userBadge.verifiedBadge.hide()
        userBadge.imageRepresentativeBadge.hide()
        userBadge.customBadge.hide()
        headerLayout.taglineView.hide()

        if (userBadges != null) {
            if (userBadges.isCustomUserBadgesEnabled) {
                val customBadges = userBadges.customUserBadges
                if (customBadges != null) {
                    var isVerified = false
                    var companyBadge: UserBadgeDomain? = null
                    var customBadge: UserBadgeDomain? = null
                    var taglineBadge: UserBadgeDomain? = null
                    var taglineCustomBadge: UserBadgeDomain? = null
                    // The list is scanned once. Any OFFICIAL badge turns on the verified check.
                    // The first badge of each icon type with showIcon supplies that icon, and the
                    // first badge of each type with a tag supplies that type's tagline. Example:
                    // for [CUSTOM with icon and no tag, COMPANY_REPRESENTATIVE without icon but
                    // with tag, CUSTOM with tag], customBadge is the first, companyBadge stays
                    // null, taglineBadge is the second and taglineCustomBadge is the third.
                    for (badge in customBadges) {
                        when (badge.type) {
                            UserBadgeType.OFFICIAL -> isVerified = true
                            UserBadgeType.COMPANY_REPRESENTATIVE -> {
                                if (badge.showIcon && companyBadge == null) companyBadge = badge
                                if (badge.tag != null && taglineBadge == null) taglineBadge = badge
                            }
                            UserBadgeType.CUSTOM -> {
                                if (badge.showIcon && customBadge == null) customBadge = badge
                                if (badge.tag != null && taglineCustomBadge == null) taglineCustomBadge = badge
                            }
                        }
                    }

                    // The tagline follows the badge type whose icon is shown first
                    val highestBadge = companyBadge ?: customBadge
                    // In the example above, highestBadge is the CUSTOM badge, so the tagline is
                    // taglineCustomBadge. When no badge shows an icon, highestBadge is null and no
                    // tagline appears, even if some badge carries a tag.
                    val tagline =
                        when (highestBadge?.type) {
                            UserBadgeType.COMPANY_REPRESENTATIVE -> taglineBadge
                            UserBadgeType.CUSTOM -> taglineCustomBadge
                            else -> null
                        }
                    val verifiedBadge = headerLayout.userBadge.verifiedBadge
                    if (isVerified) verifiedBadge.show() else verifiedBadge.hide()

                    // Each flag is false when no badge of that type had showIcon set.
                    val showCompanyBadge = companyBadge?.showIcon == true
                    val showCustomBadge = customBadge?.showIcon == true

                    val companyView = headerLayout.userBadge.imageRepresentativeBadge
                    if (showCompanyBadge) {
                        companyView.show()
                        companyView.setImageURI(companyBadge?.iconUrl)
                        // The handler reports the badge's own type through selectedBadgeType, so
                        // the listener can tell which badge was tapped.
                        setBadgeClickListener(
                            view = companyView,
                            clickType = MessageClickType.COMPANY_REPRESENTATIVE_BADGE,
                            isReShareMessage = isReShareMessage,
                            streamMessageClickDomain = streamMessageClickDomain,
                            streamReMessageClickDomain = streamReMessageClickDomain,
                            selectedBadgeType = companyBadge?.type,
                        )
                    } else {
                        companyView.hide()
                    }

                    val customView = headerLayout.userBadge.customBadge
                    if (showCustomBadge) {
                        customView.show()
                        customView.setImageURI(customBadge?.iconUrl)
                        setBadgeClickListener(
                            view = customView,
                            clickType = MessageClickType.COMPANY_REPRESENTATIVE_BADGE,
                            isReShareMessage = isReShareMessage,
                            streamMessageClickDomain = streamMessageClickDomain,
                            streamReMessageClickDomain = streamReMessageClickDomain,
                            selectedBadgeType = customBadge?.type,
                        )
                    } else {
                        customView.hide()
                    }

                    val taglineView = headerLayout.taglineView
                    // A shown tagline ends the method with return, so the hide on the following
                    // line runs only when no tagline applies.
                    if (tagline?.tag != null) {
                        taglineView.show()
                        taglineView.bindBadge(tagline.type, tagline.iconUrl, tagline.tag, false)
                        setBadgeClickListener(
                            view = taglineView,
                            clickType = MessageClickType.COMPANY_REPRESENTATIVE_TEXT,
                            isReShareMessage = isReShareMessage,
                            streamMessageClickDomain = streamMessageClickDomain,
                            streamReMessageClickDomain = streamReMessageClickDomain,
                            selectedBadgeType = tagline.type,
                        )
                        return
                    }
                    taglineView.hide()
                }
            } else {
                val verifiedBadge = headerLayout.userBadge.verifiedBadge
                if (userBadges.shouldShowVerifiedBadge) verifiedBadge.show() else verifiedBadge.hide()

                // Legacy path. A company representative text shows the company icon and a tagline
                // built from the badge_tagline string; both report their clicks with the
                // COMPANY_REPRESENTATIVE type. Without that text, both views are hidden.
                userBadges.companyRepresentativeText
                    ?.let { text ->
                        headerLayout.userBadge.imageRepresentativeBadge
                            .apply {
                                setBadgeClickListener(
                                    view = this,
                                    clickType = MessageClickType.COMPANY_REPRESENTATIVE_BADGE,
                                    isReShareMessage = isReShareMessage,
                                    streamMessageClickDomain = streamMessageClickDomain,
                                    streamReMessageClickDomain = streamReMessageClickDomain,
                                    selectedBadgeType = UserBadgeType.COMPANY_REPRESENTATIVE,
                                )
                            }.also {
                                it.show()
                            }
                        headerLayout.taglineView
                            .apply {
                                show()
                                setTagline(
                                    headerLayout.root.context.getString(R.string.badge_tagline, text),
                                    false,
                                )
                            }.also {
                                setBadgeClickListener(
                                    view = it,
                                    clickType = MessageClickType.COMPANY_REPRESENTATIVE_TEXT,
                                    isReShareMessage = isReShareMessage,
                                    streamMessageClickDomain = streamMessageClickDomain,
                                    streamReMessageClickDomain = streamReMessageClickDomain,
                                    selectedBadgeType = UserBadgeType.COMPANY_REPRESENTATIVE,
                                )
                            }
                    }.orElseCompute {
                        headerLayout.userBadge.imageRepresentativeBadge.hide()
                        headerLayout.taglineView.hide()
                    }
            }
        }
    }

    /**
     * The installed handler changes the passed click domain when tapped, setting clickType and
     * selectedBadgeType, and then sends that same object. One domain object can be shared by
     * several badge views of a header, so after any tap it holds the values of the most recent
     * one. If the domain for the active branch is null, the tap does nothing.
     */
    private fun setBadgeClickListener(
        view: View,
        clickType: MessageClickType,
        isReShareMessage: Boolean,
        streamMessageClickDomain: StreamMessageClickDomain?,
        streamReMessageClickDomain: StreamReMessageClickDomain?,
        selectedBadgeType: UserBadgeType?,
    ) {
        view.setOnClickListener {
            if (isReShareMessage) {
                streamReMessageClickDomain?.apply {
                    this.clickType = clickType
                    this.selectedBadgeType = selectedBadgeType
                    messageClickListener?.onReMessageClicked(this)
                }
            } else {
                streamMessageClickDomain?.apply {
                    this.clickType = clickType
                    this.selectedBadgeType = selectedBadgeType
                    messageClickListener?.onMessageClicked(this)
                }
            }
        }
    }

    /**
     * Chooses a reshare layout by reShareViewType and inflates it fresh into the container. The
     * shared helpers fill the avatar, header, brokerage banner and text body. Each layout then
     * adds its own parts: poll and earnings summary, media, price prediction card, or video.
     */
    override fun setUpReShareLayout(
        reShareMessageDomain: ReShareMessageDomain,
        constraintLayout: ConstraintLayout,
        parent: ViewGroup,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        // The inflater comes from the parent's context, so inflated views pick up the cell's
        // theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each binder clears the container and adds a newly inflated layout, so no views from a
        // previous reshare remain. A view type not listed here leaves the when without inflating
        // anything.
        when (reShareMessageDomain.reShareViewType) {
            StreamMessageViewType.TEXT_MESSAGE ->
                bindReShareTextMessage(
                    reShareMessageDomain = reShareMessageDomain,
                    layoutInflater = layoutInflater,
                    parent = parent,
                    constraintLayout = constraintLayout,
                    draweeHolders = draweeHolders,
                )
            StreamMessageViewType.TEXT_MULTIMEDIA_MESSAGE ->
                bindReShareTextMultimedia(
                    reShareMessageDomain = reShareMessageDomain,
                    layoutInflater = layoutInflater,
                    parent = parent,
                    constraintLayout = constraintLayout,
                    draweeHolders = draweeHolders,
                )
            StreamMessageViewType.PRICE_PREDICTION_MESSAGE ->
                bindReShareTextPricePrediction(
                    reShareMessageDomain = reShareMessageDomain,
                    layoutInflater = layoutInflater,
                    parent = parent,
                    constraintLayout = constraintLayout,
                    draweeHolders = draweeHolders,
                )
            StreamMessageViewType.TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE ->
                bindReShareTextMultimediaPrediction(
                    reShareMessageDomain = reShareMessageDomain,
                    layoutInflater = layoutInflater,
                    parent = parent,
                    constraintLayout = constraintLayout,
                    draweeHolders = draweeHolders,
                )
            StreamMessageViewType.VIDEO_MESSAGE ->
                bindReShareVideoMessage(
                    reShareMessageDomain = reShareMessageDomain,
                    layoutInflater = layoutInflater,
                    parent = parent,
                    constraintLayout = constraintLayout,
                    draweeHolders = draweeHolders,
                )
            else -> {}
        }
        bindReShareVideoMessage(
            reShareMessageDomain = reShareMessageDomain,
            layoutInflater = layoutInflater,
            parent = parent,
            constraintLayout = constraintLayout,
            draweeHolders = draweeHolders,
        )
    }

    /**
     * Inflates the text-only reshare layout without attaching it to parent, so it can be added to
     * the container after removeAllViews. Besides the common parts, it fills the poll and earnings
     * summary slots; each slot hides itself when the reshare has none.
     */
    private fun bindReShareTextMessage(
        reShareMessageDomain: ReShareMessageDomain,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        constraintLayout: ConstraintLayout,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        val binding = StreamReshareTextMessageLayoutBinding
            .inflate(layoutInflater, parent, false)
        constraintLayout.removeAllViews()
        constraintLayout.addView(binding.root)
        // The body block is made visible before binding, because bindReShareMessageOnly only
        // toggles the views inside it.
        binding.reShareMessageLayout.root.show()
        applyReSharePadding(binding.reShareDataLayout, reShareMessageDomain)
        bindReShareAvatar(binding.reShareUserAvtarLayout, reShareMessageDomain)
        bindReShareHeader(binding.reShareHeaderLayout, reShareMessageDomain)
        bindBrokerage(
            binding.reShareBrokerageLayout,
            reShareMessageDomain.reShareMessage.reShareBrokerageDomain,
        )
        bindReShareMessageOnly(
            streamMessageOnlyBinding = binding.reShareMessageLayout,
            reShareMessageDomain = reShareMessageDomain,
            parent = parent,
            draweeHolders = draweeHolders,
        )
        bindReSharePoll(reShareMessageDomain, binding.resharePollLayoutContainer, parent)
        bindReShareEarningsSummary(reShareMessageDomain, binding.reshareEarningsSummaryLayoutContainer, parent)
    }

    /**
     * Binds the same common parts as the text layout, plus the media block through
     * setUpMediaLayout in reshare mode. Poll and earnings summary are not bound in this layout.
     */
    private fun bindReShareTextMultimedia(
        reShareMessageDomain: ReShareMessageDomain,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        constraintLayout: ConstraintLayout,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        val binding =
            StreamReshareTextMediaMessageLayoutBinding
                .inflate(layoutInflater, parent, false)
        constraintLayout.removeAllViews()
        constraintLayout.addView(binding.root)
        binding.reShareMessageLayout.root.show()
        applyReSharePadding(binding.reShareDataLayout, reShareMessageDomain)
        bindReShareAvatar(binding.reShareUserAvtarLayout, reShareMessageDomain)
        bindReShareHeader(binding.reShareHeaderLayout, reShareMessageDomain)
        bindBrokerage(
            binding.reShareBrokerageLayout,
            reShareMessageDomain.reShareMessage.reShareBrokerageDomain,
        )
        bindReShareMessageOnly(
            streamMessageOnlyBinding = binding.reShareMessageLayout,
            reShareMessageDomain = reShareMessageDomain,
            parent = parent,
            draweeHolders = draweeHolders,
        )
        // Neither messageDomain nor position is passed, so media taps use onMediaClicked's reshare
        // branch.
        setUpMediaLayout(
            mediaLayout = binding.multimedia,
            streamMultipleMediaRecyclerView = binding.reShareMultipleMediaRecyclerView,
            isReShareMessage = true,
            reShareMessageDomain = reShareMessageDomain,
        )
    }

    /**
     * Adds the reshared price prediction card after the common parts. A tap on the card opens the
     * reshared message as a MESSAGE click.
     */
    private fun bindReShareTextPricePrediction(
        reShareMessageDomain: ReShareMessageDomain,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        constraintLayout: ConstraintLayout,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        val binding =
            StreamReshareTextPricePredictionMessageLayoutBinding
                .inflate(layoutInflater, parent, false)
        constraintLayout.removeAllViews()
        constraintLayout.addView(binding.root)
        binding.reShareMessageLayout.root.show()
        applyReSharePadding(binding.reShareDataLayout, reShareMessageDomain)
        bindReShareAvatar(binding.reShareUserAvtarLayout, reShareMessageDomain)
        bindReShareHeader(binding.reShareHeaderLayout, reShareMessageDomain)
        bindBrokerage(
            binding.reShareBrokerageLayout,
            reShareMessageDomain.reShareMessage.reShareBrokerageDomain,
        )
        bindReShareMessageOnly(
            streamMessageOnlyBinding = binding.reShareMessageLayout,
            reShareMessageDomain = reShareMessageDomain,
            parent = parent,
            draweeHolders = draweeHolders,
        )
        bindReSharePricePrediction(
            binding.predictionReshare,
            reShareMessageDomain.reShareMessage.reSharePricePredictionDomain,
        )
        // The listener is set on every bind even when the prediction domain is null; a hidden card
        // cannot be tapped.
        binding.predictionReshare.root.setOnClickListener {
            Timber.tag("MessageActionEvent").i("Price Prediction View clicked")
            messageClickListener?.onReMessageClicked(
                StreamReMessageClickDomain(
                    clickType = MessageClickType.MESSAGE,
                    reShareMessageDomain = reShareMessageDomain,
                ),
            )
        }
    }

    /**
     * Combines the media block and the reshared prediction card in one layout; the media block is
     * bound before the card.
     */
    private fun bindReShareTextMultimediaPrediction(
        reShareMessageDomain: ReShareMessageDomain,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        constraintLayout: ConstraintLayout,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        val binding =
            StreamReshareTextMediaPricepredictionMessageLayoutBinding
                .inflate(layoutInflater, parent, false)
        constraintLayout.removeAllViews()
        constraintLayout.addView(binding.root)
        binding.reShareMessageLayout.root.show()
        applyReSharePadding(binding.reShareDataLayout, reShareMessageDomain)
        bindReShareAvatar(binding.reShareUserAvtarLayout, reShareMessageDomain)
        bindReShareHeader(binding.reShareHeaderLayout, reShareMessageDomain)
        bindBrokerage(
            binding.reShareBrokerageLayout,
            reShareMessageDomain.reShareMessage.reShareBrokerageDomain,
        )
        bindReShareMessageOnly(
            streamMessageOnlyBinding = binding.reShareMessageLayout,
            reShareMessageDomain = reShareMessageDomain,
            parent = parent,
            draweeHolders = draweeHolders,
        )
        setUpMediaLayout(
            mediaLayout = binding.multimedia,
            streamMultipleMediaRecyclerView = binding.reShareMultipleMediaRecyclerView,
            isReShareMessage = true,
            reShareMessageDomain = reShareMessageDomain,
        )
        bindReSharePricePrediction(
            binding.predictionReshare,
            reShareMessageDomain.reShareMessage.reSharePricePredictionDomain,
        )
        binding.predictionReshare.root.setOnClickListener {
            Timber.tag("MessageActionEvent").i("Price Prediction View clicked")
            messageClickListener?.onReMessageClicked(
                StreamReMessageClickDomain(
                    clickType = MessageClickType.MESSAGE,
                    reShareMessageDomain = reShareMessageDomain,
                ),
            )
        }
    }

    /**
     * Returns before touching the container when the reshare has no video, so the container keeps
     * what it already holds. Otherwise it replaces the content with the video layout. That layout
     * binds the avatar, header, body and video, but no padding, brokerage, poll or prediction
     * parts.
     */
    private fun bindReShareVideoMessage(
        reShareMessageDomain: ReShareMessageDomain,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        constraintLayout: ConstraintLayout,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        if (reShareMessageDomain.reShareMessage.reShareVideo == null) return
        val binding =
            StreamReshareVideoMessageLayoutBinding
                .inflate(layoutInflater, parent, false)
        constraintLayout.removeAllViews()
        constraintLayout.addView(binding.root)
        binding.reShareMessageLayout.root.show()
        bindReShareAvatar(binding.reShareUserAvtarLayout, reShareMessageDomain)
        bindReShareHeader(binding.reShareHeaderLayout, reShareMessageDomain)
        bindReShareMessageOnly(
            streamMessageOnlyBinding = binding.reShareMessageLayout,
            reShareMessageDomain = reShareMessageDomain,
            parent = parent,
            draweeHolders = draweeHolders,
        )
        bindReShareVideo(binding.reShareVideoLayout, reShareMessageDomain)
    }

    /**
     * Sets start and end padding from dimension resources chosen by whether the reshared message
     * is deleted, keeping top and bottom padding unchanged. setPaddingRelative takes start first,
     * so in a right-to-left layout the first value lands on the right edge.
     */
    private fun applyReSharePadding(
        container: View,
        reShareMessageDomain: ReShareMessageDomain,
    ) {
        val resources = container.resources
        val reShareMessage = reShareMessageDomain.reShareMessage

        val leftPaddingRes =
            resources.paddingDimen(reShareMessage.isReshareDeleted, R.dimen.reshare_inner_padding_deleted, R.dimen.reshare_inner_padding)
        val rightPaddingRes =
            resources.paddingDimen(reShareMessage.isReshareDeleted, R.dimen.reshare_padding_deleted, R.dimen.reshare_padding)

        container.setPaddingRelative(leftPaddingRes, container.paddingTop, rightPaddingRes, container.paddingBottom)
    }

    /**
     * Returns the pixel size of the third argument when isDeleted is true, and of the second
     * argument otherwise.
     */
    private fun Resources.paddingDimen(
        isDeleted: Boolean,
        defaultDimenRes: Int,
        deletedDimenRes: Int,
    ): Int = getDimensionPixelSize(if (isDeleted) deletedDimenRes else defaultDimenRes)

    /**
     * Hides the avatar for a deleted reshare. Otherwise the avatar is shown and set only when a
     * user avatar exists; without one the view is left as inflated. A tap reports USER_AVATAR for
     * the reshare.
     */
    private fun bindReShareAvatar(
        streamCellUserAvatarBinding: StreamReshareUserAvatarBinding,
        reShareMessageDomain: ReShareMessageDomain?,
    ) {
        if (reShareMessageDomain?.reShareMessage?.isReshareDeleted == true) {
            streamCellUserAvatarBinding.root.hide()
            return
        }
        reShareMessageDomain
            ?.reShareMessage
            ?.userProfile
            ?.userAvatar
            ?.also { userAvatar ->
                streamCellUserAvatarBinding.root.show()
                streamCellUserAvatarBinding.avatar.apply {
                    setAvatar(
                        userAvatar.cornerRadius,
                        userAvatar.textSize,
                        userAvatar.avatarUrl,
                        userAvatar.isEdgeSubscriber,
                    )
                    setOnClickListener {
                        Timber.tag("MessageActionEvent").i("User Avatar clicked in reshare")
                        messageClickListener?.onReMessageClicked(
                            StreamReMessageClickDomain(
                                clickType = MessageClickType.USER_AVATAR,
                                reShareMessageDomain = reShareMessageDomain,
                            ),
                        )
                    }
                }
            }
    }

    /**
     * A deleted reshare hides the header. Otherwise the header shows the username, empty when
     * missing, and hides the more-actions button. Taps on the username report USER_NAME, taps
     * elsewhere on the header report MESSAGE, and badge taps go through showUserBadges.
     */
    private fun bindReShareHeader(
        headerLayout: StreamCellHeaderBinding,
        reShareMessageDomain: ReShareMessageDomain,
    ) {
        if (reShareMessageDomain.reShareMessage.isReshareDeleted) {
            headerLayout.root.hide()
        } else {
            headerLayout.root.show()
            headerLayout.secondTextView.apply {
                text = reShareMessageDomain.reShareMessage.userProfile?.username ?: ""
                setOnClickListener {
                    Timber.tag("MessageActionEvent").i("User Name clicked in reshare")
                    messageClickListener?.onReMessageClicked(
                        StreamReMessageClickDomain(
                            clickType = MessageClickType.USER_NAME,
                            reShareMessageDomain = reShareMessageDomain,
                        ),
                    )
                }
            }
            headerLayout.moreAction.hide()

            headerLayout.root.setOnClickListener {
                Timber.tag("MessageActionEvent").i("Header View clicked")
                messageClickListener?.onReMessageClicked(
                    StreamReMessageClickDomain(
                        clickType = MessageClickType.MESSAGE,
                        reShareMessageDomain = reShareMessageDomain,
                    ),
                )
            }
            // The click domain starts as a COMPANY_REPRESENTATIVE_BADGE click;
            // setBadgeClickListener overwrites its click type and badge type on each tap.
            showUserBadges(
                headerLayout = headerLayout,
                userBadges = reShareMessageDomain.reShareMessage.userProfile?.userBadges,
                isReShareMessage = true,
                streamReMessageClickDomain =
                    StreamReMessageClickDomain(
                        clickType = MessageClickType.COMPANY_REPRESENTATIVE_BADGE,
                        reShareMessageDomain = reShareMessageDomain,
                    ),
            )
        }
    }

    /**
     * Top margin and top padding come from deleted or normal dimension resources. A deleted
     * reshare shows the deleted-thread text in place of the body and the show-more link, and drops
     * drawee holders left from a previous bind. Otherwise the body gets action spans and then the
     * sentiment span, and its inline images are attached. A null body hides the body view. The
     * show-more link follows needsTruncation whether or not the body is null.
     */
    private fun bindReShareMessageOnly(
        streamMessageOnlyBinding: StreamMessageOnlyBinding,
        reShareMessageDomain: ReShareMessageDomain,
        parent: ViewGroup,
        draweeHolders: MutableList<DraweeHolder<*>>,
    ) {
        val rs = streamMessageOnlyBinding.root.resources
        val isDel = reShareMessageDomain.reShareMessage.isReshareDeleted

        val topMarginRes = rs.paddingDimen(isDel, R.dimen.reshare_top_margin_deleted, R.dimen.reshare_top_margin)
        val paddingTopRes = rs.paddingDimen(isDel, R.dimen.reshare_padding_top_deleted, R.dimen.reshare_padding_top)

        (streamMessageOnlyBinding.root.layoutParams as? ConstraintLayout.LayoutParams)
            ?.also { params ->
                params.topMargin = topMarginRes
                // Reassigning layoutParams applies the margin change with a new layout pass.
                streamMessageOnlyBinding.root.layoutParams = params
            }

        streamMessageOnlyBinding.root.setPadding(
            streamMessageOnlyBinding.root.paddingLeft,
            paddingTopRes,
            streamMessageOnlyBinding.root.paddingRight,
            streamMessageOnlyBinding.root.paddingBottom,
        )

        if (isDel) {
            streamMessageOnlyBinding.messageBody.hide()
            streamMessageOnlyBinding.showMore.hide()
            streamMessageOnlyBinding.deletedThread.root.show()
            streamMessageOnlyBinding.deletedThread.messageText.text =
                streamMessageOnlyBinding.root.context
                    .getString(R.string.deleted_thread_text)
            // Holders are detached before they are dropped from the caller's list, which carries
            // them from one bind of this cell to the next.
            draweeHolders.forEach { it.onDetach() }
            draweeHolders.clear()
            return
        }
        streamMessageOnlyBinding.deletedThread.root.hide()
        streamMessageOnlyBinding.messageBody.show()
        val messageBody = streamMessageOnlyBinding.messageBody
        reShareMessageDomain.reShareMessage.streamDisplayMessageData.messageBody?.let { textMsg ->
            messageBody.apply {
                // Order matters here. Action spans go onto the raw body first, then the sentiment
                // image span goes onto the last character of that same string.
                this.text =
                    applySentiment(
                        applyActionSpans(
                            spannedBody = textMsg,
                            streamMessageActionParamList =
                                reShareMessageDomain.reShareMessage.streamDisplayMessageData.streamMessageActionParamList,
                            needsTruncation =
                                reShareMessageDomain.reShareMessage.streamDisplayMessageData.needsTruncation,
                            truncatedMessageLength =
                                reShareMessageDomain.reShareMessage.streamDisplayMessageData.truncatedMessageLength,
                            messageMetaDataDomain =
                                reShareMessageDomain.reShareMessage.reShareMessageMetaDataDomain,
                        ),
                        messageSentiment = reShareMessageDomain.reShareMessage.messageSentiment,
                        parent = parent,
                    )
                // LinkMovementMethod delivers taps to the ClickableSpans added above; without it
                // the spans are drawn but never receive clicks.
                this.movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener {
                    // A click that ends a text selection is not a message click
                    if (messageBody.selectionStart == -1 && messageBody.selectionEnd == -1) {
                        Timber.tag("CustomClickableSpan").i("ReShare Message body clicked")
                        messageClickListener?.onReMessageClicked(
                            StreamReMessageClickDomain(
                                clickType = MessageClickType.MESSAGE,
                                reShareMessageDomain = reShareMessageDomain,
                            ),
                        )
                    }
                }
            }
            // Old holders are detached and cleared before the new spans are collected, so the list
            // holds only this body's holders.
            draweeHolders.forEach { it.onDetach() }
            draweeHolders.clear()
            (messageBody.text as SpannableString).getSpans(
                0,
                messageBody.text.length,
                DraweeSpan::class.java,
            ).forEach { span ->
                val dh = span.draweeHolder
                draweeHolders.add(dh)
                // The callback is set before onAttach, so the first loaded image and every
                // animation frame redraw the text view.
                setupDraweeRefresh(dh, streamMessageOnlyBinding.messageBody)
                dh.onAttach()
                val d = dh.topLevelDrawable
                // Empty bounds mean the drawable has no size yet. It is given a square of 85
                // percent of the line height; for example, a 40 px line gives 34 px.
                if (d != null && d.bounds.isEmpty) {
                    val sz = (streamMessageOnlyBinding.messageBody.lineHeight * 0.85f).toInt()
                    d.setBounds(0, 0, sz, sz)
                }
            }
            Unit
        }.orElseCompute { messageBody.hide() }
        // The show-more link reports SHOW_MORE for the reshare and is hidden when the text is not
        // truncated.
        if (reShareMessageDomain.reShareMessage.streamDisplayMessageData.needsTruncation) {
            streamMessageOnlyBinding.showMore.apply {
                show()
                setOnClickListener {
                    Timber.tag("CustomClickableSpan").i("ReShare Show more clicked")
                    messageClickListener?.onReMessageClicked(
                        StreamReMessageClickDomain(
                            clickType = MessageClickType.SHOW_MORE,
                            reShareMessageDomain = reShareMessageDomain,
                        ),
                    )
                }
            }
        } else {
            streamMessageOnlyBinding.showMore.hide()
        }
    }

    // Redraws the text view whenever an inline drawee drawable changes
    private fun setupDraweeRefresh(
        holder: DraweeHolder<*>,
        textView: TextView,
    ) {
        // A drawable inside a span gets no callback from the TextView. Without this object, image
        // loads and animation frames in the span would not be drawn until something else
        // invalidated the view.
        holder.topLevelDrawable?.callback =
            object : Drawable.Callback {
                override fun invalidateDrawable(who: Drawable) {
                    textView.invalidate()
                }

                override fun scheduleDrawable(
                    who: Drawable,
                    what: Runnable,
                    `when`: Long,
                ) {
                    // Drawables pass an absolute uptime, but postDelayed needs a delay, so the
                    // current uptime is subtracted. Example: when 1500 at uptime 1200 posts with a
                    // 300 ms delay.
                    textView.postDelayed(what, `when` - SystemClock.uptimeMillis())
                }

                override fun unscheduleDrawable(
                    who: Drawable,
                    what: Runnable,
                ) {
                    // Cancels a frame posted by scheduleDrawable, as when an animation stops.
                    textView.removeCallbacks(what)
                }
            }
    }

    /**
     * Shows the slot with a new, bound MessagePollView when the reshare has a poll, and hides the
     * slot otherwise. No action listener is set on this poll view, so taps on the reshared poll
     * send no events through this class.
     */
    private fun bindReSharePoll(
        reShareMessageDomain: ReShareMessageDomain,
        constraintLayout: ConstraintLayout,
        parent: ViewGroup,
    ) {
        val poll = reShareMessageDomain.reShareMessage.resharePollDomain
        if (poll != null) {
            constraintLayout.show()
            constraintLayout.removeAllViews()
            val pollLayout = MessagePollView(parent.context)
            constraintLayout.addView(pollLayout, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            pollLayout.bindPoll(poll)
            return
        }
        constraintLayout.hide()
    }

    /**
     * Follows the same pattern for the reshared earnings summary. bind receives false as its
     * second argument, and no listener is set.
     */
    private fun bindReShareEarningsSummary(
        reShareMessageDomain: ReShareMessageDomain,
        constraintLayout: ConstraintLayout,
        parent: ViewGroup,
    ) {
        val earningsSummary = reShareMessageDomain.reShareMessage.reShareAISummaryDomain
        if (earningsSummary != null) {
            constraintLayout.show()
            constraintLayout.removeAllViews()
            val earningsSummaryLayout = EarningsSummaryMessageView(parent.context)
            constraintLayout.addView(earningsSummaryLayout, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            earningsSummaryLayout.bind(earningsSummary, false)
            return
        }
        constraintLayout.hide()
    }

    /**
     * Shows the header and the active or completed card of a reshared prediction. The title color
     * follows isDarkTheme. A null domain hides the whole card.
     */
    private fun bindReSharePricePrediction(
        messagePredictionReShareLayoutBinding: MessagePredictionReshareLayoutBinding,
        reSharePricePredictionDomain: ReSharePricePredictionDomain?,
    ) {
        reSharePricePredictionDomain?.let { prediction ->
            messagePredictionReShareLayoutBinding.root.show()
            val header = messagePredictionReShareLayoutBinding.updatedHeader
            header.nameText.apply {
                setText(prediction.predictionStatus.textRes)
                setTextColor(ContextCompat.getColor(header.root.context, prediction.predictionStatus.colorRes))
            }
            header.timeText.text = prediction.symbol.displaySymbol
            header.avatarImage.setImageURI(prediction.symbol.logoUrl)
            messagePredictionReShareLayoutBinding.predictionTitle.setTextColor(
                if (isDarkTheme) {
                    ContextCompat.getColor(messagePredictionReShareLayoutBinding.root.context, R.color.bullish_text_dark)
                } else {
                    ContextCompat.getColor(messagePredictionReShareLayoutBinding.root.context, R.color.prediction_reshare_text)
                },
            )
            bindReSharePricePredictionStatus(prediction, messagePredictionReShareLayoutBinding)
            messagePredictionReShareLayoutBinding
        }.orElseCompute { messagePredictionReShareLayoutBinding.root.hide() }
    }

    /**
     * NONE hides the whole reshared prediction card, even though the caller has already filled the
     * header.
     */
    private fun bindReSharePricePredictionStatus(
        pricePredictionDomain: ReSharePricePredictionDomain,
        messagePredictionReShareLayoutBinding: MessagePredictionReshareLayoutBinding,
    ) {
        when (pricePredictionDomain.status) {
            Status.ACTIVE ->
                bindReShareActivePrediction(pricePredictionDomain.reShareActiveCardDomain, messagePredictionReShareLayoutBinding)
            Status.COMPLETED ->
                bindReShareCompletedPrediction(pricePredictionDomain.reShareCompletedCardDomain, messagePredictionReShareLayoutBinding)
            Status.NONE -> messagePredictionReShareLayoutBinding.root.hide()
        }
    }

    /**
     * Binds only the card, with no stats view, using the same theme colors as the feed card. A
     * null active card hides just the active card view, not the root.
     */
    private fun bindReShareActivePrediction(
        reShareActiveCardDomain: ReShareActiveCardDomain?,
        messagePredictionReShareLayoutBinding: MessagePredictionReshareLayoutBinding,
    ) {
        reShareActiveCardDomain?.let { activeCard ->
            messagePredictionReShareLayoutBinding.completedCardView.root.hide()
            val activeCardView = messagePredictionReShareLayoutBinding.activeCardView
            activeCardView.root.show()
            if (isDarkTheme) {
                activeCardView.container.setBackgroundColor(
                    ContextCompat.getColor(activeCardView.root.context, R.color.prediction_card_background_dark),
                )
                TextViewCompat.setCompoundDrawableTintList(
                    activeCardView.resultText,
                    ColorStateList.valueOf(ContextCompat.getColor(activeCardView.root.context, R.color.bullish_text_dark)),
                )
            } else {
                activeCardView.container.setBackgroundColor(
                    ContextCompat.getColor(activeCardView.root.context, R.color.prediction_card_background_light),
                )
                TextViewCompat.setCompoundDrawableTintList(
                    activeCardView.resultText,
                    ColorStateList.valueOf(ContextCompat.getColor(activeCardView.root.context, R.color.prediction_result_text)),
                )
            }
            activeCardView.root.show()
            activeCardView.timeText.text = activeCard.targetPriceFormatted ?: activeCard.targetPrice
            activeCardView.predictionText.text = activeCard.targetDate
            messagePredictionReShareLayoutBinding
        }.orElseCompute { messagePredictionReShareLayoutBinding.activeCardView.root.hide() }
    }

    /**
     * Binds the completed card from domain resource ids, the same way as the feed card. A null
     * completed card hides only that card view.
     */
    private fun bindReShareCompletedPrediction(
        reShareCompletedCardDomain: ReShareCompletedCardDomain?,
        messagePredictionReShareLayoutBinding: MessagePredictionReshareLayoutBinding,
    ) {
        reShareCompletedCardDomain?.let { completedCard ->
            messagePredictionReShareLayoutBinding.activeCardView.root.hide()
            val completedCardView = messagePredictionReShareLayoutBinding.completedCardView
            completedCardView.root.show()
            completedCardView.container.setBackgroundColor(
                ContextCompat.getColor(completedCardView.root.context, completedCard.backgroundColor),
            )
            completedCardView.valueView.apply {
                text = completedCardView.root.context.getString(completedCard.resultText)
                setTextColor(ContextCompat.getColor(completedCardView.root.context, completedCard.resultTextColor))
            }
            completedCardView.labelView.text = completedCard.targetPriceFormatted ?: completedCard.targetPrice
            completedCardView.changeView.text = completedCard.targetDate
            completedCardView.titleView.text = completedCard.finalPriceFormatted ?: completedCard.finalPrice
            messagePredictionReShareLayoutBinding
        }.orElseCompute { messagePredictionReShareLayoutBinding.completedCardView.root.hide() }
    }

    /**
     * Hides the card when there is no video. Otherwise the edge view is shown for every ratio
     * except the one checked below. The info layout's dimension ratio is then set from the domain
     * string, which is in ConstraintLayout's ratio format.
     */
    private fun bindReShareVideo(
        streamReshareVideoBinding: StreamReshareVideoBinding,
        reShareMessageDomain: ReShareMessageDomain,
    ) {
        if (reShareMessageDomain.reShareMessage.reShareVideo == null) {
            streamReshareVideoBinding.videoCard.hide()
            return
        }
        streamReshareVideoBinding.videoCard.show()
        val ratio = reShareMessageDomain.reShareMessage.reShareVideo.aspectRatioForConstraint

        // 16:9 videos fill the card and need no edge
        if (ratio == "W,1.7777778:1") {
            streamReshareVideoBinding.videoEdge.hide()
        } else {
            streamReshareVideoBinding.videoEdge.show()
        }
        val lp = streamReshareVideoBinding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
        // Assigning layoutParams requests a layout, so it is done only when the ratio string
        // actually changes.
        if (lp.dimensionRatio != ratio) {
            lp.dimensionRatio = ratio
            streamReshareVideoBinding.infoLayout.layoutParams = lp
        }
        val muteButton = streamReshareVideoBinding.actionButton
        // Reports VIDEO_MUTE to the listener, then sets the icon from VideoPlayerPool.isMuted().
        // The icon matches the new state only if the listener changes the mute state before it
        // returns.
        muteButton.setOnClickListener {
            messageClickListener?.onReMessageClicked(
                StreamReMessageClickDomain(
                    clickType = MessageClickType.VIDEO_MUTE,
                    reShareMessageDomain = reShareMessageDomain,
                ),
            )
            muteButton.setImageResource(if (VideoPlayerPool.isMuted()) R.drawable.ic_video_muted else R.drawable.ic_video_unmuted)
        }
    }

    /**
     * Shows the brokerage banner with its message and an optional logo loaded through Fresco. A
     * null logo url hides the image, and a null domain hides the banner root.
     */
    private fun bindBrokerage(
        brokerageBinding: BrokerageStructurableLayoutBinding,
        brokerageDomain: BrokerageDomain?,
    ) {
        brokerageDomain?.let { brokerage ->
            brokerageBinding.brokerageStructurableLayout.show()
            brokerageBinding.structurableTitle.text = brokerage.brokerageMessage
            brokerage.structurableImageUrl?.let { logoUrl ->
                brokerageBinding.structurableImage.show()
                brokerageBinding.structurableImage.controller =
                    Fresco
                        .newDraweeControllerBuilder()
                        .setUri(logoUrl)
                        .setAutoPlayAnimations(true)
                        .build()
            }.orElseCompute { brokerageBinding.structurableImage.hide() }
            // Unit keeps the let result non-null, so the outer orElseCompute handles only a
            // missing brokerage domain.
            Unit
        }.orElseCompute { brokerageBinding.root.hide() }
    }

    /**
     * Loads MAX banners for the given messages, one after another in a single coroutine on the
     * main dispatcher, so the call returns without waiting for them. loadMaxAdView skips messages
     * without an ad unit id and ids already cached.
     */
    override fun processAdsBeforeRendering(adMessageList: List<MessageDomain>) {
        scope.launch {
            adMessageList.forEach { messageDomain ->
                loadMaxAdView(messageDomain)
            }
        }
    }

    /**
     * For each action param, sets a clickable span and a blue foreground span over the same range.
     * When the text is truncated, the usable length is truncatedMessageLength instead of the
     * string length, and ends are clamped by clampSpanEnd. A param whose end still lies beyond
     * that length is skipped. Example, truncated to 100: a span from 95 to 110 becomes 95 to 100,
     * while one from 105 to 110 keeps its end and is skipped. Untruncated text of length 50 skips
     * a span ending at 60.
     */
    private fun applyMessageActionSpans(
        spannableString: SpannableString,
        messageActionParams: List<StreamMessageActionParam>,
        listener: CustomClickableSpan.SpanClickListener,
        needsTruncation: Boolean,
        truncatedMessageLength: Int,
    ): SpannableString {
        val effectiveLength = if (needsTruncation) truncatedMessageLength else spannableString.length

        for (params in messageActionParams) {
            Timber.tag("CustomClickableSpan").i("actionParams: $params  length: $effectiveLength")
            Timber.tag("CustomClickableSpan").i("oldEnd: ${params.end}")

            val newEnd = clampSpanEnd(needsTruncation, params.start, params.end, effectiveLength)
            Timber.tag("CustomClickableSpan").i("newEnd: $newEnd  length: $effectiveLength")

            if (newEnd <= effectiveLength) {
                val spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                val spanInt = params.start
                spannableString.setSpan(
                    CustomClickableSpan(params.match, params.action, listener),
                    spanInt,
                    newEnd,
                    spanFlags,
                )
                spannableString.setSpan(
                    ForegroundColorSpan(ColorManager.STColors.ST_BLUE.color),
                    spanInt,
                    newEnd,
                    spanFlags,
                )
            }
        }
        return spannableString
    }

    // Spans running past a truncated body are cut at the truncation point
    private fun clampSpanEnd(needsTruncation: Boolean, start: Int, end: Int, length: Int): Int =
        if (needsTruncation && start < length && end >= length) length else end

    /**
     * Decides this only from the presence of optimisticMessageMetaDataDomain. A null message or
     * null metadata gives false.
     */
    override fun isAdMessage(messageDomain: MessageDomain): Boolean = messageDomain.message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain != null

    override fun isAdEnabled(): Boolean = isDarkTheme

    /**
     * Forwards straight to the listener. The remove-ads span in buildMessageBody uses it for its
     * clicks.
     */
    override fun onMessageClick(streamMessageClickDomain: StreamMessageClickDomain) {
        messageClickListener?.onMessageClicked(streamMessageClickDomain)
    }

    /**
     * Destroys and forgets every cached MAX and Ad Manager view on the main thread, after this
     * call has returned. Each group has its own try, so a failure among the MAX views is logged
     * and the Ad Manager views are still handled. Within a group, an exception stops the loop
     * before that group's map is cleared. Views handed out earlier by the getters are destroyed
     * too.
     */
    override fun clearCache() {
        scope.launch {
            withContext(Dispatchers.Main) {
                try {
                    maxAdViews.values.forEach { it.destroy() }
                    maxAdViews.clear()
                } catch (e: Exception) {
                    Timber.tag("StreamViewHolder").d(e, "Exception cleaning up Max Ad ")
                    generalUtilsV2.logException(e)
                }
            }
            withContext(Dispatchers.Main) {
                try {
                    adManagerAdViews.values.forEach { it?.destroy() }
                    adManagerAdViews.clear()
                } catch (e: Exception) {
                    Timber.tag("StreamViewHolder").d(e, "Exception Clearing GAM Ads")
                    generalUtilsV2.logException(e)
                }
            }
        }
    }

    /**
     * Passes the data and the symbol name straight to the listener's onAdClicked.
     */
    override fun updateSymbol(
        data: String,
        symbolName: String?,
    ) {
        messageClickListener?.onAdClicked(data, symbolName)
    }

    /**
     * Builds a new rectangle border with a 2 px grey stroke and a corner radius taken from
     * generalUtilsV2.scaledFontSize.
     */
    private fun createBorderDrawable(): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setStroke(2, ColorManager.STColors.ST_GREY.color)
        gradientDrawable.cornerRadius = generalUtilsV2.scaledFontSize
        return gradientDrawable
    }

    internal fun putMaxAdView(
        adUnitId: String,
        maxAdView: MaxAdView,
    ) {
        // Called from onAdLoaded. A later load for the same unit id keeps the cached view, which
        // may be on screen, and destroys the new one.
        if (maxAdViews.getOrPut(adUnitId) { maxAdView } !== maxAdView) maxAdView.destroy()
    }

    /**
     * Returns only views whose load has finished. It returns null while a load is pending, after a
     * display failure removed the entry, and after clearCache.
     */
    override fun getMaxAdView(adUnitId: String): MaxAdView? = maxAdViews[adUnitId]

    override fun putAdView(
        key: String,
        adManagerAdView: AdManagerAdView?,
    ) {
        // A null view may be stored; getGamAdView then returns null for that key, just as for a
        // missing key.
        adManagerAdViews[key] = adManagerAdView
    }

    override fun getGamAdView(key: String): AdManagerAdView? = adManagerAdViews.getOrDefault(key, null)

    companion object
}
