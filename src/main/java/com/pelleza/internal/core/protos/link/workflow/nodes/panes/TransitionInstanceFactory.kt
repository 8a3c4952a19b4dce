/*
 * Supplies the lazily created Transition with no style set, used as defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object TransitionInstanceFactory : () -> Transition {
  override fun invoke(): Transition  = Transition()

}
