package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters

/**
 * Parameters used when adding rasters to a raster catalog.
 */
public abstract class AddRastersParameters internal constructor(internal val coreAddRastersParameters : CoreAddRastersParameters) {

    /**
     * The class is abstract, so this builds the internal concrete subclass. It always yields the
     * base parameters type, never the frame-camera one.
     */
    public companion object {
        /**
         * Creates an [AddRastersParameters] object with default values.
         */
        public fun create(): AddRastersParameters = AddRastersParametersImpl(CoreAddRastersParameters())
    }

    /**
     * The type of the object.
     */
    internal val objectType: AddRastersParametersType
        get() = AddRastersParametersType.Factory.convertToPublic(coreAddRastersParameters.objectType)

    /**
     * Specifies the input file to add to the catalog.
     */
    public var inputFile: String?
        get() = coreAddRastersParameters.inputFile
        set(value) {
            // Setters write straight to the core object and getters read it back, so no value is
            // held on the Kotlin side.
            this.coreAddRastersParameters.inputFile = value
        }

    /**
     * Specifies an input directory to add to the catalog.
     */
    public var inputDirectory: String?
        get() = coreAddRastersParameters.inputDirectory
        set(value) {
            this.coreAddRastersParameters.inputDirectory = value
        }

    /**
     * A filter to apply on inputDirectory if it is provided.
     */
    public var filter: String
        get() = coreAddRastersParameters.filter
        set(value) {
            // Unlike the path properties, filter is non-null.
            this.coreAddRastersParameters.filter = value
        }

    /**
     * A minimum factor to be applied to the product's pixel size before adding it to
     * the catalog.
     */
    public var minPixelSizeFactor: Double
        get() = coreAddRastersParameters.minPixelSizeFactor
        set(value) {
            this.coreAddRastersParameters.minPixelSizeFactor = value
        }

    /**
     * A factor to be applied to the product's pixel size before adding it to the
     * catalog.
     */
    public var maxPixelSizeFactor: Double
        get() = coreAddRastersParameters.maxPixelSizeFactor
        set(value) {
            this.coreAddRastersParameters.maxPixelSizeFactor = value
        }

    /**
     * A JSON template file that configures raster functions to be applied on the
     * rasters after the addition.
     */
    public var rasterFunctionTemplateFile: String?
        get() = coreAddRastersParameters.rasterFunctionTemplateFile
        set(value) {
            this.coreAddRastersParameters.rasterFunctionTemplateFile = value
        }

    /**
     * Wrapping goes through AddRastersParametersFactory, so a frame-camera core object comes back
     * as the subclass.
     */
    internal object Factory : AddRastersParametersFactory()
}
