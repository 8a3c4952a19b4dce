/*
 * Turns each unsuccessful HTTP response into a typed exception, and maps network and JSON failures
 * to the app's own API exceptions, so callers see either a successful response or one of these
 * exceptions. intercept sends the request on, then picks a branch by status code. The 400,
 * 403/409/502 and 500 branches copy the body with peekBody, parse it with Gson into
 * STApiErrorResponse, and choose an exception from its code and errors list. Every exception then
 * passes through a single catch block that logs it and either maps it or rethrows it.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.pelnenex.android.activity.network.v2.interceptors

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.network.v2.ApiResponseJsonParseException
import org.pelnenex.android.activity.network.v2.ApiTimeoutException
import org.pelnenex.android.activity.network.v2.ApiUnknownHostException
import org.pelnenex.android.activity.network.v2.BadRequestException
import org.pelnenex.android.activity.network.v2.EmailNotVerifiedException
import org.pelnenex.android.activity.network.v2.Generic4XXError
import org.pelnenex.android.activity.network.v2.InternalServerError
import org.pelnenex.android.activity.network.v2.ResourceNotFoundException
import org.pelnenex.android.activity.network.v2.TokenExpiredException
import org.pelnenex.android.activity.network.v2.TradeRequestException
import org.pelnenex.android.activity.network.v2.UnAuthorizedException
import org.pelnenex.android.activity.network.v2.UserSuspendedException
import org.pelnenex.android.activity.network.v2.model.STApiErrorResponse
import org.pelnenex.android.activity.network.v2.model.TradeErrorResponse
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class ErrorInterceptor(generalUtilsV2: GeneralUtilsV2) : Interceptor {

    /**
     * In this class it is used only to call logCrashlytics, once before each exception is thrown.
     */
    private val generalUtils = generalUtilsV2

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Declared outside the try so the catch block can read it. It stays null when proceed
        // itself throws, for example on a DNS or connect failure, which is why the catch falls
        // back to code -1.
        var response: Response? = null
        try {
            // Runs the rest of the chain; any IO or network failure from it jumps straight to the
            // catch below.
            response = chain.proceed(request)
            // OkHttp's isSuccessful is true only for codes 200 to 299. Every branch inside throws,
            // so the only value this method ever returns is a successful response.
            when (!response.isSuccessful) {
                true -> {
                    generalUtils.logCrashlytics("Response is not successful for URL : ${request.url()} with response code : ${response.code()} with response message : ${response.message()}")

                    when(response.code()) {
                        // A 401 maps straight to UnAuthorizedException without reading the body.
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            generalUtils.logCrashlytics("Throwing UnAuthorizedException")
                            throw UnAuthorizedException(response.code(),
                                url = request.url().toString(),
                                httpErrorMessage = response.message(),
                                responseBody = response.body())
                        }
                        HttpURLConnection.HTTP_NOT_FOUND -> {
                            generalUtils.logCrashlytics("Throwing ResourceNotFoundException")
                            throw ResourceNotFoundException(response.code(),
                                url = request.url().toString(),
                                httpErrorMessage = response.message(),
                                responseBody = response.body())
                        }
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            // A 400 with no body can't be parsed, so it throws BadRequestException
                            // at once, with responseBody null.
                            val responseBody =
                                response.body() ?: run {
                                    generalUtils.logCrashlytics("Throwing BadRequestException when response body is null")
                                    throw BadRequestException(
                                        response.code(),
                                        url = request.url().toString(),
                                        httpErrorMessage = response.message(),
                                        responseBody = null)
                                }
                            // peekBody copies the whole body (Long.MAX_VALUE is the byte limit)
                            // without consuming it, so the response.body() handed to the
                            // exceptions below can still be read by whoever catches them.
                            val jsonString = response.peekBody(Long.MAX_VALUE).string()
                            val errorResponse =
                                Gson().fromJson(jsonString, STApiErrorResponse::class.java)
                            generalUtils.logCrashlytics("Throwing Exception with STApiErrorResponse : " + errorResponse?.toString())


                            // takeUnless turns a null parse result, a null errors list or an empty
                            // one into null, which routes to the run block below. Example: errors
                            // present and code empty gives TradeRequestException; errors present
                            // and a code set gives BadRequestException; no errors gives a plain
                            // BadRequestException.
                            errorResponse?.errors.takeUnless { it.isNullOrEmpty() }?.let {
                                it.first().let {
                                    // An empty or missing top-level code selects the trade-error
                                    // form, which carries the whole errors list. Otherwise only
                                    // the first error's errorCode and errorMessage are passed on.
                                    if (errorResponse.code.isNullOrEmpty()) {
                                        generalUtils.logCrashlytics("Throwing TradeRequestException")
                                        throw TradeRequestException(
                                            response.code(),
                                            request.url().toString(),
                                            tradeErrorResponse = TradeErrorResponse(errorResponse.errors)
                                        )
                                    } else {
                                        generalUtils.logCrashlytics("Throwing BadRequestException when errorResponse.code is not null")
                                        throw BadRequestException(response.code(),
                                            it.errorCode.toString(),
                                            request.url().toString(),
                                            it.errorMessage,
                                            response.message(),
                                            response.body())

                                    }
                                }
                            } ?: run {
                                generalUtils.logCrashlytics("Throwing BadRequestException when errorResponse?.errors is empty")
                                throw BadRequestException(response.code(),
                                    url = request.url().toString(),
                                    httpErrorMessage = response.message(),
                                    responseBody = response.body())
                            }

                        }
                        // These three statuses share one branch, and they are told apart only by
                        // the parsed code, not by the status.
                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_CONFLICT, HttpURLConnection.HTTP_BAD_GATEWAY -> {
                            generalUtils.logCrashlytics("Throwing UNVERIFIED ERROR/CONFLICT ERROR/BAD GATEWAY ERROR Exception")
                            // Unlike the 400 branch, a missing body here becomes
                            // TokenExpiredException.
                            val responseBody =
                                response.body() ?: run {
                                    generalUtils.logCrashlytics("Throwing TokenExpiredException when response body is null")
                                    throw TokenExpiredException(
                                        response.code(),
                                        url = request.url().toString(),
                                        httpErrorMessage = response.message(),
                                        responseBody = null)
                                }
                            // The same non-consuming copy as in the 400 branch.
                            val jsonString = response.peekBody(Long.MAX_VALUE).string()

                            val errorResponse =
                                Gson().fromJson(jsonString, STApiErrorResponse::class.java)

                            generalUtils.logCrashlytics("stApiErrorResponse : " + errorResponse?.toString())


                            // The checks run in order: non-empty errors, then a non-empty code,
                            // then the specific codes CORE-4301 and CORE-4302. Example: a 403
                            // whose parsed code is CORE-4302 ends in EmailNotVerifiedException
                            // with the first error's message. The same 403 with any other
                            // non-empty code ends in TokenExpiredException.
                            errorResponse?.errors.takeUnless { it.isNullOrEmpty() }?.let {
                                if (!errorResponse.code.isNullOrEmpty()) {
                                    if (errorResponse.code == "CORE-4301") {
                                        // A null message on the first error still yields
                                        // UserSuspendedException, only without errorMessage.
                                        val errorMessage = it.first().message ?: run {
                                            generalUtils.logCrashlytics("Throwing CORE-4301 UserSuspendedException when errors[0].message is null")
                                            throw UserSuspendedException(response.code(),
                                                responseErrorCode = errorResponse.code,
                                                request.url().toString(),
                                                httpErrorMessage = response.message(),
                                                responseBody = response.body())
                                        }
                                        generalUtils.logCrashlytics("Throwing CORE-4301 UserSuspendedException when errors[0].message is not null")
                                        throw UserSuspendedException(response.code(),
                                            responseErrorCode = errorResponse.code,
                                            request.url().toString(),
                                            errorMessage = errorMessage,
                                            response.message(),
                                            response.body())
                                    } else if (errorResponse.code == "CORE-4302") {
                                        generalUtils.logCrashlytics("Throwing CORE-4302 EmailNotVerifiedException")

                                        throw EmailNotVerifiedException(response.code(),
                                            responseErrorCode = errorResponse.code,
                                            request.url().toString(),
                                            errorMessage = it.first().message,
                                            response.message(),
                                            response.body())
                                    }
                                    // Reached only for a non-empty code other than CORE-4301 and
                                    // CORE-4302, since both of those branches throw.
                                    generalUtils.logCrashlytics("Throwing TokenExpiredException")

                                    throw TokenExpiredException(response.code(),
                                        responseErrorCode = errorResponse.code,
                                        request.url().toString(),
                                        httpErrorMessage = response.message(),
                                        responseBody = response.body())
                                } else {
                                    // An empty code gets the same trade-error handling as in the
                                    // 400 branch.
                                    generalUtils.logCrashlytics("Throwing TradeRequestException")

                                    throw TradeRequestException(
                                        response.code(),
                                        request.url().toString(),
                                        tradeErrorResponse = TradeErrorResponse(errorResponse.errors))
                                }
                            } ?: run {
                                // A null parse result or a null or empty errors list ends as
                                // BadRequestException, even for a 403, 409 or 502.
                                generalUtils.logCrashlytics("Throwing BadRequestException when stApiErrorResponse?.errors?.isEmpty() is true")

                                throw BadRequestException(
                                    response.code(),
                                    url = request.url().toString(),
                                    httpErrorMessage = response.message(),
                                    responseBody = response.body())
                            }
                        }
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            generalUtils.logCrashlytics("Internal server error")

                            // let runs only for a non-null body, and every path inside it throws.
                            // So control reaches orElseCompute only when the body is null.
                            response.body()?.let {
                                val stApiErrorResponse = Gson().fromJson(response.peekBody(Long.MAX_VALUE).string() ,
                                                                            STApiErrorResponse::class.java)

                                generalUtils.logCrashlytics("stApiErrorResponse : " + stApiErrorResponse?.toString())


                                stApiErrorResponse?.errors.takeUnless { it.isNullOrEmpty() }?.let {
                                    // Unlike the 400 and 403 branches, a non-empty code here gives
                                    // InternalServerError, which carries only the status, URL,
                                    // HTTP message and body, not the parsed code.
                                    if (!stApiErrorResponse?.code.isNullOrEmpty()) {
                                        generalUtils.logCrashlytics("Throwing InternalServerError when stApiErrorResponse.code is not null")
                                        throwInternalServerError(response, request)
                                    } else {
                                        generalUtils.logCrashlytics("Throwing TradeRequestException")

                                        throw TradeRequestException(
                                            response.code(),
                                            request.url().toString(),
                                            tradeErrorResponse = TradeErrorResponse(stApiErrorResponse.errors))
                                    }

                                } ?: run {
                                    // With no parsed errors, a 500 still ends as
                                    // InternalServerError.
                                    generalUtils.logCrashlytics("Throwing InternalServerError when stApiErrorResponse?.errors?.isEmpty() is true")
                                    throwInternalServerError(response, request)
                                }
                            }.orElseCompute {
                                throwInternalServerErrorOnNullBody(response, request)
                            }
                        }
                        else -> {
                            // Covers every unsuccessful status not listed above, for example 405,
                            // 429, 503 or 504.
                            generalUtils.logCrashlytics("Throwing 4XX Error / Application Logic Error")

                            throwGeneric4XXError(response, request)
                        }
                    }
                }

                else -> {}
            }
            return response

        } catch (ex: Throwable) {
            // Catches Throwable, so the typed exceptions thrown in the branches above also pass
            // through here and are logged before the when maps or rethrows them.
            generalUtils.logCrashlytics("Exception in error parsing in interceptor : " + ex.toString() + " for URL : " + request.url())

            Timber.tag("ErrorInterceptor").e("Exception in error parsing in interceptor : ${response?.body().toString()}")
            when (ex) {
                is UnknownHostException, is ConnectException -> {
                    generalUtils.logCrashlytics("Throwing ApiUnknownHostException")

                    throw ApiUnknownHostException(response?.code() ?: -1,
                                                url = request.url().toString(),
                                                errorMessage = ex.localizedMessage ?: "Unknown Host Exception",
                                                httpErrorMessage = response?.message() ?: ex.message ?: "UnknownHostException or ConnectException",
                                                responseBody = response?.body())
                }

                is JsonParseException, is JsonSyntaxException -> {
                    generalUtils.logCrashlytics("Throwing ApiResponseJsonParseException")

                    throw ApiResponseJsonParseException(response?.code() ?: -1,
                                                        url = request.url().toString(),
                                                        errorMessage = ex.localizedMessage ?: "Json Response Parsing Exception",
                                                        httpErrorMessage = response?.message() ?: ex.toString(),
                                                        responseBody = response?.body())
                }

                is SocketTimeoutException -> {
                    generalUtils.logCrashlytics("Throwing ApiTimeoutException")

                    throw ApiTimeoutException(response?.code() ?: -1,
                                                url = request.url().toString(),
                                                errorMessage = ex.localizedMessage ?: "Api Timeout Exception",
                                                httpErrorMessage = response?.message() ?: ex.toString(),
                                                responseBody = response?.body())
                }

                else -> {
                    // Any other throwable is rethrown unchanged after logging.
                    generalUtils.logCrashlytics("Throwing exception in else part")

                    throw ex
                }
            }
        }
    }

    /**
     * Declared as returning Unit but always throws. The branches in intercept rely on that to end
     * without producing a value.
     */
    private fun throwInternalServerError(response: Response, request: Request) {
        throw InternalServerError(
            response.code(),
            url = request.url().toString(),
            httpErrorMessage = response.message(),
            responseBody = response.body())
    }

    /**
     * The error message is the full body text read through peekBody, so responseBody stays unread;
     * a null body gives "No error message" instead.
     */
    private fun throwGeneric4XXError(response: Response, request: Request) {
        throw Generic4XXError(
            response.code(),
            url = request.url().toString(),
            errorMessage = response.body()?.let { response.peekBody(Long.MAX_VALUE).string() } ?: "No error message",
            httpErrorMessage = response.message(),
            responseBody = response.body())
    }

    /**
     * Called only for a 500 with no body. It logs its own breadcrumb, then throws the same
     * InternalServerError as the other 500 paths.
     */
    private fun throwInternalServerErrorOnNullBody(response: Response, request: Request) {
        generalUtils.logCrashlytics("Throwing InternalServerError when response body is null")

        throwInternalServerError(response, request)
    }

    companion object
}
