/*
 * Builds one Retrofit instance over an OkHttp client and exposes typed service proxies created
 * from it. The base URL and optional timeout are fixed at construction, so every service shares
 * the same client, timeouts and JSON converter. The timeout applies equally to the connect, read
 * and write phases.
 */
package com.selmemex.ats.communication

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.selmemex.ats.model.ErrorBody
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * This timeout in seconds is used when the constructor gets null, so a default client waits up to
 * 10 seconds in each phase.
 */
private const val CONNECTION_TIMEOUT_DEFAULT = 10L

internal class RetrofitClient(baseUrl: String, timeout: Long? = null) {

    /**
     * This Json instance backs the converter for both request and response bodies.
     */
    private val json = Json {
        f(true)
        e(false)
    }

    val geolocationService: GeolocationService
    val configurationService: ConfigurationService
    val envelopeService: EnvelopeService
    val bloomFilterService: BloomFilterService
    private val errorBodyConverter: Converter<ResponseBody, ErrorBody>
    val debugDataService: DebugDataService
    val ecstService: ECSTService

    init {
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(timeout ?: CONNECTION_TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .readTimeout(timeout ?: CONNECTION_TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .writeTimeout(timeout ?: CONNECTION_TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .build()

        // Bodies written by the converter are labelled with this media type.
        val contentType = MediaType.get("application/json")
        val retrofit = Retrofit.Builder()
            .addConverterFactory(json.asConverterFactory(contentType))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()

        geolocationService = retrofit.create(GeolocationService::class.java)
        configurationService = retrofit.create(ConfigurationService::class.java)
        envelopeService = retrofit.create(EnvelopeService::class.java)
        bloomFilterService = retrofit.create(BloomFilterService::class.java)
        errorBodyConverter = retrofit.responseBodyConverter(ErrorBody::class.java, arrayOf())
        debugDataService = retrofit.create(DebugDataService::class.java)
        ecstService = retrofit.create(ECSTService::class.java)
    }
}
