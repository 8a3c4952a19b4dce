/*
 * Supplies the lazily created empty Transition.Default used as its defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object TransitionDefaultInstanceFactory : () -> Transition.Default {
  override fun invoke(): Transition.Default  = Transition.Default()

}
