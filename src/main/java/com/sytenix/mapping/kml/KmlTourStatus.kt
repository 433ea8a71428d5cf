package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTourStatus

/**
 * The status of a KML Tour. During playback the tour will be in the [Playing] state. If the
 * tour is paused the state will be [Paused]. Once the tour is finished it will be in the [Completed] state.
 */
public sealed class KmlTourStatus(internal val coreKmlTourStatus: CoreKMLTourStatus) {
    /**
     * Initial state of the tour.
     */
    public object NotInitialized : KmlTourStatus(CoreKMLTourStatus.NOTINITIALIZED)

    /**
     * State of the tour while it is initializing.
     */
    public object Initializing : KmlTourStatus(CoreKMLTourStatus.INITIALIZING)

    /**
     * Tour has been initialized.
     */
    public object Initialized : KmlTourStatus(CoreKMLTourStatus.INITIALIZED)

    /**
     * Tour is playing.
     */
    public object Playing : KmlTourStatus(CoreKMLTourStatus.PLAYING)

    /**
     * Tour is paused.
     */
    public object Paused : KmlTourStatus(CoreKMLTourStatus.PAUSED)

    /**
     * Tour is completed playing.
     */
    public object Completed : KmlTourStatus(CoreKMLTourStatus.COMPLETED)

    public object Factory {
        /**
         * Each core status maps to one singleton, so statuses can be compared with ==, as the tour
         * controller does.
         */
        public fun convertToPublic(coreKmlTourStatus: CoreKMLTourStatus): KmlTourStatus =
            when (coreKmlTourStatus) {
                CoreKMLTourStatus.NOTINITIALIZED -> NotInitialized
                CoreKMLTourStatus.INITIALIZING -> Initializing
                // The tour controller clears its registered audio players when a tour reaches
                // Initialized or Completed.
                CoreKMLTourStatus.INITIALIZED -> Initialized
                CoreKMLTourStatus.PLAYING -> Playing
                CoreKMLTourStatus.PAUSED -> Paused
                CoreKMLTourStatus.COMPLETED -> Completed
            }
    }
}
