/*
 * Models a protobuf message on the pbandk runtime that holds two optional RenderedAsset values,
 * one for dark appearance and one for light. decodeWith fills locals from the decoder's field
 * callback and builds an immutable instance. The lazily built descriptor supplies field names,
 * numbers and types, and its numbers must stay in step with the branches in decodeWith.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class RenderedAssetAppearance(
    val darkAppearance: RenderedAsset? = null,
    val lightAppearance: RenderedAsset? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Merging is handed entirely to MessageMerger, with this as the left side and the nullable
     * other passed on unchanged.
     */
    override operator fun plus(other: Message?): RenderedAssetAppearance {
        return com.pelleza.internal.MessageMerger.mergeRenderedAssetAppearance(
            this,
            other
        )
    }

    override val descriptor: MessageDescriptor<RenderedAssetAppearance>
        get() = Companion.descriptor

    companion object : Message.Companion<RenderedAssetAppearance> {
        /**
         * Built on first access, with both appearances null and no unknown fields.
         */
        val defaultInstance: RenderedAssetAppearance by lazy { RenderedAssetAppearance() }
        override fun decodeWith(u: MessageDecoder): RenderedAssetAppearance {
            // Locals start at the field defaults, so a field missing from the input stays null in
            // the result.
            var darkAppearance: RenderedAsset? = null
            var lightAppearance: RenderedAsset? = null
            // Known fields are collected by number; everything else ends up in the returned map
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // If field 1 appears more than once, each later value replaces the earlier
                    // one, since this is a plain assignment.
                    1 -> darkAppearance = fieldValue as RenderedAsset
                    2 -> lightAppearance = fieldValue as RenderedAsset
                }
            }
            return RenderedAssetAppearance(darkAppearance, lightAppearance, unknownFields)
        }

        override val descriptor: MessageDescriptor<RenderedAssetAppearance> by lazy {
            MessageDescriptor(
                RenderedAssetAppearance::class, Companion, ArrayList<FieldDescriptor<RenderedAssetAppearance, *>>(2).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "dark_appearance",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = RenderedAsset.Companion),
                            jsonName = "darkAppearance",
                            value = RenderedAssetAppearance::darkAppearance
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "light_appearance",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = RenderedAsset.Companion),
                            jsonName = "lightAppearance",
                            value = RenderedAssetAppearance::lightAppearance
                        )
                    )
                }
            )
        }
    }

    /**
     * Cached per instance because the data class is immutable, so the size computed on first use
     * stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
