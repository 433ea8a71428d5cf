/*
 * Exposes the mariner, text-group visibility and viewing-group parts of a core ENC display
 * settings object as public wrappers. Each getter converts its core part through that wrapper's
 * Factory on first read and stores the result in a private backing field, so later reads return
 * the same wrapper. The !! throws if a conversion returns null.
 */
package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCDisplaySettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The display settings of the EncEnvironmentSettings, see [EncDisplaySettings].
 */
public class EncDisplaySettings internal constructor(
    internal val coreEncDisplaySettings: CoreENCDisplaySettings
) {
    /**
     * Hands the constructor reference to WrappingFactory, which other classes use to turn a core
     * object into this wrapper.
     */
    internal object Factory :
        WrappingFactory<CoreENCDisplaySettings, EncDisplaySettings>(::EncDisplaySettings)

    /**
     * Stays null until marinerSettings is first read.
     */
    private var _marinerSettings: EncMarinerSettings? = null
    public val marinerSettings: EncMarinerSettings
        get() = _marinerSettings ?: EncMarinerSettings.Factory.convertToPublic(
            coreEncDisplaySettings.getMarinerSettings()
        )!!.also {
            _marinerSettings = it
        }

    /**
     * Same caching pattern as _marinerSettings.
     */
    private var _textGroupVisibilitySettings: EncTextGroupVisibilitySettings? = null
    public val textGroupVisibilitySettings: EncTextGroupVisibilitySettings
        get() = _textGroupVisibilitySettings ?: EncTextGroupVisibilitySettings.Factory.convertToPublic(
            coreEncDisplaySettings.getTextGroupVisibilitySettings()
        )!!.also {
            _textGroupVisibilitySettings = it
        }

    /**
     * Same caching pattern as _marinerSettings.
     */
    private var _viewingGroupSettings: EncViewingGroupSettings? = null
    public val viewingGroupSettings: EncViewingGroupSettings
        get() = _viewingGroupSettings ?: EncViewingGroupSettings.Factory.convertToPublic(
            coreEncDisplaySettings.getViewingGroupSettings()
        )!!.also {
            _viewingGroupSettings = it
        }
}
