/*
 * A ConstraintLayout cell whose VideoItemBinding is public to read but assignable only inside the
 * class; a null context throws.
 */
package org.pelnenex.android.activity.video.customviews

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.VideoItemBinding

class VideoCell protected constructor(context: Context?) : ConstraintLayout(
    context!!
) {
    lateinit var binding: VideoItemBinding
        private set
}
