package org.pelnenex.android.activity.onboarding.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R

/**
 * Draws one rounded box per allowed character and paints each typed character inside its box. The
 * listener hears of the first digit, a full code and clearing.
 */
class CodeEntryEditText (context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatEditText(context, attrs) {
    private var textColor: Int? = null
    private var cellWidth: Float = 0f // set after measured in onDraw
    private var cellSpacing: Float =  24f
    private var textBaselineOffset: Float = 8f
    private var boxBottomOffset: Float = 4f
    private var codeState: CodeState = CodeState.None
    private var codeInputListener: CodeInputListener? = null
    private var cellCount: Float = 6F
    private var hasFocus: Boolean = false
    private var textSize: Float = 20F
    init {
        init(attrs)
    }

    enum class CodeState {
        None,
        Entry,
        Correct,
        Incorrect
    }

    /**
     * Boxes up to and including the index equal to the text length are blue, so the next empty box
     * also looks active. Example: with 2 digits typed, boxes 0–2 are blue and 3–5 silver.
     */
    private fun getDigitColor(digitIndex: Int): Int {
        // Get the state of the text
        val textLength = text?.length ?: 0

        // Determine if you're typing a code
        val codeContent = text
        if (codeContent == null || textLength == 0) {
            // Determine the color of the current box
            if (digitIndex == 0) {
                return ContextCompat.getColor(context, R.color.darker_blue)
            }

            // Return the no focus color
            return  ContextCompat.getColor(context, R.color.silver)
        } else if (codeContent != null && textLength > 0) {
            // Determine the color of the current box
            if (digitIndex <= textLength) {
                return ContextCompat.getColor(context, R.color.darker_blue)
            }

            // Return the no focus color
            return  ContextCompat.getColor(context, R.color.silver)
        }

        return  ContextCompat.getColor(context, R.color.darker_blue)
    }

    private fun getStateColor(codeState: CodeState): Int {
        // Determine the state of the control
        return when (codeState) {
            CodeState.None -> ContextCompat.getColor(context, R.color.silver)
            CodeState.Entry -> ContextCompat.getColor(context, R.color.darker_blue)
            CodeState.Correct -> ContextCompat.getColor(context, R.color.green)
            CodeState.Incorrect -> ContextCompat.getColor(context, R.color.red)
        }
    }

    fun init(attrs: AttributeSet?) {
        // reset background
        setBackgroundResource(0)

        // calculate density
        val metrics = context.resources.displayMetrics
        val density = metrics.density

        // Spacing and baseline offset are in dp and become pixels here. Calling init again would
        // scale them a second time. boxBottomOffset stays unscaled.
        cellSpacing *= density
        textBaselineOffset *= density

        // set maximum length
        if (attrs != null) {
            // The box count follows android:maxLength, falling back to six when the attribute is
            // absent.
            cellCount = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android",
                "maxLength",
                6
            ).toFloat()
        }

        // attempt to use the default text color
        textColor = attrs?.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "textColor",
            R.color.regular_text
        )

        // attempt to use the default text size
        if (attrs != null) {
            textSize = attrs.getAttributeFloatValue(
                "http://schemas.android.com/apk/res/android",
                "textSize",
                20F
            )
        }

        // Register a focus change
        super.setOnFocusChangeListener { _, hasFocus ->
            run {
                this.hasFocus = hasFocus

                // Only the first focus change leaves None. Correct and Incorrect survive later
                // focus changes.
                if (this.codeState == CodeState.None) {
                    this.codeState = CodeState.Entry
                    invalidate()
                }
            }
        }

        // register the text watcher
        super.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) {
                    codeInputListener?.onCodeCleared()
                }
            }

            override fun beforeTextChanged(args: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(args: CharSequence?, start: Int, before: Int, count: Int) {
                // Handle the intial text entry
                if (args?.length == 1 && before == 0) {
                    codeInputListener?.onFirstDigitEntered()
                }

                // Trigger the code complete event
                if (args?.length == cellCount.toInt()) {
                    codeInputListener?.onCodeEntered(args.toString())
                }
            }
        })
    }

    /**
     * Redraws at once so the boxes show the new state's color.
     */
    fun setCodeState(codeState: CodeState) {
        // set the new code state
        this.codeState = codeState

        // redraw the text box
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // determine the width of the written out digits
        val availableWidth: Int = width - paddingRight - paddingLeft
        if (cellSpacing < 0) {
            //uses cellWidth as a ratio while spacing = -1
            cellWidth = availableWidth / ((cellCount * 2) - 1)
        } else {
            // Example: 600px available, 48px spacing (24dp at density 2), 6 cells gives (600 −
            // 240) / 6 = 60px per cell.
            cellWidth = (availableWidth - (cellSpacing * (cellCount - 1))) / cellCount
        }

        var right: Float = paddingLeft.toFloat()
        val bottom: Float = (height - paddingBottom).toFloat()

        // Set the text widths according to the text size
        val text = this.text!!
        val textWidths = FloatArray(text.length)
        paint.getTextWidths(text, 0, text.length, textWidths)

        // Set the text properties
        paint.strokeWidth = 2F
        paint.style = Paint.Style.STROKE

        // Determine the color of the current box
        paint.color = getStateColor(codeState)

        // draw a box for each cell
        for (i in 0 until cellCount.toInt()) {
            // Define the state of the box
            val rect = RectF(right, height - boxBottomOffset,
                cellWidth + right, 0 + boxBottomOffset)

            // Draw each cell in it's respective color
            if (codeState == CodeState.Entry) {
                paint.color = getDigitColor(i)
            }

            canvas?.drawRoundRect(rect, 15F, 15F, paint)

            // paint for the digit text
            val newPaint = Paint()
            // A separate Paint keeps the box paint a stroke while the digit uses the default fill
            // style.
            newPaint.color = if (textColor != null) ContextCompat.getColor(context, textColor as Int) else ContextCompat.getColor(context, R.color.black)
            newPaint.textSize = paint.textSize
            newPaint.strokeWidth = paint.strokeWidth
            newPaint.colorFilter = paint.colorFilter

            // draw the digit entered for this cell, if any
            if (text.isNotEmpty() && text.length > i) {
                val middle = right + cellWidth / 2
                // Every digit is centred using its own character width.
                canvas?.drawText(text, i, i + 1, middle - textWidths[i] / 2, bottom - textBaselineOffset, newPaint)
            }

            // Offset the next cell by the cell width
            right += if (cellSpacing < 0) cellWidth * 2 else cellSpacing + cellWidth
        }
    }

    interface CodeInputListener {
        fun onCodeEntered(code: String)
        fun onCodeCleared()
        fun onFirstDigitEntered()
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    fun setCodeInputListener(codeInputListener: CodeInputListener) {
        this.codeInputListener = codeInputListener
    }


    companion object
}
