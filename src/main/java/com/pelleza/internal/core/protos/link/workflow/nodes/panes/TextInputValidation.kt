/*
 * Defines the protobuf messages for text-input validation: a list of rules, each pairing an
 * optional localized error text with at most one validation kind, held in the sealed Validation
 * oneof. Each message's companion lazily builds its default instance and descriptor from the
 * factory values in this package, and its decodeWith forwards to a private decodeWithImpl
 * extension at the bottom. Decoding seeds local refs with the protobuf defaults, lets the field
 * decoder overwrite them as fields are read, and then builds the immutable data class from the
 * final ref values plus the unknown fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.LengthFieldDecoder
import com.pelleza.internal.EmptyFieldDecoder
import com.pelleza.internal.EqualityValueDecoder
import com.pelleza.internal.protoMergeImpl
import com.pelleza.internal.RegexFieldDecoder
import com.pelleza.internal.RulesFieldDecoder
import com.pelleza.internal.RuleFieldDecoder
import com.pelleza.internal.ValueFieldDecoder
import kotlin.jvm.internal.Ref
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Validation rules for a text input.
 */
public data class TextInputValidation(
    public val rules: List<Rule> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl, with the result typed as
     * TextInputValidation.
     */
    override operator fun plus(other: Message?): TextInputValidation = protoMergeImpl(other)
    /**
     * Computed by the Message default on first access and then cached; this relies on the
     * constructor properties being vals, since a later change could not update the cached size.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Forwards to the companion, so every instance reports the same descriptor object.
     */
    override val descriptor: MessageDescriptor<TextInputValidation> get() = Companion.descriptor
    public companion object : Message.Companion<TextInputValidation> {
        /**
         * Created on first access by TextInputValidationDefaultInstanceFactory; the lazy delegate
         * runs the factory only once.
         */
        public val defaultInstance: TextInputValidation by lazy(TextInputValidationDefaultInstanceFactory)
        override fun decodeWith(u: MessageDecoder): TextInputValidation = TextInputValidation.decodeWithImpl(u)
        /**
         * Lazy, so the descriptor factory runs only when serialization first asks for it, not when
         * the companion is loaded.
         */
        override val descriptor: MessageDescriptor<TextInputValidation> by lazy(TextInputValidationDescriptorFactory)
    }

    /**
     * A single validation rule with an error message.
     */
    public data class Rule(
        public val displayError: LocalizedString? = null,
        public val validation: Validation<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Each of the five accessors casts validation with as?, so at most one is non-null: with
         * validation = Validation.Regex(Rule.Regex("abc")), regex returns that Rule.Regex and
         * length, value, equality and routing return null. When validation is null, all five
         * return null.
         */
        public val length: Length?
            get() = (validation as? Validation.Length)?.value
        public val value: Value?
            get() = (validation as? Validation.Value)?.value
        /**
         * Inside Rule the nested Regex class shadows kotlin.text.Regex, so this type is the
         * message Rule.Regex. Likewise, Length and Value here mean the nested messages.
         */
        public val regex: Regex?
            get() = (validation as? Validation.Regex)?.value
        public val equality: Equality?
            get() = (validation as? Validation.Equality)?.value
        public val routing: RoutingNumber?
            get() = (validation as? Validation.Routing)?.value

        /**
         * Merging with another message is delegated to protoMergeImpl, as in the outer message.
         */
        override operator fun plus(other: Message?): Rule = protoMergeImpl(other)
        /**
         * Cached on first read; the size reflects displayError, the single oneof case and any
         * unknown fields.
         */
        override val protoSize: Int by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Rule> get() = Companion.descriptor
        /**
         * Value of validation, one of [length, value, regex, equality, routing].
         */
        public sealed class Validation<V>(value: V) : Message.OneOf<V>(value) {
            /**
             * Validates that the length of a string falls between the provided bounds.
             */
            public class Length(length: Rule.Length) : Validation<Rule.Length>(length)
            /**
             * Validates that an integer value falls between the provided bounds.
             */
            public class Value(value: Rule.Value) : Validation<Rule.Value>(value)
            /**
             * Validates that a string matches the provided regular expression.
             */
            public class Regex(regex: Rule.Regex) : Validation<Rule.Regex>(regex)
            /**
             * Validates that the current value matches the value of another text input.
             */
            public class Equality(equality: Rule.Equality) : Validation<Rule.Equality>(equality)
            /**
             * Validates routing numbers.
             */
            public class Routing(routing: RoutingNumber) : Validation<RoutingNumber>(routing)
        }

        /**
         * Validates that the length of a string falls between the provided bounds.
         */
        public data class Length(
            public val minimum: Int = 0,
            public val maximum: Int = 0,
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            /**
             * Merging with another message is delegated to protoMergeImpl.
             */
            override operator fun plus(other: Message?): Length = protoMergeImpl(other)
            override val protoSize: Int by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Length> get() = Companion.descriptor
            /**
             * Both the default instance and the descriptor come from factory values in this
             * package and are built lazily on first use.
             */
            public companion object : Message.Companion<Length> {
                public val defaultInstance: Length by lazy(LengthDefaultFactory)
                override fun decodeWith(u: MessageDecoder): Length = Length.decodeWithImpl(u)
                override val descriptor: MessageDescriptor<Length> by lazy(LengthDescriptorFactory)
            }
        }

        /**
         * Validates that an integer value falls between the provided bounds.
         */
        public data class Value(
            public val minimum: Long? = null,
            public val maximum: Long? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            /**
             * Merging with another message is delegated to protoMergeImpl.
             */
            override operator fun plus(other: Message?): Value = protoMergeImpl(other)
            override val protoSize: Int by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Value> get() = Companion.descriptor
            /**
             * The bounds are nullable Longs, so an unset bound stays null. In Length, by contrast,
             * an unset bound is 0 and cannot be told apart from an explicit 0.
             */
            public companion object : Message.Companion<Value> {
                public val defaultInstance: Value by lazy(ValueDefaultFactory)
                override fun decodeWith(u: MessageDecoder): Value = Value.decodeWithImpl(u)
                override val descriptor: MessageDescriptor<Value> by lazy(ValueDescriptorFactory)
            }
        }

        /**
         * Validates that a string matches the provided regular expression.
         */
        public data class Regex(
            public val regex: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            /**
             * Merging with another message is delegated to protoMergeImpl.
             */
            override operator fun plus(other: Message?): Regex = protoMergeImpl(other)
            override val protoSize: Int by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Regex> get() = Companion.descriptor
            /**
             * The default instance holds regex = "", the value that decoding also keeps when the
             * field is absent.
             */
            public companion object : Message.Companion<Regex> {
                public val defaultInstance: Regex by lazy(RegexDefaultFactory)
                override fun decodeWith(u: MessageDecoder): Regex = Regex.decodeWithImpl(u)
                override val descriptor: MessageDescriptor<Regex> by lazy(RegexDescriptorFactory)
            }
        }

        /**
         * Validates that the current value matches the value of another text input.
         */
        public data class Equality(
            public val otherTextInputId: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            /**
             * Merging with another message is delegated to protoMergeImpl.
             */
            override operator fun plus(other: Message?): Equality = protoMergeImpl(other)
            override val protoSize: Int by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Equality> get() = Companion.descriptor
            /**
             * The default instance holds an empty otherTextInputId; decoding yields the same value
             * when field 1 is missing.
             */
            public companion object : Message.Companion<Equality> {
                public val defaultInstance: Equality by lazy(EqualityDefaultFactory)
                override fun decodeWith(u: MessageDecoder): Equality = Equality.decodeWithImpl(u)
                override val descriptor: MessageDescriptor<Equality> by lazy(EqualityDescriptorFactory)
            }
        }

        /**
         * Validates routing numbers.
         */
        public data class RoutingNumber(
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            /**
             * RoutingNumber has no declared fields, so merging and sizing only involve
             * unknownFields.
             */
            override operator fun plus(other: Message?): RoutingNumber = protoMergeImpl(other)
            override val protoSize: Int by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<RoutingNumber> get() = Companion.descriptor
            /**
             * RoutingNumberDescriptorFactory passes an empty field list, so this descriptor
             * declares no fields.
             */
            public companion object : Message.Companion<RoutingNumber> {
                public val defaultInstance: RoutingNumber by lazy(RoutingNumberDefaultFactory)
                override fun decodeWith(u: MessageDecoder): RoutingNumber = RoutingNumber.decodeWithImpl(u)
                override val descriptor: MessageDescriptor<RoutingNumber> by lazy(RoutingNumberDescriptorFactory)
            }
        }

        /**
         * Rule's companion follows the same lazy pattern as the nested messages.
         */
        public companion object : Message.Companion<Rule> {
            public val defaultInstance: Rule by lazy(RuleDefaultFactory)
            override fun decodeWith(u: MessageDecoder): Rule = Rule.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Rule> by lazy(RuleDescriptorFactory)
        }
    }
}

