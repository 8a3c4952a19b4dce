/*
 * Draws a half-circle gauge centred on the bottom middle of the view, with onMeasure forcing the
 * height to half the width. Every onDraw first recomputes sizes from the current width. It then
 * paints the coloured section wedges from left to right and covers their middle with a half disc
 * so they form a band. Next it draws the value disc and its text, the needle once a value exists,
 * and fixed 0 to 100 range labels. drawSections must run before drawValueLabel, because it picks
 * selectedSection, whose colours the disc uses. Sections must be set before any value, since
 * turning a value into an angle reads the section list.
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
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.sin
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentSection
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase

@AndroidEntryPoint
class SentimentMeter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : Hilt_SentimentMeter(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sentimentSectionUseCase: SentimentSectionUseCase

    /**
     * Declared above the dp-based fields because property initialisers run top to bottom and
     * dpToPx reads it; placed below them it would still be 0 and every size would come out 0.
     */
    private val density = context.resources.displayMetrics.density
    private val backgroundPath = Path()

    private fun dpToPx(dp: Float): Float {
        return dp * density
    }


    private var rangeTextSize = dpToPx(14f)
    /**
     * Measured in degrees, not pixels: each gap between sections is a 1.5 degree wedge, and
     * drawSections also subtracts these gaps from the 180 degrees the sections share.
     */
    private val separatorWidth = 1.5f
    /**
     * Scratch value rewritten for each section inside drawSections.
     */
    private var sectionSweep = 30F
    private var needlePath = Path()
    /**
     * needleGap, needleLength, needleWidth and labelRadius below start as placeholders;
     * updateDimensions replaces them from width and density before every draw.
     */
    private var needleGap = 5f
    private var valueTextSize = dpToPx(20f)
    private var valueTextOffset = 10f
    private var needleLength = 10f
    private var needleWidth = 10f
    /**
     * Canvas rotation in degrees applied to a needle built pointing straight up: 270 points it
     * left (normalised 0), 360 up (50) and 450 right (100).
     */
    private var needleAngle = 270f
    private var needlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * -1 means no value yet: onDraw skips the needle and drawSections highlights no section unless
     * a section range includes -1.
     */
    private var currentSentimentValue = -1

    private var separatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerArcPath = Path()
    private var labelRadius = 20F
    private var sentimentTextSize = dpToPx(12f)
    private var arcInset = 0f
    private var arcRadius = 0f
    private var labelPaint = Paint()
    /**
     * Written by drawSections during the same onDraw and read afterwards by drawValueLabel; it is
     * only ever assigned here, so it keeps the last matched section.
     */
    private var selectedSection: SentimentSection? = null

    /**
     * Stays true until a value is set, and drawValueLabel shows the empty-label string instead of
     * the number.
     */
    private var showEmptyLabel = true

    private var sentimentSections = listOf<SentimentSection>()

    /**
     * Held so that a new animated value can cancel the running animation first.
     */
    private var animator: ValueAnimator? = null

    /**
     * Takes dp values and converts them. The label paint is rebuilt from rangeTextSize in
     * updateDimensions, so all three sizes take effect on the next draw.
     */
    fun setTextSizes(
        sentimentTextSize: Float,
        rangeValuesTextSize: Float,
        sentimentValueTextSize: Float,
    ) {
        this.sentimentTextSize = dpToPx(sentimentTextSize)
        this.rangeTextSize = dpToPx(rangeValuesTextSize)
        this.valueTextSize = dpToPx(sentimentValueTextSize)
        invalidate()
    }

    /**
     * Builds a pointer aimed straight up from the bottom centre, from its tip down to a rounded
     * base that floats needleGap above the value disc, then rotates the canvas so it points at
     * needleAngle.
     */
    private fun drawNeedle(canvas: Canvas) {

        needlePath.reset()
        needlePath.moveTo(
            width / 2f,
            height.toFloat() - (arcRadius + needleGap + needleLength)
        )

        needlePath.lineTo(
            width / 2f - needleWidth / 2,
            height.toFloat() - (arcRadius + needleGap)
        )

        needlePath.arcTo(
            RectF(
                width / 2f - needleWidth / 2,
                height.toFloat() - (arcRadius + needleGap),
                width / 2f + needleWidth / 2,
                height.toFloat() - arcRadius
            ), 180f, 180f
        )

        needlePath.lineTo(
            width / 2f + needleWidth / 2,
            height.toFloat() - (arcRadius + needleGap)
        )

        // Only opens an empty contour; filling still closes the needle outline back to its tip.
        needlePath.moveTo(0f, 0f)

        canvas.save()
        // The pivot is the bottom centre, which is also the centre of the dial and of the value
        // disc.
        canvas.rotate(needleAngle, width / 2f, height.toFloat())
        canvas.drawPath(needlePath, needlePaint)
        canvas.restore()
    }

    /**
     * The needle angle is not recomputed here; an angle mapped under the old sections stays until
     * a new value is set.
     */
    fun setSentimentSections(sentimentSections: List<SentimentSection>) {
        this.sentimentSections = sentimentSections
        invalidate()
    }

    /**
     * Jumps straight to the value; angleForValue throws if no sections have been set yet.
     */
    fun setSentimentValue(newSentimentValue: Int) {
        this.showEmptyLabel = false
        this.needleAngle = angleForValue(newSentimentValue.toFloat())
        this.currentSentimentValue = newSentimentValue
        invalidate()
    }

    /**
     * Counts from 0 up to the value linearly over 4.5 seconds. Each step goes through
     * angleForValue, so the needle's angular speed changes from section to section as the
     * normalised ranges differ.
     */
    fun setSentimentValueWithAnimation(newSentimentValue: Int) {
        this.showEmptyLabel = false
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, newSentimentValue)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 4500
        // Each frame also updates currentSentimentValue, so the text and the highlighted section
        // follow the needle.
        animator?.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue as Int
            needleAngle = angleForValue(animatedValue.toFloat())
            currentSentimentValue = animatedValue
            invalidate()
        }
        animator?.start()
    }

    private fun drawValueLabel(canvas: Canvas) {
        backgroundPath.reset()
        backgroundPath.moveTo(width / 2f, height.toFloat() + 0)
        // This second moveTo replaces the first one, so the half disc starts at the left end of
        // its diameter.
        backgroundPath.moveTo(width / 2f - arcRadius, height.toFloat())
        backgroundPath.arcTo(
            RectF(
                width / 2f - arcRadius,
                height.toFloat() - arcRadius,
                width / 2f + arcRadius,
                height.toFloat() + arcRadius
            ), 180f, 180f
        )
        val paint = Paint()
        // Uses the highlighted section's colour, and the fixed positive colour before any section
        // has matched.
        val color =
            if (selectedSection != null) ContextCompat.getColor(
                context,
                selectedSection!!.enabledColor
            ) else ContextCompat.getColor(context, R.color.sentiment_card_background_positive)
        paint.color = color
        canvas.drawPath(backgroundPath, paint)

        val valuePaint = Paint()
        val textColor =
            if (selectedSection != null) ContextCompat.getColor(
                context,
                selectedSection!!.enabledTextColor
            ) else ContextCompat.getColor(context, R.color.text_color_positive)
        valuePaint.color = textColor
        valuePaint.textSize = valueTextSize
        valuePaint.textAlign = Paint.Align.CENTER
        // The baseline sits valueTextOffset above the bottom edge, which roughly centres the text
        // vertically inside the disc.
        canvas.drawText(
            if (showEmptyLabel) context.getString(R.string.sentiment_meter_empty_label) else currentSentimentValue
                .toString(),
            width / 2f,
            height.toFloat() - valueTextOffset,
            valuePaint
        )
    }

    /**
     * The five labels sit at fixed angles and radii that do not depend on the sections or on
     * angleForValue, so changing the section layout does not move them.
     */
    private fun drawRangeLabels(canvas: Canvas) {
        val startingAngle = 182.0
        val angle0 = Math.toRadians(startingAngle)
        val angle25 = Math.toRadians(startingAngle + 26.0)
        val angle50 = Math.toRadians(startingAngle + 86.0)
        val angle75 = Math.toRadians(startingAngle + 150.0)
        val angle100 = Math.toRadians(startingAngle + 176.0)

        // These ratios shrink labelRadius, so the labels sit inside the inner half disc.
        val ratio0 = 0.9
        val ratio25 = 0.85
        val ratio50 = 0.85
        val ratio75 = 0.85
        val ratio100 = 0.85

        canvas.drawText(
            "0",
            (width / 2f + labelRadius * ratio0 * cos(angle0)).toFloat(),
            (height + labelRadius * ratio0 * sin(angle0)).toFloat(),
            labelPaint
        )

        canvas.drawText(
            "25",
            (width / 2f + labelRadius * ratio25 * cos(angle25)).toFloat(),
            (height + labelRadius * ratio25 * sin(angle25)).toFloat(),
            labelPaint
        )

        canvas.drawText(
            "50",
            (width / 2f + labelRadius * ratio50 * cos(angle50)).toFloat(),
            (height + labelRadius * ratio50 * sin(angle50)).toFloat(),
            labelPaint
        )

        canvas.drawText(
            "75",
            (width / 2f + labelRadius * ratio75 * cos(angle75)).toFloat(),
            (height + labelRadius * ratio75 * sin(angle75)).toFloat(),
            labelPaint
        )

        canvas.drawText(
            "100",
            (width / 2f + labelRadius * ratio100 * cos(angle100)).toFloat(),
            (height + labelRadius * ratio100 * sin(angle100)).toFloat(),
            labelPaint
        )
    }

    /**
     * Sections share 180 degrees, starting at 180 (left), with gaps between them. For example,
     * with 4 sections of coverage 0.25, totalCoverage is 175 and each sweep is 43.75. The start
     * angles are then 180, 225.25, 270.5 and 315.75, and the last sweep becomes 44.25 so that it
     * ends at 360.
     */
    private fun drawSections(
        canvas: Canvas,
        sentimentSections: List<SentimentSection>,
    ) {
        val radius = width / 2
        val startingAngle = 180f
        var sweepAngle = startingAngle
        val totalCoverage = startingAngle - ((separatorWidth * sentimentSections.size) - 1)

        sentimentSections.forEachIndexed { index, section ->
            val enabled =
                (currentSentimentValue >= section.startValue && currentSentimentValue <= section.endValue)
            // The first section whose range holds the value is drawn in its enabled colour. If
            // ranges overlap, every matching section is enabled and the last one wins here.
            if (enabled) selectedSection = section
            sectionSweep = totalCoverage * section.coverage
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = if (enabled) {
                ContextCompat.getColor(context, section.enabledColor)
            } else {
                ContextCompat.getColor(context, section.disabledColor)
            }

            // The last section fills whatever is left of the half circle
            if (index == sentimentSections.size - 1 && sectionSweep + sweepAngle != 180f) {
                // sweepAngle is already at least 180, so the sum is the end angle. This therefore
                // sets the last sweep to end exactly at 360.
                sectionSweep = 360f - sweepAngle
            }
            canvas.drawArc(
                RectF(
                    width / 2f - radius + arcInset,
                    height.toFloat() - radius + arcInset,
                    width / 2f + radius - arcInset,
                    height.toFloat() + radius - arcInset
                ),
                sweepAngle,
                sectionSweep,
                true,
                paint
            )

            val labelAngle = sweepAngle + sectionSweep / 2

            // This local value shadows the labelRadius field; section titles sit at 70% of the
            // outer radius.
            val labelRadius = radius * 0.7

            val labelX = (width / 2f + cos(Math.toRadians(labelAngle.toDouble())) * labelRadius)
            val labelY = (height + sin(Math.toRadians(labelAngle.toDouble())) * labelRadius)

            val textPaint = Paint()
            val textColor =
                if (enabled) section.enabledTextColor else section.disabledTextColor

            textPaint.color = ContextCompat.getColor(context, textColor)
            textPaint.textSize = sentimentTextSize
            textPaint.textAlign = Paint.Align.CENTER

            canvas.save()
            // Turning by labelAngle + 90 makes the text run along the arc, upright at the top (270
            // + 90 = 360).
            canvas.rotate(labelAngle + 90, labelX.toFloat(), labelY.toFloat())

            val secondaryTitle = context.getString(section.title2)
            // With no second title, the first line is centred on the label point; otherwise the
            // two lines sit 0.75 text sizes above and below it.
            val firstLineHeight =
                if (secondaryTitle.isEmpty()) labelY.toFloat() else labelY.toFloat() - (sentimentTextSize * 0.75f)
            val secondLineHeight = labelY.toFloat() + (sentimentTextSize * 0.75f)

            val topText = context.getString(section.title)
            val bottomText = context.getString(section.title2)

            canvas.drawText(topText, labelX.toFloat(), firstLineHeight, textPaint)
            canvas.drawText(bottomText, labelX.toFloat(), secondLineHeight, textPaint)
            canvas.restore()

            // A separator wedge of separatorWidth degrees follows each section except the last.
            if (index != sentimentSections.size - 1) {
                canvas.drawArc(
                    RectF(
                        width / 2f - radius + arcInset,
                        height.toFloat() - radius + arcInset,
                        width / 2f + radius - arcInset,
                        height.toFloat() + radius - arcInset
                    ),
                    sweepAngle + sectionSweep,
                    separatorWidth,
                    true,
                    separatorPaint
                )
            }
            sweepAngle += sectionSweep + if (index != sentimentSections.size - 1) separatorWidth else 0f
        }
    }

    /**
     * With the paint's default fill style, this closed half disc of radius labelRadius covers the
     * inner part of the section wedges, leaving them as a band.
     */
    private fun drawInnerArc(canvas: Canvas) {
        innerArcPath.reset()
        // arcTo without forceMoveTo adds a straight line from this point to the arc's start, along
        // the bottom edge, so the filled area is unchanged.
        innerArcPath.moveTo(arcInset + arcInset + arcInset, height.toFloat())
        innerArcPath.arcTo(
            RectF(
                width / 2f - labelRadius + arcInset,
                height.toFloat() - labelRadius + arcInset,
                width / 2f + labelRadius - arcInset,
                height.toFloat() + labelRadius - arcInset
            ), 180f, 180f
        )
        canvas.drawPath(innerArcPath, separatorPaint)
    }

    /**
     * Runs at the start of every onDraw, so all sizes follow the current width. For example, at
     * width 1000 px arcRadius is 100 px and labelRadius is about 263 px.
     */
    fun updateDimensions() {
        arcRadius = (width / 10).toFloat()
        needlePaint.color =
            ContextCompat.getColor(context, R.color.sentiment_skeleton_text_color_2)
        separatorPaint.color =
            ContextCompat.getColor(context, R.color.sentiment_aggregated_arc_color)
        separatorPaint.strokeWidth = dpToPx(20f)
        labelRadius = (width / 3.8).toFloat()
        needleWidth = dpToPx(16f)
        needleLength = needleWidth
        needleGap = dpToPx(4f)
        // For example, at density 2 with the default 20 dp value text (40 px) and arcRadius 100,
        // the offset is 30 px.
        valueTextOffset = (arcRadius - valueTextSize) / 2
        labelPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.text_color_positive)
            textSize = rangeTextSize
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateDimensions()
        drawSections(canvas, sentimentSections)
        drawInnerArc(canvas)
        drawValueLabel(canvas)
        // The needle appears once any value of 0 or more has been set, animated or not.
        if (currentSentimentValue > -1) drawNeedle(canvas)
        drawRangeLabels(canvas)
    }

    /**
     * Height is half the measured width, so a dial of radius width / 2 centred on the bottom edge
     * fits exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = (width * 0.5).toInt()
        setMeasuredDimension(width, height)
    }

    // Maps the value onto its section's normalised range, then onto the 180 degree dial
    private fun angleForValue(sentimentValue: Float): Float {
        val section = sectionForValue(sentimentValue)
        val normalised = mapRange(
            sentimentValue,
            section.startValue.toFloat(),
            section.endValue.toFloat(),
            section.normalisedStartValue.toFloat(),
            section.normalisedEndValue.toFloat()
        )
        // 1.8 degrees per normalised unit spans 0..100 over 180 degrees from 270. For example,
        // value 30 in a section 25..50 normalised to 40..60 gives 44, and so an angle of 349.2.
        return (normalised * 1.8f + 270f)
    }

    /**
     * Returns the first section whose integer range holds the truncated value, and falls back to
     * the first section. With an empty list, first() throws NoSuchElementException.
     */
    private fun sectionForValue(value: Float): SentimentSection {
        for (range in sentimentSections) {
            if (value.toInt() in range.startValue..range.endValue) return range
        }
        return sentimentSections.first()
    }

    private fun mapRange(
        value: Float,
        sourceStart: Float,
        sourceEnd: Float,
        targetStart: Float,
        targetEnd: Float,
    ): Float {
        // Values outside the section are clamped to its ends, so the needle never leaves that
        // section's normalised range.
        val clampedValue = value.coerceIn(sourceStart, sourceEnd)
        return (targetStart + (clampedValue - sourceStart) / (sourceEnd - sourceStart) * (targetEnd - targetStart))
    }
}
