package tech.welraria.player.viewability.state.services

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.R
import tech.welraria.player.utils.LoggerUtils.primisLog
import tech.welraria.player.viewability.models.Hierarchy
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.models.ViewabilityDO.ViewabilityDOEnum.EMPTY
import tech.welraria.player.viewability.models.ViewabilityDO.ViewabilityDOEnum.GO_FLOW
import tech.welraria.player.viewability.models.ViewabilityDO.ViewabilityDOEnum.PLAYER_IN_INITIAL_STATE
import tech.welraria.player.viewability.models.ViewabilityDO.ViewabilityDOEnum.PLAYER_SCROLLED_OUT_IN_RECYCLERVIEW
import tech.welraria.player.viewability.models.ViewabilityDO.ViewabilityDOEnum.PLAYER_SWIPED_OUT
import tech.welraria.player.viewability.state.interfaces.ViewabilityStateInterface
import tech.welraria.player.webview.views.PrimisWebView

/**
* Class will detect views of the host App that overlap the player.
* Depending on whether the player is covered
* it will return the matching viewability state
**/
internal class OverlappingDetectionService : ViewabilityStateInterface {

    private var mainView: ViewGroup? = null
    internal var overlappingView: View? = null
    internal var friendlyViewIdsList: HashSet<Int>? = HashSet()
    private var isPlayerVisible = true

    /** Adding friendly views to the set **/
    private fun addFriendlyViews(list: HashSet<Int>?) :Boolean {
        list?.let {
            if(it.size > 0) {
                // addAll returns true only when new ids were added. A null set gives false.
                return friendlyViewIdsList?.addAll(it).let { result ->
                    result ?: false
                }
            }
            // An empty set clears all stored friendly ids, while a null set leaves them as they
            // are. Ids otherwise build up across calls.
            friendlyViewIdsList?.clear()
            return false
        }
        return false
    }

    /** Checking overlapping for each child of the root view **/
    internal fun checkOverlapping(
        item: View,
        point: Point
    ): Boolean = runBlocking {
        // Rect.contains(x, y) is half-open: the right and bottom edges are outside, and an empty
        // rect contains nothing.
        val itemRect = Rect()
        item.getGlobalVisibleRect(itemRect)

        // contains() with x and y doesn't use intersects() and works correctly as we expected
        if (itemRect.contains(point.x,point.y)) {

            // This views can't overlap
            if(item.id == R.id.primis_player_imaplayer_textureview_id ||
               item.id == R.id.primis_player_imawrapper_ad_ui_container_id ||
               item.id == R.id.primis_player_imawrapper_skip_button_id ||
               item.id == R.id.primis_player_imawrapper_webview_adapter_layout_id ||
               item.id == R.id.primis_player_floating_player_close_button_id
            ) return@runBlocking false

            // This views also can't overlap if friendly
            friendlyViewIdsList?.let { list ->
                if(list.contains(item.id)) {
                    primisLog("Overlap task - checkOverlapping(): the $item is in friendly list")
                }
                if (list.contains(item.id)) return@runBlocking false
            }

            return@runBlocking true
        }
        return@runBlocking false
    }

    /** Checking whether the main class view is a parent of a PlayerView object **/
    /** The main class view - for example ViewGroup, FrameLayout etc. **/
    private fun checkParentsForContainingThePlayer(item: ViewGroup?, view: View) : Boolean {
        item ?: return false
        // The walk starts at the view's parent, so the view itself never matches. It stops with
        // false at the first ancestor that is not a ViewGroup.
        var tmp = view.parent as? ViewGroup
        do {
            if (tmp == item) return true
            tmp = tmp?.parent as? ViewGroup ?: return false
        } while (true)
    }

