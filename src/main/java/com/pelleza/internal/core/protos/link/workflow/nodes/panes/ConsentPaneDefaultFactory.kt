/*
 * Returns a new ConsentPane built with its no-argument constructor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

public object ConsentPaneDefaultFactory : Function0<ConsentPane> {
  public override operator fun invoke(): ConsentPane = ConsentPane()
}
