/*
 * Inflates its layout into itself and fills the avatar and name from a user profile. bind also
 * makes the whole chip clickable and hands that same profile back to the caller's callback.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.pelnenex.android.activity.databinding.RepresentativeChipLayoutBinding
import org.pelnenex.android.activity.user.domain.UserProfileDomain

/**
 * A company representative's avatar and name; a tap hands the representative to the listener.
 */
class RepresentativeChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = RepresentativeChipLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(representative: UserProfileDomain, onClick: (UserProfileDomain) -> Unit) {
        binding.img.setImageURI(representative.avatarUrl)
        binding.txtSymName.text = representative.userName
        // Each bind replaces the previous listener, so a reused chip reports only its latest
        // representative.
        setOnClickListener { onClick(representative) }
    }
}
