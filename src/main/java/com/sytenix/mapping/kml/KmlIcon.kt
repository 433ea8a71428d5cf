package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLIcon
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an Icon element in KML markup. A KmlIcon defines an image associated with a Style
 * and maps to the Icon element of the IconStyle for a Placemark.
 */
public class KmlIcon {

    /**
     * All state lives in the core icon. Nothing is cached here, so every property read goes to the
     * core object.
     */
    internal val coreKmlIcon: CoreKMLIcon

    /**
     * Creates a KmlIcon with the corresponding [CoreKMLIcon].
     */
    internal constructor(coreKmlIcon: CoreKMLIcon) {
        // Several wrappers may share one core icon, because the overlay converts a core icon
        // without a caching factory. A change made through one of them shows in the others.
        this.coreKmlIcon = coreKmlIcon
    }

    /**
     * Creates a KmlIcon with the [uri].
     */
    public constructor(uri: String) : this(CoreKMLIcon(uri))

    /**
     * The interval at which to refresh the icon.
     */
    public var refreshInterval: Long
        get() = coreKmlIcon.refreshInterval
        set(value) {
            coreKmlIcon.refreshInterval = value
        }

    /**
     * The refresh mode of the icon.
     */
    public var refreshMode: KmlRefreshMode
        get() = KmlRefreshMode.Factory.convertToPublic(coreKmlIcon.refreshMode)
        set(value) {
            coreKmlIcon.refreshMode = value.coreKmlRefreshMode
        }

    /**
     * The web URL or relative path to an icon image.
     */
    public val uri: String
        get() = coreKmlIcon.uri

    /**
     * The refresh mode of the view.
     */
    public var viewRefreshMode: KmlViewRefreshMode
        get() = KmlViewRefreshMode.Factory.convertToPublic(coreKmlIcon.viewRefreshMode)
        set(value) {
            coreKmlIcon.viewRefreshMode = value.coreKmlViewRefreshMode
        }

    /**
     * The refresh time used by the view refresh mode.
     */
    public var viewRefreshTime: Long
        get() = coreKmlIcon.viewRefreshTime
        set(value) {
            coreKmlIcon.viewRefreshTime = value
        }

    /**
     * Not a caching factory, so each conversion creates a new wrapper around the given core icon.
     */
    internal object Factory : WrappingFactory<CoreKMLIcon, KmlIcon>(
        ::KmlIcon
    )
}
