/*
 * Routes every interaction with a message feed to navigation, dialogs or view-model calls, and
 * writes the results back into the feed's adapter. Taps from message cells reach this fragment
 * through a listener registered with StreamMessageCellUIUtility; they are unpacked by
 * processStreamMessageClick or processReMessageClick and sent on to processMessageClick. Taps from
 * text spans go to handleMessageAction, and taps on the row menu go to
 * onMenuOptionSelectedFromMenu. A tap either adds a new fragment through MainActivity on behalf of
 * the host fragment, or calls BaseStreamViewModel, LinkShortViewModel, ArticleViewModel or the
 * activity-scoped view models. Results arrive through observers registered in onViewCreated; they
 * show toasts, update, revert or remove adapter rows, and record analytics. The subclass supplies
 * the adapter, host fragment, page offset and analytics location through createFragmentInterface,
 * which runs only as the last step of onViewCreated.
 */
package org.pelnenex.android.activity.base.stream

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment
import org.pelnenex.android.activity.articleviewer.uistate.FollowUserUIState
import org.pelnenex.android.activity.articleviewer.viewmodel.ArticleViewModel
import org.pelnenex.android.activity.base.BaseFragment
import org.pelnenex.android.activity.base.TwoButtonDialogFragment
import org.pelnenex.android.activity.base.stream.viewmodel.BaseStreamViewModel
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.coversation.ui.ConversationPageFragment
import org.pelnenex.android.activity.custombadges.CustomBadgeLocation
import org.pelnenex.android.activity.custombadges.dialog.CustomUserBadgeDialogFragment
import org.pelnenex.android.activity.custombadges.model.CustomBadgeModalDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.linkshort.model.LinkShortRedirectUrlDomain
import org.pelnenex.android.activity.linkshort.model.RedirectionType
import org.pelnenex.android.activity.linkshort.model.SelectedLinkMetaDataDomain
import org.pelnenex.android.activity.linkshort.viewmodel.LinkShortViewModel
import org.pelnenex.android.activity.mediaviewer.FullScreenMediaViewerFragment
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.representativeBadge.ui.CompanyRepresentativeBottomSheetFragment
import org.pelnenex.android.activity.representativeBadge.utils.RepresentativeUtils
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsContext
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.SearchBySymbolBottomSheetDialogFragment
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.adapter.StreamMessageMenuAdapter
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdType
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalyticsContext
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.listeners.StreamMessageClickedListener
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementDomain
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.FullScreenMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.ImageDimen
import org.pelnenex.android.activity.symbol.feed.model.LinkImageMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.MenuOption
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.feed.model.ShareMessageLinkDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageAction
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.model.StreamReMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.model.UserBadges
import org.pelnenex.android.activity.symbol.feed.uistate.FullScreenMediaUIState
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageEventsUiState
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel
import org.pelnenex.android.activity.topic.ui.TopicFragmentV2
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.util.FragmentTitleForAnalytics
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.util.justSymbolName
import org.pelnenex.android.activity.util.justUserName
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.ui.FullScreenVideoFragment
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * VB is the subclass's view binding type, passed straight to BaseFragment. Subclasses must
 * implement createFragmentInterface. They may override isConversationMode, getStreamSourceName,
 * the two ad hooks, processStreamMessageClick, openFullScreenVideo, observeMessageUpdates and
 * onMenuOptionSelectedFromMenu to change how a feed behaves.
 */
