/*
 * Models a protobuf message for a rendered asset: an id, an optional expiry Timestamp, optional
 * nested Dimensions, a template flag and a Content oneof holding a url, raw bytes or an SDKAsset.
 * Decoding runs through the companion's decodeWith, which gathers fields into locals and then
 * builds one immutable instance. The descriptor and default instance are built lazily by the
 * separate initializer objects. Combining is done by plus, which returns a RenderedAsset, and
 * protoSize is cached per instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.protoMergeImpl
import pbandk.ByteArr
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.wkt.Timestamp

data class RenderedAsset(
    val id: String = "",
    val expiry: Timestamp? = null,
    val dimensions: Dimensions? = null,
    val isTemplate: Boolean = false,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): RenderedAsset = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and then reused; caching holds because every property is a val and
     * cannot be reassigned afterwards.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Reads the oneof: it yields the url only when content is a Content.Url, so when content is
     * Content.Bytes(...) or null it returns null.
     */
    val url
        get() = (content as? Content.Url)?.value
    val bytes
        get() = (content as? Content.Bytes)?.value
    val asset
        get() = (content as? Content.Asset)?.value
    data class Dimensions(
        val width: Int = 0,
        val height: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): Dimensions = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object  : Message.Companion<Dimensions> {
            /**
             * A width or height absent from the input keeps its 0 default; if a field repeats, the
             * last value read wins.
             */
            override fun decodeWith(u: MessageDecoder): Dimensions {
                var width = 0
                var height = 0
                // Each decoded field arrives by its number; the rest come back as unknown fields
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> width = fieldValue as Int
                        2 -> height = fieldValue as Int
                    }
                }
                return Dimensions(width, height, unknownFields)
            }

            val defaultInstance by lazy(DimensionsDefaultInstanceInitializer)

            override val descriptor: MessageDescriptor<Dimensions> by lazy(DimensionsDescriptorInitializer)
        }
    }
    /**
     * Holds at most one of url, bytes or asset, since content is a single property of this type.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class Url(url: String = "") : Content<String>(url)
        class Bytes(bytes: ByteArr = ByteArr.empty) : Content<ByteArr>(bytes)
        class Asset(asset: SDKAsset = SDKAsset.fromValue(0)) : Content<SDKAsset>(asset)
    }

    companion object  : Message.Companion<RenderedAsset> {
        override fun decodeWith(u: MessageDecoder): RenderedAsset {
            var id = ""
            var expiry: Timestamp? = null
            var dimensions: Dimensions? = null
            var isTemplate = false
            // One variable serves all three oneof cases, so if the input carries more than one of
            // fields 5, 6 and 8, the last one read replaces the others; a url followed by bytes
            // yields Content.Bytes.
            var content: Content<*>? = null
            // Each decoded field arrives by its number; the rest come back as unknown fields
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> id = fieldValue as String
                    2 -> expiry = fieldValue as Timestamp
                    3 -> dimensions = fieldValue as Dimensions
                    4 -> isTemplate = fieldValue as Boolean
                    5 -> content = Content.Url(fieldValue as String)
                    6 -> content = Content.Bytes(fieldValue as ByteArr)
                    8 -> content = Content.Asset(fieldValue as SDKAsset)
                }
            }
            return RenderedAsset(id, expiry, dimensions, isTemplate, content, unknownFields)
        }

        /**
         * Built once, on first access, by calling DefaultInstanceInitializer.
         */
        val defaultInstance by lazy(DefaultInstanceInitializer)

        /**
         * Built lazily by DescriptorInitializer, whose field entries point back here by property
         * reference.
         */
        override val descriptor: MessageDescriptor<RenderedAsset> by lazy(DescriptorInitializer)
    }
}
