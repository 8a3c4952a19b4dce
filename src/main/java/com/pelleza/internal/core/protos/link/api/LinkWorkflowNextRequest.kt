/*
 * Models a protobuf message with pbandk, holding a workflow session id, a continuation token and a
 * list of pane outputs. The companion's decodeWith builds instances from a MessageDecoder by field
 * number. Its lazy descriptor maps each Kotlin property to its proto field number, wire name and
 * JSON name. The plus operator hands merging to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowNextRequest(
    val workflowSessionId: String = "",
    val continuationToken: String = "",
    val paneOutputs: List<PaneOutput> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): LinkWorkflowNextRequest = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> get() = Companion.descriptor

    /**
     * Computed once on first access and then cached, which only holds because every property is an
     * immutable val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<LinkWorkflowNextRequest> {
        val defaultInstance: LinkWorkflowNextRequest by lazy { LinkWorkflowNextRequest() }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowNextRequest {
            var workflowSessionId = ""
            var continuationToken = ""
            // Stays null until field 2 is read, so the pane list is built only if pane outputs
            // occur in the input.
            var paneOutputs: ListWithSize.Builder<PaneOutput>? = null
            // Field numbers not matched below fall through the when, and readMessage returns them,
            // kept here as unknownFields. Repeated string fields overwrite the earlier value, so
            // the last occurrence wins.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> workflowSessionId = fieldValue as String
                    // Each occurrence of field 2 appends to the same builder. For example, two
                    // separate field-2 records of one PaneOutput each give a list of two.
                    2 -> paneOutputs = (paneOutputs ?: ListWithSize.Builder()).apply {
                        this += fieldValue as Sequence<PaneOutput>
                    }
                    3 -> continuationToken = fieldValue as String
                }
            }
            // Strings default to "" when absent, matching the constructor defaults.
            return LinkWorkflowNextRequest(
                workflowSessionId = workflowSessionId,
                continuationToken = continuationToken,
                paneOutputs = ListWithSize.Builder.fixed(paneOutputs),
                unknownFields = unknownFields,
            )
        }

        override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> by lazy {
            MessageDescriptor(
                messageClass = LinkWorkflowNextRequest::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<LinkWorkflowNextRequest, *>>(3).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "workflow_session_id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "workflowSessionId",
                            value = LinkWorkflowNextRequest::workflowSessionId
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "pane_outputs",
                            number = 2,
                            type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PaneOutput)),
                            jsonName = "paneOutputs",
                            value = LinkWorkflowNextRequest::paneOutputs
                        )
                    )
                    // Field 3 sits after pane_outputs because of its number, not because of its
                    // position in the class.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "continuation_token",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "continuationToken",
                            value = LinkWorkflowNextRequest::continuationToken
                        )
                    )
                }
            )
        }
    }
}
