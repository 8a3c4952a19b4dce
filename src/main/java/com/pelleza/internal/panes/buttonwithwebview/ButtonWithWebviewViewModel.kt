/*
 * Backs a ButtonWithWebview workflow pane. On creation it injects its dependencies, then loads the
 * pane rendering in a coroutine, publishes the ButtonWithWebview part through a relay and runs its
 * appear handler. User actions become pane outputs sent under the loaded pane's node id. Both
 * submission paths read that pane, so they need the load to have finished first.
 */
package com.pelleza.internal.panes.buttonwithwebview

import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelleza.internal.ButtonWithWebviewComponent
import com.pelleza.internal.PaneComponentHolder
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneRenderingException
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane.Actions
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane.Actions.ButtonTapAction
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane.Actions.ExitAction
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane.Actions.SecondaryButtonTapAction
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.model.WorkflowPaneId
import kotlinx.coroutines.launch

internal class ButtonWithWebviewViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent
) : PaneViewModel(paneId, paneHostComponent) {

    /**
     * A BehaviorRelay replays its latest value, so a view that subscribes after loading finishes
     * still receives the rendering.
     */
    val renderingRelay = BehaviorRelay.create<ButtonWithWebviewPane.Rendering>()

    /**
     * This is set only inside the init coroutine, so reading it before loading completes would
     * fail.
     */
    private lateinit var pane: PaneRendering

    private var events: ButtonWithWebviewPane.Rendering.Events? = null

    /**
     * Each action message is built on first access and then reused for every later submission.
     */
    private val buttonTapActions: ButtonWithWebviewPane.Actions by lazy {
        Actions(Actions.Action.ButtonTap(ButtonTapAction.defaultInstance))
    }

    private val secondaryButtonTapActions: ButtonWithWebviewPane.Actions by lazy {
        Actions(Actions.Action.SecondaryButtonTap(SecondaryButtonTapAction.defaultInstance))
    }

    private val exitActions: ButtonWithWebviewPane.Actions by lazy {
        Actions(Actions.Action.Exit(ExitAction.defaultInstance))
    }

    private val disclaimerTapActions: ButtonWithWebviewPane.Actions by lazy {
        Actions(Actions.Action.ButtonDisclaimerTap(ButtonDisclaimerTapAction.defaultInstance))
    }

    init {
        // Inject dependencies through the pane host's component
        ((paneHostComponent.paneComponent() as PaneComponentHolder.PaneComponent).buttonWithWebviewComponent() as ButtonWithWebviewComponent).inject(this)

        viewModelScope.launch {
            // The pane is stored before its type is checked, so it stays set even when the check
            // below throws.
            pane = loadPaneRendering(paneId)
            // If the rendering is not ButtonWithWebview, this throws with the pane and node ids,
            // and neither the relay nor onAppear is reached.
            val buttonWithWebview = pane.buttonWithWebview
                ?: throw PaneRenderingException("Pane rendering must be ButtonWithWebview. was ${pane.rendering}", pane.id, pane.paneNodeId)
            renderingRelay.accept(buttonWithWebview)

            // The events may be null, and that null is passed on to handleOnAppear unchanged.
            events = buttonWithWebview.events
            handleOnAppear(events?.onAppear)
        }
    }

    /**
     * A plain button tap is sent as the ButtonTap output with no event metadata.
     */
    override fun onButtonTap() {
        submitPaneOutput(
            paneNodeId = pane.paneNodeId,
            output = PaneOutput.Output.ButtonWithWebview(buttonTapActions),
            eventMetadata = null
        )
    }

    /**
     * The caller picks any action, and the one SDK event is sent as a single-item metadata list.
     */
    fun submitAction(action: ButtonWithWebviewPane.Actions, sdkEvent: SDKEvent) {
        submitPaneOutput(
            paneNodeId = pane.paneNodeId,
            output = PaneOutput.Output.ButtonWithWebview(action),
            eventMetadata = listOf(sdkEvent)
        )
    }
}
