package org.pelnenex.android.activity.compose.ui

import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.savvyapps.togglebuttonlayout.Toggle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.uistate.ComposeMediaUIState
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.mediaviewer.FullScreenMediaViewerFragment
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionUIState
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.uistate.FullScreenMediaUIState
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus
import org.pelnenex.android.activity.util.CustomDatePicker
import org.pelnenex.android.activity.util.DecimalDigitsInputFilter
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.countDecimalPlaces
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.model.VideoDomain
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 :
    BaseFragment<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {


    private lateinit var presenter: ComposePresenter
    private var toggleTags: MutableList<Toggle>? = null
    private var decimalDigitsFilter: DecimalDigitsInputFilter? = null
    private var datePicker: CustomDatePicker? = null


    private var videoDomain: VideoDomain? = null


    private var multipleMediaAdapter: ComposeMultipleMediaAdapter? = null
    private var hasChanges: Boolean = false

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    private var pendingMention: String? = null

    private var pendingQuery: String? = null
    private var isAutocompleteFromBackend = false
    private var inputEnabled: Boolean = true
    private var isEditMode: Boolean = false

    private val maxChars by lazy { 0 }
    private val featureFlagEnabled by lazy { false }

    /**
     * Does nothing for an empty list. Otherwise the items are added to the presenter first, so the
     * size checks below count earlier and new attachments together.
     */
    private fun onSelectedMediaChanged(v: ComposeFragmentV2, item: List<ComposeMultipleMediaDomain>) {
        if (item.isNotEmpty()) {
            v.presenter.addAttachments(item)
            val binding = v.binding
            // With more than one attachment, the recycler shows them all and the single-attachment
            // image and Giphy views and their close buttons are hidden.
            if (v.presenter.selectedMediaDomains.size > 1) {
                v.multipleMediaAdapter?.replaceMedia(v.presenter.selectedMediaDomains)
                binding.run {
                    multipleMediaRecyclerView.show()
                    closeButtonImage.hide()
                    closeButtonGiphy.hide()
                    imageAttachment.hide()
                    giphyAttachment.hide()
                }
                // New attachments have not finished uploading yet, so posting stays off until an
                // upload response turns it back on.
                v.setPostButtonEnabled(false)
                v.composeViewModel.updateMedia(item)
            } else {
                if (v.presenter.selectedMediaDomains.isNotEmpty()) {
                    v.setPostButtonEnabled(false)
                    v.composeViewModel.updateMedia(item)
                    if (item[0].mediaType == MediaTypes.IMAGE) {
                        v.activity?.let {
                            binding.multipleMediaRecyclerView.hide()
                            // A known file path is used directly with a null uri. Otherwise the
                            // path is derived from the uri using the activity as context.
                            if (v.presenter.selectedMediaDomains[0].imageFilePath != null) {
                                PhotoCameraUtil.setChart(null, v.presenter.selectedMediaDomains[0].imageFilePath, it)
                            } else {
                                PhotoCameraUtil.setChart(
                                    v.presenter.selectedMediaDomains[0].mediaUri,
                                    PhotoCameraUtil.getPathFromCameraData(v.presenter.selectedMediaDomains[0].mediaUri, it),
                                    it
                                )
                            }
                        }
                    } else {
                        // A single attachment that is not an image is shown through the generic
                        // attachment views.
                        v.updateAttachmentViews()
                    }
                } else {
                    // Reached when the presenter still holds no media after adding, so both the
                    // selection and the display are cleared.
                    v.resetMediaSelection()
                    v.resetMediaDisplay()
                }
            }
        }
    }

    private fun applyThemeColors() {
        context?.let { ctx ->
            binding.run {
                toggleLayout.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.cardview_background_primary_neutral_30))
                toggleLayout.setDividerColor(ContextCompat.getColor(ctx, R.color.cardview_background_primary_neutral_10))
                // Besides recoloring, this resets the presenter's reply type to 0 every time it
                // runs.
                presenter.setReplyType(0)
                toggleTags?.let { tags ->
                    applyToggleTagBackground(tags, ContextCompat.getColor(ctx, android.R.color.transparent))
                }
            }

        }
    }


    /**
     * Handles media upload state changes from the ViewModel.
     *
     * Updates the attachments list and UI visibility based on the number of attached media.
     * Also shows error messages for failed uploads and resets UI if no attachments remain.
     */
    private fun onMediaUploadState(v: ComposeFragmentV2, mediaState: UIState) {
        when (mediaState) {
            is ComposeMediaUIState.MediaUploadResponse -> {
                // Each returned media is added to the presenter before counting, so the layout
                // reflects every attachment, not just this response.
                mediaState.mediaList.forEach { media ->
                    v.presenter.addMediaDomain(media)
                }
                val attachments = v.presenter.selectedMediaDomains
                val binding = v.binding
                if (attachments.size > 1) {
                    v.multipleMediaAdapter?.replaceMedia(v.presenter.selectedMediaDomains)
                    binding.run {
                        multipleMediaRecyclerView.show()
                        closeButtonImage.hide()
                        closeButtonGiphy.hide()
                        imageAttachment.hide()
                        giphyAttachment.hide()
                    }
                    // This only asks to enable posting. setPostButtonEnabled ignores the request
                    // while any attachment is not UPLOADED.
                    v.setPostButtonEnabled(true)
                } else {
                    if (attachments.isNotEmpty()) {

                        if (attachments[0].mediaType == MediaTypes.IMAGE) {
                            v.activity?.let {
                                binding.multipleMediaRecyclerView.hide()

                                if (v.presenter.selectedMediaDomains[0].imageFilePath != null) {
                                    PhotoCameraUtil.setChart(
                                        null,
                                        v.presenter.selectedMediaDomains[0].imageFilePath,
                                        it
                                    )
                                } else {
                                    PhotoCameraUtil.setChart(
                                        v.presenter.selectedMediaDomains[0].mediaUri,
                                        PhotoCameraUtil.getPathFromCameraData(v.presenter.selectedMediaDomains[0].mediaUri, v.context),
                                        it
                                    )
                                }
                            }
                        } else {
                            v.updateAttachmentViews()
                        }
                        v.setPostButtonEnabled(true)
                    } else {
                        // An empty list after the response means nothing is attached, so the
                        // selection and display are reset.
                        v.resetMediaSelection()
                        v.resetMediaDisplay()
                    }
                }
                // Only the first failed media in this response is reported. Nothing is shown if it
                // has no error message or the fragment has no view.
                mediaState.mediaList.stream()
                    .filter { media -> isUploadFailed(media) }
                    .findFirst()
                    .orElse(null)
                    ?.let { failedMedia ->
                        v.context?.let { ctx ->
                            if (failedMedia.errorMessage != null) {
                                v.view?.let { view ->
                                    Snackbar.make(view, failedMedia.errorMessage, Snackbar.LENGTH_SHORT)
                                        .apply {
                                            setTextColor(ContextCompat.getColor(ctx, R.color.white))
                                            setBackgroundTint(
                                                ContextCompat.getColor(ctx, R.color.bg_negative_ter)
                                            )
                                        }
                                        .show()
                                }

                            }

                        }
                    }
            }
        }
    }

    /**
     * Handles UI state changes related to price prediction responses.
     *
     * Updates UI fields for success, calendar-based success, validation failure, error, and loading states.
     */
    private fun onPricePredictionState(
        binding: FragmentComposeMessageBinding,
        v: ComposeFragmentV2,
        ui: UIState
    ) {
        when (ui) {
            is PricePredictionUIState.SecurityValidationSuccess -> {
                binding.progressBar.hide()
                val domain = ui.domain
                v.setPostButtonEnabled(true)
                binding.predictionLayout.run {
                    inputBinding.inputField.error = null
                    hintView.text = domain.closeDate
                    inputBinding.titleView.text = domain.currentPriceFormatted ?: domain.currentPrice
                    inputBinding.subtitleView.run {
                        text = domain.percentageChange
                        context?.let { ctx -> setTextColor(ctx.getColor(domain.changeColor)) }
                    }
                    errorView.text = v.getString(R.string.closeTime, domain.closeTimeString)
                    // The deadline is kept on the hint view's tag rather than in a field of the
                    // fragment.
                    hintView.tag = domain.deadline
                    // Non-Indian stocks get backend autocomplete and a prefilled phrase in the
                    // message. Indian stocks get an empty message instead.
                    v.isAutocompleteFromBackend = !domain.isIndianStock
                    messageInput.isEnabled = true
                    // Limits typed decimals to as many places as the current price has. For
                    // example, a price of "12.345" allows 3 digits.
                    v.decimalDigitsFilter?.setMaxDecimalDigits(domain.currentPrice.countDecimalPlaces())
                    if (v.isAutocompleteFromBackend) {
                        binding.predictionLayout.messageInput.setText(v.getString(R.string.theStock))
                    } else binding.predictionLayout.messageInput.text = null
                }
            }

            is PricePredictionUIState.SecurityValidationSuccessWithCalendar -> {
                // Unlike plain success, this keeps posting disabled, leaves the close time blank
                // and sets up a date picker.
                v.setPostButtonEnabled(false)
                binding.progressBar.hide()
                val domain = ui.domain
                binding.predictionLayout.run {
                    inputBinding.inputField.error = null
                    inputBinding.titleView.text = domain.currentPriceFormatted ?: domain.currentPrice
                    inputBinding.subtitleView.run {
                        text = domain.percentageChange
                        context?.let { ctx -> setTextColor(ctx.getColor(domain.changeColor)) }
                    }
                    errorView.text = v.getString(R.string.closeTime, "")
                    messageInput.isEnabled = true
                    v.isAutocompleteFromBackend = !domain.isIndianStock
                    v.decimalDigitsFilter?.setMaxDecimalDigits(domain.currentPrice.countDecimalPlaces())
                    if (v.isAutocompleteFromBackend) {
                        binding.predictionLayout.messageInput.setText(v.getString(R.string.theStock))
                    } else binding.predictionLayout.messageInput.text = null
                }
                v.activity?.let {
                    // A new picker replaces any earlier one on each such state, and one is built
                    // only while an activity is attached.
                    v.datePicker = CustomDatePicker(
                        it,
                        domain.excludedDates,
                        false,
                        domain.nextDate
                    )
                }
            }

            is PricePredictionUIState.SecurityValidationFailure -> {
                v.setPostButtonEnabled(false)
                binding.progressBar.hide()
                binding.predictionLayout.inputBinding.run {
                    inputField.error = v.getText(R.string.predictionNotSupportSymbol)
                }
                v.clearPredictionLayout()
                // After a rejected symbol, autocomplete goes back to the backend path.
                v.isAutocompleteFromBackend = true
            }

            is UIState.Error -> {
                binding.progressBar.hide()
                v.setPostButtonEnabled(false)
                v.clearPredictionLayout()
            }

            is UIState.Loading -> {
                // Loading only shows the spinner and leaves the post button and fields as they
                // are.
                binding.progressBar.show()
            }

            else -> {
                // Any other state hides the spinner so it does not stay visible.
                binding.progressBar.hide()
            }
        }
    }

    /**
     * Checks if the given media failed to upload.
     *
     * @param media The media object to check.
     * @return true if upload failed, false otherwise.
     */
    private fun isUploadFailed(media: ComposeMultipleMediaDomain) =
        media.uploadStatus == UploadStatus.FAILED

    /**
     * Enables or disables the post button. Enabling is skipped while any selected media
     * has not finished uploading.
     */
    private fun setPostButtonEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling is refused while any selected media is not UPLOADED. With no media,
            // anyMatch is false and enabling goes ahead. Disabling is never blocked.
            if (presenter.selectedMediaDomains.stream().anyMatch { media -> media.uploadStatus != UploadStatus.UPLOADED }) {
                return
            }
        }
        val binding = this.binding
        // The enabled flag is set even without a context. The button's drawable and text color
        // only change while a context is available.
        binding.postButton.isEnabled = enabled
        context?.let { ctx ->
            if (enabled) {
                binding.postButton.background = ContextCompat.getDrawable(ctx, R.drawable.bg_post_button_enabled)
                binding.postButton.setTextColor(ContextCompat.getColor(ctx, R.color.post_button_text_enabled))
            } else {
                binding.postButton.background = ContextCompat.getDrawable(ctx, R.drawable.bg_post_button_disabled)
                binding.postButton.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            }
        }
    }

    /**
     * Handles full screen media selection state.
     */
    private fun onFullScreenMediaState(v: ComposeFragmentV2, it: UIState) {
        if (it is FullScreenMediaUIState.FullScreenMediaSuccess) {
            Timber.tag("ComposeFragment").d("Received full screen media list in compose fragment")
            val fragment = FullScreenMediaViewerFragment.newInstance(it.listOfMedia, it.selectedPosition)
            // The nullable cast allows a null activity but throws if the host is a different
            // Activity type.
            val mainActivity = v.activity as MainActivity?
            mainActivity?.showFragment(fragment, v, false, true, "IMAGE_PAGER_FRAGMENT")
        } else {
            Timber.tag("ComposeFragment").i("Error in fetching full screen media list in compose fragment")
        }
    }

    /**
     * Handles media deletion state and shows toast message accordingly.
     */
    private fun onMediaDeleteState(v: ComposeFragmentV2, ui: UIState) {
        when (ui) {
            is ComposeMediaUIState.MediaDeleteSuccess -> {
                // requireContext throws if the fragment is detached when this state arrives.
                Toast.makeText(v.requireContext(), "Media deleted successfully", Toast.LENGTH_SHORT).show()
                Timber.tag("ComposeFragment").d("Media deleted successfully, available media files now : %s", v.presenter.selectedMediaDomains.size)
            }

            is ComposeMediaUIState.MediaDeleteFailed -> {
                Toast.makeText(v.requireContext(), "Error in deleting media", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles clicks on the "Add Media" button.
     *
     * Opens the photo chooser if attachment limit has not been reached.
     */
    private fun onAddMediaClicked(v: ComposeFragmentV2, it: View) {
        v.context?.let { safeContext ->
            if (v.presenter.selectedMediaDomains.size < 4) {
                v.openPhotoChooser()
            } else {
                // This must stay equal to the limit in the check above, or the message will state
                // the wrong number.
                val maxLimit = 4
                Toast.makeText(safeContext, safeContext.getString(R.string.max_number_of_attachments_reached, maxLimit), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Opens the Giphy picker from the main activity if the attachment limit has not been reached.
     */
    private fun onCameraButtonClicked(v: ComposeFragmentV2, it: View) {
        v.context?.let { safeContext ->
            if (v.presenter.selectedMediaDomains.size < 4) {
                (v.activity as MainActivity?)?.openGiphy()
            } else {
                val maxLimit = 4
                Toast.makeText(safeContext, safeContext.getString(R.string.max_number_of_attachments_reached, maxLimit), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Handles clicks on the discard media button.
     *
     * Resets the selected media.
     */
    private fun onDiscardClicked(v: ComposeFragmentV2, it: View) {
        v.resetMediaSelection()
    }

    /**
     * Handles clicks on the clear/reset button.
     *
     * Resets media selection state.
     */
    private fun onClearClicked(v: ComposeFragmentV2, it: View) {
        v.resetMediaSelection()
    }

    /**
     * Handles selection changes of compose message type toggle items.
     */
    private fun handleToggleChanged(v: ComposeFragmentV2, item: Toggle, isSelected: Boolean) {
        v.onToggleSelected(item, isSelected)
    }

    override fun showErrorMessage(@ColorRes errorColor: Int) {}

    fun setVideoDomain(v: VideoDomain?) {
        videoDomain = v
    }

}
