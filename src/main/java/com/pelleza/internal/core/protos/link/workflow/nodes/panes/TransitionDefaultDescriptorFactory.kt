/*
 * Builds the pbandk descriptor for Transition.Default when its lazy descriptor is first read; the
 * descriptor lists no fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object TransitionDefaultDescriptorFactory : () -> MessageDescriptor<Transition.Default> {
  override fun invoke(): MessageDescriptor<Transition.Default> = MessageDescriptor(
      messageClass = Transition.Default::class,
      messageCompanion = Transition.Default,
      fields = listOf(),
  )

}
