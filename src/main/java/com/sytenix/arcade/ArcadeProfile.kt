package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeProfile

/**
 * Represents a predefined profile that specifies the permitted activities of an [ArcadeExpression].
 */
public sealed class ArcadeProfile(internal val coreArcadeProfile: CoreArcadeProfile) {
    /**
     * The profile that represents a restricted expression.
     */
    public object Restricted : ArcadeProfile(CoreArcadeProfile.RESTRICTED)

    /**
     * The profile that represents an unrestricted expression.
     */
    public object Unrestricted : ArcadeProfile(CoreArcadeProfile.UNRESTRICTED)

    /**
     * The profile that represents an alias expression.
     */
    public object Alias : ArcadeProfile(CoreArcadeProfile.ALIAS)

    /**
     * The profile that represents an expression used for attribute rule calculation.
     */
    public object AttributeRuleCalculation : ArcadeProfile(CoreArcadeProfile.ATTRIBUTERULECALCULATION)

    /**
     * The profile that represents an expression used for attribute rule constraint.
     */
    public object AttributeRuleConstraint : ArcadeProfile(CoreArcadeProfile.ATTRIBUTERULECONSTRAINT)

    /**
     * The profile that represents an expression used for attribute rule validation.
     */
    public object AttributeRuleValidation : ArcadeProfile(CoreArcadeProfile.ATTRIBUTERULEVALIDATION)

    /**
     * The profile that represents a constraint expression.
     */
    public object Constraint : ArcadeProfile(CoreArcadeProfile.CONSTRAINT)

    /**
     * The profile that represents an expression used for dashboard formatting.
     */
    public object DashboardFormatting : ArcadeProfile(CoreArcadeProfile.DASHBOARDFORMATTING)

    /**
     * The profile that represents an expression used for dashboard data.
     */
    public object DashboardData : ArcadeProfile(CoreArcadeProfile.DASHBOARDDATA)

    /**
     * The profile that represents an expression used in dictionary renderer.
     */
    public object DictionaryRenderer : ArcadeProfile(CoreArcadeProfile.DICTIONARYRENDERER)

    /**
     * The profile that represents a feature Z expression.
     */
    public object FeatureZ : ArcadeProfile(CoreArcadeProfile.FEATUREZ)

    /**
     * The profile that represents an expression used for field calculation.
     */
    public object FieldCalculation : ArcadeProfile(CoreArcadeProfile.FIELDCALCULATION)

    /**
     * The profile that represents an expression used for field mapping.
     */
    public object FieldMapping : ArcadeProfile(CoreArcadeProfile.FIELDMAPPING)

    /**
     * The profile that represents a GeoAnalytics expression.
     */
    public object Geoanalytics : ArcadeProfile(CoreArcadeProfile.GEOANALYTICS)

    /**
     * The profile that represents an expression used for labeling.
     */
    public object Labeling : ArcadeProfile(CoreArcadeProfile.LABELING)

    /**
     * The profile that represents a layout expression.
     */
    public object Layout : ArcadeProfile(CoreArcadeProfile.LAYOUT)

    /**
     * The profile that represents an expression used for measure visualization.
     */
    public object MeasureVisualization : ArcadeProfile(CoreArcadeProfile.MEASUREVISUALIZATION)

    /**
     * The profile that represents a popup expression.
     */
    public object Popup : ArcadeProfile(CoreArcadeProfile.POPUP)

    /**
     * The profile that represents a velocity expression.
     */
    public object Velocity : ArcadeProfile(CoreArcadeProfile.VELOCITY)

    /**
     * The profile that represents a visualization expression.
     */
    public object Visualization : ArcadeProfile(CoreArcadeProfile.VISUALIZATION)

    /**
     * The profile that represents an expression used for geotrigger notification.
     */
    public object GeotriggerNotification : ArcadeProfile(CoreArcadeProfile.GEOTRIGGERNOTIFICATION)

    /**
     * The profile that represents an expression used in forms for calculations.
     */
    public object FormCalculation : ArcadeProfile(CoreArcadeProfile.FORMCALCULATION)

