/*
 * Wraps a native fence geotrigger so Java code can build one from a feed, rule type, fence
 * parameters, message expression and name. Callers can then read or change its rule type, feed
 * accuracy mode and enter exit spatial relationship. Every accessor passes getHandle() to a static
 * native method and converts integer codes with the matching enum's fromValue and getValue.
 * Instances come from the public constructor, which stores a new native handle, or from
 * createCoreFenceGeotriggerFromHandle, which adopts an existing one.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native fence geotrigger object reached through mHandle.
 * Disposal is inherited from CoreGeotrigger.
 */
public class CoreFenceGeotrigger extends CoreGeotrigger {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithFeedRuleTypeFenceParametersMessageExpressionName(long feed, int ruleType, long fenceParameters, long messageExpression, String name);
    private static native int nativeGetEnterExitSpatialRelationship(long handle);
    private static native int nativeGetFeedAccuracyMode(long handle);
    private static native long nativeGetFenceParameters(long handle);
    private static native int nativeGetRuleType(long handle);
    private static native void nativeSetEnterExitSpatialRelationship(long handle, int value);
    private static native void nativeSetFeedAccuracyMode(long handle, int value);
    private static native void nativeSetRuleType(long handle, int value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFenceGeotrigger() {
        super();
    }

    public CoreFenceGeotrigger(CoreGeotriggerFeed feed, CoreFenceRuleType ruleType, CoreFenceParameters fenceParameters, CoreArcadeExpression messageExpression, String name) {
        // A null feed, fence parameters or message expression is sent as handle 0. A null ruleType
        // throws NullPointerException at getValue before any native call.
        mHandle = nativeCreateWithFeedRuleTypeFenceParametersMessageExpressionName(feed != null ? feed.getHandle() : 0, ruleType.getValue(), fenceParameters != null ? fenceParameters.getHandle() : 0, messageExpression != null ? messageExpression.getHandle() : 0, name);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFenceGeotrigger createCoreFenceGeotriggerFromHandle(long handle) {
        CoreFenceGeotrigger proxy = null;
        if (handle != 0) {
            proxy = new CoreFenceGeotrigger();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeotrigger.nativeDestroy(proxy.mHandle);
            }
            // Only a nonzero handle reaches this line, so the returned proxy never holds handle 0,
            // and the factory returns null exactly when handle is 0.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreFenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
        return CoreFenceGeotriggerFeedAccuracyMode.fromValue(nativeGetFeedAccuracyMode(getHandle()));
    }

    public void setFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode value) {
        // A null value throws NullPointerException before the native setter runs.
        nativeSetFeedAccuracyMode(getHandle(), value.getValue());
    }

    public CoreFenceParameters getFenceParameters() {
        // createFromHandle picks the CoreFenceParameters subclass named by the native object type,
        // such as CoreGraphicFenceParameters, and returns null when the native call gives 0.
        return CoreFenceParameters.createFromHandle(nativeGetFenceParameters(getHandle()));
    }

    public CoreFenceRuleType getRuleType() {
        return CoreFenceRuleType.fromValue(nativeGetRuleType(getHandle()));
    }

    public void setRuleType(CoreFenceRuleType value) {
        nativeSetRuleType(getHandle(), value.getValue());
    }

    public CoreFenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
        return CoreFenceEnterExitSpatialRelationship.fromValue(nativeGetEnterExitSpatialRelationship(getHandle()));
    }

    public void setEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship value) {
        // A null value throws NullPointerException at getValue, so the native relationship stays
        // unchanged.
        nativeSetEnterExitSpatialRelationship(getHandle(), value.getValue());
    }
}
