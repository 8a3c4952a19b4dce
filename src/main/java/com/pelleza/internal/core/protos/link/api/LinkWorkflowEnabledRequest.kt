/*
 * Defines an immutable pbandk protobuf message holding a request id and an optional one-of
 * configuration whose only case is a query string. The companion's decodeWith collects field
 * values from a MessageDecoder and builds a new instance, keeping fields it does not read as
 * unknown fields. The lazily built descriptor drives encoding and size through its field getters,
 * and merging is handed to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowEnabledRequest(
    val uniqueLinkRequestId: String = "",
    val configuration: Configuration<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),

    ) : Message {
    // Set only when the configuration one-of holds a query string
    val queryString: String?
        get() = (configuration as? Configuration.QueryString)?.value

    override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest>
        get() = Companion.descriptor
    /**
     * Computed once per instance, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?): LinkWorkflowEnabledRequest = MessageMerger.merge(this, other)

    sealed class Configuration<V>(value: V) : Message.OneOf<V>(value) {
        class QueryString(queryString: String = ""): Configuration<String>(queryString)
    }

    companion object : Message.Companion<LinkWorkflowEnabledRequest> {
        val defaultInstance: LinkWorkflowEnabledRequest by lazy { LinkWorkflowEnabledRequestDefaultFactory() }
        override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledRequest {
            var uniqueLinkRequestId = ""
            var configuration: Configuration<*>? = null
            // Each callback overwrites a local that starts at the proto default, so a field absent
            // from the input keeps its default.
            val unknownFields = u.readMessage(this) { fieldNumber, value ->
                when (fieldNumber) {
                    // A repeated field 1 replaces the earlier one, so the last query string on the
                    // wire wins.
                    1 -> configuration = Configuration.QueryString(value as String)
                    3 -> uniqueLinkRequestId = value as String
                    else -> Unit
                }
            }
            return LinkWorkflowEnabledRequest(
                uniqueLinkRequestId = uniqueLinkRequestId,
                configuration = configuration,
                unknownFields = unknownFields
            )
        }

        override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest> by lazy { LinkWorkflowEnabledRequestDescriptorFactory() }
    }
}
