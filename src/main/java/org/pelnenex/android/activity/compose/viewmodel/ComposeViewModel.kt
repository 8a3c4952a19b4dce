/*
 * Connects a compose screen to ComposeUseCase and ComposeAnalytics. Each public method starts a
 * coroutine on viewModelScope with Dispatchers.IO and calls one use-case or analytics method. When
 * that call returns a result, it is posted to a private MutableLiveData that the class exposes as
 * read-only LiveData. Callers trigger the work through the method and get results by observing the
 * matching LiveData, not from a return value. Calls made close together may finish in either
 * order, and unfinished work is cancelled when the view model is cleared.
 */
package org.pelnenex.android.activity.compose.viewmodel

import android.content.ClipData
import android.net.Uri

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
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain

@HiltViewModel
class ComposeViewModel
@Inject
constructor(
    private val composeUseCase: ComposeUseCase,
    private val composeAnalytics: ComposeAnalytics,
) : ViewModel() {

    // Only this class writes to the private holders. Values are typed Any?, so observers must cast
    // whatever the use case returned.
    private val _maxCharacterLimit = MutableLiveData<Any?>()
    val maxCharacterLimit: LiveData<Any?> = _maxCharacterLimit

    private val _edgePurchaseCta = MutableLiveData<Any?>()
    val edgePurchaseCta: LiveData<Any?> = _edgePurchaseCta

    private val _messageDraft = MutableLiveData<Any?>()
    val messageDraft: LiveData<Any?> = _messageDraft

    // Both getMultipleMediaDomainList overloads and getGiphyInMediaList write here. postValue
    // keeps only the latest value that has not yet reached the main thread.
    private val _attachedMedia = MutableLiveData<Any?>()
    val attachedMedia: LiveData<Any?> = _attachedMedia

    private val _uploadedMedia = MutableLiveData<Any?>()
    val uploadedMedia: LiveData<Any?> = _uploadedMedia

    private val _deletedMedia = MutableLiveData<Any?>()
    val deletedMedia: LiveData<Any?> = _deletedMedia

    private val _fullScreenMediaList = MutableLiveData<Any?>()
    val fullScreenMediaList: LiveData<Any?> = _fullScreenMediaList

    private val _composeImageAutocompleteEnabled = MutableLiveData<Any?>()
    val composeImageAutocompleteEnabled: LiveData<Any?> = _composeImageAutocompleteEnabled

    // -- Use-case-delegated methods --

    fun getMaxCharacterLimit() {
        // postValue is used because this runs on an IO thread, and setValue would require the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            _maxCharacterLimit.postValue(composeUseCase.prepareCompose())
        }
    }

    // Both Int arguments go to checkCharLimit unchanged.
    fun shouldShowEdgePurchaseCTA(maxCharacterLimit: Int, editTextHint: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _edgePurchaseCta.postValue(composeUseCase.checkCharLimit(maxCharacterLimit, editTextHint))
        }
    }

    // The text goes to sendMessage and nothing is posted, so callers get no completion signal.
    fun storeMessageDraft(compose: String) {
        viewModelScope.launch(Dispatchers.IO) {
            composeUseCase.sendMessage(compose)
        }
    }

    // messageDraft receives whatever cancelUpload returns.
    fun getMessageDraft() {
        viewModelScope.launch(Dispatchers.IO) {
            _messageDraft.postValue(composeUseCase.cancelUpload())
        }
    }

    fun clearMessageDraft() {
        viewModelScope.launch(Dispatchers.IO) {
            composeUseCase.clearMedia()
        }
    }

    fun getMultipleMediaDomainList(csvUris: List<Uri>?, type: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _attachedMedia.postValue(composeUseCase.attachUris(csvUris, type))
        }
    }

    fun getMultipleMediaDomainList(clipData: ClipData) {
        viewModelScope.launch(Dispatchers.IO) {
            _attachedMedia.postValue(composeUseCase.pasteClipData(clipData))
        }
    }

    fun getGiphyInMediaList(giphyMedia: Media) {
        viewModelScope.launch(Dispatchers.IO) {
            _attachedMedia.postValue(composeUseCase.attachGiphyMedia(giphyMedia))
        }
    }

    // If calls overlap, uploadedMedia may receive their results in either order.
    fun uploadMedia(mediaList: List<ComposeMultipleMediaDomain>) {
        viewModelScope.launch(Dispatchers.IO) {
            _uploadedMedia.postValue(composeUseCase.uploadMedia(mediaList))
        }
    }

    // The id goes to deleteMedia, and its result is posted to deletedMedia.
    fun deleteMedia(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            _deletedMedia.postValue(composeUseCase.deleteMedia(id))
        }
    }

    // The list and pager position go to reorderMedia, whose result feeds fullScreenMediaList.
    fun getFullScreenMediaList(
        composeMediaList: List<ComposeMultipleMediaDomain>,
        viewPagerPosition: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _fullScreenMediaList.postValue(
                composeUseCase.reorderMedia(composeMediaList, viewPagerPosition)
            )
        }
    }

    // The posted value comes from resetState.
    fun isComposeImageAutocompleteEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            _composeImageAutocompleteEnabled.postValue(composeUseCase.resetState())
        }
    }

    // -- Analytics-delegated method --

    fun trackIncreasedCharacterCountCTAClicked(composeAnalyticsLocation: ComposeAnalyticsLocation?) {
        // Logging runs off the main thread and posts nothing. A null location is passed through as
        // is.
        viewModelScope.launch(Dispatchers.IO) {
            composeAnalytics.logIncreaseCharCountClick(composeAnalyticsLocation)
        }
    }
}
