/*
 * Builds an elevated panel for choosing a sort option from the room_sort_selector layout. It binds
 * a close control and three option labels, then marks the stored sort mode by typeface. Inflation
 * runs from the two-argument constructor, which the one-argument constructor also reaches. It ends
 * with updateTypefaces, so the labels match RoomSortPrefs as soon as the view exists. Close clicks
 * go to a listener held only through a WeakReference.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.shared.core.base.common.RoomSortPrefs
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.STFonts

class SortRoomSelectionView : ConstraintLayout {
    interface SortRoomSelectionListener {
        fun onCloseClicked()
    }

    var close: View? = null

    var sortRoomActiveText: TextView? = null

    var sortRoomModeratorText: TextView? = null

    var sortRoomAlphaText: TextView? = null
    var selectedItem: Int = 0

    /**
     * Held weakly, so the panel does not keep its listener alive. When this is unset or the
     * listener has been collected, close clicks do nothing.
     */
    var sortRoomSelectionViewListener: WeakReference<SortRoomSelectionListener>? = null

    constructor(context: Context) : this(context, null)
    /**
     * Inflation happens here, after the three-argument constructor returns. A view built directly
     * through the three-argument constructor gets no children, and its view fields stay null.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun inflateViews() {
        val rootView = View.inflate(context, R.layout.room_sort_selector, this) as ConstraintLayout

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setElevation(rootView, 10.0f)
        }

        close = rootView.findViewById(R.id.close) as android.view.View?
        close?.setOnClickListener {
            // Both safe calls are needed: the reference may be unset, and get() may return null.
            sortRoomSelectionViewListener?.get()?.onCloseClicked()
        }

        sortRoomActiveText = rootView.findViewById(R.id.activeText)
        sortRoomModeratorText = rootView.findViewById(R.id.moderatorText)
        sortRoomAlphaText = rootView.findViewById(R.id.alphaText)

        updateTypefaces()
    }

    // Shows all options in regular weight and the currently stored sort mode in bold.
    fun updateTypefaces() {
        // Every label is reset to regular before one is set to bold, so at most one label is bold.
        // A mode string matching none of the branches leaves all three labels regular.
        val currentItem = RoomSortPrefs.sortMode()
        sortRoomActiveText?.typeface = STFonts.SOURCESANSPRO_REGULAR.getTypeface()
        sortRoomModeratorText?.typeface = STFonts.SOURCESANSPRO_REGULAR.getTypeface()
        sortRoomAlphaText?.typeface = STFonts.SOURCESANSPRO_REGULAR.getTypeface()

        when (currentItem) {
            "ROOM_SORT_ACTIVE" -> sortRoomActiveText?.typeface = STFonts.SOURCESANSPRO_BOLD.getTypeface()
            "ROOM_SORT_MODERATOR" -> sortRoomModeratorText?.typeface = STFonts.SOURCESANSPRO_BOLD.getTypeface()
            "ROOM_SORT_ALPHABETICAL" -> sortRoomAlphaText?.typeface = STFonts.SOURCESANSPRO_BOLD.getTypeface()
        }
    }

}
