/*
 * Reads the parts of a native utility network definition through one stored handle and wraps each
 * native result in a Java object. Every getter passes the handle to a native call. Object results
 * come back as handles that the matching factory turns into a new wrapper, or null for handle 0,
 * while the schema version comes back as a plain int. Name-based lookups hand the Java string
 * straight to native code. The handle is valid until the first of close, dispose or finalize
 * releases it, and after that the getters pass handle 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility network definition object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityNetworkDefinition implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Holds 0 before the factory adopts a handle and again after disposal, and disposal destroys
     * nothing while it is 0.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreUtilityNetworkDefinition() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityNetworkDefinition createCoreUtilityNetworkDefinitionFromHandle(long handle) {
        CoreUtilityNetworkDefinition result = null;
        if (handle != 0) {
            result = new CoreUtilityNetworkDefinition();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityNetworkDefinition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Each call returns a new wrapper that owns its own handle, so callers dispose results
     * separately from this definition.
     */
    public CoreUtilityNetworkCapabilities getCapabilities() {
        return CoreUtilityNetworkCapabilities.createCoreUtilityNetworkCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
    }

    public CoreArray getCategories() {
        return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
    }

    /**
     * Looks up one domain network by name. The string goes to native code unchanged, and a 0
     * handle from native code gives null instead of a wrapper.
     */
    public CoreUtilityDomainNetwork getDomainNetwork(String domainNetworkName) {
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle(), domainNetworkName));
    }

    public CoreArray getDomainNetworks() {
        return CoreArray.createFromHandle(nativeGetDomainNetworks(getHandle()));
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute(String networkAttributeName) {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle(), networkAttributeName));
    }

    public CoreArray getNetworkAttributes() {
        return CoreArray.createFromHandle(nativeGetNetworkAttributes(getHandle()));
    }

    public CoreUtilityNetworkSource getNetworkSource(String networkSourceName) {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle(), networkSourceName));
    }

    /**
     * Unlike the other collection getters, this one wraps the sources in an observable array.
     */
    public CoreArrayObservable getNetworkSources() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetNetworkSources(getHandle()));
    }

    /**
     * Starts an asynchronous native query and returns its task wrapper at once, without waiting
     * for the rules. A null assetTypes vector is passed as handle 0.
     */
    public CoreTask getRulesAsync(CoreVector assetTypes) {
        return CoreTask.createCoreTaskFromHandle(nativeGetRulesAsync(getHandle(), assetTypes != null ? assetTypes.getHandle() : 0));
    }

    public int getSchemaVersion() {
        return nativeGetSchemaVersion(getHandle());
    }

    public CoreArray getTerminalConfigurations() {
        return CoreArray.createFromHandle(nativeGetTerminalConfigurations(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getters pass 0 to native code instead of the released
            // handle.
            this.mHandle = 0L;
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
        // Only Exception is caught, so an Error still escapes the finalizer, but the finally block
        // runs super.finalize in both cases.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeGetCapabilities(long handle);

    private static native long nativeGetCategories(long handle);

    private static native long nativeGetDomainNetwork(long handle, String domainNetworkName);

    private static native long nativeGetDomainNetworks(long handle);

    private static native long nativeGetExtent(long handle);

    private static native long nativeGetNetworkAttribute(long handle, String networkAttributeName);

    private static native long nativeGetNetworkAttributes(long handle);

    private static native long nativeGetNetworkSource(long handle, String networkSourceName);

    private static native long nativeGetNetworkSources(long handle);

    private static native long nativeGetRulesAsync(long handle, long assetTypes);

    private static native int nativeGetSchemaVersion(long handle);

    private static native long nativeGetTerminalConfigurations(long handle);
}
