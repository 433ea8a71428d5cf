package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLRefreshMode

/** The refresh mode of the KML resource. */
public sealed class KmlRefreshMode(internal val coreKmlRefreshMode: CoreKMLRefreshMode) {
    /** Refresh on change. */
    public object OnChange : KmlRefreshMode(CoreKMLRefreshMode.ONCHANGE)

    /** Refresh at an interval. */
    public object OnInterval : KmlRefreshMode(CoreKMLRefreshMode.ONINTERVAL)

    /** Refresh when the resource expires. */
    public object OnExpire : KmlRefreshMode(CoreKMLRefreshMode.ONEXPIRE)

    internal object Factory {
        /**
         * The when has no else branch, so a new core mode will not compile until it is mapped
         * here. Each mode maps to one singleton object.
         */
        fun convertToPublic(coreKmlRefreshMode: CoreKMLRefreshMode): KmlRefreshMode =
            when (coreKmlRefreshMode) {
                CoreKMLRefreshMode.ONCHANGE -> OnChange
                CoreKMLRefreshMode.ONINTERVAL -> OnInterval
                CoreKMLRefreshMode.ONEXPIRE -> OnExpire
            }
    }

}
