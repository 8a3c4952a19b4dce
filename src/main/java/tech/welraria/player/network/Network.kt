/*
 * Sends JSON HTTP requests one at a time over HTTPS connections instrumented by Firebase
 * Performance and turns each reply into a NetworkResponse. executeRequest takes a mutex and passes
 * the request to httpGet or httpPost based on its method. Those open the connection through get
 * and store it in the shared httpUrlConnection field, and processResponse reads that same field to
 * parse the body. Because the lock is held for the whole call, one request's connection cannot be
 * replaced by another's before it finishes, and the finally block disconnects and clears the
 * field.
 */
package tech.welraria.player.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import tech.welraria.player.utils.LoggerUtils

object Network {

    private const val CONNECTION_TIMEOUT: Int = 5000
    private const val READ_TIMEOUT: Int = 5000
    /**
     * Holds the connection of the request in progress; httpGet or httpPost set it, processResponse
     * reads it, and executeRequest resets it to null.
     */
    var httpUrlConnection: HttpsURLConnection? = null

    enum class Method{
        GET,
        POST
    }

    @PublishedApi
    internal val requestMutex = Mutex()

    @PublishedApi
    internal fun convertInputStreamToString(inputStream: InputStream): String {
        // use closes the reader, and with it the stream, once the whole body has been read as
        // UTF-8.
        return inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    }


    @PublishedApi
    @Throws(IOException::class)
    internal fun get(baseUrl: String): HttpsURLConnection? {
        LoggerUtils.primisLog("Base url is: $baseUrl")

        if(baseUrl.isEmpty()){
            throw IOException("Base url is empty")
        }

        val url = URL(baseUrl)
        val connection = FirebasePerfUrlConnection.instrument((url.openConnection())) as URLConnection
        // A non-HTTPS connection makes this null, so every later ?. call is skipped;
        // processResponse then finds no response code and returns an error.
        val httpsURLConnection = connection as? HttpsURLConnection

        if(httpsURLConnection != null) {
            httpsURLConnection.readTimeout = READ_TIMEOUT
            httpsURLConnection.connectTimeout = CONNECTION_TIMEOUT
        }
        return httpsURLConnection
    }

    /**
     * Runs on the IO dispatcher because connect and reading the response block the thread.
     */
    @PublishedApi
    internal suspend inline fun <reified T> httpGet(request: NetworkRequest): NetworkResponse<T> {
        // Run the request on the IO dispatcher
        return withContext(Dispatchers.IO) {
            val url = request.url

            httpUrlConnection = get(url)
            httpUrlConnection?.requestMethod = Method.GET.name
            httpUrlConnection?.setRequestProperty("Accept", "application/json")
            httpUrlConnection?.doInput = true
            httpUrlConnection?.doOutput = false    // This is a get, no data is sent over.

            LoggerUtils.primisLog("httpGet() - connecting...")
            httpUrlConnection?.connect()

            processResponse<T>()
        }
    }

    @PublishedApi
    internal suspend inline fun <reified T> httpPost(request: NetworkRequest): NetworkResponse<T> {
        // Run the request on the IO dispatcher
        return withContext(Dispatchers.IO) {

            httpUrlConnection = get(request.url)
            httpUrlConnection?.requestMethod = Method.POST.name

            httpUrlConnection?.setRequestProperty("Content-Type", "application/json; utf-8")
            httpUrlConnection?.setRequestProperty("Accept", "application/json")

            httpUrlConnection?.doOutput = true     // We are sending data over to the server.

            LoggerUtils.primisLog("httpPost() - connecting...")
            httpUrlConnection?.connect()

            // The body goes out after connect; closing the stream ends the body before
            // processResponse asks for the response code.
            val wr = DataOutputStream(httpUrlConnection?.outputStream)
            wr.write(request.buildParamsString().toByteArray(Charsets.UTF_8))
            wr.flush()
            wr.close()      // Sending the post body parameters over.

            processResponse<T>()

        }
    }

    suspend inline fun <reified T> executeRequest(request: NetworkRequest): NetworkResponse<T> {
        // Locked before try so that the finally block, which unlocks, runs only once the lock is
        // held.
        requestMutex.lock()
        try {
            return when(request.method)
            {
                Method.GET -> httpGet(request)
                Method.POST -> httpPost(request)
            }
        } catch(e: Exception) {
            // Any exception, such as an IOException from get or a Gson parse failure, becomes an
            // error response carrying its message.
            return NetworkResponse.error(e.message)
        } finally {
            httpUrlConnection?.disconnect()    // Lets disconnect after we are done with the request.
            httpUrlConnection = null
            requestMutex.unlock()
        }
    }

    @PublishedApi
    @Throws(IOException::class)
    internal inline fun <reified T> processResponse() : NetworkResponse<T> {
        var responseStream: String? = null
        // Only status 200 counts as success; any other code, such as 201 or 404, gives an error
        // with the server's status message.
        if(httpUrlConnection?.responseCode == HttpsURLConnection.HTTP_OK){
            val inputStream: InputStream? = httpUrlConnection?.inputStream
            if(inputStream != null){
                responseStream = convertInputStreamToString(inputStream)
            }
            LoggerUtils.primisLog("processResponse() - Response body as String: $responseStream")

            val gson = Gson()
            // T is reified, so its class is known at runtime and Gson parses the body straight
            // into T.
            val response = gson.fromJson(responseStream, T::class.java)
            val networkResponse = NetworkResponse.success(response)

            return networkResponse
        } else {
            return NetworkResponse.error<T>(httpUrlConnection?.responseMessage)
        }
    }

}
