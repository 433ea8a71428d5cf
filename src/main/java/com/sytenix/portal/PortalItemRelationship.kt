package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/**
 * The kind of relationship between two portal items.
 */
@Serializable(with = PortalItemRelationshipSerializer::class)
public sealed class PortalItemRelationship(override val encoding: String) : StringEncodable {

    /**
     * Companion that maps each encoding string back to its relationship object.
     */
    internal companion object : SealedClassStringDecoder<PortalItemRelationship>() {

        /**
         * This getter runs on every access. Each time it walks the sealed subclasses by Kotlin
         * reflection and builds a new map keyed by encoding. Subclasses that are not objects have
         * no instance, and mapNotNull drops them, so only the object cases below can be decoded.
         */
        override val decoder: Map<String, PortalItemRelationship>
            get() = PortalItemRelationship::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { relationship ->
                    relationship.encoding to relationship
                }
            }.toMap()
    }

    /** Map to service relationship. */
    public object MapToService : PortalItemRelationship("Map2Service")

    /** Web mapping application to code relationship. */
    public object WmaToCode : PortalItemRelationship("WMA2Code")

    /** Map to feature collection relationship. */
    public object MapToFeatureCollection : PortalItemRelationship("Map2FeatureCollection")

    /** Mobile app to code relationship. */
    public object MobileAppToCode : PortalItemRelationship("MobileApp2Code")

    /** Service to data relationship. */
    public object ServiceToData : PortalItemRelationship("Service2Data")

    /** Service to service relationship. */
    public object ServiceToService : PortalItemRelationship("Service2Service")

    /** Map to app configuration relationship. */
    public object MapToAppConfig : PortalItemRelationship("Map2AppConfig")

    /** Item to attachment relationship. */
    public object ItemToAttachment : PortalItemRelationship("Item2Attachment")

    /** Item to report relationship. */
    public object ItemToReport : PortalItemRelationship("Item2Report")

    /** Listed to provisioned relationship. */
    public object ListedToProvisioned : PortalItemRelationship("Listed2Provisioned")

    /** Style to style relationship. */
    public object StyleToStyle : PortalItemRelationship("Style2Style")

    /** Service to style relationship. */
    public object ServiceToStyle : PortalItemRelationship("Service2Style")

    /** Survey to service relationship. */
    public object SurveyToService : PortalItemRelationship("Survey2Service")

    /** Survey to data relationship. */
    public object SurveyToData : PortalItemRelationship("Survey2Data")

    /** Service to route relationship. */
    public object ServiceToRoute : PortalItemRelationship("Service2Route")

    /** Area to package relationship. */
    public object AreaToPackage : PortalItemRelationship("Area2Package")

    /** Map to area relationship. */
    public object MapToArea : PortalItemRelationship("Map2Area")

    /** Service to layer relationship. */
    public object ServiceToLayer : PortalItemRelationship("Service2Layer")

    /** Area to custom package relationship. */
    public object AreaToCustomPackage : PortalItemRelationship("Area2CustomPackage")

    /** Track view to map relationship. */
    public object TrackViewToMap : PortalItemRelationship("TrackView2Map")

    /** Survey add-in to data relationship. */
    public object SurveyAddInToData : PortalItemRelationship("SurveyAddIn2Data")

    /** Workforce map to feature service relationship. */
    public object WorkforceMapToFeatureService : PortalItemRelationship("WorkforceMap2FeatureService")

    /** Theme to story relationship. */
    public object ThemeToStory : PortalItemRelationship("Theme2Story")

    /** Web style to desktop style relationship. */
    public object WebStyleToDesktopStyle : PortalItemRelationship("WebStyle2DesktopStyle")

    /** Solution to item relationship. */
    public object SolutionToItem : PortalItemRelationship("Solution2Item")

    /** API key to item relationship. */
    public object ApiKeyToItem : PortalItemRelationship("APIKey2Item")
}
