/*
 * Builds ConsentPane's message descriptor from its class, companion and an empty field list; the
 * list's initial capacity of 0 matches the zero fields added.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// ConsentPane carries no fields of its own.
public object ConsentPaneDescriptorFactory : Function0<MessageDescriptor<ConsentPane>> {
  public override operator fun invoke(): MessageDescriptor<ConsentPane> {
    val list = ArrayList<FieldDescriptor<ConsentPane, *>>(0)
    val companion = ConsentPane.Companion
    return MessageDescriptor(ConsentPane::class, companion, list)
  }
}
