package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing multi value object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingMultiValue extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithGeoprocessingParameterTypeVector(int geoprocessingParameterType, long vector);
    private static native int nativeGetValueParameterType(long handle);
    private static native long nativeGetValues(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoprocessingMultiValue() {
        super();
    }

    public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType geoprocessingParameterType, CoreVector vector) {
        mHandle = nativeCreateWithGeoprocessingParameterTypeVector(geoprocessingParameterType.getValue(), vector != null ? vector.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingMultiValue createCoreGeoprocessingMultiValueFromHandle(long handle) {
        CoreGeoprocessingMultiValue proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingMultiValue();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeoprocessingParameterType getValueParameterType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetValueParameterType(getHandle()));
    }

    public CoreVector getValues() {
        return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
    }
}
