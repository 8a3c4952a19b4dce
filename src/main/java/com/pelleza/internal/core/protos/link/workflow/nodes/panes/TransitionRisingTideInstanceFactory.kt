/*
 * Supplies the lazily created RisingTide, with an empty messages list, as defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object TransitionRisingTideInstanceFactory : () -> Transition.RisingTide {
  override fun invoke(): Transition.RisingTide  = Transition.RisingTide()

}
