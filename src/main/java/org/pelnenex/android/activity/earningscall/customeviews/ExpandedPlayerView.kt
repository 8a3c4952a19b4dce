/*
 * Renders the expanded player for an earnings call or stream. Its parts are a header with status
 * text, listener count, price and sponsor logo, a read-only sentiment meter, bullish and bearish
 * vote buttons, a chat input and, for video streams only, an embedded web page. Callers first call
 * bind, which stores the symbol, call id and event type that later updates are matched against.
 * Socket-driven methods such as setCountdown, setEarningsCallState, updateConnectionCounts and
 * onReactionEvent then refresh parts of the view, while user actions go to the PlayerViewListener.
 * The WebView is created after attach and destroyed on detach, and reaction bubbles fly from the
 * vote button of the latest reaction.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.generic.RoundingParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.ExoplayerExpandedViewBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallBlockUserAdapter
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallChatListener
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallOptionsAdapter
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsEventType
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainPrice
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.EarningsCallReactionType
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener
import org.pelnenex.android.activity.earningscall.model.reactions.EarningsCallReactionDomain
import org.pelnenex.android.activity.earningscall.model.reactions.ReactionAnimationParameters
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallHeaderSponsorDomain
import org.pelnenex.android.activity.earningscall.service.MediaControllerManager
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import timber.log.Timber

/**
 * Hilt-injected player view that also acts as the chat listener, so chat rows report clicks on a
 * user or a user name back here and are turned into trays, listener calls or profile navigation.
 */
@SuppressLint("ClickableViewAccessibility")
@AndroidEntryPoint
class ExpandedPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_ExpandedPlayerView(context, attrs, defStyleAttr), EarningsCallChatListener {

    // ============================================================
    // Dependencies
    // ============================================================

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    // ============================================================
    // Fields
    // ============================================================

    private var bearishIcon: Drawable? = null
    /**
     * Loaded once in init. startReactionAnimation uses one of the two as the bubble background,
     * chosen by isBullish.
     */
    private var bullishIcon: Drawable? = null
    /**
     * Id of the bound call, null until bind runs. While it is null, vote taps, chat sends and
     * connection-count updates do nothing.
     */
    private var callId: String? = null
    /**
     * Last state accepted by setEarningsCallState. ENDED disables input and stops
     * setIconVisibilities from showing buttons again, LIVE hides the countdown, and the value is
     * reported when the mute button is tapped.
     */
    private var callState: EarningsCallState = EarningsCallState.NONE
    /**
     * HTML from the call's url field, loaded into the WebView for video streams. When it is null,
     * the video container is hidden instead.
     */
    private var embedHtml: String? = null
    /**
     * Set only in bind. pauseWebView, resumeWebView and loadEmbedHtml check isInitialized before
     * reading it.
     */
    private lateinit var eventType: EarningsCallEventType
    /**
     * Direction of the latest reaction, the user's own or another participant's. It picks both the
     * bubble icon and the vote button the bubble starts from.
     */
    private var isBullish: Boolean = true
    var listener: PlayerViewListener? = null
    /**
     * When true, other participants' reactions still move the meter but neither move the bubble
     * origin nor call onSwipeStarted.
     */
    private var reactionsBlocked: Boolean = false
    /**
     * Whether the user already voted on the current symbol. It is passed to onReactionSelected and
     * cleared by bind when the symbol changes.
     */
    private var reactionSent: Boolean = false
    /**
     * Start position for new bubbles in this view's coordinates, computed by updateReactionOrigin.
     */
    private var reactionX: Float = 0f
    private var reactionY: Float = 0f
    /**
     * Gates updateReactionOrigin, and whether the vote buttons come back after the comment text is
     * cleared.
     */
    private var showReactionButtons: Boolean = true
    private lateinit var symbolDomain: SymbolDomain
    /**
     * Number of bubbles in flight: raised when a bubble is added, lowered in its X animator's end
     * callback. Above six, updateReactionOrigin stops moving the origin.
     */
    private var activeReactions: Int = 0
    /**
     * Used to inflate reaction bubbles; set in init.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Null whenever no WebView exists, which is the test every caller makes. It is created after
     * attach or on demand by loadEmbedHtml, and released on detach.
     */
    private var webView: WebView? = null

