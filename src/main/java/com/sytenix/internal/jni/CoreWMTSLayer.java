/*
 * Builds a WMTS tiled layer in native code from either a URL plus layer id or a layer-info object,
 * optionally with a tile matrix set and a preferred image format. Each constructor picks the
 * native factory that matches its arguments and stores the returned handle in the inherited
 * mHandle. The getters wrap the returned handles, decode UTF-8 strings or convert the format code
 * back into an enum. The custom parameters dictionary is the only property that can be written
 * back.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreWMTSLayer extends CoreImageTiledLayer implements CoreRemoteResource {
	/**
	 * Used only by createCoreWMTSLayerFromHandle, which assigns the handle afterwards.
	 */
	private CoreWMTSLayer() { super(); }

	public CoreWMTSLayer(String url, String layerId) {
		mHandle = nativeCreateWithURLAndLayerId(url, layerId);
	}

	public CoreWMTSLayer(String url, String layerId, CoreTileImageFormat preferredImageFormat) {
		// The format is sent as its integer code, so a null format throws NullPointerException at
		// getValue().
		mHandle = nativeCreateWithURLLayerIdAndImageFormat(url, layerId, preferredImageFormat.getValue());
	}

	public CoreWMTSLayer(String url, String layerId, String tileMatrixSetId) {
		mHandle = nativeCreateWithURLLayerIdAndMatrixSetId(url, layerId, tileMatrixSetId);
	}

	public CoreWMTSLayer(String url, String layerId, String tileMatrixSetId, CoreTileImageFormat preferredImageFormat) {
		mHandle = nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(url, layerId, tileMatrixSetId, preferredImageFormat.getValue());
	}

	public CoreWMTSLayer(CoreWMTSLayerInfo wmtsLayerInfo) {
		// A null layer-info object is passed to native code as handle 0.
		mHandle = nativeCreateWithWMTSLayerInfo(wmtsLayerInfo != null ? wmtsLayerInfo.getHandle() : 0);
	}

	public CoreWMTSLayer(CoreWMTSLayerInfo wmtsLayerInfo, CoreTileImageFormat preferredImageFormat) {
		mHandle = nativeCreateWithWMTSLayerInfoAndImageFormat(wmtsLayerInfo != null ? wmtsLayerInfo.getHandle() : 0, preferredImageFormat.getValue());
	}

	public CoreWMTSLayer(CoreWMTSLayerInfo wmtsLayerInfo, CoreWMTSTileMatrixSet tileMatrixSet) {
		// The layer info and the matrix set are each mapped to 0 independently when null.
		mHandle = nativeCreateWithWMTSLayerInfoAndTileMatrixSet(wmtsLayerInfo != null ? wmtsLayerInfo.getHandle() : 0, tileMatrixSet != null ? tileMatrixSet.getHandle() : 0);
	}

	public CoreWMTSLayer(CoreWMTSLayerInfo wmtsLayerInfo, CoreWMTSTileMatrixSet tileMatrixSet, CoreTileImageFormat preferredImageFormat) {
		mHandle = nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(wmtsLayerInfo != null ? wmtsLayerInfo.getHandle() : 0, tileMatrixSet != null ? tileMatrixSet.getHandle() : 0, preferredImageFormat.getValue());
	}

	@SuppressWarnings("unused")
	public static CoreWMTSLayer createCoreWMTSLayerFromHandle(long handle) {
		CoreWMTSLayer returnVal = null;
		// A zero handle gives null. A nonzero handle is adopted by the new wrapper.
		if (handle != 0) {
			returnVal = new CoreWMTSLayer();
			if (returnVal.mHandle != 0)
				CoreLayer.nativeDestroy(returnVal.mHandle);
			returnVal.mHandle = handle;
		}
		return returnVal;
	}

	public CoreDictionary getCustomParameters() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
	}

	public String getLayerId() {
		byte[] byteArray = nativeGetLayerId(getHandle());
		// A null byte array gives null. Otherwise the bytes are decoded as UTF-8.
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	public CoreWMTSLayerInfo getLayerInfo() {
		return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
	}

	public CoreTileImageFormat getPreferredImageFormat() {
		// Native code returns the format as an integer, which is mapped back through
		// CoreTileImageFormat.fromValue.
		return CoreTileImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
	}

	public CoreWMTSTileMatrixSet getTileMatrixSet() {
		return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetTileMatrixSet(getHandle()));
	}

	public String getTileMatrixSetId() {
		byte[] byteArray = nativeGetTileMatrixSetId(getHandle());
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	public String getURL() {
		byte[] byteArray = nativeGetURL(getHandle());
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	public void setCustomParameters(CoreDictionary value) {
		// A null dictionary is sent as handle 0.
		nativeSetCustomParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	private native static long nativeCreateWithURLAndLayerId(String url, String layerId);
	private native static long nativeCreateWithURLLayerIdAndImageFormat(String url, String layerId, int preferredImageFormat);
	private native static long nativeCreateWithURLLayerIdAndMatrixSetId(String url, String layerId, String tileMatrixSetId);
	private native static long nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(String url, String layerId, String tileMatrixSetId, int preferredImageFormat);
	private native static long nativeCreateWithWMTSLayerInfo(long wmtsLayerInfo);
	private native static long nativeCreateWithWMTSLayerInfoAndImageFormat(long wmtsLayerInfo, int preferredImageFormat);
	private native static long nativeCreateWithWMTSLayerInfoAndTileMatrixSet(long wmtsLayerInfo, long tileMatrixSet);
	private native static long nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(long wmtsLayerInfo, long tileMatrixSet, int preferredImageFormat);
	private native static long nativeGetCustomParameters(long handle);
	private native static byte[] nativeGetLayerId(long handle);
	private native static long nativeGetLayerInfo(long handle);
	private native static int nativeGetPreferredImageFormat(long handle);
	private native static long nativeGetTileMatrixSet(long handle);
	private native static byte[] nativeGetTileMatrixSetId(long handle);
	private native static byte[] nativeGetURL(long handle);
	private native static void nativeSetCustomParameters(long handle, long value);
}
