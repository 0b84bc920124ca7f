/*
 * Reads the dependency component that NocturneApp builds at creation. It then checks that the
 * playback service's dependenciesProvider hands out the very same download repository and
 * preferences objects. The controller future is released and the looper idled at the end, so the
 * app's playback connection is closed before the test finishes.
 */
package com.dalvifen.sleep

import android.os.Looper
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import com.dalvifen.sleep.player.NocturnePlaybackService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NocturneAppTest {
    @Test
    fun onCreateBuildsTheGraphAndHandsItToThePlaybackService() {
        val deps = ApplicationProvider.getApplicationContext<NocturneApp>().component
        assertNotNull(deps.api)
        assertNotNull(deps.playbackController)
        assertNotNull(deps.updateManager)
        val playback = NocturnePlaybackService.dependenciesProvider!!.invoke()
        assertSame(deps.downloadRepository, playback.vaultRepository)
        assertSame(deps.preferences, playback.sessionStore)
        MediaController.releaseFuture(deps.playbackController.controllerFuture)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
