/*
 * Builds ListItem's field table, mapping each property to its wire number, proto name, JSON name
 * and type: strings as primitives, nested messages by their companions.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Field number 6 is not used; icon is field 7.
public object ListItemDescriptorFactory : Function0<MessageDescriptor<ListItem>> {
  public override operator fun invoke(): MessageDescriptor<ListItem> {
    // Capacity 6 matches the six entries added below, numbered 1 to 5 and 7.
    val list = ArrayList<FieldDescriptor<ListItem, *>>(6)
    val companion = ListItem.Companion
    // companion::descriptor is passed unevaluated because this factory runs while that descriptor
    // is being built.
    list.add(FieldDescriptor(companion::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(), ListItem::id, jsonName = "id"))
    list.add(FieldDescriptor(companion::descriptor, "image", 2, FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), ListItem::image, jsonName = "image"))
    // The proto name stays snake_case while jsonName is camelCase, so image_missing_color appears
    // in JSON as imageMissingColor.
    list.add(FieldDescriptor(companion::descriptor, "image_missing_color", 3, FieldDescriptor.Type.Primitive.String(), ListItem::imageMissingColor, jsonName = "imageMissingColor"))
    list.add(FieldDescriptor(companion::descriptor, "title", 4, FieldDescriptor.Type.Message(LocalizedString.Companion), ListItem::title, jsonName = "title"))
    list.add(FieldDescriptor(companion::descriptor, "subtitle", 5, FieldDescriptor.Type.Message(LocalizedString.Companion), ListItem::subtitle, jsonName = "subtitle"))
    list.add(FieldDescriptor(companion::descriptor, "icon", 7, FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), ListItem::icon, jsonName = "icon"))
    return MessageDescriptor(ListItem::class, companion, list)
  }
}
