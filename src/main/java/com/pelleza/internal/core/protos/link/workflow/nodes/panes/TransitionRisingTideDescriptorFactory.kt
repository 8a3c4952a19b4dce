/*
 * Builds the pbandk descriptor for Transition.RisingTide on first read, declaring its single
 * repeated field.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Field 1 is a repeated LocalizedString message. This matches the field number that
 * RisingTide.decodeWith appends from, and here jsonName equals the proto name.
 */
internal object TransitionRisingTideDescriptorFactory : () -> MessageDescriptor<Transition.RisingTide> {
  override fun invoke(): MessageDescriptor<Transition.RisingTide> = MessageDescriptor(
      messageClass = Transition.RisingTide::class,
      messageCompanion = Transition.RisingTide.Companion,
      fields = listOf(
          FieldDescriptor(
              messageDescriptor = Transition.RisingTide.Companion::descriptor,
              name = "messages",
              number = 1,
              type = FieldDescriptor.Type.Repeated<LocalizedString>(FieldDescriptor.Type.Message(LocalizedString.Companion)),
              jsonName = "messages",
              value = Transition.RisingTide::messages
          ),
      ),
  )

}
