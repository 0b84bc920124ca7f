/*
 * Hands a health probe of the given server URL to probeServerHealth, using the injected OkHttp
 * client.
 */
package app.profile

import com.dalvifen.sleep.data.remote.probeServerHealth
import okhttp3.OkHttpClient

class ProbeServerHealthAction(private val client: OkHttpClient) {
    suspend operator fun invoke(serverUrl: String) = probeServerHealth(client, serverUrl)
}
