/*
 * Wraps a native popup built from a geo-element and a popup definition, and exposes its title,
 * field values, evaluated elements and template substitution. Object getters wrap the returned
 * handle through the matching wrapper factory. Text getters decode a native UTF-8 byte array and
 * return null when that array is null. evaluateExpressionsAsync hands back a CoreTask instead of a
 * result. The popup's own handle is released once through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native Popup handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopup implements Closeable {
    /**
     * Set once, atomically, by the first disposeInner call; later calls see true and do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native popup handle; 0 for a wrapper made by the no-argument constructor and after disposal.
     */
    protected long mHandle;

    /**
     * Takes two handles; the constructor sends 0 for either argument that is null.
     */
    private static native long nativeCreate(long geoElement, long popupDefinition);
    public static native void nativeDestroy(long handle);
    private static native long nativeEvaluateExpressionsAsync(long handle);
    private static native long nativeFromGeoElement(long geoElement);
    private static native long nativeGetEvaluatedElements(long handle);
    private static native long nativeGetFieldValue(long handle, long popupField);
    private static native long nativeGetFieldValueFromStringAndPopupElement(long handle, String fieldName, long popupElement);
    private static native byte[] nativeGetFormattedValue(long handle, long popupField);
    private static native long nativeGetGeoElement(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetSymbol(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native byte[] nativeSubstitute(long handle, String templatedString);
    /**
     * Static: converts one enum value to another by int, with no popup handle involved.
     */
    private static native int nativeToDateTimeFormat(int popupDateFormat);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopup() {
        // Makes no native object: mHandle stays 0 until createCorePopupFromHandle installs one.
    }

    /**
     * Null geoElement or popupDefinition is sent as handle 0.
     */
    public CorePopup(CoreElement geoElement, CorePopupDefinition popupDefinition) {
        this.mHandle = nativeCreate(geoElement != null ? geoElement.getHandle() : 0L, popupDefinition != null ? popupDefinition.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopup createCorePopupFromHandle(long handle) {
        // Stays null for handle 0, so fromGeoElement and any caller passing 0 get null rather than
        // an empty wrapper.
        CorePopup result = null;
        if (handle != 0) {
            result = new CorePopup();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Builds a popup from the element alone; the native result goes through the handle factory, so
     * 0 yields null.
     */
    public static CorePopup fromGeoElement(CoreElement geoElement) {
        return CorePopup.createCorePopupFromHandle(nativeFromGeoElement(geoElement != null ? geoElement.getHandle() : 0L));
    }

    /**
     * popupDateFormat must not be null, since getValue() is called on it directly, unlike object
     * arguments elsewhere that map null to 0; the native int is mapped back through
     * CoreDateTimeFormat.fromValue.
     */
    public static CoreDateTimeFormat toDateTimeFormat(CorePopupDateFormat popupDateFormat) {
        return CoreDateTimeFormat.fromValue(nativeToDateTimeFormat(popupDateFormat.getValue()));
    }

    public CoreArray getEvaluatedElements() {
        return CoreArray.createFromHandle(nativeGetEvaluatedElements(getHandle()));
    }

    public CoreElement getGeoElement() {
        return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
    }

    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    /**
     * A null array from native code gives null, not an empty string.
     */
    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * A null popupField is sent as handle 0.
     */
    public CoreElement getFieldValue(CorePopupField popupField) {
        return CoreElement.createCoreElementFromHandle(nativeGetFieldValue(getHandle(), popupField != null ? popupField.getHandle() : 0L));
    }

    /**
     * fieldName goes as a Java String while popupElement goes as a handle, 0 for null.
     */
    public CoreArray getFieldValueFromStringAndPopupElement(String fieldName, CorePopupElement popupElement) {
        return CoreArray.createFromHandle(nativeGetFieldValueFromStringAndPopupElement(getHandle(), fieldName, popupElement != null ? popupElement.getHandle() : 0L));
    }

    /**
     * Returns the CoreTask wrapper around the native task handle; nothing in this class waits on
     * it.
     */
    public CoreTask evaluateExpressionsAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeEvaluateExpressionsAsync(getHandle()));
    }

    /**
     * Same UTF-8 decoding and null rule as getTitle, with a null popupField sent as 0.
     */
    public String getFormattedValue(CorePopupField popupField) {
        byte[] bytes = nativeGetFormattedValue(getHandle(), popupField != null ? popupField.getHandle() : 0L);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String substitute(String templatedString) {
        // templatedString goes to native code as given, and the substituted text comes back as
        // UTF-8 bytes.
        byte[] bytes = nativeSubstitute(getHandle(), templatedString);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Unlike wrappers with callbacks, there is nothing to release first, so it only destroys and
     * zeroes the handle.
     */
    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // Lets try-with-resources release the handle through the same one-time path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // Covers wrappers never disposed explicitly; the catch keeps an exception from escaping
        // the finalizer, and super.finalize runs either way.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopup.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
