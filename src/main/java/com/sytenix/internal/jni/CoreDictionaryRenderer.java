/*
 * Wraps a native dictionary renderer. Each Java call passes the handle held by the CoreRenderer
 * base to a static native function, and any handle that comes back is wrapped in a Java object.
 * Construction hands the symbol style and two override dictionaries to native code in one call.
 * After that, the style and the scale expression can be read and replaced, while the two override
 * dictionaries can only be read back.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native dictionary renderer, reached through the handle of CoreRenderer.
 */
public class CoreDictionaryRenderer extends CoreRenderer {

    private static native long nativeClone(long handle);
    private static native long nativeCreate(long dictionarySymbolStyle, long symbologyFieldOverrides, long textFieldOverrides);
    private static native long nativeGetDictionarySymbolStyle(long handle);
    private static native long nativeGetScaleExpression(long handle);
    private static native long nativeGetSymbologyFieldOverrides(long handle);
    private static native long nativeGetTextFieldOverrides(long handle);
    private static native void nativeSetDictionarySymbolStyle(long handle, long dictionarySymbolStyle);
    private static native void nativeSetScaleExpression(long handle, long scaleExpression);

    /**
     * Only the handle factory below calls this, and it sets mHandle itself right afterwards.
     */
    private CoreDictionaryRenderer() {
    }

    public CoreDictionaryRenderer(CoreDictionarySymbolStyle dictionarySymbolStyle, CoreDictionary symbologyFieldOverrides, CoreDictionary textFieldOverrides) {
        // Each null argument is sent as handle 0, so any input can be left out without a
        // NullPointerException here.
        mHandle = nativeCreate(dictionarySymbolStyle != null ? dictionarySymbolStyle.getHandle() : 0L, symbologyFieldOverrides != null ? symbologyFieldOverrides.getHandle() : 0L, textFieldOverrides != null ? textFieldOverrides.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDictionaryRenderer createCoreDictionaryRendererFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDictionaryRenderer wrapper = new CoreDictionaryRenderer();
        // The private constructor sets no handle itself. Any handle the inherited construction
        // left behind is destroyed here, so it is not lost when mHandle is overwritten.
        if (wrapper.mHandle != 0) {
            CoreRenderer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreDictionaryRenderer clone() {
        // The native copy gets its own wrapper. If nativeClone returns 0, this returns null
        // instead of a wrapper.
        return CoreDictionaryRenderer.createCoreDictionaryRendererFromHandle(nativeClone(getHandle()));
    }

    public CoreDictionarySymbolStyle getDictionarySymbolStyle() {
        // Every call builds a new CoreDictionarySymbolStyle wrapper around the returned handle, so
        // two calls give two distinct Java objects. A 0 handle gives null.
        return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeGetDictionarySymbolStyle(getHandle()));
    }

    public void setDictionarySymbolStyle(CoreDictionarySymbolStyle dictionarySymbolStyle) {
        // A null style is sent to the native setter as handle 0.
        nativeSetDictionarySymbolStyle(getHandle(), dictionarySymbolStyle != null ? dictionarySymbolStyle.getHandle() : 0L);
    }

    public CoreArcadeExpression getScaleExpression() {
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetScaleExpression(getHandle()));
    }

    public void setScaleExpression(CoreArcadeExpression scaleExpression) {
        // A null expression is sent as handle 0, the same as in the other setters here.
        nativeSetScaleExpression(getHandle(), scaleExpression != null ? scaleExpression.getHandle() : 0L);
    }

    public CoreDictionary getSymbologyFieldOverrides() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetSymbologyFieldOverrides(getHandle()));
    }

    public CoreDictionary getTextFieldOverrides() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTextFieldOverrides(getHandle()));
    }
}
