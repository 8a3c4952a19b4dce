/*
 * Builds the pbandk descriptor for RenderedAsset when its companion's lazy descriptor is first
 * read. Each entry lists one field's proto name, number, wire type, getter and JSON name. The
 * field numbers must agree with the cases in RenderedAsset.decodeWith, which maps 5, 6 and 8 into
 * the Content oneof. Numbers skip 7, so a field 7 on the wire has no entry here, and decodeWith
 * has no case for it either.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAsset.Dimensions

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.wkt.Timestamp

@Suppress("ObjectPropertyName")
object DescriptorInitializer : Function0<MessageDescriptor<RenderedAsset>> {
    /**
     * Each FieldDescriptor takes RenderedAsset.Companion::descriptor as a property reference
     * rather than its value, so building this list never reads the descriptor that is still being
     * computed. The url, bytes and asset entries pass true in both flags while the other entries
     * pass false. That marks them as the members of the Content oneof, whose getters return null
     * unless their own case is set.
     */
    override operator fun invoke() =
        MessageDescriptor(
            RenderedAsset::class,
            RenderedAsset.Companion,
            listOf(
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "id",
                    1,
                    FieldDescriptor.Type.Primitive.String(false),
                    RenderedAsset::id,
                    false,
                    "id"
                ),
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "expiry",
                    2,
                    FieldDescriptor.Type.Message(Timestamp.Companion),
                    RenderedAsset::expiry,
                    false,
                    "expiry"
                ),
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "dimensions",
                    3,
                    FieldDescriptor.Type.Message(Dimensions.Companion),
                    RenderedAsset::dimensions,
                    false,
                    "dimensions"
                ),
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "is_template",
                    4,
                    FieldDescriptor.Type.Primitive.Bool(false),
                    RenderedAsset::isTemplate,
                    false,
                    "isTemplate"
                ),
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "url",
                    5,
                    FieldDescriptor.Type.Primitive.String(true),
                    RenderedAsset::url,
                    true,
                    "url"
                ),
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "bytes",
                    6,
                    FieldDescriptor.Type.Primitive.Bytes(true),
                    RenderedAsset::bytes,
                    true,
                    "bytes"
                ),
                FieldDescriptor(
                    RenderedAsset.Companion::descriptor,
                    "asset",
                    8,
                    FieldDescriptor.Type.Enum(SDKAsset.Companion, true),
                    RenderedAsset::asset,
                    true,
                    "asset"
                )
            )
        )
}
