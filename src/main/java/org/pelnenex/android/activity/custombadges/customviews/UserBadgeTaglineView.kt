/*
 * Shows a user's badge tagline in one of two layouts, large or small, swapped in and out as
 * children of this view. Both public methods first call setLayout, which attaches the chosen
 * layout and points the shared text, image and container fields at it, so those fields can only be
 * used after that call. bindBadge then colors text and background by theme mode and fills the
 * tagline by badge type, while setTagline sets only the text.
 */
package org.pelnenex.android.activity.custombadges.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.custombadges.model.CustomBadgeTagDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.databinding.UserBadgeTaglineViewLargeFormatBinding
import org.pelnenex.android.activity.databinding.UserBadgeTaglineViewSmallFormatBinding
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class UserBadgeTaglineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Each binding is inflated at most once and kept, so switching formats back and forth reuses
     * the same views.
     */
    private var smallFormatBinding: UserBadgeTaglineViewSmallFormatBinding? = null
    private var largeFormatBinding: UserBadgeTaglineViewLargeFormatBinding? = null

    private lateinit var badgeTagLineTV: AppCompatTextView
    private lateinit var badgeImage: SimpleDraweeView
    private lateinit var taglineView: ConstraintLayout
    /**
     * Null until the first setLayout, so the first call never takes the early return.
     */
    private var lastLargeFormat: Boolean? = null

    @Inject
    lateinit var themeManager: ThemeManager

    private fun setLayout(isLargeFormat: Boolean) {
        // Skips the work when the requested format is already attached; the isInitialized check
        // keeps the lateinit fields from being read before any layout was wired.
        if (lastLargeFormat == isLargeFormat && ::badgeTagLineTV.isInitialized) {
            return
        }

        when (isLargeFormat) {
            true -> {
                if (largeFormatBinding == null) {
                    largeFormatBinding =
                        UserBadgeTaglineViewLargeFormatBinding.inflate(LayoutInflater.from(context), this, false)
                }
                // Removes the other format's root only if this view holds it, and adds this one
                // only if it is not already a child, because addView throws for a view that
                // already has a parent.
                if (smallFormatBinding?.root?.parent === this) removeView(smallFormatBinding?.root)
                if (largeFormatBinding?.root?.parent !== this) addView(largeFormatBinding?.root)

                largeFormatBinding?.let {
                    badgeTagLineTV = it.taglineText
                    badgeImage = it.badgeImage
                    taglineView = it.container
                }
            }

            false -> {
                if (smallFormatBinding == null) {
                    smallFormatBinding =
                        UserBadgeTaglineViewSmallFormatBinding.inflate(LayoutInflater.from(context), this, false)
                }
                if (largeFormatBinding?.root?.parent === this) removeView(largeFormatBinding?.root)
                if (smallFormatBinding?.root?.parent !== this) addView(smallFormatBinding?.root)

                smallFormatBinding?.let {
                    badgeTagLineTV = it.taglineText
                    badgeImage = it.badgeImage
                    taglineView = it.container
                }
            }
        }
        lastLargeFormat = isLargeFormat
    }


    /**
     * Switches format if needed and sets only the text; colors and image are not touched here.
     */
    fun setTagline(tagline: String, isLargeFormat: Boolean) {
        setLayout(isLargeFormat)
        badgeTagLineTV.text = tagline
    }

    /**
     * Wires the layout for isLarge, then colors text and background from badgeTagDomain. The
     * background is recolored only when it is a RippleDrawable whose first layer is a
     * GradientDrawable, and the same mode rule picks its color. iconUrl is not read.
     */
    fun bindBadge(type: UserBadgeType, iconUrl: String?, badgeTagDomain: CustomBadgeTagDomain, isLarge: Boolean) {
        show()
        setLayout(isLarge)
        badgeTagLineTV.setTextColor(
            when (themeManager.getDefaultThemeMode()) {
                0 -> badgeTagDomain.hexLightText
                else -> badgeTagDomain.hexDarkTxt
            }
        )

        (taglineView.background as? RippleDrawable)?.let { ripple ->
            (ripple.getDrawable(0) as? GradientDrawable)?.setColor(
                when (themeManager.getDefaultThemeMode()) {
                    0 -> badgeTagDomain.hexLightBg
                    else -> badgeTagDomain.hexDarkBg
                }
            )
        }

        // Any type other than these two keeps the previous text and image visibility, so only the
        // colors change.
        when (type) {
            UserBadgeType.CUSTOM -> {
                badgeTagLineTV.text = badgeTagDomain.tagline
                badgeImage.hide()
            }
            UserBadgeType.COMPANY_REPRESENTATIVE -> {
                badgeTagLineTV.text = badgeTagDomain.tagline
                badgeImage.hide()
            }
            else -> {}
        }
    }
}
