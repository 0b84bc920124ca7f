/*
 * Tests two helpers without Android. parseApiError turns HTTP and network exceptions into
 * ApiError, and probeServerHealth queries a server's health endpoint. HttpExceptions are built
 * directly from a status and a body, and the probe runs against the JDK's built-in HttpServer on a
 * free loopback port.
 */
package com.dalvifen.sleep.data.remote

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NocturneApiTest {
    private fun httpError(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun parseApiErrorReadsTheEnvelopeAndFallsBack() {
        val locked = parseApiError(httpError(423, """{"detail":{"code":"LOGIN_LOCKED","message":"wait","retry_after_sec":120}}"""))
        assertEquals(ApiError(423, "LOGIN_LOCKED", "wait", 120), locked)
        // A detail list gives its msg as the message, here "bad name".
        assertEquals("bad name", httpError(422, """{"detail":[{"msg":"bad name"}]}""").parseApiError().message)
        // A body that is not JSON falls back to "HTTP_" plus the status, so 502 gives HTTP_502.
        assertEquals("HTTP_502", parseApiError(httpError(502, "<html>gateway</html>")).code)
        // An IOException carries no status and maps to NETWORK_ERROR.
        assertEquals("NETWORK_ERROR", parseApiError(IOException("down")).code)
    }

    private fun withHealth(body: String, block: suspend (String) -> Unit) {
        // Port 0 lets the OS pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/health") { ex ->
            val bytes = body.toByteArray()
            // Passes the byte count, not the string length, since sendResponseHeaders needs the
            // exact body size.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            runBlocking { block("http://127.0.0.1:${server.address.port}") }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun probeAcceptsLoopbackHttpNocturneOnly() {
        val client = OkHttpClient()
        // A URL with surrounding spaces and a trailing slash must come back as the bare base URL.
        withHealth("""{"status":"ok","service":"nocturne"}""") { url ->
            assertEquals(url, probeServerHealth(client, " $url/ ").getOrThrow())
        }
        // A healthy answer from a service with another name is rejected.
        withHealth("""{"status":"ok","service":"other"}""") { url ->
            assertTrue(probeServerHealth(client, url).isFailure)
        }
        runBlocking {
            // Plain http to a host that is not loopback is refused with IllegalArgumentException
            // rather than failing as a network error.
            val plain = probeServerHealth(client, "http://example.invalid")
            assertTrue(plain.exceptionOrNull() is IllegalArgumentException)
        }
    }
}
