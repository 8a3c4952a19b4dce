package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [TextInputValidation.Rule.RoutingNumber], which has no fields.
 */
internal val RoutingNumberDescriptorFactory: () -> MessageDescriptor<TextInputValidation.Rule.RoutingNumber> = {
  MessageDescriptor(TextInputValidation.Rule.RoutingNumber::class, TextInputValidation.Rule.RoutingNumber.Companion, listOf())
 }
