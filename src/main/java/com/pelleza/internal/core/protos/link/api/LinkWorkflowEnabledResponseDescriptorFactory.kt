/*
 * Builds the pbandk field table for LinkWorkflowEnabledResponse; the companion calls it once
 * through a lazy delegate and caches the result.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object LinkWorkflowEnabledResponseDescriptorFactory: () -> MessageDescriptor<LinkWorkflowEnabledResponse>
{
    override fun invoke(): MessageDescriptor<LinkWorkflowEnabledResponse> {
        // Capacity matches the two fields added below.
        val fields: MutableList<FieldDescriptor<LinkWorkflowEnabledResponse, *>> = ArrayList(2)

        fields.add(FieldDescriptor<LinkWorkflowEnabledResponse, Boolean>(
            messageDescriptor = LinkWorkflowEnabledResponse.Companion::descriptor,
            name = "is_enabled",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "isEnabled",
            value = LinkWorkflowEnabledResponse::isEnabled))

        fields.add(FieldDescriptor<LinkWorkflowEnabledResponse, String>(
            messageDescriptor = LinkWorkflowEnabledResponse.Companion::descriptor,
            name = "request_id",
            number = 2,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "requestId",
            value = LinkWorkflowEnabledResponse::requestId))

        return MessageDescriptor(
            messageClass = LinkWorkflowEnabledResponse::class,
            messageCompanion = LinkWorkflowEnabledResponse.Companion,
            fields = fields)
    }
}
