/*
 * Defines a protobuf message that pairs an optional localized string with a map from string keys
 * to actions. The nested ActionsEntry type models one key/value pair of that map in its wire form.
 * Decoding follows the same pattern at both levels: locals start at their defaults, decoder
 * callbacks overwrite them as fields are read, and an immutable instance is built at the end.
 * Lazily built descriptors tie proto field numbers, JSON names and accessors to each property.
 * Merging is handed to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ActionsAccessor
import com.pelleza.internal.ActionsBinder
import com.pelleza.internal.ActionsEntryDecoder
import com.pelleza.internal.AttributedLocalizedStringDecoder
import com.pelleza.internal.EntryKeyAccessor
import com.pelleza.internal.EntryKeyBinder
import com.pelleza.internal.EntryValueAccessor
import com.pelleza.internal.EntryValueBinder
import com.pelleza.internal.LocalizedStringAccessor
import com.pelleza.internal.LocalizedStringBinder
import com.pelleza.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.MessageMap
import pbandk.UnknownField

/**
 * Defaults match proto3 empty values: an absent message field is null and an absent map is empty.
 * Fields the decoder does not recognize are kept in unknownFields.
 */
data class AttributedLocalizedString(
    val localizedString: LocalizedString? = null,
    val actions: Map<String, LocalAction?> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The merge logic lives in MessageMerger, and other may be null.
     */
    override operator fun plus(other: Message?) = MessageMerger.mergeAttributedLocalizedString(this, other)
    /**
     * The size is computed on first access and then cached. Caching holds because every property
     * is a val.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Field 1 is the key and field 2 is the value. Implementing Map.Entry lets a decoded entry
     * serve directly as an entry of the actions map.
     */
    data class ActionsEntry(
        override val key: String = "",
        override val value: LocalAction? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message,
        Map.Entry<String, LocalAction?> {
        override operator fun plus(other: Message?) = MessageMerger.mergeActionsEntry(this, other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<ActionsEntry> {
            /**
             * If the decoder never reports a field, the local keeps its default ("" or null). If a
             * field is reported more than once, the later assignment replaces the earlier one.
             */
            override fun decodeWith(u: MessageDecoder): ActionsEntry {
                var key: String = ""
                var value: LocalAction? = null
                val unknownFields = u.readMessage(
                    ActionsEntry,
                    ActionsEntryDecoder(
                        { key = it },
                        { value = it }
                    )
                )
                return ActionsEntry(key, value, unknownFields)
            }

            /**
             * The descriptor is created lazily on first use. It refers to this companion and to
             * LocalAction.Companion for the value's message type.
             */
            override val descriptor: MessageDescriptor<ActionsEntry> by lazy {
                MessageDescriptor(
                    messageClass = ActionsEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = EntryKeyBinder(this),
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = EntryKeyAccessor,
                            jsonName = "key"
                        ),
                        FieldDescriptor(
                            messageDescriptor = EntryValueBinder(this),
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(LocalAction.Companion),
                            value = EntryValueAccessor,
                            jsonName = "value"
                        )
                    )
                )
            }

            /**
             * The empty entry, created once on first access.
             */
            val defaultInstance: ActionsEntry by lazy { ActionsEntry() }
        }

        override val descriptor: MessageDescriptor<ActionsEntry>
            get() = Companion.descriptor
    }

    override val descriptor: MessageDescriptor<AttributedLocalizedString>
        get() = Companion.descriptor

    companion object : Message.Companion<AttributedLocalizedString> {
        override fun decodeWith(u: MessageDecoder): AttributedLocalizedString {
            var localizedString: LocalizedString? = null
            // The builder stays null until the decoder reports the actions field.
            var actions: MessageMap.Builder<String, LocalAction?>? = null
            val unknownFields = u.readMessage(
                AttributedLocalizedString,
                AttributedLocalizedStringDecoder(
                    { localizedString = it },
                    { actions = it })
            )
            // MessageMap.Builder.fixed turns the collected builder into the map passed to the
            // constructor.
            return AttributedLocalizedString(localizedString, MessageMap.Builder.fixed(actions), unknownFields)
        }

        /**
         * Field 2 is declared as a map type (string key, LocalAction value), so the map is
         * serialized as a repeated series of ActionsEntry-shaped pairs.
         */
        override val descriptor: MessageDescriptor<AttributedLocalizedString> by lazy {
            MessageDescriptor(
                messageClass = AttributedLocalizedString::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = LocalizedStringBinder(this),
                        name = "localized_string",
                        number = 1,
                        type = FieldDescriptor.Type.Message(LocalizedString),
                        value = LocalizedStringAccessor,
                        jsonName = "localizedString"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ActionsBinder(this),
                        name = "actions",
                        number = 2,
                        type = FieldDescriptor.Type.Map(
                            keyType = FieldDescriptor.Type.Primitive.String(),
                            valueType = FieldDescriptor.Type.Message(LocalAction)
                        ),
                        value = ActionsAccessor,
                        jsonName = "actions"
                    )
                )
            )
        }

        /**
         * The all-default message, created once and shared by every caller.
         */
        val defaultInstance: AttributedLocalizedString by lazy { AttributedLocalizedString() }
    }
}
