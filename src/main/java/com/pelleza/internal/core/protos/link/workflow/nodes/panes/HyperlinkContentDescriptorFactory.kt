/*
 * Builds HyperlinkContent's field table: text as field 1 and action as field 2, each a nested
 * message typed by its companion.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object HyperlinkContentDescriptorFactory : Function0<MessageDescriptor<HyperlinkContent>> {
  public override operator fun invoke(): MessageDescriptor<HyperlinkContent> {
    val list = ArrayList<FieldDescriptor<HyperlinkContent, *>>(2)
    val companion = HyperlinkContent.Companion
    // The descriptor is passed as a property reference, not read, since this factory runs while
    // that descriptor is still being built.
    list.add(FieldDescriptor(companion::descriptor, "text", 1, FieldDescriptor.Type.Message(LocalizedString.Companion), HyperlinkContent::text, jsonName = "text"))
    list.add(FieldDescriptor(companion::descriptor, "action", 2, FieldDescriptor.Type.Message(LocalAction.Companion), HyperlinkContent::action, jsonName = "action"))
    return MessageDescriptor(HyperlinkContent::class, companion, list)
  }
}
