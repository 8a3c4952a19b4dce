/*
 * Fills one reusable feed cell from a message. Each bind first clears the video, image and
 * image-loader state left by the previous message. It then hands the avatar, header, timestamp,
 * text, brokerage, footer and reply sort to helpers inherited from the base class. The repost,
 * poll and AI summary sections are shown only when the message has them. On recycle the holder
 * drops the repost views and releases the video player.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import androidx.core.view.isVisible
import org.pelnenex.android.activity.databinding.StreamMessageCellLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class StreamTextMessageViewHolder(
    private val binding: StreamMessageCellLayoutBinding,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility,
) : BaseStreamMessageViewHolder(
    binding.root,
    streamMessageCellUIUtility,
) {
    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        val domain = streamMessageData.message
        val isAdMessage = streamMessageCellUIUtility.isAdMessage(streamMessageData)
        // A reused holder still has the previous message's video and thumbnail, so these are
        // cleared before anything is bound, and only a repost with a video sets them again.
        videoDomain = null
        imageUrl = null
        releaseDraweeHolders()
        // For ads the footer and more action are made invisible rather than hidden; every other
        // message shows them again, because a reused cell may have come from an ad.
        if (isAdMessage) {
            binding.footerLayout.footerLayoutContainer.makeInvisible()
            binding.headerLayout.moreAction.makeInvisible()
        } else {
            binding.footerLayout.footerLayoutContainer.show()
            binding.headerLayout.moreAction.show()
        }
        bindUserAvatar(binding.userAvatar,streamMessageData, actualPosition)
        bindHeader( binding.headerLayout,binding.announcement,streamMessageData, actualPosition)
        bindAnchorTimestamp(  binding.anchorMessageTimestamp,streamMessageData )
        bindMessageText(binding.messageLayout,streamMessageData,actualPosition )
        bindBrokerage( binding.brokerageLayout,domain?.brokerageDomain)

        // Hidden first so that a reused cell whose new message has no repost does not keep the old
        // repost layout visible.
        binding.reShareMainLayout.hide()
        domain?.reShareMessageDomain?.let { messageDomain ->
            videoDomain = messageDomain.reShareMessage.reShareVideo
            binding.reShareMainLayout.show()
            streamMessageCellUIUtility.setUpReShareLayout(
                reShareMessageDomain = messageDomain,
                constraintLayout = binding.reShareMainLayout,
                parent = binding.root,
                draweeHolders = pendingDraweeHolders
            )

            // The check is true when there is no video, or when hideVideoView is true or null, so
            // the card shows only if hideVideoView is exactly false; for example, a repost with a
            // thumbnail but hideVideoView null still hides the card.
            if (videoDomain?.hideVideoView != false) {
                hideVideoCard()
            } else {
                imageUrl = videoDomain?.thumbnailUrl
                // The listener reads the videoDomain field when it is clicked, and sends a VIDEO
                // click with the position and message this bind was given.
                getPlayerView()?.setOnClickListener {
                    streamMessageCellUIUtility.onMessageClick(
                        StreamMessageClickDomain(
                            position = actualPosition,
                            clickType = MessageClickType.VIDEO,
                            videoParams = videoDomain,
                            messageDomain = streamMessageData
                        )
                    )
                }
            }
        }


        // The layout helper is told whether the message is also a repost, so it can lay out the
        // poll for that case; with no poll data the orElseCompute branch hides the poll layout.
        domain?.pollDomain?.let {
            binding.pollLayout.show()
            streamMessageCellUIUtility.setUpMessageLayout(
                messageDomain = streamMessageData,
                parent = binding.root,
                constraintLayout = binding.pollLayout,
                isReShareMessage = (domain.reShareMessageDomain != null)
            )
        }.orElseCompute { binding.pollLayout.hide() }

        // Follows the same show, set up or hide pattern as the poll, using the earnings summary
        // layout.
        domain?.aiSummaryDomain?.let {
            binding.earningsSummaryLayout.show()
            streamMessageCellUIUtility.setUpMessageView(
                messageDomain = streamMessageData,
                constraintLayout = binding.earningsSummaryLayout,
                parent = binding.root,
                isReShareMessage = (domain.reShareMessageDomain != null)
            )
        }.orElseCompute { binding.earningsSummaryLayout.hide() }
        // The footer and reply sort bar are bound before the thread header, because the thread
        // header reads whether the reply sort bar is visible.
        bindFooter(binding.footerLayout, streamMessageData, actualPosition)
        bindReplySort(binding.replySortBar, streamMessageData, actualPosition)

        domain?.threadedMetaDataDomain?.let {
            bindThreadHeader(
                headerLayoutBinding = binding.headerLayout,
                userAvatarBinding = binding.userAvatar,
                threadedMetaDataDomain = it,
                underLine = binding.streamMessageCellDivider,
                messageContainer = binding.messageContainer,
                userAvatarDomain = domain.userProfile?.userAvatar,
                isReplySortVisible = binding.replySortBar.container.isVisible
            )
        }
        // A tap anywhere on the message container sends a MESSAGE click with this bind's position
        // and message.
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
     * Clears the repost views that setUpReShareLayout added to the container, then releases the
     * video player.
     */
    override fun recycle() {
        binding.reShareMainLayout.removeAllViews()
        releaseVideoPlayer()
    }
}
