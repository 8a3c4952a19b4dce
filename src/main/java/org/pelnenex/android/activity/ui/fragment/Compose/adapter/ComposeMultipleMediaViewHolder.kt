/*
 * Draws one attached media item in the compose list: either an image loaded through Fresco or a
 * Giphy GIF, sized to the item's mediaDimen, with an overlay and a status text chosen by
 * uploadStatus. RecyclerView reuses holders, so each branch of bindMedia hides the views that
 * belong to the other media type or to missing data, and unsupported media types hide the whole
 * row. Clicks are forwarded to the listener with bindingAdapterPosition, which is read when the
 * click happens, not at bind time.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.giphy.sdk.core.models.enums.RenditionType
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ComposeMultipleMediaListItemBinding
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class ComposeMultipleMediaViewHolder(
    private val binding: ComposeMultipleMediaListItemBinding,
    private val clickListener: ComposeMultipleMediaAdapter.OnMultipleMediaClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindMedia(domain: ComposeMultipleMediaDomain) {
        // While uploading, the remove button is hidden and gets no new listener. Otherwise its
        // lambda captures this domain's uploadedMediaId, which may be null, and looks up the
        // position on click, so the position stays correct after rows above it are removed.
        if (domain.uploadStatus == UploadStatus.UPLOADING) {
            binding.removeMedia.hide()
        } else {
            binding.removeMedia.show()
            binding.removeMedia.setOnClickListener { clickListener?.onMediaClicked(bindingAdapterPosition, domain.uploadedMediaId) }
        }

        // The root is shown again on every bind because the else branch below hides it, and a
        // holder hidden for an unsupported type may be reused for an image or GIF.
        binding.root.show()
        when (domain.mediaType) {
            MediaTypes.IMAGE -> {
                binding.composeGiphyMediaView.hide()
                // An image is drawn only when both mediaUri and mediaDimen are present; if either
                // is missing, a fallback block hides the image, the overlay and the status text.
                domain.mediaUri?.let { mediaUri ->
                    val imageView = binding.composeImageView
                    domain.mediaDimen?.let { mediaDimen ->
                        imageView.show()
                        (imageView.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
                            layoutParams.height = mediaDimen.height
                            layoutParams.width = mediaDimen.width
                            // Reassigning the params makes the view request a new layout; the cast
                            // throws ClassCastException if the parent is not a ConstraintLayout.
                            imageView.layoutParams = layoutParams
                        }
                        val controller =
                            Fresco.newDraweeControllerBuilder().setUri(mediaUri)
                                .setAutoPlayAnimations(true).build()
                        // Autoplay is on so that animated images start playing as soon as they
                        // load.
                        imageView.controller = controller

                        when (domain.uploadStatus) {
                            UploadStatus.UPLOADING -> {
                                // The overlay gets the same width and height as the image so that
                                // it covers exactly the image's area.
                                binding.overlayView.run {
                                    (layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
                                        layoutParams.height = mediaDimen.height
                                        layoutParams.width = mediaDimen.width
                                        this.layoutParams = layoutParams
                                    }
                                    show()
                                }
                                binding.uploadingTextView.run {
                                    text = this.context?.getText(R.string.uploading_photo)
                                    show()
                                }
                            }
                            UploadStatus.FAILED -> {
                                // Falls back to the literal "Error" when no message was supplied.
                                binding.uploadingTextView.text = domain.errorMessage ?: "Error"
                                binding.uploadingTextView.show()
                            }
                            UploadStatus.UPLOADED -> {
                                binding.run {
                                    overlayView.hide()
                                    uploadingTextView.hide()
                                    // Only an uploaded item gets a click listener on the whole
                                    // row.
                                    root.setOnClickListener {
                                        clickListener?.onRemoveClicked(
                                            bindingAdapterPosition
                                        )
                                    }
                                }
                            }
                        }
                    } ?: kotlin.run {
                        imageView.hide()
                        binding.overlayView.hide()
                        binding.uploadingTextView.hide()
                    }
                } ?: kotlin.run {
                    binding.composeImageView.hide()
                    binding.overlayView.hide()
                    binding.uploadingTextView.hide()
                }
            }
            MediaTypes.GIF -> {
                binding.composeImageView.hide()
                domain.giphyMedia?.let { media ->
                    binding.composeGiphyMediaView.also { mView ->
                        (mView.layoutParams as ConstraintLayout.LayoutParams).also {
                            // With no mediaDimen both sizes become 0, which a ConstraintLayout
                            // child treats as match-constraint, so the GIF fills its constraints
                            // instead of collapsing.
                            it.height = domain.mediaDimen?.height ?: 0
                            it.width = domain.mediaDimen?.width ?: 0
                            mView.layoutParams = it
                        }
                        // Loads the downsizedMedium rendition of the Giphy media.
                        mView.setMedia(
                            media, RenditionType.downsizedMedium, null
                        )
                        mView.show()
                    }
                    // Follows the same status handling as the image branch, but sizes the overlay
                    // from mediaDimen with the same fallback to 0 that the GIF view uses.
                    when (domain.uploadStatus) {
                        UploadStatus.UPLOADING -> {
                            binding.overlayView.also {
                                (it.layoutParams as ConstraintLayout.LayoutParams).also { lp ->
                                    lp.height = domain.mediaDimen?.height ?: 0
                                    lp.width = domain.mediaDimen?.width ?: 0
                                    it.layoutParams = lp
                                }
                                it.show()
                            }
                            binding.uploadingTextView.also {
                                it.text = it.context?.getText(R.string.uploading_photo)
                                it.show()
                            }
                        }
                        UploadStatus.FAILED -> {
                            binding.uploadingTextView.text = domain.errorMessage ?: "Error"
                            binding.uploadingTextView.show()
                        }
                        UploadStatus.UPLOADED -> {
                            binding.overlayView.hide()
                            binding.uploadingTextView.hide()
                            binding.root.setOnClickListener {
                                clickListener?.onRemoveClicked(
                                    bindingAdapterPosition
                                )
                            }
                        }
                    }
                }.orElseCompute {
                    // This orElseCompute block, attached to a ?.let that yields null when
                    // giphyMedia is null, hides the GIF view, the overlay and the status text.
                    binding.composeGiphyMediaView.hide()
                    binding.overlayView.hide()
                    binding.uploadingTextView.hide()
                }
            }
            else -> {
                // Any media type other than IMAGE or GIF hides the whole row, yet the item still
                // counts toward the adapter's item count.
                binding.root.hide()
            }
        }
    }
}
