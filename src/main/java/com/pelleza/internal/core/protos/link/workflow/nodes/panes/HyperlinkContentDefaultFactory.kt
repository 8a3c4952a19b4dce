/*
 * Returns a HyperlinkContent with both fields null and no unknown fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

public object HyperlinkContentDefaultFactory : Function0<HyperlinkContent> {
  public override operator fun invoke(): HyperlinkContent = HyperlinkContent()
}
