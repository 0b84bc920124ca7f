/*
 * Holds an OkHttp client so a server URL can be health-probed just by invoking this object.
 */
package app.auth

import com.dalvifen.sleep.data.remote.probeServerHealth
import okhttp3.OkHttpClient

internal class ServerHealthProbeContinuation(private val httpClient: OkHttpClient) {
    suspend operator fun invoke(urlString: String) = probeServerHealth(httpClient, urlString)
}
