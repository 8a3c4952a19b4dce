/*
 * Returns a ListItem with empty strings, null messages and no unknown fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

public object ListItemDefaultFactory : Function0<ListItem> {
  public override operator fun invoke(): ListItem = ListItem()
}
