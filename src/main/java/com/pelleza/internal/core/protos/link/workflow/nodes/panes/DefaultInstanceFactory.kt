/*
 * Factory lambdas that build messages with every field at its default, used as lazy initializers.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal val DefaultInstanceFactory: () -> SDKEncryptionMetadata = { SDKEncryptionMetadata() }

/**
 * Creates the default [TextInputValidation] instance.
 */
internal val TextInputValidationDefaultInstanceFactory: () -> TextInputValidation = { TextInputValidation() }
