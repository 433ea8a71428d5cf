/*
 * Adapts a core time-aware object to the TimeAware interface, using a callback registered at
 * construction to push each full-time-extent change from the core into a StateFlow. The time
 * interval and offset are converted lazily and cached in private fields, and setting the offset
 * updates both the cache and the core. The remaining properties read or write the core directly.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFullTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeAware
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TimeAwareImpl(internal val coreTimeAware : CoreTimeAware) : TimeAware {

    private var _timeInterval: TimeValue? = null
    private var _timeOffset: TimeValue? = null

    /**
     * This is declared before the init block so that the flow exists before the callback that
     * writes to it is registered.
     */
    private val _fullTimeExtent = MutableStateFlow(TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent))
    override val fullTimeExtent: StateFlow<TimeExtent?> = _fullTimeExtent.asStateFlow()

    private val fullTimeExtentChangedCallbackListener = CoreFullTimeExtentChangedCallbackListener {
        _fullTimeExtent.value = TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent)
    }

    init {
        coreTimeAware.setFullTimeExtentChangedCallback(fullTimeExtentChangedCallbackListener)
    }

    override val supportsTimeFiltering: Boolean
        get() = coreTimeAware.supportsTimeFiltering

    // The converted value is cached after the first read.
    override val timeInterval: TimeValue?
        get() {
            if (_timeInterval == null) {
                _timeInterval = TimeValue.Factory.convertToPublic(coreTimeAware.timeInterval)
            }
            return _timeInterval
        }

    override var timeOffset: TimeValue?
        get() {
            if (_timeOffset == null) {
                _timeOffset = TimeValue.Factory.convertToPublic(coreTimeAware.timeOffset)
            }
            return _timeOffset
        }
        set(value) {
            // Setting null clears the cache, so the next read fetches the offset from
            // coreTimeAware again.
            _timeOffset = value
            coreTimeAware.timeOffset = value?.coreTimeValue
        }

    override var isTimeFilteringEnabled: Boolean
        get() = coreTimeAware.isTimeFilteringEnabled
        set(value) {
            coreTimeAware.isTimeFilteringEnabled = value
        }
}
