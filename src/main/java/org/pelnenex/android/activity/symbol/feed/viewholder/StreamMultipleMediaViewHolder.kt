/*
 * Binds one image or GIF item of a media cell, choosing the layout by media type and hiding the
 * whole item when the type is unknown or its data is absent. Images load through a Fresco
 * controller whose listener hides the loading shimmer once the final image is set. GIFs are
 * fetched asynchronously from GifCacheManager by provider id. The bind counter, shared between
 * bindMedia and the fetch callback, lets a late callback from an earlier bind return without
 * touching views that now show other data. Clicks report the holder's adapter position at click
 * time, not at bind time.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.graphics.drawable.Animatable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.enums.RenditionType
import org.pelnenex.android.activity.databinding.StreamMultimediaBinding
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.gifcache.GifCacheManager
import timber.log.Timber

class StreamMultipleMediaViewHolder(private val binding: StreamMultimediaBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Incremented on every bind so a GIF callback can tell whether it still belongs to this bind.
    private var bindGeneration = 0

    /**
     * Binds image or GIF media of [streamMediaDomainV2] to [binding]. Clicking the media calls
     * [onMediaClicked] with the current adapter position.
     *
     * @param streamMediaDomainV2 Domain class that holds the media to show
     */
    fun bindMedia(
        streamMediaDomainV2: StreamMediaDomain,
        isMultipleMedia: Boolean,
        onMediaClicked: ((Int) -> Unit)?
    ) {
        // Stays false when the image domain is null, the GIF domain is null or the GIF has no
        // provider id; the check after each branch then hides the item.
        var isMediaBound = false
        // Pre-increment, so the first bind captures 1 and the field also becomes 1; any later bind
        // moves the field past the value the callback captured.
        val generation = ++bindGeneration
        // A recycled holder may have had its root hidden by an earlier bind's hide paths, so it is
        // shown again before the type decides.
        binding.root.show()

        Timber.tag("StreamMultipleMediaViewHolder").d("isMultipleMedia: $isMultipleMedia")

        // Any media type other than IMAGE or GIF falls to the else branch and hides the whole
        // root.
        when (streamMediaDomainV2.mediaTypeAlias) {
            MediaTypes.IMAGE -> {
                with(binding) {
                    unfurledTitleTv.hide()
                    unfurledSourceTv.hide()
                    messageImageView.show()
                    giphyMediaView.hide()

                    // The shimmer stays visible until the controller listener reports the final
                    // image.
                    shimmer.feedShimmerLayout.show()

                    val imageMessageDomain = streamMediaDomainV2.imageMessageDomainAlias
                    imageMessageDomain?.let { imageDomain ->
                        val imageUrl = imageDomain.imageUrl

                        // Both dimensions come straight from the domain, and the same params
                        // object is reapplied to the view below so it is sized before the
                        // controller loads.
                        val params = (messageImageView.layoutParams as ConstraintLayout.LayoutParams)
                        params.height = imageDomain.imageDimen.imageHeight
                        params.width =
                            imageDomain.imageDimen.imageWidth

                        // Auto-play makes animated images start on their own; the listener also
                        // starts any animatable it receives.
                        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
                            .setUri(imageUrl)
                            .setControllerListener(object :
                                BaseControllerListener<ImageInfo?>() {
                                override fun onFinalImageSet(
                                    id: String?,
                                    imageInfo: ImageInfo?,
                                    animatable: Animatable?
                                ) {
                                    super.onFinalImageSet(id, imageInfo, animatable)
                                    // The animatable is null for still images, so the start call
                                    // is skipped for them.
                                    animatable?.start()
                                    Timber.tag("StreamMultipleMediaViewHolder")
                                        .i("onFinalImageSet for bindingAdapterPosition $bindingAdapterPosition")
                                    // hide shimmer layout once controller image ready to show
                                    shimmer.feedShimmerLayout.hide()
                                }
                            })
                            .setAutoPlayAnimations(true)
                            .build()

                        messageImageView.setLayoutParams(params)
                        messageImageView.controller = controller
                        messageImageView.setOnClickListener { onImageClicked(onMediaClicked, it) }
                        isMediaBound = true
                    }
                    if (!isMediaBound) {
                        hideMediaLayoutOnEmpty()
                    }
                }
            }

            MediaTypes.GIF -> {
                with(binding) {
                    unfurledTitleTv.hide()
                    unfurledSourceTv.hide()
                    messageImageView.hide()

                    // Clearing here drops the previous bind's GIF, so it is not shown while the
                    // new fetch is pending.
                    giphyMediaView.clearMedia()
                    giphyMediaView.show()

                    shimmer.feedShimmerLayout.hide()

                    streamMediaDomainV2.gifMessageDomainAlias?.let { gifMediaDomain ->
                        gifMediaDomain.providerId?.let { providerId ->
                            val params = (giphyMediaView.layoutParams as ConstraintLayout.LayoutParams)
                            // Only the height is set now; the width waits for the fetched data so
                            // it can be clamped.
                            params.height = gifMediaDomain.height

                            val gifMediaData = binding.giphyMediaView
                            // The callback has three outcomes: an error, GIF data, or no GIF.
                            // Error and no GIF both hide the root, so the item takes no space.
                            GifCacheManager.fetchGifById(providerId) { mediaData, error ->
                                if (generation != bindGeneration) return@fetchGifById
                                if (error != null) {
                                    Timber.tag("StreamMultipleMediaViewHolder")
                                        .e("Error: $error for bindingAdapterPosition $bindingAdapterPosition")
                                    gifMediaData.setMedia(null, null, null)
                                    gifMediaData.hide()
                                    binding.root.hide()
                                } else if (mediaData?.gifMedia != null) {
                                    // The width is clamped to the domain maximum: with maxWidth
                                    // 400 a fetched width of 480 becomes 400, while 320 stays 320.
                                    params.width =
                                        if (mediaData.width > gifMediaDomain.maxWidth) gifMediaDomain.maxWidth else mediaData.width
                                    gifMediaData.setLayoutParams(params)
                                    gifMediaData.setMedia(
                                        mediaData.gifMedia, RenditionType.preview, null
                                    )
                                    Timber.tag("StreamMultipleMediaViewHolder")
                                        .i("setMedia in preview mode for bindingAdapterPosition $bindingAdapterPosition")
                                    gifMediaData.setOnClickListener {
                                        onPreviewClicked(
                                            onMediaClicked, it
                                        )
                                    }
                                } else {
                                    Timber.tag("StreamMultipleMediaViewHolder")
                                        .e("No Gif found for bindingAdapterPosition $bindingAdapterPosition")
                                    gifMediaData.hide()
                                    binding.root.hide()
                                }
                            }
                            // Set as soon as the fetch starts, whatever it returns; failed fetches
                            // are hidden inside the callback instead.
                            isMediaBound = true
                        }
                    }
                    if (!isMediaBound) {
                        hideMediaLayout()
                    }
                }
            }

            else -> {
                with(binding) {
                    root.hide()
                }
            }
        }
    }

    private fun onImageClicked(
        onMediaClicked: ((Int) -> Unit)?,
        view: View
    ) {
        // bindingAdapterPosition is read when the click happens, so it reflects moves since
        // binding; RecyclerView gives NO_POSITION when the holder is not bound to the adapter.
        onMediaClicked?.invoke(bindingAdapterPosition)
    }

    private fun onPreviewClicked(
        onMediaClicked: ((Int) -> Unit)?,
        view: View
    ) {
        onMediaClicked?.invoke(bindingAdapterPosition)
    }

    /**
     * Hides the whole item root, not only the image view.
     */
    private fun hideMediaLayoutOnEmpty() = with(binding) {
        root.hide()
    }

    private fun hideMediaLayout() = with(binding) {
        root.hide()
    }

    /**
     * Takes an already inflated binding, so the caller owns inflation and the parent choice.
     */
    companion object {
        fun create(binding: StreamMultimediaBinding) = StreamMultipleMediaViewHolder(binding)
    }
}
