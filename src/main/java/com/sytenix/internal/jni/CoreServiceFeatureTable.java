package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * An ArcGISFeatureTable backed by an ArcGIS Service.
 */
public class CoreServiceFeatureTable extends CoreArcGISFeatureTable implements CoreAPIKeyResource, CoreRemoteResource {


    private static native long nativeApplyEdits(long handle);

    private static native void nativeClearCache(long handle, boolean removeAll);

    private static native long nativeCreateFromTable(long handle, long relatedArcGISFeatureTable);

    private static native long nativeCreateFromURI(String consolidated_URI);

    private static native long nativeCreateWithFeatureLayerItem(long itemHandle);

    private static native long nativeCreateWithItem(long itemHandle, long layerId);

    private static native byte[] nativeGetAPIKey(long itemHandle);

    private static native double nativeGetBufferFactor(long handle);

    private static native byte[] nativeGetDefinitionExpression(long handle);

    private static native int nativeGetFeatureRequestMode(long handle);

    private static native byte[] nativeGetGeodatabaseVersion(long handle);

    private static native long nativeGetItem(long handle);

    private static native long nativeGetServiceGeodatabase(long handle);

    private static native byte[] nativeGetURI(long itemHandle);

    private static native long nativeLoadOrRefreshFeatures(long handle, long envelopeGeometryPtr);

    private static native long nativePopulateFromService(long handle, long queryParams, boolean clearCache, long outFields);

    private static native long nativeQueryFeaturesWithFieldOptions(long handle, long queryParams, int queryFeatureFields);

