/*
 * Sends the request's parameters as a JSON POST and parses a successful reply into a
 * PrimisWebConfiguration. The connection is configured, opened and written to, and its output is
 * closed before the response code is read. Any status other than 200 gives an error response that
 * carries the server's response message.
 */
package tech.welraria.player.viewManagers

import com.google.gson.Gson
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.network.Network
import tech.welraria.player.network.NetworkRequest
import tech.welraria.player.network.NetworkResponse
import tech.welraria.player.utils.LoggerUtils
import java.io.DataOutputStream
import java.net.HttpURLConnection

internal suspend fun postConfigurationRequest(request: NetworkRequest): NetworkResponse<PrimisWebConfiguration> {

    // The connection is also stored in the shared Network field, but read below from a local.
    val connection = Network.get(request.url)
    Network.httpUrlConnection = connection
    with(connection) {
        // optional default is GET
        val method = Network.Method.POST
        this?.requestMethod = method.name

        this?.setRequestProperty("Content-Type", "application/json; utf-8");
        this?.setRequestProperty("Accept", "application/json");

        // This must be set before connect(), because HttpURLConnection refuses outputStream unless
        // doOutput is true.
        this?.doOutput = true;
    }

    LoggerUtils.primisLog("httpPost() - connecting...")
    connection?.connect()

    val str = DataOutputStream(connection?.outputStream)
    str.write(request.buildParamsString().toByteArray(Charsets.UTF_8))
    str.flush()
    str.close()

    // Reading responseCode blocks until the server answers the body that was just sent.
    val response = if (connection?.responseCode == HttpURLConnection.HTTP_OK) {
        val stream = connection?.inputStream

        // If the stream is null, the body is null, and Gson then returns null, which is wrapped in
        // a success response.
        val responseBody = with(stream?.let { Network.convertInputStreamToString(it) }) {
            LoggerUtils.primisLog("processResponse() - Response body as String: $this")
            this
        }
        NetworkResponse.success(Gson().fromJson(responseBody, PrimisWebConfiguration::class.java))
    } else {
        NetworkResponse.error(connection?.responseMessage)
    }
    return response
}
