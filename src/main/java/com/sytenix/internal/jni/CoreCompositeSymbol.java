package com.sytenix.internal.jni;

/**
 * Java wrapper over one native composite symbol, reached through the handle of CoreSymbol.
 */
public class CoreCompositeSymbol extends CoreSymbol {

    private static native long nativeClone(long handle);
    private static native long nativeCreate(long symbols);
    private static native long nativeGetSymbols(long handle);

    private CoreCompositeSymbol() {
    }

    public CoreCompositeSymbol(CoreVector symbols) {
        mHandle = nativeCreate(symbols != null ? symbols.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCompositeSymbol createCoreCompositeSymbolFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCompositeSymbol wrapper = new CoreCompositeSymbol();
        if (wrapper.mHandle != 0) {
            CoreSymbol.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreCompositeSymbol clone() {
        return CoreCompositeSymbol.createCoreCompositeSymbolFromHandle(nativeClone(getHandle()));
    }

    public CoreVector getSymbols() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSymbols(getHandle()));
    }
}
