/*
 * Turns the flags in incoming viewability data into one fixed report value for a player shown in a
 * recycler-style list. requestViewabiltyState copies the flags into fields, then
 * getRecyclerViewViewabilityReport chooses a ViewabilityDOEnum value from those fields, so the
 * fields hold the last request's flags between calls.
 */
package tech.welraria.player.viewability.state.services

import android.view.View
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.models.ViewabilityDO.RecyclerViewScrollDirection
import tech.welraria.player.viewability.models.ViewabilityDO.ViewabilityDOEnum
import tech.welraria.player.viewability.state.interfaces.ViewabilityStateInterface

class RecyclerViewStateService : ViewabilityStateInterface {

    private var isPlayerVisible = true
    private var isFloating = false
    private var isSwiped = false
    private lateinit var scrollingDirection: RecyclerViewScrollDirection
    private var attachedToRecyclerView = false
    private lateinit var verticalPos: String
    private var webViewVisibilityState = View.GONE
    private var testedView: View? = null

    private fun getRecyclerViewViewabilityReport(): ViewabilityDO {
        LoggerUtils.primisLog("sending RecyclerView viewability report")
        // Swipe outranks every other flag, and a swiped player that is also floating gets its own
        // value.
        return if (isSwiped && isFloating) {
            ViewabilityDOEnum.FLOATING_PLAYER_SWIPED_OUT.value
        } else if (isSwiped) {
            ViewabilityDOEnum.PLAYER_SWIPED_OUT.value
        } else if (isPlayerVisible) {
            if (!attachedToRecyclerView) {
                if (verticalPos == "above") {
                    ViewabilityDOEnum.GO_FLOW_ABOVE.value
                } else if (verticalPos == "below") {
                    ViewabilityDOEnum.GO_FLOW_BELOW.value
                } else {
                    // When verticalPos is neither "above" nor "below", the stored scroll direction
                    // decides: DOWN reports GO_FLOW_BELOW and any other direction reports
                    // GO_FLOW_ABOVE.
                    if (scrollingDirection == RecyclerViewScrollDirection.DOWN) {
                        ViewabilityDOEnum.GO_FLOW_BELOW.value
                    } else {
                        ViewabilityDOEnum.GO_FLOW_ABOVE.value
                    }
                }
            } else {
                ViewabilityDOEnum.GO_UN_FLOW.value
            }
        } else {
            // Reaching here means the player is overlapped, because swiped players were handled
            // above; outside the list it reports GO_FLOW unless it is floating.
            if (!attachedToRecyclerView) {
                if (!isFloating) {
                    ViewabilityDOEnum.GO_FLOW.value
                } else {
                    ViewabilityDOEnum.FLOATING_PLAYER_OVERLAPPED.value
                }
            } else {
                ViewabilityDOEnum.PLAYER_OVERLAPPED.value
            }
        }
    }

    override fun requestViewabiltyState(view: View, viewabilityDO: ViewabilityDO?): ViewabilityDO? {
        // With null data every field keeps its value from the previous call, and the report is
        // rebuilt from those values.
        viewabilityDO?.let {
            attachedToRecyclerView = it.attachedToRecyclerView
            // Visible means neither overlapped nor swiped, so an overlapped player falls into the
            // report's last else branch.
            isPlayerVisible = !it.isOverlapped && !it.isSwiped
            isFloating = it.isFloating
            isSwiped = it.isSwiped
            verticalPos = it.verticalPos
            scrollingDirection = it.recyclerViewScrollDirection
            webViewVisibilityState = it.webViewVisibilityState
            testedView = view
        }
        return getRecyclerViewViewabilityReport()
    }

}
