package org.pelnenex.android.activity.symbol.earnings.customui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsResultLayoutBinding
import org.pelnenex.android.activity.symbol.earnings.model.EarningsResult
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.applyStroke

/**
 *  [EarningsResultLayout] is a custom view that displays the earnings result.
 */
class EarningsResultLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    // Layout drawables
    private var defaultBackground = GradientDrawable()
    /**
     * These drawables are created once per view and reused by every setEarningsResult call.
     * Changing one changes it for every later result of that kind.
     */
    private var beatBackground = GradientDrawable()
    private var missedBackground = GradientDrawable()
    private var naBackground = GradientDrawable()

    // Binding for the earnings result layout
    private val binding: EarningsResultLayoutBinding =
        EarningsResultLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // Initialize the layout
    init {
        // init runs after the property initializers above, in declaration order. This replaces the
        // placeholder drawables once context and binding are ready.
        defaultBackground = createBackground(android.R.color.transparent)
        beatBackground = createBackground(R.color.highlightGreen1)
        missedBackground = createBackground(R.color.highlightRed)
        naBackground = createBackground(R.color.lightBgHighlight)
    }

    /**
     * Creates a background for the earnings result layout, with a specified background color,
     * a rectangular shape, and rounded corners.
     *
     * @param color The color to use for the background.
     * @return A GradientDrawable representing the background.
     */
    private fun createBackground(color: Int): GradientDrawable {
        // Each call builds a new drawable, so the four states never share a color.
        val background = GradientDrawable()

        // Set the shape of the background to rectangular
        background.shape = GradientDrawable.RECTANGLE

        // Set the color of the background
        background.setColor(ContextCompat.getColor(context, color))

        // Set the corner radius for the rounded corners
        background.cornerRadius = GeneralUtils.dpToPx(4f).toFloat()

        // The corner radius is 4dp converted to pixels, so corners look the same size across
        // screen densities.
        return background
    }

    /**
     * Sets the earnings result layout according to the earnings result.
     *
     * @param earningsResult The earnings result.
     */
    fun setEarningsResult(earningsResult: EarningsResult) {
        with(binding) {
            // The label text is set for every result before the branch styles it.
            resultValue.text = earningsResult.value
            // Every branch sets both the background and the text color, so a reused view never
            // keeps styling from an earlier result.
            when (earningsResult) {
                EarningsResult.NA -> {
                    resultValue.background = naBackground
                    resultValue.setTextColor(
                        ContextCompat.getColor(
                            resultValue.context,
                            R.color.darkSecondary
                        )
                    )
                }

                EarningsResult.BEAT -> {
                    resultValue.background = beatBackground
                    resultValue.setTextColor(
                        ContextCompat.getColor(
                            resultValue.context,
                            R.color.regularWhite
                        )
                    )
                }

                EarningsResult.MISSED -> {
                    resultValue.background = missedBackground
                    resultValue.setTextColor(
                        ContextCompat.getColor(
                            resultValue.context,
                            R.color.regularWhite
                        )
                    )
                }

                else -> {
                    // The outline is applied only in this branch, to the shared default drawable,
                    // and again on each call. The other three backgrounds have no stroke.
                    defaultBackground.applyStroke(context = context, strokeColor = R.color.lightBgOutline)
                    resultValue.background = defaultBackground
                    resultValue.setTextColor(
                        ContextCompat.getColor(
                            resultValue.context,
                            R.color.darkPrimary
                        )
                    )
                }
            }
        }
    }
}
