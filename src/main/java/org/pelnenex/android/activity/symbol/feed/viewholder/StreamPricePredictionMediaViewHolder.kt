/*
 * Binds a price prediction message that carries media into one reusable stream cell, and clears
 * that cell when it is recycled. bindMessage first sets the views that depend on whether the
 * message is an ad. It then fills the avatar, header, text, brokerage, media and prediction,
 * followed by the optional re-share and poll, the footer, the reply sort bar and the thread
 * header, and sets the message click listener last. The re-share step stores the shared video in
 * the inherited videoDomain and imageUrl fields, and onVideoClick reads videoDomain when the
 * player is tapped. Every tap goes back to the shared uiUtility as a StreamMessageClickDomain of
 * type VIDEO or MESSAGE.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.databinding.StreamPricePredictionMediaCellLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

/**
 * Stream cell for a price prediction message with attached media.
 */
class StreamPricePredictionMediaViewHolder(
    private val binding: StreamPricePredictionMediaCellLayoutBinding,
    private val uiUtility: StreamMessageCellUIUtility
) : BaseStreamMessageViewHolder(binding.root, uiUtility) {

    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        val message = streamMessageData.message
        // Both branches set the footer and more-action views, so a reused cell that last showed an
        // ad gets them back for a normal message, and the reverse.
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
        // Media is set up before the re-share block, so one cell can show both attached media and
        // a re-share.
        uiUtility.setUpMediaLayout(binding.mediaLayout, binding.streamMultipleMediaRecyclerView, actualPosition, false, streamMessageData)
        uiUtility.setUpPricePrediction(streamMessageData, binding.pricePredictionLayout, actualPosition)
        message?.reShareMessageDomain?.let {
            // Kept in an inherited field rather than a local because onVideoClick reads it when
            // the player is tapped, after this method has returned.
            videoDomain = it.reShareMessage.reShareVideo
            binding.reShareMainLayout.show()
            uiUtility.setUpReShareLayout(
                it,
                binding.reShareMainLayout,
                binding.root,
                pendingDraweeHolders
            )
            // Without a player view the re-share layout stays shown, with no video click listener
            if (videoDomain?.hideVideoView != false) {
                // A null videoDomain, or a hideVideoView that is null or true, all lead here; only
                // an explicit false keeps the video card and sets its thumbnail.
                hideVideoCard()
            } else {
                imageUrl = videoDomain?.thumbnailUrl
                getPlayerView()?.setOnClickListener { onVideoClick(actualPosition, streamMessageData, it) }
            }
            // Makes the let evaluate to a non-null value even when getPlayerView() returns null,
            // so the re-share branch never yields null to orElseCompute.
            Unit
        } orElseCompute {
            // Hides the container when the message has no re-share, so a reused cell does not keep
            // showing a re-share from an earlier message.
            hideReShareLayout(binding)
        }
        message?.takeIf {
            it.pollDomain != null
        }?.let {
            binding.pollLayout.show()
            // The last argument tells the utility whether this message also has a re-share, for
            // example false for a message with only a poll.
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
                it, binding.streamPricePredictionMediaCellDivider,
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
     * Clears the giphy media and hides the image views, removes the re-share child views that
     * setUpReShareLayout added, and releases the video player.
     */
    override fun recycle() {
        binding.mediaLayout.giphyMediaView.run {
            this.clearMedia()
            hide()
        }
        binding.mediaLayout.messageImageView.hide()
        binding.reShareMainLayout.removeAllViews()
        releaseVideoPlayer()
    }

    private fun hidePollLayout(binding: StreamPricePredictionMediaCellLayoutBinding) {
        binding.pollLayout.hide()
    }

    private fun hideReShareLayout(binding: StreamPricePredictionMediaCellLayoutBinding) {
        binding.reShareMainLayout.hide()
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
