/*
 * Builds a reply with an empty request id and no unknown fields.
 */
package com.pelleza.internal.core.protos.link.api

object LinkWorkflowEventResponseDefaultFactory:()-> LinkWorkflowEventResponse
{
    override fun invoke(): LinkWorkflowEventResponse =
        LinkWorkflowEventResponse()
}
