/*
 * Runs link-short lookups and posting work on IO coroutines in viewModelScope, so pending work is
 * cancelled when the ViewModel is cleared. Lookup results reach observers through two LiveData
 * fields, while analytics and link-click calls return nothing to the caller. The methods share no
 * state besides those fields and need no call order.
 */
package org.pelnenex.android.activity.linkshort.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.linkshort.analytics.LinkShortAnalytics
import org.pelnenex.android.activity.linkshort.usecase.LinkShortUseCase
import org.pelnenex.android.activity.linkshort.model.LinkShortRedirectUrlDomain
import org.pelnenex.android.activity.linkshort.model.SelectedLinkMetaDataDomain
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

@HiltViewModel
class LinkShortViewModel @Inject constructor(
    private val useCase: LinkShortUseCase,
    private val analytics: LinkShortAnalytics
) : ViewModel() {

    /**
     * Each public getter returns the same mutable instance as its backing field, so observers of
     * either see identical updates.
     */
    val redirectUrlData = MutableLiveData<LinkShortRedirectUrlDomain>()
    val redirectUrl: MutableLiveData<LinkShortRedirectUrlDomain>
        get() = redirectUrlData
    val selectedLinkData = MutableLiveData<SelectedLinkMetaDataDomain>()
    val selectedLink: MutableLiveData<SelectedLinkMetaDataDomain>
        get() = selectedLinkData

    fun fetchRedirectUrl(linkMetaDataDomain: LinkMetaDataDomain?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required because this runs off the main thread; several posts before
            // the main thread dispatches may deliver only the last one.
            redirectUrlData.postValue(useCase.getRedirectUrl(linkMetaDataDomain))
        }
    }

    fun fetchSelectedLinkMetaData(match: String, messageMetaDataDomain: MessageMetaDataDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            selectedLinkData.postValue(useCase.selectLinkMetaData(match, messageMetaDataDomain))
        }
    }

    /**
     * This overload reports through postLinkClickAnalytics, while the overload below uses
     * postLinkAnalytics with link metadata.
     */
    fun postShortLinkAnalytics(message: Message, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.postLinkClickAnalytics(message, title)
        }
    }

    fun postShortLinkAnalytics(messageMetaDataDomain: MessageMetaDataDomain, linkMetaDataDomain: LinkMetaDataDomain, titleForAnalytics: String) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.postLinkAnalytics(messageMetaDataDomain, linkMetaDataDomain, titleForAnalytics)
        }
    }

    fun postShortLinkClickedIfRequired(message: Message) {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.postLinkDataIfRequired(message)
        }
    }

    /**
     * When url is null the coroutine still launches but the use case is never called.
     */
    fun postShortLinkClickedIfRequired(messageId: Long, url: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            url?.let { useCase.postLinkDataIfRequired(messageId, it) }
        }
    }

}
