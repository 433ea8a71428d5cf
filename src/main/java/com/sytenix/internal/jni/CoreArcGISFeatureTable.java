/*
 * Adds feature-service operations to the native feature table reached through the handle and
 * getHandle inherited from CoreFeatureTable, and declares no fields of its own. Each method passes
 * getHandle plus the handles of its wrapper arguments to a static native method, sending 0L for
 * any null argument, and wraps the returned value. Edit lists and counts, related-feature queries
 * and relationship validation return CoreTask, so their results arrive through the task.
 * Properties, feature creation and contingency checks return their wrappers directly. Instances
 * come from createCoreArcGISFeatureTableFromHandle, which yields null for handle 0.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native ArcGIS feature table, reached through the handle of
 * CoreFeatureTable.
 */
public class CoreArcGISFeatureTable extends CoreFeatureTable {

    /**
     * None of the native methods below takes a Java object. Every argument is a raw handle or a
     * String, and the Java methods turn null wrappers into 0L before calling.
     */
    private static native long nativeCreateFeatureWithSubtypeAndGeometry(long handle, long featureSubtype, long geometry);
    private static native long nativeCreateFeatureWithTemplateAndGeometry(long handle, long featureTemplate, long geometry);
    private static native long nativeCreateFeatureWithTypeAndGeometry(long handle, long featureType, long geometry);
    private static native long nativeGetAddedFeatures(long handle);
    private static native long nativeGetAddedFeaturesCount(long handle);
    private static native long nativeGetContingentValues(long handle, long feature, String field);
    private static native long nativeGetContingentValuesDefinition(long handle);
    private static native long nativeGetDefaultSubtypeCode(long handle);
    private static native long nativeGetDeletedFeatures(long handle);
    private static native long nativeGetDeletedFeaturesCount(long handle);
    private static native long nativeGetEditableAttributeFields(long handle);
    private static native long nativeGetFeatureSubtypes(long handle);
    private static native long nativeGetFeatureTemplate(long handle, String name);
    private static native long nativeGetFeatureTemplates(long handle);
    private static native long nativeGetFeatureType(long handle, String name);
    private static native long nativeGetFeatureTypes(long handle);
    private static native byte[] nativeGetGlobalIdField(long handle);
    private static native boolean nativeGetHasAttachments(long handle);
    private static native long nativeGetLayerInfo(long handle);
    private static native long nativeGetLocalEdits(long handle);
    private static native long nativeGetLocalEditsCount(long handle);
    private static native byte[] nativeGetObjectIdField(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetRelatedTables(long handle);
    private static native long nativeGetRelatedTablesWithRelationshipInfo(long handle, long relationshipInfo);
    private static native long nativeGetServiceLayerId(long handle);
    private static native byte[] nativeGetSubtypeField(long handle);
    private static native byte[] nativeGetTypeIdField(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native long nativeGetUpdatedFeatures(long handle);
    private static native long nativeGetUpdatedFeaturesCount(long handle);
    private static native boolean nativeGetUseAdvancedSymbology(long handle);
    private static native byte[] nativeGetUsername(long handle);
    private static native boolean nativeHasLocalEdits(long handle);
    private static native long nativeQueryRelatedFeatureCount(long handle, long feature);
    private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long feature, long parameters);
    private static native long nativeQueryRelatedFeatures(long handle, long feature);
    private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long feature, long parameters);
    private static native void nativeSetUseAdvancedSymbology(long handle, boolean useAdvancedSymbology);
    private static native long nativeValidateContingencyConstraints(long handle, long feature);
    private static native long nativeValidateRelationshipConstraintsAsync(long handle, long feature);

