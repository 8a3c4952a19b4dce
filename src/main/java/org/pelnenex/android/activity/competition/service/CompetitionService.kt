/*
 * Defines the competition HTTP endpoints for Retrofit, which generates the implementation.
 * Retrofit resolves each relative path against the configured base URL and decodes each response
 * into the model classes. The suspend functions return the decoded body or throw on a non-success
 * response.
 */
package org.pelnenex.android.activity.competition.service

import org.pelnenex.android.activity.competition.model.CompetitionLeaderboard
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionPastWinners
import org.pelnenex.android.activity.competition.model.CompetitionPreview
import org.pelnenex.android.activity.competition.model.CompetitionSubscribe
import org.pelnenex.android.activity.competition.model.Competitions
import org.pelnenex.android.activity.competition.model.UserCompetitionMembership

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionService {
    @GET("user-memberships")
    suspend fun getUserMembership(): UserCompetitionMembership

    /**
     * When name is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("competition-models")
    suspend fun getCompetitionModels(@Query("competition-model-name") name: String?): CompetitionModels

    @GET("competitions/{competition-id}/members/preview")
    suspend fun getCompetitionPreview(@Path("competition-id") competitionID: String): CompetitionPreview

    /**
     * A null duration, status or start date is dropped from the query string, but name is always
     * sent.
     */
    @GET("competitions")
    suspend fun getCompetitions(
        @Query("competition-model-duration") duration: String?,
        @Query("competition-model-name") name: String,
        @Query("competition-status") status: String?,
        @Query("start-date") startDate: String?
    ): Competitions

    @GET("competitions/{competition_id}/leaderboard")
    suspend fun getLeaderboard(@Path("competition_id") competitionID: String): CompetitionLeaderboard

    @GET("competitions/winners")
    suspend fun getPastWinners(
        @Query("competition-model-duration") duration: String,
        @Query("competition-model-name") modelName: String
    ): CompetitionPastWinners

    /**
     * The request is a POST with no body; only the competition id in the path tells the server
     * which competition to subscribe to.
     */
    @POST("competitions/{competition_id}/members")
    suspend fun subscribeToCompetition(@Path("competition_id") competitionID: String): CompetitionSubscribe
}