    /**
     * The profile that represents a task expression.
     */
    public object Task : ArcadeProfile(CoreArcadeProfile.TASK)

    /**
     * The profile that represents an expression used for popup elements.
     */
    public object PopupElement : ArcadeProfile(CoreArcadeProfile.POPUPELEMENT)

    /**
     * The profile that represents an expression used for location update constraints.
     */
    public object LocationUpdateConstraint : ArcadeProfile(CoreArcadeProfile.LOCATIONUPDATECONSTRAINT)

    /**
     * The profile that represents a QuickCapture expression.
     */
    public object QuickCapture : ArcadeProfile(CoreArcadeProfile.QUICKCAPTURE)
    /**
     * Internal, so building profiles from core values stays out of the public API. The opposite
     * direction needs no table, since each profile object stores its core value in
     * coreArcadeProfile.
     */
    internal object Factory {
        /**
         * Converts an internal [CoreArcadeProfile] to public [ArcadeProfile].
         *
         * @param coreArcadeProfile The internal [CoreArcadeProfile] to convert.
         * @return The public [ArcadeProfile] object.
         */
        fun convertToPublic(coreArcadeProfile: CoreArcadeProfile): ArcadeProfile {
            // The when has no else branch, so it only compiles while every CoreArcadeProfile
            // constant has a case. A new core profile needs both an object above and a branch
            // here. Each branch must return the object constructed with that same constant, so
            // that convertToPublic(p).coreArcadeProfile == p. A swapped pair still compiles but
            // yields a public profile that does not match the core value.
            return when (coreArcadeProfile) {
                // Every branch returns a singleton object, so repeated conversions of one core
                // value give the identical instance and callers can match profiles with `is` or
                // ==.
                CoreArcadeProfile.RESTRICTED -> Restricted
                CoreArcadeProfile.UNRESTRICTED -> Unrestricted
                CoreArcadeProfile.ALIAS -> Alias
                CoreArcadeProfile.ATTRIBUTERULECALCULATION -> AttributeRuleCalculation
                // AttributeRuleConstraint, Constraint and LocationUpdateConstraint are separate
                // core values mapped to separate objects. Keep them distinct rather than folding
                // them together.
                CoreArcadeProfile.ATTRIBUTERULECONSTRAINT -> AttributeRuleConstraint
                CoreArcadeProfile.ATTRIBUTERULEVALIDATION -> AttributeRuleValidation
                CoreArcadeProfile.CONSTRAINT -> Constraint
                CoreArcadeProfile.DASHBOARDFORMATTING -> DashboardFormatting
                CoreArcadeProfile.DASHBOARDDATA -> DashboardData
                CoreArcadeProfile.DICTIONARYRENDERER -> DictionaryRenderer
                CoreArcadeProfile.FEATUREZ -> FeatureZ
                CoreArcadeProfile.FIELDCALCULATION -> FieldCalculation
                CoreArcadeProfile.FIELDMAPPING -> FieldMapping
                CoreArcadeProfile.GEOANALYTICS -> Geoanalytics
                CoreArcadeProfile.LABELING -> Labeling
                CoreArcadeProfile.LAYOUT -> Layout
                CoreArcadeProfile.MEASUREVISUALIZATION -> MeasureVisualization
                CoreArcadeProfile.POPUP -> Popup
                CoreArcadeProfile.VELOCITY -> Velocity
                CoreArcadeProfile.VISUALIZATION -> Visualization
                CoreArcadeProfile.GEOTRIGGERNOTIFICATION -> GeotriggerNotification
                CoreArcadeProfile.FORMCALCULATION -> FormCalculation
                CoreArcadeProfile.TASK -> Task
                // PopupElement is a different profile from Popup above. Each keeps its own core
                // value and must stay on its own branch.
                CoreArcadeProfile.POPUPELEMENT -> PopupElement
                CoreArcadeProfile.LOCATIONUPDATECONSTRAINT -> LocationUpdateConstraint
                CoreArcadeProfile.QUICKCAPTURE -> QuickCapture
            }
        }
    }
}
