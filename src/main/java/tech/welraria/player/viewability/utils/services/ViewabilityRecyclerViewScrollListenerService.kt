/*
 * Turns RecyclerView scroll callbacks into viewability states tagged RECYCLERVIEW_SCROLL_LISTENER.
 * getUtils lazily builds one OnScrollListener around the given callback. registerListener adds it
 * to the view, which must be a RecyclerView. unregisterListener removes it and clears the field,
 * so getUtils must run before re-registering. State changes report whether a scroll is in
 * progress, and each scroll step reports its direction and the visible item range.
 */
package tech.welraria.player.viewability.utils.services

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface

internal class ViewabilityRecyclerViewScrollListenerService: ViewabilityUtilsInterface {

    private var isScrolling: Boolean = false

    private var onRecyclerViewScrollChangeListener: RecyclerView.OnScrollListener? = null

    private var playerState: ViewabilityDO? = null

    override fun getUtils(updateUtilsData: ((ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)?): ViewabilityUtilsInterface {

        if (onRecyclerViewScrollChangeListener == null)
            onRecyclerViewScrollChangeListener = object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Dragging and settling both count as scrolling.
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                    // Each report is a fresh copy of EMPTY with only isScrolling set, so one event
                    // carries one changed fact.
                    playerState = ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(isScrolling = isScrolling)
                    updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A negative dy is reported as UP and anything else as DOWN, so dy = -12 gives
                    // UP while dy = 0 gives DOWN. RecyclerView also calls onScrolled with 0, 0
                    // after a layout pass.
                    playerState = if(dy < 0) {
                        ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(recyclerViewScrollDirection = ViewabilityDO.RecyclerViewScrollDirection.UP)

                    } else {
                        ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(recyclerViewScrollDirection = ViewabilityDO.RecyclerViewScrollDirection.DOWN)
                    }
                    // Requires a LinearLayoutManager or a subclass of it, since any other layout
                    // manager makes this cast fail.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // The indices are set on the copy after it is built and are skipped when
                    // playerState is null. Either index can be RecyclerView.NO_POSITION (-1) when
                    // no item is visible.
                    playerState?.recyclerViewFirstVisibleIndex = manager.findFirstVisibleItemPosition()
                    playerState?.recyclerViewLastVisibleIndex = manager.findLastVisibleItemPosition()

                    updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER)
                }
            }

        return this
    }

    override fun registerListener(view: View) {
        onRecyclerViewScrollChangeListener?.let {
            (view as RecyclerView).addOnScrollListener(it)
        }
    }

    override fun unregisterListener(view: View) {
        onRecyclerViewScrollChangeListener?.let { (view as RecyclerView).removeOnScrollListener(it) }
        onRecyclerViewScrollChangeListener = null
    }
}
