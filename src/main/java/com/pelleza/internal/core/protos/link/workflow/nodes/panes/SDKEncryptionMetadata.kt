/*
 * Defines the protobuf message that carries a PEM public key string and an encryption scheme, on
 * top of pbandk's generic Message machinery. The companion's decodeWith fills fields 1 and 2 and
 * keeps any other field in unknownFields, while encoding, sizing and merging work from the
 * descriptor built by DescriptorFactory.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.protoMergeImpl
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class SDKEncryptionMetadata(
    public val publicEncryptionPemKey: String = "",
    public val scheme: SDKEncryptionScheme = SDKEncryptionScheme.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes to protoMergeImpl, which works from the descriptor, and other may be null.
     */
    override operator fun plus(other: Message?): SDKEncryptionMetadata = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SDKEncryptionMetadata>
        get() = Companion.descriptor

    /**
     * Size is computed once per instance, on first access; every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<SDKEncryptionMetadata> {
        /**
         * Built on first access through the factory, then the same instance is returned each time.
         */
        public val defaultInstance: SDKEncryptionMetadata by lazy(DefaultInstanceFactory)

        override val descriptor: MessageDescriptor<SDKEncryptionMetadata> by lazy(DescriptorFactory)

        override fun decodeWith(u: MessageDecoder): SDKEncryptionMetadata {
            var publicEncryptionPemKey = ""
            // These start values match the constructor defaults, so input with no known fields
            // decodes equal to the default instance.
            var scheme: SDKEncryptionScheme = SDKEncryptionScheme.fromValue(0)

            // Known fields are collected by number; everything else is kept as unknown fields.
            val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
                when (_fieldNumber) {
                    // If a field number appears more than once, the last value read wins.
                    1 -> publicEncryptionPemKey = _fieldValue as String
                    2 -> scheme = _fieldValue as SDKEncryptionScheme
                }
            }
            return SDKEncryptionMetadata(publicEncryptionPemKey, scheme, unknownFields)
        }
    }
}
