package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geoprocessing parameter object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeoprocessingParameter implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native int nativeGetObjectType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoprocessingParameter() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingParameter createCoreGeoprocessingParameterFromHandle(long handle) {
        CoreGeoprocessingParameter proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingParameter();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeoprocessingParameter createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(handle))) {
            case GEOPROCESSINGBOOLEAN:
                return CoreGeoprocessingBoolean.createCoreGeoprocessingBooleanFromHandle(handle);
            case GEOPROCESSINGDATAFILE:
                return CoreGeoprocessingDataFile.createCoreGeoprocessingDataFileFromHandle(handle);
            case GEOPROCESSINGDATE:
                return CoreGeoprocessingDate.createCoreGeoprocessingDateFromHandle(handle);
            case GEOPROCESSINGDOUBLE:
                return CoreGeoprocessingDouble.createCoreGeoprocessingDoubleFromHandle(handle);
            case GEOPROCESSINGFEATURES:
                return CoreGeoprocessingFeatures.createCoreGeoprocessingFeaturesFromHandle(handle);
            case GEOPROCESSINGLINEARUNIT:
                return CoreGeoprocessingLinearUnit.createCoreGeoprocessingLinearUnitFromHandle(handle);
            case GEOPROCESSINGLONG:
                return CoreGeoprocessingLong.createCoreGeoprocessingLongFromHandle(handle);
            case GEOPROCESSINGMULTIVALUE:
                return CoreGeoprocessingMultiValue.createCoreGeoprocessingMultiValueFromHandle(handle);
            case GEOPROCESSINGRASTER:
                return CoreGeoprocessingRaster.createCoreGeoprocessingRasterFromHandle(handle);
            case GEOPROCESSINGSTRING:
                return CoreGeoprocessingString.createCoreGeoprocessingStringFromHandle(handle);
            case GEOPROCESSINGUNKNOWNPARAMETER:
                return CoreGeoprocessingUnknownParameter.createCoreGeoprocessingUnknownParameterFromHandle(handle);
            default:
                return createCoreGeoprocessingParameterFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameter.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
