/*
 * Builds the pbandk field table for LinkWorkflowEnabledRequest, with one entry per field in number
 * order; the companion calls it once through a lazy delegate.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object LinkWorkflowEnabledRequestDescriptorFactory: () -> MessageDescriptor<LinkWorkflowEnabledRequest>
{
    override fun invoke(): MessageDescriptor<LinkWorkflowEnabledRequest> {
        val fields: MutableList<FieldDescriptor<LinkWorkflowEnabledRequest, *>> = ArrayList(2)

        fields.add(FieldDescriptor<LinkWorkflowEnabledRequest, String?>(
            messageDescriptor = LinkWorkflowEnabledRequest.Companion::descriptor,
            name = "query_string",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(true),
            jsonName = "queryString",
            value = LinkWorkflowEnabledRequest::queryString,
            oneofMember = true))

        fields.add(FieldDescriptor<LinkWorkflowEnabledRequest, String>(
            messageDescriptor = LinkWorkflowEnabledRequest.Companion::descriptor,
            name = "unique_link_request_id",
            number = 3,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "uniqueLinkRequestId",
            value = LinkWorkflowEnabledRequest::uniqueLinkRequestId))

        return MessageDescriptor(
            messageClass = LinkWorkflowEnabledRequest::class,
            messageCompanion = LinkWorkflowEnabledRequest.Companion,
            fields = fields)
    }
}
