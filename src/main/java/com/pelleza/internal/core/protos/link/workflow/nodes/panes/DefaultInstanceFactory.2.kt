package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Creates the default [TextInputValidation] instance.
 */
internal val DefaultInstanceFactory: () -> TextInputValidation = { TextInputValidation() }
