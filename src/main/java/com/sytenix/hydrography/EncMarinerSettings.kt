package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCMarinerSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The mariner settings of the EncDisplaySettings, see [EncMarinerSettings].
 *
 */
public class EncMarinerSettings internal constructor(
    internal val coreEncMarinerSettings: CoreENCMarinerSettings
) {
    /**
     * Internal code uses this to wrap a core mariner-settings object. It is reached from
     * EncDisplaySettings.marinerSettings, which caches the result.
     */
    internal object Factory :
        WrappingFactory<CoreENCMarinerSettings, EncMarinerSettings>(::EncMarinerSettings)

    /**
     * The S-52 symbolization type for areas.
     *
     */
    public var areaSymbolizationType: EncAreaSymbolizationType
        get() = EncAreaSymbolizationType.Factory.convertToPublic(
            coreEncMarinerSettings.getAreaSymbolizationType()
        )
        set(value) = coreEncMarinerSettings.setAreaSymbolizationType(value.coreEncAreaSymbolizationType)

    /**
     * The S-52 color scheme.
     *
     */
    public var colorScheme: EncColorScheme
        get() = EncColorScheme.Factory.convertToPublic(
            coreEncMarinerSettings.getColorScheme()
        )
        set(value) = coreEncMarinerSettings.setColorScheme(value.coreEncColorScheme)

    /**
     * The units for display depth.
     *
     */
    public var displayDepthUnits: EncDisplayDepthUnits
        get() = EncDisplayDepthUnits.Factory.convertToPublic(
            coreEncMarinerSettings.getDisplayDepthUnits()
        )
        set(value) = coreEncMarinerSettings.setDisplayDepthUnits(value.coreEncDisplayDepthUnits)

    /**
     * The S-52 symbolization type for points.
     *
     */
    public var pointSymbolizationType: EncPointSymbolizationType
        get() = EncPointSymbolizationType.Factory.convertToPublic(
            coreEncMarinerSettings.getPointSymbolizationType()
        )
        set(value) = coreEncMarinerSettings.setPointSymbolizationType(value.coreEncPointSymbolizationType)

    /**
     * The deep contour.
     *
     */
    public var deepContour: Double
        get() = coreEncMarinerSettings.getDeepContour()
        set(value) = coreEncMarinerSettings.setDeepContour(value)

    /**
     * This holds the display-categories wrapper, created on first read and returned unchanged
     * after that. The enum, Boolean and Double properties in this class are not cached: each get
     * and set goes straight to the core object.
     */
    private var _displayCategories: EncDisplayCategories? = null
    /**
     * Determines what features should be displayed.
     *
     */
    public val displayCategories: EncDisplayCategories
        get() = _displayCategories ?: EncDisplayCategories.Factory.convertToPublic(
            coreEncMarinerSettings.getDisplayCategories()
        )!!.also {
            // The cache is filled only after a non-null conversion. If `!!` throws, the field
            // stays null and the next read tries again.
            _displayCategories = it
        }

    /**
     * Whether contour label text is displayed.
     *
     */
    public var displayContourLabels: Boolean
        get() = coreEncMarinerSettings.getLabelContours()
        set(value) = coreEncMarinerSettings.setLabelContours(value)

    /**
     * Whether isolated dangers are displayed.
     *
     */
    public var displayIsolatedDangers: Boolean
        get() = coreEncMarinerSettings.getIsolatedDangers()
        set(value) = coreEncMarinerSettings.setIsolatedDangers(value)

    /**
     * Whether low-accuracy soundings are highlighted.
     *
     */
    public var displayLowAccuracy: Boolean
        get() = coreEncMarinerSettings.getLowAccuracy()
        set(value) = coreEncMarinerSettings.setLowAccuracy(value)

    /**
     * Whether to display NOBJNM objects.
     *
     */
    public var displayNobjnm: Boolean
        get() = coreEncMarinerSettings.getDisplayNOBJNM()
        set(value) = coreEncMarinerSettings.setDisplayNOBJNM(value)

    /**
     * Whether safety contour label text is displayed.
     *
     */
    public var displaySafetyContourLabels: Boolean
        get() = coreEncMarinerSettings.getLabelSafetyContours()
        set(value) = coreEncMarinerSettings.setLabelSafetyContours(value)

    /**
     * Whether a depth area between the safety and shallow contours is displayed
     * with a dark blue depth area.
     *
     */
    public var displayTwoDepthShades: Boolean
        get() = coreEncMarinerSettings.getTwoDepthShades()
        set(value) = coreEncMarinerSettings.setTwoDepthShades(value)

    /**
     * Whether the 'M_COVR' (coverage) object is displayed.
     *
     */
    public var symbolizeDataQuality: Boolean
        get() = coreEncMarinerSettings.getDataQuality()
        set(value) = coreEncMarinerSettings.setDataQuality(value)

    /**
     * Whether a shallow hatched pattern is displayed in depths less than the shallow contour.
     *
     */
    public var symbolizeShallowDepthPattern: Boolean
        get() = coreEncMarinerSettings.getShallowDepthPattern()
        set(value) = coreEncMarinerSettings.setShallowDepthPattern(value)

    /**
     * The safety contour depth.
     *
     */
    public var safetyContour: Double
        get() = coreEncMarinerSettings.getSafetyContour()
        set(value) = coreEncMarinerSettings.setSafetyContour(value)

    /**
     * The shallow contour depth.
     *
     */
    public var shallowContour: Double
        get() = coreEncMarinerSettings.getShallowContour()
        set(value) = coreEncMarinerSettings.setShallowContour(value)

    /**
     * Whether to honor scamin.
     *
     */
    public var honorScaMin: Boolean
        get() = coreEncMarinerSettings.getHonorSCAMIN()
        set(value) = coreEncMarinerSettings.setHonorSCAMIN(value)

    /**
     * Resets the settings to their default values.
     *
     */
    public fun resetToDefaults() {
        // The enum, Boolean and Double properties read the core on every access, so they show the
        // defaults at once. The cached _displayCategories wrapper is not cleared, so the same
        // instance keeps being returned.
        coreEncMarinerSettings.resetToDefaults()
    }
}
