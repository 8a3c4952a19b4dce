/*
 * Models a protobuf message whose single field, style, holds either an empty Default message or a
 * RisingTide message carrying a list of LocalizedString, with pbandk doing the encoding. Each
 * companion's decodeWith reads fields from a MessageDecoder and builds an instance. Descriptors
 * and default instances come lazily from the factory objects in this package. The default and
 * risingTide getters expose the oneof as nullable fields, and the descriptor reads values through
 * them.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName"
)
public data class Transition(
    public val style: Transition.Style<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Transition = MessageMerger.merge(this, other)
    override val descriptor: MessageDescriptor<Transition> get() = Companion.descriptor
    /**
     * Computed by pbandk on first read and then kept for the life of this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Null unless style is a Default; for example, a Transition holding a RisingTide style returns
     * null here and returns its message from risingTide.
     */
    public val default: Transition.Default?
        get() = (this.style as? Transition.Style.Default)?.value
    public val risingTide: Transition.RisingTide?
        get() = (this.style as? Transition.Style.RisingTide)?.value

    /**
     * The wrapper is chosen by field number during decoding: 1 gives Default and 2 gives
     * RisingTide. At most one is held, since style is a single value.
     */
    public sealed class Style<V : Any>(value: V) : Message.OneOf<V>(value) {
        public class Default(default: Transition.Default) : Transition.Style<Transition.Default>(default)
        public class RisingTide(risingTide: Transition.RisingTide) : Transition.Style<Transition.RisingTide>(risingTide)
    }

    public data class Default(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
        override operator fun plus(other: Message?): Default = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Transition.Default> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        public companion object Companion : Message.Companion<Transition.Default> {
            public override val descriptor: MessageDescriptor<Transition.Default> by lazy(TransitionDefaultDescriptorFactory)
            public val defaultInstance: Transition.Default by lazy(TransitionDefaultInstanceFactory)
            public override fun decodeWith(u: MessageDecoder): Transition.Default {
                // Default declares no fields, so the callback ignores everything and any field
                // read ends up in unknownFields.
                val unknownFields = u.readMessage(this) { _, _ -> }
                return Transition.Default(unknownFields)
            }
        }
    }

    public data class RisingTide(val messages: List<LocalizedString> = emptyList(), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
        override operator fun plus(other: Message?): RisingTide = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Transition.RisingTide> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        public companion object Companion : Message.Companion<Transition.RisingTide> {
            public override val descriptor: MessageDescriptor<Transition.RisingTide> by lazy(TransitionRisingTideDescriptorFactory)
            public val defaultInstance: Transition.RisingTide by lazy(TransitionRisingTideInstanceFactory)
            public override fun decodeWith(u: MessageDecoder): Transition.RisingTide {
                // Stays null when field 1 never appears in the input.
                var messages: ListWithSize.Builder<LocalizedString>? = null
                val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
                    when (_fieldNumber) {
                        // Field 1 may arrive in several chunks, and each chunk's sequence is
                        // appended to the same builder. Chunks of 2 and then 3 entries give 5
                        // messages in arrival order.
                        1 -> messages = (messages ?: ListWithSize.Builder()).apply {
                            this += _fieldValue as Sequence<LocalizedString>
                        }
                    }
                }
                return Transition.RisingTide(ListWithSize.Builder.fixed(messages), unknownFields)
            }
        }
    }

    public companion object Companion : Message.Companion<Transition> {
        public override val descriptor: MessageDescriptor<Transition> by lazy(TransitionDescriptorFactory)
        public val defaultInstance: Transition by lazy(TransitionInstanceFactory)
        public override fun decodeWith(u: MessageDecoder): Transition {
            var style: Transition.Style<*>? = null
            val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
                when (_fieldNumber) {
                    // Each field replaces style, so when both 1 and 2 appear, the one read last
                    // wins.
                    1 -> style = Transition.Style.Default(_fieldValue as Transition.Default)
                    2 -> style = Transition.Style.RisingTide(_fieldValue as Transition.RisingTide)
                }
            }
            // style stays null if neither field appeared.
            return Transition(style, unknownFields)
        }
    }
}
