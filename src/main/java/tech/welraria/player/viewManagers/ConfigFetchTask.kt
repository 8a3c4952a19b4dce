/*
 * Performs one GET request for the web configuration and turns the outcome into a NetworkResponse.
 * On HTTP 200 the body is read as text and parsed with Gson into PrimisWebConfiguration. Otherwise
 * the server's response message becomes the error. Exceptions from connecting or parsing are not
 * caught here, so they reach the caller's coroutine and its exception handler.
 */
package tech.welraria.player.viewManagers

import com.google.gson.Gson
import java.io.InputStream
import java.net.HttpURLConnection
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.network.Network
import tech.welraria.player.network.NetworkRequest
import tech.welraria.player.network.NetworkResponse
import tech.welraria.player.utils.LoggerUtils

class ConfigFetchTask(private val request: NetworkRequest) {
    suspend operator fun invoke(): NetworkResponse<PrimisWebConfiguration>{
        // The connection is also stored in the shared Network field, but read below from a local.
        val connection = Network.get(request.url)
        Network.httpUrlConnection = connection
        connection?.apply {
            requestMethod = Network.Method.GET.name
            setRequestProperty("Accept", "application/json")
            doInput = true
            doOutput = false
        }
        LoggerUtils.primisLog("httpGet() - connecting...")
        connection?.connect()

        var responseBody: String? = null
        // With a null connection the comparison is null against 200, so the error branch runs with
        // a null message.
        val response = if (connection?.responseCode == HttpURLConnection.HTTP_OK) {
            val input: InputStream? = connection?.inputStream
            input?.let { responseBody = Network.convertInputStreamToString(it) }
            LoggerUtils.primisLog("processResponse() - Response body as String: $responseBody")

            val gson = Gson()
            // If there was no input stream, responseBody stays null and Gson returns null, so
            // success can carry a null object.
            val obj = gson.fromJson(responseBody, PrimisWebConfiguration::class.java)
            NetworkResponse.success(obj )
        } else {
            NetworkResponse.error(connection?.responseMessage)
        }
        return response
    }
}
