/*
 * Full-screen transparent dialog that spotlights the chips of a topics row and reports which one
 * was tapped. The caller passes the row, the domain and callbacks before showing it. After layout,
 * a posted updateCutouts measures each visible row child as a rounded rect relative to the
 * overlay. It stores them in cutouts, hands them to the overlay, fires the ready callback and
 * places the tooltip card. handleCutoutTouch reads the same cutouts list for hit testing on
 * ACTION_UP, then dismisses, which fires the dismiss callback.
 */
package org.pelnenex.android.activity.symbol.feed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentTopicsTooltipDialogBinding
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.ui.customviews.SpotlightOverlayView

/**
 * Full-screen tooltip that spotlights the children of the topics row and reports
 * which cutout was tapped. Any tap on the overlay dismisses the dialog.
 */
class TopicsTooltipDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentTopicsTooltipDialogBinding? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onCutoutsReadyCallback: (() -> Unit)? = null
    /**
     * Receives the topic id (null for the explore entry), the label and a 1-based position.
     */
    private var onCutoutSelectedCallback: ((String?, String, Int) -> Unit)? = null

    // Held weakly so the dialog does not keep the row view alive.
    private var topicsRow: WeakReference<LinearLayoutCompat>? = null
    private var topicsDomain: SymbolTopicsDomain? = null

    private val binding get() = _binding!!
    /**
     * Counts posted retries while no cutouts can be built. It is never reset, so at most three
     * retries happen over this fragment's life.
     */
    private var retryCount = 0

    // ── Public API ─────────────────────────────────────────────────────

    fun setAnchorTopics(topicsRow: LinearLayoutCompat, topicsDomain: SymbolTopicsDomain) {
        this.topicsRow = WeakReference(topicsRow)
        this.topicsDomain = topicsDomain
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setOnCutoutsReadyCallback(callback: (() -> Unit)?) {
        onCutoutsReadyCallback = callback
    }

    fun setOnCutoutSelectedCallback(callback: ((topicId: String?, label: String, position: Int) -> Unit)?) {
        onCutoutSelectedCallback = callback
    }

    // ── Lifecycle ──────────────────────────────────────────────────────

    override fun getTheme(): Int = R.style.ThemeOverlay_PelneNex_TopicsTooltip

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTopicsTooltipDialogBinding.inflate(inflater, container, false)
        // The transparent window background lets only the layout draw. Outside-touch cancel is off
        // so that taps are judged by the overlay's touch handler instead.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal path, including the dismissAllowingStateLoss calls from touch
        // handling and failed setup.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // A match-parent window makes the overlay span the screen, and a dim amount of 0 removes
        // the window's default dimming.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setDimAmount(0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty listener makes the card clickable, so it consumes taps itself.
        binding.tooltipBinding.root.setOnClickListener {
            // Consume taps on the tooltip card so they do not reach the overlay.
        }
        binding.spotlightOverlay.setOnTouchListener { _, event ->
            handleCutoutTouch(event)
        }
        // Posted so a layout pass has run before child positions are measured.
        binding.root.post { updateCutouts() }
    }

    // ── Private helpers ────────────────────────────────────────────────

    private fun handleCutoutTouch(event: MotionEvent): Boolean {
        // Non-UP events return true so the overlay keeps receiving the gesture until ACTION_UP. An
        // UP outside every cutout still dismisses, without the selection callback.
        if (event.action != MotionEvent.ACTION_UP) return true
        // If rects overlap, the earliest child wins.
        val selected = cutouts.firstOrNull { cutout ->
            cutout.rect.contains(event.x, event.y)
        }
        if (selected != null) {
            onCutoutSelectedCallback?.invoke(selected.topicId, selected.label, selected.position)
        }
        dismissAllowingStateLoss()
        return true
    }

    private fun updateCutouts() {
        val row = topicsRow?.get()
        val domain = topicsDomain
        // The weak reference may have been cleared, or setAnchorTopics never called; either way
        // there is nothing to spotlight.
        if (row == null || domain == null) {
            dismissAllowingStateLoss(); return
        }

        val built = buildCutouts(row, domain)
        if (built.isEmpty()) {
            // The row may not be laid out yet; retry a few times before giving up.
            if (++retryCount <= 3) {
                binding.root.post { updateCutouts() }
                return
            }
            dismissAllowingStateLoss(); return
        }
        // Stored before the overlay gets them, so the drawn cutouts and the hit-tested cutouts are
        // the same list.
        cutouts = built

        binding.spotlightOverlay.setCutouts(cutouts.map { SpotlightOverlayView.Cutout(it.rect, it.radius) })
        onCutoutsReadyCallback?.invoke()
        positionTooltip(cutouts)
    }

    private fun buildCutouts(
        row: LinearLayoutCompat,
        domain: SymbolTopicsDomain,
    ): List<TopicCutout> {
        val out = mutableListOf<TopicCutout>()
        val tmpRect = Rect()
        val context = row.context
        val exploreLabel = context.getString(R.string.discover_scans)

        val overlayLoc = IntArray(2)
        // The overlay's screen origin is subtracted from each child's global rect. For example, a
        // child top of 300 with the overlay at y 80 gives a cutout top of 220.
        binding.spotlightOverlay.getLocationOnScreen(overlayLoc)
        val overlayX = overlayLoc[0].toFloat()
        val overlayY = overlayLoc[1].toFloat()

        // Child 0 is the explore entry; the following children are the topic chips,
        // in the same order as domain.topics. Children that are not visible are skipped.
        for (index in 0 until row.childCount) {
            val child = row.getChildAt(index)
            // This returns false when no part of the child is visible. Otherwise tmpRect holds
            // only the visible part.
            if (!child.getGlobalVisibleRect(tmpRect)) continue
            val rect = RectF(
                tmpRect.left - overlayX,
                tmpRect.top - overlayY,
                tmpRect.right - overlayX,
                tmpRect.bottom - overlayY,
            )
            // Half the height as corner radius gives pill-shaped ends.
            val radius = rect.height() / 2f
            when (index) {
                0 -> out += TopicCutout(
                    rect = rect,
                    radius = radius,
                    topicId = null,
                    label = exploreLabel,
                    position = 1,
                )
                else -> {
                    // Child index 1 maps to topics[0] at position 2, and index 3 to topics[2] at
                    // position 4. Children beyond the topics list are skipped.
                    val topic = domain.topics.getOrNull(index - TOPIC_ROW_COMPONENT_OFFSET) ?: continue
                    out += TopicCutout(
                        rect = rect,
                        radius = radius,
                        topicId = topic.topicId,
                        label = topic.label ?: context.getString(R.string.topic_label),
                        position = index - TOPIC_ROW_COMPONENT_OFFSET + 2,
                    )
                }
            }
        }
        return out
    }

    private fun positionTooltip(cutouts: List<TopicCutout>) {
        if (cutouts.isEmpty()) return
        val bounds = RectF()
        // Grows bounds into the smallest rect that holds every cutout.
        cutouts.forEach { cutout ->
            if (bounds.isEmpty) {
                bounds.set(cutout.rect)
            } else {
                bounds.union(cutout.rect)
            }
        }

        val bubble = binding.tooltipBinding.root
        // Before measurement the heights are 0, so this reposts until both the root and the card
        // have heights.
        if (binding.root.height == 0 || bubble.height == 0) {
            bubble.post { positionTooltip(cutouts) }
            return
        }
        val spacing = dpToPx(12f)
        val margin = dpToPx(16f)
        val maxTop = binding.root.height - bubble.height - margin

        // Place the card above the cutouts; when there is no room above, use the
        // position below them. The result is clamped to the screen margins.
        val below = bounds.bottom + spacing
        val above = bounds.top - bubble.height - spacing
        // Example at density 2: spacing is 24 and margin is 32. With bounds.top 200 and a 300px
        // card, above is -124, which is less than 32, so the card goes below at bounds.bottom +
        // 24. With bounds.top 600, above is 276 and is used.
        val targetTop = when {
            above < margin -> below
            else -> above
        }
        val top = targetTop.coerceIn(margin, maxTop)
        // The card's parent must be a FrameLayout for this cast.
        val layoutParams = bubble.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.topMargin = top.roundToInt()
        bubble.layoutParams = layoutParams
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    // Cutouts currently shown; used for hit testing.
    private var cutouts: List<TopicCutout> = emptyList()

    data class TopicCutout(
        val rect: RectF,
        val radius: Float,
        val topicId: String?,
        val label: String,
        val position: Int,
    )

    companion object {
        // The number of leading row children (the explore entry) before the topic chips.
        private const val TOPIC_ROW_COMPONENT_OFFSET = 1
    }
}
