/*
 * Function object that turns a core element's token info into the public ArcGISTokenInfo through
 * its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.httpcore.authentication.ArcGISTokenInfo
import com.sytenix.internal.jni.CoreElement

internal object ToArcGISTokenInfo : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return ArcGISTokenInfo.Factory.convertToPublic(element.valueAsArcGISTokenInfo)
    }
}