    /**
     * Inflated with attachToParent true, so the layout's views belong to this view from
     * construction on.
     */
    private var _binding: ExoplayerExpandedViewBinding? =
        ExoplayerExpandedViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Listeners are wired once. They read callId, symbolDomain and callState at click time, so
     * they act on whatever bind stored last.
     */
    init {
        _binding?.apply {
            // The keyboard is hidden before the listener is told, so the IME does not stay open
            // after leaving.
            closeButton.setOnClickListener {
                hideKeyboard()
                listener?.onLeave(PLAYER_LEAVE_CONTEXT.expanded)
            }
            // Hides the keyboard, then reports the expand change to the listener.
            fullscreenButton.setOnClickListener {
                hideKeyboard()
                listener?.onExpandChanged(false, true)
            }
            commentEditText.apply {
                // Any non-empty text swaps the vote buttons for the send button; clearing the text
                // swaps them back.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        setIconVisibilities(!s.isNullOrEmpty())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                // The Done key sends the message; returning false leaves the default handling of
                // the action to run as well.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        sendChatMessage()
                    }
                    false
                }
            }
            sendButton.setOnClickListener { sendChatMessage() }
            // The tray entry reflects the listener's current selection, or false with no listener.
            // Choosing it toggles the option and closes the tray.
            secondaryButton.setOnClickListener {
                val optionSelected = listener?.isOptionSelected() ?: false
                val tray = BottomTrayDialog()
                val adapter = EarningsCallOptionsAdapter()
                adapter.setOptions(optionSelected) {
                    listener?.toggleOption()
                    tray.dismiss()
                }
                tray.setAdapter(adapter)
                // The tray needs a fragment manager, so the context is cast to MainActivity.
                context?.let { tray.show((it as MainActivity).supportFragmentManager, "tray") }
            }
            // Sends a bullish reaction. reactionSent is passed before it is set, so the first tap
            // after bind on a new symbol reports false and every later tap reports true.
            playButton.setOnClickListener {
                callId?.let {
                    listener?.onReactionSelected(
                        it, EarningsCallReaction(EarningsCallReactionType.BULLISH), reactionSent
                    )
                    isBullish = true
                    // Runs after isBullish is updated, so the bubble origin moves to this button.
                    updateReactionOrigin()
                    reactionSent = true
                }
            }
            // Mirror of the bullish handler, sending a bearish reaction and starting bubbles from
            // this button.
            pauseButton.setOnClickListener {
                callId?.let {
                    listener?.onReactionSelected(
                        it, EarningsCallReaction(EarningsCallReactionType.BEARISH), reactionSent
                    )
                    isBullish = false
                    updateReactionOrigin()
                    reactionSent = true
                }
            }
            actionButton.setOnClickListener {
                // Before bind, symbolDomain is uninitialized and the tap does nothing.
                if (this@ExpandedPlayerView::symbolDomain.isInitialized) {
                    listener?.onCtaClicked(
                        symbolDomain.symbol,
                        symbolDomain,
                        when (callState) {
                            EarningsCallState.PRE_CHAT -> EarningsCallCTA.UP_SYMB_EARN_TAB
                            EarningsCallState.LIVE -> EarningsCallCTA.LIVE_SYMB_EARN_TAB
                            else -> EarningsCallCTA.RES_SYMB_EARN_TAB
                        },
                        EarningsCallLocationProperties.EVENT_PLAYER,
                        eventType,
                        null,
                        statusText.text.toString()
                    )
                }
            }
            // The meter only displays the sentiment, it cannot be dragged
            seekBar.isEnabled = false
        }
        // Stored once for bubble inflation; the icons are fetched here so each animation does not
        // load them again.
        inflater = LayoutInflater.from(context)
        bullishIcon = ContextCompat.getDrawable(context, R.drawable.ic_bullish)
        bearishIcon = ContextCompat.getDrawable(context, R.drawable.ic_bearish)
    }

    // ============================================================
    // Lifecycle
    // ============================================================

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so creation runs after attach completes. The block checks isAttachedToWindow
        // again because the view may be detached before it runs, and it skips if a WebView already
        // exists.
        post {
            if (isAttachedToWindow && webView == null) {
                createWebView()
                // loadEmbedHtml only loads for a bound VIDEO_STREAM call, so for other calls the
                // WebView stays empty.
                if (webView != null) loadEmbedHtml()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Each detach releases the WebView, so the next attach builds a fresh one.
        destroyWebView()
        super.onDetachedFromWindow()
    }

    // ============================================================
    // Interface Callbacks (EarningsCallChatListener)
    // ============================================================

    override fun onUserClicked(userId: Int, userName: String) {
        // Opens a tray whose action reports the user together with the bound symbol, event type
        // and current status text, then closes the tray.
        val tray = BottomTrayDialog()
        val adapter = EarningsCallBlockUserAdapter {
            listener?.onUserClicked(
                userId,
                UserActionSourceAnalyticsProperty.LIVE_EVENT,
                userName,
                EarningsCallLocationProperties.LIVE_EVENT,
                symbolDomain.symbol,
                eventType,
                _binding?.statusText?.text.toString()
            )
            tray.dismiss()
        }
        tray.setAdapter(adapter)
        context?.let { tray.show((it as MainActivity).supportFragmentManager, "tray") }
    }

    override fun onUserNameClicked(userName: String) {
        // Profile navigation is handed to MainActivity, which also closes the player.
        context?.let { (it as MainActivity).openUserProfileAndClose(userName) }
    }

    // ============================================================
    // Public API
    // ============================================================

    fun startReactionAnimation(animationParams: MutableList<ReactionAnimationParameters>) {
        // Retrieve the correct Reaction Image
        val reaction = if (isBullish) bullishIcon else bearishIcon

        // Inflate a reaction bubble placed at the reaction origin
        val reactionView = inflater.inflate(
            R.layout.exoplayer_expanded_circle_reaction_layout, _binding?.root, false
        ).apply {
            // Hidden until the X animator starts. Its start delay would otherwise leave a static
            // bubble at the origin.
            visibility = INVISIBLE
            background = reaction
            // Starts from the origin last computed by updateReactionOrigin.
            this.x = reactionX
            this.y = reactionY
        }

        addView(reactionView)
        // Counted so updateReactionOrigin can stop once more than six bubbles are in flight.
        activeReactions++

        val yEnd = animationParams[0].yEndPosition
        val duration = animationParams[0].duration
        val delayTime = animationParams[0].delayTime

        // X, Y and alpha run side by side with the same duration and delay. Only the X animator
        // carries a listener, so visibility and cleanup follow it.
        val animatorX = ObjectAnimator.ofFloat(
            reactionView, View.X, animationParams[0].xEndPosition
        ).apply {
            this.duration = duration
            startDelay = delayTime
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Fires after the start delay, when the bubble actually begins to move.
                    reactionView.visibility = VISIBLE
                }

                // Removes the bubble and frees a slot. The Y and alpha animators share duration
                // and delay, so they end at the same moment.
                override fun onAnimationEnd(animation: Animator) {
                    val container = this@ExpandedPlayerView
                    container.removeView(reactionView)
                    container.activeReactions--
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        ObjectAnimator.ofFloat(reactionView, View.Y, yEnd).apply {
            this.duration = duration
            startDelay = delayTime
            start()
        }

        // Fades to fully transparent over the same flight, so the bubble is invisible when
        // removed.
        ObjectAnimator.ofFloat(reactionView, View.ALPHA, 0f).apply {
            this.duration = duration
            startDelay = delayTime
            start()
        }
    }

    /**
     * Must run before most other methods do anything: setCountdown, setEarningsCallState and the
     * vote and CTA handlers all need symbolDomain or callId set here.
     */
    fun bind(
        earningsCallInitializationDomain: EarningsCallInitializationDomain, initialTimeRemaining: String?
    ) {
        // A first bind or a switch to another symbol counts as a fresh call. Rebinding symbol A
        // keeps reactionSent; switching from A to B clears it, so the next vote reports false.
        if (!this@ExpandedPlayerView::symbolDomain.isInitialized ||
            symbolDomain.symbol != earningsCallInitializationDomain.symbolDomain.symbol
        ) {
            reactionSent = false
        }

        // Stored before the UI below reads them; updateMuteButton and loadEmbedHtml depend on
        // eventType.
        eventType = earningsCallInitializationDomain.eventType
        embedHtml = earningsCallInitializationDomain.url
        symbolDomain = earningsCallInitializationDomain.symbolDomain
        callId = earningsCallInitializationDomain.id
        _binding?.apply {
            updateMuteButton(earningsCallInitializationDomain.state)
            // Earnings calls format a title from the symbol and the report's symbol. Video streams
            // and company calls use the given title, and any other type shows an empty string.
            statusText.text = when (earningsCallInitializationDomain.eventType) {
                EarningsCallEventType.EARNINGS_CALL -> context.getString(
                    R.string.earnings_call_title,
                    symbolDomain.symbol,
                    earningsCallInitializationDomain.reportDomain.symbol
                )

                EarningsCallEventType.VIDEO_STREAM -> earningsCallInitializationDomain.title
                EarningsCallEventType.COMPANY_CALL -> earningsCallInitializationDomain.title

                else -> ""
            }

            setConnectionCount(earningsCallInitializationDomain.connectionCounts)

            // Both meter labels show "0" until setReactionMeter at the end of bind writes the
            // reaction's bullish and bearish text.
            timeText.text = BTC_STARTING_TEXT
            titleText.text = BTC_STARTING_TEXT

            countdownTV.apply {
                // The countdown is shown only when an initial time is given; otherwise it stays
                // hidden until setCountdown runs.
                initialTimeRemaining?.let {
                    show()
                    text = it
                } ?: hide()
            }

            // Resets input for the new call: vote buttons shown, send hidden, comment cleared and
            // enabled. setEarningsCallState below disables these again if the call has already
            // ended.
            setVoteButtonsVisible(true)
            sendButton.hide()
            commentEditText.apply {
                setText("")
                isEnabled = true
            }
            earningsCallInitializationDomain.price?.let { updatePrice(it) }

            when (earningsCallInitializationDomain.eventType) {
                EarningsCallEventType.EARNINGS_CALL, EarningsCallEventType.COMPANY_CALL -> {
                    contentGroup.show()
                    _binding?.containerLayout?.hide()
                }

                else -> contentGroup.hide()
            }
            // Calls that are not earnings or company calls hide the content group and load the
            // embed. loadEmbedHtml only proceeds for VIDEO_STREAM.
            if (earningsCallInitializationDomain.eventType == EarningsCallEventType.EARNINGS_CALL ||
                earningsCallInitializationDomain.eventType == EarningsCallEventType.COMPANY_CALL
            ) {
                contentGroup.show()
                _binding?.containerLayout?.hide()
            } else {
                contentGroup.hide()
                loadEmbedHtml()
            }

            primaryButton.apply {
                updateMuteButton(earningsCallInitializationDomain.state)
                setOnClickListener {
                    // Mute is toggled directly on MediaControllerManager, then the listener is
                    // told the current call state.
                    MediaControllerManager.toggleMute()
                    listener?.onStateChanged(callState)
                }
            }
        }
        // Runs after symbolDomain is stored, so its symbol check passes for this call and
        // callState takes the new state.
        setEarningsCallState(earningsCallInitializationDomain)
        setReactionMeter(earningsCallInitializationDomain.reaction)
    }

    /** Off the chat tab the chat input is hidden; back on it the input returns. */
    fun setChatHidden(hidden: Boolean) {
        _binding?.commentEditText?.visibility = if (hidden) GONE else VISIBLE
        // Hiding also hides the send button. Showing leaves it hidden until text is typed again.
        if (hidden) _binding?.sendButton?.hide()
    }

    fun hideCountdown() {
        _binding?.countdownTV?.hide()
    }

    /**
     * Only video streams are paused; for other event types, or before bind, the call does nothing.
     */
    fun pauseWebView() {
        if (this@ExpandedPlayerView::eventType.isInitialized && eventType == EarningsCallEventType.VIDEO_STREAM) {
            webView?.onPause()
        }
    }

    /**
     * Resuming also reloads the page, so the embedded content restarts rather than continuing.
     */
    fun resumeWebView() {
        if (this@ExpandedPlayerView::eventType.isInitialized && eventType == EarningsCallEventType.VIDEO_STREAM) {
            webView?.apply {
                onResume()
                reload()
            }
        }
    }

    /**
     * A tick for another symbol, or any tick before bind, hides the countdown instead of updating
     * it.
     */
    fun setCountdown(timeRemainingWithSymbol: EarningsCallRemainingTimeWithSymbol) {
        if (this@ExpandedPlayerView::symbolDomain.isInitialized && timeRemainingWithSymbol.symbol == symbolDomain.symbol) {
            val time = timeRemainingWithSymbol.remainingTime
            // Each missing unit becomes an empty piece. With days null, hours 2, minutes 5 and
            // seconds null, only the hours and minutes strings are joined, in that order.
            val days =
                time.days?.let { context.getString(time.daysResource, it) }.orElseCompute { "" }
            val hours =
                time.hours?.let { context.getString(time.hoursResource, it) }.orElseCompute { "" }
            val minutes =
                time.minutes?.let { context.getString(time.minutesResource, it) }.orElseCompute { "" }
            val seconds =
                time.seconds?.let { context.getString(time.secondsResource, it) }.orElseCompute { "" }

            // When the call is starting soon, a fixed text replaces the remaining time.
            val timeText = if (time.isStartingSoon) {
                context.getString(R.string.starting_text)
            } else {
                context.getString(R.string.starting_in_text, "$days$hours$minutes$seconds")
            }

            _binding?.countdownTV?.apply {
                // A live call never shows the countdown, whatever the tick says.
                if (callState == EarningsCallState.LIVE) {
                    hide()
                } else {
                    show()
                    text = timeText
                }
            }
        } else {
            _binding?.countdownTV?.hide()
        }
    }

    fun setEarningsCallState(callDomain: EarningsCallInitializationDomain) {
        // State updates for another symbol, and all updates before bind, are ignored.
        if (!this@ExpandedPlayerView::symbolDomain.isInitialized || callDomain.symbolDomain.symbol != symbolDomain.symbol) {
            return
        }
        callState = callDomain.state
        // The listener count is refreshed together with the state.
        _binding?.earningsCallView?.setState(callDomain.state, callDomain.connectionCounts.count)
        // callState is assigned first because resetInputIfEnded and the later input handlers read
        // the field.
        resetInputIfEnded()
        updateMuteButton(callDomain.state)
    }

    fun setReactionsBlocked(blockReactions: Boolean) {
        reactionsBlocked = blockReactions
    }

    fun setSponsorship(headerSponsorshipDomain: EarningsCallHeaderSponsorDomain?) {
        _binding?.thumbnailImage?.apply {
            headerSponsorshipDomain?.headerSponsor?.logoUrl?.let { logoUrl ->
                show()
                setImageURI(logoUrl)
                // The corner radius is a dimension resource in pixels, applied through the Fresco
                // drawee hierarchy.
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                    context.resources.getDimensionPixelSize(
                        R.dimen.exoplayer_expanded_sponsor_image_corner_radius
                    ).toFloat()
                )
                // A click listener is attached only when the sponsor has an action. It always
                // reports the EARNINGS_CALL analytics type, whatever the event type.
                headerSponsorshipDomain.sponsorshipAction?.let { sponsorshipAction ->
                    setOnClickListener {
                        listener?.onSponsorshipClicked(
                            sponsorshipAction, EarningsCallAnalyticsEventType.EARNINGS_CALL
                        )
                    }
                }
            }.orElseCompute {
                hide()
            }
        }
    }

    /**
     * Counts arrive keyed by call id. Only the bound call's entry is applied; nothing happens
     * before bind or when the map lacks that id.
     */
    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        callId?.let {
            connectionCounts[it]?.let { counts -> setConnectionCount(counts) }
        }
    }

    fun updatePrice(priceDomain: EarningsCallInitializationDomainPrice?) {
        // A null domain is ignored. Below, price and change are each applied only when present, so
        // a missing piece keeps its previous text.
        if (priceDomain == null) return
        _binding?.apply {
            priceDomain.price?.let { durationText.text = it }
            priceDomain.change?.let {
                captionText.apply {
                    text = it
                    // The change text color comes from the domain's own color resource.
                    setTextColor(
                       ContextCompat.getColor(
                           context, priceDomain.percentChangeResourceId
                       )
                    )
                }
            }
        }
    }

    fun onReactionEvent(reactionEvent: EarningsCallMappedSocketReactionEvent) {
        // The meter follows every event, including the user's own.
        setReactionMeter(reactionEvent.reaction)

        // Only others' reactions change direction here, because the vote handlers already set
        // isBullish and the origin for the user's own taps.
        if (!reactionEvent.isMe) {
            isBullish = reactionEvent.isBullish
            if (!reactionsBlocked) {
                updateReactionOrigin()
            }
        }
    }

    // ============================================================
    // Private helpers
    // ============================================================

    private fun createWebView() {
        // Does nothing if a WebView already exists, so the attach path and loadEmbedHtml can both
        // call it.
        if (webView == null) {
            try {
                // Building a WebView can throw when the system WebView is missing or updating. The
                // catch below logs it and hides the player instead of crashing.
                webView = WebView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                    )
                    // Load errors are only logged, then passed to the default handling.
                    webViewClient = object : WebViewClient() {
                        override fun onReceivedError(
                            view: WebView,
                            request: WebResourceRequest,
                            error: WebResourceError?
                        ) {
                            val message = "Webview error: ${error?.description}"
                            Timber.tag("ExpandedPlayerView").i(message)
                            generalUtilsV2.logCrashlytics(message)
                            super.onReceivedError(view, request, error)
                        }
                    }
                    webChromeClient = WebChromeClient()
                    settings.apply {
                        // The embed needs JavaScript and DOM storage, and its media may start
                        // playing without a user gesture.
                        javaScriptEnabled = true
                        mediaPlaybackRequiresUserGesture = false
                        domStorageEnabled = true
                        // Wide viewport with overview mode scales the page to the container width;
                        // zoom controls stay off.
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        builtInZoomControls = false
                        displayZoomControls = false
                    }
                    setBackgroundColor(Color.TRANSPARENT)
                }
                // Clears the container first, so only this WebView sits in it.
                _binding?.containerLayout?.apply {
                    removeAllViews()
                    addView(webView)
                }
            } catch (t: Throwable) {
                Timber.tag("ExpandedPlayerView").i("Webview not available.")
                generalUtilsV2.logCrashlytics("Expanded Player View - Webview not available.")
                generalUtilsV2.logException(t)
                // On failure the video area is hidden and the user sees a short error toast.
                _binding?.containerLayout?.hide()
                context.showShortToastResource(R.string.player_fail_message)
            }
        }
    }

    private fun destroyWebView() {
        if (webView == null) return
        try {
            webView?.apply {
                // The page is stopped and blanked and the history and cache are cleared before
                // destroy, since the WebView cannot be used after destroy.
                stopLoading()
                loadUrl("about:blank")
                clearHistory()
                clearCache(true)
                removeAllViews()
                destroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.tag("ExpandedPlayerView").w(e)
            generalUtilsV2.logException(e)
        } finally {
            // Runs even if teardown throws, so webView always ends up null and a later attach can
            // create a new one.
            _binding?.containerLayout?.removeAllViews()
            webView = null
        }
    }

    private fun hideKeyboard() {
        // Hides the IME using this view's window token.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun hideVideoLayout() {
        _binding?.containerLayout?.hide()
    }

    private fun loadEmbedHtml() {
        // Only video streams load embed HTML; for other types, or before bind, nothing happens.
        if (this@ExpandedPlayerView::eventType.isInitialized && eventType == EarningsCallEventType.VIDEO_STREAM) {
            if (webView == null) {
                // Covers a bind that runs before the posted attach block has created the WebView.
                createWebView()
            }
            webView?.apply {
                embedHtml?.let {
                    _binding?.containerLayout?.show()
                    // The HTML is loaded with a fixed base URL, so relative references in the
                    // embed resolve against it.
                    loadDataWithBaseURL(
                        "https://www.feed.example", it, "text/html", "UTF-8", null
                    )
                } ?: hideVideoLayout()
            } ?: run {
                // If WebView creation failed, the container stays hidden.
                _binding?.containerLayout?.hide()
            }
        }
    }

    private fun resetInputIfEnded() {
        _binding?.apply {
            // Only an ended call changes anything. Voting and chat are removed, the text is
            // cleared and disabled, and the keyboard is closed.
            if (callState == EarningsCallState.ENDED) {
                setVoteButtonsVisible(false)
                sendButton.hide()
                commentEditText.apply {
                    setText("")
                    isEnabled = false
                }
                hideKeyboard()
            }
        }
    }

    private fun sendChatMessage() {
        // The buttons are reset first, even when no call is bound and nothing is sent.
        setIconVisibilities(false)
        if (callId == null) return
        _binding?.commentEditText?.apply {
            val messageText = text.toString()
            // The text goes to the listener as-is, empty or not. Clearing it afterwards fires the
            // text watcher, which resets the buttons again.
            listener?.showMessage(callId.orEmpty(), messageText)
            setText("")
        }
    }

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        // The count is shown in the earnings call view.
        _binding?.earningsCallView?.setListenerCount(mappedCount.count)
    }

    private fun setIconVisibilities(isCommentTextNotNull: Boolean) {
        // Returns early for an ended call, so typing cannot bring back buttons that
        // resetInputIfEnded removed.
        if (callState == EarningsCallState.ENDED) return
        _binding?.apply {
            if (isCommentTextNotNull) {
                setVoteButtonsVisible(false)
                sendButton.show()
            } else {
                // The vote buttons return only while showReactionButtons is set; send is hidden
                // either way.
                if (showReactionButtons) {
                    setVoteButtonsVisible(true)
                }
                sendButton.hide()
            }
        }
    }

    private fun setReactionMeter(reaction: EarningsCallReactionDomain) {
        _binding?.apply {
            seekBar.apply {
                // Meter position, thumb icon and both side labels all come from the reaction
                // domain.
                progress = reaction.meterValue
                thumb = ContextCompat.getDrawable(context, reaction.thumbDrawable)
            }
            timeText.text = reaction.bullish
            titleText.text = reaction.bearish
        }
    }

    private fun setVoteButtonsVisible(visible: Boolean) {
        _binding?.apply {
            if (visible) {
                playButton.show()
                pauseButton.show()
            } else {
                playButton.hide()
                pauseButton.hide()
            }
        }
    }

    private fun updateReactionOrigin() {
        // At seven or more bubbles in flight, the origin is left as it is and the listener is not
        // notified.
        if (!showReactionButtons || activeReactions > 6) return
        _binding?.apply {
            val displayHeight = root.height

            // Y is the root height minus the controls height minus the play button's y. For
            // example, root 800, controls 200 and button y 40 give 560.
            reactionY = (displayHeight - controlsLayout.height) - playButton.y
            // Reactions start from the bullish or the bearish button
            reactionX = if (isBullish) playButton.x else pauseButton.x
        }
        // The listener receives the new origin as a point.
        listener?.onSwipeStarted(PointF(reactionX, reactionY))
    }

    @Suppress("KotlinConstantConditions")
    fun updateMuteButton(callState: EarningsCallState): MediaControllerManager.MuteState {
        _binding?.primaryButton?.apply {
            if (eventType != EarningsCallEventType.VIDEO_STREAM && (callState == EarningsCallState.LIVE)) {
                show()
                if (MediaControllerManager.muteState == MediaControllerManager.MuteState.MUTED) {
                    setImageResource(R.drawable.ic_unmute_svg)
                } else {
                    setImageResource(R.drawable.ic_mute_svg)
                }
            } else {
                hide()
            }
        }
        return MediaControllerManager.muteState
    }

    companion object {
        /**
         * Placeholder text for both meter labels before the first reaction arrives.
         */
        private const val BTC_STARTING_TEXT = "0"
    }
}
