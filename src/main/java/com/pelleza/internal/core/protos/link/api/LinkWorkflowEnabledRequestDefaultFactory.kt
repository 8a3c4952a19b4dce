/*
 * Builds a request with an empty id, no configuration and no unknown fields.
 */
package com.pelleza.internal.core.protos.link.api

object LinkWorkflowEnabledRequestDefaultFactory: () -> LinkWorkflowEnabledRequest
{
    override fun invoke(): LinkWorkflowEnabledRequest =
        LinkWorkflowEnabledRequest()
}
