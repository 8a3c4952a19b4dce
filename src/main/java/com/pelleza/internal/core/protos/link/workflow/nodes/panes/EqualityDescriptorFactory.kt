package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.EqualityCompanionAccessor
import com.pelleza.internal.StringFieldCodec
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [TextInputValidation.Rule.Equality].
 */
internal val EqualityDescriptorFactory: () -> MessageDescriptor<TextInputValidation.Rule.Equality> = {
  MessageDescriptor(
      TextInputValidation.Rule.Equality::class,
      TextInputValidation.Rule.Equality.Companion,
      listOf(
          FieldDescriptor(EqualityCompanionAccessor(TextInputValidation.Rule.Equality.Companion), "other_text_input_id", 1, FieldDescriptor.Type.Primitive.String(), StringFieldCodec, false, "otherTextInputId")
      )
  )
 }
