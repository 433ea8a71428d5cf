package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native incident point.
 */
public class CoreIncident implements Closeable {

    /**
     * This is the native pointer owned by this instance. 0 means no native object: the no-arg
     * constructor, or after dispose. Native methods here receive it without any check.
     */
    protected long mHandle;
    /**
     * Guards disposal so nativeDestroy runs at most once per instance, even when close, dispose
     * and the finalizer overlap or repeat.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs once, when the class is initialized, before any static native method of this class
        // can be reached.
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaves mHandle at 0. It only becomes usable once createCoreIncidentFromHandle sets a handle.
     */
    public CoreIncident(){

    }

    @Override
    public CoreIncident clone() {
        // This does not call super.clone. The copy gets its own native handle from nativeClone,
        // and it must be closed separately from this instance.
        return createCoreIncidentFromHandle(nativeClone(getHandle()));
    }

    /**
     * The returned instance takes ownership of the handle and destroys it on close or finalize.
     * Callers must not destroy it themselves or wrap it twice. A handle of 0 yields null, not an
     * empty wrapper.
     */
    public static CoreIncident createCoreIncidentFromHandle(long handle) {
        CoreIncident instance = null;
        if (handle != 0) {
            instance = new CoreIncident();
            if (instance.mHandle != 0) {
                nativeDestroy(instance.mHandle);
            }
            instance.mHandle = handle;
        }
        return instance;
    }

