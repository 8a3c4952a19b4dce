/*
 * Shows one full-screen media page per list item and picks a renderer by media type. Giphy GIFs
 * are fetched through GifCacheManager into mediaView. Image URLs whose extension is gif play in an
 * animated Fresco drawee, and other images are decoded through the Fresco pipeline into a zoomable
 * photo view. Each view holder keeps its pending data source and image reference so that
 * recycle(), called from onViewRecycled, can release them. The shimmer is shown in bind for images
 * and hidden once a final image, a fallback or an empty URL is reached, and photo-view zoom
 * changes are reported through onZoomStateChange.
 */
package org.pelnenex.android.activity.mediaviewer

import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.giphy.sdk.core.models.enums.RenditionType
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.FullScreenMediaItemBinding
import org.pelnenex.android.activity.symbol.feed.model.FullScreenMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.ImageDimen
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.util.extractExtension
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.gifcache.GifCacheManager
import timber.log.Timber

/**
 * Page positions map one-to-one to listOfFullStreamMediaDomain, which the adapter reads but never
 * changes; onZoomStateChange receives true while a page's photo view is zoomed in and false
 * otherwise.
 */
class FullScreenMediaPagerAdapter(
    private val listOfFullStreamMediaDomain: List<FullScreenMediaDomain>,
    private val generalUtilsV2: GeneralUtilsV2,
    private val onZoomStateChange: (Boolean) -> Unit) : RecyclerView.Adapter<FullScreenMediaPagerAdapter.FullScreenMediaViewHolder>() {

    /**
     * Declared inner so that holders can reach generalUtilsV2 for logging and onZoomStateChange
     * for zoom reports.
     */
    inner class FullScreenMediaViewHolder(private val binding: FullScreenMediaItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned by loadStaticImage and closed in recycle(), which cancels a fetch still in
         * flight when the page is recycled.
         */
        private var dataSource: DataSource<CloseableReference<CloseableImage>>? = null
        /**
         * Holds the latest finished fetch result; it is closed in the subscriber's finally block
         * after the bitmap has been copied, and closeSafely in recycle() also accepts null.
         */
        private var imageReference: CloseableReference<CloseableImage>? = null

        private fun hideShimmer() {
            binding.shimmer.feedShimmerLayout.hide()
        }

        /**
         * Swaps the photo view for the drawee and autoplays the GIF; the shimmer is hidden only
         * once Fresco reports the final image.
         */
        private fun loadAnimatedGif(imageUrl: String?, mediaDimen: ImageDimen?) {
            binding.zoomablePhotoView.hide()
            binding.zoomableSimpleDraweeView.show()
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setAutoPlayAnimations(true)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?, imageInfo: ImageInfo?, animatable: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, animatable)

                        // Hide shimmer once the final image is set
                        hideShimmer()
                    }
                }).build()

            binding.zoomableSimpleDraweeView.apply {
                // With known dimensions the drawee is resized to imageWidth by imageHeight;
                // without them it keeps the size from the inflated layout. The cast requires the
                // drawee's parent to be a FrameLayout.
                mediaDimen?.let {
                    val layoutParams =
                        layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = mediaDimen.imageHeight
                    layoutParams.width = mediaDimen.imageWidth
                    setLayoutParams(layoutParams)
                }
                setController(controller)
            }

        }

        /**
         * Used whenever the static decode yields no usable bitmap, fails or throws. It shows the
         * same URL through the drawee with no listener, so the shimmer is hidden at once instead
         * of when loading completes.
         */
        private fun loadFallbackImage(imageUrl: String?, mediaDimen: ImageDimen?) {
            Timber.tag("FullScreenMediaPagerAdapter").d("Image loading failed with bitmap null")
            binding.zoomablePhotoView.hide()
            hideShimmer()
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setAutoPlayAnimations(true)
                .build()

            binding.zoomableSimpleDraweeView.apply {
                mediaDimen?.let {
                    val layoutParams =
                        layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = mediaDimen.imageHeight
                    layoutParams.width = mediaDimen.imageWidth
                    setLayoutParams(layoutParams)
                }

                show()
                setController(controller)
            }
        }

        private fun loadStaticImage(imageUrl: String?, mediaDimen: ImageDimen?) {
            binding.zoomablePhotoView.show()
            binding.zoomableSimpleDraweeView.hide()

            // A null or empty URL starts no fetch and only hides the shimmer, so the photo view is
            // shown with whatever bitmap it already holds.
            imageUrl?.takeIf { it.isNotEmpty() }?.let {
                val imageRequest = ImageRequest.fromUri(it)
                val dataSubscriber = object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    override fun onNewResultImpl(
                        dataSource: DataSource<CloseableReference<CloseableImage>>
                    ) {
                        // Intermediate results such as progressive scans are skipped, and only the
                        // finished result is decoded.
                        if (!dataSource.isFinished) {
                            generalUtilsV2.logCrashlytics("Data source is not finished yet")
                            return
                        }
                        imageReference = dataSource.result

                        try {
                            // This is a plain let, not ?.let, so a null image still reaches the
                            // check below and falls through to the fallback.
                            imageReference?.get().let {
                                if (it != null && it is CloseableBitmap) {
                                    val bitmap = it.getUnderlyingBitmap()
                                    // The bitmap is copied because it belongs to imageReference,
                                    // which the finally block closes right away; the copy stays
                                    // valid after that. A Config is needed to call copy, hence the
                                    // config check.
                                    if (bitmap != null && bitmap.config != null && !bitmap.isRecycled) {
                                        val bitmapCopy = bitmap.config?.let { config -> bitmap.copy(config, false) }
                                        // The copy is set on the next main-loop pass; shimmer
                                        // hiding does not wait for it.
                                        binding.zoomablePhotoView.post {
                                            bitmapCopy?.let { it1 -> binding.zoomablePhotoView.setImageBitmap(it1) }
                                        }
                                        hideShimmer()
                                    } else {
                                        loadFallbackImage(imageUrl, mediaDimen)
                                    }
                                } else {
                                    Timber.tag("FullScreenMediaPagerAdapter")
                                        .d("Image is not closeableImage")
                                    loadFallbackImage(imageUrl, mediaDimen)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.tag("FullScreenMediaPagerAdapter")
                                .d("Image loading failed with exception: " + e.message)
                            generalUtilsV2.logException(e)
                            binding.root.post {
                                loadFallbackImage(imageUrl, mediaDimen)
                            }
                        } finally {
                            // This runs on every path, success, fallback or exception, so the
                            // reference is never held past this callback; the shimmer is hidden
                            // here too.
                            imageReference?.apply {
                                CloseableReference.closeSafely(this)
                            }
                            hideShimmer()
                        }
                    }

                    // A failed fetch, for example a network or decode error, posts the drawee
                    // fallback for the same URL.
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        Timber.tag("FullScreenMediaPagerAdapter")
                            .d("Image loading failed for URL: $imageUrl")
                        binding.root.post {
                            loadFallbackImage(imageUrl, mediaDimen)
                        }
                    }
                }

                dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).apply {
                        // With this executor the callbacks run on the UI thread, at once if the
                        // result arrives there, so the subscriber may touch views directly.
                        subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance())
                    }

                // The zoom listener is attached only on the static-image path; recycle() detaches
                // it.
                binding.zoomablePhotoView.setOnMatrixChangeListener { rect ->
                    onMatrixChanged(rect)
                }
            } ?: run {
                hideShimmer()
            }
        }

        private fun onMatrixChanged(rect: RectF?) {
            // The scale is 1 at rest, so 1.0 reports false and 2.5 reports true; zooming back out
            // to 1.0 reports false again.
            val isZooming = (binding.zoomablePhotoView.scale > 1f)

            onZoomStateChange(isZooming)
        }

        /**
         * Both Fresco views are hidden, and mediaView is sized to the fetched medium's width and
         * height before the original rendition is set.
         */
        private fun loadGiphyMedia(giphyId: String) {
            binding.zoomablePhotoView.hide()
            binding.zoomableSimpleDraweeView.hide()
            binding.mediaView.show()

            GifCacheManager.fetchGifById(giphyId) { medium, throwable ->
                if (throwable != null) {
                    // On error the media is cleared and the view hidden, so the page shows nothing
                    // rather than a previous GIF.
                    binding.mediaView.setMedia(null, null, null)
                    binding.mediaView.hide()
                    Timber.tag("FullScreenMediaPagerAdapter")
                        .d("Error loading Gif for position $giphyId error: $throwable")
                } else {
                    val gifMedia = medium?.gifMedia
                    if (gifMedia != null) {
                        binding.mediaView.apply {
                            val layoutParams = layoutParams as ViewGroup.LayoutParams
                            layoutParams.height = medium.height
                            layoutParams.width = medium.width
                            setLayoutParams(layoutParams)
                            Timber.tag("FullScreenMediaPagerAdapter")
                                .i("giphyLayoutParams width: " + layoutParams.width + " height: " + layoutParams.height)
                            setMedia(gifMedia, RenditionType.original)
                        }
                        binding.mediaView.show()
                    } else {
                        Timber.tag("FullScreenMediaPagerAdapter")
                            .d("No Gif found for position $giphyId")
                        binding.mediaView.hide()
                    }
                }
            }
        }

        private fun loadImage(imageUrl: String?, mediaDimen: ImageDimen?) {
            binding.mediaView.hide()

            // Only the extension decides the path: for example, ".../pic.GIF" matches gif ignoring
            // case and animates. A null URL gives a null ext, which does not equal "gif", so it
            // goes to loadStaticImage, which then just hides the shimmer.
            val ext = imageUrl?.extractExtension()

            if (ext.equals("gif", ignoreCase = true)) {
                loadAnimatedGif(imageUrl, mediaDimen)
            } else {
                loadStaticImage(imageUrl, mediaDimen)
            }
        }

        /**
         * GIF pages hide the shimmer first because the Giphy path never hides it. IMAGE pages show
         * it until loading settles, and any other media type leaves the views untouched.
         */
        fun bind(streamMediaDomain: FullScreenMediaDomain) {
            when (streamMediaDomain.mediaType) {
                MediaTypes.GIF -> {
                    hideShimmer()
                    loadGiphyMedia(streamMediaDomain.giphyId.orEmpty())
                }

                MediaTypes.IMAGE -> {
                    Timber.tag("FullScreenMediaPagerAdapter")
                        .i("Showing image for url: ${streamMediaDomain.imageUrl}")
                    binding.shimmer.feedShimmerLayout.show()
                    loadImage(streamMediaDomain.imageUrl, streamMediaDomain.mediaDimen)
                }

                else -> {}
            }
        }

        /**
         * Clears the bitmap, closes the held reference, closes the data source so a late result is
         * dropped, and removes the zoom listener so a recycled page stops reporting zoom.
         */
        fun recycle() {
            // Clear the image to prevent memory leaks
            binding.zoomablePhotoView.setImageBitmap(null)

            // Release the image reference
            CloseableReference.closeSafely(imageReference)

            // Close the data source if it is open
            dataSource?.close()

            // Reset the matrix change listener
            binding.zoomablePhotoView.setOnMatrixChangeListener(null)
        }
    }

    /**
     * The page count equals the list size, so an empty list shows no pages.
     */
    override fun getItemCount(): Int = listOfFullStreamMediaDomain.size

    /**
     * The position is used directly as the list index, since each page maps to one item.
     */
    override fun onBindViewHolder(holder: FullScreenMediaViewHolder, position: Int) {
        val mediaItem = listOfFullStreamMediaDomain[position]
        holder.bind(mediaItem)
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenMediaViewHolder {
        val binding = FullScreenMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FullScreenMediaViewHolder(binding)
    }

    /**
     * Fresco resources are released before the base adapter handles the recycled holder.
     */
    override fun onViewRecycled(holder: FullScreenMediaViewHolder) {
        // Call the recycle method of the ViewHolder
        holder.recycle()
        super.onViewRecycled(holder)
    }

    companion object
}
