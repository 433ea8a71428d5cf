/*
 * Wraps a native symbol handle with the same ownership and disposal pattern as the stop wrapper,
 * and adds type-aware construction. createFromHandle reads the native object type and hands the
 * handle to the matching subclass factory. clone and fromJSON both go through createFromHandle, so
 * callers receive the subclass that matches the native type. The class also starts asynchronous
 * swatch rendering that returns a CoreTask, converts to and from JSON, compares and hashes through
 * native calls, and caches the native instance id after first use.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbol implements Closeable, CoreInstanceId, CoreJSONSerializable
{
    /**
     * Starts with handle 0 and no cached instance id, until a factory assigns a handle.
     */
    public CoreSymbol()
    {
        mHandle = 0;
        mInstanceId = null;
    }

    /**
     * Goes through createFromHandle rather than createCoreSymbolFromHandle, so the copy is wrapped
     * as the subclass that matches its native type.
     */
    public CoreSymbol clone()
    {
        return createFromHandle(nativeClone(getHandle()));
    }

    /**
     * Wraps the handle as a plain CoreSymbol without checking its native type, unlike
     * createFromHandle. The wrapper takes ownership of the handle, and a 0 handle returns null.
     */
    public static CoreSymbol createCoreSymbolFromHandle(long nativeHandle)
    {
        CoreSymbol result = null;
        if (nativeHandle != 0)
        {
            result = new CoreSymbol();
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = nativeHandle;
        }
        return result;
    }

    /**
     * Dispatches on the native object type; for example, a handle of type SIMPLELINESYMBOL goes to
     * CoreSimpleLineSymbol's factory. A 0 handle returns null. A type code unknown to
     * CoreSymbolType throws in fromValue, and a known type with no case here throws in the default
     * branch.
     */
    public static CoreSymbol createFromHandle(long nativeHandle)
    {
        CoreSymbol result = null;
        if (nativeHandle != 0)
        {
            CoreSymbolType type = CoreSymbolType.fromValue(nativeGetObjectType(nativeHandle));
            switch (type)
            {
                case COMPOSITESYMBOL:
                    result = CoreCompositeSymbol.createCoreCompositeSymbolFromHandle(nativeHandle);
                    break;
                case DISTANCECOMPOSITESCENESYMBOL:
                    result = CoreDistanceCompositeSceneSymbol.createCoreDistanceCompositeSceneSymbolFromHandle(nativeHandle);
                    break;
                case MODELSCENESYMBOL:
                    result = CoreModelSceneSymbol.createCoreModelSceneSymbolFromHandle(nativeHandle);
                    break;
                case MULTILAYERPOINTSYMBOL:
                    result = CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeHandle);
                    break;
                case MULTILAYERPOLYGONSYMBOL:
                    result = CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeHandle);
                    break;
                case MULTILAYERPOLYLINESYMBOL:
                    result = CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeHandle);
                    break;
                case PICTUREFILLSYMBOL:
                    result = CorePictureFillSymbol.createCorePictureFillSymbolFromHandle(nativeHandle);
                    break;
                case PICTUREMARKERSYMBOL:
                    result = CorePictureMarkerSymbol.createCorePictureMarkerSymbolFromHandle(nativeHandle);
                    break;
                case SIMPLEFILLSYMBOL:
                    result = CoreSimpleFillSymbol.createCoreSimpleFillSymbolFromHandle(nativeHandle);
                    break;
                case SIMPLELINESYMBOL:
                    result = CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeHandle);
                    break;
                case SIMPLEMARKERSCENESYMBOL:
                    result = CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeHandle);
                    break;
                case SIMPLEMARKERSYMBOL:
                    result = CoreSimpleMarkerSymbol.createCoreSimpleMarkerSymbolFromHandle(nativeHandle);
                    break;
                case TEXTSYMBOL:
                    result = CoreTextSymbol.createCoreTextSymbolFromHandle(nativeHandle);
                    break;
                case UNSUPPORTEDSYMBOL:
                    result = CoreUnsupportedSymbol.createCoreUnsupportedSymbolFromHandle(nativeHandle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    private void disposeInner()
    {
        // Only the first disposal call wins the flag, so a finalizer running after an explicit
        // dispose destroys nothing.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    /**
     * Parses the JSON natively, then dispatches through createFromHandle. If parsing returns
     * handle 0, the result is null.
     */
    public static CoreSymbol fromJSON(String json)
    {
        return createFromHandle(nativeFromJSON(json));
    }

    /**
     * Runs the environment setup before any native method of this class can be called.
     */
    static
    {
        ArcGISEnvironment.initialize();
    }

    private static native long nativeClone(long handle);

    /**
     * Each swatch method returns a handle to a native task, which the public method wraps as a
     * CoreTask. The color and marker geometry are passed as handles, with null sent as 0.
     */
    private static native long nativeCreateSwatchAsync(long handle, long color, float scaleFactor);

    private static native long nativeCreateSwatchWithGeometryAsync(long handle, float width, float height, float scaleFactor, long color, long markerGeometry);

    private static native long nativeCreateSwatchWithImageSizeAsync(long handle, float width, float height, float scaleFactor, long color);

    public static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long other);

    private static native long nativeFromJSON(String input);

    private static native long nativeGetHash(long handle);

    private static native long nativeGetInstanceId(long handle);

    /**
     * This type code is read by both createFromHandle and getObjectType.
     */
    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native byte[] nativeToJSON(long handle);

    @Override
    public void close()
    {
        dispose();
    }

    public CoreTask createSwatchAsync(CoreColor color, float scaleFactor)
    {
        return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchAsync(getHandle(), color != null ? color.getHandle() : 0, scaleFactor));
    }

    public CoreTask createSwatchWithGeometryAsync(float width, float height, float scaleFactor, CoreColor color, CoreGeometry markerGeometry)
    {
        return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithGeometryAsync(getHandle(), width, height, scaleFactor, color != null ? color.getHandle() : 0, markerGeometry != null ? markerGeometry.getHandle() : 0));
    }

    public CoreTask createSwatchWithImageSizeAsync(float width, float height, float scaleFactor, CoreColor color)
    {
        return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithImageSizeAsync(getHandle(), width, height, scaleFactor, color != null ? color.getHandle() : 0));
    }

    public void dispose()
    {
        disposeInner();
    }

    /**
     * Compares the two native objects by handle. A null other is sent as 0.
     */
    public boolean equals(CoreSymbol other)
    {
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    /**
     * A failure during release is printed to standard error rather than thrown, and super.finalize
     * runs either way.
     */
    @Override
    public void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception exception)
        {
            System.err.println("Error - exception thrown in finalizer of CoreSymbol.\n" + exception.getMessage());
            exception.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    public long getHandle()
    {
        return mHandle;
    }

    public long getHash()
    {
        return nativeGetHash(getHandle());
    }

    @Override
    public Long getInstanceId()
    {
        // Cached lazily: the first call fetches the id from native code, and later calls return
        // the stored Long. Two threads making the first call together may both fetch it. The
        // volatile field makes the stored value visible to other threads.
        if (mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreSymbolType getObjectType()
    {
        return CoreSymbolType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public String toJSON()
    {
        // Decodes the bytes as UTF-8. A null array gives a null string rather than an empty one.
        byte[] json = nativeToJSON(getHandle());
        return json != null ? new String(json, StandardCharsets.UTF_8) : null;
    }

    /**
     * The native handle this wrapper owns, or 0 when it holds none or has been disposed.
     */
    protected long mHandle;

    /**
     * Stays null until getInstanceId first runs.
     */
    private volatile Long mInstanceId;

    /**
     * Makes disposal happen only once across dispose, close and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
