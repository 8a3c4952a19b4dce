/*
 * Loads news for the given symbols through NewsRepository on the IO dispatcher and posts one
 * result to newsResult from the main thread. A non-empty response gives Success, a null or empty
 * one gives CallFailure with an empty message, and any exception gives Failure.
 */
package org.pelnenex.android.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.pelnenex.android.activity.model.news.NewsResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.repository.NewsRepository

class NewsViewModel: ViewModel() {
    val newsResult = MutableLiveData<WrappedResult<NewsResponse>>()
    private val newsRepository = NewsRepository()
    fun getStockArticles(symbols: ArrayList<String>, isCrypto: Boolean,type:String){
       // No job is kept, so repeated calls each launch a coroutine, and whichever finishes last
       // sets the value.
       viewModelScope.launch(Dispatchers.IO) {
           try {
               val response = newsRepository.getNews(symbols,isCrypto,type)
               withContext(Dispatchers.Main){
                   if (response != null) {
                       if (response.isEmpty()){
                           newsResult.value = WrappedResult.CallFailure("")
                       }else{
                           newsResult.value = WrappedResult.Success(response)
                       }
                   }else{
                       newsResult.value = WrappedResult.CallFailure("")
                   }
               }
           }catch (ex: Exception){
               withContext(Dispatchers.Main){
                   newsResult.value = WrappedResult.Failure(ex)
               }
           }
       }
    }
}
