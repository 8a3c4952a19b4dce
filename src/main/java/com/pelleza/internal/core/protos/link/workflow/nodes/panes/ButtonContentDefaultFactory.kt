/*
 * Supplies a ButtonContent with every field at its default, for the companion's lazy
 * defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

public object ButtonContentDefaultFactory : () -> ButtonContent {
  override fun invoke(): ButtonContent = ButtonContent()
}
