/*
 * Loads the info for one subscription feature type through the use case and publishes it as
 * LiveData. getFeatureInfo starts the load, and observers of featureInfo get the result.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureInfo
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionFeatureInfoUseCase

@HiltViewModel
class SubscriptionFeatureInfoViewModel @Inject constructor(
    private val subscriptionFeatureInfoUseCase: SubscriptionFeatureInfoUseCase
) : ViewModel() {

    /**
     * Holds only the latest result. Overlapping calls finish in any order, so the last load to
     * complete wins.
     */
    private val _featureInfo = MutableLiveData<SubscriptionFeatureInfo>()
    val featureInfo: LiveData<SubscriptionFeatureInfo>
        get() = _featureInfo

    fun getFeatureInfo(featureInfoType: SubscriptionFeatureData.FeatureInfoType) {
        // The load runs on Dispatchers.IO, off the main thread, so postValue is needed. If several
        // posts arrive before the main thread dispatches, observers see only the last one.
        viewModelScope.launch(Dispatchers.IO) { _featureInfo.postValue(subscriptionFeatureInfoUseCase.getFeatureInfo(featureInfoType)) }
    }
}
