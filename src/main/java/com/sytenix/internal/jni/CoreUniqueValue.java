package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a unique value within a unique value category of a rendering technique.
 */
public class CoreUniqueValue implements Closeable, CoreInstanceId, CoreJSONSerializable {


    /**
     * Cached after the first native lookup. Volatile so a value written by one thread is seen by
     * others; two threads racing on first use may both call the native lookup.
     */
    private volatile Long mInstanceId;

    /**
     * Cleanup for finalize and close methods to ensure that native memory is released.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs once when the class is initialized, before any constructor or static native method
        // of this class can be reached.
        ArcGISEnvironment.initialize();
    }

    // memory handle for the native JNI layer
    protected long mHandle = 0;

    /**
     * Instantiates an empty CoreUniqueValue.
     */
    public CoreUniqueValue() {
        // Allocates a fresh native object. createCoreUniqueValueFromHandle also goes through this
        // constructor and then frees that object.
        this.mHandle = CoreUniqueValue.nativeCreate();
    }

    /**
     * Creates a clone of this CoreUniqueValue.
     *
     * @return {@link CoreUniqueValue}
     */
    @Override
    public CoreUniqueValue clone() {
        // The handle from nativeClone is wrapped in a new instance that owns it; if the native
        // side returns 0 the result is null.
        long nativeHandle = CoreUniqueValue.nativeClone(getHandle());
        return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeHandle);
    }

    private static native long nativeClone(long handle);


    /**
     * Instantiates a CoreUniqueValue.
     *
     * @param label       The label for this unique value.
     * @param description The description for this unique value.
     * @param symbol      The symbol (display representation) for this unique value.
     * @param values      The data values that correspond to this unique value.
     */
    public CoreUniqueValue(String label, String description, CoreSymbol symbol, CoreVector values) {
        // A null symbol or values is passed as handle 0.
        this.mHandle = CoreUniqueValue.nativeCreateWith(label, description,
                symbol != null ? symbol.getHandle() : 0,
                values != null ? values.getHandle() : 0);
    }

    /**
     * Instantiates a CoreUniqueValue.
     *
     * @param label                  The label for this unique value.
     * @param description            The description for this unique value.
     * @param symbol                 The symbol (display representation) for this unique value.
     * @param values                 The data values that correspond to this unique value.
     * @param alternateSymbolOptions The alternate symbol options that this unique value will support.
     */
    public CoreUniqueValue(String label, String description, CoreSymbol symbol, CoreVector values, CoreArray alternateSymbolOptions) {
        this.mHandle = CoreUniqueValue.nativeCreateWithAlternateSymbols(label, description,
                symbol != null ? symbol.getHandle() : 0,
                values != null ? values.getHandle() : 0,
                alternateSymbolOptions != null ? alternateSymbolOptions.getHandle(): 0);
    }

    /**
     * Creates a CoreUniqueValue instance from the given memory handle.
     *
     * @param handle the native handle.
     * @return CoreUniqueValue
     */
    public static CoreUniqueValue createCoreUniqueValueFromHandle(long handle) {
        // A zero handle yields null rather than a wrapper around no native object.
        CoreUniqueValue returnValue = null;
        if (handle != 0) {
            // The no-arg constructor allocates its own native object. It is destroyed below before
            // the given handle is adopted; otherwise it would leak.
            CoreUniqueValue value = new CoreUniqueValue();
            if (value.mHandle != 0) {

                nativeDestroy(value.mHandle);
            }
            // From here the wrapper owns this handle and frees it on dispose, close or finalize.
            value.mHandle = handle;
            returnValue = value;
        }
        return returnValue;
    }

    private static native long nativeCreate();

    /**
     * Private dispose method for cleanup.
     */
    private void disposeInner() {
        // compareAndSet lets only the first of dispose, close or finalize free the native object,
        // so repeated or concurrent calls never destroy it twice.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal getHandle returns 0, so later native calls receive 0 instead of the
            // freed handle.
            mHandle = 0;
        }
    }


    /**
     * Creates a native unique value from a label, description, symbol and values.
     *
     * @return the native handle
     */
    private static native long nativeCreateWith(String label, String description, long symbol, long values);

    /**
     * Creates a native unique value from a label, description, symbol, values and alternate symbols.
     *
     * @return the native handle
     */
    private static native long nativeCreateWithAlternateSymbols(String label, String description, long symbol, long values, long alternateSymbolOptions);

    /**
     * closes the native memory.
     */
    @Override
    public void close() {
        // Lets instances be used in try-with-resources; this is the same as dispose.
        this.dispose();
    }

    /**
     * disposes the native memory
     */
    public void dispose() {
        // close, dispose and finalize all go through disposeInner, so the once-only guard covers
        // every path.
        this.disposeInner();
    }

    /**
     * Determines if two CoreUniqueValues are equal.
     *
     * @param other the handle of the other instance of CoreUniqueValue.
     * @return true or false.
     */
    private static native boolean nativeEquals(long handle, long other);

    /**
     * Determines if two CoreUniqueValues are equal.
     *
     * @param other the other instance of CoreUniqueValue.
     * @return true or false.
     */
    public boolean equals(CoreUniqueValue other) {
        // A null other is compared as handle 0.
        return CoreUniqueValue.nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    /**
     * finalizes the native memory.
     */
    @Override
    public void finalize() throws Throwable {
        // Exceptions are printed, not rethrown, and super.finalize always runs.
        try {
            this.disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreUniqueValue.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Gets the alternate symbols for this unique value.
     *
     * @return The alternate symbols for this unique value.
     */
    private static native long nativeGetAlternateSymbols(long handle);

    /**
     * Gets the alternate symbols for this unique value.
     *
     * @return The alternate symbols for this unique value.
     */
    public CoreVector getAlternateSymbols() {
        return CoreVector.createCoreVectorFromHandle(CoreUniqueValue.nativeGetAlternateSymbols(getHandle()));
    }

    /**
     * Gets the description for this unique value.
     *
     * @return The description for this unique value.
     */
    private static native byte[] nativeGetDescription(long handle);

    /**
     * Gets the description for this unique value.
     *
     * @return The description for this unique value.
     */
    public String getDescription() {
        String returnValue = null;

        // A null byte array yields null; otherwise the bytes are decoded as UTF-8.
        byte[] desc = CoreUniqueValue.nativeGetDescription(getHandle());
        if (desc != null) {
            returnValue = new String(desc, StandardCharsets.UTF_8);
        }
        return returnValue;
    }

    /**
     * Gets the memory handle.
     *
     * @return the handle.
     */
    public long getHandle() {
        // Returns 0 once the instance has been disposed.
        return mHandle;
    }

    /**
     * Gets the hash code.
     *
     * @return The hash code.
     */
    private static native long nativeGetHash(long handle);

    /**
     * Gets the hash code.
     *
     * @return The hash code.
     */
    public long getHash() {
        return CoreUniqueValue.nativeGetHash(getHandle());
    }

    /**
     * Gets the instance identifier.
     *
     * @return the instance identifier
     * @see CoreInstanceId
     */
    private static native long nativeGetInstanceId(long handle);

    /**
     * Gets the instance identifier.
     *
     * @return the instance identifier
     * @see CoreInstanceId
     */
    @Override
    public Long getInstanceId() {
        // Fetched from the native object only once. Later calls, even after dispose, return the
        // cached value.
        if (this.mInstanceId == null) {
            this.mInstanceId = new Long(CoreUniqueValue.nativeGetInstanceId(getHandle()));
        }

        return this.mInstanceId;
    }

    /**
     * Gets the label for this unique value.
     *
     * @return The label for this unique value.
     */
    private static native byte[] nativeGetLabel(long handle);

    /**
     * Gets the label for this unique value.
     *
     * @return The label for this unique value.
     */
    public String getLabel() {
        String returnValue = null;

        // Same decoding rule as getDescription: null stays null, otherwise UTF-8.
        byte[] desc = CoreUniqueValue.nativeGetLabel(getHandle());
        if (desc != null) {
            returnValue = new String(desc, StandardCharsets.UTF_8);
        }
        return returnValue;
    }

    /**
     * Gets the symbol of this unique value.
     *
     * @return The symbol of this unique value.
     */
    private static native long nativeGetSymbol(long handle);

    /**
     * Gets the symbol of this unique value.
     *
     * @return The symbol of this unique value.
     */
    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(CoreUniqueValue.nativeGetSymbol(getHandle()));
    }

    /**
     * Get the unknown JSON object.
     *
     * @return The unknown JSON object.
     */
    private static native long nativeGetUnknownJSON(long handle);

    /**
     * Get the unknown JSON object.
     *
     * @return The unknown JSON object.
     */
    @Override
    public CoreDictionary getUnknownJSON() {
        CoreDictionary returnValue;
        returnValue = CoreDictionary.createCoreDictionaryFromHandle(CoreUniqueValue.nativeGetUnknownJSON(getHandle()));
        return returnValue;
    }

    /**
     * Get the unsupported JSON object.
     *
     * @return The unsupported JSON object.
     */
    private static native long nativeGetUnsupportedJSON(long handle);

    /** Get the unsupported JSON object.
     *
     * @return The unsupported JSON object.
     */
    @Override
    public CoreDictionary getUnsupportedJSON() {
        CoreDictionary returnValue;
        returnValue = CoreDictionary.createCoreDictionaryFromHandle(CoreUniqueValue.nativeGetUnsupportedJSON(getHandle()));
        return returnValue;
    }

    /**
     * Gets the values of this unique value.
     *
     * @return The values of this unique value.
     */
    private static native long nativeGetValues(long handle);

    /**
     * Gets the values of this unique value.
     *
     * @return The values of this unique value.
     */
    public CoreVector getValues() {
        return CoreVector.createCoreVectorFromHandle(CoreUniqueValue.nativeGetValues(getHandle()));
    }

    /**
     * Sets the alternate symbols for this unique value.
     *
     * @param data The alternate symbols for this unique value.
     */
    private static native void nativeSetAlternateSymbols(long handle, long data);

    /**
     * Sets the alternate symbols for this unique value.
     *
     * @param data The alternate symbols for this unique value.
     */
    public void setAlternateSymbols(CoreVector data) {
        // A null vector is passed as handle 0.
        CoreUniqueValue.nativeSetAlternateSymbols(getHandle(), data != null ? data.getHandle() : 0);
    }

    /**
     * Sets the description for this unique value.
     *
     * @param data The description for this unique value.
     */
    private static native void nativeSetDescription(long handle, String data);

    /**
     * Sets the description for this unique value.
     *
     * @param data The description for this unique value.
     */
    public void setDescription(String data) {
        CoreUniqueValue.nativeSetDescription(getHandle(), data);
    }

    /**
     * Sets the label for this unique value.
     *
     * @param data The label for this unique value.
     */
    private static native void nativeSetLabel(long handle, String data);

    /**
     * Sets the label for this unique value.
     *
     * @param data The label for this unique value.
     */
    public void setLabel(String data) {
        CoreUniqueValue.nativeSetLabel(getHandle(), data);
    }

    /**
     * Sets the symbol for this unique value.
     *
     * @param data The symbol for this unique value.
     */
    private static native void nativeSetSymbol(long handle, long data);

    /**
     * Sets the symbol for this unique value.
     *
     * @param data The symbol for this unique value.
     */
    public void setSymbol(CoreSymbol data) {
        // A null symbol is passed as handle 0.
        CoreUniqueValue.nativeSetSymbol(getHandle(), data != null ? data.getHandle() : 0);
    }

    /**
     * Sets the values for this unique value.
     * If the type of this field is a string, then there should only be one value.
     * If the type of this field is a numeric type, then the values should be
     * specified as a range; a minimum and a maximum value.
     *
     * @param data The values for this unique value.
     */
    private static native void nativeSetValues(long handle, long data);

    /**
     * Sets the values for this unique value.
     * If the type of this field is a string, then there should only be one value.
     * If the type of this field is a numeric type, then the values should be
     * specified as a range; a minimum and a maximum value.
     *
     * @param data The values for this unique value.
     */
    public void setValues(CoreVector data) {
        // A null vector is passed as handle 0.
        CoreUniqueValue.nativeSetValues(getHandle(), data != null ? data.getHandle() : 0);
    }

    /**
     * Converts this CoreUniqueValue to JSON.
     *
     * @return The json serialization of the CoreUniqueValue.
     */
    private static native byte[] nativeToJSON(long handle);

    /**
     * Converts this CoreUniqueValue to JSON.
     *
     * @return The json serialization of the CoreUniqueValue.
     */
    @Override
    public String toJSON() {
        String returnValue = null;

        // Null from the native side yields null; otherwise the JSON bytes are decoded as UTF-8.
        byte[] desc = CoreUniqueValue.nativeToJSON(getHandle());
        if (desc != null) {
            returnValue = new String(desc, StandardCharsets.UTF_8);
        }
        return returnValue;
    }

    /**
     * Creates a native unique value from its JSON representation.
     *
     * @param json The JSON string representation for this CoreUniqueValue.
     * @return the native handle
     */
    private static native long nativeFromJSON(String json);

    /**
     * Instantiates a CoreUniqueValue.
     *
     * @param json The JSON string representation for this CoreUniqueValue.
     * @return CoreUniqueValue
     */
    public static CoreUniqueValue fromJSON(String json) {
        // If the native side returns handle 0, this returns null instead of throwing.
        long nativeHandle = CoreUniqueValue.nativeFromJSON(json);
        return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeHandle);
    }

    /**
     * Frees a memory location given a specified handle.
     *
     * @param handle Handle to the memory location.
     */
    public static native void nativeDestroy(long handle);


}
