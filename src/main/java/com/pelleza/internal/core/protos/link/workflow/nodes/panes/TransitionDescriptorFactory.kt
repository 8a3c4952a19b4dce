/*
 * Builds the pbandk descriptor for Transition on first read of its lazy descriptor, mapping field
 * numbers 1 and 2 to the default and rising_tide members of the style oneof.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Both entries read their values through Transition's nullable getters, so a field yields null
 * unless style holds its variant; oneofMember marks them as sharing one slot.
 */
internal object TransitionDescriptorFactory : () -> MessageDescriptor<Transition> {
  override fun invoke(): MessageDescriptor<Transition> = MessageDescriptor(
      messageClass = Transition::class,
      messageCompanion = Transition.Companion,
      fields = listOf(
          FieldDescriptor(
              messageDescriptor = Transition.Companion::descriptor,
              name = "default",
              number = 1,
              type = FieldDescriptor.Type.Message(Transition.Default),
              jsonName = "default",
              value = Transition::default,
              oneofMember = true
          ),
          FieldDescriptor(
              messageDescriptor = Transition.Companion::descriptor,
              name = "rising_tide",
              number = 2,
              type = FieldDescriptor.Type.Message(Transition.RisingTide),
              jsonName = "risingTide",
              value = Transition::risingTide,
              oneofMember = true
          ),
      ),
  )

}
