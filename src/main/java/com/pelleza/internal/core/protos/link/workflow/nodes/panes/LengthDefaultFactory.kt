package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation.Rule.Length] instance.
 */
internal val LengthDefaultFactory: () -> TextInputValidation.Rule.Length = { TextInputValidation.Rule.Length() }
