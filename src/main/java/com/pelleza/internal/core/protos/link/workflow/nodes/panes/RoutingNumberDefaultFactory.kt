package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation.Rule.RoutingNumber] instance.
 */
internal val RoutingNumberDefaultFactory: () -> TextInputValidation.Rule.RoutingNumber = { TextInputValidation.Rule.RoutingNumber() }
