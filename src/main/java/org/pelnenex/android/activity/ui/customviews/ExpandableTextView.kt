/*
 * Text view that clips long text to a set number of lines ending in a tappable show-more link and,
 * once tapped, shows the whole text followed by a show-less link. The plain text is kept in
 * fullText; each text or option change posts applyCollapseState, which waits for layout and then
 * rebuilds the displayed spannable from fullText according to the expanded flag. The links are
 * ClickableSpans that flip the flag and rebuild the text directly.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.text.Layout
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R

/**
 * A custom TextView that shows a truncated text with a "Show more" link,
 * and expands to full text when clicked.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Plain text last passed to the public setText; the spannables shown on screen are rebuilt
     * from this, not from the view's current text.
     */
    private var fullText: String = ""
    private var maxCollapsedLines: Int = 3
    private var showMoreText: String = "Show More"
    private var showLessText: String = "Show Less"
    private var linkColor: Int
    private var expanded = false

    init {
        fullText = text?.toString() ?: ""
        linkColor = ContextCompat.getColor(context, R.color.blue)
        // Attribute values override the defaults above; missing link texts fall back to string
        // resources, so the literal defaults are replaced whenever this block runs.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
        try {
            maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_expandableMaxCollapsedLines, 3)

            showMoreText = a.getString(R.styleable.ExpandableTextView_expandableShowMoreText)
                ?: context.getString(R.string.show_more)

            showLessText = a.getString(R.styleable.ExpandableTextView_expandableShowLessText)
                ?: context.getString(R.string.show_less)

            linkColor = a.getColor(R.styleable.ExpandableTextView_expandableLinkColor, linkColor)
        } finally {
            a.recycle()
        }
    }

    fun setLinkColor(@ColorInt color: Int) {
        linkColor = color
        post { applyCollapseState() }
    }

    fun setMaxCollapsedLines(lines: Int) {
        maxCollapsedLines = lines
        if (!expanded) post { applyCollapseState() }
    }

    fun setShowMoreText(text: String) {
        showMoreText = text
        if (!expanded) post { applyCollapseState() }
    }

    fun setShowLessText(text: String) {
        showLessText = text
        if (expanded) post { applyCollapseState() }
    }

    /**
     * Only this public setter records fullText; internal rebuilds call super.setText directly so
     * the link spannable is not taken as new content. The rebuild is posted so that layout and
     * lineCount reflect the new text.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text?.toString() ?: ""
        super.setText(text, type)
        post { applyCollapseState() }
    }

    private fun applyCollapseState() {
        // Text that fits within maxCollapsedLines stays plain, with no link added.
        if (fullText.isEmpty() || lineCount <= maxCollapsedLines) return

        if (expanded) {
            showExpandedText()
        } else {
            showCollapsedText()
        }
    }

    private fun showCollapsedText() {
        val textLayout: Layout = layout ?: return
        // Example: with 3 collapsed lines where the third ends at character 200, the first 185
        // characters are kept, then "..." and the link text, leaving room for the link on the last
        // line; very short text clamps to 0.
        val endIndex = textLayout.getLineEnd(maxCollapsedLines - 1)
        val lengthToDisplay = (endIndex - 15).coerceAtLeast(0)
        val visibleText = fullText.substring(0, lengthToDisplay)

        val spannable = SpannableString("$visibleText..." + showMoreText)
        // The clickable span starts after the three dots, so only the link text is tappable.
        val showMoreStart = visibleText.length + 3
        spannable.setSpan(
            createClickableSpan { expand() },
            showMoreStart,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        super.setText(spannable, BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showExpandedText() {
        val spannable = SpannableString("$fullText $showLessText")
        // The +1 skips the space that separates the text from the link.
        val showLessStart = fullText.length + 1
        spannable.setSpan(
            createClickableSpan { collapse() },
            showLessStart,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        super.setText(spannable, BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun expand() {
        expanded = true
        // Lifting the line limit stops the full text from being cut off; collapse restores
        // maxCollapsedLines.
        maxLines = Int.MAX_VALUE
        showExpandedText()
    }

    private fun collapse() {
        expanded = false
        maxLines = maxCollapsedLines
        showCollapsedText()
    }

    private fun createClickableSpan(action: () -> Unit): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            /**
             * linkColor is read each time the span is drawn, so setLinkColor also recolors
             * existing links once they redraw; the default underline is removed.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }
    }
}