    private fun overlappingCheckInRecyclerView(recyclerView: RecyclerView) : ViewabilityDO? {
        var resultVDO: ViewabilityDO? = null
        // Assign the mainView variable in this scope for smart cast problem
        val mainView = mainView ?: return resultVDO

        val itemRect = Rect()
        recyclerView.getGlobalVisibleRect(itemRect)

        // The player is swiped out unless the RecyclerView's visible rect reaches past x = 0 and
        // starts left of mainView.right.
        primisLog("RecyclerViewRect = $itemRect")
        // Initial state or swiped out state
        if (itemRect.right > 0 && itemRect.left < mainView.right) {

            // Get PrimisWebView from the main view
            val webView = mainView.findViewById<WebView>(R.id.primis_player_webview_id)

            if(webView == null) {
                resultVDO = GO_FLOW.value?.apply {
                    attached = false
                    primisLog("WebView is null in RecyclerView when checking overlapping view")
                }
                return resultVDO
            }

            // If the parent is PrimisPlayer it's the final place: the player is in the initial state
            if (webView.parent is PrimisPlayer) {
                resultVDO = PLAYER_IN_INITIAL_STATE.value
                return resultVDO
            }

            val webViewRect = Rect()
            val hitRect = Rect()

            // Work with vertical swipe
            webView.getGlobalVisibleRect(webViewRect)
            primisLog("overlap task: webView getGlobalVisibleRect(): $webViewRect")
            webView.getHitRect(hitRect)
            primisLog("overlap task: webView getHitRect(): $hitRect")

            // Checking for the most visible part of the height
            val visibleHeight = when (webViewRect.height() < hitRect.height()) {
                true -> {
                    // Clipped case: y is half the full height below the visible top, or 0 when
                    // even the visible bottom lies within half a height of the screen top.
                    // Example: hit height 400 and visible rect 100..300 give 300 - 200 = 100,
                    // which is not below 0, so y = 100 + 200 = 300.
                    if (webViewRect.bottom - hitRect.height() / 2 < 0) 0 else (webViewRect.top + hitRect.height() / 2)
                }
                else -> webViewRect.top + hitRect.height() / 2
            }

            /**
             * If we scrolled our RecyclerView so far the player is out of screen
             * return the scrolled out state
             **/
            if(visibleHeight > mainView.bottom) {
                // Only the bottom edge is checked here, so a point above the top of the main view
                // does not give this state.
                isPlayerVisible = false
                resultVDO = PLAYER_SCROLLED_OUT_IN_RECYCLERVIEW.value
                return resultVDO
            }

            // Horizontal center of the PrimisWebView at the checked height
            val x = webViewRect.width() / 2 + webViewRect.left
            val y = visibleHeight
            val point = Point(x, y)

            /** Start searching for overlapping views **/
            val overlappingViewOnScreen: View? =
                recursiveCheckForIntersecting(mainView.children.toList().reversed().asSequence(), point)

            // Can't use overlappingView because it can be outdated
            val isPlayerHasOverlappingParent = when (overlappingViewOnScreen is ViewGroup) {
                true -> {
                    // A covering ViewGroup that contains the player is its own container, not an
                    // obstruction.
                    val res: Boolean = checkParentsForContainingThePlayer(overlappingViewOnScreen, webView)
                    primisLog("overlap task: Intersecting view is parent of WebView: $res")
                    res
                }
                else -> false
            }

            overlappingViewOnScreen?.let {
                primisLog("overlapping recursive: $it")
            }

            /**
             * If the most visible part is overlapped by nothing or
             * by own container with the player,
             * then the player is visible
             **/
            isPlayerVisible =
               overlappingViewOnScreen == null ||
               isPlayerHasOverlappingParent

            primisLog("overlap task: The player is visible: $isPlayerVisible")

            isPlayerVisible.apply {
                // If player is visible  -> it's not detached
                if (this) {
                    resultVDO = EMPTY.value?.copy(attached = false)
                } else {
                    resultVDO = EMPTY.value?.copy(attached = true)
                }
            }
        } else {
            primisLog("Player is out of bounds when in RecyclerView")
            isPlayerVisible = false
            resultVDO = PLAYER_SWIPED_OUT.value
        }

        return resultVDO
    }

    private fun overlappingCheckInScrollView(view: View) : ViewabilityDO? {

        // Get PrimisWebView as a player
        val webViewRect = Rect()
        val hitRect = Rect()

        view.getGlobalVisibleRect(webViewRect)
        primisLog("overlap task: webView getGlobalVisibleRect(): $webViewRect")
        view.getHitRect(hitRect)
        primisLog("overlap task: webView getHitRect(): $hitRect")

        // Checking for the most visible part of the height
        val visibleHeight = when (webViewRect.height() < hitRect.height()) {
            // Unlike the RecyclerView branch, this counts from the visible bottom. Example: hit
            // height 400 and visible rect 100..300 give y = 300 - 200 = 100, or 0 if that goes
            // below 0.
            true -> if (webViewRect.bottom - hitRect.height() / 2 < 0) 0 else (webViewRect.bottom - hitRect.height() / 2)
            else -> webViewRect.top + hitRect.height() / 2
        }

        val x = webViewRect.width() / 2 + webViewRect.left
        val y = visibleHeight
        val point = Point(x, y)

        var resultVDO: ViewabilityDO? = null

        var isPlayerHasOverlappingParent: Boolean

        mainView?.let { mainView ->

            // Assign the view in this scope for smart cast problem
            val parent = view.parent as ViewGroup

            // Handle the displaying of player when the appropriate scrollview is swiped off scrollable view
            val viewParentRect = Rect()
            parent.getGlobalVisibleRect(viewParentRect)

            primisLog("viewParentRect = $viewParentRect, $parent")
            // The player counts as swiped out when its parent's visible rect shares no horizontal
            // span with the main view.
            if(! (viewParentRect.left < mainView.right && viewParentRect.right > mainView.left) ) {
                // The player is swiped out
                primisLog("Player is swiped out when in ScrollView")
                resultVDO = PLAYER_SWIPED_OUT.value
                return resultVDO
            }

            /**
             * If we scrolled our root ScrollView so far the player is out of screen
             * check for scrolling player out of screen
             **/

            if(!(y < mainView.bottom && y > mainView.top)) {
                // A point outside the open range between the main view's top and bottom gives
                // PLAYER_IN_INITIAL_STATE, not a scrolled-out state.
                primisLog("Player scrolled out when in ScrollView")
                resultVDO = PLAYER_IN_INITIAL_STATE.value
                return resultVDO
            }

            /** Start searching for overlapping views **/
            val overlappingView =
                recursiveCheckForIntersecting(mainView.children.toList().reversed().asSequence(), point)

            // Can't use overlappingView because it can be outdated
            isPlayerHasOverlappingParent =
                when (overlappingView is ViewGroup) {
                    true -> {
                        val res: Boolean = checkParentsForContainingThePlayer(overlappingView, view)
                        primisLog("overlap task: $overlappingView is an intersecting view and also a parent of WebView: $res")
                        res
                    }
                    else -> false
                }

            primisLog("overlapping recursive: ${overlappingView?.toString() ?: ""}")

            /**
             * If the most visible part is overlapped by nothing or
             * by own container with the player,
             * then the player is visible
             */

            isPlayerVisible =
                overlappingView == null ||
                isPlayerHasOverlappingParent

            primisLog("overlap task: The player is visible: $isPlayerVisible")

            if(isPlayerVisible && overlappingView?.isShown == false) {
                primisLog("overlap task: The player is visible because the overlapping view is invisible")
            }

            if(!isPlayerVisible) {
                // indicate that the player is detached
                resultVDO = EMPTY.value?.copy(attached = true)
            } else {
                // indicate that the player is not detached
                resultVDO = EMPTY.value?.copy(attached = false)
            }

        } ?: kotlin.run {
            // If the main view cannot be resolved, no state is produced.
            resultVDO = null
        }

        return resultVDO
    }

