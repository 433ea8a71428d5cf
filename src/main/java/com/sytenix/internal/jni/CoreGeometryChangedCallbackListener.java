package com.sytenix.internal.jni;

/**
 * Receives the geometry changed event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreGeometryChangedCallbackListener {
    void geometryChanged(CoreGeometry geometry);
}
