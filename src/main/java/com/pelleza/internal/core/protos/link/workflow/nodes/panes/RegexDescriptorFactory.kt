package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RegexCompanionAccessor
import com.pelleza.internal.RegexStringCodec
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [TextInputValidation.Rule.Regex].
 */
internal val RegexDescriptorFactory: () -> MessageDescriptor<TextInputValidation.Rule.Regex> = {
  MessageDescriptor(
      TextInputValidation.Rule.Regex::class,
      TextInputValidation.Rule.Regex.Companion,
      listOf(
          FieldDescriptor(RegexCompanionAccessor(TextInputValidation.Rule.Regex.Companion), "regex", 1, FieldDescriptor.Type.Primitive.String(), RegexStringCodec, false, "regex")
      )
  )
 }
