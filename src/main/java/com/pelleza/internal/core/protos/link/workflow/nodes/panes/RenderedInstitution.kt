/*
 * Models a protobuf message that describes an institution for display: an optional localized name,
 * a brand URL string, an optional logo given as a dark and light RenderedAssetAppearance, and a
 * primary color string. decodeWith gathers the four numbered fields through the decoder callback
 * and then builds an immutable instance. The lazily built descriptor supplies names, numbers and
 * types for encoding, size and JSON, so any number added there also needs a matching branch in
 * decodeWith. Merging is delegated to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class RenderedInstitution(
    val name: LocalizedString? = null,
    val brandUrl: String = "",
    val logo: RenderedAssetAppearance? = null,
    val primaryColor: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * No field combining happens in this class; the result comes wholly from MessageMerger.
     */
    override operator fun plus(other: Message?): RenderedInstitution {
        return com.pelleza.internal.MessageMerger.mergeRenderedInstitution(
            this,
            other
        )
    }

    override val descriptor: MessageDescriptor<RenderedInstitution>
        get() = Companion.descriptor

    companion object : Message.Companion<RenderedInstitution> {
        /**
         * Shared empty instance, with a null name and logo, empty strings and no unknown fields.
         */
        val defaultInstance: RenderedInstitution by lazy { RenderedInstitution() }
        override fun decodeWith(u: MessageDecoder): RenderedInstitution {
            var name: LocalizedString? = null
            // The string fields default to empty rather than null, so an absent brand_url or
            // primary_color decodes as "" and looks the same as an explicitly empty value.
            var brandUrl = ""
            var logo: RenderedAssetAppearance? = null
            var primaryColor = ""
            // Known fields are collected by number; everything else ends up in the returned map
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The cast depends on field 1 being declared in the descriptor as a
                    // LocalizedString message, so the decoder produces that type.
                    1 -> name = fieldValue as LocalizedString
                    2 -> brandUrl = fieldValue as String
                    // A repeated field 3 replaces the earlier logo here rather than merging with
                    // it.
                    3 -> logo = fieldValue as RenderedAssetAppearance
                    4 -> primaryColor = fieldValue as String
                }
            }
            return RenderedInstitution(name, brandUrl, logo, primaryColor, unknownFields)
        }

        override val descriptor: MessageDescriptor<RenderedInstitution> by lazy {
            MessageDescriptor(
                RenderedInstitution::class, Companion, ArrayList<FieldDescriptor<RenderedInstitution, *>>(4).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "name",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                            jsonName = "name",
                            value = RenderedInstitution::name
                        )
                    )
                    // The brand URL is a plain proto string, and nothing in this class checks its
                    // format.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "brand_url",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "brandUrl",
                            value = RenderedInstitution::brandUrl
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "logo",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = RenderedAssetAppearance.Companion),
                            jsonName = "logo",
                            value = RenderedInstitution::logo
                        )
                    )
                    // Like brand_url, the primary color is stored as a raw string with no parsing.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "primary_color",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "primaryColor",
                            value = RenderedInstitution::primaryColor
                        )
                    )
                }
            )
        }
    }

    /**
     * Computed once per instance by the runtime and reused afterwards, which holds because every
     * field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
