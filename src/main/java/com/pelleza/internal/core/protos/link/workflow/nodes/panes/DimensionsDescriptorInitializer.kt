/*
 * Builds the pbandk descriptor for RenderedAsset.Dimensions on the first read of its companion's
 * lazy descriptor, listing width as field 1 and height as field 2, both int32. These numbers must
 * match the cases in Dimensions.decodeWith.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAsset.Dimensions

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ObjectPropertyName")
object DimensionsDescriptorInitializer : Function0<MessageDescriptor<Dimensions>> {
    /**
     * Both entries pass false in each flag, so neither field belongs to a oneof, and an unset
     * width or height reads as 0.
     */
    override operator fun invoke() = MessageDescriptor(
        Dimensions::class,
        Dimensions.Companion,
        listOf(
            FieldDescriptor(
                Dimensions.Companion::descriptor,
                "width",
                1,
                FieldDescriptor.Type.Primitive.Int32(false),
                Dimensions::width,
                false,
                "width"
            ),
            FieldDescriptor(
                Dimensions.Companion::descriptor,
                "height",
                2,
                FieldDescriptor.Type.Primitive.Int32(false),
                Dimensions::height,
                false,
                "height"
            )
        )
    )
}
