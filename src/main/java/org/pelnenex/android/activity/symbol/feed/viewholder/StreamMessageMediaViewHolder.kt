package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamMessageMediaCellLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.show

/**
 * View holder for stream messages that contain media (images, GIFs, videos).
 * 
 * This view holder handles:
 * - Media display (images, GIFs)
 * - Video card for re-shared messages
 * - Re-share functionality
 * - Poll layout
 * - User interactions for media content
 */
class StreamMessageMediaViewHolder(
    private val binding: StreamMessageMediaCellLayoutBinding,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility
) : BaseStreamMessageViewHolder(
    binding.root,
    streamMessageCellUIUtility
) {
    
    /**
     * Undoes the previous bind so a reused holder shows none of the last message's GIF, image,
     * media list, re-share content or video player.
     */
    override fun recycle() {
        val multimedia = binding.multimedia
        with(multimedia.giphyMediaView) {
            clearMedia()
            hide()
        }
        multimedia.messageImageView.hide()
        
        // Reset RecyclerView
        binding.streamMultipleMediaRecyclerView.apply {
            // Dropping the adapter means the list no longer holds the previous message's media
            // items; the leftover child views are then removed.
            adapter = null
            removeAllViews()
        }
        
        // Clear re-share layout
        binding.reShareMainLayout.removeAllViews()
        
        // Release video player
        releaseVideoPlayer()
    }
    
    override fun bindMessage(
        streamMessageData: MessageDomain,
        actualPosition: Int
    ) {
        val message = streamMessageData.message
        // Ads are treated as featured: they lose the footer and the more-action button.
        val isFeatured = streamMessageCellUIUtility.isAdMessage(streamMessageData)
        
        // Clear any existing video or images
        releaseDraweeHolders()
        
        // Handle featured ads
        if(isFeatured) {
            binding.footerLayout.footerLayoutContainer.makeInvisible()
            binding.headerLayout.moreAction.makeInvisible()
        } else {
            // Both branches set visibility because a recycled holder may still carry the ad state.
            binding.footerLayout.footerLayoutContainer.show()
            binding.headerLayout.moreAction.show()
        }
        
        // Bind common base elements
        bindUserAvatar(binding.userAvatar, streamMessageData, actualPosition)
        bindHeader(binding.headerLayout, binding.announcement, streamMessageData, actualPosition)
        bindAnchorTimestamp(binding.anchorMessageTimestamp, streamMessageData)
        bindMessageText(binding.messageOnly, streamMessageData, actualPosition)
        bindBrokerage(binding.brokerageLayout, message?.brokerageDomain)

        // Set up media layout
        streamMessageCellUIUtility.setUpMediaLayout(
            binding.multimedia,
            binding.streamMultipleMediaRecyclerView,
            actualPosition,
            false,
            streamMessageData
        )

        // Hide re-share layout by default
        binding.reShareMainLayout.hide()

        // A video post shows its own video in the cell's video card; a tap opens it full screen
        videoDomain = message?.videoDomain
        imageUrl = videoDomain?.thumbnailUrl
        itemView.findViewById<View>(R.id.feedVideoCardView).apply { if (videoDomain != null) show() else hide() }
        getPlayerView()?.setOnClickListener {
            streamMessageCellUIUtility.onMessageClick(
                StreamMessageClickDomain(actualPosition, MessageClickType.VIDEO, messageDomain = streamMessageData, videoParams = videoDomain)
            )
        }

        // Handle re-share if present
        message?.reShareMessageDomain?.let { reShareDomain ->
            // Set video domain for media card
            videoDomain = reShareDomain.reShareMessage.reShareVideo

            // Show re-share layout
            binding.reShareMainLayout.show()
            // setVideoDomain ran first, so getVideoDomain() below returns the re-shared message's
            // video domain. The re-share layout stays hidden unless a re-share exists.
            streamMessageCellUIUtility.setUpReShareLayout(
                reShareDomain,
                binding.reShareMainLayout,
                binding.root,
                pendingDraweeHolders
            )

            // Set up media card if a video domain exists and its video view is not hidden
            if (videoDomain?.hideVideoView == false) {
                imageUrl = videoDomain?.thumbnailUrl
                // getVideoDomain() is read when the click happens, not when the listener is set.
                getPlayerView()?.setOnClickListener {
                    streamMessageCellUIUtility.onMessageClick(
                        StreamMessageClickDomain(
                            position = actualPosition,
                            clickType = MessageClickType.VIDEO,
                            messageDomain = streamMessageData,
                            videoParams = videoDomain
                        )
                    )
                }
            } else {
                // Also reached when the video domain is null, since null == false is false.
                hideVideoCard()
            }
        }

        // Handle poll if present
        val hasPolls = message?.pollDomain != null
        // The poll layout is shown or hidden on every bind so a recycled cell never keeps a
        // previous message's poll.
        if (hasPolls) {
            binding.pollLayout.show()
            // The last argument tells the layout whether this message is a re-share.
            streamMessageCellUIUtility.setUpMessageLayout(
                streamMessageData,
                binding.pollLayout,
                binding.root,
                message?.reShareMessageDomain != null
            )
        } else {
            // Hide poll layout when there are no polls
            hidePollLayout(binding)
        }

        //Bind message footer
        bindFooter(binding.footerLayout, streamMessageData, actualPosition)
        bindReplySort(binding.replySortBar, streamMessageData, actualPosition)

        message?.threadedMetaDataDomain?.let {
            // Depends on the visibility set by bindReplySort above, so that call must stay first.
            val shouldShowAvatar = (binding.replySortBar.container.visibility == View.VISIBLE)
            bindThreadHeader(
                headerLayoutBinding = binding.headerLayout,
                userAvatarBinding = binding.userAvatar,
                threadedMetaDataDomain = it,
                underLine = binding.streamMessageMediaCellDivider,
                messageContainer = binding.messageContainer,
                userAvatarDomain = message?.userProfile?.userAvatar,
                isReplySortVisible = shouldShowAvatar
            )
        }

        // actualPosition is captured at bind time, so a later click reports the position from the
        // last bind.
        binding.messageContainer.setOnClickListener {
            streamMessageCellUIUtility.onMessageClick(
                StreamMessageClickDomain(
                    position = actualPosition,
                    clickType = MessageClickType.MESSAGE,
                    messageDomain = streamMessageData
                )
            )
        }
    }
    
    /**
     * Hides the poll layout when there are no polls.
     */
    private fun hidePollLayout(binding: StreamMessageMediaCellLayoutBinding) {
        binding.pollLayout.hide()
    }
}
