/*
 * Turns a native elevation source into the public subclass wrapper that matches its reported type,
 * by handing it to that subclass's factory; ElevationSource.Factory inherits this.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISTiledElevationSource
import com.sytenix.internal.jni.CoreElevationSource
import com.sytenix.internal.jni.CoreElevationSourceType
import com.sytenix.internal.jni.CoreRasterElevationSource
import com.sytenix.internal.wrapping.ArcGISFactory

public open class ElevationSourceFactory :
    ArcGISFactory<CoreElevationSource, ElevationSource>() {
    override fun convertToPublic(coreObject: CoreElevationSource?): ElevationSource? {
        return coreObject?.let {
            // A null input or any type other than tiled or raster gives null rather than an error.
            when (coreObject.objectType) {
                CoreElevationSourceType.ARCGISTILEDELEVATIONSOURCE -> {
                    // The cast depends on objectType agreeing with the native object's actual
                    // class.
                    ArcGISTiledElevationSource.Factory.convertToPublic(coreObject as CoreArcGISTiledElevationSource)!!
                }
                CoreElevationSourceType.RASTERELEVATIONSOURCE -> {
                    RasterElevationSource.Factory.convertToPublic(coreObject as CoreRasterElevationSource)!!
                }
                else -> null
            }
        }
    }
}