    private void disposeInner() {
        // Only the first caller wins the compareAndSet. Later calls, including the finalizer after
        // an explicit close, do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared so that getHandle returns 0 after disposal. Later calls on this instance
            // then pass 0 to the native side.
            mHandle = 0;
        }
    }

    private static native long nativeClone(
            long handle);
    /**
     * Creates a CoreIncident with a specified point.
     * @param poInPoint The input point.
     */
    public CoreIncident(CorePoint poInPoint) {
        // A null point is passed as handle 0 instead of throwing here. The caller keeps its own
        // CorePoint and is still responsible for closing it.
        mHandle = nativeCreateWithPoint(
                poInPoint != null ? poInPoint.getHandle() : 0);
    }
    private static native long nativeCreateWithPoint(
            long poInPoint);

    /**
     * Each handle must reach this at most once. disposeInner relies on mDisposed to keep that rule
     * for handles this class owns.
     */
    public static native void nativeDestroy(
            long handle);

    /**
     * Returns the additional costs set for this impedance value.
     * @param strImpedanceName called with the name of an impedance.
     * @return the additional costs set for this impedance value.
     */
    public double getAddedCost(String strImpedanceName) {
        return nativeGetAddedCost(
                getHandle(), strImpedanceName);
    }
    private static native double nativeGetAddedCost(
            long handle, String strImpedanceName);

    /**
     * Gets the curb approach.
     * @return the curb approach.
     */
    public CoreCurbApproach getCurbApproach() {
        return CoreCurbApproach.fromValue(
                nativeGetCurbApproach(
                getHandle()));
    }
    private static native int nativeGetCurbApproach(
            long handle);

    /**
     * Returns the current/last-known bearing. 
     * @return the current/last-known bearing.
     */
    public double getCurrentBearing() {
        return nativeGetCurrentBearing(
                getHandle());
    }
    private static native double nativeGetCurrentBearing(
            long handle);

    /**
     * Returns the tolerance of the current bearing. 
     * @return the tolerance of the current bearing.
     */
    public double getCurrentBearingTolerance() {
        return nativeGetCurrentBearingTolerance(
                getHandle());
    }
    private static native double nativeGetCurrentBearingTolerance(
            long handle);

    /**
     * Returns the distance to the network location.
     * @return the distance to the network location.
     */
    public double getDistanceToNetworkLocation() {
        return nativeGetDistanceToNetworkLocation(
                getHandle());
    }
    private static native double nativeGetDistanceToNetworkLocation(
            long handle);

    /**
     * Returns the geometry for the incident. 
     * @return the geometry for the incident.
     */
    public CorePoint getGeometry() {
        return CorePoint.createCorePointFromHandle(
                nativeGetGeometry(
                getHandle()));
    }
    private static native long nativeGetGeometry(
            long handle);

    /**
     * @return The handle.
     */
    public long getHandle() {
        // Returns 0 after dispose, or for an instance built with the no-arg constructor.
        return mHandle;
    }

    /**
     * Gets the current impedance cutoff value for the incident.
     * @return the current impedance cutoff value for the incident.
     */
    public double getImpedanceCutoff() {
        return nativeGetImpedanceCutoff(
                getHandle());
    }
    private static native double nativeGetImpedanceCutoff(
            long handle);

    /**
     * Returns the ID of the incident.
     * @return the ID of the incident.
     */
    public int getIncidentId() {
        return nativeGetIncidentId(
                getHandle());
    }
    private static native int nativeGetIncidentId(
            long handle);

    /**
     * Returns an indication of the location status in relation to the network location.
     * @return the location status in relation to the network location.
     */
    public CoreLocationStatus getLocationStatus() {
        return CoreLocationStatus.fromValue(
                nativeGetLocationStatus(
                getHandle()));
    }
    private static native int nativeGetLocationStatus(
            long handle);

    /**
     * Gets the name of an incident.
     * @return the name of an incident.
     */
    public String getName() {
        // The name arrives as a UTF-8 byte array and is decoded explicitly. A null array gives a
        // null name rather than an empty string.
        byte utf8ByteArray[] = nativeGetName(
                getHandle());
        String utf8String = null;
        if (utf8ByteArray != null) {
            utf8String = new String(utf8ByteArray, StandardCharsets.UTF_8);
        }
        return utf8String;
    }
    private static native byte[] nativeGetName(
            long handle);

    /**
     * Gets the last-known navigation latency.
     * @return the last-known navigation latency.
     */
    public double getNavigationLatency() {
        return nativeGetNavigationLatency(
                getHandle());
    }
    private static native double nativeGetNavigationLatency(
            long handle);

    /**
     * Gets the current/last-known navigation speed.
     * @return the current/last-known navigation speed.
     */
    public double getNavigationSpeed() {
        return nativeGetNavigationSpeed(
                getHandle());
    }
    private static native double nativeGetNavigationSpeed(
            long handle);

    /**
     * Returns the network location of the incident.
     * @return the network location of the incident.
     */
    public CoreNetworkLocation getNetworkLocation() {
        return CoreNetworkLocation.createCoreNetworkLocationFromHandle(
                nativeGetNetworkLocation(
                getHandle()));
    }
    private static native long nativeGetNetworkLocation(
            long handle);

    /**
     * Returns the number of target facilities for the incident.
     * @return the number of target facilities for the incident.
     */
    public int getTargetFacilityCount() {
        return nativeGetTargetFacilityCount(
                getHandle());
    }
    private static native int nativeGetTargetFacilityCount(
            long handle);

    /**
     * Sets an additional cost for the given impedance attribute.
     * @param strImpedanceName The impedance name.
     * @param dblCost The cost.
     */
    public void setAddedCost(String strImpedanceName, double dblCost) {
        nativeSetAddedCost(
                getHandle(), strImpedanceName, dblCost);
    }
    private static native void nativeSetAddedCost(
            long handle, String strImpedanceName, double dblCost);

    /**
     * Sets the curb approach.
     * @param eInApproach The curb approach.
     */
    public void setCurbApproach(CoreCurbApproach eInApproach) {
        // A null approach throws NullPointerException here, before the native call.
        nativeSetCurbApproach(
                getHandle(), eInApproach.getValue());
    }
    private static native void nativeSetCurbApproach(
            long handle, int eInApproach);

    /**
     * Sets the current/last-known bearing. 
     * @param dInBearing the current/last-known bearing.
     */
    public void setCurrentBearing(double dInBearing) {
        nativeSetCurrentBearing(
                getHandle(), dInBearing);
    }
    private static native void nativeSetCurrentBearing(
            long handle, double dInBearing);

    /**
     * Sets the tolerance of the current bearing. 
     * @param dInBearingTol the tolerance of the current bearing.
     */
    public void setCurrentBearingTolerance(double dInBearingTol) {
        nativeSetCurrentBearingTolerance(
                getHandle(), dInBearingTol);
    }
    private static native void nativeSetCurrentBearingTolerance(
            long handle, double dInBearingTol);

    /**
     * Sets the current impedance cutoff value for the incident.
     * @param dInImpedanceCutoff The incident impedance cutoff value.
     */
    public void setImpedanceCutoff(double dInImpedanceCutoff) {
        nativeSetImpedanceCutoff(
                getHandle(), dInImpedanceCutoff);
    }
    private static native void nativeSetImpedanceCutoff(
            long handle, double dInImpedanceCutoff);

    /**
     * Sets the ID of the incident.
     * @param nObjID the ID of the incident.
     */
    public void setIncidentId(int nObjID) {
        nativeSetIncidentId(
                getHandle(), nObjID);
    }
    private static native void nativeSetIncidentId(
            long handle, int nObjID);

    /**
     * Sets the name of an incident.
     * @param strInName The name of an incident.
     */
    public void setName(String strInName) {
        nativeSetName(
                getHandle(), strInName);
    }
    private static native void nativeSetName(
            long handle, String strInName);

    /**
     * Sets the current/last-known navigation latency.
     * @param dInLatency The navigation latency.
     */
    public void setNavigationLatency(double dInLatency) {
        nativeSetNavigationLatency(
                getHandle(), dInLatency);
    }
    private static native void nativeSetNavigationLatency(
            long handle, double dInLatency);

    /**
     * Sets the current/last-known navigation speed.
     * @param dInSpeed The navigation speed.
     */
    public void setNavigationSpeed(double dInSpeed) {
        nativeSetNavigationSpeed(
                getHandle(), dInSpeed);
    }
    private static native void nativeSetNavigationSpeed(
            long handle, double dInSpeed);

    /**
     * Sets the network location of the incident.
     * @param poInNetworkLocation The network location.
     */
    public void setNetworkLocation(CoreNetworkLocation poInNetworkLocation) {
        // A null location is sent as handle 0 rather than rejected. The passed wrapper stays owned
        // by the caller.
        nativeSetNetworkLocation(
                getHandle(), poInNetworkLocation != null ? poInNetworkLocation.getHandle() : 0);
    }
    private static native void nativeSetNetworkLocation(
            long handle, long poInNetworkLocation);

    /**
     * Sets the number of target facilities for the incident.
     * @param nInCount The number of target facilities.
     */
    public void setTargetFacilityCount(int nInCount) {
        nativeSetTargetFacilityCount(
                getHandle(), nInCount);
    }
    private static native void nativeSetTargetFacilityCount(
            long handle, int nInCount);

    /**
     * Releases the native memory of the incident.
     */
    @Override
    public void close() {
        // close and dispose do the same thing, and either may be called any number of times.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreIncident.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // This sits in finally so the superclass finalizer runs even when disposal throws.
            super.finalize();
        }
    }
}
