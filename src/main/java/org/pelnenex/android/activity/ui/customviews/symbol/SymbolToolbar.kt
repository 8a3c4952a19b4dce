/*
 * A ConstraintLayout that inflates its toolbar layout into itself and reads its title and subtitle
 * from XML attributes. Callers reach child views through the public binding and view fields, and
 * set watch state, subtitle color and trending icon through helper methods. Title and subtitle
 * keep no separate state; they read and write the text views directly.
 */
package org.pelnenex.android.activity.ui.customviews.symbol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolToolbarBinding

/**
 * attrs has no default value, so only the two-argument constructor exists, as used during XML
 * inflation.
 */
class SymbolToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated views as children of this layout; the later view fields
     * depend on this running first.
     */
    val binding: SymbolToolbarBinding = SymbolToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String
        get() = binding.toolbarTitle.text.toString()
        set(value) {
            binding.toolbarTitle.text = value
        }
    var subtitle: String
        get() = binding.toolbarSubtitle.text.toString()
        set(value) {
            binding.toolbarSubtitle.text = value
        }
    val backButton: ImageView = binding.ivBack
    val watchlistToggleButton: WatchToggleButton = binding.watchButton
    val trendingViewContainer: View = binding.trendingRankContainer
    /**
     * The cast throws if the container lacks this id or it is not an ImageView.
     */
    val trendingIcon: ImageView = trendingViewContainer.findViewById(R.id.iconAi) as ImageView
    val rankingText: AppCompatTextView = trendingViewContainer.findViewById(R.id.rankText) as AppCompatTextView
    val alertButton: ImageButton = binding.alertButton
    val alertNotificationBadge: AppCompatTextView = binding.alertNotificationsBadge
    val tradeButtonsBuffer: View = binding.tradeButtonBuffer

    init {
        val attrsArray = context.obtainStyledAttributes(
            attrs, R.styleable.SymbolToolbar, 0, 0
        )
        // A missing attribute gives null, which becomes an empty title.
        title = attrsArray.getString(R.styleable.SymbolToolbar_symbolToolbarTitle) ?: ""
        subtitle = attrsArray.getString(R.styleable.SymbolToolbar_symbolToolbarSubtitle) ?: ""
        // The attribute array must not be read after it is recycled.
        attrsArray.recycle()
    }

    fun isWatching(): Boolean {
        return binding.watchButton.checked
    }

    fun setWatching(value: Boolean) {
        binding.watchButton.checked = value
    }

    fun setOnWatchButtonListener(listener: OnClickListener) {
        binding.watchButton.setOnClickListener(listener)
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        binding.toolbarSubtitle.setTextColor(color)
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    fun setTrendingIconDrawable(drawable: Int){
        trendingIcon.setImageResource(drawable)
    }
}
