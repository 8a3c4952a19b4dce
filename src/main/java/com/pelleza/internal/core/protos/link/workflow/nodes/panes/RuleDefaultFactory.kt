package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation.Rule] instance.
 */
internal val RuleDefaultFactory: () -> TextInputValidation.Rule = { TextInputValidation.Rule() }
