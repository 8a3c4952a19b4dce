/*
 * Defines the immutable reply message that carries only a request id. The companion's decodeWith
 * reads fields from a pbandk decoder into a local that starts empty, then returns a new instance
 * with any unread fields kept as unknown. The lazily built descriptor serves encoding and size,
 * and merging goes to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowEventResponse(
    val requestId: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
    override val descriptor: MessageDescriptor<LinkWorkflowEventResponse>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?): LinkWorkflowEventResponse = MessageMerger.merge(this, other)

    companion object : Message.Companion<LinkWorkflowEventResponse> {
        val defaultInstance: LinkWorkflowEventResponse by lazy { LinkWorkflowEventResponseDefaultFactory() }
        override fun decodeWith(u: MessageDecoder): LinkWorkflowEventResponse {
            var requestId = ""

            val unknownFields = u.readMessage(this) { fieldNumber, value ->
                when (fieldNumber) {
                    // Only field 1 is read; other numbers fall through and stay only in the
                    // unknown fields map returned by readMessage.
                    1 -> requestId = value as String
                    else -> Unit
                }
            }
            return LinkWorkflowEventResponse(
                requestId = requestId,
                unknownFields = unknownFields
            )
        }

        override val descriptor: MessageDescriptor<LinkWorkflowEventResponse> by lazy { LinkWorkflowEventResponseDescriptorFactory() }
    }
}
