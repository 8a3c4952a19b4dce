package org.pelnenex.android.activity.compose.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.response.MediaResponse
import com.safedk.android.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeAutoCompleteFeatureFlags
import org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.databinding.MessagePredictionReshareLayoutBinding
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.priceprediction.model.PricePrediction
import org.pelnenex.android.activity.priceprediction.model.buildPricePrediction
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAction
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.util.CustomDatePicker
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.DecimalDigitsInputFilter
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.removeDollarAndCommas
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(), PhotoCameraUtil.PhotoCameraInterface {

    private lateinit var presenter: ComposePresenter

    private val composeViewModel: ComposeViewModel by viewModels()
    private var isBlocked = false
    private var selectedTicker: SearchSectionTickerDT0? = null
    private var isPredictionSubmitting = false
    private var pendingPostCount = 0
    private var lastCursorPosition = 0
    private var lastTextLength = 0

    private var hasChanges: Boolean = false
    private var decimalFilter: DecimalDigitsInputFilter? = null
    private var datePicker: CustomDatePicker? = null
    private var multipleMediaAdapter: ComposeMultipleMediaAdapter? = null

    private var analyticsLocation: ComposeAnalyticsLocation? = null

    // Set while images for pasted cashtags are being loaded.
    private var isImageInsertPending = false

    private var currentWord: String? = null
    @Inject lateinit var symbolUtils: SymbolUtilsV2
    @Inject lateinit var generalUtils: GeneralUtilsV2

    private var selectedImage: SelectedImage = SelectedImage.NONE
    private var isAutocompleteFromBackend: Boolean = false
    private var featureFlagEnabled: Boolean = false
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    private fun onGiphyMediaLoaded(
        fragment: ComposeFragmentV2,
        giphyPost: GiphyPost,
        media: Media,
        binding: FragmentComposeMessageBinding,
        mediaResponse: MediaResponse?,
        throwable: Throwable?,
    ) {
        // Fields are filled only when the call succeeded and the response carries image data.
        // Otherwise giphyPost is left as it was.
        if (throwable == null && mediaResponse != null) {
            mediaResponse.data?.images?.let { imageData ->
                giphyPost.id = (media.id)
                // A missing original rendition leaves width and height at 0, not null.
                giphyPost.width = imageData.original?.width ?: 0
                giphyPost.height = imageData.original?.height ?: 0
                binding.closeButtonImage.makeInvisible()
                binding.closeButtonGiphy.show()

                // The quote is cleared before the giphy is set, so the post ends up with the giphy
                // and no quote.
                presenter.setQuote(null)
                presenter.setGiphyPost(giphyPost)
            }
        }
        // This runs whether or not the load succeeded. If no id was set, the selection falls back
        // to NONE so the attachment views stop showing a giphy.
        if (giphyPost.id == null) {
            selectedImage = SelectedImage.NONE
            updateAttachmentViews()
        }
    }

    private fun onDateClicked(
        fragment: ComposeFragmentV2,
        promoteDate: AppCompatTextView,
        binding: FragmentComposeMessageBinding,
        view: View,
    ) {
        fragment.datePicker?.show { year, month, dayOfMonth ->
            onDatePicked(fragment, promoteDate, binding, year, month, dayOfMonth)
        }
    }

    private fun onDatePicked(
        fragment: ComposeFragmentV2,
        promoteDate: AppCompatTextView,
        binding: FragmentComposeMessageBinding,
        year: Int?,
        month: Int,
        dayOfMonth: Int?,
    ) {
        // The date picker's month is zero-based, so one is added. Month 0 and day 7 are written as
        // "-01-07", which matches the yyyy-MM-dd shape that onPredictSubmitClicked later reads
        // back from the tag.
        val formattedDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
        // The tag holds the machine-readable date, and the text holds the display form. Submitting
        // reads the tag and casts it to String.
        promoteDate.tag = formattedDate
        promoteDate.text = DateUtils.formatMonthDayYear(formattedDate)
        // When suggestions come from the backend, the target price must be at least 2 characters
        // long before posting is allowed. Otherwise 1 character is enough.
        val minChar = if (isAutocompleteFromBackend) 2 else 1
        val prediction = binding.predictionLayout.targetPriceInput.text
        setPostButtonEnabled((prediction?.length ?: 0) >= minChar)
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped, so startActivity is never called with null.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * Records which kind of attachment the compose screen currently holds.
     */
    private enum class SelectedImage { NONE, IMAGE, GIPHY }

    private fun onPromoteEditResult(
        fragment: ComposeFragmentV2,
        requestKey: String,
        bundle: Bundle,
    ) {
        promoteCashTagViewModel.trackAction(PromoteCashTagAction.EDIT_POST)
    }

    private fun launchImagePicker(remainingImageCount: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // EXTRA_PICK_IMAGES_MAX is sent only on API 30+ devices whose R extension is at least
            // 2. On other devices no cap is passed, so nothing here limits how many images come
            // back.
            if (Build.VERSION.SDK_INT >= 30) {
                val sdkExtVersion = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
                if (sdkExtVersion >= 2) {
                    putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, remainingImageCount)
                }
            }
        }
        // When no app can handle the chooser, launch throws ActivityNotFoundException. That is
        // caught and turned into a toast.
        try {
            imagePickerLauncher.launch(Intent.createChooser(intent, "Select Images"))
        } catch (e: ActivityNotFoundException) {
            Timber.tag("ComposeFragment").d(e, "No gallery app available to select images")
            context.showShortToastResource(R.string.compose_gallery_app_missing)
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        safeStartActivityForResult(
            this,
            Intent.createChooser(intent, "Select Picture"),
            PhotoCameraUtil.RESULT_LOAD_IMAGE
        )
    }

    private fun onUpgradeClicked(fragment: ComposeFragmentV2, view: View) {
        (fragment.activity as MainActivity?)?.showFragment(
            SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.COMPOSE_PAGE),
            fragment, true, true, "MARKETING_PAGE_FRAGMENT"
        )
        fragment.composeViewModel.trackUpgradeClicked(fragment.analyticsLocation)
    }

    private fun observePromoteState() {
        composeViewModel.checkoutEdgePlanVisibility()
            .observe(viewLifecycleOwner) { isPromote -> onCheckoutPlanChanged(this, isPromote) }
    }

    private fun onCheckoutPlanChanged(fragment: ComposeFragmentV2, isPromote: Boolean) {
        val binding: FragmentComposeMessageBinding = fragment.getViewBinding()
        if (isPromote) {
            binding.checkOutEdgePlan.checkoutEdgePlanContainer.show()
            binding.checkOutEdgePlan.gradientBackground.setGradientParameters(
                intArrayOf(
                    R.color.promoteGradientColorStart,
                    R.color.promoteGradientColorEnd
                )
            )
        } else {
            binding.checkOutEdgePlan.checkoutEdgePlanContainer.hide()
        }
    }

    private fun observeCharLimit() {
        composeViewModel.maxCharsLimit().observe(viewLifecycleOwner) { charLimit ->
            onCharLimitChanged(
                this,
                charLimit
            )
        }
    }

    /**
     * Runs on every limit emission, so the text watcher and input setup are redone each time the
     * limit changes.
     */
    private fun onCharLimitChanged(fragment: ComposeFragmentV2, charLimit: Int) {
        fragment.updateCharCounter(charLimit)
        fragment.setUpTextWatcher()
        fragment.setupInput()
    }

    private fun onPredictButtonVisibility(
        binding: FragmentComposeMessageBinding,
        fragment: ComposeFragmentV2,
        isVisible: Boolean,
    ) {
        if (isVisible) {
            binding.predictButton.predictButtonLayout.show()
            // Replaces every filter already on the target price input with this one. A new filter
            // is created each time the button is shown.
            fragment.decimalFilter = DecimalDigitsInputFilter(30, 2)
            binding.predictionLayout.targetPriceInput.filters = arrayOf<InputFilter>(fragment.decimalFilter!!)
        } else {
            binding.predictButton.predictButtonLayout.hide()
        }
    }

    private fun setupFeatureFlag(savedInstanceState: Bundle?) {
        composeViewModel.autoCompleteFeatureFlags().observe(viewLifecycleOwner) { flags ->
            onFeatureFlagsLoaded(
                this,
                savedInstanceState,
                flags
            )
        }
    }

    private fun onFeatureFlagsLoaded(
        fragment: ComposeFragmentV2,
        savedInstanceState: Bundle?,
        flags: ComposeAutoCompleteFeatureFlags,
    ) {
        // Assigned before setupViews runs, so setupViews sees the loaded flag. Views are set up
        // again on every flag emission.
        fragment.featureFlagEnabled = flags.logoToggleOn
        fragment.setupViews(savedInstanceState)
    }

    private fun onPredictToggleClicked(
        fragment: ComposeFragmentV2,
        binding: FragmentComposeMessageBinding,
        view: View,
    ) {
        // Flips the selection based on the layout's current selected state, so two clicks return
        // it to where it started.
        fragment.setPredictionSelected(!binding.predictButton.predictButtonLayout.isSelected)
    }

    private fun setBorderColor(view: SimpleDraweeView, color: Int) {
        // Fresco applies a border change only when rounding params are assigned back to the
        // hierarchy. A view with no rounding params is left unchanged.
        val roundingParams: RoundingParams? = view.hierarchy.roundingParams
        if (roundingParams != null) {
            roundingParams.setBorderColor(color)
            view.hierarchy.roundingParams = roundingParams
        }
    }

    private fun focusPredictionInput(
        fragment: ComposeFragmentV2,
        binding: FragmentComposeMessageBinding,
        view: View,
    ) {
        // Focus and keyboard are requested only while the fragment has a context.
        fragment.context?.let {
            binding.predictionLayout.finalPriceLayout.finalPriceInput.requestFocus()
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.predictionLayout.finalPriceLayout.finalPriceInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun onPredictCancelClicked(fragment: ComposeFragmentV2, view: View) {
        fragment.setPredictionSelected(false)
    }

    private fun onPredictSubmitClicked(
        fragment: ComposeFragmentV2,
        view: FragmentComposeMessageBinding,
        composeFragment: View,
    ) {
        // Posting is disabled before the prediction is built and is not re-enabled in this method.
        fragment.setPostButtonEnabled(false)
        // A prediction is attached only once a date has been picked and its tag set. Without a
        // date, the post goes ahead without one.
        view.predictionLayout.targetDateView.tag?.let {
            val targetPrice = view.predictionLayout.targetPriceInput.text.toString().removeDollarAndCommas()
            // The cast throws if the tag holds anything other than a String.
            val targetDate = view.predictionLayout.targetDateView.tag as String
            // A missing final price tag becomes an empty string.
            val finalPrice = (view.predictionLayout.finalPriceLayout.finalPriceInput.tag ?: "") as String
            val pricePrediction = buildPricePrediction(
                PricePrediction(
                    targetPrice,
                    targetDate,
                    finalPrice
                )
            )
            Timber.tag("ComposeFragment").d("Price Prediction to post: $pricePrediction")
            fragment.presenter.setPricePrediction(pricePrediction)
        }
        // Tracked whether or not a prediction was attached.
        fragment.promoteCashTagViewModel.trackPost(view.messageEdit.text.toString())
    }

    private fun setImagesForPastedCashTags(insert: String? = null, fromBEAutocomplete: Boolean = false) {
        generalUtils.log("compose - setImagesForPastedCashTags")
        Timber.tag("ComposeFragment").i("setImagesForPastedCashTags")
        // A non-null insert replaces currentWord. A null insert reuses the previous word.
        if (insert != null) {
            currentWord = insert
        }
        val text = currentWord
        // If both insert and currentWord are null, nothing is blocked or loaded.
        if (text != null) {
            val binding: FragmentComposeMessageBinding = getViewBinding()
            // The progress bar is skipped for backend autocomplete inserts, but the UI is still
            // blocked in both cases.
            if (!fromBEAutocomplete) {
                binding.progressBar.show()
            }
            setUiBlocked(true)
            // This method never clears isImageInsertPending or the UI block; both stay set after
            // the load is started.
            isImageInsertPending = true
            val pair = cashTagImageFlags()
            imageLoadingViewModel.loadCashTagImages(
                text,
                pair.first,
                pair.second,
                binding.messageEdit.textMetrics
            )
        }
    }

    private fun onDeleteClicked(fragment: ComposeFragmentV2, view: View) {
        // Stored photo paths are deleted before the fragment closes, so they do not outlive the
        // discarded draft.
        fragment.context?.let { PhotoCameraUtil.deletePaths(it) }
        fragment.closeFragment()
        fragment.finishCompose()
    }

    private fun observeViewModel() {
        composeViewModel.selectedMedia().observe(viewLifecycleOwner) { selectedMedia ->
            onSelectedMediaChanged(this, selectedMedia)
        }
        composeViewModel.mediaUploadState()
            .observe(viewLifecycleOwner) { uiStateVM -> onMediaUploadState(this, uiStateVM) }
        composeViewModel.mediaDeleteState().observe(viewLifecycleOwner) { uiStateVM ->
            onMediaDeleteState(
                this,
                uiStateVM
            )
        }
        composeViewModel.fullScreenMediaState()
            .observe(viewLifecycleOwner) { uiStateVM -> onFullScreenMediaState(this, uiStateVM) }
    }

    private fun bindPredictionCard(binding: Message) {
        context?.let {

            val predictionCardView: MessagePredictionReshareLayoutBinding =
                getViewBinding().reshareItem.predictionReshare
            // Only the completed card is shown for a reshared prediction; the active card is
            // hidden.
            predictionCardView.activeCardView.predictionCard.hide()
            predictionCardView.completedCardView.predictionCard.show()
            // The target date icon gets a different tint in dark mode than in light mode.
            if (themeManager.isDarkMode()) {
                (TextViewCompat.setCompoundDrawableTintList(
                    predictionCardView.completedCardView.targetDateText,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it,
                            R.color.disabled_light
                        )
                    )
                ))
            } else {
                (TextViewCompat.setCompoundDrawableTintList(
                    predictionCardView.completedCardView.targetDateText,
                    ColorStateList.valueOf(ContextCompat.getColor(it, R.color.text_disabled))
                ))
            }

            predictionCardView.completedCardView.targetDateText.text =
                DateUtils.formatMonthDay(binding.structurable.targetDate)

            // Crypto symbols go through formatPrice with the flag set. Other symbols are formatted
            // by formatSymbolPrice using the symbol itself.
            if (symbolUtils.isCryptoSymbol(binding.structurable.symbol)) {
                predictionCardView.completedCardView.targetPriceText.text =
                    symbolUtils.formatPrice(binding.structurable.targetPrice.toDouble(), true)
                predictionCardView.completedCardView.finalPriceText.text =
                    symbolUtils.formatPrice(binding.structurable.finalPrice.toDouble(), true)
            } else {
                predictionCardView.completedCardView.targetPriceText.text =
                    symbolUtils.formatSymbolPrice(
                        binding.structurable.symbol,
                        binding.structurable.targetPrice.toDouble()
                    )
                predictionCardView.completedCardView.finalPriceText.text =
                    symbolUtils.formatSymbolPrice(
                        binding.structurable.symbol,
                        binding.structurable.finalPrice.toDouble()
                    )
            }
        }
    }
}
