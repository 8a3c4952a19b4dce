/*
 * Keeps four VideoPlayer instances, built once by init, and binds each to at most one
 * caller-supplied id through two mirror maps. acquire returns the player already bound to the id,
 * or else an unbound one. Failing both, it evicts by least-recent use and spares the protected id
 * and players with a view attached. A mute StateFlow is pushed into every player and feeds
 * AppFocusCoordinator, and reportPlayback starts the analytics tracker for a bound player. init
 * must run before acquire or getBoundPlayer.
 */
package org.pelnenex.android.activity.video.util

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.pelnenex.android.activity.video.analytics.VideoAnalyticsTracker
import org.pelnenex.android.activity.video.player.VideoPlayer

/**
 * Simple pool of reusable ExoPlayer instances keyed by a stable id.
 */
object VideoPlayerPool {

    private lateinit var appContext: Context
    private var initialized = false

    private val players = mutableListOf<VideoPlayer>()
    private val playersByStableId = mutableMapOf<Long, VideoPlayer>()
    /**
     * This map and playersByStableId must stay exact inverses; bind and release always update both
     * together.
     */
    private val stableIdByPlayer = mutableMapOf<VideoPlayer, Long>()

    // LRU tracking: monotonic counter to find the least recently used player
    private val lastUsedByPlayer = mutableMapOf<VideoPlayer, Long>()
    /**
     * Only markUsed increments this, so a lower stamp means older use, and 0 means unused since
     * init or reset.
     */
    private var useSequence = 0L

    // Reactive mute state — single source of truth
    private val muted = MutableStateFlow(false)
    val mutedFlow: StateFlow<Boolean> = muted.asStateFlow()

    private var analyticsTracker: VideoAnalyticsTracker? = null
    private var trackedStableId: Long? = null

    /**
     * Build pool of ExoPlayer instances. Must be called once before first acquire.
     */
    @Synchronized
    fun init(context: Context) {
        // A second call returns here, so the context from any later call is ignored.
        if (initialized) return
        appContext = context.applicationContext

        if (analyticsTracker == null) {
            analyticsTracker = VideoAnalyticsTracker()
        }

        repeat(4) {
            val vp = VideoPlayer(appContext)
            vp.initPlayer()
            players.add(vp)
            lastUsedByPlayer[vp] = 0L
        }

        initialized = true
    }

    private fun markUsed(player: VideoPlayer) {
        lastUsedByPlayer[player] = ++useSequence
    }

    @Synchronized
    fun acquire(stableId: Long, protect: Long? = null): VideoPlayer {
        if (!initialized) {
            throw IllegalStateException("VideoPlayerPool not initialized. Call VideoPlayerPool.init(applicationContext).")
        }
        val protectIds = protect?.let { setOf(it) } ?: emptySet()
        // An existing binding wins at once and is marked used, whatever protect says.
        playersByStableId[stableId]?.let {
            markUsed(it)
            return it
        }

        // 1) Reuse the first player that is not bound yet
        val unbound = players.firstOrNull { it !in stableIdByPlayer.keys }
        if (unbound != null) {
            bind(unbound, stableId)
            markUsed(unbound)
            return unbound
        }

        // 2) Protect the given id and every id whose player has a view attached
        val protectedIds = protectIds + stableIdByPlayer.entries.asSequence()
            .filter { (player, _) -> player.isViewAttached() }
            .map { it.value }
            .toSet()

        // 3) Evict the least recently used player bound to a non-protected id
        val nonProtectedCandidate = players.asSequence()
            .filter { player ->
                val sid = stableIdByPlayer[player]
                sid != null && sid !in protectedIds
            }
            .minByOrNull { lastUsedByPlayer[it] ?: Long.MAX_VALUE }

        if (nonProtectedCandidate != null) {
            release(nonProtectedCandidate)
            bind(nonProtectedCandidate, stableId)
            markUsed(nonProtectedCandidate)
            return nonProtectedCandidate
        }

        // 4) Fallback: evict the least recently used player, protected or not
        val fallback = players.minByOrNull { lastUsedByPlayer[it] ?: Long.MAX_VALUE }!!
        release(fallback)
        bind(fallback, stableId)
        markUsed(fallback)
        return fallback
    }

