/*
 * Turns a core datum transformation into the matching public subclass wrapper, choosing by the
 * core object's reported type and handing it to that subclass's own factory.
 * DatumTransformation.Factory inherits this, so callers such as inverseOrNull get the concrete
 * subclass.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation
import com.sytenix.internal.jni.CoreDatumTransformationType
import com.sytenix.internal.jni.CoreGeographicTransformation
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory to convert a [CoreDatumTransformation] object to a [DatumTransformation].
 */
public open class DatumTransformationFactory : ArcGISFactory<CoreDatumTransformation, DatumTransformation>() {

    override fun convertToPublic(coreObject: CoreDatumTransformation?): DatumTransformation? {
        // Stays null when the input is null, so a null core object yields null instead of
        // throwing.
        var convertedObject: DatumTransformation? = null
        if (coreObject != null) {
            // Pick the public subclass from the core object's type
            when (coreObject.objectType) {
                CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION -> {
                    // The cast relies on objectType matching the core object's real class, and the
                    // !! throws if the subclass factory returns null.
                    convertedObject = GeographicTransformation.Factory.convertToPublic(
                        coreObject as CoreGeographicTransformation
                    )!!
                }

                CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION -> {
                    convertedObject = HorizontalVerticalTransformation.Factory.convertToPublic(
                        coreObject as CoreHorizontalVerticalTransformation
                    )!!
                }

            }
        }
        return convertedObject
    }
}
