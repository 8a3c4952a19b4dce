/*
 * Holds a protobuf poll response with a workflow session id, a request id and a oneof that can
 * carry an OAuth-redirect-complete message, all read and written through pbandk. Each companion's
 * decodeWith collects known field numbers into locals as readMessage reports them, then builds the
 * immutable instance, and anything unmatched lands in unknownFields. The descriptors list the same
 * field numbers for encoding and JSON. Field 3 is exposed through the oauthRedirectComplete
 * getter, so the descriptor sees null whenever the oneof is empty or holds another case.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowPollResponse(
    val workflowSessionId: String = "",
    val requestId: String = "",
    val response: Response<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to MessageMerger and the result is typed back to this class.
     */
    override operator fun plus(other: Message?): LinkWorkflowPollResponse = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<LinkWorkflowPollResponse> get() = Companion.descriptor

    /**
     * Instances are immutable, so the size computed by the inherited implementation is cached on
     * first access and never recomputed.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Yields the wrapped message only when the oneof is the OauthRedirectComplete case and null
     * otherwise, and descriptor field 3 reads through this getter.
     */
    val oauthRedirectComplete: OAuthRedirectComplete?
        get() = (response as? LinkWorkflowPollResponse.Response.OauthRedirectComplete)?.value

    /**
     * Wrapper for the oneof, where the subclass says which case is set, and only one case exists
     * here.
     */
    sealed class Response<V>(value: V) : Message.OneOf<V>(value) {
        class OauthRedirectComplete(oauthRedirectComplete: LinkWorkflowPollResponse.OAuthRedirectComplete) : LinkWorkflowPollResponse.Response<LinkWorkflowPollResponse.OAuthRedirectComplete>(oauthRedirectComplete)
    }

    data class OAuthRedirectComplete(
        val isComplete: Boolean = false,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): OAuthRedirectComplete = MessageMerger.merge(this, other)

        override val descriptor: MessageDescriptor<OAuthRedirectComplete> get() = Companion.descriptor

        /**
         * Cached once per instance, like the outer message's size.
         */
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<OAuthRedirectComplete> {
            val defaultInstance: OAuthRedirectComplete by lazy { OAuthRedirectComplete() }

            override fun decodeWith(u: MessageDecoder): OAuthRedirectComplete {
                var isComplete = false
                // Field 1 carries the completion flag; everything else stays in unknownFields
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> isComplete = fieldValue as Boolean
                    }
                }
                // If field 1 never appears, isComplete keeps false, the proto3 default, and a
                // repeated field 1 keeps its last value because each callback overwrites the
                // local.
                return OAuthRedirectComplete(isComplete, unknownFields)
            }

            override val descriptor: MessageDescriptor<OAuthRedirectComplete> by lazy {
                // The capacity of 1 matches the single field added below.
                val fieldsList = ArrayList<FieldDescriptor<OAuthRedirectComplete, *>>(1)
                fieldsList.add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "is_complete",
                        1,
                        FieldDescriptor.Type.Primitive.Bool(),
                        OAuthRedirectComplete::isComplete,
                        jsonName = "isComplete"
                    )
                )
                MessageDescriptor(OAuthRedirectComplete::class, this@Companion, fieldsList)
            }
        }
    }

    companion object : Message.Companion<LinkWorkflowPollResponse> {
        val defaultInstance: LinkWorkflowPollResponse by lazy { LinkWorkflowPollResponse() }

        /**
         * Locals start at proto defaults, so a message with no known fields decodes to "" for both
         * ids and a null response.
         */
        override fun decodeWith(u: MessageDecoder): LinkWorkflowPollResponse {
            var workflowSessionId = ""
            var requestId = ""
            var response: Response<*>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> workflowSessionId = fieldValue as String
                    2 -> requestId = fieldValue as String
                    // Each occurrence of field 3 replaces the oneof, so with two occurrences the
                    // later message wins.
                    3 -> response = Response.OauthRedirectComplete(fieldValue as OAuthRedirectComplete)
                }
            }
            return LinkWorkflowPollResponse(workflowSessionId, requestId, response, unknownFields)
        }

        override val descriptor: MessageDescriptor<LinkWorkflowPollResponse> by lazy {
            // The capacity of 3 matches the three fields added below.
            val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowPollResponse, *>>(3)
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "workflow_session_id",
                    1,
                    FieldDescriptor.Type.Primitive.String(),
                    LinkWorkflowPollResponse::workflowSessionId,
                    jsonName = "workflowSessionId"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "request_id",
                    2,
                    FieldDescriptor.Type.Primitive.String(),
                    LinkWorkflowPollResponse::requestId,
                    jsonName = "requestId"
                )
            )
            // The positional true marks this field as a oneof member, and its value comes from the
            // oauthRedirectComplete getter, not from response itself.
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "oauth_redirect_complete",
                    3,
                    FieldDescriptor.Type.Message(OAuthRedirectComplete.Companion),
                    LinkWorkflowPollResponse::oauthRedirectComplete,
                    true,
                    "oauthRedirectComplete"
                )
            )
            MessageDescriptor(LinkWorkflowPollResponse::class, this@Companion, fieldsList)
        }
    }
}
