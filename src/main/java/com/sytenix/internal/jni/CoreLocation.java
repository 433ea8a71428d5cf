package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A snapshot in time of the system's physical location and heading.
 */
public class CoreLocation implements Closeable {

    static {
        // Runs once when the class initializes, so it precedes every constructor and every static
        // native call in this class.
        ArcGISEnvironment.initialize();
    }

    /** Handle to native object in memory. */
    protected long mHandle;

    /** Atomic object for ensuring that we dispose this object only once. */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Leaves mHandle at 0, meaning no native object. createCoreLocationFromHandle relies on this
     * before it installs a handle.
     */
    public CoreLocation() {
    }

    /**
     * Constructs a new Location instance using the given Point, velocity, direction
     * of travel, and horizontal accuracy.
     * 
     * @param position The position as a Point.
     * @param velocity The velocity as a speed in meters per second.
     * @param direction The direction of travel in degrees.
     * @param horizontalAccuracy The horizontal accuracy as a distance in meters from
     * the provided Point position.
     * @param isLastKnown Indicates whether the location was the last known
     * position.
     */
    public CoreLocation(CorePoint position, double velocity, double direction, double horizontalAccuracy, boolean isLastKnown) {
        // A null position is passed to native code as handle 0.
        long nativePosition = position != null ? position.getHandle() : 0;
        mHandle = nativeCreate(nativePosition, velocity, direction, horizontalAccuracy, isLastKnown);
    }

    /**
     * Constructor that supports setting all possible properties.
     * 
     * @param time The time the Location is valid for.
     * @param position The Location's position as a Point.
     * @param velocity The Location's velocity as a speed in m/sec.
     * @param direction The Location's direction of travel in degrees.
     * @param horizontalAccuracy The Location's horizontal accuracy as a distance in
     * meters from the provided Point position.
     * @param verticalAccuracy The Location's vertical accuracy as a distance in
     * meters from the provided Point position.
     * @param isLastKnown Indicates whether the location was the last known position.
     * @param additionalSourceProperties Additional source properties as a dictionary.
     */
    public CoreLocation(CoreDateTime time, CorePoint position, double velocity, double direction, double horizontalAccuracy, double verticalAccuracy, boolean isLastKnown, CoreDictionary additionalSourceProperties) {
        // A null time, position or dictionary is passed to native code as handle 0.
        long nativeTime = time != null ? time.getHandle() : 0;
        long nativePosition = position != null ? position.getHandle() : 0;
        mHandle = nativeCreateWithAdditionalSourceProperties(nativeTime, nativePosition, velocity, direction, horizontalAccuracy, verticalAccuracy, isLastKnown, additionalSourceProperties != null ? additionalSourceProperties.getHandle() : 0);
    }

    /**
     * Constructor that uses a custom time value.
     * 
     * @param time The time the Location is valid for.
     * @param position The position as a Point.
     * @param velocity The velocity as a speed in meters per second.
     * @param direction The direction of travel in degrees.
     * @param horizontalAccuracy The horizontal accuracy as a distance in meters from
     * the provided Point position.
     * @param verticalAccuracy The vertical accuracy as a distance in meters from the
     * provided Point position.
     * @param isLastKnown Indicates whether the location was the last known position.
     */
    public CoreLocation(CoreDateTime time, CorePoint position, double velocity, double direction, double horizontalAccuracy, double verticalAccuracy, boolean isLastKnown) {
        // Same null-to-0 rule as above. Unlike nativeCreate, this call also passes a time and a
        // vertical accuracy.
        long nativeTime = time != null ? time.getHandle() : 0;
        long nativePosition = position != null ? position.getHandle() : 0;
        mHandle = nativeCreateWithTimestamp(nativeTime, nativePosition, velocity, direction, horizontalAccuracy, verticalAccuracy, isLastKnown);
    }

