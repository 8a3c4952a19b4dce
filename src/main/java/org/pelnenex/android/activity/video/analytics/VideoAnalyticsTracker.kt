/*
 * Polls the active ExoPlayer on the main thread every tickIntervalMs and posts milestone events to
 * GlobalEventBus as playback passes three seconds and each quartile. start installs the entry and
 * begins the loop. Each tick refreshes the MParticle session first, then finds the highest
 * milestone reached and announces every milestone up to it that is not yet reported. Reported
 * milestones are stored as bit masks per video and message, and they are cleared when the session
 * id changes, so each fires once per key per session. reset drops the entry and cancels the
 * pending tick.
 */
package org.pelnenex.android.activity.video.analytics

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.mparticle.MParticle
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.model.WatchedVideoAnalyticsDomain
import org.pelnenex.android.activity.video.player.VideoPlayer
import org.pelnenex.android.activity.video.util.VideoPlayerPool

class VideoAnalyticsTracker(
    private val tickIntervalMs: Long = 500L
) {

    private var activeEntry: ActiveEntry? = null
    private var pendingTick: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays "unknown" until MParticle reports a session; the first real id therefore clears any
     * masks recorded before it.
     */
    private var sessionId: String = "unknown"
    // Bit mask of milestones already reported, keyed by video id and message id
    private val reportedMilestones = HashMap<String, Int>()
    /**
     * Index order matters: computeMilestone returns positions in this list, and milestoneBit uses
     * the same index, from 0 for three seconds to 4 for the full video.
     */
    private val milestones = listOf(
        VideoMilestoneType.THREE_SECONDS,
        VideoMilestoneType.QUARTILE_25,
        VideoMilestoneType.QUARTILE_50,
        VideoMilestoneType.QUARTILE_75,
        VideoMilestoneType.QUARTILE_100
    )
    /**
     * Within this many milliseconds of the end, the video counts as fully watched, even if the
     * position never reaches the exact duration.
     */
    private val endThresholdMs = 1_000L

    private fun milestoneBit(idx: Int) = 1 shl idx

    private fun dispatchMilestone(event: WatchedVideoAnalyticsDomain) {
        GlobalEventBus.postEvent(STAppEvents.VideoMilestoneEvent(event))
    }

    fun start(
        videoPlayer: VideoPlayer,
        exo: ExoPlayer,
        videoDomain: VideoDomain,
        captionsEnabled: Boolean
    ) {
        activeEntry = ActiveEntry(videoPlayer, exo, videoDomain, captionsEnabled)
        startTicking()
    }

    fun reset() {
        activeEntry = null
        stopTicking()
    }

    private fun startTicking() {
        // A loop that is already running is not doubled; calling start again only swaps
        // activeEntry, and the next tick reads the new entry.
        if (pendingTick != null) return

        pendingTick = object : Runnable {
            override fun run() {
                refreshSession()
                trackProgress()

                // The runnable reposts itself while an entry exists; otherwise it cancels itself
                // and clears pendingTick so a later start can begin a new loop.
                if (activeEntry != null) {
                    handler.postDelayed(this, tickIntervalMs)
                } else {
                    stopTicking()
                }
            }
        }

        handler.post(pendingTick!!)
    }

    /**
     * durationMs must be positive; trackProgress guarantees this before calling. Example: 60000 ms
     * at position 20000 gives 33.3 percent, so the index is 1; with 500 ms left it would be 4.
     */
    private fun computeMilestone(
        posMs: Long,
        durationMs: Long,
        remainingMs: Long
    ): Int? {
        val watched3s = posMs >= 3_000L
        val percent = (posMs.toDouble() / durationMs.toDouble()) * 100.0

        val highestByPct: Int? = when {
            remainingMs <= endThresholdMs -> 4
            percent >= 75.0 -> 3
            percent >= 50.0 -> 2
            percent >= 25.0 -> 1
            else -> null
        }

        // If three seconds have not been watched, a quartile can still be returned for very short
        // videos, e.g. 2000 of 4000 ms gives index 2.
        return when {
            watched3s && highestByPct != null -> maxOf(0, highestByPct)
            watched3s -> 0
            else -> highestByPct
        }
    }

    private fun maskUpTo(idx: Int): Int {
        var m = 0
        for (i in 0..idx) m = m or milestoneBit(i)
        return m
    }

    private fun trackProgress() {
        val entry = activeEntry ?: return
        val player = entry.exoPlayer

        // Paused or buffering ticks report nothing, but the loop keeps running.
        if (!player.isPlaying || player.playbackState != Player.STATE_READY) return

        // An unknown or non-positive duration skips the tick, which also keeps computeMilestone
        // from dividing by zero.
        val duration =
            player.contentDuration.takeIf { it != C.TIME_UNSET && it > 0L } ?: return

        // Clamping keeps the percentage within 0 to 100 and the remaining time non-negative.
        val posMs = player.contentPosition.coerceIn(0L, duration)
        val remainingMs = (duration - posMs).coerceAtLeast(0L)

        val key = "${entry.videoDomain.videoId}|${entry.videoDomain.messageId}"
        val reportedMask = reportedMilestones[key] ?: 0

        val milestone = computeMilestone(posMs, duration, remainingMs) ?: return

        // Every index from 0 up to the milestone whose bit is unset is announced, so gaps are
        // filled, e.g. mask 0b001 with milestone 2 announces indices 1 and 2.
        val toAnnounce = buildList {
            for (i in 0..milestone) {
                if ((milestoneBit(i) and reportedMask) == 0) add(i)
            }
        }.takeIf { it.isNotEmpty() } ?: return

        // The mask is updated before dispatching, and it covers every index up to the milestone,
        // e.g. 0b001 becomes 0b111.
        reportedMilestones[key] = reportedMask or maskUpTo(milestone)

        toAnnounce.forEach { idx ->
            dispatchMilestone(
                WatchedVideoAnalyticsDomain(
                    milestoneType = milestones[idx],
                    resolution = entry.videoPlayer.videoHeight.toString(),
                    videoDomain = entry.videoDomain,
                    captionsEnabled = entry.captionsEnabled,
                    audioEnabled = !VideoPlayerPool.isMuted()
                )
            )
        }
    }

    private fun refreshSession() {
        // If MParticle or its session is absent, the old id and the masks are kept.
        MParticle.getInstance()?.currentSession?.sessionUUID?.let { newId ->
            if (newId != sessionId) {
                sessionId = newId
                reportedMilestones.clear()
            }
        }
    }

    private fun stopTicking() {
        pendingTick?.let { handler.removeCallbacks(it) }
        pendingTick = null
    }

    private data class ActiveEntry(
        val videoPlayer: VideoPlayer,
        val exoPlayer: ExoPlayer,
        val videoDomain: VideoDomain,
        val captionsEnabled: Boolean
    )
}
