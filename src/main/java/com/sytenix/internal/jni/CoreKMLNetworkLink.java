/*
 * Wraps a native network link node, whose source is given at construction, and exposes its refresh
 * settings, uri, open and partial-visibility flags, list item type, child nodes and an explicit
 * refresh. Each member forwards the stored handle to one static native method. Strings go out as
 * Java Strings and come back as UTF-8 byte arrays that are decoded here. Enums cross as ints, and
 * child nodes come back wrapped in a CoreArray. The refresh interval, refresh mode, view refresh
 * mode and view refresh time accessors have the same shapes as those on CoreKMLIcon. CoreKMLNode
 * supplies the rest, including getRefreshStatus, getRefreshError, the refresh status callback and
 * disposal.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native kml network link object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLNetworkLink extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Of the twenty-two native methods, only nativeCreateWithSource takes no handle; every other
     * one gets the handle first, with no Java-side check that it is still nonzero.
     */
    private static native long nativeCreateWithSource(String source);
    private static native boolean nativeGetCanFlyToNode(long handle);
    private static native long nativeGetChildNodes(long handle);
    private static native boolean nativeGetHasRefreshVisibility(long handle);
    private static native boolean nativeGetIsOpen(long handle);
    private static native boolean nativeGetIsPartiallyVisible(long handle);
    private static native int nativeGetListItemType(long handle);
    private static native long nativeGetRefreshInterval(long handle);
    private static native int nativeGetRefreshMode(long handle);
    /**
     * The uri is read back as raw bytes and decoded in Java, while nativeSetUri takes a Java
     * String, so only the read path has a decoding step here.
     */
    private static native byte[] nativeGetUri(long handle);
    private static native int nativeGetViewRefreshMode(long handle);
    private static native long nativeGetViewRefreshTime(long handle);
    private static native void nativeRefresh(long handle);
    private static native void nativeSetCanFlyToNode(long handle, boolean value);
    private static native void nativeSetHasRefreshVisibility(long handle, boolean value);
    private static native void nativeSetIsOpen(long handle, boolean value);
    private static native void nativeSetListItemType(long handle, int value);
    private static native void nativeSetRefreshInterval(long handle, long value);
    private static native void nativeSetRefreshMode(long handle, int value);
    private static native void nativeSetUri(long handle, String value);
    private static native void nativeSetViewRefreshMode(long handle, int value);
    private static native void nativeSetViewRefreshTime(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLNetworkLink() {
        super();
    }

    public CoreKMLNetworkLink(String source) {
        // The source string is handed to native code as is; a null source is not checked here.
        mHandle = nativeCreateWithSource(source);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLNetworkLink createCoreKMLNetworkLinkFromHandle(long handle) {
        CoreKMLNetworkLink proxy = null;
        if (handle != 0) {
            // The protected constructor leaves mHandle at 0, so the adopted handle is the only
            // native object this proxy holds, and dispose later destroys it.
            proxy = new CoreKMLNetworkLink();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public boolean getCanFlyToNode() {
        return nativeGetCanFlyToNode(getHandle());
    }

    public void setCanFlyToNode(boolean value) {
        nativeSetCanFlyToNode(getHandle(), value);
    }

    public CoreArray getChildNodes() {
        // The result is whatever CoreArray.createCoreArrayFromHandle builds around the returned
        // handle; this class does not wrap the elements as node subclasses.
        return CoreArray.createCoreArrayFromHandle(nativeGetChildNodes(getHandle()));
    }

    public boolean getHasRefreshVisibility() {
        return nativeGetHasRefreshVisibility(getHandle());
    }

    public void setHasRefreshVisibility(boolean value) {
        nativeSetHasRefreshVisibility(getHandle(), value);
    }

    public CoreKMLListItemType getListItemType() {
        return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
    }

    public void setListItemType(CoreKMLListItemType value) {
        // A null list item type throws NullPointerException at getValue before native code is
        // reached.
        nativeSetListItemType(getHandle(), value.getValue());
    }

    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    public void setRefreshInterval(long value) {
        nativeSetRefreshInterval(getHandle(), value);
    }

    public CoreKMLRefreshMode getRefreshMode() {
        return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
    }

    public void setRefreshMode(CoreKMLRefreshMode value) {
        // A null refresh mode throws NullPointerException at getValue here, as with the other enum
        // setters.
        nativeSetRefreshMode(getHandle(), value.getValue());
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        // A null array maps to null and an empty array to an empty string; malformed UTF-8 is
        // replaced rather than rejected by String's decoding constructor.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setUri(String value) {
        // The value crosses as a Java String with no null check here; reading it back goes through
        // the byte-array path in getUri.
        nativeSetUri(getHandle(), value);
    }

    public CoreKMLViewRefreshMode getViewRefreshMode() {
        return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
    }

    public void setViewRefreshMode(CoreKMLViewRefreshMode value) {
        nativeSetViewRefreshMode(getHandle(), value.getValue());
    }

    public long getViewRefreshTime() {
        return nativeGetViewRefreshTime(getHandle());
    }

    public void setViewRefreshTime(long value) {
        nativeSetViewRefreshTime(getHandle(), value);
    }

    public boolean getIsOpen() {
        return nativeGetIsOpen(getHandle());
    }

    public void setIsOpen(boolean value) {
        nativeSetIsOpen(getHandle(), value);
    }

    public boolean getIsPartiallyVisible() {
        // Partial visibility has only a getter, so Java code can read it from native state but
        // cannot set it.
        return nativeGetIsPartiallyVisible(getHandle());
    }

    public void refresh() {
        // Nothing is returned, so any outcome has to be read afterwards, for example through the
        // inherited getRefreshStatus and getRefreshError.
        nativeRefresh(getHandle());
    }
}
