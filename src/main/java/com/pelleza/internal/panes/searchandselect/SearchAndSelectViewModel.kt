/*
 * Drives a search-and-select pane: on creation it injects its dependencies, fetches the pane,
 * publishes the search-and-select rendering, keeps its events and sends the on-appear events. Each
 * search posts the query to an endpoint described by the rendering's SearchAPI, and parses the
 * JSON response into ListItems through parseListItems and extractValues. The result is pushed to
 * itemsRelay. User actions and back presses are submitted as pane output for the pane's node.
 * Because pane is only set once the fetch in init completes, output cannot be submitted before
 * then.
 */
package com.pelleza.internal.panes.searchandselect

import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.Lazy
import com.pelleza.internal.ApiResult
import com.pelleza.internal.Base64Decoder
import com.pelleza.internal.Logger
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneRenderingException
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.WorkflowApi
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAsset
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAssetAppearance
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.model.WorkflowPaneId
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import pbandk.ByteArr
import javax.inject.Inject

internal class SearchAndSelectViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent
) : PaneViewModel(
    paneId,
    paneHostComponent
) {
    /**
     * Filled by the inject call in init, before any request is made.
     */
    @Inject
    lateinit var workflowApi: WorkflowApi

    /**
     * Resolved through get() each time a response is parsed.
     */
    @Inject
    lateinit var json: Lazy<Json>

    @Inject
    lateinit var base64: Base64Decoder

    /**
     * Assigned inside the coroutine launched in init; as a lateinit, reading it before the fetch
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var pane: PaneRendering

    /**
     * Stays null until a rendering arrives, so event sends before then pass null.
     */
    var events: SearchAndSelectPane.Rendering.Events? = null

    /**
     * As a BehaviorRelay it replays the latest rendering to each new subscriber.
     */
    val renderingRelay: BehaviorRelay<SearchAndSelectPane.Rendering> =
        BehaviorRelay.create()

    /**
     * Each search replaces the whole list; failures and missing results publish an empty list.
     */
    val itemsRelay: BehaviorRelay<List<ListItem>> =
        BehaviorRelay.create()

    init {
        // Injection runs first so the lateinit fields are set before anything in this class reads
        // them.
        paneHostComponent.getSearchAndSelectPaneComponent().paneViewModelInjector.inject(this)
        viewModelScope.launch {
            pane = fetchPane(paneId)
            val rendering = pane.searchAndSelect
            if (rendering != null) {
                renderingRelay.accept(rendering)
                events = rendering.events
                sendEvents(events?.onAppear)
            } else {
                // Any other rendering kind raises PaneRenderingException carrying the pane id and
                // node id.
                throw PaneRenderingException(
                    "Pane rendering must be Search And Select. was ${pane.rendering}",
                    pane.id,
                    pane.paneNodeId
                )
            }
        }
    }

    /**
     * Fixed actions whose payloads are default instances with no fields set.
     */
    private object PresetActions {
        val tapNoResultsAction =
            SearchAndSelectPane.Actions.Action.TapNoResults(
                SearchAndSelectPane.Actions.TapNoResultsAction.defaultInstance
            )

        val exitAction = SearchAndSelectPane.Actions.Action.Exit(
            SearchAndSelectPane.Actions.ExitAction.defaultInstance
        )
    }

    fun dispatchAction(
        action: SearchAndSelectPane.Actions.Action<*>,
        sdkEvent: SDKEvent?
    ) {
        // The SDK event is wrapped in a one-element list even when null, so a null event yields
        // [null].
        submitOutput(
            pane.paneNodeId,
            PaneOutput.Output.SearchAndSelect(
                SearchAndSelectPane.Actions(
                    action = action
                )
            ),
            listOf(sdkEvent)
        )
    }

    fun search(searchApi: SearchAndSelectPane.Rendering.SearchAPI, query: String) {
        // The search event is sent once per call, before the request and whether or not it
        // succeeds.
        sendEvents(listOf(events?.onSearch))
        viewModelScope.launch {
            // Every occurrence of the token is replaced with the query text, escaped as JSON
            // string content.
            val escapedQuery = JsonPrimitive(query).toString().let { it.substring(1, it.length - 1) }
            // For example, the query a"b becomes "a\"b" as a JSON primitive, and trimming the
            // outer quotes leaves a\"b for the body.
            val postBody = searchApi.postBody
                .replace(searchApi.postBodyQueryReplacementToken, escapedQuery)

            val response = workflowApi.post(
                path = searchApi.urlPath,
                headers = searchApi.extraHeaders,
                body = postBody.toRequestBody()
            )

            // Any non-success result, as well as a response without the results key, yields an
            // empty list.
            itemsRelay.accept((response as? ApiResult.Success)?.let {
                parseListItems(
                    it.body.string(),
                    searchApi.responseResultsJsonKey,
                    searchApi.responseResultItemKeyPathMapping
                )
            } ?: listOf())
        }
    }

    fun parseListItems(
        responseBody: String,
        responseResultsJsonKey: String,
        responseResultItemKeyPathMapping: Map<String, String>
    ): List<ListItem> {
        // Malformed JSON throws, and a top-level value that is not an object makes jsonObject
        // throw.
        val jsonBlob = json.get().parseToJsonElement(responseBody).jsonObject

        // A missing results key is logged with force set and produces an empty list rather than an
        // error.
        if (jsonBlob.containsKey(responseResultsJsonKey).not()) {
            Logger.error(
                "Response did not contain $responseResultsJsonKey. $jsonBlob",
                force = true
            )
            return listOf()
        }

        val institutions = jsonBlob[responseResultsJsonKey]
        // The value under the key must be a JSON array, or jsonArray throws; each element becomes
        // one ListItem.
        return institutions?.jsonArray?.map {
            val institutionModelMap = extractValues(
                responseResultItemKeyPathMapping, it
            )
            // Only the mapping keys id, title, subtitle, image_missing_color and image are read;
            // any missing one falls back to an empty string.
            ListItem(
                id = institutionModelMap["id"] as String? ?: "",
                title = LocalizedString(
                    LocalizedString.KeyOrTranslation.Translation(
                        (institutionModelMap["title"] as String?) ?: ""
                    )
                ),
                subtitle = LocalizedString(
                    LocalizedString.KeyOrTranslation.Translation(
                        (institutionModelMap["subtitle"] as String?) ?: ""
                    )
                ),
                image_missing_color =
                    (institutionModelMap["image_missing_color"] as String?) ?: "",
                appearance = (institutionModelMap["image"] as String?)?.let { base64String ->
                    RenderedAssetAppearance(
                        RenderedAsset(
                            content = RenderedAsset.Content.Bytes(
                                content = ByteArr(
                                    base64.decode(
                                        base64String,
                                        0
                                    )
                                )
                            )
                        )
                    )
                }
            )
        } ?: listOf()
    }

    // Assume that selectable items have the same api schema.
    fun extractValues(
        responseResultItemKeyPathMapping: Map<String, String>, institutionModel: JsonElement
    ): Map<String, Any?> {
        // The result keeps every mapping key; a path that resolves to nothing maps to null.
        return responseResultItemKeyPathMapping.map {
            val (key, path) = it
            // For example, with the path name.display, the element {"name":{"display":"X"}} yields
            // X. A segment absent at the current node is skipped, so a.b on {"b":"y"} yields y.
            val value = if (path.contains('.')) {
                var newContent = institutionModel
                path.split('.').forEach { field ->
                    if (newContent is JsonObject &&
                        newContent.jsonObject.containsKey(field)
                    ) {
                        newContent = newContent.jsonObject[field]!!
                    } else if (newContent is JsonPrimitive) {
                        // This only skips to the next segment; once a primitive is reached the
                        // walk stays on it.
                        return@forEach
                    }
                }

                // The node the walk ends on is read only if it is a primitive. An object or an
                // array maps to null.
                (newContent as? JsonPrimitive)?.content
            } else {
                if (institutionModel is JsonObject &&
                    institutionModel.jsonObject.containsKey(path)
                ) {
                    // An object or array value makes jsonPrimitive throw, and a JSON null yields
                    // the string null.
                    institutionModel.jsonObject[path]?.jsonPrimitive?.content
                } else null
            }

            key to value
        }.toMap()
    }

    override fun onBackPressed() {
        // A back press submits the exit action with no SDK event.
        dispatchAction(PresetActions.exitAction, null)
    }
}
