package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation.Rule.Equality] instance.
 */
internal val EqualityDefaultFactory: () -> TextInputValidation.Rule.Equality = { TextInputValidation.Rule.Equality() }