    /**
     * Wraps an existing native handle and takes over destroying it, so dispose, close or finalize
     * on the result destroys it. Handle 0 returns null. The native object's type is not checked
     * here; createFromHandle does that.
     */
    public static CoreLocation createCoreLocationFromHandle(long handle) {
        if (handle != 0) {
            CoreLocation toReturn = new CoreLocation();
            // The empty constructor leaves this at 0, so nothing is destroyed here as long as that
            // constructor allocates nothing.
            long oldHandle = toReturn.mHandle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }
            toReturn.mHandle = handle;

            return toReturn;
        }
        else {
            return null;
        }
    }

    /**
     * Create a Java wrapper for the given handle, which opaquely represents some
     * native instance allocated in the most-derived native class.
     * 
     * @param handle Handle to a native instance of this class or a subclass.
     * @return Fully constructed Java wrapper for an object of the most derived class.
     */
    public static CoreLocation createFromHandle(long handle) {
        // Picks the wrapper class from the type the native object reports, so an NMEA location
        // gets a CoreNMEALocation wrapper. Handle 0 yields null. A type code missing from
        // CoreLocationType throws in fromValue, and UNKNOWN throws in the default branch.
        CoreLocation toReturn = null;
        if (handle != 0) {
            CoreLocationType objectType = CoreLocationType.fromValue(nativeGetObjectType(handle));
            switch (objectType) {
                case NMEALOCATION:
                    toReturn = CoreNMEALocation.createCoreNMEALocationFromHandle(handle);
                    break;
                case LOCATION:
                    toReturn = CoreLocation.createCoreLocationFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }

        return toReturn;
    }

    /**
     * compareAndSet lets only the first of close, dispose or finalize destroy the native object,
     * even across threads; later calls do nothing. mHandle is zeroed, so getters called afterwards
     * pass 0.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    private static native long nativeCreate(long position, double velocity, double direction, double horizontalAccuracy, boolean isLastKnown);

    private static native long nativeCreateWithAdditionalSourceProperties(long time, long position, double velocity, double direction, double horizontalAccuracy, double verticalAccuracy, boolean isLastKnown, long additionalSourceProperties);

    private static native long nativeCreateWithTimestamp(long time, long position, double velocity, double direction, double horizontalAccuracy, double verticalAccuracy, boolean isLastKnown);

    public static native void nativeDestroy(long handle);

    /**
     * Optional additional source properties in a dictionary Map.
     * 
     * @return Optional additional source properties.
     */
    private static native long nativeGetAdditionalSourceProperties(long nativeHandle);

    /**
     * The direction of travel in degrees.
     * 
     * @return The Location's direction of travel in degrees.
     */
    private static native double nativeGetCourse(long nativeHandle);

    /**
     * The horizontal accuracy as a distance in meters from the provided Point
     * position.
     * 
     * @return The Location's horizontal accuracy in meters.
     */
    private static native double nativeGetHorizontalAccuracy(long nativeHandle);

    /**
     * Whether the location was the last known location.
     * 
     * @return True if the Location is the last known location.
     */
    private static native boolean nativeGetLastKnown(long nativeHandle);

    /** The type of object. */
    private static native int nativeGetObjectType(long nativeHandle);

    /**
     * The position.
     * 
     * @return The Location's position, as a Point.
     */
    private static native long nativeGetPosition(long nativeHandle);

    /**
     * The timestamp of the location fix.
     * 
     * @return The Location's timestamp.
     */
    private static native long nativeGetTimestamp(long nativeHandle);

    /**
     * The velocity expressed as the directional vector speed (meters per second).
     * 
     * @return The Location's velocity as a speed, in meters per second.
     */
    private static native double nativeGetVelocity(long nativeHandle);

    /**
     * The vertical accuracy as a distance in meters from the provided Point position.
     * 
     * @return The Location's vertical accuracy in meters.
     */
    private static native double nativeGetVerticalAccuracy(long nativeHandle);

    /**
     * Calls dispose() for this Java object and its native counterpart.
     */
    @Override
    public void close() {
        dispose();
    }

    /**
     * Explicitly destructs this Java object and its native counterpart.
     */
    public void dispose() {
        disposeInner();
    }

    /**
     * Catches wrappers that were never closed. Exceptions are printed, not rethrown, and
     * super.finalize runs regardless.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLocation.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Optional additional source properties in a dictionary Map.
     * 
     * @return Optional additional source properties.
     */
    public CoreDictionary getAdditionalSourceProperties() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalSourceProperties(getHandle()));
    }

    /**
     * The direction of travel in degrees.
     * 
     * @return The Location's direction of travel in degrees.
     */
    public double getCourse() {
        return nativeGetCourse(getHandle());
    }

    /**
     * Returns 0 after disposal, and for a wrapper built with the empty constructor before a handle
     * is installed.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The horizontal accuracy as a distance in meters from the provided Point
     * position.
     * 
     * @return The Location's horizontal accuracy in meters.
     */
    public double getHorizontalAccuracy() {
        return nativeGetHorizontalAccuracy(getHandle());
    }

    /**
     * Whether the location was the last known location.
     * 
     * @return True if the Location is the last known location.
     */
    public boolean getLastKnown() {
        return nativeGetLastKnown(getHandle());
    }

    /**
     * The type of object.
     * 
     * @return The type of object.
     */
    public CoreLocationType getObjectType() {
        // Throws UnsupportedOperationException if native code reports a type code that is missing
        // from CoreLocationType.
        return CoreLocationType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * The position.
     * 
     * @return The Location's position, as a Point.
     */
    public CorePoint getPosition() {
        return CorePoint.createCorePointFromHandle(nativeGetPosition(getHandle()));
    }

    /**
     * The timestamp of the location fix.
     * 
     * @return The Location's timestamp.
     */
    public CoreDateTime getTimestamp() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
    }

    /**
     * The velocity expressed as the directional vector speed (meters per second).
     * 
     * @return The Location's velocity as a speed, in meters per second.
     */
    public double getVelocity() {
        return nativeGetVelocity(getHandle());
    }

    /**
     * The vertical accuracy as a distance in meters from the provided Point position.
     * 
     * @return The Location's vertical accuracy in meters.
     */
    public double getVerticalAccuracy() {
        return nativeGetVerticalAccuracy(getHandle());
    }
}
