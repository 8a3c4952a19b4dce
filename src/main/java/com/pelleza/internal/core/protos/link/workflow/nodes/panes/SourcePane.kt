/*
 * Defines protobuf message types for a source pane using pbandk: SourcePane, with nested Rendering
 * and Actions, and StartAction inside Actions. SourcePane, Rendering and StartAction declare no
 * fields, so they only carry the unknown fields read from the wire. Actions holds one optional
 * one-of action. Decoding field 4 wraps a StartAction in Action.Start, and the start property
 * unwraps it again. Each message type gets its descriptor and default instance lazily from its
 * companion, and plus hands merging to protoMergeImpl.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class SourcePane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): SourcePane = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<SourcePane>
        get() = SourcePane.descriptor

    /**
     * The size is computed on first access and then cached. This holds because every property is a
     * val, so the encoded size cannot change after construction.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<SourcePane> {
        public val defaultInstance: SourcePane by lazy { SourcePane() }
        public override val descriptor: MessageDescriptor<SourcePane> by lazy {
            // The list has capacity zero and stays empty, so the descriptor declares no fields at
            // all.
            val fieldsList = ArrayList<FieldDescriptor<SourcePane, *>>(0)
            MessageDescriptor(SourcePane::class, SourcePane.Companion, fieldsList)
        }

        public override fun decodeWith(u: MessageDecoder): SourcePane {
            // The callback ignores every field, so the map of unknown fields that readMessage
            // returns is all that survives decoding.
            val unknownFields = u.readMessage(SourcePane.Companion) { _, _ -> }
            return SourcePane(unknownFields)
        }
    }

    public data class Rendering(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): Rendering = protoMergeImpl(other)

        public override val descriptor: MessageDescriptor<Rendering>
            get() = Rendering.descriptor

        public override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Rendering> {
            public val defaultInstance: Rendering by lazy { Rendering() }
            public override val descriptor: MessageDescriptor<Rendering> by lazy {
                // Like SourcePane, Rendering declares no fields, so any data it receives is kept
                // only as unknown fields.
                val fieldsList = ArrayList<FieldDescriptor<Rendering, *>>(0)
                MessageDescriptor(Rendering::class, Rendering.Companion, fieldsList)
            }

            public override fun decodeWith(u: MessageDecoder): Rendering {
                val unknownFields = u.readMessage(Rendering.Companion) { _, _ -> }
                return Rendering(unknownFields)
            }
        }
    }

    public data class Actions(
        public val action: SourcePane.Actions.Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): Actions = protoMergeImpl(other)

        /**
         * This returns null when no action is set, and also when the action is any variant other
         * than Start.
         */
        public val start: SourcePane.Actions.StartAction?
            get() = (action as? SourcePane.Actions.Action.Start)?.value

        public override val descriptor: MessageDescriptor<Actions>
            get() = Actions.descriptor

        public override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Actions> {
            public val defaultInstance: Actions by lazy { Actions() }
            public override val descriptor: MessageDescriptor<Actions> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Actions, *>>(1)
                // The arguments give field number 4, a message-typed value decoded by
                // StartAction's companion, Actions::start as the getter, and true to mark the
                // field as part of the one-of named "start".
                fieldsList.add(
                    FieldDescriptor(
                        Actions.Companion::descriptor,
                        "start",
                        4,
                        FieldDescriptor.Type.Message(SourcePane.Actions.StartAction.Companion),
                        Actions::start,
                        true,
                        "start"
                    )
                )
                MessageDescriptor(Actions::class, Actions.Companion, fieldsList)
            }

            public override fun decodeWith(u: MessageDecoder): Actions {
                var action: SourcePane.Actions.Action<*>? = null
                val unknownFields = u.readMessage(Actions.Companion) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each occurrence of field 4 replaces the action outright rather than
                        // merging into it. If the tag appears twice, the last value wins.
                        4 -> action = SourcePane.Actions.Action.Start(fieldValue as SourcePane.Actions.StartAction)
                    }
                }
                // The action stays null when field 4 never appears in the input.
                return Actions(action, unknownFields)
            }
        }

        public data class StartAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override operator fun plus(other: Message?): StartAction = protoMergeImpl(other)

            public override val descriptor: MessageDescriptor<StartAction>
                get() = StartAction.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<StartAction> {
                public val defaultInstance: StartAction by lazy { StartAction() }
                public override val descriptor: MessageDescriptor<StartAction> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<StartAction, *>>(0)
                    MessageDescriptor(StartAction::class, StartAction.Companion, fieldsList)
                }

                public override fun decodeWith(u: MessageDecoder): StartAction {
                    // StartAction declares no fields either, so any bytes nested under field 4 are
                    // preserved only as unknown fields.
                    val unknownFields = u.readMessage(StartAction.Companion) { _, _ -> }
                    return StartAction(unknownFields)
                }
            }
        }

        /**
         * This sealed one-of wrapper keeps at most one action variant in Actions.action.
         */
        public sealed class Action<V : Any>(
            value: V
        ) : Message.OneOf<V>(value) {
            /**
             * This variant carries the StartAction value that the start property reads back
             * through its safe cast.
             */
            public class `Start`(
                start: SourcePane.Actions.StartAction
            ) : Action<SourcePane.Actions.StartAction>(start)
        }
    }
}
