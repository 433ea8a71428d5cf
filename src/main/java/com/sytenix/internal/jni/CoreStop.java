/*
 * Wraps a native stop object behind a long handle. Constructors or the static factory obtain the
 * handle, each getter and setter forwards it to a static native method, and dispose, close or the
 * finalizer release it at most once. Enumerated fields cross the native boundary as ints,
 * converted through each enum's getValue and fromValue. Strings come back as UTF-8 byte arrays.
 * Points, date-times and network locations cross as their own handles, with null sent as 0. The
 * static block runs the environment setup before any native call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStop implements Closeable
{
    /**
     * Leaves the handle at 0, so the instance wraps nothing until the factory assigns one.
     */
    public CoreStop()
    {
        mHandle = 0;
    }

    /**
     * Asks the native side to copy this stop and wraps the new handle as a separate CoreStop,
     * which owns and must dispose its own handle. If the copy returns 0, the result is null.
     */
    public CoreStop clone()
    {
        return createCoreStopFromHandle(nativeClone(getHandle()));
    }

    /**
     * A null point is sent as handle 0, so the native side alone decides what geometry the new
     * stop gets.
     */
    public CoreStop(CorePoint geometry)
    {
        mHandle = nativeCreateWithPoint(geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * Takes ownership of an existing handle: the returned stop destroys it when disposed, so the
     * caller must not destroy it as well. A 0 handle returns null rather than an empty wrapper.
     */
    public static CoreStop createCoreStopFromHandle(long nativeHandle)
    {
        CoreStop result = null;
        if (nativeHandle != 0)
        {
            result = new CoreStop();
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = nativeHandle;
        }
        return result;
    }

    private void disposeInner()
    {
        // compareAndSet lets only the first of dispose, close or the finalizer get past this
        // point, so the native stop is destroyed at most once, even when disposal and finalization
        // run at the same time.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later calls on this wrapper pass 0 instead of the released
            // handle.
            mHandle = 0;
        }
    }

    /**
     * Runs the environment setup when the class is first initialized, before any static native
     * method here can be invoked.
     */
    static
    {
        ArcGISEnvironment.initialize();
    }

    private static native long nativeClone(long handle);

    private static native long nativeCreateWithPoint(long geometry);

    /**
     * Being public and static, it can release a raw stop handle that no wrapper holds.
     */
    public static native void nativeDestroy(long handle);

    /**
     * Lets try-with-resources release the native stop, by the same path as dispose.
     */
    @Override
    public void close()
    {
        dispose();
    }

    public void dispose()
    {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable
    {
        // Fallback for stops that were never disposed. A failure during release is printed to
        // standard error rather than thrown, and super.finalize still runs in the finally block.
        try
        {
            disposeInner();
        }
        catch (Exception exception)
        {
            System.err.println("Error - exception thrown in finalizer of CoreStop.\n" + exception.getMessage());
            exception.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Added and cumulative costs are keyed by a name string, which goes to native code as a Java
     * String. The name getters, by contrast, receive raw bytes.
     */
    private static native double nativeGetAddedCost(long handle, String name);

    private static native int nativeGetArrivalCurbApproach(long handle);

    /**
     * Date-time values come back as native handles, which the matching getters pass to
     * CoreDateTime's factory.
     */
    private static native long nativeGetArrivalTime(long handle);

    private static native double nativeGetArrivalTimeShift(long handle);

    private static native double nativeGetCumulativeCost(long handle, String name);

    private static native int nativeGetCurbApproach(long handle);

    private static native double nativeGetCurrentBearing(long handle);

    private static native double nativeGetCurrentBearingTolerance(long handle);

    private static native int nativeGetDepartureCurbApproach(long handle);

    private static native long nativeGetDepartureTime(long handle);

    private static native double nativeGetDepartureTimeShift(long handle);

    private static native double nativeGetDistanceToNetworkLocation(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native int nativeGetLocationStatus(long handle);

    /**
     * Text comes back as bytes, which getName and getRouteName decode as UTF-8.
     */
    private static native byte[] nativeGetName(long handle);

    private static native double nativeGetNavigationLatency(long handle);

    private static native double nativeGetNavigationSpeed(long handle);

    private static native long nativeGetNetworkLocation(long handle);

    private static native byte[] nativeGetRouteName(long handle);

    private static native int nativeGetSequence(long handle);

    private static native int nativeGetStopId(long handle);

    private static native int nativeGetStopType(long handle);

    private static native long nativeGetTimeWindowEnd(long handle);

    private static native long nativeGetTimeWindowStart(long handle);

    private static native double nativeGetViolationTime(long handle);

    private static native double nativeGetWaitTime(long handle);

    /**
     * The setters send enum values as ints through getValue and object arguments as handles.
     */
    private static native void nativeSetAddedCost(long handle, String name, double addedCost);

    private static native void nativeSetCurbApproach(long handle, int curbApproach);

    private static native void nativeSetCurrentBearing(long handle, double currentBearing);

    private static native void nativeSetCurrentBearingTolerance(long handle, double currentBearingTolerance);

    private static native void nativeSetGeometry(long handle, long geometry);

    private static native void nativeSetName(long handle, String name);

    private static native void nativeSetNavigationLatency(long handle, double navigationLatency);

    private static native void nativeSetNavigationSpeed(long handle, double navigationSpeed);

    private static native void nativeSetNetworkLocation(long handle, long networkLocation);

    private static native void nativeSetRouteName(long handle, String routeName);

    private static native void nativeSetStopId(long handle, int stopId);

    private static native void nativeSetStopType(long handle, int stopType);

    private static native void nativeSetTimeWindowEnd(long handle, long timeWindowEnd);

    private static native void nativeSetTimeWindowStart(long handle, long timeWindowStart);

    public double getAddedCost(String key)
    {
        return nativeGetAddedCost(getHandle(), key);
    }

    /**
     * The native int is converted by CoreCurbApproach.fromValue, so what an unmatched code does
     * depends on that enum.
     */
    public CoreCurbApproach getArrivalCurbApproach()
    {
        return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
    }

    public CoreDateTime getArrivalTime()
    {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetArrivalTime(getHandle()));
    }

    public double getArrivalTimeShift()
    {
        return nativeGetArrivalTimeShift(getHandle());
    }

    public double getCumulativeCost(String key)
    {
        return nativeGetCumulativeCost(getHandle(), key);
    }

    public CoreCurbApproach getCurbApproach()
    {
        return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
    }

    public double getCurrentBearing()
    {
        return nativeGetCurrentBearing(getHandle());
    }

    public double getCurrentBearingTolerance()
    {
        return nativeGetCurrentBearingTolerance(getHandle());
    }

    public CoreCurbApproach getDepartureCurbApproach()
    {
        return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
    }

    public CoreDateTime getDepartureTime()
    {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDepartureTime(getHandle()));
    }

    public double getDepartureTimeShift()
    {
        return nativeGetDepartureTimeShift(getHandle());
    }

    public double getDistanceToNetworkLocation()
    {
        return nativeGetDistanceToNetworkLocation(getHandle());
    }

    public CorePoint getGeometry()
    {
        return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
    }

    /**
     * Returns 0 for a stop that was never given a handle or has been disposed.
     */
    public long getHandle()
    {
        return mHandle;
    }

    public CoreLocationStatus getLocationStatus()
    {
        return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
    }

    public String getName()
    {
        byte[] name = nativeGetName(getHandle());
        // A null array from native code becomes null, not an empty string.
        return name != null ? new String(name, StandardCharsets.UTF_8) : null;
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
        return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
    }

    public String getRouteName()
    {
        byte[] routeName = nativeGetRouteName(getHandle());
        return routeName != null ? new String(routeName, StandardCharsets.UTF_8) : null;
    }

    public int getSequence()
    {
        return nativeGetSequence(getHandle());
    }

    public int getStopId()
    {
        return nativeGetStopId(getHandle());
    }

    /**
     * Throws UnsupportedOperationException if the native code matches no CoreStopType, for example
     * 3.
     */
    public CoreStopType getStopType()
    {
        return CoreStopType.fromValue(nativeGetStopType(getHandle()));
    }

    public CoreDateTime getTimeWindowEnd()
    {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowEnd(getHandle()));
    }

    public CoreDateTime getTimeWindowStart()
    {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowStart(getHandle()));
    }

    public double getViolationTime()
    {
        return nativeGetViolationTime(getHandle());
    }

    public double getWaitTime()
    {
        return nativeGetWaitTime(getHandle());
    }

    /**
     * The key selects which added cost is set, the same kind of key that getAddedCost takes.
     */
    public void setAddedCost(String key, double value)
    {
        nativeSetAddedCost(getHandle(), key, value);
    }

    public void setCurbApproach(CoreCurbApproach curbApproach)
    {
        // A null curbApproach throws NullPointerException from getValue before the native call is
        // made.
        nativeSetCurbApproach(getHandle(), curbApproach.getValue());
    }

    public void setCurrentBearing(double currentBearing)
    {
        nativeSetCurrentBearing(getHandle(), currentBearing);
    }

    public void setCurrentBearingTolerance(double tolerance)
    {
        nativeSetCurrentBearingTolerance(getHandle(), tolerance);
    }

    public void setGeometry(CorePoint point)
    {
        // A null point is passed as handle 0.
        nativeSetGeometry(getHandle(), point != null ? point.getHandle() : 0);
    }

    public void setName(String name)
    {
        nativeSetName(getHandle(), name != null ? name : null);
    }

    public void setNavigationLatency(double navigationLatency)
    {
        nativeSetNavigationLatency(getHandle(), navigationLatency);
    }

    public void setNavigationSpeed(double navigationSpeed)
    {
        nativeSetNavigationSpeed(getHandle(), navigationSpeed);
    }

    public void setNetworkLocation(CoreNetworkLocation networkLocation)
    {
        // A null network location is passed as handle 0.
        nativeSetNetworkLocation(getHandle(), networkLocation != null ? networkLocation.getHandle() : 0);
    }

    public void setRouteName(String name)
    {
        nativeSetRouteName(getHandle(), name != null ? name : null);
    }

    public void setStopId(int stopId)
    {
        nativeSetStopId(getHandle(), stopId);
    }

    public void setStopType(CoreStopType type)
    {
        // As with setCurbApproach, a null type throws NullPointerException before reaching native
        // code.
        nativeSetStopType(getHandle(), type.getValue());
    }

    public void setTimeWindowEnd(CoreDateTime timeWindowEnd)
    {
        // A null date-time is sent as handle 0.
        nativeSetTimeWindowEnd(getHandle(), timeWindowEnd != null ? timeWindowEnd.getHandle() : 0);
    }

    public void setTimeWindowStart(CoreDateTime timeWindowStart)
    {
        nativeSetTimeWindowStart(getHandle(), timeWindowStart != null ? timeWindowStart.getHandle() : 0);
    }

    /**
     * The native handle this wrapper owns, or 0 when it holds none or has been disposed.
     */
    protected long mHandle;

    /**
     * Set once by disposeInner. It makes repeated disposal do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
