/*
 * Draws a half-dial gauge centred on the bottom edge: coloured section wedges along the 180° to
 * 360° arc, an inner disc that turns them into a band, a small hub showing the value or "N/A", a
 * needle, and 0/50/100 scale labels. Each onDraw first recomputes sizes and reloads the sections
 * from sentimentSectionUseCase for the current type. It then draws the sections, which sets
 * selectedSection, and the hub reads selectedSection for its colours, so that order must hold.
 * Values arrive through setSentimentValue or its animated variant, and both turn the value into
 * needleAngle using the section the value falls in. Section changes are reported to an optional
 * listener from inside drawing.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.cos
import kotlin.math.sin
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentSectionChangeListener
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView

/**
 * sentimentType chooses which section list is loaded; any value other than SentimentType.sentiment
 * loads the message-volume sections.
 */
@AndroidEntryPoint
class SmallSentimentMeter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var sentimentType: SymbolChartView.SentimentType = SymbolChartView.SentimentType.sentiment
) : Hilt_SmallSentimentMeter(context, attrs, defStyleAttr) {

    //view scaling
    private val density = context.resources.displayMetrics.density
    /**
     * Converts dp to pixels with the density read at construction; for example, 10dp at density
     * 2.0 is 20px.
     */
    private fun dpToPx(dp: Float) = dp * density

    //paint and path
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPath = Path()
    private val ringPath = Path()
    private val needlePath = Path()

    //sections
    private lateinit var selectedSection : SentimentSection
    /**
     * -1 marks that no value has been set yet; onDraw draws the needle only when this is above -1.
     */
    private var sentimentValue = -1
    /**
     * When true, the hub shows "N/A" instead of the number; both value setters clear it.
     */
    private var inNoValueMode : Boolean = true

    /**
     * Inset on every side of the dial; getViewWidth subtracts it twice.
     */
    private var ringInset = dpToPx(10f)

    private var sections = listOf<SentimentSection>()
    private var labelPaint: Paint = Paint()
    private var textSize = dpToPx(12f)

    //needle
    private var needleWidth = 10f
    private var needleLength = 10f
    private var needleGap = 5f
    /**
     * Radius of the central hub, one tenth of getViewWidth; the needle and the value text are
     * sized from it.
     */
    private var arcRadius: Float = 0f
    /**
     * Rotation applied to the needle, which is drawn pointing up: 270° points it left, 360°
     * straight up and 450° right.
     */
    private var needleAngle = 270f
    /**
     * Scratch value reused by drawSections for the current wedge's sweep.
     */
    private var sectionSweep = 30f
    private var valueTextOffset = 10f
    private var dialRadius = 20f
    /**
     * Degrees of ring-coloured gap painted after every section except the last.
     */
    private val dividerAngle = 1.5f

    //sentiment animation
    private var animator: ValueAnimator? = null

    /**
     * Last text passed to the listener, used to suppress repeat notifications.
     */
    private var lastSectionName = ""

    /**
     * The dial centre is the middle of the bottom edge, so only the upper half of each circle
     * falls inside the view.
     */
    private fun getCenterX() = width / 2f
    private fun getCenterY() = height.toFloat()
    private fun getViewWidth() = width - (2 * ringInset)

    /**
     * Must be assigned before the first draw or setSentimentMeterType, because both read sections
     * from it.
     */
    lateinit var sentimentSectionUseCase: SentimentSectionUseCase
    private var sentimentListener: SentimentSectionChangeListener? = null

    fun setSentimentListener(sentimentSectionChangeListener: SentimentSectionChangeListener) {
        sentimentListener = sentimentSectionChangeListener
    }

    fun setInNoValueMode(inNoValueMode: Boolean) {
        this.inNoValueMode = inNoValueMode
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces the height to half the measured width; for example, 400px wide gives 200px tall,
        // so a semicircle on the bottom edge with a radius below width/2 fits.
        val desiredHeight = (measuredWidth * 0.5).toInt()
        setMeasuredDimension(measuredWidth, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Must run first: it fills sections and the sizes the steps below read, and drawSections
        // must precede drawValueArc because it sets selectedSection.
        updateMeasurements()
        drawSections(canvas, sections)
        drawInnerRing(canvas)
        drawValueArc(canvas)
        if (sentimentValue > -1) {
            drawNeedle(canvas)
        }
        drawScaleLabels(canvas)
    }

    /**
     * Recomputes every size from the current width, so sizes follow resizes. Example: 400px wide
     * at density 2 gives ringInset 20, view width 360, arcRadius 36, dialRadius 120, textSize
     * 22.5, needleLength and needleWidth 21.6, needleGap 1.8 and valueTextOffset 6.75. It also
     * reloads sections on every call.
     */
    private fun updateMeasurements() {
        arcRadius = getViewWidth() / 10
        needlePaint.color = ContextCompat.getColor(context, R.color.sentiment_text_colour)

        ringPaint.color = ContextCompat.getColor(context, R.color.sentiment_circle_colour)
        ringPaint.strokeWidth = dpToPx(20f)
        dialRadius = getViewWidth() / 3
        ringInset = dpToPx(10f)

        needleLength = arcRadius * 0.6f
        needleWidth =  needleLength
        needleGap = arcRadius * 0.05f

        textSize = getViewWidth() / 16
        valueTextOffset = (arcRadius - textSize) / 2

        // Rebuilt on each pass so the scale labels pick up the new textSize.
        labelPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.sentiment_text_grey)
            textSize = this@SmallSentimentMeter.textSize
            textAlign = Paint.Align.CENTER
        }

        sections = if (sentimentType == SymbolChartView.SentimentType.sentiment) sentimentSectionUseCase.getSentimentSections(context) else sentimentSectionUseCase.getMessageVolumeSections(context)
    }

    /**
     * Fills the upper half of a circle of radius arcRadius around the centre as the hub. It is
     * tinted with selectedSection's colours once a section has been selected, and grey before
     * that.
     */
    private fun drawValueArc(canvas: Canvas) {
        arcPath.reset()
        arcPath.moveTo(getCenterX(), getCenterY())
        arcPath.moveTo(getCenterX() - arcRadius, getCenterY())

        val rectF =
            RectF(
                getCenterX() - arcRadius,
                getCenterY() - arcRadius,
                getCenterX() + arcRadius,
                getCenterY() + arcRadius
            )

        // A start of 180° with a 180° sweep traces the upper half, from the left point over the
        // top to the right point.
        arcPath.arcTo(rectF, 180f, 180f)

        val paint = Paint()
        paint.color =
            if (this::selectedSection.isInitialized) {ContextCompat.getColor(context, selectedSection.selectedColor)}
            else {ContextCompat.getColor(context, R.color.sentiment_dark_grey) }

        canvas.drawPath(arcPath, paint)

        // Draw the current value (or "N/A") at the center of the arc
        val textPaint = Paint()
        textPaint.color =
            if (this::selectedSection.isInitialized) {ContextCompat.getColor(context, selectedSection.selectedTextColor)}
            else {ContextCompat.getColor(context, R.color.sentiment_text_grey)}
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        // The baseline is raised by valueTextOffset so the text sits inside the hub.
        canvas.drawText(if (inNoValueMode) "N/A" else "$sentimentValue", getCenterX(), getCenterY() - valueTextOffset, textPaint)
    }

    /**
     * Builds the needle pointing straight up from just above the hub, then rotates the canvas by
     * needleAngle around the dial centre, so needleAngle alone sets its direction.
     */
    private fun drawNeedle(canvas: Canvas) {
        // Draw the needle as a triangle with a rounded base, rotated to the needle angle
        needlePath.reset()

        // The tip lies arcRadius + needleGap + needleLength above the centre, and the base corners
        // sit needleGap above the hub's edge.
        needlePath.moveTo(
            getCenterX(),
            getCenterY() - (arcRadius + needleGap + needleLength)
        ) // Start point of the triangle (top)

        needlePath.lineTo(
            getCenterX() - needleWidth / 2,
            getCenterY() - (arcRadius + needleGap)
        ) // Bottom-left corner

        val rectF =
            RectF(
                getCenterX() - needleWidth / 2,
                getCenterY() - (arcRadius + needleGap),
                getCenterX() + needleWidth / 2,
                getCenterY() - arcRadius
            )

        // The base between the corners is a half-oval needleWidth wide and needleGap tall.
        needlePath.arcTo(rectF, 180f, 180f) // Draw rounded base

        needlePath.lineTo(
            getCenterX() + needleWidth / 2,
            getCenterY() - (arcRadius + needleGap)
        ) // Bottom-right corner

        // Filling closes the open contour back to the tip.
        needlePath.moveTo(0f, 0f) // Start a new contour

        // save and restore keep the rotation from affecting later draws such as the scale labels.
        canvas.save()
        canvas.rotate(needleAngle, getCenterX(), getCenterY())

        // Draw the triangle
        canvas.drawPath(needlePath, needlePaint)

        canvas.restore()
    }

    /**
     * Draws each section as a wedge from the dial centre, left to right from 180°, with a
     * ring-coloured divider after each one; drawInnerRing later hides the wedge centres. While
     * drawing, it sets selectedSection and notifies the listener for a section whose range holds
     * sentimentValue. If several ranges hold it, the last one becomes selectedSection.
     */
    private fun drawSections(canvas: Canvas, sentimentSections: List<SentimentSection>) {
        val availableWidth = getViewWidth() / 2
        // Angle left for the sections after the dividers. Example with four sections of weight
        // 0.25: 180 - (6 - 1) = 175, so each sweep is 43.75. They span 180 to 223.75, 225.25 to
        // 269 and 270.5 to 314.25, and the last starts at 315.75, where the override below
        // stretches it to 44.25 so it ends at 360.
        val totalAngle =
            180f - ((sentimentSections.size * dividerAngle) - 1)
        var angleStart = 180f

        for (i in sentimentSections.indices) {
            val section = sentimentSections[i]

            // With no matching section, selectedSection keeps whatever it held before.
            if (sentimentValue >= section.rangeStart && sentimentValue <= section.rangeEnd) {
                selectedSection = section
            }

            sectionSweep = totalAngle * section.sweepWeight
            var angleEnd = angleStart + sectionSweep
            val paint = Paint().apply {
                style = Paint.Style.FILL
                color = if (sentimentValue >= sentimentSections[i].rangeStart && sentimentValue <= sentimentSections[i].rangeEnd) {
                    // Fires during drawing with the name and description joined by two spaces;
                    // notifySectionChanged drops it when the text matches the last one sent.
                    notifySectionChanged(
                        "${context.getString(sentimentSections[i].nameRes)}  ${
                            context.getString(
                                sentimentSections[i].descriptionRes
                            )
                        }", ContextCompat.getColor(
                            context,
                            sentimentSections[i].nameColor
                        )
                    )
                    ContextCompat.getColor(context, sentimentSections[i].selectedColor)

                } else {
                    ContextCompat.getColor(context, sentimentSections[i].defaultColor)
                }
            }

            // For the last section, the sweep becomes 360 - angleStart whenever it would not end
            // at 180°, so the band closes exactly at the right edge.
            if (i == sentimentSections.size - 1 && angleStart + sectionSweep != 180f) {
                sectionSweep = 360f - angleStart
            }

            canvas.drawArc(
                RectF(
                    getCenterX() - availableWidth + ringInset,
                    getCenterY() - availableWidth + ringInset,
                    getCenterX() + availableWidth - ringInset,
                    getCenterY() + availableWidth - ringInset
                ),
                angleStart,
                sectionSweep,
                true,
                paint
            )

            var textPaintWhite = Paint()
            textPaintWhite.color = ContextCompat.getColor(context, R.color.color_generic_text)
            textPaintWhite.textSize = textSize
            textPaintWhite.textAlign = Paint.Align.CENTER

            var textPaintGrey = Paint()
            textPaintGrey.color = ContextCompat.getColor(context, R.color.sentiment_text_grey)
            textPaintGrey.textSize = textSize
            textPaintGrey.textAlign = Paint.Align.CENTER

            // Only sections 0, 2 and 3 get an outer label, placed dialRadius + 2.2 × textSize from
            // the centre. Sections 0 and 3 are labelled at their end angle and section 2 at its
            // middle. Each label is rotated by angle + 90 around its point so it runs along the
            // arc. It is drawn white when the value falls in that label's band, grey otherwise.
            when (i) {
                0 -> {
                    val angle = angleStart + sectionSweep

                    val textX =
                        getCenterX() + (dialRadius + textSize * 2.2) * cos(Math.toRadians(angle.toDouble()))
                    val textY =
                        getCenterY() + (dialRadius + textSize * 2.2) * sin(Math.toRadians(angle.toDouble()))

                    canvas.save()
                    canvas.rotate(angle + 90, textX.toFloat(), textY.toFloat())

                    //under 45 text
                    var paint = textPaintGrey
                    // A value of 0 stays grey because this band starts at 1.
                    if (sentimentValue in 1..44) {
                        paint = textPaintWhite
                    }

                    canvas.drawText(context.getString(sentimentSections[i].labelRes), textX.toFloat(), textY.toFloat(), paint)
                    canvas.restore()
                }

                2 -> {
                    val angle =
                        angleStart + sectionSweep / 2

                    val textX =
                        getCenterX() + (dialRadius + textSize * 2.2) * cos(Math.toRadians(angle.toDouble()))
                    val textY =
                        getCenterY() + (dialRadius + textSize * 2.2) * sin(Math.toRadians(angle.toDouble()))

                    canvas.save()
                    canvas.rotate(angle + 90, textX.toFloat(), textY.toFloat())

                    //50 text
                    var paint = textPaintGrey
                    if (sentimentValue in 45..54) {
                        paint = textPaintWhite
                    }

                    canvas.drawText(
                        context.getString(sentimentSections[i].labelRes),
                        textX.toFloat(),
                        textY.toFloat(),
                        paint
                    )
                    canvas.restore()
                }

                3 -> {
                    val angle = angleStart + sectionSweep

                    val textX =
                        getCenterX() + (dialRadius + textSize * 2.2) * cos(Math.toRadians(angle.toDouble()))
                    val textY =
                        getCenterY() + (dialRadius + textSize * 2.2) * sin(Math.toRadians(angle.toDouble()))

                    canvas.save()
                    canvas.rotate(angle + 90, textX.toFloat(), textY.toFloat())

                    //over 55
                    var paint = textPaintGrey
                    if (sentimentValue in 55..100) {
                        paint = textPaintWhite
                    }

                    canvas.drawText(
                        context.getString(sentimentSections[i].labelRes),
                        textX.toFloat(),
                        textY.toFloat(),
                        paint
                    )
                    canvas.restore()
                }
            }

            // There is no divider after the last section, so its end meets the right edge
            // directly.
            if (i != sentimentSections.size - 1) {
                canvas.drawArc(
                    RectF(
                        getCenterX() - availableWidth + ringInset,
                        getCenterY() - availableWidth + ringInset,
                        getCenterX() + availableWidth - ringInset,
                        getCenterY() + availableWidth - ringInset
                    ),
                    angleEnd,
                    dividerAngle,
                    true,
                    ringPaint
                )
                // Advances past the divider so the next section starts after it.
                angleEnd += dividerAngle
            }
            angleStart = angleEnd
        }
    }

    /**
     * Fills the upper half-disc of radius dialRadius - ringInset in the ring colour over the
     * section wedges, leaving only their outer band visible. arcTo joins the arc to the moveTo
     * point with a straight line.
     */
    private fun drawInnerRing(canvas: Canvas) {
        ringPath.reset()
        ringPath.moveTo(5 * ringInset, getCenterY())

        val rectF =
            RectF(
                getCenterX() - dialRadius + ringInset,
                getCenterY() - dialRadius + ringInset,
                getCenterX() + dialRadius - ringInset,
                getCenterY() + dialRadius - ringInset
            )

        ringPath.arcTo(rectF, 180f, 180f)
        canvas.drawPath(ringPath, ringPaint)
    }

    /**
     * Places 0, 50 and 100 inside the inner disc at 182°, 268° and 358°, each 2° in from the left
     * edge, the top and the right edge, at 0.6 and 0.55 of dialRadius.
     */
    private fun drawScaleLabels(canvas: Canvas) {
        var angle = Math.toRadians(180f + 2.0)

        canvas.drawText(
            "0",
            (getCenterX() + dialRadius * 0.6 * cos(angle)).toFloat(),
            (getCenterY() + dialRadius * 0.6 * sin(angle)).toFloat(),
            labelPaint
        )

        angle = Math.toRadians(180f + (180f / 2) - 2.0)

        canvas.drawText(
            "50",
            (getCenterX() + dialRadius * 0.55 * cos(angle)).toFloat(),
            (getCenterY() + dialRadius * 0.55 * sin(angle)).toFloat(),
            labelPaint
        )

        angle = Math.toRadians(180f + 180f - 2.0)

        canvas.drawText(
            "100",
            (getCenterX() + dialRadius * 0.55 * cos(angle)).toFloat(),
            (getCenterY() + dialRadius * 0.55 * sin(angle)).toFloat(),
            labelPaint
        )
    }

    /**
     * Maps a value to a needle rotation: the value is interpolated from its section's range onto
     * that section's dial range, and each dial unit is 1.8°. Example: a dial position of 50 gives
     * 270 + 90 = 360, pointing straight up; 0 gives 270, pointing left.
     */
    private fun valueToAngle(sentimentValue: Float): Float {
        val section = findSectionForValue(sentimentValue)
        val normalizedValue =
            interpolate(sentimentValue, section.rangeStart, section.rangeEnd, section.dialStart, section.dialEnd)
        return (270f + normalizedValue * 1.8f)
    }

    private fun interpolate(
        value: Float,
        inputMin: Float,
        inputMax: Float,
        outputMin: Float,
        outputMax: Float
    ): Float {
        // Clamps the value, then maps it linearly; for example, 60 over 50..70 onto 40..80 gives
        // 40 + 0.5 × 40 = 60. inputMin and inputMax must differ, or the division is by zero.
        val clampedValue = value.coerceIn(inputMin, inputMax)
        return outputMin + (clampedValue - inputMin) / (inputMax - inputMin) * (outputMax - outputMin)
    }

    /**
     * Truncates the value before the range test, so 44.9 is matched as 44. sections.last() throws
     * when sections is empty, so sections must be loaded first.
     */
    private fun findSectionForValue(sentimentValue: Float): SentimentSection {
        for (section in sections) {
            if (sentimentValue.toInt() in section.rangeStart..section.rangeEnd) {
                return section
            }
        }
        // Return last value if nothing found
        return sections.last()
    }

    /**
     * Reloads the sections at once, so a value set right after this uses the new type's ranges,
     * then redraws.
     */
    fun setSentimentMeterType(sentimentType: SymbolChartView.SentimentType){
        this.sentimentType = sentimentType
        this.sections = if (sentimentType == SymbolChartView.SentimentType.sentiment) sentimentSectionUseCase.getSentimentSections(context) else sentimentSectionUseCase.getMessageVolumeSections(context)
        invalidate()
    }


    fun setSentimentValue(newSentimentValue: Int) {
        // Cancels any running animation so its updates stop overwriting the new angle and value.
        animator?.cancel()
        this.inNoValueMode = false
        val targetAngle = valueToAngle(newSentimentValue.toFloat())
        this.needleAngle = targetAngle
        this.sentimentValue = newSentimentValue
        invalidate()
    }

    /**
     * Animates from 0 to the target over 4.5 s with deceleration. A call made while an animation
     * is running is dropped, though it still clears inNoValueMode.
     */
    fun setSentimentValueWithAnimation(newSentimentValue: Int) {
        this.inNoValueMode = false
        // Skip if an animation is already running
        if (animator?.isRunning == true) return



        animator = ValueAnimator.ofFloat(0f, newSentimentValue.toFloat()).apply {
            interpolator = DecelerateInterpolator()
            duration = 4500L

            addUpdateListener { animation ->
                // Update needle and value text from the same animated value
                val currentVal = animation.animatedValue as Float

                needleAngle = valueToAngle(currentVal)
                // The shown number is truncated on each frame, so it counts up in whole values
                // while the needle moves smoothly.
                sentimentValue = currentVal.toInt()

                invalidate()
            }
        }
        animator?.start()
    }

    /**
     * Passes the text and colour on only when the text differs from the last one sent, so repeated
     * redraws within one section notify once.
     */
    private fun notifySectionChanged(sectionName: String, sectionColor: Int){
        if (sectionName != lastSectionName){
            lastSectionName = sectionName
            sentimentListener?.onSentimentSectionChanged(sectionName, sectionColor)
        }
    }

}
