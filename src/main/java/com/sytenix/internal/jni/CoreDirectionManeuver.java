/*
 * Owns one native direction maneuver handle and exposes its events, text, duration, length,
 * arrival time and time shift, start and end levels, geometry, messages and maneuver type. Each
 * getter reads from native code on every call. Numeric values come back as raw doubles or ints,
 * the type as an enum decoded from an int code, and the rest wrapped in new Java objects. The
 * constructor is private, so instances come only from the handle factory. Disposal happens once:
 * the first of close, dispose or finalize destroys the handle and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native direction maneuver handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDirectionManeuver implements Closeable {
    /**
     * After disposal this is 0, and getters then pass 0 to native code.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetDirectionEvents(long handle);
    private static native byte[] nativeGetDirectionText(long handle);
    private static native double nativeGetDuration(long handle);
    private static native long nativeGetEstimatedArrivalTime(long handle);
    private static native double nativeGetEstimatedArrivalTimeShift(long handle);
    private static native int nativeGetFromLevel(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native double nativeGetLength(long handle);
    private static native long nativeGetManeuverMessages(long handle);
    private static native int nativeGetManeuverType(long handle);
    private static native int nativeGetToLevel(long handle);

    static {
        // Runs once when the class initializes, before any native method or the factory can be
        // called.
        ArcGISEnvironment.initialize();
    }

    private CoreDirectionManeuver() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDirectionManeuver createCoreDirectionManeuverFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDirectionManeuver wrapper = new CoreDirectionManeuver();
        if (wrapper.mHandle != 0) {
            // Any handle left by construction is destroyed before it is overwritten.
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getDirectionEvents() {
        return CoreArray.createFromHandle(nativeGetDirectionEvents(getHandle()));
    }

    public String getDirectionText() {
        byte[] bytes = nativeGetDirectionText(getHandle());
        // Decoded as UTF-8. Null bytes give a null String.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public double getDuration() {
        return nativeGetDuration(getHandle());
    }

    public double getEstimatedArrivalTimeShift() {
        return nativeGetEstimatedArrivalTimeShift(getHandle());
    }

    public int getFromLevel() {
        // The level is returned as a raw int with no enum conversion. The same holds for
        // getToLevel.
        return nativeGetFromLevel(getHandle());
    }

    public CoreDateTime getEstimatedArrivalTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
    }

    public CoreGeometry getGeometry() {
        // The geometry goes through CoreGeometry.createFromHandle, whereas direction events use
        // the point-specific factory.
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public double getLength() {
        return nativeGetLength(getHandle());
    }

    public CoreArray getManeuverMessages() {
        return CoreArray.createFromHandle(nativeGetManeuverMessages(getHandle()));
    }

    public CoreDirectionManeuverType getManeuverType() {
        // The native int code is mapped to the enum with fromValue.
        return CoreDirectionManeuverType.fromValue(nativeGetManeuverType(getHandle()));
    }

    public int getToLevel() {
        return nativeGetToLevel(getHandle());
    }

    private void disposeInner() {
        // compareAndSet admits one caller, so repeated or concurrent close, dispose or finalize
        // calls destroy the handle at most once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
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
            // Exceptions are logged instead of thrown, so super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreDirectionManeuver.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
