/*
 * Builds and reads a native comparison that sets a network attribute against either a fixed
 * element value or a second network attribute, as a kind of trace conditional expression. Each
 * public constructor passes the native handles of its arguments and the operator's int value to a
 * native create function, then stores the returned handle. Each getter asks native code for a
 * handle or int and turns it into a new owning wrapper or an enum, with handle 0 giving null.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility network attribute comparison object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityNetworkAttributeComparison extends CoreUtilityTraceConditionalExpression {

    private CoreUtilityNetworkAttributeComparison() {
    }

    /**
     * Compares against a fixed element. A null attribute or value is passed to native code as
     * handle 0, but a null comparisonOperator throws NullPointerException from getValue before any
     * native call runs.
     */
    public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value) {
        this.mHandle = nativeCreateWithNetworkAttributeComparisonOperatorValue(networkAttribute != null ? networkAttribute.getHandle() : 0, comparisonOperator.getValue(), value != null ? value.getHandle() : 0);
    }

    /**
     * Compares two attributes with each other, with the same null rules as the value form.
     */
    public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreUtilityNetworkAttribute otherNetworkAttribute) {
        this.mHandle = nativeCreateWithNetworkAttributeComparisonOperatorOtherNetworkAttribute(networkAttribute != null ? networkAttribute.getHandle() : 0, comparisonOperator.getValue(), otherNetworkAttribute != null ? otherNetworkAttribute.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityNetworkAttributeComparison createCoreUtilityNetworkAttributeComparisonFromHandle(long handle) {
        CoreUtilityNetworkAttributeComparison result = null;
        if (handle != 0) {
            result = new CoreUtilityNetworkAttributeComparison();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceConditionalExpression.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
        return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
    }

    /**
     * Each call wraps the native result in a new wrapper that owns its handle, so two calls give
     * two objects that must each be disposed.
     */
    public CoreUtilityNetworkAttribute getNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
    }

    public CoreUtilityNetworkAttribute getOtherNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetOtherNetworkAttribute(getHandle()));
    }

    /**
     * Returns null whenever native code reports handle 0, because the factory maps 0 to null.
     */
    public CoreElement getValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
    }

    private static native long nativeCreateWithNetworkAttributeComparisonOperatorOtherNetworkAttribute(long networkAttribute, int comparisonOperator, long otherNetworkAttribute);

    private static native long nativeCreateWithNetworkAttributeComparisonOperatorValue(long networkAttribute, int comparisonOperator, long value);

    private static native int nativeGetComparisonOperator(long handle);

    private static native long nativeGetNetworkAttribute(long handle);

    private static native long nativeGetOtherNetworkAttribute(long handle);

    private static native long nativeGetValue(long handle);
}