abstract class BaseStreamFragmentV2<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Assigned only by initFragmentInterface at the end of onViewCreated, and never reset in this
     * class. Every read goes through ?. so when it is null, adapter updates and navigation through
     * the host fragment do nothing, and analytics locations fall back to defaults.
     */
    private var fragmentInterface: BaseStreamFragmentV2Interface? = null

    companion object

    /**
     * Field-injected, so reading it before injection throws UninitializedPropertyAccessException.
     * It receives streamMessageClickedListener in bindStreamUtility and loses it again in
     * onDestroyView, so cell clicks only reach this fragment while a view exists.
     */
    @Inject
    lateinit var streamMessageCellUIUtility: StreamMessageCellUIUtility

    /**
     * Used only for the breadcrumb logged at the end of onViewCreated.
     */
    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is not
     * shared with other fragments. The getter's JVM name is changed so it cannot collide with the
     * private getStreamViewModel() function below.
     */
    @get:JvmName("getStreamViewModelProperty") private val streamViewModel: BaseStreamViewModel by viewModels()

    /**
     * Fragment-scoped and internal, so code in the same module can reach it directly. This class
     * itself always goes through getLinkShortViewModel().
     */
    internal val linkShortViewModel: LinkShortViewModel by viewModels()

    /**
     * Fragment-scoped. Besides tracking ad clicks, it produces the watch-list results and
     * follow-from-ad results that observeWatchList handles.
     */
    internal val articleViewModel: ArticleViewModel by viewModels()

    /**
     * activityViewModels() makes this the instance shared by every fragment of the hosting
     * activity. The release() on a VIDEO_MUTE click therefore acts on the same object those
     * fragments see.
     */
    @get:JvmName("getVideoSharedViewModelProperty") private val videoSharedViewModel: VideoSharedViewModel by activityViewModels()

    /**
     * Activity-scoped, so all stream fragments in one activity share one instance. This class
     * feeds it poll results in handlePollUpdateState and collects its events flow in
     * observeMessageUpdates.
     */
    @get:JvmName("getSymbolMessageEventsViewModelProperty") private val symbolMessageEventsViewModel: SymbolMessageEventsViewModel by activityViewModels()

    private fun getStreamViewModel(): BaseStreamViewModel {
        return streamViewModel
    }

    private fun getLinkShortViewModel(): LinkShortViewModel {
        return linkShortViewModel
    }

    private fun getVideoSharedViewModel(): VideoSharedViewModel {
        return videoSharedViewModel
    }

    /**
     * Protected so subclasses can post to, or observe, the same activity-scoped events object.
     */
    protected fun getSymbolMessageEventsViewModel(): SymbolMessageEventsViewModel {
        return symbolMessageEventsViewModel
    }

    /**
     * Subclasses return true to mark the feed as conversation or topic mode. The value is passed
     * as isInTopic to ConversationPageFragment, and as the mode flag in share analytics and in
     * like analytics (isFromForYouFeed).
     */
    protected open fun isConversationMode(): Boolean {
        return false
    }

    protected fun getArticleViewModel(): ArticleViewModel {
        return articleViewModel
    }

    /**
     * Null before initFragmentInterface runs or when the subclass supplies no adapter. Every
     * caller treats null as nothing to update.
     */
    private fun getStreamAdapter(): StreamAdapterV2? {
        return fragmentInterface?.streamAdapter
    }

    /**
     * Connects the cell utility's click callbacks to this fragment. onDestroyView passes null, so
     * the utility stops calling into a fragment whose view is gone; the next onViewCreated
     * connects it again.
     */
    private fun bindStreamUtility() {
        streamMessageCellUIUtility.setClickListener(
            streamMessageClickedListener
        )
    }

    /**
     * The observers are registered before initFragmentInterface, so fragmentInterface is still
     * null while they attach. LiveData delivers values only once the view lifecycle reaches
     * STARTED, which happens after this method returns, so handlers normally see the interface
     * already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStreamUtility()
        observeStreamModel()
        observeMessageList()
        observeUserActions()
        observeAnnouncements()
        observeMessageUpdates()
        observeWatchList()
        initFragmentInterface()
        // Logs the analytics location name, or an empty string when there is no interface or no
        // location.
        generalUtilsV2.logCrashlytics("onViewCreated - ${fragmentInterface?.analyticsLocation?.valueName.orEmpty()}")
    }

    /**
     * The injected utility lives as long as the fragment, not the view. Its cache and listener are
     * therefore cleared here, before super tears down the view, and bindStreamUtility restores the
     * listener on the next view.
     */
    override fun onDestroyView() {
        val streamUtility = streamMessageCellUIUtility
        streamUtility.clearCache()
        streamUtility.setClickListener(null)
        super.onDestroyView()
    }

    /**
     * Only unpacks cell callbacks and delegates to fragment methods. Changes in behavior belong in
     * the methods it calls, not here.
     */
    private val streamMessageClickedListener = object : StreamMessageClickedListener {
        override fun onMessageClicked(streamMessageClickDomain: StreamMessageClickDomain) {
            // The announcement's symbolId travels on as the symbolId argument. It is null for
            // ordinary messages, and only the ANNOUNCEMENT_DISMISS branch of processMessageClick
            // uses it.
            val announcementId = streamMessageClickDomain.messageDomain.message?.messageMetaDataDomain?.announcementDomain?.symbolId
            processStreamMessageClick(streamMessageClickDomain, announcementId)
        }

        override fun onReMessageClicked(streamReMessageClickDomain: StreamReMessageClickDomain) {
            processReMessageClick(streamReMessageClickDomain)
        }

        override fun onMediaClicked(mediaList: List<StreamMediaDomain>, clickedPosition: Int, mediaSource: MessageMetaDataDomain?) {
            handleMediaListClick(mediaList, clickedPosition, mediaSource)
        }

        override fun onMessageActionClicked(actionString: String, action: StreamMessageAction, messageMetaData: MessageMetaDataDomain) {
            handleMessageAction(actionString, action, messageMetaData)
        }

        // Ad clicks are always tracked with the SYMBOL_PAGE location, whatever the subclass's
        // analytics location is. A null adData becomes an empty list through listOfNotNull.
        override fun onAdClicked(adData: String?, adContext: String?) {
            getArticleViewModel().trackAdCampaignClickEvent(adContext, listOfNotNull(adData), GAMAdAnalyticsLocation.SYMBOL_PAGE)
        }
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    internal open fun onAdTypesChanged(types: List<String>, campaignId: String?) {
    }

    /**
     * Empty hook for subclasses. This class calls it with GAMAdType.WATCHLIST when a symbol is
     * added from the watch-list flow, passing the added symbol and the campaign id returned by
     * consumeCampaignId.
     */
    internal open fun onAdCampaignEvent(
        type: GAMAdType,
        symbolToAdd: String? = null,
        pageSymbol: String? = null,
        campaignId: String? = null
    ) {
    }

    /**
     * A null callback means OK just closes the dialog and nothing else happens.
     */
    private fun invokeMuteCallback(onPositiveButtonClick: (() -> Unit)?) {
        onPositiveButtonClick?.invoke()
    }

    private fun invokeReportCallback(onPositiveButtonClick: (() -> Unit)?) {
        onPositiveButtonClick?.invoke()
    }

    /**
     * Shown on the parent fragment manager under the tag MuteUserDialog. The mute itself happens
     * only if the user presses OK, through onPositiveButtonClick.
     */
    fun showMuteUserDialog(
        userName: String,
        onPositiveButtonClick: (() -> Unit)?
    ) {
        TwoButtonDialogFragment.newInstance(
            title = getString(R.string.message_menu_options_mute),
            description = getString(R.string.feed_options_mute_user_text, userName),
            positiveButtonText = getString(android.R.string.ok),
            negativeButtonText = getString(android.R.string.cancel),
            positiveButtonClickListener = { invokeMuteCallback(onPositiveButtonClick) }
        ).show(getParentFragmentManager(), "MuteUserDialog")
    }

    /**
     * Reached only for clicked items that carry no message. Only the ad view type checked here
     * reacts, by opening the marketing page and tracking the remove-ads prompt; any other
     * message-less click is ignored.
     */
    private fun removeAdDisclaimerClick(streamMessageClickDomain: StreamMessageClickDomain) {
        if (streamMessageClickDomain.messageDomain.viewType == StreamMessageViewType.STREAM_APPLOVIN_MAX_AD) {
            Timber.tag("BaseStreamFragmentV2").d("STREAM_MAX_AD_REMOVE_DISCLAIMER ${streamMessageClickDomain.position}")
            openMarketingPage()
            getStreamViewModel().trackRemoveAdsCTAClicked(
                source = SubscriptionsMarketingAnalyticsContext.IN_STREAM_AD,
                location = SubscriptionsMarketingAnalyticsLocation.SYMBOL_PAGE
            )
        }
    }

    /**
     * Open so subclasses can intercept clicks. A click with message data goes to
     * processMessageClick with every field of the click domain. A click without message data can
     * only be the ad disclaimer case.
     */
    open fun processStreamMessageClick(streamMessageClickDomain: StreamMessageClickDomain, symbolId: Long?) {
        val messageData = streamMessageClickDomain.messageDomain.message
        if (messageData != null) {
            processMessageClick(
                messageClickPosition = streamMessageClickDomain.position,
                messageClickType = streamMessageClickDomain.clickType,
                streamMessageViewType = streamMessageClickDomain.messageDomain.viewType,
                messageStreamDomain = messageData.messageMetaDataDomain,
                streamMedaDomain = if (messageData.messageMetaDataDomain.isMultipleMediaEnabled) {
                    // With multiple media enabled, only the first entry is forwarded, so a MEDIA
                    // click here opens the first item. A message with three images opens image
                    // one, and a null or empty list gives null, which openStreamMedia ignores.
                    // Taps on a specific item go through onMediaClicked instead.
                    messageData.streamMediaDomainList?.firstOrNull()
                } else {
                    messageData.streamMedia
                },
                userBadges = messageData.userProfile?.userBadges,
                badgeType = streamMessageClickDomain.selectedBadgeType,
                announcementDomain = messageData.messageMetaDataDomain.announcementDomain,
                symbolId = symbolId,
                threadedMetaDataDomain = messageData.threadedMetaDataDomain,
                messageDomain = streamMessageClickDomain.messageDomain,
                pollChoiceId = streamMessageClickDomain.pollChoideId,
                symbolName = streamMessageClickDomain.multiPillSymbol,
                reportUrl = streamMessageClickDomain.url,
                reshareVideoDomain = streamMessageClickDomain.videoParams
            )
        } else {
            removeAdDisclaimerClick(streamMessageClickDomain)
        }
    }


    /**
     * A reshared message has no row position of its own, so -1 is passed. Thread, message, poll
     * and video data are left out, so VOTE_OPTION_CLICKED and VIDEO do nothing, and MESSAGE always
     * opens the conversation because a null thread counts as not anchored.
     */
    fun processReMessageClick(streamReMessageClickDomain: StreamReMessageClickDomain) {
        val messageData = streamReMessageClickDomain.reShareMessageDomain.reShareMessage
        processMessageClick(
            messageClickPosition = -1,
            messageClickType = streamReMessageClickDomain.clickType,
            streamMessageViewType = streamReMessageClickDomain.reShareMessageDomain.reShareViewType,
            messageStreamDomain = messageData.reShareMessageMetaDataDomain,
            streamMedaDomain = if (messageData.reShareMessageMetaDataDomain.isMultipleMediaEnabled) {
                messageData.streamMediaDomainList?.firstOrNull()
            } else {
                messageData.streamMedia
            },
            userBadges = messageData.userProfile?.userBadges,
            badgeType = streamReMessageClickDomain.selectedBadgeType,
            announcementDomain = null,
            symbolId = null,
            reshareVideoDomain = null
        )
    }

    /**
     * Single dispatcher for plain and reshared messages: each click type maps to one navigation
     * step, dialog or view-model call, and any type not listed only logs. messageClickPosition is
     * the adapter row, and it is what like, unlike, follow, unfollow, menu and dismiss use to find
     * the row again.
     */
    private fun processMessageClick(
        messageClickPosition: Int,
        messageClickType: MessageClickType,
        streamMessageViewType: StreamMessageViewType?,
        messageStreamDomain: MessageMetaDataDomain,
        streamMedaDomain: StreamMediaDomain?,
        userBadges: UserBadges?,
        badgeType: UserBadgeType? = null,
        announcementDomain: AnnouncementDomain?,
        symbolId: Long? = null,
        threadedMetaDataDomain: ThreadedMetaDataDomain? = null,
        messageDomain: MessageDomain? = null,
        pollChoiceId: Int = -1,
        symbolName: String? = null,
        reportUrl: String? = null,
        reshareVideoDomain: VideoDomain?
    ) {
        when (messageClickType) {
            MessageClickType.USER_AVATAR, MessageClickType.USER_NAME -> {
                Timber.tag("BaseStreamFragmentV2").d("${messageClickType.name} $messageClickPosition")
                // A tap on the avatar and a tap on the name both open the author's profile, using
                // both user name and user id.
                openUserProfile(messageStreamDomain.userName, messageStreamDomain.userId)
            }

            MessageClickType.MEDIA -> {
                Timber.tag("BaseStreamFragmentV2").d("MEDIA $messageClickPosition")
                openStreamMedia(messageStreamDomain, streamMedaDomain)
            }

            MessageClickType.MESSAGE, MessageClickType.ANNOUNCEMENT, MessageClickType.SHOW_MORE -> {
                Timber.tag("BaseStreamFragmentV2").d("MESSAGE $messageClickPosition")
                // A tap inside the anchor message of an open thread does not reopen the thread. A
                // null thread or a null anchor counts as not anchored, so ordinary feed messages
                // always open the conversation page.
                if (threadedMetaDataDomain?.anchor != true) {
                    // The discussion type falls back to NONE. The pinned flag is true only when
                    // the click's own message is pinned by the user, so reshares always pass
                    // false.
                    openConversationPage(
                        messageStreamDomain.messageId,
                        streamMessageViewType,
                        messageStreamDomain.disucssableMetaDataDomain?.discussionType ?: DiscussableDomainType.NONE,
                        messageDomain?.message?.messageMetaDataDomain?.pinMessageDomain?.isPinnedByUser == true
                    )
                }
            }

            MessageClickType.CREATE_PP -> {
                Timber.tag("BaseStreamFragmentV2").d("CREATE_PP $messageClickPosition")
                // The tap is tracked before the compose screen opens; the symbol comes from the
                // message's structurable symbol.
                getStreamViewModel().trackQuickPricePredictionClicked()
                openComposeForSymbol(messageStreamDomain)
            }

            MessageClickType.REPLY -> {
                Timber.tag("BaseStreamFragmentV2").d("REPLY $messageClickPosition")
                // REPLY passes type 2 and RE_SHARE passes type 0 to ComposeFragmentV2; only the
                // reshare forwards the message's video.
                openReshareCompose(messageStreamDomain, type = 2)
            }

            MessageClickType.RE_SHARE -> {
                Timber.tag("BaseStreamFragmentV2").d("RE_SHARE $messageClickPosition")
                openReshareCompose(messageStreamDomain, reshareVideoDomain = reshareVideoDomain, type = 0)
            }

            MessageClickType.LIKE -> {
                Timber.tag("BaseStreamFragmentV2").d("LIKE $messageClickPosition")
                // Later, handleStreamUserState reads the view model's position and message fields
                // to update this row or revert it. The result handling therefore depends on those
                // fields describing the row liked here.
                getStreamViewModel().likeMessage(
                    position = messageClickPosition,
                    messageMetaDataDomain = messageStreamDomain,
                    threadDomain = threadedMetaDataDomain,
                    message = messageDomain
                )
            }

            MessageClickType.VOTE_OPTION_CLICKED -> {
                // Without a messageDomain nothing is sent. When the message has no poll, pollId
                // falls back to -1.
                messageDomain?.let {
                    getStreamViewModel().votePollOnMessage(
                        messageDomain = it,
                        pollId = it.message?.pollDomain?.id ?: -1,
                        pollChoiceId = pollChoiceId
                    )
                }
            }

            MessageClickType.UNLIKE -> {
                Timber.tag("BaseStreamFragmentV2").d("UNLIKE $messageClickPosition")
                getStreamViewModel().unLikeMessage(
                    position = messageClickPosition,
                    messageMetaDataDomain = messageStreamDomain,
                    threadDomain = threadedMetaDataDomain,
                    messageDomain = messageDomain
                )
            }

            MessageClickType.SHARE -> {
                Timber.tag("BaseStreamFragmentV2").d("SHARE $messageClickPosition")
                shareMessage(messageStreamDomain)
            }

            MessageClickType.MENU -> {
                Timber.tag("BaseStreamFragmentV2").d("MENU $messageClickPosition")
                getStreamViewModel().apply {
                    // The options come back asynchronously on messageMenuOptions, which
                    // observeMessageList turns into the bottom tray. getStreamSourceName returns
                    // null unless a subclass overrides it.
                    getMessageMenuOptions(messageClickPosition, messageStreamDomain, getStreamSourceName())
                    trackMessageDropDownMenuClicked(StreamMessageSourceAnalyticsProperty.TICKER)
                }
            }

            MessageClickType.SEARCH -> {
                Timber.tag("BaseStreamFragmentV2").d("SEARCH $messageClickPosition")
                handleCashtagClick(messageStreamDomain)
            }

            MessageClickType.FOLLOW_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("FOLLOW_USER $messageClickPosition")
                // The click path passes the row position and message. The menu's follow and
                // unfollow options call the same view-model methods without them.
                getStreamViewModel().followUser(messageStreamDomain, messageClickPosition, messageDomain)
            }

            MessageClickType.UNFOLLOW_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("UNFOLLOW_USER $messageClickPosition")
                getStreamViewModel().unfollowUser(messageStreamDomain, messageClickPosition, messageDomain)
            }

            MessageClickType.COMPANY_REPRESENTATIVE_BADGE, MessageClickType.COMPANY_REPRESENTATIVE_TEXT -> {
                // Acts only when the author has badges. With custom badges enabled,
                // selectUserBadge picks one and its modal is shown only if it has one. Otherwise
                // the company representative sheet is shown with the plain representative text.
                userBadges?.let {
                    if (it.isCustomUserBadgesEnabled) {
                        val userBadge = selectUserBadge(
                            messageClickType,
                            it.customUserBadges ?: listOf(),
                            badgeType
                        )
                        val customBadgeModal = userBadge?.modal
                        if (customBadgeModal != null) {
                            if (messageClickType == MessageClickType.COMPANY_REPRESENTATIVE_TEXT) {
                                // Any non-null anchor, true or false, counts as the conversation
                                // page here. The MESSAGE branch instead requires anchor to be
                                // exactly true.
                                val location = threadedMetaDataDomain?.anchor?.let {
                                    CustomBadgeLocation.CONVERSATION_PAGE
                                } ?: CustomBadgeLocation.SYMBOL_PAGE
                                // The tagline is tracked only for text taps, and only when the
                                // chosen badge has a tag with a tagline.
                                userBadge.tag?.tagline?.let { tagline ->
                                    getStreamViewModel().trackCustomBadgeTaglineClicked(
                                        location,
                                        tagline
                                    )
                                }
                            }
                            showCustomBadge(
                                badgeType = userBadge.type,
                                imageUrl = userBadge.iconUrl,
                                customBadgeModal = customBadgeModal
                            )
                        }
                    } else {
                        Timber.tag("BaseStreamFragmentV2").d("Company representative badge clicked")
                        showCompanyRepresentativeBadge(
                            RepresentativeUtils.mapLocationToValue(StreamMessageSourceAnalyticsProperty.STREAM.propertyName),
                            messageClickType,
                            it.companyRepresentativeText
                        )
                    }
                }
            }

            MessageClickType.ANNOUNCEMENT_DISMISS -> {
                Timber.tag("BaseStreamFragmentV2").d("ANNOUNCEMENT_DISMISS $messageClickPosition")
                // The dismiss result comes back through announcementLiveData.
                // handleAnnouncementState then removes the row at the position carried by the
                // result state.
                getStreamViewModel().dismissAnnouncement(
                    position = messageClickPosition,
                    announcementDomain = announcementDomain,
                    symbolId = symbolId
                )
            }

            MessageClickType.SYMBOL -> {
                // The symbol comes from the click's multiPillSymbol; when it is null nothing
                // opens.
                symbolName?.apply {
                    navigateToSymbolPage(this)
                }
            }

            MessageClickType.OPEN_PDF -> {
                reportUrl?.let {
                    openPdfUrl(it)
                }
            }
            MessageClickType.VIDEO -> {
                reshareVideoDomain?.let {
                    openVideo(it)
                }
            }
            MessageClickType.VIDEO_MUTE -> {
                // Releases the activity-shared video player rather than muting a single cell.
                getVideoSharedViewModel().release()
            }

            else -> {
                Timber.tag("BaseStreamFragmentV2").d("NONE $messageClickPosition")
            }
        }
    }

    /**
     * shouldAddToBackStack is false here, unlike the conversation, symbol-compose and search
     * pages. The page is added through the host fragment's activity, so nothing opens when there
     * is no host fragment or no activity.
     */
    private fun openMarketingPage() {
        val orderScreenFragment = SubscriptionMarketingPageFragment.newInstance(
            location = SubscriptionsMarketingAnalyticsLocation.SYMBOL_PAGE,
        )
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.addFragment(
            fragmentInstance = orderScreenFragment,
            fragment = fragment,
            shouldAddToBackStack = false,
            shouldUseDefaultAnimation = true,
            tag = "MARKETING_PAGE_FRAGMENT"
        )
    }

    /**
     * New screens are opened on behalf of the subclass-supplied fragment, which need not be this
     * fragment. The value is null until initFragmentInterface has run.
     */
    private fun getHostFragment(): Fragment? {
        return fragmentInterface?.fragment
    }

    /**
     * Uses the analytics location's name and falls back through orElseCompute to the base stream
     * title.
     */
    private fun getAnalyticsScreenName(): String {
        return fragmentInterface?.analyticsLocation?.valueName.orElseCompute { getBaseStreamAnalyticsTitle() }
    }

    /**
     * Goes through the overridable openFullScreenVideo, so subclasses can change how videos open.
     */
    private fun openVideo(
        it: VideoDomain
    ) {
        openFullScreenVideo(it)
    }

    /**
     * When a link image is present, clickedPosition is not used: only the first link image in the
     * list is handled.
     */
    private fun handleMediaListClick(
        mediaList: List<StreamMediaDomain>,
        clickedPosition: Int,
        mediaSource: MessageMetaDataDomain?
    ) {
        // A link preview among the media opens the link; otherwise the media list is opened full screen
        mediaList.firstOrNull { it.mediaType == MediaTypes.LINK_IMAGE }
            ?.linkImageMessageDomain
            ?.let { linkImage ->
                mediaSource?.let { loadLinkImageMetadata(it, linkImage) }
                // Returning Unit keeps the chain non-null once a link image was found. A link
                // image without mediaSource therefore does nothing, rather than falling through to
                // the full-screen list.
                Unit
            }
            .orElseCompute {
                // The view model builds the full-screen list and posts it on mediaList.
                // handleFullScreenMediaState then opens the viewer at the position carried by that
                // state.
                getStreamViewModel().getFullScreenMediaList(mediaList, clickedPosition)
            }
    }

    /**
     * Entry point for clickable spans inside message text. actionString is the raw span text, so
     * mentions and cashtags are reduced to a bare name first, and the tap is dropped if that gives
     * null; hashtags are passed on unchanged.
     */
    fun handleMessageAction(
        actionString: String,
        action: StreamMessageAction,
        messageMetaData: MessageMetaDataDomain
    ) {
        when (action) {
            StreamMessageAction.HASHTAG -> {
                Timber.tag("CustomClickableSpan").i("Hashtag clicked $actionString")
                openTopicFragment(actionString)
            }
            StreamMessageAction.MENTION -> {
                Timber.tag("CustomClickableSpan").i("Mention action clicked $actionString")
                // A mention carries only a name, so the profile is opened with a null user id.
                actionString.justUserName()?.let { get ->
                    openUserProfile(get, null)
                }
            }

            StreamMessageAction.CASHTAG -> {
                Timber.tag("CustomClickableSpan").i("Cashtag clicked $actionString")
                actionString.justSymbolName()?.let { streamMessageAction ->
                    navigateToSymbolPage(streamMessageAction)
                }
            }
            // Plain links and short links alike go to LinkShortViewModel. Its selectedLinkData
            // result reaches handleLinkMetaSelected, which then starts the redirect.
            StreamMessageAction.HTTP_URL, StreamMessageAction.SHORT_EXPANDED_LINK -> {
                Timber.tag("CustomClickableSpan").i("URL clicked $actionString")
                handleUrlClick(actionString, messageMetaData)
            }
        }
    }

    /**
     * Uses this fragment's own activity. Most other navigation uses the host fragment's activity,
     * although the host fragment is still passed along.
     */
    private fun openUserProfile(userName: String?, userId: Int?) {
        (getActivity() as MainActivity?)?.navigateToUserProfile(
            userName = userName,
            userId = userId,
            fragment = getHostFragment()
        )
    }

    private fun navigateToSymbolPage(symbol: String, entryPoint: String = "") {
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.openSymbolPage(symbol, entryPoint, fragment)
    }

    private fun handleUrlClick(actionString: String, messageMetaData: MessageMetaDataDomain) {
        getLinkShortViewModel().fetchSelectedLinkMetaData(actionString, messageMetaData)
    }

    /**
     * Runs once per view creation, and replaces any interface left from an earlier view.
     */
    private fun initFragmentInterface() {
        fragmentInterface = createFragmentInterface()
    }

    /**
     * Null is allowed: the feed still dispatches clicks, but adapter writes and screens opened
     * through the host fragment do nothing, and analytics use their fallbacks.
     */
    protected abstract fun createFragmentInterface(): BaseStreamFragmentV2Interface?

    private fun showReportMessageDialog(messageId: Long) {
        // The report is sent only after OK. The result arrives in handleUserActionState as
        // ReportMessageSuccess or ReportMessageError.
        TwoButtonDialogFragment.newInstance(
            title = getString(R.string.alert_report_message_title),
            description = getString(R.string.alert_report_message_description),
            positiveButtonText = getString(android.R.string.ok),
            negativeButtonText = getString(android.R.string.cancel),
            positiveButtonClickListener = { reportMessageConfirmed(messageId) }
        ).show(getParentFragmentManager(), "ReportMessageDialog")
    }

    private fun reportMessageConfirmed(messageId: Long) {
        getStreamViewModel().reportMessage(messageId)
    }

    /**
     * The view model builds the link, and a null result means nothing is shared. Analytics fire
     * only when an analytics location exists, and they use the metadata inside the share result,
     * not the argument.
     */
    private fun shareMessage(messageMetaDataDomain: MessageMetaDataDomain) {
        val shareMessageLinkDomain = getStreamViewModel().getShareMessageLink(messageMetaDataDomain)
        shareMessageLinkDomain?.apply {
            shareMessageLink(this)
            fragmentInterface?.analyticsLocation?.let {
                getStreamViewModel().trackShareMessageActionEvent(
                    StreamMessageSourceAnalyticsProperty.TICKER,
                    it.valueName,
                    this.messageMetaDataDomain,
                    isConversationMode()
                )
            }
        }
    }

    /**
     * The text combines the author's user name and the link, using a formatted string resource.
     */
    private fun shareMessageLink(shareMessageLinkDomain: ShareMessageLinkDomain) {
        val content = getString(R.string.message_share_content, shareMessageLinkDomain.messageMetaDataDomain.userName, shareMessageLinkDomain.shareMessageLink)

        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, content)
            .setType("text/plain")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The chooser lists apps that accept text/plain, under the share title.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.message_share_title)))
    }

    /**
     * Every observer is bound to the view lifecycle owner, so observers are removed when the view
     * is destroyed and registered again on the next onViewCreated instead of piling up.
     */
    private fun observeStreamModel() {
        getStreamViewModel().apply {
            likeLiveData.observe(getViewLifecycleOwner(), ::handleStreamUserState)
            messageUpdate.observe(getViewLifecycleOwner(), ::handleMessageUpdateEvents)
            mediaList.observe(getViewLifecycleOwner(), ::handleFullScreenMediaState)
            voteLiveData.observe(getViewLifecycleOwner(), ::handlePollUpdateState)
        }
        getLinkShortViewModel().apply {
            redirectUrlData.observe(viewLifecycleOwner, ::handleLinkShortRedirect)
            selectedLinkData.observe(viewLifecycleOwner, ::handleLinkMetaSelected)
        }
    }

    /**
     * Two view types count as price predictions. The flag is passed to ConversationPageFragment so
     * the thread can open in that mode.
     */
    private fun isPricePredictionMessage(viewType: StreamMessageViewType?): Boolean {
        return viewType == StreamMessageViewType.PRICE_PREDICTION_MESSAGE ||
            viewType == StreamMessageViewType.TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE
    }

    /**
     * Success and poll error both forward the poll update to the activity-scoped events view model
     * instead of writing to the adapter here. Only success is tracked, and the error also shows
     * the poll's own error string. A server error instead writes the given message back into this
     * feed.
     */
    private fun handlePollUpdateState(state: UIState) {
        when (state) {
            is StreamMessageActionUIState.UpdatePollMessageSuccess -> {
                getSymbolMessageEventsViewModel().onMessageUpdateWithPollEvent(state.pollUpdateForMessageDomain)
                getStreamViewModel().trackPollVoted(
                    state.pollUpdateForMessageDomain.pollDomain,
                    null,
                    fragmentInterface?.analyticsLocation ?: SymbolFeedAnalyticsLocation.STREAMS_ALL
                )
            }

            is StreamMessageActionUIState.UpdatePollMessageError -> {
                getSymbolMessageEventsViewModel().onMessageUpdateWithPollEvent(state.pollUpdateForMessageDomain)
                getContext().showShortToastResource(state.pollUpdateForMessageDomain.pollDomain.errorStringRes)
            }

            is StreamMessageActionUIState.ServerErrorWhileUpdatingMessage -> {
                updateMessageInStream(state.messageDomain)
                getContext().showShortToastResource(R.string.server_error_message)
            }

            else -> {}
        }
    }

    private fun openConversationPage(
        messageId: Long,
        viewType: StreamMessageViewType?,
        discussableDomainType: DiscussableDomainType,
        isPinnedMessage: Boolean
    ) {
        // Falls back to a fixed English title when the fragment has no context.
        val title = getContext()?.getString(R.string.thread_title) ?: "Thread"
        val conversationFragment = ConversationPageFragment.newInstance(
            title = title,
            messageId = messageId,
            isPricePredictionMessage = isPricePredictionMessage(viewType),
            symbolFeedsLocation = fragmentInterface?.analyticsLocation,
            discussableDomainType = discussableDomainType,
            isPinnedPost = isPinnedMessage,
            isInTopic = isConversationMode()
        )
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.addFragment(
            fragmentInstance = conversationFragment,
            fragment = fragment,
            shouldAddToBackStack = true,
            shouldUseDefaultAnimation = true,
            tag = "FULL SCREEN MESSAGE FRAGMENT"
        )
    }

    private fun handleLinkShortRedirect(linkImageMessageDomain: LinkShortRedirectUrlDomain) {
        handleRedirection(linkImageMessageDomain)
    }

    /**
     * A selection without link metadata is ignored. Otherwise the same redirect, click and
     * analytics steps as a link-image tap run.
     */
    private fun handleLinkMetaSelected(selectedLinkMetaData: SelectedLinkMetaDataDomain) {
        val messageMetaData = selectedLinkMetaData.messageMetaDataDomain
        selectedLinkMetaData.linkMetaDataDomain?.let {
            loadLinkMetadata(messageMetaData, it)
        }
    }

    /**
     * Article and deep-link redirects fall back to the external browser when their payload is
     * missing. The article branch uses the host fragment's activity, while the deep-link branch
     * uses this fragment's activity with as?.
     */
    private fun handleRedirection(linkImageMessageDomain: LinkShortRedirectUrlDomain) {
        val fragment = getHostFragment()

        when (linkImageMessageDomain.redirectionType) {
            RedirectionType.ARTICLE_VIEWER -> {
                linkImageMessageDomain.articleData?.let { articleData ->
                    (fragment?.activity as MainActivity?)?.let { mainActivity ->
                        mainActivity.openArticle(articleData)
                    }
                }.orElseCompute { onArticleRedirectFallback(linkImageMessageDomain) }
            }

            RedirectionType.DEEPLINK_ST_URL -> {
                linkImageMessageDomain.redirectUrl?.let { url ->
                    (activity as? MainActivity)?.let { mainActivity ->
                        mainActivity.handleDeepLinkUrl(url, null)
                    }
                }.orElseCompute { onDeeplinkRedirectFallback(linkImageMessageDomain) }
            }

            RedirectionType.EXTERNAL_BROWSER -> {
                openExternalBrowser(linkImageMessageDomain)
            }
        }
    }

    private fun onArticleRedirectFallback(linkImageMessageDomain: LinkShortRedirectUrlDomain) {
        openExternalBrowser(linkImageMessageDomain)
    }

    private fun onDeeplinkRedirectFallback(linkImageMessageDomain: LinkShortRedirectUrlDomain) {
        openExternalBrowser(linkImageMessageDomain)
    }

    /**
     * Nothing happens without a redirect URL. An invalid URL shows the open-URL error. A valid URL
     * that no installed app can handle raises ActivityNotFoundException, which is caught and shown
     * as the open-chart error dialog.
     */
    private fun openExternalBrowser(linkImageMessageDomain: LinkShortRedirectUrlDomain) {
        linkImageMessageDomain.redirectUrl?.also { actionString ->
            val fragment = getHostFragment()
            if (linkImageMessageDomain.isValidUrl) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionString)))
                } catch (e: ActivityNotFoundException) {
                    (fragment?.activity as MainActivity?)?.showErrorDialog(
                        getString(R.string.dialog_title_generic_error),
                        getString(R.string.dialog_description_snap_to_chart_open_chart_error)
                    )
                }
            } else {
                (fragment?.activity as MainActivity?)?.showErrorDialog(
                    getString(R.string.dialog_title_generic_error),
                    getString(R.string.article_viewer_open_url_error)
                )
            }
        }
    }

    /**
     * Open for subclasses. It adds the player to this fragment's activity with the host fragment,
     * and puts it on the back stack.
     */
    open fun openFullScreenVideo(videoDomain: VideoDomain) {
        val videoPlayerFragment = FullScreenVideoFragment.newInstance(
            item = videoDomain
        )
        (activity as MainActivity?)?.addFragment(
            fragmentInstance = videoPlayerFragment,
            fragment = getHostFragment(),
            shouldAddToBackStack = true,
            shouldUseDefaultAnimation = true,
            tag = "singleVideoFragment"
        )
    }

    /**
     * Both update kinds write the new message into its row with a UI notify, by way of
     * updateMessageInStream.
     */
    private fun handleMessageUpdateEvents(state: UIState) {
        when (state) {
            is StreamMessageActionUIState.UpdateMessageEvent -> {
                Timber.tag("BaseStreamFragmentV2").i("Update message event received")
                updateMessageInStream(state.messageDomain)
            }

            is StreamMessageActionUIState.UpdateMessageEventWithPoll -> {
                Timber.tag("BaseStreamFragmentV2").i("Update message event with poll received")
                updateMessageInStream(state.messageDomain)
            }

            else -> {}
        }
    }

    private fun openPdfUrl(pdfUrl: String) {
        openBrowser(pdfUrl)
    }

    /**
     * Handles like and unlike results. Account errors show the matching dialog or sign out; then,
     * if there is an adapter and a stored row, that row is flipped back through revertLikeState
     * and the stored row is cleared. For example, a row showing liked with 5 likes becomes unliked
     * with 4 again.
     */
    private fun handleStreamUserState(state: UIState) {
        if (state is UIState.UserSuspendedError) {
            (getActivity() as MainActivity?)?.showUserSuspendedDialog(state.message)
            if (shouldRevertMessage()) {
                refreshItemAt(getStreamViewModel().position, revertLikeState(getStreamViewModel().message))
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }
        } else if (state is UIState.EmailNotVerifiedError) {
            (getActivity() as MainActivity?)?.showEmailNotVerifiedDialog(getChildFragmentManager())
            if (shouldRevertMessage()) {
                refreshItemAt(getStreamViewModel().position, revertLikeState(getStreamViewModel().message))
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }
        }
        else if(state is UIState.UnAuthorizedError) {
            (getActivity() as MainActivity?)?.signOut(true)
            if (shouldRevertMessage()) {
                refreshItemAt(getStreamViewModel().position, revertLikeState(getStreamViewModel().message))
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }
        }
        else if (state is StreamMessageActionUIState.LikeUnlikeMessageSuccess) {
            Timber.tag("BaseStreamFragmentV2").i("Like message API success at ${state.position} with ${state.messageDomain.message?.messageLikeDomain}")
            // Passes false for shouldNotifyUI, unlike the other update paths, which keep the
            // default true.
            updateMessageInStream(state.messageDomain, false)
            getStreamViewModel().apply {
                position = -1
                message = null
            }
            state.messageDomain.message?.also { messageData ->
                val reMessage = messageData.reShareMessageDomain
                getStreamViewModel().trackLikeMessage(
                    source = StreamMessageSourceAnalyticsProperty.TICKER,
                    location = fragmentInterface?.analyticsLocation?.valueName.orEmpty(),
                    messageMetaData = if (reMessage != null && reMessage.reShareMessage.reShareMessageMetaDataDomain.disucssableMetaDataDomain != null) {
                        reMessage.reShareMessage.reShareMessageMetaDataDomain
                    } else {
                        messageData.messageMetaDataDomain
                    },
                    isFromForYouFeed = isConversationMode()
                )
            }
        } else if (state is StreamMessageActionUIState.LikeUnlikeMessageError) {
            Timber.tag("BaseStreamFragmentV2").i("Like message API error")
            context.showShortToastResource(R.string.server_error_message)
            // The generic like error reverts the row without calling shouldRevertMessage; it
            // relies only on the bounds check inside refreshItemAt.
            refreshItemAt(getStreamViewModel().position, revertLikeState(getStreamViewModel().message))
            getStreamViewModel().apply {
                position = -1
                message = null
            }
        }


    }

    /**
     * -1 is the no-stored-row value that the result handlers write back after they finish.
     */
    private fun shouldRevertMessage(): Boolean {
        return getStreamAdapter() != null && getStreamViewModel().position != -1
    }

    // Flips the like state of the message back, adjusting the like count
    private fun revertLikeState(messageDomain: MessageDomain?): MessageDomain? {
        // For example, liked with 5 likes becomes unliked with 4, and unliked with 5 becomes liked
        // with 6. A null message returns null, and a message without like data keeps a null like
        // domain.
        if (messageDomain?.message?.messageLikeDomain?.likedByUser == true) {
            val likesCount = messageDomain.message.messageLikeDomain?.let { it.likeCount - 1 } ?: 0
            val likes = messageDomain.message.messageLikeDomain?.copy(likesCount, false)
            return messageDomain.copy(message = messageDomain.message.copy(messageLikeDomain = likes))
        }
        val likesCount = messageDomain?.message?.messageLikeDomain?.let { it.likeCount + 1 } ?: 0
        val likes = messageDomain?.message?.messageLikeDomain?.copy(likesCount, true)
        val messageData = messageDomain?.message?.copy(messageLikeDomain = likes)
        return messageDomain?.copy(message = messageData)
    }

    open fun observeMessageUpdates() {
        Timber.tag("BaseStreamFragmentV2").i("Registering observer messageUpdateEventFlow as Live data")
        // The flow is observed as LiveData bound to the view lifecycle. Emissions that are not
        // UIState become null and fall into the empty else branch.
        getSymbolMessageEventsViewModel().events.asLiveData().observe(getViewLifecycleOwner()) { handleMessageEventState(it as? UIState) }
    }

    /**
     * The message is looked up by id in this fragment's own adapter. Feeds that do not contain it
     * do nothing.
     */
    private fun handleMessageEventState(state: UIState?) {
        when (state) {
            is StreamMessageEventsUiState.MessageUpdateEvent -> {
                Timber.tag("BaseStreamFragmentV2").i("refresh called from messageUpdateEventMutableFlow isFragmentVisible :  $isVisible")
                updateMessageEvent(state.messageId, state.eventType)
            }

            is StreamMessageEventsUiState.MessageUpdateEventWithPoll -> {
                updatePollEvent(
                    messageId = state.pollUpdateForMessageDomain.messageId,
                    pollDomain = state.pollUpdateForMessageDomain.pollDomain
                )
            }

            else -> {}
        }
    }

    /**
     * A GIF opens only when it has a provider id. An image prefers the original URL over the
     * display URL. A link image starts the same redirect steps as a list tap. Any other type,
     * including null media, is ignored.
     */
    private fun openStreamMedia(messageDomain: MessageMetaDataDomain, streamMedia: StreamMediaDomain?) {
        when (streamMedia?.mediaType) {
            MediaTypes.GIF -> streamMedia?.gifMessageDomain?.apply {
                providerId?.also { id ->
                    openFullScreenMedia(
                        listOf(
                            FullScreenMediaDomain(
                                mediaType = MediaTypes.GIF,
                                giphyId = id,
                                mediaDimen = null,
                            )
                        ), 0
                    )
                }
            }

            MediaTypes.IMAGE -> {
                val mediaUrl = streamMedia?.imageMessageDomain?.originalUrl
                    ?: streamMedia?.imageMessageDomain?.imageUrl
                showFullScreenImage(mediaUrl, streamMedia?.imageMessageDomain?.imageDimen)
            }

            MediaTypes.LINK_IMAGE -> streamMedia?.linkImageMessageDomain?.let { image ->
                loadLinkImageMetadata(messageDomain, image)
            }
            else -> {}
        }
    }

    /**
     * Three separate requests. The redirect is resolved, and its result arrives in
     * handleLinkShortRedirect. The short-link click is recorded when required. Analytics are
     * posted only when metadata exists. fetchRedirectUrl itself may receive null metadata.
     */
    private fun loadLinkImageMetadata(messageDomain: MessageMetaDataDomain, linkImage: LinkImageMessageDomain) {
        val linkShortViewModel = getLinkShortViewModel()
        linkShortViewModel.fetchRedirectUrl(linkImage.linkMetaDataDomain)

        linkShortViewModel.postShortLinkClickedIfRequired(
            messageId = messageDomain.messageId,
            url = linkImage.linkMetaDataDomain?.shortenedExpandedUrl,
        )

        linkImage.linkMetaDataDomain?.let { metaData ->
            linkShortViewModel.postShortLinkAnalytics(
                messageMetaDataDomain = messageDomain,
                linkMetaDataDomain = metaData,
                titleForAnalytics = getAnalyticsScreenName()
            )
        }
    }

    /**
     * Same three steps as loadLinkImageMetadata, but the metadata is known to be non-null, so
     * analytics are always posted.
     */
    private fun loadLinkMetadata(messageMetaDataDomain: MessageMetaDataDomain, linkMetaDataDomain: LinkMetaDataDomain) {
        val linkShortViewModel = getLinkShortViewModel()
        linkShortViewModel.fetchRedirectUrl(linkMetaDataDomain)

        linkShortViewModel.postShortLinkClickedIfRequired(
            messageId = messageMetaDataDomain.messageId,
            url = linkMetaDataDomain.shortenedExpandedUrl,
        )

        linkShortViewModel.postShortLinkAnalytics(
            messageMetaDataDomain =  messageMetaDataDomain,
            linkMetaDataDomain = linkMetaDataDomain,
            titleForAnalytics = getAnalyticsScreenName()
        )
    }

    /**
     * Public helper that wraps one image in a single-item list, opened at index 0; the dimensions
     * are optional.
     */
    fun showFullScreenImage(
        imageUrl: String?,
        imageDimen: ImageDimen? = null
    ) {
        openFullScreenMedia(
            listOf(
                FullScreenMediaDomain(
                    mediaType = MediaTypes.IMAGE,
                    imageUrl = imageUrl,
                    mediaDimen = imageDimen
                )
            ), 0
        )
    }

    /**
     * filterIsInstance drops list entries that are not FullScreenMediaDomain. Any state other than
     * success is only logged.
     */
    private fun handleFullScreenMediaState(state: UIState) {
        when (state) {
            is FullScreenMediaUIState.FullScreenMediaSuccess -> {
                openFullScreenMedia(state.listOfMedia.filterIsInstance<FullScreenMediaDomain>(), state.selectedPosition)
            }

            else -> {
                Timber.tag("BaseStreamFragmentV2").i("Error in fetching full screen media list")
            }
        }
    }

    /**
     * Added without the back stack under the tag IMAGE_PAGER_FRAGMENT. Nothing opens when there is
     * no host fragment or activity.
     */
    private fun openFullScreenMedia(
        fullScreenMediaList: List<FullScreenMediaDomain>,
        selectedMediaPosition: Int
    ) {
        val imageFragment = FullScreenMediaViewerFragment.newInstance(fullScreenMediaList, selectedMediaPosition)
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.addFragment(
            fragmentInstance = imageFragment,
            fragment = fragment,
            shouldAddToBackStack = false,
            shouldUseDefaultAnimation = true,
            tag = "IMAGE_PAGER_FRAGMENT"
        )
    }

    private fun observeUserActions() {
        getStreamViewModel().userActionLiveData.observe(getViewLifecycleOwner(), ::handleUserActionState)
    }

    /**
     * Results of report, follow, unfollow, block, mute and delete calls. Only the follow and
     * unfollow branches touch the stored row. Their errors rewrite the row with the view model's
     * stored message exactly as it is, with no like-style flip.
     */
    private fun handleUserActionState(state: UIState) {
        when (state) {
            is StreamMessageActionUIState.ReportMessageSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Report message API success")
                context.showShortToastResource(R.string.thank_you_for_reporting)
            }

            is StreamMessageActionUIState.ReportMessageError -> {
                Timber.tag("BaseStreamFragmentV2").i("Report message API error")
                context.showShortToastResource(R.string.err_insight_reporting)
            }

            is StreamMessageActionUIState.FollowUserSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Follow user API success")
                getStreamViewModel().trackFollowUserActionEvent(
                    source = UserActionSourceAnalyticsProperty.TICKER,
                    userName = state.userName,
                    location = fragmentInterface?.analyticsLocation
                )
                context.showShortToast(getString(R.string.feed_profile_followed_message, state.userName))
                // Only a successful follow gives haptic feedback.
                vibrateOnSuccess()
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }

            is StreamMessageActionUIState.FollowUserError -> {
                Timber.tag("BaseStreamFragmentV2").i("Follow user API error")
                context.showShortToastResource(R.string.err_follow_status)
                refreshItemAt(getStreamViewModel().position, getStreamViewModel().message)
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }

            is StreamMessageActionUIState.UnfollowUserSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Unfollow user API success")
                getStreamViewModel().trackUnfollowUserActionEvent(
                    source = UserActionSourceAnalyticsProperty.TICKER,
                    userName = state.userName,
                    location = fragmentInterface?.analyticsLocation
                )
                context.showShortToast(getString(R.string.feed_profile_unfollowed_message, state.userName))
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }

            is StreamMessageActionUIState.UnfollowUserError -> {
                Timber.tag("BaseStreamFragmentV2").i("Unfollow user API error")
                context.showShortToastResource(R.string.err_follow_status_unfollow)
                refreshItemAt(getStreamViewModel().position, getStreamViewModel().message)
                getStreamViewModel().apply {
                    position = -1
                    message = null
                }
            }

            is StreamMessageActionUIState.BlockUserSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Block user API success")
                // Every message from the blocked user is removed from this adapter, not only the
                // row that was tapped; the mute branch below does the same.
                getStreamAdapter()?.removeMessagesFromUser(state.userId)
                context.showShortToast(getString(R.string.message_block_user, state.userName))
                removeMessageUser(
                    source = UserActionSourceAnalyticsProperty.TICKER,
                    userName = state.userName
                )
            }

            is StreamMessageActionUIState.BlockUserError -> {
                Timber.tag("BaseStreamFragmentV2").i("Block user API error")
                context.showShortToastResource(R.string.err_block_user)
            }

            is StreamMessageActionUIState.ReportUserSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Report user API success")
                reportUserAnalytics(
                    source = UserActionSourceAnalyticsProperty.TICKER,
                    userName = state.userName
                )
                context.showShortToastResource(R.string.thank_you_for_reporting_user)
            }

            is StreamMessageActionUIState.ReportUserError -> {
                Timber.tag("BaseStreamFragmentV2").i("Report user API error")
                context.showShortToastResource(R.string.err_report_user)
            }

            is StreamMessageActionUIState.MuteUserSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Mute user API success")
                getStreamAdapter()?.removeMessagesFromUser(state.userId)
                context.showShortToast(getString(R.string.message_mute_user, state.userName))
                muteUserAnalytics(
                    source = UserActionSourceAnalyticsProperty.TICKER,
                    userName = state.userName
                )
            }

            is StreamMessageActionUIState.MuteUserError -> {
                Timber.tag("BaseStreamFragmentV2").i("Mute user API error")
                context.showShortToastResource(R.string.err_mute_user)
            }

            is StreamMessageActionUIState.DeleteMessageSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Delete message API success")
                // Removes the row at the position carried by the result. A message from the server
                // is preferred for the toast; otherwise the generic deleted text is shown.
                removeStreamItemAt(position = state.position)
                state.messageToDisplay?.let {
                    context.showShortToast(it)
                }.orElseCompute {
                    onDeleteSuccessToast()
                }
            }

            is StreamMessageActionUIState.DeleteMessageError -> {
                Timber.tag("BaseStreamFragmentV2").i("Delete message API error")
                context.showShortToastResource(R.string.err_delete_message)
            }

            is UIState.UserSuspendedError -> {
                (getActivity() as MainActivity?)?.showUserSuspendedDialog(state.message)
            }

            is UIState.EmailNotVerifiedError -> {
                (getActivity() as MainActivity?)?.showEmailNotVerifiedDialog(getChildFragmentManager())
            }

            is UIState.UnAuthorizedError -> {
                (getActivity() as MainActivity?)?.signOut(true)
            }

            is UIState.ServerError -> {
                Timber.tag("BaseStreamFragmentV2").i("Server error")
                context.showShortToastResource(R.string.server_error_message)
            }

            else -> {}
        }
    }

    /**
     * API level S and above get the default vibrator from VibratorManager; older versions ask for
     * VIBRATOR_SERVICE. The effect is a 100 ms one-shot at default amplitude, and a missing
     * service simply means no vibration.
     */
    private fun vibrateOnSuccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getContext()?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            val vibrator = vibratorManager?.defaultVibrator
            vibrator?.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    private fun onDeleteSuccessToast() {
        getContext().showShortToastResource(R.string.post_deleted)
    }

    /**
     * Source name passed when menu options are requested; subclasses override it to tag their
     * feed.
     */
    protected open fun getStreamSourceName(): String?  = null


    /**
     * Picks the badge to show for a representative badge tap or text tap. It keeps, for each badge
     * type, the first badge with an icon and the first with a tag. The icon choice and the tag
     * choice are then resolved from the selected type, and the click type decides which of the two
     * is returned.
     */
    private fun selectUserBadge(clickType: MessageClickType, userBadges: List<UserBadgeDomain>, selectedBadgeType: UserBadgeType?): UserBadgeDomain? {
        var companyRepresentativeIconBadge: UserBadgeDomain? = null
        var customIconBadge: UserBadgeDomain? = null
        var companyRepresentativeTagBadge: UserBadgeDomain? = null
        var customTagBadge: UserBadgeDomain? = null
        // Only the first matching badge of each kind is kept, so later duplicates of the same type
        // are ignored. Types other than company representative and custom are skipped.
        userBadges.forEach { userBadge ->
            when (userBadge.type) {
                UserBadgeType.COMPANY_REPRESENTATIVE -> {
                    if (companyRepresentativeIconBadge == null && userBadge.showIcon) {
                        companyRepresentativeIconBadge = userBadge
                    }
                    if (companyRepresentativeTagBadge == null && userBadge.tag != null) {
                        companyRepresentativeTagBadge = userBadge
                    }
                }
                UserBadgeType.CUSTOM -> {
                    if (customIconBadge == null && userBadge.showIcon) {
                        customIconBadge = userBadge
                    }
                    if (customTagBadge == null && userBadge.tag != null) {
                        customTagBadge = userBadge
                    }
                }
                else -> {}
            }
        }

        // Icon choice: CUSTOM prefers the custom icon badge, and any other selection, including
        // null, prefers the company representative icon. Each side falls back to the other type
        // when its own is missing.
        val badgeFinalFirst = when (selectedBadgeType) {
            UserBadgeType.CUSTOM -> {
                if (customIconBadge != null) customIconBadge else companyRepresentativeIconBadge
            }
            else -> {
                if (companyRepresentativeIconBadge != null) {
                    companyRepresentativeIconBadge
                } else {
                    customIconBadge
                }
            }
        }

        // Tag choice: an explicit type picks that type's tag badge, then its icon badge, and never
        // crosses to the other type. With no explicit type, it follows the type of the icon
        // choice.
        val finalSelection = when (selectedBadgeType) {
            UserBadgeType.COMPANY_REPRESENTATIVE -> {
                companyRepresentativeTagBadge ?: companyRepresentativeIconBadge
            }
            UserBadgeType.CUSTOM -> {
                if (customTagBadge != null) customTagBadge else customIconBadge
            }
            else -> {
                // For example, with a custom badge that has an icon but no tag, a representative
                // badge that has a tag but no icon, and no selected type, the icon choice is the
                // custom badge. A text tap therefore returns that custom badge, not the
                // representative tag. With no icon badges at all, this gives null.
                when (badgeFinalFirst?.type) {
                    UserBadgeType.COMPANY_REPRESENTATIVE -> companyRepresentativeTagBadge ?: companyRepresentativeIconBadge
                    UserBadgeType.CUSTOM -> {
                        if (customTagBadge != null) {
                            customTagBadge
                        } else {
                            customIconBadge
                        }
                    }
                    else -> null
                }
            }
        }

        // A badge tap returns the icon choice and a text tap the tag choice; any other click type
        // gets null.
        return when(clickType) {
            MessageClickType.COMPANY_REPRESENTATIVE_BADGE -> badgeFinalFirst
            MessageClickType.COMPANY_REPRESENTATIVE_TEXT -> finalSelection
            else -> null
        }
    }

    /**
     * showNow commits the dialog immediately, not in a later transaction, on the parent fragment
     * manager.
     */
    public fun showCustomBadge(
        badgeType: UserBadgeType,
        imageUrl: String?,
        customBadgeModal: CustomBadgeModalDomain
    ) {
        CustomUserBadgeDialogFragment.newInstance(
            badgeType,
            imageUrl,
            customBadgeModal
        ).showNow(
            getParentFragmentManager(),
            null
        )
    }

    /**
     * Nothing is shown without text. The second argument is true only for badge taps, so the sheet
     * can tell badge taps from text taps.
     */
    fun showCompanyRepresentativeBadge(
        location: String,
        messageClickType: MessageClickType,
        companyRepresentativeBadgeText: String?
    ) {
        if (companyRepresentativeBadgeText != null) {
            CompanyRepresentativeBottomSheetFragment.newInstance(
                location,
                messageClickType == MessageClickType.COMPANY_REPRESENTATIVE_BADGE,
                companyRepresentativeBadgeText
            ).showNow(
                getParentFragmentManager(),
                null
            )
        }
    }

    private fun getBaseStreamAnalyticsTitle(): String {
        return FragmentTitleForAnalytics.BASE_STREAM_FRAGMENT.value
    }

    /**
     * Passes the row to the adapter's onPositionSelected only when position is below messageCount.
     * Unlike refreshItemAt, no page offset is applied here.
     */
    private fun removeStreamItemAt(position: Int) {
        getStreamAdapter()?.apply {
            if (messageCount > position) {
                onPositionSelected(position)
            }
        }
    }

    /**
     * Opens compose with type 14 and the message's structurable symbol, and puts it on the back
     * stack under the tag COMPOSE FRAGMENT.
     */
    private fun openComposeForSymbol(streamMessageDomain: MessageMetaDataDomain) {
        val composeFragment = ComposeFragmentV2.newInstance(
            type = 14,
            source = ComposeSource.STREAMS,
            symbolDomain = streamMessageDomain.structurableSymbol,
            symbolFeedAnalyticsLocation = fragmentInterface?.analyticsLocation,
            composeAnalyticsLocation = ComposeAnalyticsLocation.SYMBOL_PAGE
        )
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.addFragment(
            fragmentInstance = composeFragment,
            fragment = fragment,
            shouldAddToBackStack = true,
            shouldUseDefaultAnimation = true,
            tag = "COMPOSE FRAGMENT"
        )
    }

    /**
     * Shared by reply (type 2, the default) and reshare (type 0). Unlike openComposeForSymbol, it
     * is added without the back stack, under the same tag.
     */
    private fun openReshareCompose(streamMessageDomain: MessageMetaDataDomain, reshareVideoDomain: VideoDomain? = null, type: Int = 2) {
        val composeFragment = ComposeFragmentV2.newInstance(
            type = type,
            source = ComposeSource.STREAMS,
            message = streamMessageDomain.message,
            symbolFeedAnalyticsLocation = fragmentInterface?.analyticsLocation,
            composeAnalyticsLocation = ComposeAnalyticsLocation.SYMBOL_PAGE,
            reshareVideoDomain = reshareVideoDomain
        )
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.addFragment(
            fragmentInstance = composeFragment,
            fragment = fragment,
            shouldAddToBackStack = false,
            shouldUseDefaultAnimation = true,
            tag = "COMPOSE FRAGMENT"
        )
    }

    /**
     * Only records the block event. The adapter removal happens in the BlockUserSuccess branch
     * before this is called.
     */
    fun removeMessageUser(
        source: UserActionSourceAnalyticsProperty,
        userName: String
    ) {
        getStreamViewModel().trackBlockUserActionEvent(source, userName)
    }

    fun reportUserAnalytics(
        source: UserActionSourceAnalyticsProperty,
        userName: String
    ) {
        getStreamViewModel().trackReportUserActionEvent(source, userName)
    }

    fun muteUserAnalytics(
        source: UserActionSourceAnalyticsProperty,
        userName: String
    ) {
        getStreamViewModel().trackMuteUserActionEvent(source, userName)
    }

    /**
     * Finds the row by message id. Messages without an id (-1) or not present in this adapter are
     * ignored. For example, id 42 found at index 7 is written to index 7, notifying the UI unless
     * false was passed.
     */
    private fun updateMessageInStream(messageDomain: MessageDomain, shouldNotifyUI: Boolean = true) {
        val messageId = messageDomain.message
            ?.messageMetaDataDomain?.messageId
            ?: -1L

        if (messageId != -1L) {
            getStreamAdapter()?.let { adapter ->
                adapter.indexOfMessageById(messageId)
                    ?.takeIf { it != -1 }
                    ?.let { index ->
                        adapter.updateMessageAtPosition(
                            index,
                            messageDomain,
                            shouldNotifyUI
                        )
                    }
            }
        }
    }

    /**
     * Writes by position, not by id, and passes pageIndex (0 when absent) as extraItemsSize. For
     * example, position 3 with pageIndex 1 reaches the adapter as position 3 with extraItemsSize
     * 1. messageCount > position is the only bounds check.
     */
    private fun refreshItemAt(position: Int, messageDomain: MessageDomain?) {
        getStreamAdapter()?.apply {
            if (messageCount > position) {
                updateMessageAtPositionWithOffset(
                    position = position,
                    messageDomain = messageDomain,
                    extraItemsSize = fragmentInterface?.pageIndex ?: 0
                )
            }
        }
    }

    private fun observeAnnouncements() {
        getStreamViewModel().announcementLiveData.observe(getViewLifecycleOwner(), ::handleAnnouncementState)
    }

    /**
     * A successful dismiss removes the row at the position the result carries. Account errors
     * reuse the dialogs and sign-out used for message actions, without touching any row.
     */
    private fun handleAnnouncementState(state: UIState) {
        when (state) {
            is StreamMessageActionUIState.AnnouncementDismissSuccess -> {
                Timber.tag("BaseStreamFragmentV2").i("Announcement dismiss API success")
                removeStreamItemAt(position = state.position)
            }

            is StreamMessageActionUIState.AnnouncementDismissError -> {
                Timber.tag("BaseStreamFragmentV2").i("Announcement dismiss API error")
                context.showShortToastResource(R.string.err_dismiss_announcement)
            }

            is UIState.UserSuspendedError -> {
                (getActivity() as MainActivity?)?.showUserSuspendedDialog(state.message)
            }
            is UIState.EmailNotVerifiedError -> {
                (getActivity() as MainActivity?)?.showEmailNotVerifiedDialog(getChildFragmentManager())
            }
            is UIState.UnAuthorizedError -> {
                (getActivity() as MainActivity?)?.signOut(true)
            }
            is UIState.ServerError -> {
                Timber.tag("BaseStreamFragmentV2").i("Server error")
                context.showShortToastResource(R.string.server_error_message)
            }
            else -> {}
        }
    }

    /**
     * Three sources are watched. Watch-list and follow-from-ad LiveData are observed with the view
     * lifecycle. collectWatchListActions runs inside repeatOnLifecycle, which restarts it each
     * time the view reaches STARTED and cancels it when the view drops below STARTED.
     */
    private fun observeWatchList() {
        getArticleViewModel().uiState.observe(getViewLifecycleOwner(), ::handleWatchListState)
        // Follow results that are not UIState are ignored.
        getArticleViewModel().followResult.observe(getViewLifecycleOwner()) { (it as? UIState)?.let(::handleFollowFromAd) }
        getViewLifecycleOwner().lifecycleScope.launch {
            getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectWatchListActions()
            }
        }
    }

    /**
     * Loading shows nothing. A symbol already in the watch list only gets a toast. A new one posts
     * a global event when V2 symbol data exists, toasts the display symbol or falls back to the
     * raw symbol, and reports a WATCHLIST ad event with the id from consumeCampaignId.
     */
    private fun handleWatchListState(state: UIState) {
        when (state) {
            is UIState.Loading -> {

            }
            is WatchListUIState.WatchListUIStateSuccess -> {
                if (state.isAlreadyPresentedInWatchlist) {
                    context.showShortToastResource(R.string.add_to_watchlist_already_exists)
                } else {
                    state.domain.symbolDTOV2?.let {
                        GlobalEventBus.postEvent(STAppEvents.AddSymbolToWatchlistV2(it))
                    }
                    val symbolName = state.domain.symbolDTOV2?.displaySymbol ?: state.domain.symbol
                    getContext().showShortToast(
                        getString(R.string.add_to_watchlist_successful, symbolName)
                    )
                    onAdCampaignEvent(
                        type = GAMAdType.WATCHLIST,
                        symbolToAdd = state.domain.symbol,
                        campaignId = getArticleViewModel().consumeCampaignId()
                    )
                }
            }
            is WatchListUIState.WatchlistFullError -> {
                context.showShortToastResource(R.string.your_watchlist_is_full)
            }
            is UIState.Error -> {
                context.showShortToastResource(R.string.something_went_wrong)
            }

            else -> {}
        }
    }

    /**
     * Results of following a user from an ad. Already following only shows a toast; a new follow
     * also tracks the event with the id from consumeFollowCampaignId. Both error kinds show the
     * generic server error.
     */
    private fun handleFollowFromAd(state: UIState) {
        Timber.tag("BaseStreamFragmentV2")
            .d("followUserFromAdData observer fired | uiState=${state::class.simpleName}")
        when (state) {
            is FollowUserUIState.FollowUserSuccess -> {
                if (state.isAlreadyFollowing) {
                    Timber.tag("BaseStreamFragmentV2")
                        .d("followUserFromAdData | AlreadyFollowing")
                    getContext().showShortToastResource(R.string.already_following)
                } else {
                    Timber.tag("BaseStreamFragmentV2")
                        .d("followUserFromAdData | Success userName=${state.userName}")
                    getContext().showShortToast(
                        getString(R.string.feed_profile_followed_message, state.userName)
                    )
                    getArticleViewModel().trackFollowUserFromAd(
                        state.userName,
                        getArticleViewModel().consumeFollowCampaignId()
                    )
                }
            }
            is FollowUserUIState.FollowUserError -> {
                Timber.tag("BaseStreamFragmentV2")
                    .e("followUserFromAdData | FollowUserError")
                getContext().showShortToastResource(R.string.server_error_message)
            }
            is UIState.Error -> {
                Timber.tag("BaseStreamFragmentV2")
                    .e("followUserFromAdData | UIState.Error ${state.throwable.message}")
                getContext().showShortToastResource(R.string.server_error_message)
            }
            else -> {}
        }
    }

    /**
     * Protected so subclasses can apply poll updates. The message must be found in this adapter by
     * id, otherwise nothing happens.
     */
    protected fun updatePollEvent(messageId: Long, pollDomain: PollDomain) {
        getStreamAdapter()?.findMessageById(messageId)?.apply {
            getStreamViewModel().updateMessageEventForPoll(this, pollDomain)
        }
    }

    /**
     * Looks up the row's message by id and lets the view model apply the event. A message not in
     * this adapter is ignored.
     */
    protected fun updateMessageEvent(messageId: Long, eventType: MessageUpdateEventType) {
        getStreamAdapter()?.findMessageById(messageId)?.apply {
            getStreamViewModel().updateMessageEvent(this, eventType)
        }
    }

    private fun observeMessageList() {
        getStreamViewModel().messageMenuOptions.observe(getViewLifecycleOwner(), ::onMenuItemsLoaded)
    }

    /**
     * Each emission of menu options opens a new bottom tray.
     */
    private fun onMenuItemsLoaded(messageMenuItems: List<StreamMessageMenuItem>?) {
        showMessageMenu(messageMenuItems!!)
    }


    /**
     * The adapter's item callback dismisses the tray first and then runs the chosen option.
     */
    private fun showMessageMenu(messageMenuItems: List<StreamMessageMenuItem>) {
        val bottomTrayDialog = BottomTrayDialog(R.drawable.ic_bottom_tray_menu)
        bottomTrayDialog.setAdapter(StreamMessageMenuAdapter(messageMenuItems) { onMenuItemSelected(bottomTrayDialog, it) })
        WeakReference(getParentFragmentManager()).get()?.also {
            bottomTrayDialog.show(it, "FeedsBottomSheetMenu")
        }
    }

    private fun onMenuItemSelected(bottomTrayDialog: BottomTrayDialog, streamMessageMenuItem: StreamMessageMenuItem) {
        // dismissAllowingStateLoss lets the dismissal go through even if the fragment manager has
        // already saved its state.
        bottomTrayDialog.dismissAllowingStateLoss()
        onMenuOptionSelectedFromMenu(streamMessageMenuItem)
    }

    /**
     * Open so subclasses can add options. Block, report and mute ask for confirmation and are
     * skipped when the author name is missing. Follow, unfollow and delete call the view model
     * immediately. VIEW_DETAILS acts only when multi-price data exists.
     */
    open fun onMenuOptionSelectedFromMenu(streamMessageMenuItem: StreamMessageMenuItem) {
        when (streamMessageMenuItem.menuOption) {
            MenuOption.VIEW_DETAILS -> {
                streamMessageMenuItem.messageMetaDataDomain.messageMultiPriceDomain?.let {
                    Timber.tag("BaseStreamFragmentV2").d("VIEW_DETAILS ${streamMessageMenuItem.selectedMessagePosition}")
                    showMultipriceDetails(it)
                }
            }

            MenuOption.SHARE_MESSAGE -> {
                Timber.tag("BaseStreamFragmentV2").d("SHARE_MESSAGE ${streamMessageMenuItem.selectedMessagePosition}")
                shareMessage(streamMessageMenuItem.messageMetaDataDomain)
            }

            MenuOption.REPORT_POST -> {
                Timber.tag("BaseStreamFragmentV2").d("REPORT_POST ${streamMessageMenuItem.selectedMessagePosition}")
                showReportMessageDialog(streamMessageMenuItem.messageMetaDataDomain.messageId)
            }

            MenuOption.UNFOLLOW_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("Unfollow User ${streamMessageMenuItem.selectedMessagePosition}")
                // Called without position or message, unlike the click path in
                // processMessageClick.
                getStreamViewModel().unfollowUser(streamMessageMenuItem.messageMetaDataDomain)
            }

            MenuOption.FOLLOW_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("Follow User ${streamMessageMenuItem.selectedMessagePosition}")
                getStreamViewModel().followUser(streamMessageMenuItem.messageMetaDataDomain)
            }

            MenuOption.BLOCK_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("Block User ${streamMessageMenuItem.selectedMessagePosition}")
                streamMessageMenuItem.messageMetaDataDomain.userName?.also { userName ->
                    showBlockUserDialog(userName, onPositiveButtonClick = {
                        onBlockUserConfirmed(streamMessageMenuItem)
                    })
                }
            }

            MenuOption.REPORT_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("Report User ${streamMessageMenuItem.selectedMessagePosition}")
                streamMessageMenuItem.messageMetaDataDomain.userName?.also { userName ->
                    showReportUserDialog(userName, onPositiveButtonClick = {
                        onReportUserConfirmed(streamMessageMenuItem)
                    })
                }
            }

            MenuOption.MUTE_USER -> {
                Timber.tag("BaseStreamFragmentV2").d("Mute User ${streamMessageMenuItem.selectedMessagePosition}")
                streamMessageMenuItem.messageMetaDataDomain.userName?.also { userName ->
                    showMuteUserDialog(userName, onPositiveButtonClick = {
                        onMuteUserConfirmed(streamMessageMenuItem)
                    })
                }
            }

            MenuOption.DELETE_POST -> {
                Timber.tag("BaseStreamFragmentV2").d("Delete post ${streamMessageMenuItem.selectedMessagePosition}")
                // Delete has no confirmation dialog. On success, handleUserActionState removes the
                // row at the position carried by the result.
                getStreamViewModel().deleteMessage(streamMessageMenuItem.selectedMessagePosition, streamMessageMenuItem.messageMetaDataDomain)
            }

            else -> {
                Timber.tag("BaseStreamFragmentV2").d("NONE ${streamMessageMenuItem.selectedMessagePosition}")
            }
        }
    }

    private fun onBlockUserConfirmed(streamMessageMenuItem: StreamMessageMenuItem) {
        getStreamViewModel().blockUser(streamMessageMenuItem.messageMetaDataDomain)
    }

    /**
     * isUnBlocking changes only the title and description; the OK callback is the same either way.
     */
    fun showBlockUserDialog(
        userName: String,
        isUnBlocking: Boolean = false,
        onPositiveButtonClick: (() -> Unit)?
    ) {
        TwoButtonDialogFragment.newInstance(
            title = if (isUnBlocking) getString(R.string.message_menu_options_unblock_user) else getString(R.string.message_menu_options_block_user),
            description = if (isUnBlocking) getString(R.string.feed_options_unblock_user_text, userName) else getString(R.string.feed_options_block_user_text, userName),
            positiveButtonText = getString(android.R.string.ok),
            negativeButtonText = getString(android.R.string.cancel),
            positiveButtonClickListener = { invokeBlockCallback(onPositiveButtonClick) }
        ).show(getParentFragmentManager(), "BlockUserDialog")
    }

    private fun invokeBlockCallback(onPositiveButtonClick: (() -> Unit)?) {
        onPositiveButtonClick?.invoke()
    }

    /**
     * The report is sent only if OK is pressed. Its result arrives as ReportUserSuccess or
     * ReportUserError.
     */
    fun showReportUserDialog(
        userName: String,
        onPositiveButtonClick: (() -> Unit)?
    ) {
        TwoButtonDialogFragment.newInstance(
            title = getString(R.string.feed_menu_options_report_user),
            description = getString(R.string.feed_options_report_user_text, userName),
            positiveButtonText = getString(android.R.string.ok),
            negativeButtonText = getString(android.R.string.cancel),
            positiveButtonClickListener = { invokeReportCallback(onPositiveButtonClick) }
        ).show(getParentFragmentManager(), "ReportUserDialog")
    }

    private fun onMuteUserConfirmed(streamMessageMenuItem: StreamMessageMenuItem) {
        getStreamViewModel().muteUser(streamMessageMenuItem.messageMetaDataDomain)
    }

    private fun onReportUserConfirmed(streamMessageMenuItem: StreamMessageMenuItem) {
        getStreamViewModel().reportUser(streamMessageMenuItem.messageMetaDataDomain)
    }

    /**
     * Needs both an author name and at least one symbol. The sheet reports the chosen symbol and
     * user name through onSymbolSelected.
     */
    private fun showCashtagSearch(messageMetaData: MessageMetaDataDomain) {
        if (!messageMetaData.userName.isNullOrEmpty() && !messageMetaData.symbolDomains.isNullOrEmpty()) {
            val feedSearchBySymbolBottomSheet = SearchBySymbolBottomSheetDialogFragment.newInstance(messageMetaData.userName, messageMetaData.symbolDomains)
            feedSearchBySymbolBottomSheet.setOnGoButtonClicked ( ::onSymbolSelected )
            WeakReference(getParentFragmentManager()).get()?.also {
                feedSearchBySymbolBottomSheet.show(it, "SearchBySymbolsBottomSheetDialogFragment")
            }
        }
    }

    private fun onSymbolSelected(selectedSymbol: SymbolDomain, userName: String) {
        Timber.tag("BaseStreamFragmentV2").i("Selected Symbol : ${selectedSymbol.symbol} by $userName")
        openSearchResults(userName, selectedSymbol)
    }

    /**
     * One cashtag opens search results directly, several open the picker sheet, and none does
     * nothing. For example, a message tagged with two symbols shows the sheet, while a message
     * with one goes straight to results for that symbol.
     */
    private fun handleCashtagClick(messageMetaDataDomain: MessageMetaDataDomain) {
        if (!messageMetaDataDomain.symbolDomains.isNullOrEmpty()) {
            Timber.tag("BaseStreamFragmentV2").i("Cash tag size : ${messageMetaDataDomain.symbolDomains.size}")
            if (messageMetaDataDomain.symbolDomains.size == 1) {
                openSearchResults(messageMetaDataDomain.userName, messageMetaDataDomain.symbolDomains[0])
            } else {
                showCashtagSearch(messageMetaDataDomain)
            }
        }
    }

    /**
     * Both a user name and a symbol are required. The search is tracked before the results page
     * opens, and the page goes on the back stack.
     */
    private fun openSearchResults(userName: String? ,selectedSymbol: SymbolDomain?) {
        if (userName != null && selectedSymbol != null) {
            getStreamViewModel().trackViewAdvancedSearchResult(
                userName,
                selectedSymbol.symbol,
                StreamMessageActionAnalyticsContext.SYMBOL_PAGE
            )
            val searchResultsFragment = SearchResultsFragment.newInstance(userName, selectedSymbol)
            val fragment = getHostFragment()
            (fragment?.activity as MainActivity?)?.addFragment(
                fragmentInstance = searchResultsFragment,
                fragment= fragment,
                shouldAddToBackStack = true,
                shouldUseDefaultAnimation = true,
                tag = "SEARCH_RESULTS_FRAGMENT"
            )
        }
    }

    /**
     * The hashtag text is passed unchanged as topicId, and the topic page is added without the
     * back stack.
     */
    private fun openTopicFragment(hashTag: String) {
        val topicFragment = TopicFragmentV2.newInstance(topicId = hashTag)
        val fragment = getHostFragment()
        (fragment?.activity as MainActivity?)?.addFragment(
            fragmentInstance = topicFragment,
            fragment = fragment,
            shouldAddToBackStack = false,
            shouldUseDefaultAnimation = true,
            tag = "TopicFragment"
        )
    }

    /**
     * Tracks the menu opening first, then shows the dialog through this fragment's own activity.
     */
    private fun showMultipriceDetails(multipriceDetailDialogDomain: MultipriceDetailDialogDomain) {
        getStreamViewModel().trackPriceSincePostMenuOpened()
        (getActivity() as MainActivity?)?.showMultipriceDetailDialog(multipriceDetailDialogDomain)
    }
}
