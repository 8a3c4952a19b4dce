/*
 * Binds one stream message into the views of a recycled list cell: avatar, header, body text with
 * inline images, brokerage block, footer counts, prices, thread layout, reply sort bar and an
 * attached video. Subclasses implement bindMessage and call the bind methods here with their own
 * view bindings. Every tap becomes a StreamMessageClickDomain carrying the position, a
 * MessageClickType and the message, and is passed to StreamMessageCellUIUtility.onMessageClick.
 * Like and follow taps first change the message's domain objects and the logged-in user's
 * following list in place, so a later rebind shows the new state. A shared VideoPlayer is attached
 * to and released from this cell's PlayerView, with a thumbnail covering the view until the first
 * frame, and inline image holders stay attached until releaseDraweeHolders detaches them.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.span.DraweeSpan
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.SimpleDraweeView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.databinding.AnnouncementLayoutBinding
import org.pelnenex.android.activity.databinding.BrokerageStructurableLayoutBinding
import org.pelnenex.android.activity.databinding.LikesShareMessageLayoutBinding
import org.pelnenex.android.activity.databinding.PricesLayoutBinding
import org.pelnenex.android.activity.databinding.StreamCellFooterLayoutBinding
import org.pelnenex.android.activity.databinding.StreamCellHeaderBinding
import org.pelnenex.android.activity.databinding.StreamCellUserAvatarBinding
import org.pelnenex.android.activity.databinding.StreamMessageOnlyBinding
import org.pelnenex.android.activity.databinding.ViewConversationReplySortBarBinding
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolFeedMultiPricePillAdapter
import org.pelnenex.android.activity.symbol.feed.listeners.MultiPriceListener
import org.pelnenex.android.activity.symbol.feed.model.BrokerageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageLikeDomain
import org.pelnenex.android.activity.symbol.feed.model.MessagePriceDomain
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.feed.model.RecentLikeDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.UserAvatarDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.util.CustomTypefaceSpan
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.isZero
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setCompoundDrawableTint
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.player.VideoPlayer
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import timber.log.Timber

/**
 * Holds the per-cell state that the bind methods share: the current video and thumbnail URL, one
 * price pill adapter reused on every bind, and the lists of Fresco holders to detach when the cell
 * is released. Implementing MuteUiUpdatable lets a mute change refresh this cell's mute icons.
 */
