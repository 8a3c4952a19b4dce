/*
 * Asks the injected use case, on the IO dispatcher, whether an intent carries a deep-link target,
 * and publishes the Boolean answer through result, one value per checkIntentExtrasOrData call.
 */
package org.pelnenex.android.activity.activity.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.activity.usecase.SplashScreenUseCase

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val checkIntentExtrasUseCase: SplashScreenUseCase
) : ViewModel() {

    private val mutableResult = MutableLiveData<Boolean>()

    val result: LiveData<Boolean> = mutableResult

    fun checkIntentExtrasOrData(intent: Intent?) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // postValue is needed because this runs off the main thread, where setValue would
            // throw; several quick calls may be merged into the last posted value.
            mutableResult.postValue(
                checkIntentExtrasUseCase.hasDeeplinkTarget(intent)
            )
        }
    }
}
