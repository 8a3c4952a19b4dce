package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation.Rule.Value] instance.
 */
internal val ValueDefaultFactory: () -> TextInputValidation.Rule.Value = { TextInputValidation.Rule.Value() }
