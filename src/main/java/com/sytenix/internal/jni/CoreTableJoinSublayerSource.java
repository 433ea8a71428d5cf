/*
 * Wraps a native join of two sublayer sources on one field each, either built from Java arguments
 * or adopted from an existing handle. Every read goes to native code on each call. Sublayer
 * sources and fields come back as new wrappers over the returned handles, names come back as UTF-8
 * bytes decoded here, and the join type comes back as an int mapped through
 * CoreJoinType.fromValue. Handle ownership and release are left to CoreSublayerSource.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native table join sublayer source object.
 * The base class owns the handle and releases it once.
 */
public class CoreTableJoinSublayerSource extends CoreSublayerSource {

    /**
     * Used only by the factory, which sets mHandle itself.
     */
    private CoreTableJoinSublayerSource() {
    }

    public CoreTableJoinSublayerSource(String leftFieldName, CoreSublayerSource leftSublayerSource, String rightFieldName, CoreSublayerSource rightSublayerSource, CoreJoinType joinType) {
        // A null sublayer source is sent as handle 0. joinType must not be null, because its
        // getValue is called here. The wrappers passed in are not stored by this object.
        this.mHandle = nativeCreate(leftFieldName, leftSublayerSource != null ? leftSublayerSource.getHandle() : 0, rightFieldName, rightSublayerSource != null ? rightSublayerSource.getHandle() : 0, joinType.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTableJoinSublayerSource createCoreTableJoinSublayerSourceFromHandle(long handle) {
        CoreTableJoinSublayerSource result = null;
        if (handle != 0) {
            result = new CoreTableJoinSublayerSource();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSublayerSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSublayerSource getLeftSublayerSource() {
        // Each call builds a wrapper from the returned handle through CoreSublayerSource's
        // factory, and the right-side getter works the same way.
        return CoreSublayerSource.createCoreSublayerSourceFromHandle(nativeGetLeftSublayerSource(getHandle()));
    }

    public CoreSublayerSource getRightSublayerSource() {
        return CoreSublayerSource.createCoreSublayerSourceFromHandle(nativeGetRightSublayerSource(getHandle()));
    }

    public CoreVector getFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    }

    public CoreJoinType getJoinType() {
        return CoreJoinType.fromValue(nativeGetJoinType(getHandle()));
    }

    public String getLeftFieldName() {
        byte[] bytes = nativeGetLeftFieldName(getHandle());
        // A null byte array from native code gives null. Otherwise the bytes are decoded as UTF-8;
        // for example, bytes 0x41 0x42 give "AB".
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getRightFieldName() {
        byte[] bytes = nativeGetRightFieldName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * Field names go in as Java strings but come back as byte arrays, which the getters decode.
     */
    private static native long nativeCreate(String leftFieldName, long leftSublayerSource, String rightFieldName, long rightSublayerSource, int joinType);

    private static native long nativeGetFields(long handle);

    private static native int nativeGetJoinType(long handle);

    private static native byte[] nativeGetLeftFieldName(long handle);

    private static native long nativeGetLeftSublayerSource(long handle);

    private static native byte[] nativeGetRightFieldName(long handle);

    private static native long nativeGetRightSublayerSource(long handle);
}
