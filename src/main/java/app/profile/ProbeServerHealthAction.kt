package app.profile

import com.dalvifen.sleep.data.remote.probeServerHealth

class ProbeServerHealthAction(private val client: n4.w_2) {
    /**
     * Probes whatever URL is passed in; serverUrl in state is not read here.
     */
    suspend operator fun invoke(serverUrl: String) = probeServerHealth(client, serverUrl)
}
