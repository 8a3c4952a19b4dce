/*
 * Modal is a pbandk protocol buffer message with four optional nested fields: a title and content
 * of type LocalizedString, and two ButtonContent buttons. The companion lazily builds a descriptor
 * that binds field numbers 1 to 4 to those properties and their JSON names. decodeWith reads wire
 * data through MessageDecoder.readMessage, keeps known fields in locals, and then builds an
 * immutable Modal from them. Merging is delegated to MessageMerger, and the encoded size is
 * computed once per instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class Modal(
    val title: LocalizedString? = null,
    val content: LocalizedString? = null,
    val button: ButtonContent? = null,
    val secondaryButton: ButtonContent? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Modal = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<Modal>
        get() = Companion.descriptor

    /**
     * Computed by the Message default on first read, then reused for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Modal> {
        /**
         * Shared empty instance: all four fields are null and there are no unknown fields.
         */
        public val defaultInstance: Modal by lazy { Modal() }

        public override val descriptor: MessageDescriptor<Modal> by lazy {
            // The capacity of 4 matches the four field descriptors added below.
            val fieldsList = ArrayList<FieldDescriptor<Modal, *>>(4)

            fieldsList.add(FieldDescriptor(
                Modal.Companion::descriptor,
                "title",
                1,
                FieldDescriptor.Type.Message(LocalizedString),
                Modal::title,
                jsonName = "title"
            ))

            fieldsList.add(FieldDescriptor(
                Modal.Companion::descriptor,
                "content",
                2,
                FieldDescriptor.Type.Message(LocalizedString),
                Modal::content,
                jsonName = "content"
            ))

            fieldsList.add(FieldDescriptor(
                Modal.Companion::descriptor,
                "button",
                3,
                FieldDescriptor.Type.Message(ButtonContent),
                Modal::button,
                jsonName = "button"
            ))

            // The proto name secondary_button becomes the camel-case JSON name secondaryButton;
            // the other three fields use one name for both.
            fieldsList.add(FieldDescriptor(
                Modal.Companion::descriptor,
                "secondary_button",
                4,
                FieldDescriptor.Type.Message(ButtonContent),
                Modal::secondaryButton,
                jsonName = "secondaryButton"
            ))

            MessageDescriptor(Modal::class, Modal, fieldsList)
        }

        /**
         * If a field number repeats on the wire, the later value overwrites the earlier one in its
         * local.
         */
        public override fun decodeWith(u: MessageDecoder): Modal {
            var title: LocalizedString? = null
            var content: LocalizedString? = null
            var button: ButtonContent? = null
            var secondaryButton: ButtonContent? = null

            // Known fields are stored in the locals above; everything else is returned as unknown fields.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The descriptor declares fields 1 and 2 as LocalizedString and fields 3 and 4
                    // as ButtonContent, so these casts expect the decoder to return those types.
                    1 -> title = fieldValue as LocalizedString
                    2 -> content = fieldValue as LocalizedString
                    3 -> button = fieldValue as ButtonContent
                    4 -> secondaryButton = fieldValue as ButtonContent
                }
            }

            return Modal(
                title = title,
                content = content,
                button = button,
                secondaryButton = secondaryButton,
                unknownFields = unknownFields
            )
        }
    }
}
