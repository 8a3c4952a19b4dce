package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation.Rule.Regex] instance.
 */
internal val RegexDefaultFactory: () -> TextInputValidation.Rule.Regex = { TextInputValidation.Rule.Regex() }
