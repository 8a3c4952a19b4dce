/*
 * Defines immutable protobuf message types for a search-and-select pane, built on the pbandk
 * library. They cover a rendering configuration (initial items, a search endpoint description,
 * texts, a button and events) and an actions message carrying at most one of submit,
 * tap-no-results or exit. Each message decodes through its companion's decodeWith in three steps.
 * It seeds mutable Ref holders with defaults, then hands them to a field decoder that fills them
 * during MessageDecoder.readMessage. Finally it builds the data class from the holders plus the
 * unknown fields that readMessage returns. Merging is handed to MessageMerger, and descriptors,
 * default instances and protoSize are created lazily on first access.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ExitActionFieldDecoder
import com.pelleza.internal.SearchAndSelectPaneFieldDecoder
import com.pelleza.internal.RenderingFieldDecoder2
import com.pelleza.internal.SearchAPIFieldDecoder
import com.pelleza.internal.ExtraHeadersEntryFieldDecoder
import com.pelleza.internal.ResponseResultItemKeyPathMappingEntryFieldDecoder
import com.pelleza.internal.EventsFieldDecoder
import com.pelleza.internal.ActionsFieldDecoder2
import com.pelleza.internal.SubmitActionFieldDecoder
import com.pelleza.internal.TapNoResultsActionFieldDecoder
import com.pelleza.internal.MessageMerger

import kotlin.jvm.internal.Ref

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.MessageMap
import pbandk.UnknownField

/**
 * The outer pane message has no declared fields of its own; its constructor takes only
 * unknownFields, and the content sits in the nested Rendering and Actions types.
 */
