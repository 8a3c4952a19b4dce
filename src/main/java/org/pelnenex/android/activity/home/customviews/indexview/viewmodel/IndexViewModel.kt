/*
 * Loads index data for the UI: getIndexData runs the use case in viewModelScope and posts its
 * UIState to a private MutableLiveData, which observers read through the read-only indices.
 */
package org.pelnenex.android.activity.home.customviews.indexview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.indexview.usecase.IndexUseCase

@HiltViewModel
internal class IndexViewModel @Inject constructor(private val indexUseCase: IndexUseCase) : ViewModel() {
    /**
     * Has no initial value, so observers of indices receive nothing until a getIndexData call
     * finishes.
     */
    private val mutableIndices = MutableLiveData<UIState>()
    val indices: LiveData<UIState> = mutableIndices

    fun getIndexData() {
        // Each call launches its own coroutine, so overlapping calls each post a result.
        viewModelScope.launch {
            val state = indexUseCase.getIndices()
            mutableIndices.postValue(state)
        }
    }
}
