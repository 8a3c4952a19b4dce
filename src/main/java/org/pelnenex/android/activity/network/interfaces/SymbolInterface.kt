/*
 * Declares Retrofit calls for one symbol's full data and for es_symbols search. Search is offered
 * both as a suspend call and as an RxJava 1 Observable.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.model.symbol.SymbolDataResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

@Deprecated("Using V3 endpoints instead")
interface SymbolInterface {
    /**
     * The symbol fills the path, so ABC requests symbols/show_full/ABC.json. A null symbol makes
     * Retrofit throw before the request is sent.
     */
    @GET("symbols/show_full/{symbol}.json")
    suspend fun getSymbolData(
        @Path("symbol") symbol: String?
    ): SymbolDataResponse


    @GET("search/es_symbols.json")
    suspend fun getSymbolSearchResult(
        @Query("q") searchQuery: String?,
    ): SearchResponse

    @GET("search/es_symbols.json")
    fun getSymbolAutoComplete(
        @Query("q") searchQuery: String?,
    ): Observable<SearchResponse>?

    companion object {
    }
}
