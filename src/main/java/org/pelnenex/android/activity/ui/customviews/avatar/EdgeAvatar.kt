/*
 * Shows an avatar image with adjustable corner rounding and, if requested, an edge made of a
 * divider and a username label. The layout is inflated into this view through view binding.
 * setAvatar applies Fresco corner rounding, loads the image URL, and switches the divider and the
 * label on or off together.
 */
package org.pelnenex.android.activity.ui.customviews.avatar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.facebook.drawee.generic.RoundingParams

import org.pelnenex.android.activity.databinding.AvatarLayoutBinding

class EdgeAvatar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding = AvatarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAvatar(cornerRadiusPx : Float, textSizeSP: Float, imageUrl: String?, hasEdge: Boolean) {
        //  Set the rounding and image for the avatar
        with(binding.avatar) {
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(cornerRadiusPx)
            setImageURI(imageUrl)
        }
        binding.divider.isVisible = hasEdge
        binding.username.isVisible = hasEdge
        // The text size is set even when hasEdge is false, so the label already has the right size
        // if it is shown later.
        binding.username.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP)
    }
}
