package com.sytenix.mapping.kml

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreCreateAudioPlayerCallbackCallbackListener
import com.sytenix.internal.jni.CoreCurrentPositionChangedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLTourController
import com.sytenix.internal.jni.CoreTotalDurationChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A KML tour controller controls the playback of [KmlTour]s and allows
 * play, pause and reset commands.
 *
 * To use a [KmlTourController] a KML tour should be assigned to the tour property
 * and the track command can be called with play, pause, or reset.
 */
public class KmlTourController internal constructor(
    internal val coreKmlTourController: CoreKMLTourController
) {

    /**
     * Create an empty tour controller. The tour should be assigned to the [KmlTourController]
     * before calling any track commands.
     */
    public constructor() : this(CoreKMLTourController())

    /**
     * The KML tour controlled by this controller.
     */
    public var tour: KmlTour?
        get() = _tour
        set(value) {
            // set tour status listener
            setTourStatusListener(value)
            // set the tour to the internal KmlTourController
            coreKmlTourController.tour = value?.coreKmlTour
            // The status listener is set up first, so a collector for the new tour is running
            // before the core controller takes it over.
            _tour = value
        }
    private var _tour: KmlTour? = null

    // the registered audio players
    private val audioPlayers: MutableList<KmlAudioPlayer> = ArrayList()

    // The internal current position of the tour
    private val _currentPosition = MutableStateFlow(coreKmlTourController.currentPosition)

    /**
     * The current position in seconds of the tour. This property should be observed to keep
     * track of the time elapsed during the playback of the tour.
     *
     * @see [totalDuration]
     */
    public val currentPosition: StateFlow<Double> = _currentPosition.asStateFlow()

    // The core listener to be invoked when the current position of the tour changes
    private val currentPositionChangedCallbackListener =
        CoreCurrentPositionChangedCallbackCallbackListener { _currentPosition.value = it }

    // The internal total duration of the tour
    private val _totalDuration = MutableStateFlow(coreKmlTourController.totalDuration)

    /**
     * The total duration (in seconds) of the tour. This should be observed along with the
     * [currentPosition], so that the progress of the tour can be tracked.
     *
     * @see [currentPosition]
     */
    public val totalDuration: StateFlow<Double> = _totalDuration.asStateFlow()

    // The core listener to be invoked when the total duration of the tour changes
    private val totalDurationChangedCallbackListener =
        CoreTotalDurationChangedCallbackCallbackListener { _totalDuration.value = it }

    /**
     * When the core requests an audio player, it is created and
     * registered to the controller.
     */
    private val createAudioPlayerCallbackListener = CoreCreateAudioPlayerCallbackCallbackListener {
        // The core asks for a player here. The new player is wrapped and registered with both this
        // list and the core.
        val currentAudioPlayer = KmlAudioPlayer(it)
        registerAudioPlayer(currentAudioPlayer)
    }

    /**
     * These registrations must stay below the three listener properties, or they would pass null.
     * The flows start from the values the core has before any callback fires.
     */
    init {
        coreKmlTourController.setCurrentPositionChangedCallback(currentPositionChangedCallbackListener)
        coreKmlTourController.setTotalDurationChangedCallback(totalDurationChangedCallbackListener)
        coreKmlTourController.setCreateAudioPlayerCallback(createAudioPlayerCallbackListener)
    }

    // collects the status of the Tour
    internal var job: Job? = null

    // sets a status listener for the tour status
    private fun setTourStatusListener(newTour: KmlTour?) {
        if (newTour != null) {
            // The previous tour's collector is cancelled so that only the current tour can clear
            // the audio players.
            job?.cancel()
            job = ArcGISEnvironment.scope.launch {
                newTour.status.collect {
                    // A StateFlow sends its current value to a new collector at once. A tour that
                    // is already Initialized or Completed clears the players as soon as it is
                    // assigned.
                    if (it == KmlTourStatus.Initialized || it == KmlTourStatus.Completed) {
                        audioPlayers.clear()
                    }
                }
            }
        } else {
            // With no tour, nothing is collecting, and the player list stays as it is.
            job?.cancel()
            job = null
        }
    }

    /**
     * Register an audio player with this TourController.
     */
    internal fun registerAudioPlayer(currentAudioPlayer: KmlAudioPlayer) {
        // The list keeps a reference to each wrapper until the tour status clears it.
        audioPlayers.add(currentAudioPlayer)
        // register the current audio player to the internal Kml Tour Controller
        coreKmlTourController.registerAudioPlayer(currentAudioPlayer.coreKmlAudioPlayer)
    }

    /**
     * Play the Tour.
     */
    public fun play() {
        coreKmlTourController.play()
    }

    /**
     * Pause the Tour.
     */
    public fun pause() {
        coreKmlTourController.pause()
    }

    /**
     * Reset the Tour.
     */
    public fun reset() {
        coreKmlTourController.reset()
    }

    /**
     * Unlike KmlTour, this factory does not cache, so wrapping the same core controller twice
     * gives two wrappers, each with its own listeners.
     */
    public object Factory :
        WrappingFactory<CoreKMLTourController, KmlTourController>(::KmlTourController)
}
