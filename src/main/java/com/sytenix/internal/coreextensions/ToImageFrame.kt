/*
 * Function object that converts a core element's image frame value into the public ImageFrame type
 * through its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.ImageFrame

internal object ToImageFrame : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return ImageFrame.Factory.convertToPublic(element.valueAsImageFrame)
    }
}
