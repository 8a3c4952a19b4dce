/*
 * Binds one row of the share-news bottom sheet: it sets the row's text and icon from the given
 * attributes, and tints the icon only when a tint color resource is supplied.
 */
package org.pelnenex.android.activity.symbol.root.news.share.viewholder

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ShareNewsBottomSheetListItemBinding
import org.pelnenex.android.activity.symbol.root.news.share.ShareNewsAdapterAttributes

class ShareNewsBottomSheetListItemViewHolder(private val shareNewsBottomSheetListItemBinding: ShareNewsBottomSheetListItemBinding) :
    RecyclerView.ViewHolder(shareNewsBottomSheetListItemBinding.root) {
    fun bind(attributes: ShareNewsAdapterAttributes, position: Int) {
        shareNewsBottomSheetListItemBinding.text.setText(attributes.name)
        shareNewsBottomSheetListItemBinding.icon.apply {
            setImageResource(attributes.rightIcon)

            attributes.rightIconTint?.let {
                // The color resource is resolved through the view's context, and SRC_IN paints
                // that color over the icon's opaque pixels while keeping its alpha shape.
                setColorFilter(ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
