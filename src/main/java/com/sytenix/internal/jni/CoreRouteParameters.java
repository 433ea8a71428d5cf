/*
 * Wraps a native route-parameters object held through the long handle mHandle, and exposes its
 * settings as Java getters and setters. Each of those forwards getHandle() to a matching static
 * native method. Getters convert native results: ints go through an enum's fromValue, byte arrays
 * are decoded as UTF-8, and longs are wrapped by the matching type's handle factory. Setters pass
 * enums by getValue() and wrapper objects by their handle, sending 0 for null. The native instance
 * is destroyed once, by whichever of dispose, close or finalize runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteParameters implements Closeable {

	static {
		// Runs once when the class loads, so this setup comes before any instance exists and
		// before any of the native calls below.
		ArcGISEnvironment.initialize();
	}

	/**
	 * Address of the native instance this object owns; it is set to 0 after disposal, and the
	 * handle factory overwrites it directly.
	 */
	protected long mHandle;

	/**
	 * Makes disposal one-shot even if dispose, close and the finalizer run on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
	public CoreRouteParameters clone() {
		// The handle returned by nativeClone is adopted by the new wrapper, which then owns it; a
		// 0 handle makes the factory return null, so clone can return null.
		return createCoreRouteParametersFromHandle(nativeClone(getHandle()));
	}

	/**
	 * Create a CoreRouteParameters from a handle. If the handle is not 0, the caller must
	 * guarantee that Java and no other language has ownership on the handle.
	 *
	 * @param handle  pointer to a native instance
	 * @return an instance of a CoreRouteParameters created on the native handle, or null if the handle is 0
	 */
	public static CoreRouteParameters createCoreRouteParametersFromHandle(long handle) {
		CoreRouteParameters object = null;
		if (handle != 0) {
			// The no-argument constructor already calls nativeCreate, so the new object briefly
			// owns a fresh native instance of its own.
			object = new CoreRouteParameters();
			// explicitly destroy any old handle owned by java.
			if (object.mHandle != 0) {
				// That fresh instance is destroyed before the given handle is stored; otherwise
				// nothing would ever free it.
				nativeDestroy(object.mHandle);
			}
			object.mHandle = handle;
		}
		return object;
	}

	private void disposeInner() {
		// Only the first caller wins the compareAndSet; later dispose, close or finalize calls do
		// nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the field means later getters and setters pass 0 instead of the freed
			// address.
			mHandle = 0;
		}
	}

	/**
	 * Dispose this object. After disposing, the object should not be used.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Clean up native resources
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			// Exceptions from disposal are printed rather than thrown, and super.finalize still
			// runs in the finally block.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRouteParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Close the instance
	 */
	@Override
	public void close() {
		// Lets the object be used in try-with-resources; closing twice is harmless because of
		// mDisposed.
		dispose();
	}

	/**
	 * Get the handle of the instance
	 *
	 * @return the handle
	 */
	public long getHandle() {
		return mHandle;
	}


	static private native long nativeCreate();

	static public native void nativeDestroy(long handle);

	static private native long nativeClone(long handle);

	public CoreRouteParameters() {
		// Every instance built this way allocates and owns its own native object.
		mHandle = nativeCreate();
	}

	static private native long nativeGetAccumulateAttributeNames(
			long handle
	);

	public CoreVector getAccumulateAttributeNames() {
		long ret = nativeGetAccumulateAttributeNames(getHandle());
		// The long result is a native handle that CoreVector's factory turns into a wrapper.
		return CoreVector.createCoreVectorFromHandle(ret);
	}

	static private native int nativeGetDirectionsDistanceUnits(
			long handle
	);

	public CoreUnitSystem getDirectionsDistanceUnits() {
		int ret = nativeGetDirectionsDistanceUnits(getHandle());
		// The native int is mapped back to a constant through CoreUnitSystem.fromValue.
		return CoreUnitSystem.fromValue(ret);
	}

	static private native byte[] nativeGetDirectionsLanguage(
			long handle
	);

	public String getDirectionsLanguage() {
		byte[] ret = nativeGetDirectionsLanguage(getHandle());
		// A null array from native code gives null; any other array is decoded as UTF-8.
		return (ret != null) ? new String(ret, StandardCharsets.UTF_8) : null;
	}

	static private native int nativeGetDirectionsStyle(
			long handle
	);

	public CoreDirectionsStyle getDirectionsStyle() {
		int ret = nativeGetDirectionsStyle(getHandle());
		// The native int is converted through CoreDirectionsStyle.fromValue.
		return CoreDirectionsStyle.fromValue(ret);
	}

	static private native boolean nativeGetFindBestSequence(
			long handle
	);

	public boolean getFindBestSequence() {
		return nativeGetFindBestSequence(getHandle());
	}

	static private native long nativeGetOutputSpatialReference(
			long handle
	);

	public CoreSpatialReference getOutputSpatialReference() {
		long ret = nativeGetOutputSpatialReference(getHandle());
		// The handle is wrapped by CoreSpatialReference's factory, which is given whatever handle
		// native code returned.
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(ret);
	}

	static private native boolean nativeGetPreserveFirstStop(
			long handle
	);

	public boolean getPreserveFirstStop() {
		return nativeGetPreserveFirstStop(getHandle());
	}

	static private native boolean nativeGetPreserveLastStop(
			long handle
	);

	public boolean getPreserveLastStop() {
		return nativeGetPreserveLastStop(getHandle());
	}

	static private native boolean nativeGetReturnDirections(
			long handle
	);

	public boolean getReturnDirections() {
		return nativeGetReturnDirections(getHandle());
	}

	static private native boolean nativeGetReturnPointBarriers(
			long handle
	);

	public boolean getReturnPointBarriers() {
		return nativeGetReturnPointBarriers(getHandle());
	}

	static private native boolean nativeGetReturnPolygonBarriers(
			long handle
	);

	public boolean getReturnPolygonBarriers() {
		return nativeGetReturnPolygonBarriers(getHandle());
	}

	static private native boolean nativeGetReturnPolylineBarriers(
			long handle
	);

	public boolean getReturnPolylineBarriers() {
		return nativeGetReturnPolylineBarriers(getHandle());
	}

	static private native boolean nativeGetReturnRoutes(
			long handle
	);

	public boolean getReturnRoutes() {
		return nativeGetReturnRoutes(getHandle());
	}

	static private native boolean nativeGetReturnStops(
			long handle
	);

	public boolean getReturnStops() {
		return nativeGetReturnStops(getHandle());
	}

	static private native int nativeGetRouteShapeType(
			long handle
	);

	public CoreRouteShapeType getRouteShapeType() {
		int ret = nativeGetRouteShapeType(getHandle());
		// CoreRouteShapeType.fromValue accepts only 0, 1 and 2; a native value such as 3 makes
		// this getter throw UnsupportedOperationException.
		return CoreRouteShapeType.fromValue(ret);
	}

	static private native byte[] nativeGetSearchWhereClause(
			long handle,
			String categoryUTF8
	);

	public String getSearchWhereClause(String category) {
		// The category string selects which stored clause is read; the result is decoded the same
		// way as in getDirectionsLanguage, so a null array gives null.
		byte[] ret = nativeGetSearchWhereClause(getHandle(), category);
		return (ret != null) ? new String(ret, StandardCharsets.UTF_8) : null;
	}

	static private native long nativeGetStartTime(
			long handle
	);

	public CoreDateTime getStartTime() {
		long ret = nativeGetStartTime(getHandle());
		// The returned handle becomes a CoreDateTime through that class's handle factory.
		return CoreDateTime.createCoreDateTimeFromHandle(ret);
	}

	static private native long nativeGetTravelMode(
			long handle
	);

	public CoreTravelMode getTravelMode() {
		long ret = nativeGetTravelMode(getHandle());
		// The returned handle becomes a CoreTravelMode through that class's handle factory.
		return CoreTravelMode.createCoreTravelModeFromHandle(ret);
	}

	static private native void nativeSetAccumulateAttributeNames(
			long handle,
			long accumulateAttributeNamesHandle
	);

	public void setAccumulateAttributeNames(CoreVector accumulateAttributeNames) {
		// A null vector is sent as handle 0; a non-null vector is passed by its handle, and this
		// method does not dispose it.
		long accumulateAttributeNamesHandle = 0;
		if (accumulateAttributeNames != null) {
			accumulateAttributeNamesHandle = accumulateAttributeNames.getHandle();
		}

		nativeSetAccumulateAttributeNames(getHandle(), accumulateAttributeNamesHandle);
	}

	static private native void nativeSetDirectionsDistanceUnits(
			long handle,
			int distanceUnits
	);

	public void setDirectionsDistanceUnits(CoreUnitSystem distanceUnits) {
		// distanceUnits must not be null, because getValue() on null throws NullPointerException
		// before the native call.
		nativeSetDirectionsDistanceUnits(getHandle(), distanceUnits.getValue());
	}

	static private native void nativeSetDirectionsLanguage(
			long handle,
			String directionsLanguageUTF8
	);

	public void setDirectionsLanguage(String directionsLanguage) {
		// The Java string is handed across as is, unlike the getter, which decodes bytes itself.
		nativeSetDirectionsLanguage(getHandle(), directionsLanguage);
	}

	static private native void nativeSetDirectionsStyle(
			long handle,
			int directionsStyle
	);

	public void setDirectionsStyle(CoreDirectionsStyle directionsStyle) {
		// Like the unit setter, a null directionsStyle throws NullPointerException at getValue().
		nativeSetDirectionsStyle(getHandle(), directionsStyle.getValue());
	}

	static private native void nativeSetFindBestSequence(
			long handle,
			boolean findBestSequence
	);

	public void setFindBestSequence(boolean findBestSequence) {
		nativeSetFindBestSequence(getHandle(), findBestSequence);
	}

	static private native void nativeSetOutputSpatialReference(
			long handle,
			long spatialReferenceHandle
	);

	public void setOutputSpatialReference(CoreSpatialReference spatialReference) {
		// A null spatial reference is sent as handle 0.
		long spatialReferenceHandle = 0;
		if (spatialReference != null) {
			spatialReferenceHandle = spatialReference.getHandle();
		}

		nativeSetOutputSpatialReference(getHandle(), spatialReferenceHandle);
	}

	static private native void nativeSetPointBarriers(
			long handle,
			long pointBarriersHandle
	);

	public void setPointBarriers(CoreVector pointBarriers) {
		// Same null-to-0 handle pattern as the other object setters.
		long pointBarriersHandle = 0;
		if (pointBarriers != null) {
			pointBarriersHandle = pointBarriers.getHandle();
		}

		nativeSetPointBarriers(getHandle(), pointBarriersHandle);
	}

	static private native void nativeClearPointBarriers(long handle);

	public void clearPointBarriers() {
		// Takes no vector, only this object's handle.
		nativeClearPointBarriers(getHandle());
	}

	static private native void nativeSetPointBarriersWithFeatureTable(
			long handle,
			long sourceTableHandle,
			long queryParametersHandle
	);

	public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable sourceTable, CoreQueryParameters queryParameters) {
		// The table and the query parameters are resolved separately, so either one may be null
		// and is then sent as 0.
		long sourceTableHandle = 0;
		if (sourceTable != null) {
			sourceTableHandle = sourceTable.getHandle();
		}

		long queryParametersHandle = 0;
		if (queryParameters != null) {
			queryParametersHandle = queryParameters.getHandle();
		}

		nativeSetPointBarriersWithFeatureTable(getHandle(), sourceTableHandle, queryParametersHandle);
	}

	static private native void nativeSetPolygonBarriers(
			long handle,
			long polygonBarriersHandle
	);

	public void setPolygonBarriers(CoreVector polygonBarriers) {
		// A null vector is sent as handle 0.
		long polygonBarriersHandle = 0;
		if (polygonBarriers != null) {
			polygonBarriersHandle = polygonBarriers.getHandle();
		}

		nativeSetPolygonBarriers(getHandle(), polygonBarriersHandle);
	}

	static private native void nativeClearPolygonBarriers(long handle);

	public void clearPolygonBarriers() {
		// Takes no vector, only this object's handle.
		nativeClearPolygonBarriers(getHandle());
	}

	static private native void nativeSetPolygonBarriersWithFeatureTable(
			long handle,
			long sourceTableHandle,
			long queryParametersHandle
	);

	public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable sourceTable, CoreQueryParameters queryParameters) {
		// Each argument is turned into a handle on its own, with null giving 0.
		long sourceTableHandle = 0;
		if (sourceTable != null) {
			sourceTableHandle = sourceTable.getHandle();
		}

		long queryParametersHandle = 0;
		if (queryParameters != null) {
			queryParametersHandle = queryParameters.getHandle();
		}

		nativeSetPolygonBarriersWithFeatureTable(getHandle(), sourceTableHandle, queryParametersHandle);
	}

	static private native void nativeSetPolylineBarriers(
			long handle,
			long polylineBarriersHandle
	);

	public void setPolylineBarriers(CoreVector polylineBarriers) {
		// A null vector is sent as handle 0.
		long polylineBarriersHandle = 0;
		if (polylineBarriers != null) {
			polylineBarriersHandle = polylineBarriers.getHandle();
		}

		nativeSetPolylineBarriers(getHandle(), polylineBarriersHandle);
	}

	static private native void nativeClearPolylineBarriers(long handle);

	public void clearPolylineBarriers() {
		// Takes no vector, only this object's handle.
		nativeClearPolylineBarriers(getHandle());
	}

	static private native void nativeSetPolylineBarriersWithFeatureTable(
			long handle,
			long sourceTableHandle,
			long queryParametersHandle
	);

	public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable sourceTable, CoreQueryParameters queryParameters) {
		// Each argument is turned into a handle on its own, with null giving 0.
		long sourceTableHandle = 0;
		if (sourceTable != null) {
			sourceTableHandle = sourceTable.getHandle();
		}

		long queryParametersHandle = 0;
		if (queryParameters != null) {
			queryParametersHandle = queryParameters.getHandle();
		}

		nativeSetPolylineBarriersWithFeatureTable(getHandle(), sourceTableHandle, queryParametersHandle);
	}

	static private native void nativeSetPreserveFirstStop(
			long handle,
			boolean preserveFirstStop
	);

	public void setPreserveFirstStop(boolean preserveFirstStop) {
		// The boolean goes straight to native code; getPreserveFirstStop reads the same setting.
		nativeSetPreserveFirstStop(getHandle(), preserveFirstStop);
	}

	static private native void nativeSetPreserveLastStop(
			long handle,
			boolean preserveLastStop
	);

	public void setPreserveLastStop(boolean preserveLastStop) {
		// The boolean goes straight to native code; getPreserveLastStop reads the same setting.
		nativeSetPreserveLastStop(getHandle(), preserveLastStop);
	}

	static private native void nativeSetReturnDirections(
			long handle,
			boolean returnDirections
	);

	public void setReturnDirections(boolean returnDirections) {
		nativeSetReturnDirections(getHandle(), returnDirections);
	}

	static private native void nativeSetReturnPointBarriers(
			long handle,
			boolean returnPointBarriers
	);

	public void setReturnPointBarriers(boolean returnPointBarriers) {
		nativeSetReturnPointBarriers(getHandle(), returnPointBarriers);
	}

	static private native void nativeSetReturnPolygonBarriers(
			long handle,
			boolean returnPolygonBarriers
	);

	public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
		nativeSetReturnPolygonBarriers(getHandle(), returnPolygonBarriers);
	}

	static private native void nativeSetReturnPolylineBarriers(
			long handle,
			boolean returnPolylineBarriers
	);

	public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
		nativeSetReturnPolylineBarriers(getHandle(), returnPolylineBarriers);
	}

	static private native void nativeSetReturnRoutes(
			long handle,
			boolean returnRoutes
	);

	public void setReturnRoutes(boolean returnRoutes) {
		nativeSetReturnRoutes(getHandle(), returnRoutes);
	}

	static private native void nativeSetReturnStops(
			long handle,
			boolean returnStops
	);

	public void setReturnStops(boolean returnStops) {
		nativeSetReturnStops(getHandle(), returnStops);
	}

	static private native void nativeSetRouteShapeType(
			long handle,
			int routeShapeType
	);

	public void setRouteShapeType(CoreRouteShapeType routeShapeType) {
		// A null routeShapeType throws NullPointerException at getValue(); the int sent is 0, 1 or
		// 2.
		nativeSetRouteShapeType(getHandle(), routeShapeType.getValue());
	}

	static private native void nativeSetSearchWhereClause(
			long handle,
			String categoryUTF8,
			String whereClauseUTF8
	);

	public void setSearchWhereClause(String category, String whereClause) {
		// Both strings are passed as is; the same category is the key that getSearchWhereClause
		// takes.
		nativeSetSearchWhereClause(getHandle(), category, whereClause);
	}

	static private native void nativeSetStartTime(
			long handle,
			long startTimeHandle
	);

	public void setStartTime(CoreDateTime startTime) {
		// A null start time is sent as handle 0.
		long startTimeHandle = 0;
		if (startTime != null) {
			startTimeHandle = startTime.getHandle();
		}

		nativeSetStartTime(getHandle(), startTimeHandle);
	}

	static private native void nativeSetStops(
			long handle,
			long stopsHandle
	);

	public void setStops(CoreVector stops) {
		// A null stops vector is sent as handle 0; a non-null vector is passed by its handle and
		// not disposed here.
		long stopsHandle = 0;
		if (stops != null) {
			stopsHandle = stops.getHandle();
		}

		nativeSetStops(getHandle(), stopsHandle);
	}

	static private native void nativeClearStops(long handle);

	public void clearStops() {
		// Takes no vector, only this object's handle.
		nativeClearStops(getHandle());
	}

	static private native void nativeSetStopsWithFeatureTable(
			long handle,
			long sourceTableHandle,
			long queryParametersHandle
	);

	public void setStopsWithFeatureTable(CoreArcGISFeatureTable sourceTable, CoreQueryParameters queryParameters) {
		// The table and query parameters each become a handle, with null sent as 0.
		long sourceTableHandle = 0;
		if (sourceTable != null) {
			sourceTableHandle = sourceTable.getHandle();
		}

		long queryParametersHandle = 0;
		if (queryParameters != null) {
			queryParametersHandle = queryParameters.getHandle();
		}

		nativeSetStopsWithFeatureTable(getHandle(), sourceTableHandle, queryParametersHandle);
	}

	static private native void nativeSetTravelMode(
			long handle,
			long travelModeHandle
	);

	public void setTravelMode(CoreTravelMode travelMode) {
		// A null travel mode is sent as handle 0; otherwise its own handle is passed.
		long travelModeHandle = 0;
		if (travelMode != null) {
			travelModeHandle = travelMode.getHandle();
		}

		nativeSetTravelMode(getHandle(), travelModeHandle);
	}

}
