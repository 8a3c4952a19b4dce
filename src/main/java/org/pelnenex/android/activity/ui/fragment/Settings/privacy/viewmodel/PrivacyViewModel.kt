/*
 * Loads a list of integers from PrivacyUseCase on a background thread and exposes it as read-only
 * LiveData. Observers of privacyList get nothing until fetchPrivacyList is called, and each later
 * call replaces the previous value.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyUseCase

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    private val privacyUseCase: PrivacyUseCase
) :
    ViewModel() {


    /**
     * Only this ViewModel writes the list, and privacyList gives everyone else the same data as
     * read-only LiveData.
     */
    private val mutablePrivacyList = MutableLiveData<List<Int>>()
    val privacyList: LiveData<List<Int>> = mutablePrivacyList


    fun fetchPrivacyList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = privacyUseCase.getPrivacyList()
            // Uses postValue because this code runs on an IO thread. Posts made close together may
            // coalesce, so observers can see only the latest list.
            mutablePrivacyList.postValue(list)
        }
    }

}
