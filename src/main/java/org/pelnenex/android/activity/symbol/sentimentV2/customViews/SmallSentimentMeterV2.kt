/*
 * Draws a compact half-circle gauge centred on the view's bottom edge: coloured wedges for each
 * sentiment section, then a background-coloured half-disc over the centre that turns the wedges
 * into a ring, then the value as text at that centre. setSentimentMeterType loads the sections
 * from the injected use case, and setSentimentValue supplies the value. Both call invalidate, and
 * onDraw restyles before drawing sections, cover and text in that order. Until sections are set,
 * only the cover and text appear. Until a value is set, the text reads N/A.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView.SentimentType

@AndroidEntryPoint
class SmallSentimentMeterV2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        private var sentimentType: SentimentType = SentimentType.sentiment
) : Hilt_SmallSentimentMeterV2(context, attrs, defStyleAttr) {
    @Inject
    lateinit var sentimentSectionUseCase: SentimentSectionUseCase

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    private var path = Path()

    private var noValue = true
    private var meterRadius = 20f

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Stays -1 until setSentimentValue runs; each section compares it inclusively against its
     * startValue..endValue to pick its colour.
     */
    private var sentimentValue = -1

    private val separatorWidth = 1.5f

    /**
     * Recomputed for every section inside drawSections, so the stored value only carries between
     * loop steps.
     */
    private var sectionSweep = 30f


    // section info
    private var sentimentSections = emptyList<SentimentSection>()

    //fonts
    private var typeface: Typeface? = null

    /**
     * The gauge's centre sits on the bottom edge; with onMeasure making height half the width, a
     * 200px-wide view gives centre (100, 100) and a 100px radius that just fits.
     */
    private val centerY: Float
        get() = (height).toFloat()

    private val centerX: Float
        get() = width / 2f


    private fun drawValueText(canvas: Canvas) {
        val textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.headingV2)
            textSize = generalUtilsV2.dpToPixels(14f).toFloat()
            textAlign = Paint.Align.CENTER
        }
        typeface?.let { textPaint.typeface = it }
        canvas.drawText(
                if (noValue) DEFAULT_VALUE else sentimentValue.toString(),
                centerX,
                centerY,
                textPaint)
    }

    private fun drawSections(canvas: Canvas, sentimentSections: List<SentimentSection>) {
        val radius: Int = (width / 2)

        var currentAngle = START_ANGLE
        // Degrees left for coloured wedges after separators; for five sections, 180 - 5 * 1.5 + 1
        // = 173.5, so a section with coverage 0.2 sweeps 34.7 degrees.
        val sectionsTotalSize = MAX_VALUE - sentimentSections.size * separatorWidth + 1
        //DRAW MAIN SECTIONS
        for (i in sentimentSections.indices) {

            val sentimentSection = sentimentSections[i]

            sectionSweep = sectionsTotalSize * sentimentSection.coverage

            val sectionEnd: Float = currentAngle + sectionSweep

            val ovalPaint = Paint().apply {
                style = Paint.Style.FILL
            }

            val category = sentimentValue

            // Inclusive test: a value of 40 in a 20..40 section gets the enabled colour, and the
            // default -1 gets it only if a section's range reaches -1.
            if( category < sentimentSection.startValue
                    || category > sentimentSection.endValue){
                ovalPaint.color = ContextCompat.getColor(context,sentimentSection.disabledColor)
            }else{
                ovalPaint.color = ContextCompat.getColor(context,sentimentSection.enabledColor)
            }

            // The last sweep is replaced by whatever remains up to 360 degrees, so the coloured
            // arc ends at the right edge whatever the coverages add up to.
            if ( i == sentimentSections.size -1 && currentAngle + sectionSweep != START_ANGLE) {
                // stretch the last section so that it ends at 360 degrees
                sectionSweep = 360f - currentAngle
            }

            canvas.drawArc(RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), currentAngle, sectionSweep, true, ovalPaint)

            // Separators are 1.5-degree wedges in the background paint, drawn only between
            // sections, so the next section starts just past one.
            currentAngle = if (sentimentSections.size - 1 != i) {
                canvas.drawArc(RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), sectionEnd, separatorWidth, true, paint)
                sectionEnd + separatorWidth
            } else {
                sectionEnd
            }
        }
    }

    /**
     * The path runs from the centre to the left end of a width/3 circle, then around its top half.
     * Filled with the background paint, it masks the inner part of the wedges.
     */
    private fun drawNeedle(canvas: Canvas) {
        path.reset()
        path.moveTo(centerX, centerY)
        val oval = RectF(centerX - meterRadius, centerY - meterRadius, centerX + meterRadius, centerY + meterRadius)
        path.arcTo(oval, START_ANGLE, PART_SIZE)
        canvas.drawPath(path, paint)
    }

    private fun applyStyle() {
        paint.apply {
            color = ContextCompat.getColor(context, R.color.dayCardBackground)
            strokeWidth = generalUtilsV2.dpToPixels(20f).toFloat()
        }
        // Set on every draw so the cover radius follows the current width.
        meterRadius = (width / 3).toFloat()
        typeface = Typeface.createFromAsset(context.assets, "font/source_sans_pro_semibold.ttf")
    }

    /**
     * The order matters: the cover must come after the sections to mask them, and the text comes
     * last to stay visible.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        applyStyle()
        drawSections(canvas, sentimentSections)
        drawNeedle(canvas)
        drawValueText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // height is half of the measured width
        this.setMeasuredDimension(measuredWidth, (measuredWidth * PERCENT_Y_POSITION).toInt())
    }

    /**
     * Function set sentiment type and refresh sections
     *
     */
    fun setSentimentMeterType(sentimentType: SentimentType) {
        this.sentimentType = sentimentType
        // The sentiment type uses the secondary disabled section set, and every other type uses
        // the primary set.
        sentimentSections = when (this.sentimentType) {
            SentimentType.sentiment -> sentimentSectionUseCase.getSecondaryDisabledSections(context)
            else -> sentimentSectionUseCase.getPrimarySections(context)
        }
        invalidate()
    }

    /**
     * Clearing noValue switches the text from N/A to the number.
     */
    fun setSentimentValue(newSentimentValue: Int) {
        this.noValue = false
        this.sentimentValue = newSentimentValue
        invalidate()
    }

    companion object {
        private const val START_ANGLE = 180f
        private const val PART_SIZE = 180f
        private const val MAX_VALUE = PART_SIZE
        private const val DEFAULT_VALUE = "N/A"
        private const val PERCENT_Y_POSITION = 0.5
    }

}
