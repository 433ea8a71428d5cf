/*
 * Wraps a native dictionary symbol style. It can be built from a portal item, or through static
 * factories that take a style file path or a web style URL and adopt the new handle. Native
 * collections come back as CoreArray and native text as UTF-8 bytes decoded to String. A symbol
 * lookup takes a dictionary of inputs and returns a CoreTask.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native dictionary symbol style, reached through the handle of
 * CoreSymbolStyle.
 */
public class CoreDictionarySymbolStyle extends CoreSymbolStyle {

    private static native long nativeCreate(long portalItem);
    private static native long nativeCreateDictionarySymbolStyleFromURL(String webStyleUrl);
    private static native long nativeCreateFromFile(String styleFile);
    private static native long nativeGetConfigurations(long handle);
    private static native byte[] nativeGetDictionaryName(long handle);
    private static native long nativeGetSymbolAsync(long handle, long dictionary);
    private static native long nativeGetSymbologyFieldNames(long handle);
    private static native long nativeGetTextFieldNames(long handle);

    private CoreDictionarySymbolStyle() {
    }

    public CoreDictionarySymbolStyle(CorePortalItem portalItem) {
        // A null portal item is sent as handle 0.
        mHandle = nativeCreate(portalItem != null ? portalItem.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDictionarySymbolStyle createCoreDictionarySymbolStyleFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDictionarySymbolStyle wrapper = new CoreDictionarySymbolStyle();
        // Any handle left by inherited construction is destroyed before it is overwritten, so it
        // is not lost.
        if (wrapper.mHandle != 0) {
            CoreSymbolStyle.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public static CoreDictionarySymbolStyle createFromFile(String styleFile) {
        // If native creation returns handle 0, this gives null instead of a wrapper, so callers
        // must check the result.
        return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeCreateFromFile(styleFile));
    }

    public static CoreDictionarySymbolStyle createDictionarySymbolStyleFromURL(String webStyleUrl) {
        // Same rule as createFromFile: a 0 handle from native code gives null.
        return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeCreateDictionarySymbolStyleFromURL(webStyleUrl));
    }

    public CoreArray getConfigurations() {
        return CoreArray.createFromHandle(nativeGetConfigurations(getHandle()));
    }

    public String getDictionaryName() {
        byte[] bytes = nativeGetDictionaryName(getHandle());
        if (bytes != null) {
            // A null byte array gives a null String, not an empty one.
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreTask getSymbolAsync(CoreDictionary dictionary) {
        // The lookup runs in native code, and its outcome is read through the returned task. A
        // null dictionary is sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle(), dictionary != null ? dictionary.getHandle() : 0L));
    }

    public CoreArray getSymbologyFieldNames() {
        return CoreArray.createFromHandle(nativeGetSymbologyFieldNames(getHandle()));
    }

    public CoreArray getTextFieldNames() {
        return CoreArray.createFromHandle(nativeGetTextFieldNames(getHandle()));
    }
}
