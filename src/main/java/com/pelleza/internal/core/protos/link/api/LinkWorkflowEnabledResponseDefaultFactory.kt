/*
 * Builds a reply with isEnabled false, an empty request id and no unknown fields.
 */
package com.pelleza.internal.core.protos.link.api

object LinkWorkflowEnabledResponseDefaultFactory: () -> LinkWorkflowEnabledResponse
{
    override fun invoke(): LinkWorkflowEnabledResponse =
        LinkWorkflowEnabledResponse()
}
