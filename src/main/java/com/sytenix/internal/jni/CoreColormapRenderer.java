package com.sytenix.internal.jni;

/**
 * Java wrapper over one native colormap renderer, reached through the handle of
 * CoreRasterRenderer.
 */
public class CoreColormapRenderer extends CoreRasterRenderer {

    private static native long nativeCreate(long colormap);
    private static native long nativeCreateWithColors(long colors);
    private static native long nativeGetColormap(long handle);

    private CoreColormapRenderer() {
    }

    public CoreColormapRenderer(CoreColormap colormap) {
        mHandle = nativeCreate(colormap != null ? colormap.getHandle() : 0L);
    }

    public CoreColormapRenderer(CoreVector colors) {
        mHandle = nativeCreateWithColors(colors != null ? colors.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreColormapRenderer createCoreColormapRendererFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreColormapRenderer wrapper = new CoreColormapRenderer();
        if (wrapper.mHandle != 0) {
            CoreRasterRenderer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreColormap getColormap() {
        return CoreColormap.createCoreColormapFromHandle(nativeGetColormap(getHandle()));
    }
}
