package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.IntFieldCodec
import com.pelleza.internal.IntFieldCodec2
import com.pelleza.internal.LengthMaximumAccessor
import com.pelleza.internal.LengthMinimumAccessor
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [TextInputValidation.Rule.Length].
 */
internal val LengthDescriptorFactory: () -> MessageDescriptor<TextInputValidation.Rule.Length> = {
  MessageDescriptor(
      TextInputValidation.Rule.Length::class,
      TextInputValidation.Rule.Length.Companion,
      listOf(
          FieldDescriptor(LengthMinimumAccessor(TextInputValidation.Rule.Length.Companion), "minimum", 1, FieldDescriptor.Type.Primitive.Int32(), IntFieldCodec, false, "minimum"),
          FieldDescriptor(LengthMaximumAccessor(TextInputValidation.Rule.Length.Companion), "maximum", 2, FieldDescriptor.Type.Primitive.Int32(), IntFieldCodec2, false, "maximum"),
      )
  )
 }
