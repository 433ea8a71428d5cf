package com.sytenix.internal.jni;

/**
 * Mixin of native geo element objects.
 */
public interface CoreGeoElement {
    CoreDictionary getAttributes();

    CoreGeometry getGeometry();

    void setGeometry(CoreGeometry value);

    CorePoint computeCalloutLocation(CorePoint point, CoreMapView mapView);
}
