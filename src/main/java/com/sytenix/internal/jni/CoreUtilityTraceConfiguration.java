/*
 * Holds one native trace configuration handle and turns each trace setting into a getter or setter
 * that passes that handle to a static native method. Boolean settings cross unchanged. Object
 * settings cross as raw handles, with null sent as 0, and come back through the target type's
 * FromHandle factory, which turns 0 into null. The functions, output asset types and propagators
 * settings have getters only and return CoreVector wrappers. A wrapper comes either from the
 * public constructor, which makes a new native object, or from the factory, which adopts a handle,
 * and every accessor needs that handle to still be live.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility trace configuration object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityTraceConfiguration implements Closeable {
    /**
     * Flips to true on the first disposeInner call and never goes back, which is what stops a
     * second nativeDestroy on the same handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address held as a long; 0 means no object, either before creation or after
     * disposal, and every accessor passes it to native code without checking it.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public CoreUtilityTraceConfiguration() {
        // Zeroed before nativeCreate runs, so if that call throws, the wrapper holds 0 and a later
        // finalize skips nativeDestroy.
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityTraceConfiguration createCoreUtilityTraceConfigurationFromHandle(long handle) {
        CoreUtilityTraceConfiguration result = null;
        if (handle != 0) {
            result = new CoreUtilityTraceConfiguration();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceConfiguration.nativeDestroy(result.mHandle);
            }
            // The adopted handle takes the place of the discarded one while mDisposed is still
            // false, so this wrapper's dispose destroys the adopted handle exactly once.
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getAllowIndeterminateFlow() {
        return nativeGetAllowIndeterminateFlow(getHandle());
    }

    public void setAllowIndeterminateFlow(boolean value) {
        nativeSetAllowIndeterminateFlow(getHandle(), value);
    }

    /**
     * Each call builds a new wrapper around whatever handle the native getter returns; that
     * wrapper runs its own nativeDestroy when disposed, apart from this configuration, so each
     * result needs its own dispose or close.
     */
    public CoreUtilityDomainNetwork getDomainNetwork() {
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle()));
    }

    public void setDomainNetwork(CoreUtilityDomainNetwork value) {
        // Only the handle number crosses; this wrapper keeps no reference to value, so the caller
        // still owns the value wrapper and its dispose.
        nativeSetDomainNetwork(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTraceFilter getFilter() {
        return CoreUtilityTraceFilter.createCoreUtilityTraceFilterFromHandle(nativeGetFilter(getHandle()));
    }

    public void setFilter(CoreUtilityTraceFilter value) {
        nativeSetFilter(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * No setter exists for functions, output asset types or propagators; each of those getters
     * returns a fresh CoreVector wrapper around the native handle, and 0 from native code gives
     * null.
     */
    public CoreVector getFunctions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFunctions(getHandle()));
    }

    public boolean getIgnoreBarriersAtStartingPoints() {
        return nativeGetIgnoreBarriersAtStartingPoints(getHandle());
    }

    public void setIgnoreBarriersAtStartingPoints(boolean value) {
        nativeSetIgnoreBarriersAtStartingPoints(getHandle(), value);
    }

    public boolean getIncludeBarriers() {
        return nativeGetIncludeBarriers(getHandle());
    }

    public void setIncludeBarriers(boolean value) {
        nativeSetIncludeBarriers(getHandle(), value);
    }

    public boolean getIncludeContainers() {
        return nativeGetIncludeContainers(getHandle());
    }

    public void setIncludeContainers(boolean value) {
        nativeSetIncludeContainers(getHandle(), value);
    }

    public boolean getIncludeContent() {
        return nativeGetIncludeContent(getHandle());
    }

    public void setIncludeContent(boolean value) {
        nativeSetIncludeContent(getHandle(), value);
    }

    public boolean getIncludeIsolatedFeatures() {
        return nativeGetIncludeIsolatedFeatures(getHandle());
    }

    public void setIncludeIsolatedFeatures(boolean value) {
        nativeSetIncludeIsolatedFeatures(getHandle(), value);
    }

    public boolean getIncludeStructures() {
        return nativeGetIncludeStructures(getHandle());
    }

    public void setIncludeStructures(boolean value) {
        nativeSetIncludeStructures(getHandle(), value);
    }

    public boolean getIncludeUpToFirstSpatialContainer() {
        return nativeGetIncludeUpToFirstSpatialContainer(getHandle());
    }

    public void setIncludeUpToFirstSpatialContainer(boolean value) {
        nativeSetIncludeUpToFirstSpatialContainer(getHandle(), value);
    }

    public CoreVector getOutputAssetTypes() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOutputAssetTypes(getHandle()));
    }

    /**
     * Returns the base CoreUtilityTraceCondition wrapper type even when the native condition is of
     * a more specific kind, because only the base factory is called; getObjectType on the result
     * reports its kind.
     */
    public CoreUtilityTraceCondition getOutputCondition() {
        return CoreUtilityTraceCondition.createCoreUtilityTraceConditionFromHandle(nativeGetOutputCondition(getHandle()));
    }

    public void setOutputCondition(CoreUtilityTraceCondition value) {
        // Accepts any CoreUtilityTraceCondition subclass, such as an or-condition, since only its
        // handle is read.
        nativeSetOutputCondition(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getPropagators() {
        return CoreVector.createCoreVectorFromHandle(nativeGetPropagators(getHandle()));
    }

    public CoreUtilityNetworkAttribute getShortestPathNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetShortestPathNetworkAttribute(getHandle()));
    }

    public void setShortestPathNetworkAttribute(CoreUtilityNetworkAttribute value) {
        nativeSetShortestPathNetworkAttribute(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTier getSourceTier() {
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetSourceTier(getHandle()));
    }

    /**
     * No Java-side check ties the source tier to the target tier; each setter sends its own handle
     * alone.
     */
    public void setSourceTier(CoreUtilityTier value) {
        nativeSetSourceTier(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTier getTargetTier() {
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTargetTier(getHandle()));
    }

    public void setTargetTier(CoreUtilityTier value) {
        nativeSetTargetTier(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTraversability getTraversability() {
        return CoreUtilityTraversability.createCoreUtilityTraversabilityFromHandle(nativeGetTraversability(getHandle()));
    }

    public void setTraversability(CoreUtilityTraversability value) {
        nativeSetTraversability(getHandle(), value != null ? value.getHandle() : 0);
    }

    public boolean getValidateConsistency() {
        return nativeGetValidateConsistency(getHandle());
    }

    public void setValidateConsistency(boolean value) {
        nativeSetValidateConsistency(getHandle(), value);
    }

    public boolean getValidateLocatability() {
        return nativeGetValidateLocatability(getHandle());
    }

    public void setValidateLocatability(boolean value) {
        nativeSetValidateLocatability(getHandle(), value);
    }

    /**
     * Returns 0 once disposed, and accessors called after that pass 0 to the native methods.
     */
    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // The 0 check covers a wrapper whose constructor never got a handle from nativeCreate.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the field makes getHandle report 0 afterwards, so later accessor calls send
            // 0 instead of the destroyed object's address.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // close and dispose share one path, so try-with-resources and an explicit dispose can both
        // run without a double destroy.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // Catching Exception keeps super.finalize running in the finally block; the failure is
        // only printed to standard error, since the JVM ignores an exception that leaves a
        // finalizer.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns the address of a new native configuration, which the public constructor stores as
     * this wrapper's handle.
     */
    private static native long nativeCreate();

    /**
     * Public and static, so code outside this class can also release a configuration handle
     * directly.
     */
    public static native void nativeDestroy(long handle);

    private static native boolean nativeGetAllowIndeterminateFlow(long handle);

    private static native long nativeGetDomainNetwork(long handle);

    private static native long nativeGetFilter(long handle);

    private static native long nativeGetFunctions(long handle);

    private static native boolean nativeGetIgnoreBarriersAtStartingPoints(long handle);

    private static native boolean nativeGetIncludeBarriers(long handle);

    private static native boolean nativeGetIncludeContainers(long handle);

    private static native boolean nativeGetIncludeContent(long handle);

    private static native boolean nativeGetIncludeIsolatedFeatures(long handle);

    private static native boolean nativeGetIncludeStructures(long handle);

    private static native boolean nativeGetIncludeUpToFirstSpatialContainer(long handle);

    private static native long nativeGetOutputAssetTypes(long handle);

    private static native long nativeGetOutputCondition(long handle);

    private static native long nativeGetPropagators(long handle);

    private static native long nativeGetShortestPathNetworkAttribute(long handle);

    private static native long nativeGetSourceTier(long handle);

    private static native long nativeGetTargetTier(long handle);

    private static native long nativeGetTraversability(long handle);

    private static native boolean nativeGetValidateConsistency(long handle);

    private static native boolean nativeGetValidateLocatability(long handle);

    private static native void nativeSetAllowIndeterminateFlow(long handle, boolean value);

    /**
     * The long value is another wrapper's handle, or 0 when the matching setter got null; the same
     * holds for every setter below that takes a long value.
     */
    private static native void nativeSetDomainNetwork(long handle, long value);

    private static native void nativeSetFilter(long handle, long value);

    private static native void nativeSetIgnoreBarriersAtStartingPoints(long handle, boolean value);

    private static native void nativeSetIncludeBarriers(long handle, boolean value);

    private static native void nativeSetIncludeContainers(long handle, boolean value);

    private static native void nativeSetIncludeContent(long handle, boolean value);

    private static native void nativeSetIncludeIsolatedFeatures(long handle, boolean value);

    private static native void nativeSetIncludeStructures(long handle, boolean value);

    private static native void nativeSetIncludeUpToFirstSpatialContainer(long handle, boolean value);

    private static native void nativeSetOutputCondition(long handle, long value);

    private static native void nativeSetShortestPathNetworkAttribute(long handle, long value);

    private static native void nativeSetSourceTier(long handle, long value);

    private static native void nativeSetTargetTier(long handle, long value);

    private static native void nativeSetTraversability(long handle, long value);

    private static native void nativeSetValidateConsistency(long handle, boolean value);

    private static native void nativeSetValidateLocatability(long handle, boolean value);
}
