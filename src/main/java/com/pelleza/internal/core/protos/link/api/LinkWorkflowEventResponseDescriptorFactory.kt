/*
 * Builds the single-entry pbandk field table for LinkWorkflowEventResponse, invoked through the
 * companion's lazy descriptor.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object LinkWorkflowEventResponseDescriptorFactory: () -> MessageDescriptor<LinkWorkflowEventResponse>
{
    override fun invoke(): MessageDescriptor<LinkWorkflowEventResponse> {
        val fields: MutableList<FieldDescriptor<LinkWorkflowEventResponse, *>> = ArrayList(1)

        fields.add(FieldDescriptor<LinkWorkflowEventResponse, String>(
            messageDescriptor = LinkWorkflowEventResponse.Companion::descriptor,
            name = "request_id",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "requestId",
            value = LinkWorkflowEventResponse::requestId))

        // The companion is passed so pbandk can decode through decodeWith.
        return MessageDescriptor(
            messageClass = LinkWorkflowEventResponse::class,
            messageCompanion = LinkWorkflowEventResponse.Companion,
            fields = fields)
    }
}
