package org.pelnenex.android.activity.symbol.feed.listeners

import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageAction
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamReMessageClickDomain

/**
 * Interface for handling message click events from the stream
 */
interface StreamMessageClickedListener {
    /**
     * Called when a message is clicked
     * @param streamMessageClickDomain Message click data for message item click
     */
    fun onMessageClicked(streamMessageClickDomain: StreamMessageClickDomain)

    /**
     * Called when user clicked retrack/reply/share on a message
     * @param streamReMessageClickDomain retrack/reply/share message data
     */
    fun onReMessageClicked(streamReMessageClickDomain: StreamReMessageClickDomain)
    /**
     * Called when message action is clicked
     * @param match Specific action instance to the user tapped
     * @param streamMessageAction The predefined [StreamMessageAction] type to determine the correct handling method
     */
    fun onMessageActionClicked(
        match: String,
        streamMessageAction: StreamMessageAction,
        messageMetaDataDomain: MessageMetaDataDomain
    )

    /**
     * Called when was clicked on media (image or screencast)
     * @param mediaList Media list that the message contains
     * @param selectedMediaPosition Selected media element
     * @param messageMetaDataDomain Media meta data
     */
    fun onMediaClicked(mediaList: List<StreamMediaDomain>, selectedMediaPosition: Int, messageMetaDataDomain: MessageMetaDataDomain?)


    /**
     * The ad arrives as a raw string, not a parsed object, so the receiver interprets adDataString
     * itself. symbolName is passed separately. Unlike the other callbacks here, this one gets no
     * MessageMetaDataDomain.
     */
    fun onAdClicked(adDataString: String?, symbolName: String?)
}
