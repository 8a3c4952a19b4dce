/*
 * Fetches JSON over the shared Network.httpUrlConnection and parses it with Gson into the reified
 * type T, wrapping the outcome in a NetworkResponse. Each call holds Network.requestMutex, runs
 * its I/O on Dispatchers.IO, and in finally disconnects and clears the shared field, so the next
 * caller starts with no connection. A status other than 200 gives an error carrying the response
 * message, and any thrown exception gives an error carrying the exception message. The database
 * path returns null without any lookup.
 */
package tech.welraria.player.network

import com.google.gson.Gson
import java.io.DataOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tech.welraria.player.utils.LoggerUtils.primisLog

class ConfigurationRepository {

    // Database fetch is not implemented, always returns null
    suspend fun <T> fetchDataFromDB(): DatabaseResponse<T>?{
        return null
    }

    // Fetch configuration from the server
    suspend inline fun <reified T> fetchDataFromServer(request: NetworkRequest)
        : NetworkResponse<T?> = Network.requestMutex.withLock { try {
            // The mutex, shared with Network.executeRequest, serializes requests because the
            // connection lives in the shared Network.httpUrlConnection; withLock releases it.
            when(request.method){
                // GET sends no body, so doOutput is false, and it asks for JSON through the Accept
                // header.
                Network.Method.GET -> withContext(Dispatchers.IO){
                        val requestUrl = request.getUrl()
                        Network.httpUrlConnection = Network.get(requestUrl)
                        Network.httpUrlConnection?.requestMethod = Network.Method.GET.name
                        Network.httpUrlConnection?.setRequestProperty("Accept", "application/json")
                        Network.httpUrlConnection?.doInput = true
                        Network.httpUrlConnection?.doOutput = false

                        primisLog("httpGet() - connecting...")
                        Network.httpUrlConnection?.connect()
                        // Only status 200 reads the body. If inputStream is null, let yields null
                        // and data is null, and Gson.fromJson then returns null, so a success
                        // response can carry null data.
                        val data: String? = if(Network.httpUrlConnection?.responseCode == 200){
                            Network.httpUrlConnection?.inputStream?.let { inputStream ->
                                Network.convertInputStreamToString(inputStream)
                            }.apply {
                                primisLog("processResponse() - Response body as String: $this")
                            }
                        }else {
                            // The labeled return leaves only the withContext block, so this error
                            // becomes the result of the when branch, and finally still runs.
                            return@withContext NetworkResponse.error(Network.httpUrlConnection?.responseMessage)
                        }
                        val gson = Gson()
                        // T::class.java is the erased class, so a generic T such as a List loses
                        // its type argument when parsed.
                        val type = T::class.java

                    NetworkResponse.success(gson.fromJson(data, type))
                }
                Network.Method.POST ->withContext(Dispatchers.IO){
                    Network.httpUrlConnection = Network.get(request.getUrl())
                    Network.httpUrlConnection?.requestMethod = Network.Method.POST.name
                    Network.httpUrlConnection?.setRequestProperty("Content-Type", "application/json; utf-8")
                    Network.httpUrlConnection?.setRequestProperty("Accept", "application/json")
                    Network.httpUrlConnection?.doOutput = true

                    primisLog("httpPost() - connecting...")
                    Network.httpUrlConnection?.connect()
                    // The body is written after connect().
                    val outputStream = DataOutputStream(Network.httpUrlConnection?.outputStream)
                    // The params string that getUrl already appended to the URL is also written
                    // here as the body, as UTF-8 bytes.
                    outputStream.write(request.buildParamsString().toByteArray(Charsets.UTF_8))
                    outputStream.flush()
                    outputStream.close()

                    val data: String? = if(Network.httpUrlConnection?.responseCode == 200){
                        Network.httpUrlConnection?.inputStream?.let { inputStream ->
                            Network.convertInputStreamToString(inputStream)
                        }.apply {
                            primisLog("processResponse() - Response body as String: $this")
                        }
                    }else{
                        return@withContext NetworkResponse.error(Network.httpUrlConnection?.responseMessage)
                    }
                    val gson = Gson()
                    val type = T::class.java
                    NetworkResponse.success(gson.fromJson(data, type))
                }
            }
        }catch (e: Exception){
            // Failures from connect, stream I/O and Gson parsing all end up here as an ERROR
            // response instead of propagating.
            NetworkResponse.error(e.message)
        }finally {
            //After the Network logic disconnect
            Network.httpUrlConnection?.disconnect()
            Network.httpUrlConnection = null
        }
        }
}
