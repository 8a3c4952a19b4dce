/*
 * Pairs a tag's id and kind with the card and text views that show it.
 */
package org.pelnenex.android.activity.model.toggle

import android.widget.TextView
import androidx.cardview.widget.CardView

data class ToggleTag(val id:Int, val cardView: CardView, val textView: TextView, val tagType: TagType)
