/*
 * Wraps a native facility object behind a long handle and gives Java access to its point geometry,
 * id, name, curb approach and network location. It also exposes navigation and bearing settings,
 * the impedance cutoff and per-attribute added costs. Each accessor passes the handle to a static
 * native call and converts the result: ints become enum values, handles become wrapper objects,
 * and the name arrives as UTF-8 bytes. The object owns its handle, and dispose, close and finalize
 * all route through disposeInner, so the native object is destroyed at most once. The no-argument
 * constructor allocates nothing; only the point constructor and createCoreFacilityFromHandle
 * attach a native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFacility implements Closeable {

    protected long mHandle;

    /**
     * Flipped once by disposeInner's compare-and-set, so repeated dispose, close or finalize calls
     * destroy the handle only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaves mHandle at 0; createCoreFacilityFromHandle relies on this to adopt a handle, and
     * accessors called on such an instance pass 0 to native code.
     */
    public CoreFacility()
    {
    }

    @Override
    public CoreFacility clone()
    {
        // The cloned native handle is owned by the new wrapper; if native cloning returns 0, the
        // result is null.
        return CoreFacility.createCoreFacilityFromHandle(nativeClone(getHandle()));
    }

    public CoreFacility(CorePoint geometry)
    {
        // A null point is passed as handle 0 rather than throwing.
        mHandle = nativeCreateWithPoint((geometry != null) ? geometry.getHandle() : 0);
    }

    public static CoreFacility createCoreFacilityFromHandle(long handle)
    {
        // A zero handle yields null rather than a wrapper with no native object.
        if (handle == 0) return null;
        CoreFacility newInstance = new CoreFacility();
        // The no-argument constructor leaves the new instance's handle at 0, so this destroy never
        // runs here; it only guards against a constructor that allocates.
        if (newInstance.mHandle != 0) nativeDestroy(newInstance.mHandle);
        newInstance.mHandle = handle;
        return newInstance;
    }

    private static native long nativeCreateWithPoint(long geometry);

    private static native long nativeClone(long handle);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native int nativeGetFacilityId(long handle);

    private static native void nativeSetFacilityId(long handle, int value);

    private static native byte[] nativeGetName(long handle);

    private static native void nativeSetName(long handle, String value);

    private static native int nativeGetCurbApproach(long handle);

    private static native void nativeSetCurbApproach(long handle, int value);

    private static native long nativeGetNetworkLocation(long handle);

    private static native void nativeSetNetworkLocation(long handle, long value);

    private static native double nativeGetDistanceToNetworkLocation(long handle);

    private static native double nativeGetNavigationLatency(long handle);

    private static native void nativeSetNavigationLatency(long handle, double value);

    private static native double nativeGetNavigationSpeed(long handle);

    private static native void nativeSetNavigationSpeed(long handle, double value);

    private static native double nativeGetCurrentBearing(long handle);

    private static native void nativeSetCurrentBearing(long handle, double value);

    private static native double nativeGetCurrentBearingTolerance(long handle);

    private static native void nativeSetCurrentBearingTolerance(long handle, double value);

    private static native double nativeGetImpedanceCutoff(long handle);

    private static native void nativeSetImpedanceCutoff(long handle, double value);

    private static native double nativeGetAddedCost(long handle, String costAttribute);

    private static native void nativeSetAddedCost(long handle, String costAttribute, double value);

    private static native int nativeGetLocationStatus(long handle);

    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            // Instances that never received a handle are still marked disposed, but nothing is
            // destroyed.
            if (this.getHandle() != 0) nativeDestroy(this.getHandle());
            mHandle = 0;
        }
    }

    public void dispose()
    {
        disposeInner();
    }

    @Override
    public void close()
    {
        dispose();
    }

    @Override
    public void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreFacility.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Always reached, even when disposal throws an Exception, so superclass finalization
            // still happens.
            super.finalize();
        }
    }

    public double getAddedCost(String costAttribute)
    {
        // costAttribute selects which attribute's added cost is read; setAddedCost uses the same
        // name as its key.
        return nativeGetAddedCost(getHandle(), costAttribute);
    }

    public CoreCurbApproach getCurbApproach()
    {
        int response = nativeGetCurbApproach(getHandle());
        return CoreCurbApproach.fromValue(response);
    }

    public double getCurrentBearing()
    {
        return nativeGetCurrentBearing(getHandle());
    }

    public double getCurrentBearingTolerance()
    {
        return nativeGetCurrentBearingTolerance(getHandle());
    }

    public double getDistanceToNetworkLocation()
    {
        // Read-only from Java: this class has no setter for the distance to the network location.
        return nativeGetDistanceToNetworkLocation(getHandle());
    }

    public int getFacilityId()
    {
        return nativeGetFacilityId(getHandle());
    }

    public CorePoint getGeometry()
    {
        long response = nativeGetGeometry(getHandle());
        // The returned handle is passed to the CorePoint factory, which builds the wrapper for it.
        return CorePoint.createCorePointFromHandle(response);
    }

    public long getHandle() { return mHandle; }

    public double getImpedanceCutoff()
    {
        return nativeGetImpedanceCutoff(getHandle());
    }

    public CoreLocationStatus getLocationStatus()
    {
        int response = nativeGetLocationStatus(getHandle());
        // Read-only from Java: the location status has no matching setter in this class.
        return CoreLocationStatus.fromValue(response);
    }

    public String getName()
    {
        byte[] response = nativeGetName(getHandle());
        // Native code returns the name as raw bytes, which are decoded here as UTF-8; a null array
        // gives a null name rather than an empty string.
        String responseString = (response != null) ? new String(response, StandardCharsets.UTF_8) : null;
        return responseString;
    }

    public double getNavigationLatency()
    {
        return nativeGetNavigationLatency(getHandle());
    }

    public double getNavigationSpeed()
    {
        return nativeGetNavigationSpeed(getHandle());
    }

    public CoreNetworkLocation getNetworkLocation()
    {
        long response = nativeGetNetworkLocation(getHandle());
        return CoreNetworkLocation.createCoreNetworkLocationFromHandle(response);
    }

    public void setAddedCost(String costAttribute, double added_cost)
    {
       nativeSetAddedCost(getHandle(), costAttribute, added_cost);
    }

    public void setCurbApproach(CoreCurbApproach curbApproach)
    {
        // A null curb approach throws NullPointerException from getValue before native code runs.
        nativeSetCurbApproach(getHandle(), curbApproach.getValue());
    }

    public void setCurrentBearing(double currentBearing)
    {
        nativeSetCurrentBearing(getHandle(), currentBearing);
    }

    public void setCurrentBearingTolerance(double currentBearingTolerance)
    {
        nativeSetCurrentBearingTolerance(getHandle(), currentBearingTolerance);
    }

    public void setFacilityId(int facilityId)
    {
        nativeSetFacilityId(getHandle(), facilityId);
    }

    public void setImpedanceCutoff(double impedanceCutoffValue)
    {
        nativeSetImpedanceCutoff(getHandle(), impedanceCutoffValue);
    }

    public void setName(String name)
    {
        // The name goes to native code as a Java String, while getName reads it back as UTF-8
        // bytes.
        nativeSetName(getHandle(), name);
    }

    public void setNavigationLatency(double navigationLatency)
    {
        nativeSetNavigationLatency(getHandle(), navigationLatency);
    }

    public void setNavigationSpeed(double speed)
    {
        nativeSetNavigationSpeed(getHandle(), speed);
    }

    public void setNetworkLocation(CoreNetworkLocation networkLocation)
    {
        // A null network location is sent as handle 0 rather than throwing.
        nativeSetNetworkLocation(getHandle(), (networkLocation != null) ? networkLocation.getHandle() : 0);
    }
}
