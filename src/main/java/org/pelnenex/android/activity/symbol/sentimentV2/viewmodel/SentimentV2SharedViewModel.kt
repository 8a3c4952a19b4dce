/*
 * Carries a one-way request to switch to the sentiment tab between screens that share this view
 * model. Callers invoke navigateToSentimentTab, and observers of navigationLiveDataPublic receive
 * a Unit.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.SingleLiveData

@HiltViewModel
class SentimentV2SharedViewModel @Inject constructor() : ViewModel() {
    private val navigationEvents = SingleLiveData<Unit>()
    val navigationLiveDataPublic: LiveData<Unit> = navigationEvents

    fun navigateToSentimentTab() {
        // The payload is always Unit, so only the arrival of a value matters. Two posts made
        // before the main thread dispatches can reach observers as one.
        viewModelScope.launch { navigationEvents.postValue(Unit) }
    }

}
