/*
 * Builds the descriptor for ConsentPane.Rendering, listing eight fields numbered 1 through 8 in
 * order: a header asset and header text, a repeated list of sections, two button disclaimer
 * fields, a primary and a secondary button, and an events message. Each entry ties the wire number
 * and proto name to the Kotlin property used to read that field.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the field table of ConsentPane.Rendering on first use of its descriptor.
public object RenderingDescriptorFactory : Function0<MessageDescriptor<ConsentPane.Rendering>> {
  public override operator fun invoke(): MessageDescriptor<ConsentPane.Rendering> {
    // Capacity 8 equals the number of entries added, so the list never grows.
    val list = ArrayList<FieldDescriptor<ConsentPane.Rendering, *>>(8)
    val companion = ConsentPane.Rendering.Companion
    list.add(FieldDescriptor(companion::descriptor, "header_asset", 1, FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), ConsentPane.Rendering::headerAsset, jsonName = "headerAsset"))
    list.add(FieldDescriptor(companion::descriptor, "header", 2, FieldDescriptor.Type.Message(LocalizedString.Companion), ConsentPane.Rendering::header, jsonName = "header"))
    // sections is the only repeated field here; Repeated wraps the Section message type, so the
    // property holds a list of Section messages rather than one.
    list.add(FieldDescriptor(companion::descriptor, "sections", 3, FieldDescriptor.Type.Repeated<ConsentPane.Rendering.Section>(FieldDescriptor.Type.Message(ConsentPane.Rendering.Section.Companion)), ConsentPane.Rendering::sections, jsonName = "sections"))
    list.add(FieldDescriptor(companion::descriptor, "button_disclaimer", 4, FieldDescriptor.Type.Message(HyperlinkContent.Companion), ConsentPane.Rendering::buttonDisclaimer, jsonName = "buttonDisclaimer"))
    list.add(FieldDescriptor(companion::descriptor, "button", 5, FieldDescriptor.Type.Message(ButtonContent.Companion), ConsentPane.Rendering::button, jsonName = "button"))
    // button and secondary_button share ButtonContent as their type and differ only in number,
    // name and property.
    list.add(FieldDescriptor(companion::descriptor, "secondary_button", 6, FieldDescriptor.Type.Message(ButtonContent.Companion), ConsentPane.Rendering::secondaryButton, jsonName = "secondaryButton"))
    list.add(FieldDescriptor(companion::descriptor, "events", 7, FieldDescriptor.Type.Message(ConsentPane.Rendering.Events.Companion), ConsentPane.Rendering::events, jsonName = "events"))
    list.add(FieldDescriptor(companion::descriptor, "button_disclaimer_text", 8, FieldDescriptor.Type.Message(ConsentPane.DisclaimerText.Companion), ConsentPane.Rendering::buttonDisclaimerText, jsonName = "buttonDisclaimerText"))
    return MessageDescriptor(ConsentPane.Rendering::class, companion, list)
  }
}
