// Stand-in for the Giphy SDK's GPHMediaView (com.giphy.sdk, not served here): shows a GIF held by
// GPHCore (its first frame), given the media or its id.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.core.network.response.MediaResponse

class GPHMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var media: Media? = null
        private set
    private var fixedAspectRatio = 0f

    /** Keeps the view's height at its width divided by [ratio] (0 lets the layout decide). */
    fun setFixedAspectRatio(ratio: Float) {
        fixedAspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (fixedAspectRatio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth / fixedAspectRatio).toInt())
    }

    @JvmOverloads
    fun setMedia(media: Media?, renditionType: RenditionType? = RenditionType.original, placeholder: Drawable? = null) {
        this.media = media
        val bitmap = media?.let { BitmapFactory.decodeFile(it.url) }
        if (bitmap != null) setImageBitmap(bitmap) else setImageDrawable(placeholder)
    }

    @JvmOverloads
    fun setMediaWithId(
        id: String,
        renditionType: RenditionType? = RenditionType.original,
        placeholder: Drawable? = null,
        onCompletion: ((MediaResponse?, Throwable?) -> Unit)? = null
    ) {
        GPHCore.gifById(id) { result, e ->
            setMedia(result?.data, renditionType, placeholder)
            onCompletion?.invoke(result, e)
        }
    }

    fun clearMedia() = setMedia(null, null, null)
}
