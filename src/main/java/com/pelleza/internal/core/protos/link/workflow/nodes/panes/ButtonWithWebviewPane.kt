/*
 * Protobuf message types, built on pbandk, for a workflow pane that shows a web view and buttons:
 * the pane message itself, its Rendering with nested Events, and its Actions with four empty
 * action messages. Each type pairs an immutable data class with a companion object that decodes it
 * from a MessageDecoder and lazily builds a MessageDescriptor. That descriptor's field list, read
 * through the property getters, is what encoding and size calculation walk. Decoding collects
 * field values into local variables through a readMessage callback and builds the instance once at
 * the end, so the last value read for a field, or for a oneof group, wins. Merging with `+` is
 * handed to the shared MessageMerger in every type.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger

import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
* A pane with a web view backed surface and a button.
*/
internal data class ButtonWithWebviewPane(
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Merging is delegated to the shared MessageMerger instead of being written per type; every
     * message in this file does the same.
     */
    override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
    /**
     * The encoded size comes from the Message default and is computed once per instance, then
     * cached. Caching holds only because every property of this data class is a val, so the
     * instance cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * The instance descriptor forwards to the companion's single lazily built descriptor, so all
     * instances share one object.
     */
    override val descriptor: MessageDescriptor<ButtonWithWebviewPane> get() = Companion.descriptor

    companion object : Message.Companion<ButtonWithWebviewPane> {

        /**
         * Built on first use and then shared; it has no unknown fields and stands for an empty
         * pane message.
         */
        val defaultInstance by lazy { ButtonWithWebviewPane() }

        /**
         * The message declares no fields, so the callback discards every value. Anything the
         * decoder reads comes back in the map that readMessage returns, and that map is kept on
         * the new instance.
         */
        override fun decodeWith(u: MessageDecoder): ButtonWithWebviewPane {
            val unknownFields = u.readMessage(ButtonWithWebviewPane.Companion) { _, _ -> }
            return ButtonWithWebviewPane(unknownFields)
        }

        /**
         * Lazy, so the descriptor is built on first access. Its field list is empty because this
         * message carries only unknown fields.
         */
        override val descriptor: MessageDescriptor<ButtonWithWebviewPane> by lazy {
            MessageDescriptor(
                messageClass = ButtonWithWebviewPane::class,
                messageCompanion = ButtonWithWebviewPane.Companion,
                fields = ArrayList<FieldDescriptor<ButtonWithWebviewPane, *>>(0)
            )
        }
    }
    /**
    * The rendering definition for ButtonWithWebview panes: a header, buttons, a button disclaimer
    * and optional events.
    *
    * The content is either an inline html payload or a url.
    */
    internal data class Rendering(
        val headerAsset: RenderedAssetAppearance? = null,
        val header: LocalizedString? = null,
        val buttonDisclaimer: HyperlinkContent? = null,
        val button: ButtonContent? = null,
        val secondaryButton: ButtonContent? = null,
        val events: Events? = null,
        val content: Content<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        /**
         * Same delegation to MessageMerger as the enclosing pane message.
         */
        override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Rendering> get() = Companion.descriptor
        /**
         * Reads the oneof content as the url. It is non-null only when content holds the Url
         * variant. For example, content = InlineHtml(s) gives url null and inlineHtml s; content =
         * null gives null for both. The descriptor uses these two getters as the field values.
         */
        val url: String? get() = (content as? Content.Url)?.value
        val inlineHtml: String? get() = (content as? Content.InlineHtml)?.value

        companion object : Message.Companion<Rendering> {

            /**
             * Built lazily; every field is null and unknownFields is empty.
             */
            val defaultInstance by lazy { Rendering() }

            /**
             * Builds a Rendering in one pass: each known field number is stored into a local
             * variable, and the instance is created after the decoder finishes.
             */
            override fun decodeWith(u: MessageDecoder): Rendering {
                var headerAsset: RenderedAssetAppearance? = null
                var header: LocalizedString? = null
                var buttonDisclaimer: HyperlinkContent? = null
                var button: ButtonContent? = null
                var secondaryButton: ButtonContent? = null
                var events: Events? = null
                // Stays null when neither field 3 nor field 4 is present, which leaves both url
                // and inlineHtml null on the result.
                var content: Content<*>? = null

                // readMessage calls the callback once for each field it decodes, with the value
                // already typed according to this companion's descriptor. It returns the fields it
                // could not match, which become unknownFields.
                val unknownFields = u.readMessage(Rendering.Companion) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each cast matches the type the descriptor declares for that field
                        // number, which is the type the decoder produces. A singular field that
                        // appears twice keeps the value read last.
                        1 -> headerAsset = fieldValue as RenderedAssetAppearance
                        2 -> header = fieldValue as LocalizedString
                        // Fields 3 and 4 both write the one content variable, so they behave as a
                        // oneof. If the stream holds url and then inline_html, content ends as
                        // InlineHtml and url reads null.
                        3 -> content = Content.Url(fieldValue as String)
                        4 -> content = Content.InlineHtml(fieldValue as String)
                        5 -> buttonDisclaimer = fieldValue as HyperlinkContent
                        6 -> button = fieldValue as ButtonContent
                        7 -> secondaryButton = fieldValue as ButtonContent
                        8 -> events = fieldValue as Events
                    }
                }
                // The arguments are positional and follow the constructor's parameter order, not
                // the field numbers. Content comes after events here even though its numbers are 3
                // and 4, so reordering either side would silently swap values.
                return Rendering(headerAsset, header, buttonDisclaimer, button, secondaryButton, events, content,
                    unknownFields)
            }

            /**
             * Eight descriptors, one for each number 1 through 8, in number order; the ArrayList
             * capacity matches that count.
             */
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                MessageDescriptor(
                    messageClass = Rendering::class,
                    messageCompanion = Rendering.Companion,
                    fields = ArrayList<FieldDescriptor<Rendering, *>>(8).apply {
                        // messageDescriptor is passed as a reference to the companion property
                        // rather than its value. Building this list inside the lazy block
                        // therefore does not read the descriptor that is still being built.
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "header_asset",
                                number = 1,
                                type = FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
                                jsonName = "headerAsset",
                                value = Rendering::headerAsset
                            )
                        )
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "header",
                                number = 2,
                                type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                                jsonName = "header",
                                value = Rendering::header
                            )
                        )
                        // url and inline_html are flagged as oneof members and take their values
                        // from getters that return null for the other variant. Encoding therefore
                        // writes at most one of them. The true flag marks the string as having
                        // presence, as oneof members do.
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "url",
                                number = 3,
                                type = FieldDescriptor.Type.Primitive.String(true),
                                oneofMember = true,
                                jsonName = "url",
                                value = Rendering::url
                            )
                        )
                        // Second member of the content oneof; its value comes from the inlineHtml
                        // getter, which is null unless content is InlineHtml.
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "inline_html",
                                number = 4,
                                type = FieldDescriptor.Type.Primitive.String(true),
                                oneofMember = true,
                                jsonName = "inlineHtml",
                                value = Rendering::inlineHtml
                            )
                        )
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "button_disclaimer",
                                number = 5,
                                type = FieldDescriptor.Type.Message(HyperlinkContent.Companion),
                                jsonName = "buttonDisclaimer",
                                value = Rendering::buttonDisclaimer
                            )
                        )
                        // Fields 6 and 7 share the ButtonContent type and differ only in number
                        // and property, so a swap here would not be caught by the types.
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "button",
                                number = 6,
                                type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                                jsonName = "button",
                                value = Rendering::button
                            )
                        )
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "secondary_button",
                                number = 7,
                                type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                                jsonName = "secondaryButton",
                                value = Rendering::secondaryButton
                            )
                        )
                        // Points at the nested Events companion, so the decoder reads field 8 as
                        // an Events message before the callback casts it.
                        add(
                            FieldDescriptor(
                                messageDescriptor = Rendering.Companion::descriptor,
                                name = "events",
                                number = 8,
                                type = FieldDescriptor.Type.Message(Rendering.Events.Companion),
                                jsonName = "events",
                                value = Rendering::events
                            )
                        )
                    }
                )
            }
        }

        /**
         * The private constructor means only the two nested subclasses can exist, so a when over
         * Content needs just those two branches. The wrapped value is held by Message.OneOf.
         */
        sealed class Content <V> private constructor(
            value: V
        ) : Message.OneOf<V>(value) {
            class InlineHtml(inlineHtml: String = "") : Content<String>(inlineHtml)
            class Url(url: String = "") : Content<String>(url)
        }
        /**
        * Optional events fired when the pane appears and when its buttons are tapped.
        */
        internal data class Events(
            val onAppear: List<SDKEvent> = listOf(),
            val onButtonTap: SDKEvent? = null,
            val onSecondaryButtonTap: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            /**
             * Events follows the same pattern as Rendering: merging goes to MessageMerger, the
             * size is cached, and the descriptor is shared from the companion.
             */
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Events> get() = Companion.descriptor

            companion object : Message.Companion<Events> {

                val defaultInstance by lazy { Events() }

                /**
                 * Builds Events in one pass. The repeated on_appear field is gathered across every
                 * occurrence, while the two tap events keep the last value read.
                 */
                override fun decodeWith(u: MessageDecoder): Events {
                    // Stays null until the first field 1 arrives, so no builder is allocated for
                    // messages without appear events.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onButtonTap: SDKEvent? = null
                    var onSecondaryButtonTap: SDKEvent? = null

                    val unknownFields = u.readMessage(Events.Companion) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each field-1 occurrence arrives as a sequence and is appended to the
                            // same builder. For example, two separate field-1 records holding one
                            // event each yield an onAppear list of two, in stream order.
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply {
                                this += fieldValue as Sequence<SDKEvent>
                            }
                            // Singular message fields: a repeat replaces the earlier value instead
                            // of adding to it.
                            2 -> onButtonTap = fieldValue as SDKEvent
                            3 -> onSecondaryButtonTap = fieldValue as SDKEvent
                        }
                    }
                    // fixed turns the builder, or its absence when no field 1 was read, into the
                    // ListWithSize stored as onAppear.
                    return Events(ListWithSize.Builder.fixed(onAppear), onButtonTap, onSecondaryButtonTap,
                        unknownFields)
                }

                override val descriptor: MessageDescriptor<Events> by lazy {
                    MessageDescriptor(
                        messageClass = Events::class,
                        messageCompanion = Events.Companion,
                        fields = ArrayList<FieldDescriptor<Events, *>>(3).apply {
                            // on_appear is declared as repeated SDKEvent messages; this is what
                            // makes the decoder hand the callback a Sequence for field 1.
                            add(
                                FieldDescriptor(
                                    messageDescriptor = Events.Companion::descriptor,
                                    name = "on_appear",
                                    number = 1,
                                    type = FieldDescriptor.Type.Repeated<SDKEvent>(
                                        FieldDescriptor.Type.Message(SDKEvent.Companion)
                                    ),
                                    jsonName = "onAppear",
                                    value = Events::onAppear
                                )
                            )
                            // The two tap events are plain optional messages: null when absent and
                            // not written when null.
                            add(
                                FieldDescriptor(
                                    messageDescriptor = Events.Companion::descriptor,
                                    name = "on_button_tap",
                                    number = 2,
                                    type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                                    jsonName = "onButtonTap",
                                    value = Events::onButtonTap
                                )
                            )
                            add(
                                FieldDescriptor(
                                    messageDescriptor = Events.Companion::descriptor,
                                    name = "on_secondary_button_tap",
                                    number = 3,
                                    type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                                    jsonName = "onSecondaryButtonTap",
                                    value = Events::onSecondaryButtonTap
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
    * The actions that can be enacted by the underlying rendering.
    */
    internal data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        /**
         * Same MessageMerger delegation, cached size and shared descriptor as the other messages
         * here.
         */
        override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Actions> get() = Companion.descriptor
        /**
         * The four getters read the one action oneof. At most one is non-null, and all four are
         * null when action is null. Example: action = Action.Exit(e) gives exit e and null for the
         * other three.
         */
        val buttonTap: ButtonTapAction? get() = (action as? Action.ButtonTap)?.value
        val secondaryButtonTap: SecondaryButtonTapAction? get() = (action as? Action.SecondaryButtonTap)?.value
        val exit: ExitAction? get() = (action as? Action.Exit)?.value
        val buttonDisclaimerTap: ButtonDisclaimerTapAction? get() = (action as? Action.ButtonDisclaimerTap)?.value

        /**
        * Occurs when the primary button is tapped.
        */
        internal data class ButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<ButtonTapAction> get() = Companion.descriptor

            companion object : Message.Companion<ButtonTapAction> {

                val defaultInstance by lazy { ButtonTapAction() }

                /**
                 * Empty action message: decoding keeps only unknown fields. An instance read from
                 * the wire therefore differs from defaultInstance only when the stream carried
                 * unrecognised fields.
                 */
                override fun decodeWith(u: MessageDecoder): ButtonTapAction {
                    val unknownFields = u.readMessage(ButtonTapAction.Companion) { _, _ -> }
                    return ButtonTapAction(unknownFields)
                }

                override val descriptor: MessageDescriptor<ButtonTapAction> by lazy {
                    MessageDescriptor(
                        messageClass = ButtonTapAction::class,
                        messageCompanion = ButtonTapAction.Companion,
                        fields = ArrayList<FieldDescriptor<ButtonTapAction, *>>(0)
                    )
                }
            }
        }

        /**
        * Occurs when the secondary button is tapped.
        */
        internal data class SecondaryButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<SecondaryButtonTapAction> get() = Companion.descriptor

            companion object : Message.Companion<SecondaryButtonTapAction> {

                val defaultInstance by lazy { SecondaryButtonTapAction() }

                /**
                 * Same empty-message decoding as ButtonTapAction; the callback ignores values
                 * because there are no declared fields.
                 */
                override fun decodeWith(u: MessageDecoder): SecondaryButtonTapAction {
                    val unknownFields = u.readMessage(SecondaryButtonTapAction.Companion) { _, _ -> }
                    return SecondaryButtonTapAction(unknownFields)
                }

                override val descriptor: MessageDescriptor<SecondaryButtonTapAction> by lazy {
                    MessageDescriptor(
                        messageClass = SecondaryButtonTapAction::class,
                        messageCompanion = SecondaryButtonTapAction.Companion,
                        fields = ArrayList<FieldDescriptor<SecondaryButtonTapAction, *>>(0)
                    )
                }
            }
        }

        /**
        * Occurs when the person exits the pane.
        */
        internal data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<ExitAction> get() = Companion.descriptor

            companion object : Message.Companion<ExitAction> {

                val defaultInstance by lazy { ExitAction() }

                /**
                 * Same empty-message decoding: only the unknown-field map from readMessage is
                 * kept.
                 */
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    val unknownFields = u.readMessage(ExitAction.Companion) { _, _ -> }
                    return ExitAction(unknownFields)
                }

                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    MessageDescriptor(
                        messageClass = ExitAction::class,
                        messageCompanion = ExitAction.Companion,
                        fields = ArrayList<FieldDescriptor<ExitAction, *>>(0)
                    )
                }
            }
        }

        /**
        * Occurs when the button disclaimer is tapped.
        */
        internal data class ButtonDisclaimerTapAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> get() = Companion.descriptor

            companion object : Message.Companion<ButtonDisclaimerTapAction> {

                val defaultInstance by lazy { ButtonDisclaimerTapAction() }

                /**
                 * Same empty-message decoding as the other action types in Actions.
                 */
                override fun decodeWith(u: MessageDecoder): ButtonDisclaimerTapAction {
                    val unknownFields = u.readMessage(ButtonDisclaimerTapAction.Companion) { _, _ -> }
                    return ButtonDisclaimerTapAction(unknownFields)
                }

                override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> by lazy {
                    MessageDescriptor(
                        messageClass = ButtonDisclaimerTapAction::class,
                        messageCompanion = ButtonDisclaimerTapAction.Companion,
                        fields = ArrayList<FieldDescriptor<ButtonDisclaimerTapAction, *>>(0)
                    )
                }
            }
        }

        /**
         * Decodes the action oneof and lazily builds its descriptor; defaultInstance has no action
         * set.
         */
        companion object : Message.Companion<Actions> {

            val defaultInstance by lazy { Actions() }

            override fun decodeWith(u: MessageDecoder): Actions {
                // Stays null when the stream has none of fields 1–4, so every typed getter on the
                // result returns null.
                var action: Action<*>? = null

                // Every branch assigns the one action variable, so if several action fields
                // appear, the one read last is kept.
                val unknownFields = u.readMessage(Actions.Companion) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Field 1 is the disclaimer tap, not the button tap. The numbers follow
                        // the wire definition, not the order of the Kotlin getters, so decoding
                        // and the descriptor must both keep this mapping.
                        1 -> action = Action.ButtonDisclaimerTap(fieldValue as ButtonDisclaimerTapAction)
                        2 -> action = Action.ButtonTap(fieldValue as ButtonTapAction)
                        3 -> action = Action.SecondaryButtonTap(fieldValue as SecondaryButtonTapAction)
                        4 -> action = Action.Exit(fieldValue as ExitAction)
                    }
                }
                // The oneof choice and any unmatched fields are combined into a single immutable
                // Actions value.
                return Actions(action, unknownFields)
            }

            /**
             * Four oneof members with numbers 1 to 4; each value getter returns null unless action
             * holds its variant, so encoding writes at most one.
             */
            override val descriptor: MessageDescriptor<Actions> by lazy {
                MessageDescriptor(
                    messageClass = Actions::class,
                    messageCompanion = Actions.Companion,
                    fields = ArrayList<FieldDescriptor<Actions, *>>(4).apply {
                        // Listed first to match number 1; its value comes from the
                        // buttonDisclaimerTap getter.
                        add(
                            FieldDescriptor(
                                messageDescriptor = Actions.Companion::descriptor,
                                name = "button_disclaimer_tap",
                                number = 1,
                                type = FieldDescriptor.Type.Message(ButtonDisclaimerTapAction.Companion),
                                oneofMember = true,
                                jsonName = "buttonDisclaimerTap",
                                value = Actions::buttonDisclaimerTap
                            )
                        )
                        add(
                            FieldDescriptor(
                                messageDescriptor = Actions.Companion::descriptor,
                                name = "button_tap",
                                number = 2,
                                type = FieldDescriptor.Type.Message(ButtonTapAction.Companion),
                                oneofMember = true,
                                jsonName = "buttonTap",
                                value = Actions::buttonTap
                            )
                        )
                        add(
                            FieldDescriptor(
                                messageDescriptor = Actions.Companion::descriptor,
                                name = "secondary_button_tap",
                                number = 3,
                                type = FieldDescriptor.Type.Message(SecondaryButtonTapAction.Companion),
                                oneofMember = true,
                                jsonName = "secondaryButtonTap",
                                value = Actions::secondaryButtonTap
                            )
                        )
                        add(
                            FieldDescriptor(
                                messageDescriptor = Actions.Companion::descriptor,
                                name = "exit",
                                number = 4,
                                type = FieldDescriptor.Type.Message(ExitAction.Companion),
                                oneofMember = true,
                                jsonName = "exit",
                                value = Actions::exit
                            )
                        )
                    }
                )
            }
        }

        /**
         * Sealed with a private constructor, so the four nested classes are the only variants.
         * Each wraps exactly one of the empty action messages.
         */
        sealed class Action <V> private constructor(
            value: V
        ) : Message.OneOf<V>(value) {
            class ButtonDisclaimerTap(buttonDisclaimerTap: ButtonDisclaimerTapAction) : Action<ButtonDisclaimerTapAction>(buttonDisclaimerTap)
            class ButtonTap(buttonTap: ButtonTapAction) : Action<ButtonTapAction>(buttonTap)
            class SecondaryButtonTap(secondaryButtonTap: SecondaryButtonTapAction) : Action<SecondaryButtonTapAction>(secondaryButtonTap)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
        }
    }
}
