/*
 * Exposes the use case's two results to the UI as read-only LiveData. Each fetch method launches a
 * coroutine on the IO dispatcher in viewModelScope and posts its result, so observers receive it
 * on the main thread. The two fetches are independent and need no call order, and their coroutines
 * are cancelled when the ViewModel is cleared.
 */
package org.pelnenex.android.activity.taggedusers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.taggedusers.usecase.TaggedUsersSeparationUseCase

@HiltViewModel
class TaggedUsersSeparationViewModel @Inject constructor(
    private val taggedUsersSeparationUseCase: TaggedUsersSeparationUseCase
) : ViewModel() {

    private val _isSeparationEnabled = MutableLiveData<Boolean>()
    val separationEnabled : LiveData<Boolean>
        get() = _isSeparationEnabled

    private val _taggedUsers = MutableLiveData<String>()
    val taggedUsers : LiveData<String>
        get() = _taggedUsers

    fun fetchTaggedUsers(users : List<String> ) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; if several posts land
            // before the main thread runs, only the latest value reaches observers.
            _taggedUsers.postValue(taggedUsersSeparationUseCase.formatTaggedUsers(users))
        }
    }

    fun fetchTaggedUsersSeparationEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            _isSeparationEnabled.postValue(taggedUsersSeparationUseCase.isSeparationEnabled())
        }
    }
}
