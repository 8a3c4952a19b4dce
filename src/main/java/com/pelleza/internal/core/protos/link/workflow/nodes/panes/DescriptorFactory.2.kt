package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RulesAccessor
import com.pelleza.internal.RuleListCodec
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [TextInputValidation].
 */
internal val DescriptorFactory: () -> MessageDescriptor<TextInputValidation> = {
  MessageDescriptor(TextInputValidation::class, TextInputValidation.Companion, listOf(FieldDescriptor(RulesAccessor(TextInputValidation.Companion), "rules", 1, FieldDescriptor.Type.Repeated<TextInputValidation.Rule>(FieldDescriptor.Type.Message(TextInputValidation.Rule.Companion)), RuleListCodec, false, "rules"))) }