    /**
     * The implicit super() call runs CoreFeatureTable's constructor. Being protected, it lets
     * subclasses extend this class while other code uses the factory.
     */
    protected CoreArcGISFeatureTable() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
        // Handle 0 yields null, so no wrapper is ever built around an empty handle.
        if (handle == 0) {
            return null;
        }
        CoreArcGISFeatureTable wrapper = new CoreArcGISFeatureTable();
        if (wrapper.mHandle != 0) {
            CoreFeatureTable.nativeDestroy(wrapper.mHandle);
        }
        // The adopted handle goes into the inherited mHandle. The destroy call above is routed
        // through CoreFeatureTable because this class declares no nativeDestroy of its own.
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * The native int code is mapped to a CoreFeatureTableType by fromValue.
     */
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * A null subtype or geometry is sent as handle 0L instead of failing here. The returned handle
     * goes to CoreArcGISFeature's factory. The template and type variants below differ only in
     * their first argument.
     */
    public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(CoreFeatureSubtype featureSubtype, CoreGeometry geometry) {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), featureSubtype != null ? featureSubtype.getHandle() : 0L, geometry != null ? geometry.getHandle() : 0L));
    }

    public CoreArcGISFeature createFeatureWithTemplateAndGeometry(CoreFeatureTemplate featureTemplate, CoreGeometry geometry) {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithTemplateAndGeometry(getHandle(), featureTemplate != null ? featureTemplate.getHandle() : 0L, geometry != null ? geometry.getHandle() : 0L));
    }

    public CoreArcGISFeature createFeatureWithTypeAndGeometry(CoreFeatureType featureType, CoreGeometry geometry) {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithTypeAndGeometry(getHandle(), featureType != null ? featureType.getHandle() : 0L, geometry != null ? geometry.getHandle() : 0L));
    }

    /**
     * The added features themselves are not returned. They are obtained through the returned
     * CoreTask.
     */
    public CoreTask getAddedFeatures() {
        return CoreTask.createCoreTaskFromHandle(nativeGetAddedFeatures(getHandle()));
    }

    /**
     * Even this count comes back wrapped in a CoreTask, not as a long like getServiceLayerId. The
     * deleted, updated and local-edit counts below work the same way.
     */
    public CoreTask getAddedFeaturesCount() {
        return CoreTask.createCoreTaskFromHandle(nativeGetAddedFeaturesCount(getHandle()));
    }

    public CoreContingentValuesDefinition getContingentValuesDefinition() {
        return CoreContingentValuesDefinition.createCoreContingentValuesDefinitionFromHandle(nativeGetContingentValuesDefinition(getHandle()));
    }

    /**
     * A null feature becomes 0L, and field is passed to native code as the Java String unchanged,
     * including null.
     */
    public CoreContingentValuesResult getContingentValues(CoreArcGISFeature feature, String field) {
        return CoreContingentValuesResult.createCoreContingentValuesResultFromHandle(nativeGetContingentValues(getHandle(), feature != null ? feature.getHandle() : 0L, field));
    }

    /**
     * The code comes back as a CoreElement wrapper, not as a number.
     */
    public CoreElement getDefaultSubtypeCode() {
        return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
    }

    public CoreTask getDeletedFeatures() {
        return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeatures(getHandle()));
    }

    public CoreTask getDeletedFeaturesCount() {
        return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeaturesCount(getHandle()));
    }

    public CoreArray getEditableAttributeFields() {
        return CoreArray.createFromHandle(nativeGetEditableAttributeFields(getHandle()));
    }

    public CoreArray getFeatureSubtypes() {
        return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
    }

    /**
     * name goes to native code as given. The single-template lookup and getFeatureTemplates are
     * separate native calls.
     */
    public CoreFeatureTemplate getFeatureTemplate(String name) {
        return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetFeatureTemplate(getHandle(), name));
    }

    public CoreArray getFeatureTemplates() {
        return CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle()));
    }

    public CoreFeatureType getFeatureType(String name) {
        return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetFeatureType(getHandle(), name));
    }

    public CoreArray getFeatureTypes() {
        return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
    }

    /**
     * Null bytes give null. Otherwise they are decoded as UTF-8, so {0x69, 0x64} gives "id". The
     * other text getters in this class do the same.
     */
    public String getGlobalIdField() {
        byte[] bytes = nativeGetGlobalIdField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getHasAttachments() {
        return nativeGetHasAttachments(getHandle());
    }

    /**
     * Null when native code returns 0, per CoreArcGISFeatureLayerInfo's factory. Otherwise the
     * caller receives a wrapper that has adopted the handle and should be closed.
     */
    public CoreArcGISFeatureLayerInfo getLayerInfo() {
        return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
    }

    public CoreTask getLocalEdits() {
        return CoreTask.createCoreTaskFromHandle(nativeGetLocalEdits(getHandle()));
    }

    public CoreTask getLocalEditsCount() {
        return CoreTask.createCoreTaskFromHandle(nativeGetLocalEditsCount(getHandle()));
    }

    public String getObjectIdField() {
        byte[] bytes = nativeGetObjectIdField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Answered synchronously as a boolean, whereas getLocalEdits and getLocalEditsCount hand back
     * tasks.
     */
    public boolean hasLocalEdits() {
        return nativeHasLocalEdits(getHandle());
    }

    public CoreArray getRelatedTables() {
        return CoreArray.createFromHandle(nativeGetRelatedTables(getHandle()));
    }

    /**
     * Returns a task for the related features rather than the features. A null feature is sent as
     * 0L.
     */
    public CoreTask queryRelatedFeatures(CoreArcGISFeature feature) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatures(getHandle(), feature != null ? feature.getHandle() : 0L));
    }

    /**
     * Like queryRelatedFeatures, plus a parameters handle, which is 0L when parameters is null.
     */
    public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithParameters(getHandle(), feature != null ? feature.getHandle() : 0L, parameters != null ? parameters.getHandle() : 0L));
    }

    /**
     * The related-feature count also arrives through a CoreTask, never as a number returned here.
     */
    public CoreTask queryRelatedFeatureCount(CoreArcGISFeature feature) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCount(getHandle(), feature != null ? feature.getHandle() : 0L));
    }

    public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCountWithParameters(getHandle(), feature != null ? feature.getHandle() : 0L, parameters != null ? parameters.getHandle() : 0L));
    }

    /**
     * A null relationshipInfo becomes 0L. The tables come back synchronously as a CoreArray,
     * unlike the task-based queries above.
     */
    public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
        return CoreArray.createFromHandle(nativeGetRelatedTablesWithRelationshipInfo(getHandle(), relationshipInfo != null ? relationshipInfo.getHandle() : 0L));
    }

    public long getServiceLayerId() {
        return nativeGetServiceLayerId(getHandle());
    }

    public String getSubtypeField() {
        byte[] bytes = nativeGetSubtypeField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getTypeIdField() {
        byte[] bytes = nativeGetTypeIdField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Unknown and unsupported JSON come from two separate native calls, each wrapped in its own
     * CoreDictionary.
     */
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public CoreTask getUpdatedFeatures() {
        return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeatures(getHandle()));
    }

    public CoreTask getUpdatedFeaturesCount() {
        return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeaturesCount(getHandle()));
    }

    /**
     * Reads the native flag on every call, with no cached copy.
     */
    public boolean getUseAdvancedSymbology() {
        return nativeGetUseAdvancedSymbology(getHandle());
    }

    /**
     * Writes straight to the native table. Nothing is stored in Java, so the next
     * getUseAdvancedSymbology reads back the native value.
     */
    public void setUseAdvancedSymbology(boolean useAdvancedSymbology) {
        nativeSetUseAdvancedSymbology(getHandle(), useAdvancedSymbology);
    }

    public String getUsername() {
        byte[] bytes = nativeGetUsername(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Contingency validation returns its CoreArray at once, while relationship validation below
     * goes through a task. A null feature becomes 0L in both.
     */
    public CoreArray validateContingencyConstraints(CoreArcGISFeature feature) {
        return CoreArray.createFromHandle(nativeValidateContingencyConstraints(getHandle(), feature != null ? feature.getHandle() : 0L));
    }

    /**
     * The outcome is read through the returned CoreTask, not from this call's return value
     * directly.
     */
    public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature feature) {
        return CoreTask.createCoreTaskFromHandle(nativeValidateRelationshipConstraintsAsync(getHandle(), feature != null ? feature.getHandle() : 0L));
    }
}
