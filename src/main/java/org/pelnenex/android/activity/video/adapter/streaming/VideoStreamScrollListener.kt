package org.pelnenex.android.activity.video.adapter.streaming

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.AppFocusCoordinator
import org.pelnenex.android.activity.video.util.VideoPlayerPool

/**
 * Scroll listener for video playback in RecyclerViews.
 * Also prefetches the items next to the playing one.
 *
 * @param getStableId Lambda to get stable ID for a position
 */
class VideoStreamScrollListener(
    private val recyclerView: RecyclerView,
    private val prefetcher: VideoPrefetcher,
    private val getVideoUrl: (Int) -> Pair<String, String?>?,
    private val getStableId: (Int) -> Long?,
    private val playThreshold: Float = 0.5f,
    private val getMessageStartOffset: (() -> Int)? = null
) : RecyclerView.OnScrollListener() {

    private val throttleMillis = 50L
    private var lastUpdateTime = 0L
    private var updateScheduled = false
    private var pendingForce = false
    private var blockUpdates = false
    private var playingPosition = -1
    private var playingStableId: Long? = null
    private var firstVisiblePosition = -1

    /** Convert global RecyclerView position to adapter-local position */
    private fun toAdapterPosition(globalPos: Int): Int {
        // With an offset of 2, global position 5 maps to adapter position 3.
        return globalPos - (getMessageStartOffset?.invoke() ?: 0)
    }

    /** Get stable ID for a given global position. */
    private fun stableIdAt(globalPos: Int): Long? {
        val adapterPos = toAdapterPosition(globalPos)
        // Rows before the message offset give negative adapter positions and have no id.
        if (adapterPos < 0) return null
        return getStableId(adapterPos)
    }

    /** Get effective video URL for a given global position. */
    private fun videoUrlAt(globalPos: Int): Pair<String, String?>? {
        val adapterPos = toAdapterPosition(globalPos)
        if (adapterPos < 0) return null
        return getVideoUrl(adapterPos)
    }

    /** Get holder for a given position if it's a video-capable holder. */
    private fun holderAt(position: Int): BaseStreamMessageViewHolder? {
        // Null for positions with no bound holder (off screen) or for holders without video.
        val holder = (recyclerView.findViewHolderForAdapterPosition(position) as? BaseStreamMessageViewHolder) ?: return null
        if (holder is VideoStreamViewHolder || holder.hasVideo()) {
            return holder
        }
        return null
    }

    /** Get fraction of item visible on screen (0.0 to 1.0). */
    private fun visibleFraction(view: View): Float {
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0f
        val height = view.height
        if (height <= 0) return 0f
        // A 600 px item showing 300 px gives 0.5.
        return rect.height().toFloat() / height
    }

    /**
     * Prefetch or prefetch+load for a given position.
     */
    private fun prefetchAndAttach(
        position: Int,
        attachToPlayer: Boolean,
        forceAttach: Boolean,
        protectId: Long?
    ) {
        // Neighbour positions such as candidate + 3 can fall past the last item and are ignored.
        if (position < 0 || position >= (recyclerView.adapter?.itemCount ?: 0)) return
        val videoInfo = videoUrlAt(position) ?: return
        val stableId = stableIdAt(position) ?: return

        prefetcher.prefetch(listOf(videoInfo))

        if (attachToPlayer) {
            // The pool is given protectId so this neighbour cannot take the player of the chosen
            // video.
            val player = VideoPlayerPool.acquire(stableId, protectId)
            player.load(
                url = videoInfo,
                mediaItem = prefetcher.getMediaItem(videoInfo.first),
                playWhenReady = false
            )
            holderAt(position)?.attachVideoPlayer(player, forceAttach = forceAttach)
            // Neighbours are loaded and attached but kept paused, so scrolling to them starts from
            // prepared media.
            player.pause()
        }
    }

    private fun onUpdateFinished() {
    }

    /**
     * Schedule an update, optionally throttling.
     */
    private fun scheduleUpdate(forceAttach: Boolean, force: Boolean = false) {
        // Coalesces all scroll callbacks within one animation frame into a single pass.
        if (force) pendingForce = true
        if (updateScheduled) return
        updateScheduled = true
        recyclerView.postOnAnimation {
            // Cleared before the throttle check, so a dropped pass still lets the next event
            // schedule.
            updateScheduled = false
            val forced = pendingForce
            pendingForce = false
            val now = SystemClock.uptimeMillis()
            // A throttled pass is dropped, not deferred; a later scroll or idle event schedules
            // the next one.
            if (!forced && now - lastUpdateTime < throttleMillis) return@postOnAnimation
            lastUpdateTime = now
            updateVisibleVideos(forceAttach)
        }
    }

    /**
     * Load and attach a video to the player.
     */
    private fun loadAndAttach(position: Int, forceAttach: Boolean) {
        if (position < 0) return
        val stableId = stableIdAt(position) ?: return
        val videoInfo = videoUrlAt(position) ?: return

        val mediaItem = prefetcher.getMediaItem(videoInfo.first)
        // Passes its own id as the protected id.
        val player = VideoPlayerPool.acquire(stableId, stableId)
        prefetcher.prefetch(listOf(videoInfo))
        // Reloads when nothing is loaded or the second URL element differs (the first when the
        // second is null); otherwise the already loaded media resumes where it was.
        val current = player.currentUrl
        if (current == null || current.second != videoInfo.second ||
            (videoInfo.second == null && current.first != videoInfo.first)
        ) {
            player.load(videoInfo, mediaItem, playWhenReady = true)
        } else {
            player.play()
        }
        holderAt(position)?.attachVideoPlayer(player, forceAttach = forceAttach)
        VideoPlayerPool.reportPlayback(stableId)
    }

    /**
     * Pause the currently playing video.
     */
    fun pauseCurrent() {
        if (playingPosition != -1) {
            // Paused through the pool by stable id, since the item may no longer have a bound
            // holder.
            playingStableId?.let { stableId ->
                VideoPlayerPool.acquire(stableId, stableId).pause()
            }
        }
    }

    /**
     * Block or unblock updates.
     */
    fun setBlockUpdates(block: Boolean) {
        blockUpdates = block
    }

    /**
     * Force update video state.
     */
    fun forceUpdate() = updateVisibleVideos(forceAttach = true)

    /**
     * Forget the currently playing position.
     */
    fun resetCurrentPlayback() {
        playingPosition = -1
        playingStableId = null
    }

    /**
     * Resume the currently playing video, or update if not visible.
     */
    fun resumeCurrent() {
        if (playingPosition == -1) return
        val holder = holderAt(playingPosition)
        if (holder != null) {
            val visibleFrac = visibleFraction(holder.itemView)
            // Resumes only if the item is still at least playThreshold visible; otherwise
            // selection runs again. If the holder is gone, nothing happens.
            if (visibleFrac >= playThreshold) {
                playingStableId?.let { stableId ->
                    VideoPlayerPool.acquire(stableId, stableId).play()
                }
            } else {
                updateVisibleVideos(forceAttach = false)
            }
        }
    }

    /**
     * Core logic for finding and playing the most visible video, and prefetching next/previous.
     */
    private fun updateVisibleVideos(forceAttach: Boolean = false) {
        // A skipped pass is not retried here; the next scroll event or explicit call runs it
        // again.
        if (blockUpdates || recyclerView.isComputingLayout) return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        firstVisiblePosition = first
        // -1 means no item is laid out, so nothing is played or prefetched.
        if (first == -1) return

        // 1. Find the most visible player to play
        var candidate = -1
        var bestFrac = 0f

        // The current video keeps priority while it stays at or above playThreshold, even if
        // another item is more visible.
        if (playingPosition != -1) {
            val currentHolder = holderAt(playingPosition)
            val currentFrac = currentHolder?.getPlayerView()?.let { visibleFraction(it) } ?: 0f
            // Only a fully hidden current video is paused; a partly visible one below the
            // threshold keeps its state.
            if (currentFrac == 0f && currentHolder != null) {
                currentHolder.getPlayerView()?.player?.pause()
            }
            if (currentFrac >= playThreshold) {
                candidate = playingPosition
                bestFrac = currentFrac
            }
        }

        if (candidate == -1) {
            for (i in first..last) {
                val holder = holderAt(i) ?: continue
                val frac = holder.getPlayerView()?.let { visibleFraction(it) } ?: 0f
                // The strict comparison keeps the earliest of equally visible items.
                if (frac >= playThreshold && frac > bestFrac) {
                    bestFrac = frac
                    candidate = i
                }
                if (frac == 0f) holder.getPlayerView()?.player?.pause()
            }
        }
        // Id of the player that must not be evicted while prefetching
        val protectId = if (candidate != -1) stableIdAt(candidate) else playingStableId

        // 2. Load/Play and Prefetch (previous, primary, next, next+1, next+2)
        if (candidate != -1) {
            // Play the chosen video
            loadAndAttach(candidate, forceAttach)
            // Recorded after loading, so the next pass treats this item as the current video.
            playingPosition = candidate
            playingStableId = stableIdAt(candidate)

            // Immediate previous
            prefetchAndAttach(candidate - 1, true, forceAttach, protectId)
            // Immediate next
            prefetchAndAttach(candidate + 1, true, forceAttach, protectId)
            // Next + 1
            prefetchAndAttach(candidate + 2, true, forceAttach, protectId)
            // Next + 2
            prefetchAndAttach(candidate + 3, attachToPlayer = false, forceAttach, protectId)
        } else {
            // Nothing playing: Prefetch previous, first, next, next+1
            prefetchAndAttach(first - 1, true, forceAttach, protectId)
            prefetchAndAttach(first, true, forceAttach, protectId)
            // Immediate next
            prefetchAndAttach(first + 1, true, forceAttach, protectId)
            // Next + 1
            prefetchAndAttach(first + 2, attachToPlayer = false, forceAttach, protectId)
        }

        onUpdateFinished()

        // Read after this pass's loads and pauses, so the overlay audio flag matches the pool's
        // state.
        val hasVisiblePlaying = VideoPlayerPool.hasPlayingPlayer()
        AppFocusCoordinator.setOverlayAudible(hasVisiblePlaying)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Triggers a final pass when scrolling settles.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) scheduleUpdate(forceAttach = false, force = true)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scheduleUpdate(forceAttach = false)
    }
}
