/*
 * A leaderboard with a fixed user column (list) and data columns (secondaryList) that slide
 * sideways through the footer view. handleTouch drags the footer left from anchorX. When the drag
 * passes scrollThreshold, the container shrinks to collapsedWidth, the user adapter is contracted
 * and a divider appears. Dragging back restores the full width. Widths are measured in a posted
 * runnable after layout. setData builds both adapters and returns the view to the full-width
 * state, and it must run before any drag crosses the threshold, because userAdapter is lateinit.
 */
package org.pelnenex.android.activity.competition.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.competition.adapter.LeaderboardAdapter
import org.pelnenex.android.activity.competition.adapter.LeaderboardDataAdapter
import org.pelnenex.android.activity.competition.adapter.LeaderboardUserAdapter
import org.pelnenex.android.activity.competition.model.LeaderboardDataEntry
import org.pelnenex.android.activity.competition.model.LeaderboardUserEntry
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.databinding.LeaderboardViewBinding
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.show

class LeaderboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), LeaderboardDataAdapter.ItemListener {
    val binding: LeaderboardViewBinding

    private lateinit var userAdapter: LeaderboardUserAdapter
    private lateinit var dataAdapter: LeaderboardDataAdapter

    /**
     * The rightmost x the footer may reach; it is set to fullWidth or collapsedWidth to match the
     * current mode.
     */
    private var anchorX: Float = 0.0f
    private var fullWidth: Int = 0
    /**
     * fullWidth minus the rank column width, taken from a dimension resource.
     */
    private var collapsedWidth: Int = 0
    /**
     * Set true once the container has shrunk to collapsedWidth and false when it returns to
     * fullWidth.
     */
    private var expanded: Boolean = false
    /**
     * Written by the data adapter through the ItemListener callback.
     */
    private var itemWidth: Int = 0
    private var lastTouchX: Float = 0.0f
    /**
     * In pixels, converted from 5dp; it only controls when the right shadow is hidden.
     */
    private val shadowThreshold: Int = GeneralUtils.dpToPx(5f)
    /**
     * A raw pixel count with no dp conversion, so the distance needed to switch modes changes with
     * screen density.
     */
    private val scrollThreshold: Int = 10

    init {
        val inflater = LayoutInflater.from(context)
        binding = LeaderboardViewBinding.inflate(inflater, this, true)
        // Runs after the first layout pass, so the widths and the footer position are already
        // measured. Until then anchorX is 0, and setData skips its reset.
        post(Runnable {
            anchorX = binding.footer.getX()
            fullWidth = binding.container.getWidth()
            val resources = context.getResources()
            if (resources != null) {
                val dimension = resources.getDimension(R.dimen.competition_leaderboard_data_rank_width).toInt()
                collapsedWidth = fullWidth - dimension
            }
        })
    }

    override fun onItemWidthChanged(width: Int) {
        itemWidth = width
    }

    // Slides the data columns horizontally and collapses the user column once past the threshold
    fun handleTouch(ev: MotionEvent): Boolean {
        when (ev.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val distanceX = x - lastTouchX
                lastTouchX = x

                // The footer only moves while it stays at or left of anchorX. Example: anchorX
                // 300, footer at 300, drag -8 moves it to 292; the gap of 8 exceeds 5, so the
                // right shadow hides, but 8 is not above 10, so nothing collapses yet.
                if (binding.footer.getX() + distanceX <= this.anchorX) {
                    if (this.anchorX - (binding.footer.getX() + distanceX) > shadowThreshold) {
                        binding.rightShadow.setVisibility(GONE)
                    } else {
                        binding.rightShadow.show()
                    }
                    binding.footer.setX(binding.footer.getX() + distanceX)
                    // Continuing the example, a further -4 puts the footer at 288. The gap of 12
                    // is above 10, so the container shrinks and anchorX becomes collapsedWidth.
                    if (!expanded && anchorX - binding.footer.getX() > scrollThreshold) {
                        val params = binding.container.layoutParams
                        params.width = collapsedWidth
                        binding.container.layoutParams = params
                        expanded = true
                        // themeMode 0 shows leftShadow; any other value shows darkModeLine
                        // instead.
                        if (STApplication.themeMode == 0) {
                            binding.leftShadow.show()
                        } else {
                            binding.darkModeLine.show()
                        }
                        anchorX = collapsedWidth.toFloat()
                        userAdapter.setContracted(true)
                    }
                } else {
                    // A rightward drag past anchorX does not move the footer. If collapsed, it
                    // restores full width once the footer is no more than 10px left of
                    // collapsedWidth.
                    if (expanded && binding.footer.getX() - collapsedWidth > -scrollThreshold) {
                        val params = binding.container.layoutParams
                        params.width = fullWidth
                        binding.container.layoutParams = params
                        expanded = false
                        binding.leftShadow.setVisibility(GONE)
                        binding.darkModeLine.setVisibility(GONE)
                        userAdapter.setContracted(false)
                        anchorX = fullWidth.toFloat()
                    }
                    binding.rightShadow.show()
                }
            }
            MotionEvent.ACTION_UP -> {
                // On release, anchorX is set back to the width for the current mode.
                anchorX = (if (expanded) collapsedWidth else fullWidth).toFloat()
            }
        }

        // The event is never consumed, so the caller's normal touch handling continues.
        return false
    }

    fun setData(
        headerFirstLeftText: String,
        headerThirdLeftText: String,
        headerFirstRightText: String,
        headerSecondSpanText: String,
        headerThirdRightText: String,
        userEntries: List<LeaderboardUserEntry>,
        dataEntries: List<LeaderboardDataEntry>,
        listener: LeaderboardAdapter.CompetitionSelectionListener,
        context: LeaderboardDisplayUtils.LeaderboardContext
    ) {
        userAdapter = LeaderboardUserAdapter(headerFirstLeftText, headerThirdLeftText, userEntries, listener)
        dataAdapter = LeaderboardDataAdapter(headerFirstRightText, headerSecondSpanText, headerThirdRightText, dataEntries, listener, context, this)

        binding.list.setAdapter(userAdapter)
        // The user column cannot scroll vertically on its own.
        binding.list.setLayoutManager(object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean = false
        })

        binding.secondaryList.setAdapter(dataAdapter)
        binding.secondaryList.setLayoutManager(LinearLayoutManager(binding.secondaryList.context))

        // The reset runs only after the posted measurement has set anchorX. It puts the footer
        // back at the anchor and restores full width and the uncontracted user column.
        if (anchorX > 0) {
            binding.footer.setX(anchorX)
            anchorX = binding.footer.getX()
            val params = binding.container.layoutParams
            params.width = fullWidth
            binding.container.setLayoutParams(params)
            expanded = false
            binding.leftShadow.setVisibility(GONE)
            binding.darkModeLine.setVisibility(GONE)
            userAdapter.setContracted(false)
            anchorX = fullWidth.toFloat()
        }

        // Both adapters are new instances, so these calls redraw them from the fresh entry lists.
        userAdapter.notifyDataSetChanged()
        dataAdapter.notifyDataSetChanged()
    }
}
