/*
 * Models a text-entry pane of a workflow node as an immutable protobuf message handled through
 * pbandk. The companion's descriptor maps each of the eight fields to its wire number, field type
 * and JSON name, and decodeWith rebuilds an instance from a decoder using those same numbers.
 * Field numbers the decoder does not match are carried along in unknownFields rather than dropped.
 * Merging is delegated to protoMergeImpl, and the encoded size is computed on first use and then
 * reused.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * @param id the identifier of this [TextInput]
 * @param type the [TextInputType] of this [TextInput]
 * @param label the [LocalizedString] label of this TextInput
 * @param placeholder the [LocalizedString] placeholder of this TextInput
 * @param secure whether or not this is a secured TextInput field (e.g. password)
 * @param validation the [TextInputValidation] of this [TextInput].
 * @param prefilledText the prefilled text of the input field
 * @param encryption the [SDKEncryptionMetadata] of this [TextInput]
 */
data class TextInput(
    val id: String = "",
    val type: TextInputType = TextInputType.fromValue(0),
    val label: LocalizedString? = null,
    val placeholder: LocalizedString? = null,
    val secure: Boolean = false,
    val validation: TextInputValidation? = null,
    val prefilledText: LocalizedString? = null,
    val encryption: SDKEncryptionMetadata? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to the shared protoMergeImpl helper, so the result is typed as TextInput
     * without a per-message merge body here.
     */
    override operator fun plus(other: Message?): TextInput = protoMergeImpl(other)
    /**
     * The instance descriptor just points at the companion's single lazily built descriptor, so
     * every instance shares one field table.
     */
    override val descriptor: MessageDescriptor<TextInput> get() = Companion.descriptor
    /**
     * Computed once on first access; since every property is a val, the cached size stays valid
     * for the instance's lifetime.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<TextInput> {
        /**
         * Built lazily from the all-defaults constructor, so it matches a decode of an empty
         * message.
         */
        val defaultInstance by lazy { TextInput() }

        /**
         * Locals start at the same defaults as the constructor, so a field missing from the input
         * leaves its default in the result.
         */
        override fun decodeWith(u: MessageDecoder): TextInput {
            var id = ""
            var type: TextInputType = TextInputType.fromValue(0)
            var label: LocalizedString? = null
            var placeholder: LocalizedString? = null
            var secure = false
            var validation: TextInputValidation? = null
            var prefilledText: LocalizedString? = null
            var encryption: SDKEncryptionMetadata? = null

            // Fields are assigned by number as the decoder reads them; the rest are kept as unknown fields
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Each branch overwrites the local, so if a field number appears more than
                    // once, the last value read wins.
                    1 -> id = fieldValue as String
                    // The casts assume the decoder hands back values typed per the descriptor
                    // entry for that number, e.g. field 2 as a TextInputType via its enum
                    // companion.
                    2 -> type = fieldValue as TextInputType
                    3 -> label = fieldValue as LocalizedString
                    4 -> placeholder = fieldValue as LocalizedString
                    5 -> secure = fieldValue as Boolean
                    6 -> validation = fieldValue as TextInputValidation
                    7 -> prefilledText = fieldValue as LocalizedString
                    8 -> encryption = fieldValue as SDKEncryptionMetadata
                }
            }
            // Arguments are passed positionally, so their order must track the constructor's
            // parameter order, with unknownFields last.
            return TextInput(id, type, label, placeholder, secure, validation, prefilledText, encryption, unknownFields)
        }

        /**
         * Lazy so the field list is built once, on first use.
         */
        override val descriptor: MessageDescriptor<TextInput> by lazy {
            // Capacity 8 matches the eight known fields added below.
            val fieldsList = ArrayList<FieldDescriptor<TextInput, *>>(8)
            // Each entry's messageDescriptor is a property reference back to this descriptor,
            // which avoids reading the lazy value while it is still being initialised.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "id",
                    value = TextInput::id
                )
            )
            // Enum fields go through TextInputType.Companion, which maps between wire integers and
            // enum values.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "type",
                    number = 2,
                    type = FieldDescriptor.Type.Enum(enumCompanion = TextInputType.Companion),
                    jsonName = "type",
                    value = TextInput::type
                )
            )
            // Message-typed fields like this one are nullable in the class, so an absent
            // submessage stays null.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "label",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                    jsonName = "label",
                    value = TextInput::label
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "placeholder",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                    jsonName = "placeholder",
                    value = TextInput::placeholder
                )
            )
            // A plain Bool, defaulting to false when absent.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "secure",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "secure",
                    value = TextInput::secure
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "validation",
                    number = 6,
                    type = FieldDescriptor.Type.Message(messageCompanion = TextInputValidation.Companion),
                    jsonName = "validation",
                    value = TextInput::validation
                )
            )
            // The proto name is snake_case while jsonName is camelCase, so JSON keys differ from
            // the wire field name here.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "prefilled_text",
                    number = 7,
                    type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                    jsonName = "prefilledText",
                    value = TextInput::prefilledText
                )
            )
            // Field 8 is the highest number; adding a field means updating this list, its
            // capacity, decodeWith and the constructor together.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "encryption",
                    number = 8,
                    type = FieldDescriptor.Type.Message(messageCompanion = SDKEncryptionMetadata.Companion),
                    jsonName = "encryption",
                    value = TextInput::encryption
                )
            )
            // Ties the field list to the TextInput class and this companion, which decodeWith's
            // readMessage call uses to interpret incoming fields.
            MessageDescriptor(
                messageClass = TextInput::class,
                messageCompanion = this@Companion,
                fields = fieldsList
            )
        }
    }
}
