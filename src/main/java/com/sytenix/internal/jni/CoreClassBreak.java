/*
 * Owns one native class break: a label, a description, a minimum and a maximum value, a symbol and
 * alternate symbols. Every getter and setter passes the handle to a matching static native method;
 * text comes back as UTF-8 bytes, and objects come back as handles that are wrapped by their own
 * factories. The class can be built from JSON and written back to JSON, with native code keeping
 * keys it does not recognize apart. Disposal happens once, through close, dispose or finalize, and
 * zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClassBreak implements Closeable, CoreInstanceId, CoreJSONSerializable  {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	/**
	 * Cached the first time it is read; volatile, so other threads see the cached value once it is
	 * set.
	 */
	private volatile Long mInstanceId;

	public CoreClassBreak() {
		mHandle = nativeCreate();
	}

	@Override
	public com.sytenix.internal.jni.CoreClassBreak clone() {
		return com.sytenix.internal.jni.CoreClassBreak.createCoreClassBreakFromHandle(nativeClone(getHandle()));
	}

	public CoreClassBreak(String breakLabel, String breakDescription, double minValue, double maxValue, com.sytenix.internal.jni.CoreSymbol symbol) {
		mHandle = nativeCreateWith(breakLabel, breakDescription, minValue, maxValue,(symbol != null) ? symbol.getHandle() : 0);
	}

	/**
	 * Null symbol or alternateSymbols arguments are passed to native code as handle 0.
	 */
	public CoreClassBreak(String label, String description, double minValue, double maxValue, com.sytenix.internal.jni.CoreSymbol symbol, com.sytenix.internal.jni.CoreArray alternateSymbols) {
		mHandle = nativeCreateWithAlternateSymbols(label, description, minValue, maxValue,(symbol != null) ? symbol.getHandle() : 0,(alternateSymbols != null) ? alternateSymbols.getHandle() : 0);
	}

	/**
	 * Returns null for handle 0. The public constructor called here makes a native class break of
	 * its own, which is destroyed before the given handle is adopted so it is not left unowned.
	 */
	public static com.sytenix.internal.jni.CoreClassBreak createCoreClassBreakFromHandle(long handle) {
		com.sytenix.internal.jni.CoreClassBreak result = null;
		if (handle != 0) {
			result = new com.sytenix.internal.jni.CoreClassBreak();
			if (result.mHandle != 0) {
				com.sytenix.internal.jni.CoreClassBreak.nativeDestroy(result.mHandle);
			}
			result.mHandle = handle;
		}
		return result;
	}

	private static native long nativeClone(long handle);

	private static native long nativeCreate();

	private static native long nativeCreateWith(String breakLabel, String breakDescription, double minValue, double maxValue, long symbolHandle);

	private static native long nativeCreateWithAlternateSymbols(String label, String description, double minValue, double maxValue, long symbolHandle, long alternateSymbolsHandle);

	public static native void nativeDestroy(long handle);

	private static native boolean nativeEquals(long handle, long classBreakHandle);

	private static native long nativeFromJSON(String jsonString);

	private static native long nativeGetAlternateSymbols(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetHash(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native byte[] nativeGetLabel(long handle);

	private static native double nativeGetMaxValue(long handle);

	private static native double nativeGetMinValue(long handle);

	private static native long nativeGetSymbol(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native void nativeSetAlternateSymbols(long handle, long alternateSymbolsHandle);

	private static native void nativeSetDescription(long handle, String value);

	private static native void nativeSetLabel(long handle, String value);

	private static native void nativeSetMaxValue(long handle, double value);

	private static native void nativeSetMinValue(long handle, double value);

	private static native void nativeSetSymbol(long handle, long symbolHandle);

	private static native byte[] nativeToJSON(long handle);

	@Override
	public void close() {
		dispose();
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections that compare through
	 * equals(Object) still use object identity. A null argument is compared as handle 0.
	 */
	public boolean equals(com.sytenix.internal.jni.CoreClassBreak classBreak) {
		return nativeEquals(getHandle(),(classBreak != null) ? classBreak.getHandle() : 0);
	}

	@Override
	public void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreClassBreak.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Read back as a CoreVector; the second constructor accepts a CoreArray for the same value.
	 */
	public com.sytenix.internal.jni.CoreVector getAlternateSymbols() {
		return com.sytenix.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
	}

	public String getDescription() {
		final byte[] resultBytes = nativeGetDescription(getHandle());
		return (resultBytes == null) ? null : new String(resultBytes, StandardCharsets.UTF_8);
	}

	public long getHandle() {
		return mHandle;
	}

	public long getHash() {
		return nativeGetHash(getHandle());
	}

	@Override
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public String getLabel() {
		final byte[] resultBytes = nativeGetLabel(getHandle());
		return (resultBytes == null) ? null : new String(resultBytes, StandardCharsets.UTF_8);
	}

	public double getMaxValue() {
		return nativeGetMaxValue(getHandle());
	}

	public double getMinValue() {
		return nativeGetMinValue(getHandle());
	}

	public com.sytenix.internal.jni.CoreSymbol getSymbol() {
		return com.sytenix.internal.jni.CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
	}

	@Override
	public com.sytenix.internal.jni.CoreDictionary getUnknownJSON() {
		return com.sytenix.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	@Override
	public com.sytenix.internal.jni.CoreDictionary getUnsupportedJSON() {
		return com.sytenix.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	public void setAlternateSymbols(com.sytenix.internal.jni.CoreVector alternateSymbols) {
		nativeSetAlternateSymbols(getHandle(),(alternateSymbols != null) ? alternateSymbols.getHandle() : 0);
	}

	public void setDescription(String description) {
		nativeSetDescription(getHandle(),description);
	}

	public void setLabel(String label) {
		nativeSetLabel(getHandle(),label);
	}

	public void setMaxValue(double value) {
		nativeSetMaxValue(getHandle(),value);
	}

	public void setMinValue(double value) {
		nativeSetMinValue(getHandle(),value);
	}

	public void setSymbol(com.sytenix.internal.jni.CoreSymbol symbol) {
		nativeSetSymbol(getHandle(),(symbol != null) ? symbol.getHandle() : 0);
	}

	@Override
	public String toJSON() {
		final byte[] resultBytes = nativeToJSON(getHandle());
		return (resultBytes == null) ? null : new String(resultBytes, StandardCharsets.UTF_8);
	}

	/**
	 * The flag makes the first of close, dispose and finalize destroy the native object; any later
	 * call does nothing.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				com.sytenix.internal.jni.CoreClassBreak.nativeDestroy(getHandle());
			}
			mHandle = 0;
		}
	}

	/**
	 * Parses natively and wraps the result; when native parsing yields handle 0, this returns null
	 * rather than an empty class break.
	 */
	public static com.sytenix.internal.jni.CoreClassBreak fromJSON(String jsonString) {
		return CoreClassBreak.createCoreClassBreakFromHandle(nativeFromJSON(jsonString));
	}

	static {
		// Runs when the class loads, so the environment is initialized before any native method
		// here is called.
		ArcGISEnvironment.initialize();
	}

}
