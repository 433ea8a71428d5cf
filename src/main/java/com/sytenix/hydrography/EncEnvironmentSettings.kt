package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCEnvironmentSettings
import com.sytenix.internal.jni.CoreENCLayer

/**
 * A singleton class that holds environment settings for all loaded ENC layers.
 */
public object EncEnvironmentSettings {
    /**
     * This is fetched once, when the object is first used. Every property below reads and writes
     * this one core instance, which all ENC layers share.
     */
    private val coreEncEnvironmentSettings: CoreENCEnvironmentSettings =
        CoreENCLayer.getEnvironmentSettings()

    /**
     * The wrapper is cached after the first read. If conversion yields null, `!!` throws and the
     * next read tries again.
     */
    private var _displaySettings: EncDisplaySettings? = null
    public val displaySettings: EncDisplaySettings
        get() = _displaySettings ?: EncDisplaySettings.Factory.convertToPublic(
            coreEncEnvironmentSettings.getDisplaySettings()
        )!!.also {
            _displaySettings = it
        }

    /**
     * The path to the directory containing the user's ENC licensing files, which is named **{hardware_id}.000**.
     *
     * For example, C:\ENC_ROOT\I00000\\\{hardware_id\}.000.
     *
     * This path must be assigned before loading an ENC exchange set or layer.
     */
    public var resourcePath: String?
        get() = coreEncEnvironmentSettings.getResourcePath()
        set(value) {
            // The value goes to the core unchanged, and null is passed through too. It only takes
            // effect for exchange sets or layers loaded afterwards.
            coreEncEnvironmentSettings.setResourcePath(value)
        }

    /**
     * The path to write temporary ENC SENC data files.
     *
     * This path must be assigned before loading an ENC exchange set or layer.
     *
     */
    public var sencDataPath: String?
        get() = coreEncEnvironmentSettings.getSENCDataPath()
        set(value) {
            // Like resourcePath, this must be set before any load to apply.
            coreEncEnvironmentSettings.setSENCDataPath(value)
        }
}
