package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.jni.CoreTourStatusChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A KML tour represents a KML tour object. [KmlTour]s and [KmlTourController]
 * should be used together to view the progress of the tour and to control playback.
 *
 * To play the [KmlTour], it can be assigned to a [KmlTourController] and the play method can be called.
 *
 * @see [com.sytenix.mapping.kml.KmlTourController]
 */
public class KmlTour internal constructor(
    internal val coreKmlTour: CoreKMLTour,
    addToCache: Boolean
) : KmlNode(coreKmlTour) {

    // The internal state of the tour status as a [StateFlow]
    private val _status: MutableStateFlow<KmlTourStatus> = MutableStateFlow(
        KmlTourStatus.Factory.convertToPublic(coreKmlTour.tourStatus)
    )

    /**
     * The current status of the tour. This StateFlow can be collected to keep
     * track of the status of tour.
     */
    public val status: StateFlow<KmlTourStatus> = _status.asStateFlow()

    // The core listener to be invoked when the tour status changes
    private val tourStatusChangedCallbackListener =
        CoreTourStatusChangedCallbackCallbackListener {
            // A StateFlow keeps only the latest value, so a slow collector may miss statuses in
            // between.
            _status.value = KmlTourStatus.Factory.convertToPublic(it)
        }

    /**
     * This block must stay below the listener property, because properties are initialized in
     * order and the listener would otherwise still be null when registered.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlTour, this)
        }
        coreKmlTour.setTourStatusChangedCallback(tourStatusChangedCallbackListener)
    }

    /**
     * The caching factory hands back the wrapper cached for a core tour, so one tour keeps one
     * status flow.
     */
    public object Factory : WrapperCachingFactory<CoreKMLTour, KmlTour>(::KmlTour)
}
