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
        // The connection is kept in the shared Network field and read again below.
        Network.httpUrlConnection = Network.get(request.url)
        Network.httpUrlConnection?.apply {
            requestMethod = Network.Method.GET.name
            setRequestProperty("Accept", "application/json")
            doInput = true
            doOutput = false
        }
        LoggerUtils.primisLog("httpGet() - connecting...")
        Network.httpUrlConnection?.connect()

        var responseBody: String? = null
        // Only HTTP 200 counts as success. Every other status returns an error carrying the
        // server's response message.
        val response = if (Network.httpUrlConnection?.responseCode == HttpURLConnection.HTTP_OK) {
            val input: InputStream? = Network.httpUrlConnection?.inputStream
            input?.let { responseBody = Network.convertInputStreamToString(it) }
            LoggerUtils.primisLog("processResponse() - Response body as String: $responseBody")

            val gson = Gson()
            // Malformed JSON throws JsonSyntaxException from here instead of returning an error
            // response.
            val obj = gson.fromJson(responseBody, PrimisWebConfiguration::class.java)
            NetworkResponse.success(obj )
        } else {
            NetworkResponse.error(Network.httpUrlConnection?.responseMessage)
        }
        return response
    }
}
