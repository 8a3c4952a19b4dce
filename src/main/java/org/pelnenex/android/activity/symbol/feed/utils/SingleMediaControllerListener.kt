/*
 * Fresco controller listener for a single media item. Once the final image is set, it starts the
 * image's animation, if there is one, and hides the loading shimmer.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import org.pelnenex.android.activity.databinding.StreamMultimediaBinding
import org.pelnenex.android.activity.util.extensions.hide

class SingleMediaControllerListener(private val binding: StreamMultimediaBinding) : BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
        super.onFinalImageSet(id, imageInfo, animatable)
        // Fresco passes a null animatable for still images, so only animated ones are started.
        animatable?.start()
        binding.shimmer.root.hide()
    }
}