abstract class BaseStreamMessageViewHolder(
    itemView: View,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility
) : BaseStreamViewHolder(itemView),
    MuteUiUpdatable {

    /**
     * Assigned only here and never changed in this class, so it stays 0. It serves as the
     * non-anchor header bottom margin, as one of the thread-header top paddings and as a header
     * top margin.
     */
    private var spacing = 0
    /**
     * hasVideo tests whether this is non-null. When its hideVideoView flag is set,
     * attachVideoPlayer and hideVideoCard hide the card, and releaseVideoPlayer does nothing.
     */
    protected var videoDomain: VideoDomain? = null
    /**
     * URI that loadImageThumbnail loads into the video thumbnail. The thumbnail shows before the
     * first frame renders and again after the player is detached.
     */
    protected var imageUrl: String? = null
    /**
     * One adapter per cell. Each bindMultiPrices call reattaches it to the price list and gives it
     * new prices and a new listener.
     */
    val pricePillAdapter = SymbolFeedMultiPricePillAdapter()
    /**
     * Holders of the DraweeSpans found in bound message text. bindMessageText only appends to this
     * list, so holders from earlier binds stay attached until releaseDraweeHolders detaches and
     * clears them.
     */
    private val draweeHolders = mutableListOf<DraweeHolder<*>>()

    /**
     * Subclasses may add holders here; releaseDraweeHolders detaches and clears them together with
     * draweeHolders.
     */
    protected val pendingDraweeHolders = mutableListOf<DraweeHolder<*>>()

    companion object {}

    /**
     * Entry point each subclass implements to bind one message. actualPosition is passed unchanged
     * into every click domain the helper methods build.
     */
    abstract fun bindMessage(
        streamMessageData: MessageDomain,
        actualPosition: Int,
    )

    /**
     * Rewires the constraints of the two avatar slots and the header for either the anchor or the
     * reply layout. It reads the live visibility of the follow button and the badge indicator, so
     * it reflects whatever the header bind has already set.
     */
    private fun adjustAvatarConstraints(
        messageContainer: ConstraintLayout,
        isAnchor: Boolean,
        userAvatarDomain: UserAvatarDomain?
    ) {
        val topAvatar = messageContainer.findViewById<View>(R.id.messageContainerUserThumbnail)
        val lowerAvatar = messageContainer.findViewById<View>(R.id.messageContainerUserThumbnail2)

        val headerView = messageContainer.findViewById<View>(R.id.messageHeader)
        val headerMoreAction = headerView.findViewById<View>(R.id.message_header_more_action)

        val topAvatarLayoutParams =
            topAvatar.layoutParams as ConstraintLayout.LayoutParams
        val lowerAvatarLayoutParams =
            lowerAvatar.layoutParams as ConstraintLayout.LayoutParams
        val headerLayoutParams =
            headerView.layoutParams as ConstraintLayout.LayoutParams
        val moreActionLayoutParams =
            headerMoreAction.layoutParams as ConstraintLayout.LayoutParams
        // Anchor layout: the top avatar is freed from the parent bottom, and the second avatar
        // slot moves under it at the parent start. The header starts level with the top avatar.
        if (isAnchor) {
            topAvatarLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            // The header keeps its own height only when both the follow button and the badge indicator are shown
            val followButton = headerView.findViewById<View>(R.id.hvFollowButton)
            val isFollowVisible = followButton != null && followButton.visibility == View.VISIBLE

            val headerIndicatorVisible =
                headerView.findViewById<View>(R.id.header_user_badge_indicator)
            val isHeaderIndicatorVisible =
                headerIndicatorVisible != null && headerIndicatorVisible.visibility == View.VISIBLE
            lowerAvatarLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lowerAvatarLayoutParams.topToBottom = topAvatar.id

            headerLayoutParams.topToTop = topAvatar.id

            // When the follow button and the badge indicator are both visible, the header may
            // extend below the avatar. The more-action button then gets no top margin for the case
            // where the view its top is constrained to is gone.
            if (isFollowVisible && isHeaderIndicatorVisible) {
                headerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                moreActionLayoutParams.goneTopMargin = 0
            } else {
                headerLayoutParams.bottomToBottom = topAvatar.id
            }

            // The edge subscriber check takes priority over the plus tier badge. When neither flag
            // is set, the bottom margin keeps whatever value this recycled view had from its
            // previous bind.
            if (userAvatarDomain?.isEdgeSubscriber == true) {
                headerLayoutParams.bottomMargin = messageContainer.resources
                    .getDimensionPixelSize(R.dimen.elevation_16)

            } else if (userAvatarDomain?.showPlusTierBadge == true) {
                headerLayoutParams.bottomMargin = messageContainer.resources
                    .getDimensionPixelSize(R.dimen.elevation_24)
            }
        } else {
            // Reply layout: the top avatar stretches to the parent bottom and the second avatar
            // slot sits below the header. The header hangs from the top avatar's top with a bottom
            // margin of spacing, which is 0.
            topAvatarLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lowerAvatarLayoutParams.startToStart = R.id.messageHeader
            lowerAvatarLayoutParams.topToBottom = R.id.messageHeader
            headerLayoutParams.topToTop = R.id.messageContainerUserThumbnail
            headerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            headerLayoutParams.bottomMargin = spacing
        }

        // Each params object is assigned back so the view picks up the changed constraints and
        // lays itself out again.
        topAvatar.layoutParams = topAvatarLayoutParams
        lowerAvatar.layoutParams = lowerAvatarLayoutParams
        headerView.layoutParams = headerLayoutParams
        headerMoreAction.layoutParams = moreActionLayoutParams

    }

    /**
     * When the message has avatar data, shows the avatar with its corner radius, text size, URL
     * and edge-subscriber flag; otherwise hides it. A tap on the avatar reports USER_AVATAR, and a
     * tap anywhere else on the avatar root reports MESSAGE.
     */
    fun bindUserAvatar(
        streamCellUserAvatarBinding: StreamCellUserAvatarBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        with(streamCellUserAvatarBinding) {
            val edgeAvatar = avatar
            messageDomain.message?.userProfile?.userAvatar?.let { ua ->
                edgeAvatar.show()
                edgeAvatar.setAvatar(
                    ua.cornerRadius,
                    ua.textSize,
                    ua.avatarUrl,
                    ua.isEdgeSubscriber
                )
                edgeAvatar.setOnClickListener {
                    val streamMessageClickDomain = StreamMessageClickDomain(
                        actualPosition,
                        MessageClickType.USER_AVATAR,
                        messageDomain = messageDomain
                    )
                    streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                }
                // The flair gets style 1 only when plusTierType is 1. Every other tier value maps
                // to style 0.
                if (ua.showPlusTierBadge) {
                    plusFlair.show()
                    plusFlair.applyStyle(
                        if (ua.plusTierType != 1) 0 else 1,
                        false
                    )
                } else {
                    plusFlair.hide()
                }
            }.orElseCompute {
                edgeAvatar.hide()
            }

            // Listeners are set on every bind so they capture this bind's message and position,
            // not those of an earlier item shown in this recycled view.
            root.setOnClickListener {
                Timber.tag("BaseStreamMessageViewHolder").i("message clicked from user avatar")
                val streamMessageClickDomain = StreamMessageClickDomain(
                    actualPosition,
                    MessageClickType.MESSAGE,
                    messageDomain = messageDomain
                )
                streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
            }
        }
    }

    /**
     * Shows the brokerage block with its message text, and shows its image only when a URL is
     * present. A null domain hides the whole root. The image controller plays animated images
     * automatically.
     */
    fun bindBrokerage(
        brokerageBinding: BrokerageStructurableLayoutBinding,
        brokerageDomain: BrokerageDomain?
    ) {
        brokerageDomain?.run {
            with(brokerageBinding) {
                brokerageStructurableLayout.show()
                label.text = brokerageMessage
                structurableImageUrl?.let {
                    structurableImage.show()
                    structurableImage.controller = Fresco.newDraweeControllerBuilder()
                        .setUri(it)
                        .setAutoPlayAnimations(true)
                        .build()
                }.orElseCompute { structurableImage.hide() }
            }
        }.orElseCompute { brokerageBinding.root.hide() }
    }

    /**
     * Binds the username, timestamp, the announcement or follow/menu action, the pinned marker and
     * the user badges. Each clickable part reports its own click type, and a tap on the rest of
     * the header reports MESSAGE.
     */
    fun bindHeader(
        headerLayout: StreamCellHeaderBinding,
        announcementLayout: AnnouncementLayoutBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        val streamMessage = messageDomain.message
        headerLayout.run {
            with(this.secondTextView) {
                text = streamMessage?.userProfile?.username ?: ""
                setOnClickListener {
                    val clickDomain = StreamMessageClickDomain(
                        actualPosition,
                        MessageClickType.USER_NAME,
                        messageDomain = messageDomain
                    )
                    streamMessageCellUIUtility.onMessageClick(clickDomain)
                }
            }

            val isAnchor = streamMessage?.threadedMetaDataDomain?.isAnchor == true
            val metaData = streamMessage?.messageMetaDataDomain
            // The time is hidden here in exactly the case where bindAnchorTimestamp shows it: an
            // anchor message with the follow-on-anchor flag. So displayTime appears in one of the
            // two places only.
            if (streamMessage != null && metaData != null && metaData.isFollowButtonOnAnchoredMessageEnabled && isAnchor) {
                createdAtTimeStamp.text = ""
                createdAtTimeStamp.hide()
            } else {
                createdAtTimeStamp.text = streamMessage?.displayTime ?: ""
                createdAtTimeStamp.show()
            }

            // Decides which of the announcement banner, the follow button and the more-action icon
            // appears in this header.
            bindAnnouncement(announcementLayout, moreAction, followButton, messageDomain, actualPosition)

            val pinnedMessage = messageDomain.message?.messageMetaDataDomain?.pinMessageDomain
            if (pinnedMessage?.isPinnedByUser == true) {
                this.pinnedPost.root.show()
            } else {
                this.pinnedPost.root.hide()
            }
            root.setOnClickListener {
                Timber.tag("BaseStreamMessageViewHolder").i("Header View clicked")
                val streamMessageClickDomain = StreamMessageClickDomain(
                    actualPosition,
                    MessageClickType.MESSAGE,
                    messageDomain = messageDomain
                )
                streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
            }

            // showUserBadges receives a click domain built ahead of time, with type
            // COMPANY_REPRESENTATIVE_BADGE, for this message and position.
            streamMessageCellUIUtility.showUserBadges(
                headerLayout,
                streamMessage?.userProfile?.userBadges,
                false,
                StreamMessageClickDomain(
                    actualPosition,
                    MessageClickType.COMPANY_REPRESENTATIVE_BADGE,
                    messageDomain = messageDomain
                )
            )
        }
    }

    /**
     * By default a cell has video whenever videoDomain is non-null, even if hideVideoView is set.
     * Subclasses may override this.
     */
    open fun hasVideo() = videoDomain != null

    // ============================================================
    // MuteUiUpdatable contract
    // ============================================================

    override fun onMuteChanged(isMuted: Boolean) {
        // Both icons follow VideoPlayerPool.isMuted() rather than the isMuted argument. A getter
        // that finds no button returns null, and that icon is skipped.
        getMuteButton()?.setImageResource(
            if (VideoPlayerPool.isMuted())
                R.drawable.ic_volume_off_gradient
            else
                R.drawable.ic_volume_on_gradient
        )
        getCardMuteButton()?.setImageResource(
            if (VideoPlayerPool.isMuted())
                R.drawable.ic_volume_off_gradient
            else
                R.drawable.ic_volume_on_gradient
        )
    }

    /**
     * These getters search only inside videoCardViewContainer. Through the as? casts they return
     * null when the container is missing or the view found has another type.
     */
    open fun getVideoCard(): androidx.cardview.widget.CardView? =
        itemView.findViewById<View>(R.id.videoCardViewContainer)
            ?.findViewById<View>(R.id.feedVideoCardView) as? androidx.cardview.widget.CardView

    open fun getCardMuteButton(): androidx.appcompat.widget.AppCompatImageButton? =
        itemView.findViewById<View>(R.id.videoCardViewContainer)
            ?.findViewById<View>(R.id.cardMuteButton) as? androidx.appcompat.widget.AppCompatImageButton

    open fun getPlayerView(): PlayerView? =
        itemView.findViewById<View>(R.id.videoCardViewContainer)
            ?.findViewById<View>(R.id.playerView) as? PlayerView

    /**
     * Unlike getCardMuteButton, this searches the whole item view for cardMuteButton, so it
     * returns the first match anywhere in the cell.
     */
    open fun getMuteButton(): AppCompatImageButton? =
        itemView.findViewById<View>(R.id.cardMuteButton) as? AppCompatImageButton

    // ============================================================
    // Video thumbnail
    // ============================================================

    open fun getThumbnailView(): SimpleDraweeView? =
        itemView.findViewById<View>(R.id.videoCardViewContainer)
            ?.findViewById<View>(R.id.videoThumbnailView) as? SimpleDraweeView

    open fun getDurationView(): AppCompatTextView? =
        itemView.findViewById<View>(R.id.videoCardViewContainer)
            ?.findViewById<View>(R.id.videoDurationView) as? AppCompatTextView

    /**
     * Runs only when hasVideo is true. Passing the current controller as the old controller lets
     * Fresco reuse it where it can while loading imageUrl.
     */
    open fun loadImageThumbnail() {
        if (hasVideo()) {
            getThumbnailView()?.apply {
                show()
                val draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUrl)
                    .setOldController(controller)
                    .build()
                controller = draweeController
            }
        }
    }

    // ============================================================
    // Video attach / detach
    // ============================================================

    open fun attachVideoPlayer(
        player: VideoPlayer,
        forceAttach: Boolean,
    ) {
        // Attaches the shared player to this cell's PlayerView in this order: stop early for a
        // hidden or absent video, refresh the mute icon, and keep the current binding if the same
        // player already shows the same URL. Otherwise it detaches whatever player the view holds,
        // attaches the new one, wires the first-frame and progress callbacks, and leaves playback
        // paused with playWhenReady false.
        val domain = videoDomain
        if (domain != null && domain.hideVideoView) {
            getVideoCard()?.hide()
            return
        }

        if (hasVideo().not()) return

        val playerView = getPlayerView()
        val thumbnailView = getThumbnailView()
        getMuteButton()?.setImageResource(
            if (VideoPlayerPool.isMuted())
                R.drawable.ic_volume_off_gradient
            else
                R.drawable.ic_volume_on_gradient
        )
        // With no player view or thumbnail there is nothing to attach to. The mute icon above has
        // still been updated.
        if (playerView == null || thumbnailView == null) return
        // The player is told which video it now serves before any later return, including the
        // early return below.
        player.domain = videoDomain

        // Same player, same media: just re-bind surface
        if (forceAttach.not() &&
            playerView.player == player.player &&
            player.currentUrl?.first == videoDomain?.videoUrl
        ) {
            playerView.player = player.player
            // Example: rebinding the same cell with forceAttach false, while the first element of
            // the player's currentUrl equals videoUrl, leaves playback untouched. The thumbnail
            // hides at once if a frame has already rendered.
            if (player.firstFrameRendered) {
                thumbnailView.hide()
            } else {
                loadImageThumbnail()
            }
            return
        }

        // A view still holding a player is detached first through releaseVideoPlayer, which also
        // restores the thumbnail.
        if (playerView.player != null) {
            releaseVideoPlayer()
        }

        // forceAttach clears the first-frame flag, so the thumbnail stays up until the newly
        // attached player renders a frame.
        if (forceAttach) {
            player.firstFrameRendered = false
            playerView.player?.clearVideoSurface()
            playerView.player = null
            loadImageThumbnail()
        }
        player.attachView(playerView)

        if (player.firstFrameRendered) {
            thumbnailView.hide()
        } else {
            loadImageThumbnail()
        }

        // Both callbacks are replaced on every attach, so they update this cell's thumbnail and
        // duration views, not those of the cell that held the player before.
        player.firstFrameCallback = {
            thumbnailView.hide()
        }

        // Each progress position is treated as milliseconds and written to the duration view
        // through formatDuration.
        player.progressCallback = { currentPos ->
            getDurationView()?.text = formatDuration(currentPos)
        }
        player.player?.playWhenReady = false
    }

    // ============================================================
    // Duration formatter
    // ============================================================

    open fun formatDuration(milliseconds: Long?): String {
        // Null gives "--:--". Example: 3,725,000 ms gives 3725 s total, which is 5 seconds, 62 %
        // 60 = 2 minutes and 1 hour, so "1:02:05". 65,000 ms gives "1:05": hours is 0, and minutes
        // are not zero-padded.
        if (milliseconds == null) return "--:--"
        val total = milliseconds / 1000L
        val seconds = (total % 60L).toInt()
        val minutes = ((total / 60L) % 60L).toInt()
        val hours = (total / 3600L).toInt()
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
    }

    /**
     * Detaches the player from this view, clears its video surface, then reloads the thumbnail so
     * the cell does not go blank. The player itself is not released here. Cells with no video, or
     * with a hidden video view, are left alone.
     */
    open fun releaseVideoPlayer() {
        val domain = videoDomain
        if (domain != null && !domain.hideVideoView) {
            val playerView = getPlayerView()
            val player = playerView?.player
            playerView?.player = null
            player?.clearVideoSurface()
            loadImageThumbnail()
        }
    }

    /**
     * This method only hides. A card whose video is not hidden keeps its current visibility.
     */
    open fun hideVideoCard() {
        if (videoDomain?.hideVideoView == true) {
            getVideoCard()?.hide()
        }
    }

    /**
     * onDetach is Fresco's signal that a holder is no longer shown. Clearing both lists afterwards
     * stops a later call from detaching the same holders twice and stops the lists growing across
     * binds.
     */
    fun releaseDraweeHolders() {
        for (holder in draweeHolders) {
            holder.onDetach()
        }
        draweeHolders.clear()
        for (holder in pendingDraweeHolders) {
            holder.onDetach()
        }
        pendingDraweeHolders.clear()
    }

    /**
     * Returns the live list rather than a copy, so holders added through it are also detached by
     * releaseDraweeHolders.
     */
    protected fun getDraweeHolders(): MutableList<DraweeHolder<*>> = draweeHolders

    /**
     * Only sets a listener: a tap on the given view reports MESSAGE for this position.
     */
    fun bindVideoEdge(
        videoEdge: View,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        videoEdge.setOnClickListener {
            Timber.tag("BaseStreamMessageViewHolder").i("message clicked from video edge")
            val streamMessageClickDomain = StreamMessageClickDomain(
                actualPosition,
                MessageClickType.MESSAGE,
                messageDomain = messageDomain
            )
            streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
        }
    }

    /*Bind message body font and size*/
    private fun bindMessageBody(
        messageLayout: StreamMessageOnlyBinding,
        messageDomain: MessageDomain,
    ) {
        with(messageLayout) {
            val textView = this.messageBody
            // The choice depends only on whether the poll description is non-null. A poll with a
            // description gets poppins_regular at text_18sp; every other message gets
            // poppins_medium at text_19sp.
            val hasBodyText = messageDomain.message?.pollDomain?.description != null
            val fontId = if (hasBodyText) R.font.poppins_regular else R.font.poppins_medium
            val sizeId = if (hasBodyText) R.dimen.text_18sp else R.dimen.text_19sp
            val desiredSize = textView.resources.getDimension(sizeId)


            // If the font fails to load, the current typeface stays. The comparison skips
            // assigning a typeface the view already has.
            ResourcesCompat.getFont(textView.context, fontId)?.let { targetFont ->
                if (textView.typeface != targetFont) textView.typeface = targetFont
            }


            // The size is set whenever it differs, so a recycled view always gets the size of
            // the message it is bound to.
            if (textView.textSize != desiredSize) {
                // getDimension already returns pixels, so the pixel unit is used. Passing that
                // value with the default sp unit would scale it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, desiredSize)
            }

        }
    }

    /*Bind message text, show more action and inline images*/
    fun bindMessageText(
        messageLayout: StreamMessageOnlyBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        // Non-anchor messages show the body, possibly truncated, with a show-more link. Anchor
        // messages show the full untruncated body and never the link. Both paths apply action
        // spans and sentiment, make links tappable, report other taps as MESSAGE and attach any
        // inline images.
        val actionParam = messageDomain.message?.streamDisplayMessageData
        val isAnchor = messageDomain.message?.threadedMetaDataDomain?.isAnchor == true
        bindMessageBody(messageLayout, messageDomain)
        // The show-more link is only touched when a body exists; without a body the whole layout
        // is hidden below. For anchors the link is hidden again later.
        if (actionParam != null && actionParam.messageBody != null) {
            if (actionParam.needsTruncation) {
                messageLayout.showMore.show()
                // The click type comes from the display data rather than a fixed MESSAGE, so the
                // data decides what tapping show more reports.
                messageLayout.showMore.setOnClickListener {
                    val clickDomain = StreamMessageClickDomain(
                        actualPosition,
                        actionParam.clickType,
                        messageDomain = messageDomain
                    )
                    streamMessageCellUIUtility.onMessageClick(clickDomain)
                }
            } else {
                messageLayout.showMore.hide()
            }
        }

        if (!isAnchor) {
            if (actionParam != null) {
                val displayText = actionParam.messageBody
                if (displayText != null) {
                    messageLayout.root.show()
                    val messageBody = messageLayout.messageBody
                    // The !! holds because actionParam was read from messageDomain.message, so the
                    // message is non-null here. needsTruncation and truncatedMessageLength are
                    // passed on so the utility can shorten the text.
                    val formattedText = streamMessageCellUIUtility.applyActionSpans(
                        displayText,
                        actionParam.streamMessageActionParamList,
                        actionParam.needsTruncation,
                        actionParam.truncatedMessageLength,
                        messageDomain.message!!.messageMetaDataDomain
                    )
                    messageBody.text = streamMessageCellUIUtility.applySentiment(
                        formattedText,
                        messageDomain.message!!.messageSentiment,
                        messageLayout.root
                    )
                    messageBody.movementMethod = LinkMovementMethod.getInstance()
                    messageBody.setOnClickListener {
                        // LinkMovementMethod selects a link's text while it is pressed. When both
                        // selection ends are -1, the tap landed outside any link, and only then is
                        // it reported as a MESSAGE click.
                        if (messageBody.selectionStart == -1 && messageBody.selectionEnd == -1) {
                            val clickDomain = StreamMessageClickDomain(
                                actualPosition,
                                MessageClickType.MESSAGE,
                                messageDomain = messageDomain
                            )
                            streamMessageCellUIUtility.onMessageClick(clickDomain)
                        }
                    }
                    // The cast expects the view's text to be a SpannableString. Each DraweeSpan in
                    // it carries a holder that must be attached for its image to load.
                    val spans = (messageBody.text as SpannableString)
                        .getSpans(0, messageBody.text.length, DraweeSpan::class.java)
                    for (span in spans) {
                        val draweeHolder = span.draweeHolder
                        draweeHolders.add(draweeHolder)
                        setupDraweeRefresh(draweeHolder, messageLayout.messageBody)
                        // The redraw callback is set before onAttach, so updates raised once
                        // loading begins already reach the text view.
                        draweeHolder.onAttach()
                        val topLevelDrawable = draweeHolder.topLevelDrawable
                        // Inline images without bounds yet get a size close to the line height
                        if (topLevelDrawable != null && topLevelDrawable.bounds.isEmpty) {
                            // Example: a lineHeight of 40 px gives bounds of 34 × 34 px, because
                            // toInt truncates 34.0.
                            val size = (messageLayout.messageBody.lineHeight * 0.85f).toInt()
                            topLevelDrawable.setBounds(0, 0, size, size)
                        }
                        // Posting delays the redraw until after the current bind. The attached
                        // check skips cells that have already scrolled off.
                        messageBody.post {
                            if (messageBody.isAttachedToWindow) {
                                messageBody.invalidate()
                                messageBody.requestLayout()
                            }
                        }
                    }
                    // Returning here keeps the anchor-only code below from running for a bound
                    // non-anchor message.
                    return
                }
            }
            // Reached when there is no display data or no body: the whole body layout is hidden
            // and the method ends.
            messageLayout.root.hide()
            return
        }

        // Anchor path: the link is always hidden, and the layout stays hidden unless an
        // untruncated body exists.
        messageLayout.showMore.hide()
        messageLayout.root.hide()
        if (actionParam != null) {
            val fullText = actionParam.unTruncatedMessageBody
            if (fullText != null) {
                messageLayout.root.show()
                val messageBody = messageLayout.messageBody
                // Truncation is turned off and the length is the full text length, so the whole
                // body is shown. Links, taps and inline images are then handled as in the
                // non-anchor path.
                val formattedText = streamMessageCellUIUtility.applyActionSpans(
                    fullText,
                    actionParam.streamMessageActionParamList,
                    false,
                    fullText.length,
                    messageDomain.message!!.messageMetaDataDomain
                )
                messageBody.text = streamMessageCellUIUtility.applySentiment(
                    formattedText,
                    messageDomain.message!!.messageSentiment,
                    messageLayout.root
                )
                messageBody.movementMethod = LinkMovementMethod.getInstance()
                messageBody.setOnClickListener {
                    if (messageBody.selectionStart == -1 && messageBody.selectionEnd == -1) {
                        val clickDomain = StreamMessageClickDomain(
                            actualPosition,
                            MessageClickType.MESSAGE,
                            messageDomain = messageDomain
                        )
                        streamMessageCellUIUtility.onMessageClick(clickDomain)
                    }
                }
                val spans = (messageBody.text as SpannableString)
                    .getSpans(0, messageBody.text.length, DraweeSpan::class.java)
                for (span in spans) {
                    val draweeHolder = span.draweeHolder
                    draweeHolders.add(draweeHolder)
                    setupDraweeRefresh(draweeHolder, messageLayout.messageBody)
                    draweeHolder.onAttach()
                    val topLevelDrawable = draweeHolder.topLevelDrawable
                    // Inline images without bounds yet get a size close to the line height
                    if (topLevelDrawable != null && topLevelDrawable.bounds.isEmpty) {
                        val size = (messageLayout.messageBody.lineHeight * 0.85f).toInt()
                        topLevelDrawable.setBounds(0, 0, size, size)
                    }
                    messageBody.post {
                        if (messageBody.isAttachedToWindow) {
                            messageBody.invalidate()
                            messageBody.requestLayout()
                        }
                    }
                }
            }
        }
    }

    /*Redraw the text view whenever an inline image changes*/
    private fun setupDraweeRefresh(holder: DraweeHolder<*>, textView: TextView) {
        // Replaces the top-level drawable's callback so that image loads and animations redraw the
        // TextView that holds the span. A holder with no top-level drawable gets no callback.
        holder.topLevelDrawable?.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                if (textView.isAttachedToWindow) {
                    // Attachment is checked both before posting and when the post runs, because
                    // the view may be detached in between.
                    textView.post {
                        if (textView.isAttachedToWindow) {
                            textView.invalidate()
                            textView.requestLayout()
                        }
                    }
                }
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                if (textView.isAttachedToWindow) {
                    // Drawable.Callback gives an absolute uptime. Subtracting
                    // SystemClock.uptimeMillis turns it into the relative delay postDelayed
                    // expects, so a time of now + 100 gives a 100 ms delay.
                    textView.postDelayed(what, `when` - SystemClock.uptimeMillis())
                }
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                // Runs even when the view is detached, so a runnable scheduled earlier is still
                // removed.
                textView.removeCallbacks(what)
            }
        }
    }

    /**
     * Shows displayTime on the separate anchor timestamp view only for anchor messages with the
     * follow-on-anchor flag, which is the same case in which bindHeader hides its own timestamp.
     */
    protected fun bindAnchorTimestamp(
        anchorMessageTimestampView: AppCompatTextView,
        messageDomain: MessageDomain,
    ) {
        val streamMessage = messageDomain.message
        val isShown = streamMessage?.threadedMetaDataDomain?.isAnchor == true &&
            streamMessage.messageMetaDataDomain?.isFollowButtonOnAnchoredMessageEnabled == true
        if (isShown) {
            anchorMessageTimestampView.text = streamMessage?.displayTime ?: ""
            anchorMessageTimestampView.show()
            return
        }
        anchorMessageTimestampView.hide()
    }

    /*Updates the follow state of user on button click*/
    private fun updateFollowState(
        followAction: MessageClickType,
        messageDomain: MessageDomain,
    ) {
        // Applies a follow or unfollow locally: the message's isUserAlreadyFollowing flag changes,
        // and the logged-in user's followingIds gains or loses the message's userId. Nothing
        // changes when there is no logged-in user, no message or no message metadata. Other click
        // types are ignored.
        val user = STApplication.getLoggedInUser()
        if (user == null) {
            Timber
                .tag("BaseStreamMessageViewHolder")
                .e("Current user is null")
            return
        }

        val message = messageDomain.message ?: return
        val messageMeta = message.messageMetaDataDomain ?: return

        when (followAction) {
            MessageClickType.FOLLOW_USER -> {
                // The flag is set before the user id is checked, so a message without a userId
                // still changes its flag. Because run is inline, the return inside it leaves the
                // whole method.
                messageMeta.isUserAlreadyFollowing = true
                user.followingIds?.run {
                    val userId = messageMeta.userId ?: return
                    // Checking contains first keeps the id from being added twice.
                    if (this.contains(userId).not()) {
                        this.add(userId)
                    }
                }
            }

            MessageClickType.UNFOLLOW_USER -> {
                messageMeta.isUserAlreadyFollowing = false
                user.followingIds?.run {
                    val userId = messageMeta.userId ?: return
                    // remove drops one occurrence; an id not in the list leaves the list
                    // unchanged.
                    this.remove(userId)
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Only anchor messages show the large likes/shares panel. Missing thread metadata counts as
     * non-anchor.
     */
    private fun bindLikesShare(
        messageDomain: MessageDomain,
        likesShareMessageLayout: LikesShareMessageLayoutBinding,
    ) {
        val threadMetaDataDomain = messageDomain.message?.threadedMetaDataDomain
        if (threadMetaDataDomain == null || threadMetaDataDomain.isAnchor == false) {
            likesShareMessageLayout.root.hide()
            return
        }

        bindLikeShareCounts(
            likesShareMessageLayout,
            messageDomain
        )
    }

    /**
     * Each half of the panel appears only when its show flag is true, and the panel hides when
     * neither flag is true. A true flag implies the metadata is non-null, so the counts and labels
     * read below come from real metadata. The labels are string resource ids.
     */
    private fun bindLikeShareCounts(
        likesShareMessageLayoutBinding: LikesShareMessageLayoutBinding,
        messageDomain: MessageDomain,
    ) {
        val messageMetaDataDomain = messageDomain.message?.messageMetaDataDomain

        val isShowShare = messageMetaDataDomain?.isShowShare == true
        val isShowLike = messageMetaDataDomain?.isShowLike == true

        if (!isShowShare && !isShowLike) {
            likesShareMessageLayoutBinding.root.hide()
            return
        }

        likesShareMessageLayoutBinding.root.show()

        if (isShowShare) {
            likesShareMessageLayoutBinding.shareCountBig.show()
            likesShareMessageLayoutBinding.shareLabel.show()
            likesShareMessageLayoutBinding.shareCountBig.text =
                messageDomain.message?.messageMetaDataDomain?.reshares.toString()
            likesShareMessageLayoutBinding.shareLabel.text =
                messageDomain.message?.messageMetaDataDomain?.let {
                    likesShareMessageLayoutBinding.root.context.getString(it.shareLabel)
                }
            likesShareMessageLayoutBinding.shareLabel.setOnClickListener {
                // Label taps carry -1 as the position instead of an adapter position.
                val streamMessageClickDomain = StreamMessageClickDomain(
                    -1,
                    MessageClickType.MESSAGE_SHARE_LABEL,
                    messageDomain = messageDomain
                )
                streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
            }
        } else {
            likesShareMessageLayoutBinding.shareCountBig.hide()
            likesShareMessageLayoutBinding.shareLabel.hide()
        }

        if (isShowLike) {
            likesShareMessageLayoutBinding.likeCountBig.show()
            likesShareMessageLayoutBinding.likeLabel.show()
            likesShareMessageLayoutBinding.likeCountBig.text =
                messageDomain.message?.messageMetaDataDomain?.likes.toString()
            likesShareMessageLayoutBinding.likeLabel.text =
                messageDomain.message?.messageMetaDataDomain?.let {
                    likesShareMessageLayoutBinding.root.context.getString(it.likeLabel)
                }
            likesShareMessageLayoutBinding.likeLabel.setOnClickListener {
                val streamMessageClickDomain = StreamMessageClickDomain(
                    -1,
                    MessageClickType.MESSAGE_LIKE_LABEL,
                    messageDomain = messageDomain
                )
                streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
            }
        } else {
            likesShareMessageLayoutBinding.likeCountBig.hide()
            likesShareMessageLayoutBinding.likeLabel.hide()
        }
    }

    /*Bind announcement, follow button or more action button*/
    private fun bindAnnouncement(
        announcementLayout: AnnouncementLayoutBinding,
        moreAction: AppCompatImageView,
        followButton: AppCompatButton,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        // An announcement hides both header actions and shows the banner with its display title,
        // falling back to a fixed string resource. Without an announcement the banner hides, and
        // the header shows the follow button if isShowFollowButton is set, otherwise the
        // more-action icon if shouldShowMenu is set, otherwise neither.
        val streamMessage = messageDomain.message
        val announcementDomain = streamMessage?.messageMetaDataDomain?.announcementDomain
        (
                if (announcementDomain != null) {
                    moreAction.hide()
                    followButton.hide()

                    with(announcementLayout) {
                        root.show()
                        titleText.text =
                            announcementDomain.displayTitle
                                ?: root.context.getString(R.string.us_gov_shutdown)
                        // A tap on the icon reports ANNOUNCEMENT_DISMISS, and a tap on the content
                        // area reports ANNOUNCEMENT.
                        icon.setOnClickListener {
                            val streamMessageClickDomain = StreamMessageClickDomain(
                                actualPosition,
                                MessageClickType.ANNOUNCEMENT_DISMISS,
                                messageDomain = messageDomain
                            )
                            streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                        }

                        contentLayout.setOnClickListener {
                            val streamMessageClickDomain = StreamMessageClickDomain(
                                actualPosition,
                                MessageClickType.ANNOUNCEMENT,
                                messageDomain = messageDomain
                            )
                            streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                        }
                        this
                    }
                } else {
                    null
                }
                ).orElseCompute {
                announcementLayout.root.hide()
                val isFollowButtonShow =
                    streamMessage?.messageMetaDataDomain?.isShowFollowButton == true
                val isAlreadyFollowedUser =
                    streamMessage?.messageMetaDataDomain?.isUserAlreadyFollowing == true
                if (isFollowButtonShow) {
                    moreAction.hide()
                    followButton.show()
                    styleFollowButton(followButton, isAlreadyFollowedUser)
                    followButton.setOnClickListener {
                        // The follow state is read again at tap time rather than taken from
                        // isAlreadyFollowedUser captured at bind, so repeated taps toggle. On each
                        // tap the button is restyled to the new state, then updateFollowState
                        // changes the flag, then the click is reported with the matching type.
                        val clickType =
                            if (streamMessage?.messageMetaDataDomain?.isUserAlreadyFollowing == true) {
                                styleFollowButton(followButton, isFollowing = false)
                                MessageClickType.UNFOLLOW_USER
                            } else {
                                styleFollowButton(followButton, isFollowing = true)
                                MessageClickType.FOLLOW_USER
                            }
                        updateFollowState(clickType, messageDomain)

                        val streamMessageClickDomain = StreamMessageClickDomain(
                            actualPosition,
                            clickType,
                            messageDomain = messageDomain
                        )
                        streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                    }
                    followButton
                } else {
                    val showMenuButton = streamMessage?.messageMetaDataDomain?.shouldShowMenu ?: false
                    if (showMenuButton) {
                        followButton.hide()
                        moreAction.show()
                        moreAction.setOnClickListener {
                            val streamMessageClickDomain = StreamMessageClickDomain(
                                actualPosition,
                                MessageClickType.MENU,
                                messageDomain = messageDomain
                            )
                            streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                        }
                        moreAction
                    } else {
                        moreAction.hide()
                        followButton.hide()
                        Unit
                    }
                }
            }
    }

    /*Style the follow button*/
    private fun styleFollowButton(
        followButton: AppCompatButton,
        isFollowing: Boolean,
    ) {
        // Not following shows the follow label with text_color on bg_follow_border. Following
        // shows the followed label with text_color_secondary on bg_followed.
        with(followButton) {
            if (!isFollowing) {
                text = context.getString(R.string.follow)
                setTextColor(ContextCompat.getColor(context, R.color.text_color))
                background = AppCompatResources.getDrawable(context, R.drawable.bg_follow_border)
            } else {
                text = context.getString(R.string.followed)
                setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary))
                background = AppCompatResources.getDrawable(context, R.drawable.bg_followed)
            }
        }
    }

    /*Bind multi-symbol price pills*/
    private fun bindMultiPrices(
        multiPricesDomain: MultipriceDetailDialogDomain,
        pricesLayout: PricesLayoutBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) = with(pricesLayout) {
        // Each bind sets the adapter again and creates a new horizontal layout manager. It then
        // replaces the pill listener, so a pill tap reports MULTI_PILL_CLICKED with the tapped
        // symbol for this message and position.
        val recyclerView = itemList
        recyclerView.adapter = pricePillAdapter
        recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)

        pricePillAdapter.setListener(object : MultiPriceListener {
            override fun onMultiPriceSymbolSelected(symbol: String) {
                streamMessageCellUIUtility.onMessageClick(StreamMessageClickDomain(
                    actualPosition,
                    MessageClickType.MULTI_PILL_CLICKED,
                    messageDomain = messageDomain,
                    multiPillSymbol = symbol
                ))
            }
        })

        // The new prices replace the previous message's pills, because the adapter is shared
        // across binds.
        pricePillAdapter.setPrices(multiPricesDomain.prices)

        // A tap on the subtitle sends the whole multi-price domain as details, with type
        // SHOW_MULTI_PILL_DETAILS.
        val clickListener = View.OnClickListener {
            streamMessageCellUIUtility.onMessageClick(StreamMessageClickDomain(
                actualPosition,
                MessageClickType.SHOW_MULTI_PILL_DETAILS,
                messageDomain = messageDomain,
                multiPillDetails = multiPricesDomain
            ))
        }
        subtitleText.setOnClickListener(clickListener)
    }

    /*Bind price since post*/
    private fun bindPrices(
        pricesLayout: PricesLayoutBinding,
        pricesDomain: MessagePriceDomain,
    ) {
        // Shows the root and fills the then and now texts from format strings. It then bolds the
        // symbol and colours the current value and the separator with changeColor, a colour
        // resource id.
        with(pricesLayout) {
            root.show()
            volumeText.text = pricesLayout.root.context.getString(R.string.then, pricesDomain.thenPrice)
            valueText.text = pricesLayout.root.context.getString(R.string.now, pricesDomain.nowPrice)
            // Set the text
            val fullText = changeText.resources.getString(R.string.change_percentage, pricesDomain.symbol)
            val spannableString = SpannableString(fullText)
            // Apply custom Spanned
            val poppinsFont = ResourcesCompat.getFont(changeText.context, R.font.poppins_bold)
            val customTypefaceSpan = poppinsFont?.let { CustomTypefaceSpan(it) }
            customTypefaceSpan?.let {
                // The bold span covers the first symbol.length characters, so it matches the
                // symbol only when change_percentage begins with it. A four-letter symbol bolds
                // indices 0 to 3. If the font fails to load, no span is set.
                spannableString.setSpan(
                    it,
                    0,
                    pricesDomain.symbol.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            changeText.text = spannableString

            titleText.text = pricesDomain.formattedCurrent
            titleText.setTextColor(
                ContextCompat.getColor(
                    pricesLayout.root.context,
                    pricesDomain.changeColor
                )
            )
            separatorView.setBackgroundColor(
                ContextCompat.getColor(
                    pricesLayout.root.context,
                    pricesDomain.changeColor
                )
            )
        }
    }

    /**
     * Binds nothing when the message or its metadata is null. Otherwise it binds, in order, the
     * reply count, the reshare and like counts, share, search, prices and the anchor likes/shares
     * panel. Inside this run block the !! calls below hold, because the block only runs when the
     * metadata is non-null.
     */
    fun bindFooter(
        footerLayout: StreamCellFooterLayoutBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        val streamMessage = messageDomain.message
        val messageMetaDataDomain = streamMessage?.messageMetaDataDomain
        messageMetaDataDomain?.run {
            with(footerLayout.linearLayout) {
                // A reply count for which isZero returns true is shown blank instead of as a
                // number.
                footerLayout.textView.text =
                    if (replies.isZero()) "" else replies.toString()
                setOnClickListener {
                    val streamMessageClickDomain = StreamMessageClickDomain(
                        actualPosition,
                        MessageClickType.REPLY,
                        messageDomain = messageDomain
                    )
                    streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                }
            }

            bindReshareCount(footerLayout, messageDomain, actualPosition)
            bindLikeCount(footerLayout, messageDomain, actualPosition)

            with(footerLayout.frameLayout) {
                setOnClickListener {
                    val streamMessageClickDomain = StreamMessageClickDomain(
                        actualPosition,
                        MessageClickType.SHARE,
                        messageDomain = messageDomain
                    )
                    streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                }
            }

            val fourthLinearLayout = footerLayout.fourthLinearLayout
            // The search action appears only when the message has at least one symbol.
            if (symbolDomains.isNullOrEmpty().not()) {
                fourthLinearLayout.show()
                fourthLinearLayout.setOnClickListener {
                    val streamMessageClickDomain = StreamMessageClickDomain(
                        actualPosition,
                        MessageClickType.SEARCH,
                        messageDomain = messageDomain
                    )
                    streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
                }
            } else {
                fourthLinearLayout.hide()
            }

            // A single-symbol price domain takes priority: the legacy layout is shown, and
            // bindPrices shows the root. Otherwise the section stays hidden unless the message is
            // an anchor with a multi-price domain whose price list is non-empty.
            messageDomain.message!!
                .messageMetaDataDomain!!
                .messagePriceDomain?.let {
                    footerLayout.pricesLayout.priceSincePostLayout.hide()
                    footerLayout.pricesLayout.legacyPriceSincePostLayout.show()
                    bindPrices(footerLayout.pricesLayout, it)
                }.orElseCompute {
                    // First hide the prices section
                    footerLayout.pricesLayout.root.hide()

                    messageDomain.message!!.threadedMetaDataDomain?.run {
                        if (isAnchor) {
                            val dialogDomain = messageDomain.message!!
                                .messageMetaDataDomain!!
                                .messageMultiPriceDomain

                            // If we have a dialog domain, bind and show the price information
                            dialogDomain?.let { domain ->
                                with(footerLayout.pricesLayout) {
                                    legacyPriceSincePostLayout.hide()
                                    // An empty price list leaves the root hidden, as set above.
                                    if (domain.prices.isNotEmpty()) {
                                        root.show()
                                        priceSincePostLayout.show()
                                        bindMultiPrices(domain, footerLayout.pricesLayout, messageDomain, actualPosition)
                                    }
                                }
                            }
                        }
                    }
                }

            val likesShareMessageLayout = footerLayout.likesShareMessageLayout
            // The like tap in bindLikeCount rebinds this same panel after changing the counts, so
            // both paths read the metadata the same way.
            bindLikesShare(messageDomain, likesShareMessageLayout)
        }
    }

    /**
     * The reshare count is shown even when it is 0, unlike the like count. Only a reshare by the
     * user changes the colour, and that colour depends on isAdEnabled. The icon tint always
     * matches the text colour, and missing reshare data gives a blank grey count.
     */
    private fun bindReshareCount(
        footerLayout: StreamCellFooterLayoutBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        messageDomain.message
            ?.messageReShareDomain
            ?.let {
                Timber.tag("BaseStreamMessageViewHolder").i("Message ReShare domain: $it")
                if (it.reSharedByUser) {
                    val colorId = if (streamMessageCellUIUtility.isAdEnabled()) R.color.blueShade else R.color.text_cta
                    setCountText(
                        footerLayout.reshareCount,
                        it.reShareCount.toString(),
                        colorId,
                        true
                    )
                    footerLayout.reshareCount.setCompoundDrawableTint(colorId)
                } else {
                    setCountText(
                        footerLayout.reshareCount,
                        it.reShareCount.toString(),
                        R.color.customGrayTintWhite,
                        false
                    )
                    footerLayout.reshareCount.setCompoundDrawableTint(R.color.customGrayTintWhite)
                }
            }
            .orElseCompute {
                setCountText(
                    footerLayout.reshareCount,
                    "",
                    R.color.customGrayTintWhite,
                    false
                )
                footerLayout.reshareCount.setCompoundDrawableTint(R.color.customGrayTintWhite)
            }
        // The RE_SHARE tap also carries the message's video domain as videoParams.
        with(footerLayout.thirdLinearLayout) {
            setOnClickListener {
                val streamMessageClickDomain = StreamMessageClickDomain(
                    actualPosition,
                    MessageClickType.RE_SHARE,
                    messageDomain = messageDomain,
                    videoParams = messageDomain.message?.videoDomain
                )
                streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
            }
        }
    }

    /**
     * A like count of 0 is shown blank. A message liked by the user uses text_color_follow and the
     * selected state; otherwise the count is grey and not selected. Missing like data gives a
     * blank grey count.
     */
    private fun bindLikeCount(
        footerLayout: StreamCellFooterLayoutBinding,
        messageDomain: MessageDomain,
        actualPosition: Int,
    ) {
        val messageLikeDomain = messageDomain.message?.messageLikeDomain
        messageLikeDomain
            ?.let { like ->
                Timber.tag("BaseStreamMessageViewHolder").i("Message like domain: $like")
                if (like.likedByUser) {
                    setCountText(
                        footerLayout.likeCount,
                        if (like.likeCount != 0) like.likeCount.toString() else "",
                        R.color.text_color_follow,
                        true
                    )
                } else {
                    setCountText(
                        footerLayout.likeCount,
                        if (like.likeCount != 0) like.likeCount.toString() else "",
                        R.color.customGrayTintWhite,
                        false
                    )
                }
            }
            .orElseCompute {
                setCountText(
                    footerLayout.likeCount,
                    "",
                    R.color.customGrayTintWhite,
                    false
                )
            }
        // Toggles the like on screen before anything else: the count text updates at once, then
        // updateLikeState writes the new count into the domain, then the anchor panel is rebound,
        // and only then is the click reported. Example: liked with 5 becomes 4, grey, UNLIKE.
        // Liked with 1 becomes 0 and shows blank. Not liked with no like data becomes 1, LIKE.
        footerLayout.secondLinearLayout.setOnClickListener {
            val countTextView = footerLayout.likeCount

            val currentCount = messageDomain.message?.messageLikeDomain
            val clickType: MessageClickType
            val updatedCount: Int

            if (currentCount?.likedByUser == true) {
                updatedCount = currentCount.likeCount - 1
                setCountText(
                    countTextView,
                    if (updatedCount == 0) "" else updatedCount.toString(),
                    R.color.customGrayTintWhite,
                    false
                )
                clickType = MessageClickType.UNLIKE
            } else {
                updatedCount = (currentCount?.likeCount ?: 0) + 1
                setCountText(
                    countTextView,
                    updatedCount.toString(),
                    R.color.text_color_follow,
                    true
                )
                clickType = MessageClickType.LIKE
            }

            // Must run before bindLikesShare, which reads likes, likeLabel and isShowLike from the
            // metadata this call updates.
            updateLikeState(clickType, messageDomain, updatedCount)

            // Update likes share counts UI
            val likesShareMessageLayout = footerLayout.likesShareMessageLayout
            bindLikesShare(messageDomain, likesShareMessageLayout)

            val streamMessageClickDomain = StreamMessageClickDomain(
                actualPosition,
                clickType,
                messageDomain = messageDomain
            )
            streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
        }
    }

    /**
     * Sets the text, the colour resolved from its resource id and the selected state together, so
     * each count view gets all three from the same bind.
     */
    private fun setCountText(
        view: AppCompatTextView,
        text: String,
        colorRes: Int,
        isSelected: Boolean,
    ) {
        with(view) {
            this.text = text
            this.setTextColor(context.getColor(colorRes))
            this.isSelected = isSelected
        }
    }

    /**
     * Updates the like state of user on button click
     *
     * @param likeAction The action to perform (LIKE/UNLIKE)
     * @param messageDomain The message domain to update
     * @param updatedLikeCount The new absolute like count
     */
    private fun updateLikeState(
        likeAction: MessageClickType,
        messageDomain: MessageDomain,
        updatedLikeCount: Int,
    ) {
        // Keeps the message's like data and metadata in line with the new count. Does nothing when
        // there is no logged-in user or no message.
        val user = STApplication.getLoggedInUser()
        if (user == null) {
            Timber
                .tag("BaseStreamMessageViewHolder")
                .e("Current user is null")
            return
        }

        val message = messageDomain.message ?: return
        when (likeAction) {
            MessageClickType.LIKE -> {
                // A user without a userName leaves the like state untouched, even though the count
                // text on screen has already changed.
                user.userName ?: return
                val currentRecentLikes = message.messageLikeDomain?.recentLikes ?: emptyList()
                // The user is added to the end of recentLikes. When there is no like domain yet, a
                // new one is built from the count, the liked flag and that list.
                val updatedRecentLikes = currentRecentLikes + RecentLikeDomain(
                    0L,
                    user.userName,
                    user.avatarUrl,
                    user.name
                )
                message.messageLikeDomain = message.messageLikeDomain?.copy(
                    likeCount = updatedLikeCount,
                    likedByUser = true,
                    recentLikes = updatedRecentLikes
                ) ?: MessageLikeDomain(
                    updatedLikeCount,
                    true,
                    updatedRecentLikes
                )
                with(message.messageMetaDataDomain!!) {
                    this.likes = updatedLikeCount
                    // Example: a count of 1 gives the singular label and isShowLike true. A count
                    // of 0 gives the plural label and isShowLike false, which hides the like half
                    // of the anchor panel.
                    this.likeLabel = if (updatedLikeCount == 1) R.string.like else R.string.likes
                    this.isShowLike = updatedLikeCount > 0
                }
            }

            MessageClickType.UNLIKE -> {
                val currentRecentLikes = message.messageLikeDomain?.recentLikes ?: emptyList()
                // Removes every recent like whose username matches the user's.
                val updatedRecentLikes = currentRecentLikes.filter { it.username != user.userName }
                message.messageLikeDomain = message.messageLikeDomain?.copy(
                    likeCount = updatedLikeCount,
                    likedByUser = false,
                    recentLikes = updatedRecentLikes
                ) ?: MessageLikeDomain(
                    updatedLikeCount,
                    false,
                    updatedRecentLikes
                )
                with(message.messageMetaDataDomain!!) {
                    this.likes = updatedLikeCount
                    this.likeLabel = if (updatedLikeCount == 1) R.string.like else R.string.likes
                    this.isShowLike = updatedLikeCount > 0
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Shows or hides the thread lines and the underline, sets the container's top padding and the
     * header's top margin, then re-constrains the avatars and header through
     * adjustAvatarConstraints. The underline hides whenever the reply sort bar is visible.
     */
    fun bindThreadHeader(
        headerLayoutBinding: StreamCellHeaderBinding,
        userAvatarBinding: StreamCellUserAvatarBinding,
        threadedMetaDataDomain: ThreadedMetaDataDomain,
        underLine: View,
        messageContainer: ConstraintLayout,
        userAvatarDomain: UserAvatarDomain?,
        isReplySortVisible: Boolean
    ) {
        with(userAvatarBinding) {
            if (threadedMetaDataDomain.showThreadLine1) timeline1.show() else timeline1.hide()
            if (threadedMetaDataDomain.showThreadLine2) timeline2.show() else timeline2.hide()
            underLine.visibility =
                if (threadedMetaDataDomain.showUnderline && !isReplySortVisible) View.VISIBLE else View.GONE

            val topPadding = if (threadedMetaDataDomain.threadMessageType != ThreadMessageType.MESSAGE && threadedMetaDataDomain.showThreadLine1) {
                spacing
            } else {
                messageContainer.resources.getDimensionPixelSize(R.dimen.elevation_2)
            }
            messageContainer.setPadding(
                messageContainer.paddingLeft,
                topPadding,
                messageContainer.paddingRight,
                messageContainer.paddingBottom
            )

            headerLayoutBinding.root.apply {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = if (topPadding == 0) messageContainer.resources.getDimensionPixelSize(
                    R.dimen.elevation_8
                ) else spacing
                this.layoutParams = layoutParams
            }

            // Runs last, so it starts from the margin just set and reads the follow button and
            // badge visibility already bound into the header.
            adjustAvatarConstraints(messageContainer, threadedMetaDataDomain.isAnchor, userAvatarDomain)
        }
    }

    /**
     * The divider and the container follow showReplySortBar. When no label id is given, the label
     * falls back to conversation_reply_sort_oldest and is formatted into
     * conversation_reply_sort_by.
     */
    fun bindReplySort(
        replySortBinding: ViewConversationReplySortBarBinding,
        messageDomain: MessageDomain,
        actualPosition: Int
    ) {
        val metaData = messageDomain.message?.messageMetaDataDomain
        val shouldShow = metaData?.showReplySortBar == true

        replySortBinding.divider.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            replySortBinding.container.show()
            val labelResId = metaData?.replySortLabelResId ?: R.string.conversation_reply_sort_oldest
            val labelText = replySortBinding.root.context.getString(labelResId)
            replySortBinding.sortLabel.text = replySortBinding.root.context.getString(
                R.string.conversation_reply_sort_by,
                labelText
            )

            replySortBinding.container.setOnClickListener {
                val streamMessageClickDomain = StreamMessageClickDomain(
                    actualPosition,
                    MessageClickType.REPLY_SORT,
                    messageDomain = messageDomain
                )
                streamMessageCellUIUtility.onMessageClick(streamMessageClickDomain)
            }
        } else {
            replySortBinding.container.hide()
            // Clearing the listener when the bar is hidden keeps a recycled container from
            // reporting a sort tap for the previous message.
            replySortBinding.container.setOnClickListener(null)
        }
    }
}
