package tech.welraria.player.viewManagers

import com.google.gson.Gson
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.network.Network
import tech.welraria.player.network.NetworkRequest
import tech.welraria.player.network.NetworkResponse
import tech.welraria.player.utils.LoggerUtils
import java.io.DataOutputStream
import java.net.HttpURLConnection

/**
 * Sends the request params as a POST body and parses an HTTP 200 reply into
 * PrimisWebConfiguration; any other status becomes an error with the response message.
 */
internal suspend fun postConfigurationRequest(request: NetworkRequest): NetworkResponse<PrimisWebConfiguration> {

    // The connection is kept on the shared Network field, and every later step reads it back from
    // there.
    Network.httpUrlConnection = Network.get(request.url)
    with(Network.httpUrlConnection) {
        // optional default is GET
        val method = Network.Method.POST
        this?.requestMethod = method.name

        this?.setRequestProperty("Content-Type", "application/json; utf-8");
        this?.setRequestProperty("Accept", "application/json");

        // doOutput has to be set before connect() and outputStream, or no request body can be
        // written.
        this?.doOutput = true;
    }

    LoggerUtils.primisLog("httpPost() - connecting...")
    Network.httpUrlConnection?.connect()

    val str = DataOutputStream(Network.httpUrlConnection?.outputStream)
    str.write(request.buildParamsString().toByteArray(Charsets.UTF_8))
    str.flush()
    str.close()

    // Only exactly 200 counts as success; other 2xx codes take the error branch.
    val response = if (Network.httpUrlConnection?.responseCode == HttpURLConnection.HTTP_OK) {
        val stream = Network.httpUrlConnection?.inputStream

        val responseBody = with(stream?.let { Network.convertInputStreamToString(it) }) {
            LoggerUtils.primisLog("processResponse() - Response body as String: $this")
            this
        }
        NetworkResponse.success(Gson().fromJson(responseBody, PrimisWebConfiguration::class.java))
    } else {
        NetworkResponse.error(Network.httpUrlConnection?.responseMessage)
    }
    return response
}
