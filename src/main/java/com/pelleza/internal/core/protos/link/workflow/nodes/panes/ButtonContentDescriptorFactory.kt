/*
 * Builds the field table pbandk uses to encode and decode ButtonContent and convert it to JSON.
 * Each entry ties a proto field name, wire number, type and JSON name to a getter and setter
 * object. The finished list is wrapped together with the class and its companion. The companion
 * calls this once, through lazy.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ActionOverrideGetter
import com.pelleza.internal.ActionOverrideSetter
import com.pelleza.internal.IconGetter2
import com.pelleza.internal.IconSetter
import com.pelleza.internal.SecondaryTextGetter
import com.pelleza.internal.SecondaryTextSetter
import com.pelleza.internal.SubtitleGetter2
import com.pelleza.internal.SubtitleSetter
import com.pelleza.internal.TitleAlignmentGetter
import com.pelleza.internal.TitleAlignmentSetter
import com.pelleza.internal.TitleGetter
import com.pelleza.internal.TitleSetter
import com.pelleza.internal.WeightGetter
import com.pelleza.internal.WeightSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object ButtonContentDescriptorFactory : () -> MessageDescriptor<ButtonContent> {
  override fun invoke(): MessageDescriptor<ButtonContent> {
    // The capacity of 7 matches the seven entries added below.
    val d: MutableList<FieldDescriptor<ButtonContent, *>> = ArrayList(7)
    d.add(FieldDescriptor(TitleGetter(ButtonContent), "title", 1, FieldDescriptor.Type.Message(LocalizedString), TitleSetter.INSTANCE, jsonName = "title"))
    d.add(FieldDescriptor(SubtitleGetter2(ButtonContent), "subtitle", 2, FieldDescriptor.Type.Message(LocalizedString), SubtitleSetter.INSTANCE, jsonName = "subtitle"))
    // Field 3 is a proto bool. Its JSON name is the camel-case form of the proto name, as with the
    // other multi-word fields.
    d.add(FieldDescriptor(TitleAlignmentGetter(ButtonContent), "title_alignment_is_leading", 3, FieldDescriptor.Type.Primitive.Bool(), TitleAlignmentSetter.INSTANCE, jsonName = "titleAlignmentIsLeading"))
    d.add(FieldDescriptor(SecondaryTextGetter(ButtonContent), "secondary_text", 4, FieldDescriptor.Type.Message(LocalizedString), SecondaryTextSetter.INSTANCE, jsonName = "secondaryText"))
    d.add(FieldDescriptor(IconGetter2(ButtonContent), "icon", 5, FieldDescriptor.Type.Message(RenderedAssetAppearance), IconSetter.INSTANCE, jsonName = "icon"))
    d.add(FieldDescriptor(ActionOverrideGetter(ButtonContent), "action_override", 6, FieldDescriptor.Type.Message(LocalAction), ActionOverrideSetter.INSTANCE, jsonName = "actionOverride"))
    // Weight is listed last and numbered 8. No entry here uses number 7.
    d.add(FieldDescriptor(WeightGetter(ButtonContent), "weight", 8, FieldDescriptor.Type.Enum(ButtonWeight), WeightSetter.INSTANCE, jsonName = "weight"))
    // Combines the class, its companion and the seven field descriptors into one message
    // descriptor.
    return MessageDescriptor(ButtonContent::class, ButtonContent, d)
  }
}