    /**
     * Recursively look up for overlapping views using the given point of the player
     * As an income parameter we pass the children of the main ViewGroup which contains all other views
     * **/
    internal fun recursiveCheckForIntersecting(
        childrenSequence: Sequence<View>?,
        point: Point
    ): View? = runBlocking {

        childrenSequence ?: return@runBlocking null

        // Nothing to check
        if(childrenSequence.count() == 0) return@runBlocking null

        for (i in childrenSequence.withIndex()) {

            val item = i.value
            if(item is PrimisWebView) {
                // Reaching the player's own web view ends the search and reports its parent. The
                // containment check then starts at the web view's parent, so when that parent is a
                // ViewGroup it matches at once and the player counts as visible.
                return@runBlocking item.parent as? View
            }

            /**
             * Checking the view for overlapping in a child coroutine
             **/
            val isViewIntersecting = async {
                // The async block is awaited at once, so children are checked one at a time inside
                // the blocking scope.
                checkOverlapping(item, point)
            }.await()

            when (isViewIntersecting) {
                true -> {
                    // If the item is a ViewGroup descendant, check its children first
                    when (item is ViewGroup) {
                        true -> {
                            val children = (item as ViewGroup)
                                .children.toList().reversed().asSequence()

                            val overlappingParent = recursiveCheckForIntersecting(children, point)

                            if(overlappingParent == null) {

                                /**
                                 * If no child overlaps, the visible ViewGroup itself
                                 * is the overlapping view
                                 **/
                                if (item.alpha > 0.0f && item.background != null && item.isShown) {
                                    if(overlappingView != item) {
                                        overlappingView = item
                                        withContext(Dispatchers.Main) {
                                            primisLog("Overlapping ViewGroup - $item")
                                        }
                                    }
                                    return@runBlocking item
                                }
                            }

                            // A child result that is not shown is dropped, and the loop goes on to
                            // the next sibling.
                            overlappingParent?.let {
                                if(it.isShown) {
                                    return@runBlocking it
                                }

                            } ?: continue
                        }
                        else -> {
                            if (overlappingView != item) {
                                // A plain view covers the point once its visible rect contains it.
                                // Alpha, background and isShown are not checked here.
                                overlappingView = item
                                primisLog("Overlapping View - $item")
                            }
                            return@runBlocking item
                        }
                    }
                }
                else -> {
                    // Reaching the last child with no hit gives null, as the loop end would.
                    if(i.index == childrenSequence.count() - 1) {
                        return@runBlocking null
                    }
                    continue
                }

            }

        }

        return@runBlocking null
    }


    /** Main call of checking overlapping **/
    private fun requestOverlappingState(view: View): ViewabilityDO? {

        primisLog("Viewability - requestOverlappingState()")

        // Resolve the main view once
        if(mainView == null) {
            val root = Hierarchy.HierarchyTree(view)
            mainView = root.mainView
        }

        return when(view) {
            is RecyclerView -> overlappingCheckInRecyclerView(view)
            else -> overlappingCheckInScrollView(view)
        }

    }

    override fun requestViewabiltyState(view: View, viewabilityDO: ViewabilityDO?): ViewabilityDO? {
        viewabilityDO?.let {
            // Friendly ids are merged before the check, so ids passed in this call already apply
            // to it.
            addFriendlyViews(it.friendlyViewsList)
        }
        primisLog("overlap task: overlappingViewDetectionJob started")
        return requestOverlappingState(view)
    }
}
