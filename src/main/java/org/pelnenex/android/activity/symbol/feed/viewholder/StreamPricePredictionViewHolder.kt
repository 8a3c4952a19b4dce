/*
 * Binds a price prediction message without attached media into a reusable stream cell, in the same
 * order as the media cell but without the media step. The re-share container is hidden first and
 * shown again only when the message has a re-share. That re-share's video goes into the inherited
 * videoDomain and imageUrl fields, and onVideoClick reads them on a later tap. Taps on the player
 * or the message container become StreamMessageClickDomain values of type VIDEO or MESSAGE that
 * are sent to uiUtility. recycle clears the re-share views and the video player.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.databinding.StreamPricePredictionCellLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

/**
 * Stream cell for a price prediction message without attached media.
 */
class StreamPricePredictionViewHolder(
    private val binding: StreamPricePredictionCellLayoutBinding,
    private val uiUtility: StreamMessageCellUIUtility
) : BaseStreamMessageViewHolder(binding.root, uiUtility) {

    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        val message = streamMessageData.message
        // Both branches set the footer and more-action views, so a reused cell does not keep the
        // ad or non-ad state from its previous message.
        if (uiUtility.isAdMessage(streamMessageData)) {
            binding.footerLayout.footerLayoutContainer.makeInvisible()
            binding.headerLayout.moreAction.makeInvisible()
        } else {
            binding.footerLayout.footerLayoutContainer.show()
            binding.headerLayout.moreAction.show()
        }
        // Runs before setUpReShareLayout, which receives pendingDraweeHolders during this bind.
        releaseDraweeHolders()
        bindUserAvatar(binding.userAvtarLayout, streamMessageData, actualPosition)
        bindHeader(binding.headerLayout, binding.announcement, streamMessageData, actualPosition)
        bindAnchorTimestamp(binding.anchorMessageTimestamp, streamMessageData)
        bindMessageText(binding.messageLayout, streamMessageData, actualPosition)
        bindBrokerage(binding.brokerageLayout, message?.brokerageDomain)
        uiUtility.setUpPricePrediction(streamMessageData, binding.pricePredictionLayout, actualPosition)
        // Hiding the container before the re-share check resets a reused cell. A message with a
        // re-share shows it again inside the let, so no else branch is needed.
        binding.reShareMainLayout.hide()
        message?.reShareMessageDomain?.let {
            videoDomain = it.reShareMessage.reShareVideo
            binding.reShareMainLayout.show()
            uiUtility.setUpReShareLayout(
                it,
                binding.reShareMainLayout,
                binding.root,
                pendingDraweeHolders
            )
            // Only an explicit false shows the video. A null videoDomain, or a hideVideoView that
            // is null or true, goes to hideVideoCard.
            if (videoDomain?.hideVideoView == false) {
                imageUrl = videoDomain?.thumbnailUrl
                getPlayerView()?.setOnClickListener { onVideoClick(actualPosition, streamMessageData, it) }
            } else {
                hideVideoCard()
            }
        }
        message?.takeIf {
            it.pollDomain != null
        }?.let {
            binding.pollLayout.show()
            // The last argument tells the utility whether this message also has a re-share, for
            // example true for a poll inside a re-sharing message.
            uiUtility.setUpMessageLayout(streamMessageData, binding.pollLayout, binding.root, it.reShareMessageDomain != null)
        } orElseCompute {
            hidePollLayout(binding)
        }
        bindFooter(binding.footerLayout, streamMessageData, actualPosition)
        // Must run before bindThreadHeader, which reads the reply sort bar's visibility as this
        // call leaves it.
        bindReplySort(binding.replySortBar, streamMessageData, actualPosition)
        message?.threadedMetaDataDomain?.let {
            bindThreadHeader(
                binding.headerLayout,
                binding.userAvtarLayout,
                it, binding.streamPricePredictionCellDivider,
                binding.messageContainer,
                message.userProfile?.userAvatar,
                binding.replySortBar.container.visibility == View.VISIBLE
            )
        }
        // The listener captures actualPosition from this bind, so a tap reports the position the
        // cell was bound at.
        binding.messageContainer.setOnClickListener {
            onMessageClick(
                actualPosition,
                streamMessageData,
                it
            )
        }
    }

    /**
     * This cell binds no media layout, so recycle only removes the re-share child views that
     * setUpReShareLayout added and releases the video player.
     */
    override fun recycle() {
        binding.reShareMainLayout.removeAllViews()
        releaseVideoPlayer()
    }

    private fun hidePollLayout(binding: StreamPricePredictionCellLayoutBinding) {
        binding.pollLayout.hide()
    }

    private fun onVideoClick(position: Int, streamMessageData: MessageDomain, view: View) {
        // Sends videoDomain as it is at tap time, which is the value stored by the latest bind
        // that had a re-share.
        uiUtility.onMessageClick(StreamMessageClickDomain(position, MessageClickType.VIDEO, messageDomain = streamMessageData, videoParams = videoDomain))
    }

    private fun onMessageClick(position: Int, streamMessageData: MessageDomain, view: View) {
        uiUtility.onMessageClick(
            StreamMessageClickDomain(
                position,
                MessageClickType.MESSAGE,
                messageDomain = streamMessageData
            )
        )
    }
}