data class SearchAndSelectPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Combining with + hands this message and the other, which may be null, to
     * MessageMerger.merge.
     */
    override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

    override val descriptor get() = Companion.descriptor
    /**
     * Worked out by the Message default on first read and then cached for the life of this
     * instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Every field is optional: a missing message field stays null and a missing initialItems list
     * stays empty.
     */
    data class Rendering(
        val initialItems: List<ListItem> = emptyList(),
        val searchApi: SearchAPI? = null,
        val title: LocalizedString? = null,
        val searchNoResults: LocalizedString? = null,
        val searchNoResultsButton: ButtonContent? = null,
        val events: Events? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

        override val descriptor get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Made of four strings and two string-to-string maps; an absent string field is "" and an
         * absent map is empty.
         */
        data class SearchAPI(
            val urlPath: String = "",
            val postBody: String = "",
            val postBodyQueryReplacementToken: String = "",
            val extraHeaders: Map<String, String> = emptyMap(),
            val responseResultsJsonKey: String = "",
            val responseResultItemKeyPathMapping: Map<String, String> = emptyMap(),
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

            override val descriptor get() = Companion.descriptor
            override val protoSize: Int by lazy { super.protoSize }

            /**
             * One key/value pair of the extraHeaders map as it appears on the wire; implementing
             * Map.Entry lets the pair act directly as an entry of a Kotlin map.
             */
            data class ExtraHeadersEntry(
                override val key: String = "",
                override val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message, Map.Entry<String, String> {

                override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
                override val descriptor get() = Companion.descriptor
                override val protoSize: Int by lazy { super.protoSize }

                /**
                 * Supplies decoding, the descriptor and the default instance for the entry type.
                 */
                companion object : Message.Companion<ExtraHeadersEntry> {
                    override fun decodeWith(u: MessageDecoder): ExtraHeadersEntry {
                        // Holders filled in by the field decoder while the message is read
                        val key = Ref.ObjectRef<String>()
                        // Seeding with "" means a pair whose key or value is missing on the wire
                        // still decodes, with that side left empty.
                        key.element = ""
                        val value = Ref.ObjectRef<String>()
                        value.element = ""
                        // readMessage walks the entry's fields, calling the field decoder with the
                        // holders, and returns the fields it did not recognise, which are kept on
                        // the entry.
                        val unknownFields = u.readMessage(this, ExtraHeadersEntryFieldDecoder(key, value))
                        // The holders are read only after readMessage has returned, so the entry
                        // gets whatever the decoder stored or else the seeded empty strings.
                        return ExtraHeadersEntry(key.element, value.element, unknownFields)
                    }
                    /**
                     * Built on first access and then reused by every instance of the entry.
                     */
                    override val descriptor: MessageDescriptor<ExtraHeadersEntry> by lazy {
                        ExtraHeadersEntryDescriptor()
                    }
                    /**
                     * An entry with both strings empty and no unknown fields, created once when
                     * first requested.
                     */
                    val defaultInstance by lazy {
                        ExtraHeadersEntry()
                    }
                }
            }

            /**
             * Same shape and decoding steps as ExtraHeadersEntry, used for the
             * responseResultItemKeyPathMapping map.
             */
            data class ResponseResultItemKeyPathMappingEntry(
                override val key: String = "",
                override val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message, Map.Entry<String, String> {

                override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
                override val descriptor get() = Companion.descriptor
                override val protoSize: Int by lazy { super.protoSize }

                companion object : Message.Companion<ResponseResultItemKeyPathMappingEntry> {
                    override fun decodeWith(u: MessageDecoder): ResponseResultItemKeyPathMappingEntry {
                        val key = Ref.ObjectRef<String>()
                        key.element = ""
                        val value = Ref.ObjectRef<String>()
                        value.element = ""
                        val unknownFields =
                            u.readMessage(this, ResponseResultItemKeyPathMappingEntryFieldDecoder(key, value))
                        // Holders are passed positionally in the constructor's key, value,
                        // unknownFields order.
                        return ResponseResultItemKeyPathMappingEntry(key.element, value.element, unknownFields)
                    }
                    override val descriptor: MessageDescriptor<ResponseResultItemKeyPathMappingEntry> by lazy {
                        ResponseResultItemKeyPathMappingEntryDescriptor()
                    }
                    val defaultInstance by lazy {
                        ResponseResultItemKeyPathMappingEntry()
                    }
                }
            }

            companion object : Message.Companion<SearchAPI> {
                /**
                 * Example: input carrying only urlPath and one extraHeaders pair decodes to that
                 * urlPath, "" for the other three strings, a one-entry extraHeaders map and an
                 * empty responseResultItemKeyPathMapping.
                 */
                override fun decodeWith(u: MessageDecoder): SearchAPI {
                    val urlPath = Ref.ObjectRef<String>()
                    urlPath.element = ""
                    val postBody = Ref.ObjectRef<String>()
                    postBody.element = ""
                    val postBodyQueryReplacementToken = Ref.ObjectRef<String>()
                    postBodyQueryReplacementToken.element = ""
                    // A map holder starts as null rather than as an empty builder; fixed below
                    // turns a null builder into an empty map.
                    val extraHeaders = Ref.ObjectRef<MessageMap.Builder<String, String>?>()
                    extraHeaders.element = null
                    val responseResultsJsonKey = Ref.ObjectRef<String>()
                    responseResultsJsonKey.element = ""
                    val responseResultItemKeyPathMapping = Ref.ObjectRef<MessageMap.Builder<String, String>?>()
                    responseResultItemKeyPathMapping.element = null
                    // Four of the holders are String holders, so swapping two of them in this
                    // argument list would still compile while filling the wrong fields; the order
                    // must match SearchAPIFieldDecoder's parameters.
                    val unknownFields = u.readMessage(
                        this,
                        SearchAPIFieldDecoder(
                            urlPath, postBody, postBodyQueryReplacementToken, extraHeaders,
                            responseResultsJsonKey, responseResultItemKeyPathMapping
                        )
                    )
                    // MessageMap.Builder.fixed freezes each builder into the map stored on the
                    // message, and gives an empty map when the builder is still null.
                    return SearchAPI(
                        urlPath.element, postBody.element, postBodyQueryReplacementToken.element,
                        MessageMap.Builder.fixed(extraHeaders.element), responseResultsJsonKey.element,
                        MessageMap.Builder.fixed(responseResultItemKeyPathMapping.element), unknownFields
                    )
                }
                /**
                 * Created lazily on first use and shared by all SearchAPI instances.
                 */
                override val descriptor: MessageDescriptor<SearchAPI> by lazy {
                    SearchAPIDescriptor()
                }
                val defaultInstance by lazy {
                    SearchAPI()
                }
            }
        }

        /**
         * Holds one list of events for onAppear and single optional events for search, submit and
         * no-results taps; unset single events are null and the list is empty.
         */
        data class Events(
            val onAppear: List<SDKEvent> = emptyList(),
            val onSearch: SDKEvent? = null,
            val onSubmit: SDKEvent? = null,
            val onTapNoResults: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

            override val descriptor get() = Companion.descriptor
            override val protoSize: Int by lazy { super.protoSize }

            companion object : Message.Companion<Events> {
                override fun decodeWith(u: MessageDecoder): Events {
                    // The list holder stays null unless the decoder sets a builder, and
                    // ListWithSize.Builder.fixed below then gives an empty list.
                    val onAppear = Ref.ObjectRef<ListWithSize.Builder<SDKEvent>?>()
                    onAppear.element = null
                    // The three single-event holders share the SDKEvent type, so their order when
                    // passed to EventsFieldDecoder decides which event lands in which field.
                    val onSearch = Ref.ObjectRef<SDKEvent?>()
                    onSearch.element = null
                    val onSubmit = Ref.ObjectRef<SDKEvent?>()
                    onSubmit.element = null
                    val onTapNoResults = Ref.ObjectRef<SDKEvent?>()
                    onTapNoResults.element = null
                    val unknownFields =
                        u.readMessage(this, EventsFieldDecoder(onAppear, onSearch, onSubmit, onTapNoResults))
                    // Arguments follow the Events constructor order, with the onAppear builder
                    // frozen into the stored list first.
                    return Events(
                        ListWithSize.Builder.fixed(onAppear.element), onSearch.element, onSubmit.element,
                        onTapNoResults.element, unknownFields
                    )
                }
                override val descriptor: MessageDescriptor<Events> by lazy {
                    EventsDescriptor()
                }
                val defaultInstance by lazy {
                    Events()
                }
            }
        }

        companion object : Message.Companion<Rendering> {
            /**
             * Example: a Rendering whose encoded form has only a title decodes with an empty
             * initialItems list, that title, and null for searchApi, searchNoResults,
             * searchNoResultsButton and events.
             */
            override fun decodeWith(u: MessageDecoder): Rendering {
                // initialItems, the only repeated field here, is gathered into a list builder; the
                // other holders each take one message or stay null.
                val initialItems = Ref.ObjectRef<ListWithSize.Builder<ListItem>?>()
                initialItems.element = null
                val searchApi = Ref.ObjectRef<SearchAPI?>()
                searchApi.element = null
                val title = Ref.ObjectRef<LocalizedString?>()
                title.element = null
                val searchNoResults = Ref.ObjectRef<LocalizedString?>()
                searchNoResults.element = null
                val searchNoResultsButton = Ref.ObjectRef<ButtonContent?>()
                searchNoResultsButton.element = null
                val events = Ref.ObjectRef<Events?>()
                events.element = null
                // title and searchNoResults are both LocalizedString holders, so a swapped
                // argument here would compile silently; the order must stay in step with
                // RenderingFieldDecoder2's parameters.
                val unknownFields = u.readMessage(
                    this,
                    RenderingFieldDecoder2(initialItems, searchApi, title, searchNoResults, searchNoResultsButton, events)
                )
                // ListWithSize.Builder.fixed turns a null items builder into an empty list, which
                // matches the constructor default.
                return Rendering(
                    ListWithSize.Builder.fixed(initialItems.element), searchApi.element, title.element,
                    searchNoResults.element, searchNoResultsButton.element, events.element, unknownFields
                )
            }
            /**
             * Built once on first access and shared by all Rendering instances.
             */
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                RenderingDescriptor()
            }
            val defaultInstance by lazy {
                Rendering()
            }
        }
    }

    /**
     * Wraps a single oneof, so an Actions message carries at most one of submit, tap-no-results or
     * exit, and none when action is null.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

        override val descriptor get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Each subclass wraps exactly one action message, exposed as value through pbandk's
         * Message.OneOf.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class Submit(submit: SubmitAction) :
                Action<SubmitAction>(submit)

            class TapNoResults(tapNoResults: TapNoResultsAction) :
                Action<TapNoResultsAction>(tapNoResults)

            class Exit(exit: ExitAction) :
                Action<ExitAction>(exit)
        }

        /**
         * Typed views of the oneof. Each one returns the wrapped message only when action is that
         * case, and null otherwise. For Actions(Action.Exit(ExitAction())), exit returns the
         * ExitAction while submit and tapNoResults both return null.
         */
        val submit: SubmitAction?
            get() = (action as? Action.Submit)?.value
        val tapNoResults: TapNoResultsAction?
            get() = (action as? Action.TapNoResults)?.value
        val exit: ExitAction?
            get() = (action as? Action.Exit)?.value

        /**
         * The only action with a payload; selectedId is "" when it is absent on the wire.
         */
        data class SubmitAction(
            val selectedId: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

            override val descriptor get() = Companion.descriptor
            override val protoSize: Int by lazy { super.protoSize }

            companion object : Message.Companion<SubmitAction> {
                /**
                 * Seeds selectedId with "" before SubmitActionFieldDecoder fills it, then builds
                 * the action from the holder and the unknown fields.
                 */
                override fun decodeWith(u: MessageDecoder): SubmitAction {
                    val selectedId = Ref.ObjectRef<String>()
                    selectedId.element = ""
                    val unknownFields = u.readMessage(this, SubmitActionFieldDecoder(selectedId))
                    return SubmitAction(selectedId.element, unknownFields)
                }
                override val descriptor: MessageDescriptor<SubmitAction> by lazy {
                    SubmitActionDescriptor()
                }
                val defaultInstance by lazy {
                    SubmitAction()
                }
            }
        }

        /**
         * Declares no fields, so after decoding it holds only what readMessage returns as unknown
         * fields.
         */
        data class TapNoResultsAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

            override val descriptor get() = Companion.descriptor
            override val protoSize: Int by lazy { super.protoSize }

            companion object : Message.Companion<TapNoResultsAction> {
                override fun decodeWith(u: MessageDecoder): TapNoResultsAction {
                    // There are no holders to fill, so the field decoder is referenced as an
                    // object rather than constructed with arguments.
                    val unknownFields = u.readMessage(this, TapNoResultsActionFieldDecoder)
                    return TapNoResultsAction(unknownFields)
                }
                override val descriptor: MessageDescriptor<TapNoResultsAction> by lazy {
                    TapNoResultsActionDescriptor()
                }
                val defaultInstance by lazy {
                    TapNoResultsAction()
                }
            }
        }

        /**
         * Same empty shape and decoding as TapNoResultsAction, used for the exit case.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.merge(this, other)

            override val descriptor get() = Companion.descriptor
            override val protoSize: Int by lazy { super.protoSize }

            companion object : Message.Companion<ExitAction> {
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    val unknownFields = u.readMessage(this, ExitActionFieldDecoder)
                    return ExitAction(unknownFields)
                }
                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    ExitActionDescriptor()
                }
                val defaultInstance by lazy {
                    ExitAction()
                }
            }
        }

        companion object : Message.Companion<Actions> {
            override fun decodeWith(u: MessageDecoder): Actions {
                // Starts null, so an Actions message without an action field decodes with every
                // typed accessor returning null.
                val action = Ref.ObjectRef<Action<*>?>()
                action.element = null
                // ActionsFieldDecoder2 gets the single holder, into which the chosen case is
                // placed.
                val unknownFields = u.readMessage(this, ActionsFieldDecoder2(action))
                return Actions(action.element, unknownFields)
            }
            override val descriptor: MessageDescriptor<Actions> by lazy {
                ActionsDescriptor()
            }
            val defaultInstance by lazy {
                Actions()
            }
        }
    }

    companion object : Message.Companion<SearchAndSelectPane> {
        /**
         * Only the unknown fields returned by readMessage survive into the pane, since it has no
         * other properties to fill.
         */
        override fun decodeWith(u: MessageDecoder): SearchAndSelectPane {
            val unknownFields = u.readMessage(this, SearchAndSelectPaneFieldDecoder)
            return SearchAndSelectPane(unknownFields)
        }
        override val descriptor: MessageDescriptor<SearchAndSelectPane> by lazy {
            SearchAndSelectPaneDescriptor()
        }
        /**
         * A pane with no unknown fields, created once when first requested.
         */
        val defaultInstance by lazy {
            SearchAndSelectPane()
        }
    }
}
