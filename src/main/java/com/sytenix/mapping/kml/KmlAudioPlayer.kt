package com.sytenix.mapping.kml

import android.media.MediaPlayer
import android.net.Uri
import android.webkit.URLUtil
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext
import com.sytenix.internal.jni.CoreCurrentPositionCallbackCallbackListener
import com.sytenix.internal.jni.CoreDestroyCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLAudioPlayer
import com.sytenix.internal.jni.CorePauseCallbackCallbackListener
import com.sytenix.internal.jni.CorePlayCallbackCallbackListener
import com.sytenix.internal.jni.CoreTotalDurationCallbackCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A player for a KML sound cue.
 *
 * The sound cue may be locally or remotely hosted.
 */
public class KmlAudioPlayer internal constructor(internal val coreKmlAudioPlayer: CoreKMLAudioPlayer) {

    /**
     * Creates a player for the audio at the given [source] URI.
     */
    public constructor(source: String) : this(CoreKMLAudioPlayer(source))

    /**
     * The source URI of the audio.
     */
    internal val source: String
        get() = coreKmlAudioPlayer.source

    /**
     * The elapsed time of the current sound in seconds.
     */
    internal var currentPosition: Double
        get() = coreKmlAudioPlayer.currentPosition
        set(value) {
            // Writes the seconds value through to the core player, which reads it back from the
            // property.
            coreKmlAudioPlayer.currentPosition = value
        }

    /**
     * The total duration of the current sound in seconds.
     */
    internal var totalDuration: Double
        get() = coreKmlAudioPlayer.totalDuration
        set(value) {
            coreKmlAudioPlayer.totalDuration = value
        }

    /**
     * Whether the media player is still being prepared asynchronously; play requests are ignored until it is ready.
     */
    private val pendingPlay = AtomicBoolean(false)

    /**
     * A callback listener that will be notified when the audio should start playing.
     */
    private val playCallbackListener = CorePlayCallbackCallbackListener { play() }

    /**
     * A callback listener that will be notified when the audio should be paused.
     */
    private val pauseCallbackListener = CorePauseCallbackCallbackListener { pause() }

    /**
     * A callback listener that will be notified when the audio resources should be released.
     */
    private val destroyCallbackListener = CoreDestroyCallbackCallbackListener { destroy() }

    /**
     * A callback listener that will be notified when the current position of the media player needs to be known.
     */
    private val currentPositionCallbackListener = CoreCurrentPositionCallbackCallbackListener {
        // Converts milliseconds to seconds; for example, 2500 ms becomes 2.5. Reports 0.0 after
        // destroy() has released and cleared the player.
        currentPosition = mediaPlayer?.let { it.currentPosition / 1000.0 } ?: 0.0
    }

    /**
     * A callback listener that will be notified when the total duration of the media player is needed.
     */
    private val totalDurationCallbackListener = CoreTotalDurationCallbackCallbackListener {
        // Same conversion as the position: a 61000 ms clip reports 61.0 seconds, and a destroyed
        // player reports 0.0.
        totalDuration = mediaPlayer?.let { it.duration / 1000.0 } ?: 0.0
    }

    /**
     * Our instance of [MediaPlayer]. Once released by [destroy], the reference is removed, because in that state it
     * is useless.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The callbacks are registered before the media player exists, so every handler uses null-safe
     * calls and does nothing while mediaPlayer is null.
     */
    init {
        // set the callback listeners
        coreKmlAudioPlayer.setPlayCallback(playCallbackListener)
        coreKmlAudioPlayer.setPauseCallback(pauseCallbackListener)
        coreKmlAudioPlayer.setDestroyCallback(destroyCallbackListener)
        coreKmlAudioPlayer.setGetCurrentPositionCallback(currentPositionCallbackListener)
        coreKmlAudioPlayer.setGetTotalDurationCallback(totalDurationCallbackListener)

        // create the media player
        mediaPlayer = MediaPlayer()

        try {
            // Only http and https sources are prepared asynchronously. Any other string is handed
            // to setDataSource as a local source.
            if (URLUtil.isHttpUrl(source) || URLUtil.isHttpsUrl(source)) {
                // a remote resource is loaded asynchronously
                loadAudioCueAsync(source)
            } else {
                // a local resource is loaded synchronously
                mediaPlayer?.setDataSource(source)
                // This blocks until the local data is ready. An IOException here falls through to
                // destroy().
                mediaPlayer?.prepare()
            }
        } catch (e: IOException) {
            // loading failed, release the media player
            destroy()
        }
    }

    /**
     * Destroy the audio resources. After this call, the object should be discarded.
     */
    private fun destroy() {
        // Release must come before clearing the reference so the native resources are freed. Later
        // calls then see null and do nothing.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Loads an audio cue asynchronously.
     */
    private fun loadAudioCueAsync(source: String) {
        // Fails early if no application context has been set, because the non-null assertion below
        // depends on one.
        ArcGISEnvironment.checkApplicationContext()

        // construct media player
        val now = System.currentTimeMillis().toDouble()
        // Set before prepareAsync so play requests from core are ignored until the prepared
        // listener clears the flag.
        pendingPlay.set(true)
        mediaPlayer?.apply {
            setDataSource(ArcGISEnvironment.applicationContext!!, Uri.parse(source))
            // The start time was captured before setDataSource. If preparing takes 1200 ms,
            // playback seeks to 1200 ms, as though it had been playing all along.
            setOnPreparedListener {
                // skip the time that passed while preparing
                it?.seekTo((System.currentTimeMillis() - now).toInt())

                // the media player is ready, clear the pending flag and play
                pendingPlay.set(false)
                // Playback starts as soon as preparation ends, whether or not core asked to play
                // during preparation.
                play()
            }
            prepareAsync()
        }
    }

    /**
     * Pause the media player.
     */
    private fun pause() = mediaPlayer?.pause() ?: Unit

    /**
     * Play the media player.
     */
    private fun play() {
        // Requests that arrive while asynchronous preparation is in progress are dropped, not
        // queued.
        if (!pendingPlay.get()) {
            // start() is called only when the player is not already playing.
            if (mediaPlayer == null || mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
            }
        }
    }

    /**
     * The Kml audio player factory.
     */
    internal object Factory : WrappingFactory<CoreKMLAudioPlayer, KmlAudioPlayer>(::KmlAudioPlayer)
}
