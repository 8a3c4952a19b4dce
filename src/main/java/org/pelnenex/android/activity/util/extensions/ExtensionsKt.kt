/*
 * A mix of view, list and flow helpers. The divider decoration reserves a gap after each item
 * except the last in getItemOffsets and paints the drawable there in onDraw. The touch-area helper
 * posts to the parent, so its delegate is built after layout.
 */
@file:JvmName("ExtensionsKt")

package org.pelnenex.android.activity.util.extensions

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import org.pelnenex.android.activity.pricealert.utils.DecimalDigitsInputFilter

/**
 * Adds a Drawable-based divider between items, using only a drawable resource ID.
 *
 * @param drawableRes The drawable resource ID to be used as the divider.
 * @param orientation The orientation of the divider. Defaults to VERTICAL.
 */
fun RecyclerView.addDividerDecoration(drawableRes: Int, orientation: Int = RecyclerView.VERTICAL) {
    // A missing drawable leaves the list without any decoration.
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter ?: return
            val position = parent.getChildAdapterPosition(view)

            // Guard: position might be stale or invalid; skip offset if so
            if (position < 0 || position >= adapter.itemCount) return

            // Only the gaps between items get space: with 3 items, positions 0 and 1 get the
            // drawable's size and position 2 gets none.
            if (position < adapter.itemCount - 1) {
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.bottom = drawable.intrinsicHeight
                } else {
                    outRect.right = drawable.intrinsicWidth
                }
            }
        }

        override fun onDraw(
            canvas: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter ?: return
            if (adapter.itemCount == 0) return

            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)

                // Safeguard: skip invalid positions
                if (position < 0 || position >= adapter.itemCount) continue
                // The last item has no reserved gap, so nothing is drawn after it.
                if (position == adapter.itemCount - 1) continue

                if (orientation == RecyclerView.VERTICAL) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + drawable.intrinsicHeight
                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(canvas)
                } else {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // Horizontal dividers span the child's height, including its top and bottom
                    // margins, and start just past its end margin.
                    val top = child.top - params.topMargin
                    val bottom = child.bottom + params.bottomMargin
                    val startX = child.right + params.rightMargin
                    val endX = startX + drawable.intrinsicWidth
                    drawable.setBounds(startX, top, endX, bottom)
                    drawable.draw(canvas)
                }
            }
        }
    }

    addItemDecoration(decoration)
}

@JvmName("filterBy")
fun <T> List<T>.filterList(block: T.() -> Boolean): List<T> {
    // Returns a new list in the original order and leaves the receiver unchanged.
    val newArray = mutableListOf<T>()
    onEach {
        if (block(it)) {
            newArray.add(it)
        }
    }

    return newArray
}

/**
 * Checks whether any item in the given [List] matches the provided [predicate].
 *
 * @param predicate The condition to test each element against.
 * @return `true` if any element in the list satisfies the predicate; `false` otherwise.
 */
infix fun <T> List<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    return any {
        predicate(it)
    }
}

fun View.expandTouchArea(dp: Float) {
    // Converts dp to pixels and truncates: 8dp at density 2.5 gives 20px, and 7.5dp gives 18px
    // (18.75 truncated).
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
        .toInt()

    // The cast throws if the view has no View parent.
    val parent = parent as View
    parent.post {
        applyTouchDelegate(this, px, parent)
    }
}

private fun applyTouchDelegate(view: View, px: Int, parent: View) {
    val rect = Rect()
    // getHitRect gives the view's bounds in the parent's coordinates, which is what TouchDelegate
    // expects.
    view.getHitRect(rect)

    rect.top -= px
    rect.left -= px
    rect.bottom += px
    rect.right += px

    // A parent holds a single TouchDelegate, so expanding a second child of the same parent
    // replaces the first.
    parent.touchDelegate = TouchDelegate(rect, view)
}

fun AppCompatEditText.setDecimalFilter(
    maxDigitsIncludingPoint: Int = 12,
    maxDecimalPlaces: Int = 2,
    allowNegativeValue: Boolean = false
) {
    // Assigning filters replaces any earlier ones, such as a length limit. If the filter's
    // constructor throws, the field is disabled and the exception message is shown as its hint.
    runCatching {
        filters = arrayOf(
            DecimalDigitsInputFilter(
                maxDigitsIncludingPoint,
                maxDecimalPlaces,
                allowNegativeValue
            )
        )
    }.onFailure {
        isEnabled = false
        hint = it.message
    }
}

/**
 * Upstream operators run on the IO dispatcher and the values are discarded. The returned Job can
 * cancel the collection.
 */
fun Flow<*>.collectIn(scope: CoroutineScope) =
    flowOn(Dispatchers.IO)
        .launchIn(scope)

@JvmName("findFirst")
inline fun <T> List<T>.findFirstMatch(
    block: (T) -> Boolean
): T? {
    // A linear scan that returns the first match, or null when nothing matches or the list is
    // empty. A null element that matches also yields null.
    for (element in this) {
        if (block(element)) {
            return element
        }
    }
    return null
}

/**
 * Sets the tint colour for all compound drawables (start, top, end, bottom).
 */
fun AppCompatTextView.setCompoundDrawableTint(@ColorRes colorRes: Int) {
    // The colour is resolved against this view's context, and one tint is applied to all four
    // drawables.
    val tint = ContextCompat.getColor(context, colorRes)
    compoundDrawableTintList = ColorStateList.valueOf(tint)
}

fun TextView.setFontResource(@FontRes fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}
