/*
 * Defines the immutable reply message carrying an enabled flag and a request id. Its companion
 * decodes it from a pbandk MessageDecoder, starting from proto defaults and overwriting each field
 * it reads. The lazily built descriptor drives encoding and size calculation, and merging goes to
 * MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowEnabledResponse(
    val isEnabled: Boolean = false,
    val requestId: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),

    ) : Message {
    override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse>
        get() = Companion.descriptor
    /**
     * Cached on first use, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?): LinkWorkflowEnabledResponse = MessageMerger.merge(this, other)

    companion object : Message.Companion<LinkWorkflowEnabledResponse> {
        val defaultInstance: LinkWorkflowEnabledResponse by lazy { LinkWorkflowEnabledResponseDefaultFactory() }
        override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledResponse {
            var isEnabled = false
            var requestId = ""

            val unknownFields = u.readMessage(this) { fieldNumber, value ->
                when (fieldNumber) {
                    // The cast relies on the decoder yielding a Boolean for field 1 as the
                    // descriptor declares; a false flag and an absent flag both decode to false.
                    1 -> isEnabled = value as Boolean
                    2 -> requestId = value as String
                    else -> Unit
                }
            }
            return LinkWorkflowEnabledResponse(
                isEnabled = isEnabled,
                requestId = requestId,
                unknownFields = unknownFields
            )
        }

        override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse> by lazy { LinkWorkflowEnabledResponseDescriptorFactory() }
    }
}
