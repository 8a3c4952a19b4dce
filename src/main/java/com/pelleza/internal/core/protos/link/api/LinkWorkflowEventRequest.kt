/*
 * Defines protobuf message classes for a request that carries workflow events and legacy analytics
 * records, built on the pbandk runtime. Each message class pairs immutable fields with a companion
 * that decodes it from a MessageDecoder and lazily builds a MessageDescriptor listing field names,
 * numbers, types and property getters. Decoding walks the wire fields once through readMessage,
 * assigning locals by field number and then calling the constructor. The descriptor's value
 * getters are what the runtime reads back when it sizes or writes a message. Event and
 * LegacyAnalytics each hold at most one member of a sealed Data oneof, exposed through nullable
 * per-member getters, and the top-level request gathers repeated entries through builders that are
 * fixed into lists after reading.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.core.protos.analytical.LinkAnalyticsEvents
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsOpenDetails
import com.pelleza.internal.protoMergeImpl

import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults stand for absent fields: empty lists and an empty session id. This workflowSessionId is
 * field 2 of the request and is decoded independently of the workflowSessionId at field 4 of each
 * Event; nothing in this class keeps the two equal.
 */
public data class LinkWorkflowEventRequest(
    public val legacyAnalytics: List<LegacyAnalytics> = emptyList(),
    public val workflowSessionId: String = "",
    public val events: List<Event> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl with this message as receiver; the declared return type
     * fixes the result to this class, and a null other is passed to it as given.
     */
    public override operator fun plus(other: Message?): LinkWorkflowEventRequest =
            protoMergeImpl(other)

    /**
     * Returns the companion's descriptor, so every instance shares one lazily built object instead
     * of building its own.
     */
    override val descriptor: MessageDescriptor<LinkWorkflowEventRequest>
        get() = Companion.descriptor


    /**
     * Two string fields, numbers 1 and 2; an empty string is both the constructor default and the
     * value left when a field is absent from the bytes.
     */
    public data class ActionOverride(
        public val currentPaneId: String = "",
        public val localActionId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): ActionOverride =
                protoMergeImpl(other)

        override val descriptor: MessageDescriptor<ActionOverride>
            get() = Companion.descriptor


        /**
         * Cached on first access; every field is a val, so the size computed then stays correct
         * for the life of the instance.
         */
        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<ActionOverride> {
            /**
             * Lazily built instance with every field at its default, shared by any caller that
             * needs an empty ActionOverride.
             */
            public val defaultInstance: ActionOverride by lazy { ActionOverride() }

            /**
             * Starts each field at its default, lets readMessage call back once per decoded field,
             * then builds the instance after the last one. A number other than 1 or 2 falls
             * through the when untouched, and the map readMessage returns is kept as
             * unknownFields. If field 1 appears twice, the later assignment wins.
             */
            override fun decodeWith(u: MessageDecoder): ActionOverride {
                var currentPaneId: String = ""
                var localActionId: String = ""
                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when(fieldNum) {
                        1 -> currentPaneId = fieldValue as String
                        2 -> localActionId = fieldValue as String
                    }
                }
                return ActionOverride(currentPaneId, localActionId, unknownFields)
            }

            /**
             * Built on first read. Each FieldDescriptor gets a reference to this property rather
             * than its value, because reading descriptor inside its own lazy initializer would
             * recurse. The ArrayList capacity matches the two entries added.
             */
            override val descriptor: MessageDescriptor<ActionOverride> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<ActionOverride, *>>(2)
                // name is the proto field name and jsonName its camelCase JSON form; number must
                // match the branch in decodeWith, or encoded and decoded data would disagree about
                // which property a field fills.
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "current_pane_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "currentPaneId",
                        value = ActionOverride::currentPaneId
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "local_action_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "localActionId",
                        value = ActionOverride::localActionId
                    )
                )
                // messageCompanion ties the descriptor back to this companion, whose decodeWith
                // and defaultInstance serve the class.
                MessageDescriptor(
                    messageClass = ActionOverride::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Pane ids are plain strings; nothing here checks that currentPaneId and previousPaneId differ
     * or are non-empty.
     */
    public data class Back(
        public val currentPaneId: String = "",
        public val previousPaneId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): Back = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Back>
            get() = Companion.descriptor


        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Back> {
            public val defaultInstance: Back by lazy { Back() }

            override fun decodeWith(u: MessageDecoder): Back {
                var currentPaneId: String = ""
                var previousPaneId: String = ""
                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when(fieldNum) {
                        1 -> currentPaneId = fieldValue as String
                        // Field 2 maps to previousPaneId, so swapping these two branches would
                        // silently exchange the pane ids on decode while the descriptor still
                        // writes them the other way.
                        2 -> previousPaneId = fieldValue as String
                    }
                }
                return Back(currentPaneId, previousPaneId, unknownFields)
            }

            override val descriptor: MessageDescriptor<Back> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Back, *>>(2)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "current_pane_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "currentPaneId",
                        value = Back::currentPaneId
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "previous_pane_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "previousPaneId",
                        value = Back::previousPaneId
                    )
                )
                MessageDescriptor(
                    messageClass = Back::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * delayMs is a string both on the wire and in Kotlin, not a number; a caller needing a
     * duration must parse it, and an absent field yields an empty string rather than zero.
     */
    public data class ClientOpenDelay(
        public val delayMs: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): ClientOpenDelay =
                protoMergeImpl(other)

        override val descriptor: MessageDescriptor<ClientOpenDelay>
            get() = Companion.descriptor


        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<ClientOpenDelay> {
            public val defaultInstance: ClientOpenDelay by lazy { ClientOpenDelay() }

            /**
             * Only field number 1 reaches delayMs; every other number is left to the unknownFields
             * map.
             */
            override fun decodeWith(u: MessageDecoder): ClientOpenDelay {
                var delayMs: String = ""
                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when(fieldNum) {
                        1 -> delayMs = fieldValue as String
                    }
                }
                return ClientOpenDelay(delayMs, unknownFields)
            }

            override val descriptor: MessageDescriptor<ClientOpenDelay> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<ClientOpenDelay, *>>(1)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "delay_ms",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "delayMs",
                        value = ClientOpenDelay::delayMs
                    )
                )
                MessageDescriptor(
                    messageClass = ClientOpenDelay::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Carries a single experiment key; after decoding, an absent field and an explicitly empty key
     * both give the empty default.
     */
    public data class ActivateExperiment(
        public val experimentKey: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): ActivateExperiment =
                protoMergeImpl(other)

        override val descriptor: MessageDescriptor<ActivateExperiment>
            get() = Companion.descriptor


        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<ActivateExperiment> {
            public val defaultInstance: ActivateExperiment by lazy { ActivateExperiment() }

            override fun decodeWith(u: MessageDecoder): ActivateExperiment {
                var experimentKey: String = ""
                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when(fieldNum) {
                        1 -> experimentKey = fieldValue as String
                    }
                }
                return ActivateExperiment(experimentKey, unknownFields)
            }

            override val descriptor: MessageDescriptor<ActivateExperiment> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<ActivateExperiment, *>>(1)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "experiment_key",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "experimentKey",
                        value = ActivateExperiment::experimentKey
                    )
                )
                MessageDescriptor(
                    messageClass = ActivateExperiment::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * workflowSessionId sits outside the oneof, while data holds at most one of four payload
     * messages; null data means no member was set.
     */
    public data class Event(
        public val workflowSessionId: String = "",
        public val data: Data<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): Event = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Event>
            get() = Companion.descriptor

        /**
         * These four getters narrow data with a safe cast, so at most one of them returns
         * non-null. With data = Data.Back(b), back returns b while actionOverride, clientOpenDelay
         * and activateExperiment all return null; with data null, all four return null.
         */
        public val actionOverride: ActionOverride?
            get() = (data as? Data.ActionOverride)?.value

        public val back: Back?
            get() = (data as? Data.Back)?.value

        public val clientOpenDelay: ClientOpenDelay?
            get() = (data as? Data.ClientOpenDelay)?.value

        public val activateExperiment: ActivateExperiment?
            get() = (data as? Data.ActivateExperiment)?.value


        /**
         * Sizing goes through the descriptor below, so the oneof contributes only through
         * whichever getter returns non-null.
         */
        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Event> {
            public val defaultInstance: Event by lazy { Event() }

            /**
             * Field numbers 1, 2, 3 and 5 all write the single data variable while 4 writes
             * workflowSessionId, so the session id is kept whatever order the oneof members arrive
             * in. Given field 2 and then field 1 in the bytes, data ends as Data.ActionOverride
             * and the Back is dropped.
             */
            override fun decodeWith(u: MessageDecoder): Event {
                var workflowSessionId: String = ""
                var data: Data<*>? = null
                // Oneof members replace whatever member was decoded before them.
                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when(fieldNum) {
                        1 -> data = Data.ActionOverride(fieldValue as LinkWorkflowEventRequest.ActionOverride)
                        2 -> data = Data.Back(fieldValue as LinkWorkflowEventRequest.Back)
                        3 -> data = Data.ClientOpenDelay(fieldValue as LinkWorkflowEventRequest.ClientOpenDelay)
                        // Number 4 is the only field outside the oneof and sits between members 3
                        // and 5, so a new oneof member needs a number other than 4.
                        4 -> workflowSessionId = fieldValue as String
                        5 -> data = Data.ActivateExperiment(fieldValue as LinkWorkflowEventRequest.ActivateExperiment)
                    }
                }
                return Event(workflowSessionId, data, unknownFields)
            }

            /**
             * Five entries in number order; oneofMember marks 1, 2, 3 and 5 so the runtime treats
             * them as one choice, read back through the nullable getters above.
             */
            override val descriptor: MessageDescriptor<Event> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Event, *>>(5)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "action_override",
                        number = 1,
                        type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ActionOverride.Companion),
                        jsonName = "actionOverride",
                        oneofMember = true,
                        value = Event::actionOverride
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "back",
                        number = 2,
                        type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.Back.Companion),
                        jsonName = "back",
                        oneofMember = true,
                        value = Event::back
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "client_open_delay",
                        number = 3,
                        type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ClientOpenDelay.Companion),
                        jsonName = "clientOpenDelay",
                        oneofMember = true,
                        value = Event::clientOpenDelay
                    )
                )
                // No oneofMember flag here: the session id is an ordinary string field, handled
                // independently of data.
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "workflow_session_id",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "workflowSessionId",
                        value = Event::workflowSessionId
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "activate_experiment",
                        number = 5,
                        type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ActivateExperiment.Companion),
                        jsonName = "activateExperiment",
                        oneofMember = true,
                        value = Event::activateExperiment
                    )
                )
                MessageDescriptor(
                    messageClass = Event::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }

        /**
         * Each subclass wraps one payload type, and the sealed base lets a when over data cover
         * every member. Adding a member needs a subclass, a getter, a decode branch and a
         * descriptor entry together, or decode and encode would disagree.
         */
        public sealed class Data<V>(value: V) : Message.OneOf<V>(value) {
            public class ActionOverride(actionOverride: LinkWorkflowEventRequest.ActionOverride) : Data<LinkWorkflowEventRequest.ActionOverride>(actionOverride)

            public class Back(back: LinkWorkflowEventRequest.Back) : Data<LinkWorkflowEventRequest.Back>(back)

            public class ClientOpenDelay(clientOpenDelay: LinkWorkflowEventRequest.ClientOpenDelay) : Data<LinkWorkflowEventRequest.ClientOpenDelay>(clientOpenDelay)

            public class ActivateExperiment(activateExperiment: LinkWorkflowEventRequest.ActivateExperiment) : Data<LinkWorkflowEventRequest.ActivateExperiment>(activateExperiment)
        }
    }

    /**
     * Holds only a oneof over three analytics message types from the analytical package; with data
     * null the message carries nothing but unknown fields.
     */
    public data class LegacyAnalytics(
        public val data: Data<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override operator fun plus(other: Message?): LegacyAnalytics =
                protoMergeImpl(other)

        override val descriptor: MessageDescriptor<LegacyAnalytics>
            get() = Companion.descriptor

        /**
         * Same narrowing as the Event getters: only the getter matching the stored member returns
         * non-null, and all three return null when data is null.
         */
        public val logExperimentHit: LinkAnalyticsLogExperimentHit?
            get() = (data as? Data.LogExperimentHit)?.value

        public val linkEvents: LinkAnalyticsEvents?
            get() = (data as? Data.LinkEvents)?.value

        public val linkOpenDetails: LinkAnalyticsOpenDetails?
            get() = (data as? Data.LinkOpenDetails)?.value


        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<LegacyAnalytics> {
            public val defaultInstance: LegacyAnalytics by lazy { LegacyAnalytics() }

            /**
             * Each of numbers 1 to 3 overwrites data, so at most one analytics payload remains
             * after decoding; any other number goes to unknownFields.
             */
            override fun decodeWith(u: MessageDecoder): LegacyAnalytics {
                var data: Data<*>? = null
                // Oneof members replace whatever member was decoded before them.
                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when(fieldNum) {
                        1 -> data = Data.LogExperimentHit(fieldValue as LinkAnalyticsLogExperimentHit)
                        2 -> data = Data.LinkEvents(fieldValue as LinkAnalyticsEvents)
                        3 -> data = Data.LinkOpenDetails(fieldValue as LinkAnalyticsOpenDetails)
                    }
                }
                return LegacyAnalytics(data, unknownFields)
            }

            /**
             * Each entry names the payload's companion as its Message type, and that companion
             * supplies the decoding for the nested message.
             */
            override val descriptor: MessageDescriptor<LegacyAnalytics> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<LegacyAnalytics, *>>(3)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "log_experiment_hit",
                        number = 1,
                        type = FieldDescriptor.Type.Message(LinkAnalyticsLogExperimentHit.Companion),
                        jsonName = "logExperimentHit",
                        oneofMember = true,
                        value = LegacyAnalytics::logExperimentHit
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "link_events",
                        number = 2,
                        type = FieldDescriptor.Type.Message(LinkAnalyticsEvents.Companion),
                        jsonName = "linkEvents",
                        oneofMember = true,
                        value = LegacyAnalytics::linkEvents
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "link_open_details",
                        number = 3,
                        type = FieldDescriptor.Type.Message(LinkAnalyticsOpenDetails.Companion),
                        jsonName = "linkOpenDetails",
                        oneofMember = true,
                        value = LegacyAnalytics::linkOpenDetails
                    )
                )
                MessageDescriptor(
                    messageClass = LegacyAnalytics::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }

        /**
         * Three wrappers, one per analytics payload; the sealed base lets a when over data cover
         * every member without an else branch.
         */
        public sealed class Data<V>(value: V) : Message.OneOf<V>(value) {
            public class LogExperimentHit(logExperimentHit: LinkAnalyticsLogExperimentHit) : Data<LinkAnalyticsLogExperimentHit>(logExperimentHit)

            public class LinkEvents(linkEvents: LinkAnalyticsEvents) : Data<LinkAnalyticsEvents>(linkEvents)

            public class LinkOpenDetails(linkOpenDetails: LinkAnalyticsOpenDetails) : Data<LinkAnalyticsOpenDetails>(linkOpenDetails)
        }
    }

    /**
     * Sizing runs through the descriptor, so a field left out of fieldsList below would not be
     * counted; the value is cached because all fields are vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<LinkWorkflowEventRequest> {
        public val defaultInstance: LinkWorkflowEventRequest by lazy { LinkWorkflowEventRequest() }

        /**
         * Builders stay null until their field first appears, so a request with no events or
         * legacy analytics allocates no builder. Two field-3 records, each carrying one Event,
         * append to the same builder and yield an events list of size 2.
         */
        override fun decodeWith(u: MessageDecoder): LinkWorkflowEventRequest {
            var legacyAnalytics: ListWithSize.Builder<LegacyAnalytics>? = null
            var workflowSessionId: String = ""
            var events: ListWithSize.Builder<Event>? = null
            // Repeated fields may arrive in several chunks; they are collected before the list is fixed.
            val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                when(fieldNum) {
                    // fieldValue arrives as a Sequence, and += appends all its items to the
                    // existing builder rather than replacing it, unlike workflowSessionId below,
                    // where the last value wins.
                    1 -> legacyAnalytics = (legacyAnalytics ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<LegacyAnalytics> }
                    2 -> workflowSessionId = fieldValue as String
                    3 -> events = (events ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Event> }
                }
            }
            // fixed turns each builder into the final list and receives null for a repeated field
            // that never appeared; argument order must match the constructor's parameters.
            return LinkWorkflowEventRequest(ListWithSize.Builder.fixed(legacyAnalytics), workflowSessionId, ListWithSize.Builder.fixed(events), unknownFields)
        }

        /**
         * Both repeated fields wrap their element's message type in Type.Repeated, so each element
         * is handled through its own companion and descriptor.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowEventRequest> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest, *>>(3)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "legacy_analytics",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<LegacyAnalytics>(FieldDescriptor.Type.Message(LegacyAnalytics.Companion)),
                    jsonName = "legacyAnalytics",
                    value = LinkWorkflowEventRequest::legacyAnalytics
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "workflow_session_id",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "workflowSessionId",
                    value = LinkWorkflowEventRequest::workflowSessionId
                )
            )
            // Field 3 lists events, whose own session ids at Event field 4 are separate from this
            // request's field 2.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "events",
                    number = 3,
                    type = FieldDescriptor.Type.Repeated<Event>(FieldDescriptor.Type.Message(Event.Companion)),
                    jsonName = "events",
                    value = LinkWorkflowEventRequest::events
                )
            )
            MessageDescriptor(
                messageClass = LinkWorkflowEventRequest::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