// Each decoder fills the refs from the read fields and returns the unknown fields.
private fun TextInputValidation.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation {
    // The builder starts null and stays null if no rules field is read; the ref lets the decoder
    // callback replace it from inside readMessage.
    val rules = Ref.ObjectRef<ListWithSize.Builder<TextInputValidation.Rule>?>()
    rules.element = null
    val unknownFields = u.readMessage(this, RulesFieldDecoder(rules))
    // fixed turns the builder gathered while reading into the list stored in rules.
    return TextInputValidation(ListWithSize.Builder.fixed(rules.element), unknownFields)
}

private fun TextInputValidation.Rule.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation.Rule {
    // Both refs are seeded null, so a rule with neither field on the wire decodes with no error
    // text and no validation.
    val displayError = Ref.ObjectRef<LocalizedString?>()
    displayError.element = null
    val validation = Ref.ObjectRef<TextInputValidation.Rule.Validation<*>?>()
    validation.element = null
    // One decoder receives both refs, because the oneof cases and displayError all arrive in a
    // single pass over the message.
    val unknownFields = u.readMessage(this, RuleFieldDecoder(displayError, validation))
    return TextInputValidation.Rule(displayError.element, validation.element, unknownFields)
}

private fun TextInputValidation.Rule.Length.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation.Rule.Length {
    // IntRef boxes a primitive int; seeding 0 makes an absent minimum or maximum decode to the
    // proto3 default.
    val minimum = Ref.IntRef()
    minimum.element = 0
    val maximum = Ref.IntRef()
    maximum.element = 0
    // After readMessage returns, the refs hold the last values the decoder wrote, and those are
    // read exactly once to build Length.
    val unknownFields = u.readMessage(this, LengthFieldDecoder(minimum, maximum))
    return TextInputValidation.Rule.Length(minimum.element, maximum.element, unknownFields)
}

