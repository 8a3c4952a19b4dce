package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.LongFieldCodec
import com.pelleza.internal.LongFieldCodec2
import com.pelleza.internal.ValueMaximumAccessor
import com.pelleza.internal.ValueMinimumAccessor
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.wkt.Int64Value

/**
 * Builds the message descriptor of [TextInputValidation.Rule.Value].
 */
internal val ValueDescriptorFactory: () -> MessageDescriptor<TextInputValidation.Rule.Value> = {
  MessageDescriptor(
      TextInputValidation.Rule.Value::class,
      TextInputValidation.Rule.Value.Companion,
      listOf(
          FieldDescriptor(ValueMinimumAccessor(TextInputValidation.Rule.Value.Companion), "minimum", 1, FieldDescriptor.Type.Message(Int64Value), LongFieldCodec, false, "minimum"),
          FieldDescriptor(ValueMaximumAccessor(TextInputValidation.Rule.Value.Companion), "maximum", 2, FieldDescriptor.Type.Message(Int64Value), LongFieldCodec2, false, "maximum"),
      )
  )
 }