    private fun bind(player: VideoPlayer, stableId: Long) {
        playersByStableId[stableId] = player
        stableIdByPlayer[player] = stableId
    }

    private fun release(player: VideoPlayer) {
        // The old id is unbound in both maps, then the player is paused, its surface cleared and
        // its first-frame flag reset before the new id takes it.
        val sid = stableIdByPlayer[player]
        if (sid != null) {
            playersByStableId.remove(sid)
            stableIdByPlayer.remove(player)
        }
        player.pause()
        player.player?.clearVideoSurface()
        player.firstFrameRendered = false
    }

    // ──────────────────────────────────────────────────────────────
    // Mute
    // ──────────────────────────────────────────────────────────────

    fun isMuted(): Boolean = muted.value

    /**
     * Ensure every pooled player honours the current mute value.
     */
    fun syncMuted() {
        // Unlike setMuted, this leaves audio focus untouched.
        val target = muted.value
        players.forEach { it.setMuted(target) }
    }

    fun setMuted(value: Boolean) {
        muted.value = value
        players.forEach { it.setMuted(value) }
        // Audibility is read after every player has been updated, so unmuting while a player is
        // playing requests focus and muting releases it.
        AppFocusCoordinator.setOverlayAudible(hasPlayingPlayer())
    }

    fun hasPlayingPlayer(): Boolean = players.any { it.isAudible() }

    // ──────────────────────────────────────────────────────────────
    // Lifecycle
    // ──────────────────────────────────────────────────────────────

    /**
     * Rewind and detach views without releasing ExoPlayer.
     */
    @Synchronized
    fun releaseAll() {
        // Bindings and LRU stamps survive, so later acquire calls for the same ids return the same
        // players.
        players.forEach {
            it.player?.seekTo(0)
            it.player?.clearVideoSurface()
            it.detachView()
            it.firstFrameRendered = false
        }
    }

    /**
     * Stop all playback without touching bindings or surfaces.
     */
    @Synchronized
    fun stopAll() {
        if (!initialized) return
        players.forEach { it.pause() }
        // Clearing the tracked id and resetting the tracker ends analytics for the stopped
        // playback.
        trackedStableId = null
        analyticsTracker?.reset()
    }

    /**
     * Fully release all ExoPlayer resources and clear bindings.
     */
    @Synchronized
    fun reset() {
        if (!initialized) return
        players.forEach { it.release() }
        playersByStableId.clear()
        stableIdByPlayer.clear()
        // Players stay in the list, and every stamp is zeroed so they all count as equally unused.
        for (key in lastUsedByPlayer.keys) lastUsedByPlayer[key] = 0L
        useSequence = 0L
        trackedStableId = null
        analyticsTracker?.reset()
    }

    /**
     * Clear all stable id bindings.
     */
    @Synchronized
    fun clearBindings() {
        // LRU stamps, playback and surfaces are left as they are.
        if (!initialized) return
        playersByStableId.clear()
        stableIdByPlayer.clear()
    }

    @Synchronized
    fun getBoundPlayer(stableId: Long, markAsUsed: Boolean = false): VideoPlayer? {
        if (!initialized) {
            throw IllegalStateException("VideoPlayerPool not initialized. Call VideoPlayerPool.init(applicationContext).")
        }
        // markAsUsed defaults to false, so a plain lookup does not change eviction order.
        return playersByStableId[stableId]?.also {
            if (markAsUsed) markUsed(it)
        }
    }

    @Synchronized
    fun reportPlayback(stableId: Long) {
        // Returns silently when the id is unbound or its player has no ExoPlayer; trackedStableId
        // is set even when domain is null and the tracker is not started.
        val player = playersByStableId[stableId] ?: return
        val exo = player.player ?: return
        trackedStableId = stableId
        val tracker = requireAnalyticsTracker()
        player.domain?.let { domain ->
            tracker.start(player, exo, domain, player.hasVideoTrack)
        }
    }

    private fun requireAnalyticsTracker(): VideoAnalyticsTracker {
        // init always creates the tracker, so this throws only when called before init.
        return analyticsTracker
            ?: throw IllegalStateException(
                "VideoPlayerPool analytics not initialized. Call VideoPlayerPool.init(applicationContext) or VideoPlayerPool.initAnalytics(...) before playback."
            )
    }

}