private fun TextInputValidation.Rule.Value.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation.Rule.Value {
    // ObjectRef<Long?> keeps null as the start value, so a bound absent from the wire remains null
    // rather than 0.
    val minimum = Ref.ObjectRef<Long?>()
    minimum.element = null
    val maximum = Ref.ObjectRef<Long?>()
    maximum.element = null
    val unknownFields = u.readMessage(this, ValueFieldDecoder(minimum, maximum))
    return TextInputValidation.Rule.Value(minimum.element, maximum.element, unknownFields)
}

private fun TextInputValidation.Rule.Regex.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation.Rule.Regex {
    // Seeded with an empty string so a missing regex field gives "" and never null.
    val regex = Ref.ObjectRef<String>()
    regex.element = ""
    val unknownFields = u.readMessage(this, RegexFieldDecoder(regex))
    return TextInputValidation.Rule.Regex(regex.element, unknownFields)
}

private fun TextInputValidation.Rule.Equality.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation.Rule.Equality {
    // Seeded with "" so an absent id decodes to an empty string, matching the default instance.
    val otherTextInputId = Ref.ObjectRef<String>()
    otherTextInputId.element = ""
    val unknownFields = u.readMessage(this, EqualityValueDecoder(otherTextInputId))
    return TextInputValidation.Rule.Equality(otherTextInputId.element, unknownFields)
}

private fun TextInputValidation.Rule.RoutingNumber.Companion.decodeWithImpl(u: MessageDecoder): TextInputValidation.Rule.RoutingNumber {
    // The companion is passed explicitly rather than through this; with no declared fields, the
    // unknown fields returned here make up the whole decoded content.
    val unknownFields = u.readMessage(TextInputValidation.Rule.RoutingNumber.Companion, EmptyFieldDecoder)
    return TextInputValidation.Rule.RoutingNumber(unknownFields)
}
