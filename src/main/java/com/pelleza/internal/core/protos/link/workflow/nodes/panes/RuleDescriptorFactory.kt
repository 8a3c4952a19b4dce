package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.EqualityOneofCodec
import com.pelleza.internal.RoutingNumberCodec
import com.pelleza.internal.RoutingOneofAccessor
import com.pelleza.internal.RuleDisplayErrorAccessor
import com.pelleza.internal.LocalizedStringCodec
import com.pelleza.internal.RuleLengthAccessor
import com.pelleza.internal.LengthCodec
import com.pelleza.internal.RuleValueAccessor
import com.pelleza.internal.ValueCodec
import com.pelleza.internal.RuleRegexAccessor
import com.pelleza.internal.RegexCodec
import com.pelleza.internal.RuleEqualityAccessor
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [TextInputValidation.Rule].
 */
internal val RuleDescriptorFactory: () -> MessageDescriptor<TextInputValidation.Rule> = {
  MessageDescriptor(
      TextInputValidation.Rule::class,
      TextInputValidation.Rule.Companion,
      listOf(
          FieldDescriptor(RuleDisplayErrorAccessor(TextInputValidation.Rule.Companion), "display_error", 1, FieldDescriptor.Type.Message(LocalizedString.Companion), LocalizedStringCodec, false, "displayError"),
          FieldDescriptor(RuleLengthAccessor(TextInputValidation.Rule.Companion), "length", 2, FieldDescriptor.Type.Message(TextInputValidation.Rule.Length.Companion), LengthCodec, true, "length"),
          FieldDescriptor(RuleValueAccessor(TextInputValidation.Rule.Companion), "value", 3, FieldDescriptor.Type.Message(TextInputValidation.Rule.Value.Companion), ValueCodec, true, "value"),
          FieldDescriptor(RuleRegexAccessor(TextInputValidation.Rule.Companion), "regex", 4, FieldDescriptor.Type.Message(TextInputValidation.Rule.Regex.Companion), RegexCodec, true, "regex"),
          FieldDescriptor(RuleEqualityAccessor(TextInputValidation.Rule.Companion), "equality", 5, FieldDescriptor.Type.Message(TextInputValidation.Rule.Equality.Companion), EqualityOneofCodec, true, "equality"),
          FieldDescriptor(RoutingOneofAccessor(TextInputValidation.Rule.Companion), "routing", 6, FieldDescriptor.Type.Message(TextInputValidation.Rule.RoutingNumber.Companion), RoutingNumberCodec, true, "routing"),
      )
  )
 }
