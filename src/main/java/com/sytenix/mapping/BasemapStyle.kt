package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBasemapStyle

/**
 * The name of the basemap style used in a Basemap.
 */
public sealed class BasemapStyle(internal val coreBasemapStyle: CoreBasemapStyle) {
    /**
     * Imagery basemap with labels.
     */
    public object ArcGISImagery : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERY)

    /**
     * Imagery basemap without labels.
     */
    public object ArcGISImageryStandard : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYSTANDARD)

    /**
     * Imagery labels vector basemap.
     */
    public object ArcGISImageryLabels : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYLABELS)

    /**
     * Light gray canvas basemap.
     */
    public object ArcGISLightGray : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAY)

    /**
     * Gray canvas vector basemap without labels.
     */
    public object ArcGISLightGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYBASE)

    /**
     * Light gray canvas vector basemap labels.
     */
    public object ArcGISLightGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYLABELS)

    /**
     * Dark gray canvas basemap.
     */
    public object ArcGISDarkGray : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAY)

    /**
     * Dark gray canvas vector basemap without labels.
     */
    public object ArcGISDarkGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYBASE)

    /**
     * Dark gray canvas vector basemap labels.
     */
    public object ArcGISDarkGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYLABELS)

    /**
     * Navigation basemap.
     */
    public object ArcGISNavigation : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATION)

    /**
     * Night navigation vector basemap.
     */
    public object ArcGISNavigationNight : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATIONNIGHT)

    /**
     * Streets basemap.
     */
    public object ArcGISStreets : BasemapStyle(CoreBasemapStyle.ARCGISSTREETS)

    /**
     * Night streets vector basemap.
     */
    public object ArcGISStreetsNight : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSNIGHT)

    /**
     * Streets vector relief basemap.
     */
    public object ArcGISStreetsRelief : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEF)

    /**
     * Topographic basemap.
     */
    public object ArcGISTopographic : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHIC)

    /**
     * Ocean basemap, includes bathymetry data and labels.
     */
    public object ArcGISOceans : BasemapStyle(CoreBasemapStyle.ARCGISOCEANS)

    /**
     * Ocean vector basemap without labels.
     */
    public object ArcGISOceansBase : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSBASE)

    /**
     * Ocean vector basemap labels.
     */
    public object ArcGISOceansLabels : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSLABELS)

    /**
     * Streets basemap with shaded relief data.
     */
    public object ArcGISTerrain : BasemapStyle(CoreBasemapStyle.ARCGISTERRAIN)

    /**
     * Streets basemap without shaded relief data.
     */
    public object ArcGISTerrainBase : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINBASE)

    /**
     * Streets basemap without shaded relief data detail labels.
     */
    public object ArcGISTerrainDetail : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINDETAIL)

    /**
     * Stylized basemap with areas of interest highlighted.
     */
    public object ArcGISCommunity : BasemapStyle(CoreBasemapStyle.ARCGISCOMMUNITY)

    /**
     * Topographic basemap with more coastal shading, intended for ocean bathymetry display.
     */
    public object ArcGISChartedTerritory : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORY)

    /**
     * Evokes a colored pencil drawing of a topographic map.
     */
    public object ArcGISColoredPencil : BasemapStyle(CoreBasemapStyle.ARCGISCOLOREDPENCIL)

    /**
     * Monotone version of the Human Geography basemap.
     */
    public object ArcGISNova : BasemapStyle(CoreBasemapStyle.ARCGISNOVA)

    /**
      An old-fashioned globe based on ETOPO1. ETOPO1 is a 1 arc-minute global relief model of Earth's surface that
      integrates land topography and ocean bathymetry. This basemap is visible when the scene is displayed at some
      lower resolution scales, this represents lower zoom levels than we included in the original REST
      services.
     */
    public object ArcGISModernAntique : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUE)

    /**
     * Basemap inspired by the mid-20th century career of Charles and Ray Eames.
     */
    public object ArcGISMidcentury : BasemapStyle(CoreBasemapStyle.ARCGISMIDCENTURY)

    /**
     * Basemap based on the cartographic style of The New York Times.
     */
    public object ArcGISNewspaper : BasemapStyle(CoreBasemapStyle.ARCGISNEWSPAPER)

    /**
     * A template designed to enable interactive shading and relief in a scene view via GPU.
     */
    public object ArcGISHillshadeLight : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADELIGHT)

    /**
     * A template designed to enable interactive shading and relief in a scene view via GPU.
     */
    public object ArcGISHillshadeDark : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADEDARK)

    /**
     * Streets basemap with shaded relief data, no labels.
     */
    public object ArcGISStreetsReliefBase : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEFBASE)

    /**
     * Topographic vector basemap without labels.
     */
    public object ArcGISTopographicBase : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHICBASE)

    /**
     * Topographic vector basemap without labels, includes bathimetry.
     */
    public object ArcGISChartedTerritoryBase : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE)

    /**
     * Vector basemap, reminiscent of 20th century maps.
     */
    public object ArcGISModernAntiqueBase : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUEBASE)

    /**
     * Basemap layer containing worldwide OpenStreetMap.
     */
    public object OsmStandard : BasemapStyle(CoreBasemapStyle.OSMSTANDARD)

    /**
     * OpenStreetMap layer with shaded relief.
     */
    public object OsmStandardRelief : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEF)

    /**
     * OpenStreetMap layer with shaded relief without labels.
     */
    public object OsmStandardReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEFBASE)

    /**
     * OpenStreetMap layer, contains highly detailed labels.
     */
    public object OsmStreets : BasemapStyle(CoreBasemapStyle.OSMSTREETS)

    /**
     * OpenStreetMap layer with shaded relief, contains highly detailed labels.
     */
    public object OsmStreetsRelief : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEF)

    /**
     * OpenStreetMap layer with light gray bakground, contains highly detailed labels.
     */
    public object OsmLightGray : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAY)

    /**
     * OpenStreetMap layer with light gray bakground, without labels.
     */
    public object OsmLightGrayBase : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYBASE)

    /**
     * OpenStreetMap layer with highly detailed labels only..
     */
    public object OsmLightGrayLabels : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYLABELS)

    /**
     * OpenStreetMap layer with dark gray bakground, contains highly detailed labels.
     */
    public object OsmDarkGray : BasemapStyle(CoreBasemapStyle.OSMDARKGRAY)

    /**
     * OpenStreetMap layer with dark gray bakground, without labels.
     */
    public object OsmDarkGrayBase : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYBASE)

    /**
     * OpenStreetMap layer with highly detailed labels only.
     */
    public object OsmDarkGrayLabels : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYLABELS)

    /**
     * OpenStreetMap layer with shaded relief, without labels.
     */
    public object OsmStreetsReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEFBASE)

    /**
     * Maps values coming back from the core layer onto the public singletons. It is the reverse of
     * the coreBasemapStyle each object is built with: for any style s,
     * convertToPublic(s.coreBasemapStyle) returns s itself. Callers can therefore compare results
     * by identity or match them in a when over BasemapStyle.
     */
    internal object Factory {
        // Returns one of the objects declared above for every input. It never returns null and
        // never creates a new instance, so repeated calls with the same value yield the same
        // object.
        fun convertToPublic(coreBasemapStyle: CoreBasemapStyle): BasemapStyle {
            // This when is an expression with no else branch, so it must stay exhaustive. Adding a
            // constant to CoreBasemapStyle stops this from compiling until a branch is added here.
            // A new public object needs both its constructor argument and a branch here. Each core
            // value appears once and each object once. Pointing two branches at one object, or
            // giving two objects the same core value, would break the round trip for one of them.
            return when(coreBasemapStyle) {
                // Branches follow the declaration order above, but the order has no effect. Each
                // branch names a distinct constant, so none can shadow another.
                CoreBasemapStyle.ARCGISIMAGERY -> ArcGISImagery
                CoreBasemapStyle.ARCGISIMAGERYSTANDARD -> ArcGISImageryStandard
                CoreBasemapStyle.ARCGISIMAGERYLABELS -> ArcGISImageryLabels
                // Full, Base and Labels variants are separate constants rather than derived from
                // one another. For example, ARCGISLIGHTGRAY, ARCGISLIGHTGRAYBASE and
                // ARCGISLIGHTGRAYLABELS map to three distinct objects. Mapping a Base or Labels
                // value to the full style would silently change which style the caller sees.
                CoreBasemapStyle.ARCGISLIGHTGRAY -> ArcGISLightGray
                CoreBasemapStyle.ARCGISLIGHTGRAYBASE -> ArcGISLightGrayBase
                CoreBasemapStyle.ARCGISLIGHTGRAYLABELS -> ArcGISLightGrayLabels
                CoreBasemapStyle.ARCGISDARKGRAY -> ArcGISDarkGray
                CoreBasemapStyle.ARCGISDARKGRAYBASE -> ArcGISDarkGrayBase
                CoreBasemapStyle.ARCGISDARKGRAYLABELS -> ArcGISDarkGrayLabels
                CoreBasemapStyle.ARCGISNAVIGATION -> ArcGISNavigation
                CoreBasemapStyle.ARCGISNAVIGATIONNIGHT -> ArcGISNavigationNight
                CoreBasemapStyle.ARCGISSTREETS -> ArcGISStreets
                CoreBasemapStyle.ARCGISSTREETSNIGHT -> ArcGISStreetsNight
                CoreBasemapStyle.ARCGISSTREETSRELIEF -> ArcGISStreetsRelief
                CoreBasemapStyle.ARCGISTOPOGRAPHIC -> ArcGISTopographic
                CoreBasemapStyle.ARCGISOCEANS -> ArcGISOceans
                CoreBasemapStyle.ARCGISOCEANSBASE -> ArcGISOceansBase
                CoreBasemapStyle.ARCGISOCEANSLABELS -> ArcGISOceansLabels
                CoreBasemapStyle.ARCGISTERRAIN -> ArcGISTerrain
                CoreBasemapStyle.ARCGISTERRAINBASE -> ArcGISTerrainBase
                CoreBasemapStyle.ARCGISTERRAINDETAIL -> ArcGISTerrainDetail
                CoreBasemapStyle.ARCGISCOMMUNITY -> ArcGISCommunity
                CoreBasemapStyle.ARCGISCHARTEDTERRITORY -> ArcGISChartedTerritory
                CoreBasemapStyle.ARCGISCOLOREDPENCIL -> ArcGISColoredPencil
                CoreBasemapStyle.ARCGISNOVA -> ArcGISNova
                CoreBasemapStyle.ARCGISMODERNANTIQUE -> ArcGISModernAntique
                CoreBasemapStyle.ARCGISMIDCENTURY -> ArcGISMidcentury
                CoreBasemapStyle.ARCGISNEWSPAPER -> ArcGISNewspaper
                CoreBasemapStyle.ARCGISHILLSHADELIGHT -> ArcGISHillshadeLight
                CoreBasemapStyle.ARCGISHILLSHADEDARK -> ArcGISHillshadeDark
                // These Base variants are declared after the hillshade styles rather than beside
                // their full styles. Their branches must still point at the matching Base object,
                // e.g. ARCGISTOPOGRAPHICBASE to ArcGISTopographicBase, not ArcGISTopographic.
                CoreBasemapStyle.ARCGISSTREETSRELIEFBASE -> ArcGISStreetsReliefBase
                CoreBasemapStyle.ARCGISTOPOGRAPHICBASE -> ArcGISTopographicBase
                CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE -> ArcGISChartedTerritoryBase
                CoreBasemapStyle.ARCGISMODERNANTIQUEBASE -> ArcGISModernAntiqueBase
                // The Osm styles use the same one-to-one rule. OSMSTREETSRELIEFBASE, declared
                // last, maps to OsmStreetsReliefBase and not to OsmStreetsRelief.
                CoreBasemapStyle.OSMSTANDARD -> OsmStandard
                CoreBasemapStyle.OSMSTANDARDRELIEF -> OsmStandardRelief
                CoreBasemapStyle.OSMSTANDARDRELIEFBASE -> OsmStandardReliefBase
                CoreBasemapStyle.OSMSTREETS -> OsmStreets
                CoreBasemapStyle.OSMSTREETSRELIEF -> OsmStreetsRelief
                CoreBasemapStyle.OSMLIGHTGRAY -> OsmLightGray
                CoreBasemapStyle.OSMLIGHTGRAYBASE -> OsmLightGrayBase
                CoreBasemapStyle.OSMLIGHTGRAYLABELS -> OsmLightGrayLabels
                CoreBasemapStyle.OSMDARKGRAY -> OsmDarkGray
                CoreBasemapStyle.OSMDARKGRAYBASE -> OsmDarkGrayBase
                CoreBasemapStyle.OSMDARKGRAYLABELS -> OsmDarkGrayLabels
                CoreBasemapStyle.OSMSTREETSRELIEFBASE -> OsmStreetsReliefBase
            }
        }
    }
}
