/*
 * Draws a small chart pill with a title and an optional value. The pill is tinted for a sentiment
 * or a bull/bear series, and its look follows a SentimentPillV2UiState. Callers set the state
 * through setPillState and switch series with setPillType. Each path ends in refreshColors, which
 * derives the title color, border color and lock icon from the current uiState and the
 * placeholderShown flag. Because refreshColors reads uiState, the state must be stored before any
 * rendering helper runs.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentPillV2UiState
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView.SentimentType
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.show

class SentimentChartPillV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var pillType: SentimentType = SentimentType.sentiment
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The initial HideValue matches the hidden look that init sets up. A first
     * setPillState(HideValue) is therefore skipped without changing anything.
     */
    private var uiState: SentimentPillV2UiState = SentimentPillV2UiState.HideValue

    private val titleView: TextView
    private val valueView: TextView
    private val container: ConstraintLayout

    // True while the value view holds the N/A placeholder rather than a real value
    private var placeholderShown: Boolean = true

    /**
     * The views must be found before updateTitle, because it goes through refreshColors, which
     * touches titleView, valueView and container.
     */
    init {
        inflate(context, R.layout.view_chart_pill_sentiment, this)
        titleView = findViewById(R.id.titleSentimentView)
        valueView = findViewById(R.id.sentimentValueView)
        container = findViewById(R.id.tooltipFrame)
        updateTitle()
    }

    private fun showGated() {
        valueView.visibility = GONE
        refreshColors()
    }

    private fun showHidden() {
        valueView.visibility = GONE
        refreshColors()
    }

    /**
     * Besides setting the title, this hides the value view without touching uiState.
     */
    private fun updateTitle() {
        if (pillType == SentimentType.sentiment) {
            titleView.setText(R.string.scsentiment_title_chart_pill_sentiment)
        } else {
            titleView.setText(R.string.scsentiment_title_chart_pill_bullbear)
        }
        refreshColors()
        showHidden()
    }

    private fun showNotAvailable() {
        val naValue = context.getString(R.string.scsentiment_chart_pill_na_value)
        setValueText(naValue)
        showValueView()
    }

    private fun showValueView() {
        valueView.visibility = VISIBLE
        refreshColors()
    }

    /**
     * The disabled gray title and gridline border apply while the state is hidden or gated, or
     * while the value is the placeholder. For example, UpdateValue("42") in the sentiment pill
     * clears placeholderShown and leaves the state neither hidden nor gated, so both title and
     * border take chartPillSentimentColor.
     */
    private fun refreshColors() {
        val titleColor =
            if (isHidden() || placeholderShown || isGated()) {
                ContextCompat.getColor(context, R.color.textDisabled)
            } else {
                if (pillType == SentimentType.sentiment) {
                    ContextCompat.getColor(context, R.color.chartPillSentimentColor)
                } else {
                    ContextCompat.getColor(context, R.color.chartPillBullBearColor)
                }
            }

        titleView.setTextColor(titleColor)
        valueView.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))

        val borderColor =
            if (isHidden() || placeholderShown || isGated()) {
                ContextCompat.getColor(context, R.color.chartGridlines)
            } else {
                if (pillType == SentimentType.sentiment) {
                    ContextCompat.getColor(context, R.color.chartPillSentimentColor)
                } else {
                    ContextCompat.getColor(context, R.color.chartPillBullBearColor)
                }
            }

        // The container's background must be a GradientDrawable; any other background makes this
        // cast throw.
        val strokeWrapper = container.background as GradientDrawable
        strokeWrapper.setStroke(GeneralUtils.dpToPx(1.5F), borderColor)

        // When gated, the lock icon goes at the title's end; otherwise it is cleared so it does
        // not linger after leaving GateValue.
        if (isGated()) {
            val lockIcon = AppCompatResources.getDrawable(context, R.drawable.ic_lock)
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, lockIcon, null)
        } else {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun setValueText(value: String) {
        // A value counts as the placeholder when it equals the N/A string resource. Any other text
        // counts as a real value.
        placeholderShown = context.getString(R.string.scsentiment_chart_pill_na_value) == value
        valueView.text = value
        valueView.show()
        refreshColors()
    }

    fun isGated(): Boolean {
        return uiState == SentimentPillV2UiState.GateValue
    }

    fun isNotAvailable(): Boolean {
        return uiState == SentimentPillV2UiState.ShowNaValue
    }

    fun isHidden(): Boolean {
        return uiState == SentimentPillV2UiState.HideValue
    }

    /**
     * A state equal (==) to the current one is ignored, so repeated identical updates cause no
     * redraw.
     */
    fun setPillState(sentimentPillV2UiState: SentimentPillV2UiState) {
        if (uiState == sentimentPillV2UiState)
            return

        // Assigned before the when block, so the helpers' refreshColors calls see the new state.
        uiState = sentimentPillV2UiState
        when (sentimentPillV2UiState) {
            is SentimentPillV2UiState.UpdateValue -> {
                // An UpdateValue with a null value only records the state; the previous text and
                // colors stay.
                sentimentPillV2UiState.sentimentValue?.let { setValueText(it) }
            }

            SentimentPillV2UiState.ShowValue -> showValueView()
            SentimentPillV2UiState.HideValue -> showHidden()
            SentimentPillV2UiState.GateValue -> showGated()
            SentimentPillV2UiState.ShowNaValue -> showNotAvailable()
        }

    }

    /**
     * Changing the type re-renders the title and hides the value view, but the stored uiState is
     * kept as it was.
     */
    fun setPillType(sentimentType: SentimentType) {
        pillType = sentimentType
        updateTitle()
    }
}
