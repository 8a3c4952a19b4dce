/*
 * Builds the pbandk message descriptor for LocalizedString, describing its two string fields by
 * name, field number, type and getter. The descriptor is built on demand; LocalizedString's
 * companion reads it lazily through the shared singleton and returns it from every instance's
 * descriptor property.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class DescriptorProvider : Function0<MessageDescriptor<LocalizedString>> {
    override fun invoke(): MessageDescriptor<LocalizedString> {
        // Only property references to the companion's descriptor are taken below, so building the
        // fields does not re-enter the lazy descriptor that is calling this provider.
        val companion = com.pelleza.internal.core.protos.link.workflow.nodes.panes.LocalizedString.Companion

        val message = companion

        // Field 1 and field 2 read through the nullable getters on LocalizedString, so each yields
        // a value only when the oneof holds that case; both carry the same true flags.
        val descriptors = listOf(
            FieldDescriptor(
                companion::descriptor,
                "key",
                1,
                FieldDescriptor.Type.Primitive.String(true),
                LocalizedString::key,
                true,
                "key"
            ),

            FieldDescriptor(
                companion::descriptor,
                "translation",
                2,
                FieldDescriptor.Type.Primitive.String(true),
                LocalizedString::translation,
                true,
                "translation"
            )
        )

        return MessageDescriptor(
            LocalizedString::class,
            message,
            descriptors
        )
    }

    companion object {
        val instance = com.pelleza.internal.core.protos.link.workflow.nodes.panes.DescriptorProvider()
    }
}