    private static native long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long feature, long relQueryParams, int queryFeatureFields);

    private static native void nativeSetAPIKey(long itemHandle, String API_Key);

    private static native void nativeSetBufferFactor(long handle, double bufferFactor);

    private static native void nativeSetDefinitionExpression(long handle, String definition);

    private static native void nativeSetFeatureRequestMode(long handle, int mode);

    private static native void nativeSetGeodatabaseVersion(long handle, String version);

    private static native void nativeSetUsername(long handle, String username);

    private static native long nativeUndoLocalEdits(long handle);

    /**
     * Used only by createCoreServiceFeatureTableFromHandle, which sets the handle right after
     * construction.
     */
    private CoreServiceFeatureTable()
    {
        super();
    }

    /**
     * Wraps an existing native handle. Returns null for a zero handle.
     */
    public static CoreServiceFeatureTable createCoreServiceFeatureTableFromHandle(long handle) {
        CoreServiceFeatureTable _result = null;
        if( handle != 0 ) {
            _result = new CoreServiceFeatureTable();
            // If the base constructor left a handle, it is released through the base table's
            // destroy before being replaced. The wrapper then owns the handle passed in.
            if (_result.mHandle != 0) {
                CoreFeatureTable.nativeDestroy(_result.mHandle);
            }
            _result.mHandle = handle;
        }
        return _result;
    }




    /**
     * Creates a table with the given URI.
     */
    public CoreServiceFeatureTable(String consolidated_URI) {
        super();

        mHandle = nativeCreateFromURI(consolidated_URI);
    }
    public CoreServiceFeatureTable(CoreItem item) {
        super();
        // item can be null.
        long _handleFor_item = 0;
        // A null item is passed as handle 0. The native side decides what that means.
        if (item != null) {
            _handleFor_item = item.getHandle();
        }
        mHandle = nativeCreateWithFeatureLayerItem(_handleFor_item);
    }
    /**
     * Creates a table from a service item, using the layerId provided.
     */
    public CoreServiceFeatureTable(CoreItem item, long layerId) {
        super();
        // item can be null.
        long _handleFor_item = 0;
        if (item != null) {
            _handleFor_item = item.getHandle();
        }
        // layerId is passed as is, without range checks.
        mHandle = nativeCreateWithItem(_handleFor_item, layerId);
    }
    /**
     * Creates a table from a base table and a relationship.
     */
    public CoreServiceFeatureTable(CoreServiceFeatureTable baseTable, CoreRelationshipInfo relatedArcGISFeatureTable) {
        super();
        // baseTable can be null.
        long _handleFor_baseTable = 0;
        if (baseTable != null) {
            _handleFor_baseTable = baseTable.getHandle();
        }
        // relatedArcGISFeatureTable can be null.
        long _handleFor_relatedArcGISFeatureTable = 0;
        if (relatedArcGISFeatureTable != null) {
            _handleFor_relatedArcGISFeatureTable = relatedArcGISFeatureTable.getHandle();
        }
        // Either argument can be null. Each becomes handle 0 when passed.
        mHandle = nativeCreateFromTable(_handleFor_baseTable, _handleFor_relatedArcGISFeatureTable);
    }

    //! @return the api key of the resource.
    @Override
    public String getAPIKey() {
        byte[] _result = nativeGetAPIKey(getHandle());
        // A null native result gives null. Other results are decoded as UTF-8.
        return _result != null ? new String(_result, StandardCharsets.UTF_8) : null;
    }

    /**
     * Get the service Item for this ServiceFeatureTable.
     */
    public CoreItem getItem() {
        CoreItem _result = CoreItem.createFromHandle(nativeGetItem(getHandle()));
        return _result;
    }

    /**
     * Gets the service geodatabase associated with this table.
     */
    public CoreServiceGeodatabase getServiceGeodatabase() {
        CoreServiceGeodatabase _result = CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
        return _result;
    }

    /**
     * Returns the uri of this table.
     */
    public String getURI() {
        byte[] _result = nativeGetURI(getHandle());
        return _result != null ? new String(_result, StandardCharsets.UTF_8) : null;
    }

    /**
     * Get the "buffer" around the view for data fetch.
     */
    public double getBufferFactor() {
        double _result = nativeGetBufferFactor(getHandle());
        return _result;
    }

    /**
     * Get the mode by which the features are requested.
     */
    public CoreFeatureRequestMode getFeatureRequestMode() {
        // fromValue throws if the native mode value is not a CoreFeatureRequestMode value.
        CoreFeatureRequestMode _result = CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
        return _result;
    }
    public CoreTask undoLocalEdits() {
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeUndoLocalEdits(getHandle()));
        return _result;
    }

    /**
     * Return the geodatabase version used by this service table.
     */
    public String getGeodatabaseVersion() {
        byte[] _result = nativeGetGeodatabaseVersion(getHandle());
        // A null version gives null, not an empty string.
        return _result != null ? new String(_result, StandardCharsets.UTF_8) : null;
    }

    /**
     * Called to purge records from the table.
     * @param removeAllRecords
     */
    public void clearCache(boolean removeAllRecords) {
        nativeClearCache(getHandle(), removeAllRecords);
    }

    /**
     * Return the definition expression for this service table.
     */
    public String getDefinitionExpression() {
        byte[] _result = nativeGetDefinitionExpression(getHandle());
        return _result != null ? new String(_result, StandardCharsets.UTF_8) : null;
    }
    /**
     * Query the table for all the features that match the given
     * \c QueryParameters, using the specified \c QueryFeatureFields option.
     */
    public CoreTask queryFeaturesWithFieldOptions(CoreQueryParameters params, CoreQueryFeatureFields fields) {
        // params can be null.
        long _handleFor_params = 0;
        if (params != null) {
            _handleFor_params = params.getHandle();
        }
        // params may be null, but fields must not be: fields.getValue() throws
        // NullPointerException on null.
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeQueryFeaturesWithFieldOptions(getHandle(), _handleFor_params, fields.getValue()));
        return _result;
    }
    /**
     * Query the table for all the features related to the specified feature
     * that match the given \c RelatedQueryParameters,
     * using the specified \c QueryFeatureFields option.
     */
    public CoreTask queryRelatedFeaturesWithFieldOptions(CoreArcGISFeature feature, CoreRelatedQueryParameters params, CoreQueryFeatureFields fields) {
        // feature can be null.
        long _handleFor_feature = 0;
        if (feature != null) {
            _handleFor_feature = feature.getHandle();
        }
        // params can be null.
        long _handleFor_params = 0;
        if (params != null) {
            _handleFor_params = params.getHandle();
        }
        // feature and params may each be null and become handle 0. fields must be non-null.
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithFieldOptions(getHandle(), _handleFor_feature, _handleFor_params, fields.getValue()));
        return _result;
    }
    public CoreTask applyEdits() {
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeApplyEdits(getHandle()));
        return _result;
    }

    /**
     * Populates the table from the service using the given \c queryParameters.
     * The fields specified in \c outFields are requested from the service.
     */
    public CoreTask populateFromService(CoreQueryParameters queryParams, boolean clearCache, CoreVector outFields) {
        // queryParams can be null.
        long _handleFor_queryParams = 0;
        if (queryParams != null) {
            _handleFor_queryParams = queryParams.getHandle();
        }
        // outFields can be null.
        long _handleFor_outFields = 0;
        if (outFields != null) {
            _handleFor_outFields = outFields.getHandle();
        }
        // queryParams and outFields may be null and become handle 0. clearCache is passed
        // unchanged.
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), _handleFor_queryParams, clearCache, _handleFor_outFields));
        return _result;
    }

    /**
     * Sets the username.
     */
    public void setUsername(String username) {
        nativeSetUsername(getHandle(), username);
    }

    //! Sets the geodatabase version.
    public void setGeodatabaseVersion(String geodatabaseVersion) {
        nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
    }

    /**
     * Set the "buffer" around the view for data fetch.
     */
    public void setBufferFactor(double size) {
        // The value goes to native code unchecked. No range is enforced here.
        nativeSetBufferFactor(getHandle(), size);
    }
    /**
     * Set the mode by which the features are requested.
     */
    public void setFeatureRequestMode(CoreFeatureRequestMode mode) {
        // mode must be non-null, since getValue is called on it.
        nativeSetFeatureRequestMode(getHandle(), mode.getValue());
    }

    //! Set definition expression string to be passed into FeatureService Query.
    public void setDefinitionExpression(String definition) {
        nativeSetDefinitionExpression(getHandle(), definition);
    }

    /**
     * Loads the features the first time, or re-fetches them afterwards.
     */
    public CoreTask loadOrRefreshFeatures(CoreVector envelopeGeometryPtr) {
        // envelopeGeometryPtr can be null.
        long _handleFor_envelopeGeometryPtr = 0;
        if (envelopeGeometryPtr != null) {
            _handleFor_envelopeGeometryPtr = envelopeGeometryPtr.getHandle();
        }
        // A null envelope vector is passed as handle 0.
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeLoadOrRefreshFeatures(getHandle(), _handleFor_envelopeGeometryPtr));
        return _result;
    }

	/**
	 * Sets the API key.
	 *
	 * @param apiKey the api key to be set
	 */
	@Override
	public void setAPIKey(String apiKey) {
		// The key string goes to native code as given, including null.
		nativeSetAPIKey(getHandle(), apiKey);
	 }
 }
