/*
 * Wraps a native text symbol, a marker symbol subclass. Its text, colors, font, halo, outline,
 * size and alignment are each read or written with one native call, and nothing is cached on the
 * Java side. Colors cross as CoreColor handles, enums as their int values, and strings go in as
 * Java strings and come out as UTF-8 byte arrays. Both public constructors create a native object.
 * The handle-adopting factory goes through the no-argument constructor, so it destroys that fresh
 * object before taking the given handle. Release is left to CoreMarkerSymbol.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native text symbol object.
 * The base class owns the handle and releases it once.
 */
public class CoreTextSymbol extends CoreMarkerSymbol {

    /**
     * Public, and also used by the factory, so every adoption first creates a native text symbol
     * that the factory then destroys.
     */
    public CoreTextSymbol() {
        this.mHandle = nativeCreate();
    }

    public CoreTextSymbol(String text, CoreColor color, float size, CoreHorizontalAlignment horizontalAlignment, CoreVerticalAlignment verticalAlignment) {
        // A null color becomes handle 0. Both alignment arguments must be non-null, because
        // getValue is called on each. A size such as 12.0f is passed through as is, with no
        // conversion here.
        this.mHandle = nativeCreateWithTextColorSizeHorizontalAlignmentVerticalAlignment(text, color != null ? color.getHandle() : 0, size, horizontalAlignment.getValue(), verticalAlignment.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTextSymbol createCoreTextSymbolFromHandle(long handle) {
        CoreTextSymbol result = null;
        if (handle != 0) {
            // Unlike the private constructors in sibling wrappers, this constructor runs
            // nativeCreate, so the check below sees a nonzero mHandle whenever nativeCreate
            // returned one.
            result = new CoreTextSymbol();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                // Without this call, the object from nativeCreate would be lost when mHandle is
                // overwritten on the next line.
                CoreMarkerSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public void setBackgroundColor(CoreColor value) {
        // Null is sent as handle 0. The halo and outline color setters follow the same rule.
        nativeSetBackgroundColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreColor getBackgroundColor() {
        // Each call wraps the returned handle in a CoreColor through its factory.
        return CoreColor.createCoreColorFromHandle(nativeGetBackgroundColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setFontDecoration(CoreFontDecoration value) {
        // Enum setters here call getValue, so a null argument throws NullPointerException before
        // reaching native code.
        nativeSetFontDecoration(getHandle(), value.getValue());
    }

    public CoreFontDecoration getFontDecoration() {
        // Enum getters map the native int back through the enum's fromValue.
        return CoreFontDecoration.fromValue(nativeGetFontDecoration(getHandle()));
    }

    public void setFontFamily(String value) {
        // Passed in as a Java string. The getter below receives UTF-8 bytes and decodes them, and
        // gives null if native code returns no array.
        nativeSetFontFamily(getHandle(), value);
    }

    public String getFontFamily() {
        byte[] bytes = nativeGetFontFamily(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setFontStyle(CoreFontStyle value) {
        nativeSetFontStyle(getHandle(), value.getValue());
    }

    public CoreFontStyle getFontStyle() {
        return CoreFontStyle.fromValue(nativeGetFontStyle(getHandle()));
    }

    public void setFontWeight(CoreFontWeight value) {
        nativeSetFontWeight(getHandle(), value.getValue());
    }

    public CoreFontWeight getFontWeight() {
        return CoreFontWeight.fromValue(nativeGetFontWeight(getHandle()));
    }

    public void setHaloColor(CoreColor value) {
        nativeSetHaloColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreColor getHaloColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetHaloColor(getHandle()));
    }

    public void setHaloWidth(float value) {
        // Floats such as halo width, outline width and size pass straight through. Java makes no
        // range check, so a value like -1.0f reaches native code unchanged.
        nativeSetHaloWidth(getHandle(), value);
    }

    public float getHaloWidth() {
        return nativeGetHaloWidth(getHandle());
    }

    public void setHorizontalAlignment(CoreHorizontalAlignment value) {
        nativeSetHorizontalAlignment(getHandle(), value.getValue());
    }

    public CoreHorizontalAlignment getHorizontalAlignment() {
        return CoreHorizontalAlignment.fromValue(nativeGetHorizontalAlignment(getHandle()));
    }

    public void setKerningEnabled(boolean value) {
        // The flag is stored natively, and the getter reads it back on each call.
        nativeSetKerningEnabled(getHandle(), value);
    }

    public boolean getKerningEnabled() {
        return nativeGetKerningEnabled(getHandle());
    }

    public void setOutlineColor(CoreColor value) {
        nativeSetOutlineColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreColor getOutlineColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetOutlineColor(getHandle()));
    }

    public void setOutlineWidth(float value) {
        nativeSetOutlineWidth(getHandle(), value);
    }

    public float getOutlineWidth() {
        return nativeGetOutlineWidth(getHandle());
    }

    public void setSize(float value) {
        nativeSetSize(getHandle(), value);
    }

    public float getSize() {
        return nativeGetSize(getHandle());
    }

    public void setText(String value) {
        nativeSetText(getHandle(), value);
    }

    public String getText() {
        byte[] bytes = nativeGetText(getHandle());
        // Same decoding as getFontFamily: null bytes give null, and any other bytes become a UTF-8
        // string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setVerticalAlignment(CoreVerticalAlignment value) {
        nativeSetVerticalAlignment(getHandle(), value.getValue());
    }

    public CoreVerticalAlignment getVerticalAlignment() {
        return CoreVerticalAlignment.fromValue(nativeGetVerticalAlignment(getHandle()));
    }

    private static native long nativeCreate();

    /**
     * Arguments follow the order of the Java constructor, with the color reduced to a handle and
     * both alignments reduced to ints.
     */
    private static native long nativeCreateWithTextColorSizeHorizontalAlignmentVerticalAlignment(String text, long color, float size, int horizontalAlignment, int verticalAlignment);

    private static native long nativeGetBackgroundColor(long handle);

    private static native long nativeGetColor(long handle);

    private static native int nativeGetFontDecoration(long handle);

    private static native byte[] nativeGetFontFamily(long handle);

    private static native int nativeGetFontStyle(long handle);

    private static native int nativeGetFontWeight(long handle);

    private static native long nativeGetHaloColor(long handle);

    private static native float nativeGetHaloWidth(long handle);

    private static native int nativeGetHorizontalAlignment(long handle);

    private static native boolean nativeGetKerningEnabled(long handle);

    private static native long nativeGetOutlineColor(long handle);

    private static native float nativeGetOutlineWidth(long handle);

    private static native float nativeGetSize(long handle);

    private static native byte[] nativeGetText(long handle);

    private static native int nativeGetVerticalAlignment(long handle);

    private static native void nativeSetBackgroundColor(long handle, long value);

    private static native void nativeSetColor(long handle, long value);

    private static native void nativeSetFontDecoration(long handle, int value);

    private static native void nativeSetFontFamily(long handle, String value);

    private static native void nativeSetFontStyle(long handle, int value);

    private static native void nativeSetFontWeight(long handle, int value);

    private static native void nativeSetHaloColor(long handle, long value);

    private static native void nativeSetHaloWidth(long handle, float value);

    private static native void nativeSetHorizontalAlignment(long handle, int value);

    private static native void nativeSetKerningEnabled(long handle, boolean value);

    private static native void nativeSetOutlineColor(long handle, long value);

    private static native void nativeSetOutlineWidth(long handle, float value);

    private static native void nativeSetSize(long handle, float value);

    private static native void nativeSetText(long handle, String value);

    private static native void nativeSetVerticalAlignment(long handle, int value);
}
