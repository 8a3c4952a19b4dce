package org.pelnenex.android.activity.compose.viewmodel

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.compose.model.ImageSpanData
import org.pelnenex.android.activity.compose.model.TextMetricsForImageScaling
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry
import org.pelnenex.android.activity.compose.uistate.PostMessageAutocompleteUIState
import org.pelnenex.android.activity.compose.usecase.ImageTextUseCase
import org.pelnenex.android.activity.compose.usecase.ImageTextUseCaseImpl

/**
 * Each result is a private MutableLiveData exposed read-only. All are filled from Dispatchers.IO,
 * so postValue is used, not setValue.
 */
@HiltViewModel
class ImageLoadingViewModel @Inject constructor(
    private val imageTextUseCase: ImageTextUseCase,
) : ViewModel() {
    private val insertResult = MutableLiveData<PostMessageAutocompleteUIState>()
    val insertResultLive: LiveData<PostMessageAutocompleteUIState> = insertResult
    private val reshareResult = MutableLiveData<Editable>()
    val reshareResultLive: LiveData<Editable> = reshareResult
    private val composeResult = MutableLiveData<Editable>()
    val composeResultLive: LiveData<Editable> = composeResult

    fun fetchBitmaps(
        imageRequests: List<ImageSpanData>,
        textMetrics: TextMetricsForImageScaling,
        body: String,
        uuid: String? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val editable =
                imageTextUseCase.fetchBitmapsAndBuildEditable(imageRequests, body, textMetrics)
            // postValue keeps only the latest pending value, so rapid inserts may deliver just the
            // last one. uuid lets observers match a result to its request.
            insertResult.postValue(PostMessageAutocompleteUIState.InsertSuccess(editable, uuid))
        }
    }

    fun getImageTokens(
        inserted: String,
        leadingSpace: Boolean = false,
        trailingSpace: Boolean = false,
        textMetrics: TextMetricsForImageScaling,
        uuid: String? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty measurement means nothing to render, so InsertFailure is posted and no
            // bitmaps are fetched.
            val rq = imageTextUseCase.measureInsertion(inserted, leadingSpace, trailingSpace)
            if (rq.isEmpty()) {
                insertResult.postValue(PostMessageAutocompleteUIState.InsertFailure)
            } else fetchBitmaps(rq, textMetrics, inserted, uuid)
        }
    }

    fun processReshare(
        tokenizedBody: MutableList<TokenizedEntry?>?,
        textMetrics: TextMetricsForImageScaling,
        reshare: Boolean,
    ) {
        // A null token list posts nothing at all.
        tokenizedBody?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // GENERAL fills only the compose result. A reshare builds the body twice: RESHARE
                // for reshareResult, then COMPOSE for composeResult.
                if (!reshare) {
                    composeResult.postValue(
                        imageTextUseCase.applyResharePost(
                            it,
                            textMetrics,
                            ImageTextUseCaseImpl.Companion.ResharePostContext.GENERAL,
                        ),
                    )
                } else {
                    reshareResult.postValue(
                        imageTextUseCase.applyResharePost(
                            it,
                            textMetrics,
                            ImageTextUseCaseImpl.Companion.ResharePostContext.RESHARE,
                        ),
                    )

                    composeResult.postValue(
                        imageTextUseCase.applyResharePost(
                            it,
                            textMetrics,
                            ImageTextUseCaseImpl.Companion.ResharePostContext.COMPOSE,
                        ),
                    )
                }
            }
        }
    }
}
