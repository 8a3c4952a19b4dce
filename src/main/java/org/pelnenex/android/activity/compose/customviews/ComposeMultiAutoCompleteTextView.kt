package org.pelnenex.android.activity.compose.customviews

import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import org.pelnenex.android.activity.compose.model.ComposeTextEvent
import org.pelnenex.android.activity.compose.model.TextMetricsForImageScaling

/**
 * The composer's input field. Reports paste, copy/cut and delete to its listener, gives the text
 * measurements logos are scaled to, can hide its text while a draft is restored, and saves its
 * text with each image token written as its actual symbol.
 */
class ComposeMultiAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    interface ComposeTextEventListener {
        fun onComposeTextEvent(event: ComposeTextEvent)
    }

    private var eventListener: ComposeTextEventListener? = null

    /** The text last read back by [parseSerializedText]. */
    var builder: SpannableStringBuilder = SpannableStringBuilder()
        private set

    /** While true the field draws nothing, so a draft being restored does not flash. */
    var hideText: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    val textMetrics: TextMetricsForImageScaling
        get() {
            val metrics = paint.fontMetricsInt
            return TextMetricsForImageScaling(metrics, lineHeight, metrics.descent - metrics.ascent)
        }

    fun setEventListener(listener: ComposeTextEventListener?) {
        eventListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste, android.R.id.pasteAsPlainText -> eventListener?.onComposeTextEvent(ComposeTextEvent.PASTE)
            android.R.id.cut, android.R.id.copy -> eventListener?.onComposeTextEvent(ComposeTextEvent.COPY_CUT)
        }
        return super.onTextContextMenuItem(id)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) eventListener?.onComposeTextEvent(ComposeTextEvent.DELETE)
        return super.onKeyDown(keyCode, event)
    }

    override fun onDraw(canvas: Canvas) {
        if (!hideText) super.onDraw(canvas)
    }

    /** The field's text with every image token replaced by its actual symbol. */
    fun serializeText(): String {
        val editable: Editable = editableText ?: return ""
        val result = StringBuilder()
        var i = 0
        while (i < editable.length) {
            val spans = editable.getSpans(i, i + 1, ImageTextSpan::class.java)
            if (spans.isNotEmpty()) {
                result.append(spans[0].actualSymbol)
                i = maxOf(editable.getSpanEnd(spans[0]), i + 1)
            } else {
                result.append(editable[i])
                i++
            }
        }
        return result.toString()
    }

    /** Reads text written by [serializeText] back into [builder] and returns it. */
    fun parseSerializedText(serialized: String): String {
        builder = SpannableStringBuilder(serialized)
        return serialized
    }

    fun release() {
        eventListener = null
    }
}
