/*
 * Hosts the app's media session. onCreate builds an ExoPlayer that loads media through
 * RoutingDataSource, wraps it in a MediaSession that opens MainActivity, and stops playback on
 * each session event. onDestroy tears these down, and onTaskRemoved ends the service unless
 * something is playing.
 */
package com.dalvifen.sleep.player

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.dalvifen.sleep.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@OptIn(UnstableApi::class)
class NocturnePlaybackService : MediaSessionService() {
    private var mediaSession: MediaSession? = null
    private var serviceScope: CoroutineScope? = null

    override fun onCreate() {
        super.onCreate()
        // If the provider is still null when Android creates the service, error() throws
        // IllegalStateException.
        val dependencies = dependenciesProvider?.invoke()
            ?: error("NocturnePlaybackService dependencies have not been registered")
        // The companion processor outlives service instances, and its equalizer flag is seeded
        // from the store only here, at creation.
        audioProcessor.equalizerEnabled = dependencies.sessionStore.equalizerEnabled.value
        val renderersFactory = ReplayGainRenderersFactory(this)
        val dataSourceFactory = EncryptedVaultDataSource.Factory(
            vaultRepository = dependencies.vaultRepository,
            keyManager = dependencies.vaultKeyManager,
            sessionStore = dependencies.sessionStore,
            vaultDao = dependencies.vaultDao,
        )
        val httpDataSourceFactory = OkHttpDataSource.Factory(dependencies.okHttpClient)
        // "vault" URIs go to the encrypted vault, everything else over HTTP.
        val routingDataSourceFactory = DataSource.Factory {
            RoutingDataSource(dataSourceFactory, httpDataSourceFactory)
        }
        val defaultAudioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .setUsage(C.USAGE_MEDIA)
            .build()
        // Passing true to setAudioAttributes lets the player manage audio focus, and
        // WAKE_MODE_NETWORK holds wake and Wi-Fi locks during playback.
        val player = ExoPlayer.Builder(this)
            .setRenderersFactory(renderersFactory)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(routingDataSourceFactory, DefaultExtractorsFactory()),
            )
            .setAudioAttributes(defaultAudioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
        // The extra asks MainActivity to open the full player. CLEAR_TOP with SINGLE_TOP reuses a
        // running instance, and FLAG_UPDATE_CURRENT refreshes the extras on an existing
        // PendingIntent.
        val sessionActivityPendingIntent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("com.dalvifen.sleep.extra.OPEN_FULL_PLAYER", true)
        }.let { intent ->
            PendingIntent.getActivity(
                this,
                SESSION_ACTIVITY_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
        mediaSession = MediaSession.Builder(this, player)
            .setSessionActivity(sessionActivityPendingIntent)
            .build()
        // Main.immediate keeps player calls on the main thread, and SupervisorJob stops one failed
        // child from cancelling the scope.
        serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        dependencies.sessionEventBus?.let { eventBus ->
            serviceScope?.let { scope ->
                scope.launch {
                    // Any emitted event stops playback, whatever its content; with no event bus,
                    // no collector starts.
                    eventBus.events.collect {
                        player.stop()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first keeps the collector from calling stop on a released player, and the
        // player is released before its session.
        serviceScope?.cancel()
        this.serviceScope = null
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onTaskRemoved(rootIntent: Intent?) {
        // A missing session counts as a stop. Example: paused with three items gives playWhenReady
        // false, so the service stops, while playing an item that has not ended keeps it running.
        val shouldStop = mediaSession?.player?.let { player ->
            !player.playWhenReady || player.mediaItemCount == 0 || player.playbackState == Player.STATE_ENDED
        } ?: true
        if (shouldStop) {
            stopSelf()
        }
    }

    companion object {
        private const val SESSION_ACTIVITY_REQUEST_CODE = 1001

        /**
         * Volatile so a provider assigned on one thread is visible when onCreate reads it.
         */
        @Volatile
        @JvmField
        var dependenciesProvider: (() -> NocturnePlaybackDependencies)? = null

        @JvmField
        internal val audioProcessor = ReplayGainAudioProcessor()
    }
}
