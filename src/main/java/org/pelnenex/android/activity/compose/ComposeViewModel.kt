/*
 * Holds the compose screen's state for the UI and turns its calls into background work on the
 * compose use case. Each public action launches a coroutine in viewModelScope on Dispatchers.IO,
 * awaits one use case or analytics call, and posts any result with postValue to a private
 * MutableLiveData that is exposed read-only. Callers get nothing back directly and must observe
 * the matching LiveData, which updates later on the main thread. The multiple-media flag is
 * fetched once at construction and kept in a volatile field, not a LiveData.
 */
package org.pelnenex.android.activity.compose

import android.content.ClipData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.giphy.sdk.core.models.Media
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.compose.analytics.ComposeAnalytics
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.usecase.ComposeUseCase

@HiltViewModel
class ComposeViewModel @Inject constructor(
    private val composeUseCase: ComposeUseCase,
    private val composeAnalytics: ComposeAnalytics
) : ViewModel() {

    /**
     * Volatile because an IO-dispatcher coroutine writes this field while other threads may read
     * it, so the write becomes visible to those readers.
     */
    @Volatile
    private var multipleMediaFeatureEnabled = false

    /**
     * Each state is a private mutable LiveData paired with a read-only getter, so only this class
     * posts values.
     */
    private val maxCharacterLimitData = MutableLiveData<Int>()
    val maxCharacterLimit: LiveData<Int>
        get() = maxCharacterLimitData

    private val edgePurchaseCtaData = MutableLiveData<Boolean>()
    val edgePurchaseCta: LiveData<Boolean>
        get() = edgePurchaseCtaData

    private val messageDraftData = MutableLiveData<String?>()
    val messageDraft: LiveData<String?>
        get() = messageDraftData

    private val mediaListData = MutableLiveData<List<ComposeMediaDomain>>()
    val mediaList: LiveData<List<ComposeMediaDomain>>
        get() = mediaListData

    private val uploadedMediaData = MutableLiveData<ComposeMediaResponseDateDomain?>()
    val uploadedMedia: LiveData<ComposeMediaResponseDateDomain?>
        get() = uploadedMediaData

    private val deleteMediaData = MutableLiveData<String>()
    val deleteMedia: LiveData<String>
        get() = deleteMediaData

    private val fullScreenMediaData = MutableLiveData<MediaPresentationModel>()
    val fullScreenMedia: LiveData<MediaPresentationModel>
        get() = fullScreenMediaData

    init {
        // Launched at construction, so isMultipleMediaFeatureEnabled reports false until this
        // coroutine finishes.
        getComposeMessageMultipleMediaFeatureFlag()
    }

    private fun getComposeMessageMultipleMediaFeatureFlag() {
        viewModelScope.launch(Dispatchers.IO) {
            val isMultipleMediaFeatureEnabled = composeUseCase.b()
            setMultipleMediaFeatureEnabled(isMultipleMediaFeatureEnabled)
        }
    }

    fun shouldShowEdgePurchaseCTA(
        currentCharactersCount: Int,
        currentMaxCharacterLimit: Int
    ) {
        // Nothing is returned here, so callers read the answer from edgePurchaseCta once it is
        // posted.
        viewModelScope.launch(Dispatchers.IO) {
            val shouldShowCta = composeUseCase.f(
                currentCharactersCount,
                currentMaxCharacterLimit
            )
            edgePurchaseCtaData.postValue(shouldShowCta)
        }
    }

    fun trackIncreasedCharacterCountCTAClicked(analyticsLocation: ComposeAnalyticsLocation?) {
        viewModelScope.launch(Dispatchers.IO) {
            composeAnalytics.a(analyticsLocation)
        }
    }

    /**
     * Posts the use case's limit to maxCharacterLimit, which stays unset until the first call
     * completes.
     */
    fun getMaxCharacterLimit() {
        viewModelScope.launch(Dispatchers.IO) {
            val characterLimit = composeUseCase.g()
            maxCharacterLimitData.postValue(characterLimit)
        }
    }

    /**
     * Both overloads and getGiphyInMediaList post to the same mediaListData, so observers see
     * whichever list is posted last. Several posts that land before the main thread runs collapse
     * into the final value.
     */
    fun getMultipleMediaDomainList(
        mediaDomains: List<ComposeMediaDomain>?,
        stickerUrl: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val composeMediaDomain = composeUseCase.i(mediaDomains, stickerUrl)
            mediaListData.postValue(composeMediaDomain)
        }
    }

    fun getMultipleMediaDomainList(clipData: ClipData) {
        viewModelScope.launch(Dispatchers.IO) {
            val mediaListDomains = composeUseCase.j(clipData)
            mediaListData.postValue(mediaListDomains)
        }
    }

    fun getGiphyInMediaList(giphyMedia: Media) {
        viewModelScope.launch(Dispatchers.IO) {
            val mediaListDomains = composeUseCase.h(giphyMedia)
            mediaListData.postValue(mediaListDomains)
        }
    }

    /**
     * Posts the use case's response to uploadedMedia and signals nothing if the call throws.
     */
    fun uploadMedia(mediaList: List<BaseMediaDomain>) {
        viewModelScope.launch(Dispatchers.IO) {
            val uploadedMediaResponse: ComposeMediaResponseDateDomain =
                composeUseCase.uploadMedia(mediaList)
            uploadedMediaData.postValue(uploadedMediaResponse)
        }
    }

    /**
     * Posts the use case's string result, not the id, to deleteMedia.
     */
    fun deleteMedia(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = composeUseCase.deleteMedia(id)
            deleteMediaData.postValue(data)
        }
    }

    fun isMultipleMediaFeatureEnabled(): Boolean {
        return multipleMediaFeatureEnabled
    }

    fun setMultipleMediaFeatureEnabled(isMultipleMediaFeatureEnabled: Boolean) {
        this.multipleMediaFeatureEnabled = isMultipleMediaFeatureEnabled
    }

    /**
     * Passes mediaIndex to the use case unchanged and leaves any range check to it.
     */
    fun getFullScreenMediaList(composeMediaList: List<ComposeMediaDomain>, mediaIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val media: MediaPresentationModel = composeUseCase.e(composeMediaList, mediaIndex)
            fullScreenMediaData.postValue(media)
        }
    }

    /**
     * Posts nothing, so messageDraft keeps its old value until getMessageDraft runs again.
     */
    fun clearMessageDraft() {
        viewModelScope.launch(Dispatchers.IO) {
            composeUseCase.c()
        }
    }

    fun getMessageDraft() {
        viewModelScope.launch(Dispatchers.IO) {
            messageDraftData.postValue(composeUseCase.d())
        }
    }

    /**
     * Fire-and-forget on IO: a getMessageDraft launched right after may run concurrently, since
     * separately launched coroutines have no guaranteed order.
     */
    fun storeMessageDraft(message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            composeUseCase.a(message)
        }
    }
}
