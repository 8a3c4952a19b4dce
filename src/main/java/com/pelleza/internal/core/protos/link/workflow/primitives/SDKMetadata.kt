/*
 * Defines a protocol buffer message, built on pbandk, that records a client type, version, commit,
 * integration mode and a repeated list of nested wrapping SDK entries. Each message type pairs a
 * companion decodeWith, which builds an instance from the field values a MessageDecoder reports,
 * with a lazily built descriptor that maps field numbers, names, types and property getters for
 * the library. Field numbers and types in decodeWith and in the descriptor must agree, because
 * decodeWith casts each value on the assumption that the descriptor's type produced it.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every default is enum value 0 or empty, so a message with no fields set equals defaultInstance.
 */
data class SDKMetadata(
    val clientType: ClientType = ClientType.fromValue(0x0),
    val version: String = "",
    val commit: String = "",
    val integrationMode: IntegrationMode = IntegrationMode.fromValue(0x0),
    val wrappingSdks: List<WrappingSDK> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed once on first access and then cached, which relies on the fields not changing after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }


    /**
     * Nested message carrying only field 1 (client type) and field 2 (version).
     */
    data class WrappingSDK(
        val clientType: ClientType = ClientType.fromValue(0x0),
        val version: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<WrappingSDK> {
            val defaultInstance by lazy { WrappingSDK() }
            /**
             * Fields absent from the input keep their defaults; a field seen twice keeps the last
             * value, since each branch overwrites its variable. Field numbers other than 1 and 2
             * match no branch, and the map that readMessage returns is kept as unknownFields.
             */
            override fun decodeWith(u: MessageDecoder): WrappingSDK {
                var clientType: ClientType = ClientType.fromValue(0x0)
                var version = ""
                // Each decoded field value is stored by its field number
                val unknownFields = u.readMessage(WrappingSDK.Companion) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> clientType = fieldValue as ClientType
                        2 -> version = fieldValue as String
                    }
                }
                return WrappingSDK(clientType, version, unknownFields)
            }

            override val descriptor: MessageDescriptor<WrappingSDK> by lazy {
                // The capacity of 2 matches the two fields added below.
                val fieldsList = ArrayList<FieldDescriptor<WrappingSDK, *>>(2)
                fieldsList += FieldDescriptor(
                    WrappingSDK.Companion::descriptor,
                    "client_type",
                    1,
                    FieldDescriptor.Type.Enum(ClientType.Companion),
                    WrappingSDK::clientType,
                    jsonName = "clientType",
                )
                fieldsList += FieldDescriptor(
                    WrappingSDK.Companion::descriptor,
                    "version",
                    2,
                    FieldDescriptor.Type.Primitive.String(),
                    WrappingSDK::version,
                    jsonName = "version",
                )

                // The list order and contents here must stay in step with the when branches in
                // decodeWith, or its casts will fail.
                MessageDescriptor(
                    WrappingSDK::class,
                    WrappingSDK.Companion,
                    fieldsList,
                )
            }
        }

        /**
         * Every instance returns the single descriptor held by the companion.
         */
        override val descriptor: MessageDescriptor<WrappingSDK>
            get() = WrappingSDK.descriptor
    }

    companion object : Message.Companion<SDKMetadata> {
        val defaultInstance by lazy { SDKMetadata() }
        /**
         * Follows the same pattern as WrappingSDK.decodeWith; only field 5 accumulates instead of
         * overwriting.
         */
        override fun decodeWith(u: MessageDecoder): SDKMetadata {
            var clientType: ClientType = ClientType.fromValue(0x0)
            var version = ""
            var commit = ""
            var integrationMode: IntegrationMode = IntegrationMode.fromValue(0x0)
            // Stays null until the first field 5 value arrives, so no builder is allocated for
            // messages without wrapping SDKs.
            var wrappingSdks: ListWithSize.Builder<WrappingSDK>? = null
            // Each decoded field value is stored by its field number; repeated entries are accumulated
            val unknownFields = u.readMessage(SDKMetadata.Companion) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> clientType = fieldValue as ClientType
                    2 -> version = fieldValue as String
                    3 -> commit = fieldValue as String
                    4 -> integrationMode = fieldValue as IntegrationMode
                    // Each field 5 callback delivers a Sequence that is appended in order. For
                    // example, chunks of 2 and then 1 entries give a list of 3 rather than
                    // replacing the earlier chunk.
                    5 -> wrappingSdks = (wrappingSdks ?: ListWithSize.Builder()).apply {
                        @Suppress("UNCHECKED_CAST")
                        this += fieldValue as Sequence<WrappingSDK>
                    }
                }
            }
            return SDKMetadata(
                clientType,
                version,
                commit,
                integrationMode,
                ListWithSize.Builder.fixed(wrappingSdks),
                unknownFields
            )
        }

        override val descriptor: MessageDescriptor<SDKMetadata> by lazy {
            // The capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<FieldDescriptor<SDKMetadata, *>>(5)
            fieldsList += FieldDescriptor(
                SDKMetadata.Companion::descriptor,
                "client_type",
                1,
                FieldDescriptor.Type.Enum(ClientType.Companion),
                SDKMetadata::clientType,
                jsonName = "clientType",
            )
            fieldsList += FieldDescriptor(
                SDKMetadata.Companion::descriptor,
                "version",
                2,
                FieldDescriptor.Type.Primitive.String(),
                SDKMetadata::version,
                jsonName = "version",
            )
            fieldsList += FieldDescriptor(
                SDKMetadata.Companion::descriptor,
                "commit",
                3,
                FieldDescriptor.Type.Primitive.String(),
                SDKMetadata::commit,
                jsonName = "commit",
            )
            fieldsList += FieldDescriptor(
                SDKMetadata.Companion::descriptor,
                "integration_mode",
                4,
                FieldDescriptor.Type.Enum(IntegrationMode.Companion),
                SDKMetadata::integrationMode,
                jsonName = "integrationMode",
            )
            // A repeated message type, which is why the field 5 branch in decodeWith casts to
            // Sequence<WrappingSDK>.
            fieldsList += FieldDescriptor(
                SDKMetadata.Companion::descriptor,
                "wrapping_sdks",
                5,
                FieldDescriptor.Type.Repeated<WrappingSDK>(FieldDescriptor.Type.Message(WrappingSDK.Companion)),
                SDKMetadata::wrappingSdks,
                jsonName = "wrappingSdks",
            )

            MessageDescriptor(
                SDKMetadata::class,
                SDKMetadata.Companion,
                fieldsList,
            )
        }
    }

    /**
     * Delegates to the companion, so all instances share one lazily built descriptor.
     */
    override val descriptor: MessageDescriptor<SDKMetadata>
        get() = SDKMetadata.descriptor

}
