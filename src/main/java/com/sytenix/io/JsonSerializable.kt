/*
 * Converts public JsonSerializable objects into the native core types used for calls across the
 * JNI boundary. A single value gets its CoreElementType from a chain of `is` checks, and a
 * collection takes the type of its first element. The collection builders then narrow every
 * element to the matching public class with toPublicClass. They pass that list, together with the
 * element type, to the platform helpers that build a CoreArray or CoreVector. The coreElement
 * property resolves a single value to its native element through each type's own accessor. Each
 * `is` chain is checked top to bottom, so an object matching more than one listed type takes the
 * first match.
 */
package com.sytenix.io

import com.sytenix.LicenseInfo
import com.sytenix.arcade.ArcadeExpression
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.arcgisservices.ArcGISMapServiceSublayerInfo
import com.sytenix.data.Domain
import com.sytenix.data.coreElementForDomain
import com.sytenix.data.FeatureCollection
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.geometry.coreElementForGeometry
import com.sytenix.geometry.coreElementForSpatialReference
import com.sytenix.httpcore.authentication.ArcGISCredential
import com.sytenix.httpcore.authentication.OAuthUserConfiguration
import com.sytenix.httpcore.authentication.coreElementForArcGISCredential
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray as createPlatformCoreArray
import com.sytenix.internal.platformextensions.createCoreVector as createPlatformCoreVector
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.floor.FacilityLayerDefinition
import com.sytenix.mapping.floor.GeoModelFloorDefinition
import com.sytenix.mapping.floor.LayerFloorDefinition
import com.sytenix.mapping.floor.LevelLayerDefinition
import com.sytenix.mapping.floor.SiteLayerDefinition
import com.sytenix.mapping.coreElementForArcGISMap
import com.sytenix.mapping.coreElementForPortalItem
import com.sytenix.mapping.labeling.LabelAngle
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.labeling.LabelStackSeparator
import com.sytenix.mapping.labeling.coreElementForLabelDefinition
import com.sytenix.mapping.labeling.coreElementForLabelStackSeparator
import com.sytenix.mapping.popup.PopupElement
import com.sytenix.mapping.popup.coreElementForPopupElement
import com.sytenix.mapping.symbology.ClassBreak
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.symbology.Symbol
import com.sytenix.mapping.symbology.UniqueValue
import com.sytenix.mapping.symbology.coreElementForClassBreak
import com.sytenix.mapping.symbology.coreElementForSymbol
import com.sytenix.mapping.symbology.getCoreElementForUniqueValue
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.coreElementForJob
import com.sytenix.coreElementForLicenseInfo

/**
 * Returns the [CoreElementType] associated with a [JsonSerializable]. This method
 * throws [UnsupportedOperationException] if the underlying implementation type has no associated [CoreElementType].
 */
internal fun JsonSerializable.coreElementType(): CoreElementType =
    when (this) {
        is ArcGISCredential -> CoreElementType.ARCGISCREDENTIAL
        is ClassBreak -> CoreElementType.CLASSBREAK
        is Domain -> CoreElementType.DOMAIN
        is ArcGISMap -> CoreElementType.MAP
        is Geometry -> CoreElementType.GEOMETRY
        is PortalItem -> CoreElementType.PORTALITEM
        is LabelDefinition -> CoreElementType.LABELDEFINITION
        is LabelStackSeparator -> CoreElementType.LABELSTACKSEPARATOR
        is LicenseInfo -> CoreElementType.LICENSEINFO
        is PopupElement -> CoreElementType.POPUPELEMENT
        is SpatialReference -> CoreElementType.SPATIALREFERENCE
        is Symbol -> CoreElementType.SYMBOL
        is UniqueValue -> CoreElementType.UNIQUEVALUE
        is Job<*> -> CoreElementType.JOB
        else -> throw UnsupportedOperationException("Cannot convert JsonSerializable to CoreElementType.")
    }

/**
 * Returns the [CoreElementType] for an Iterable of [JsonSerializable].
 *
 * Note: Since the type of an [Iterable] can't be inferred, we must look at the first element to determine the
 * appropriate [CoreElementType]. An empty [Iterable] yields [CoreElementType.VARIANT].
 */
internal fun Iterable<JsonSerializable>.coreElementType(): CoreElementType =
    when (firstOrNull()?.coreElementType()) {
        // The value tested here is either null or one of the fourteen types the single-value
        // overload can return, because that overload throws UnsupportedOperationException for
        // anything else, so each arm passes its value through unchanged. Only the first element is
        // inspected, so a list whose first element is a Geometry yields GEOMETRY whatever follows
        // it.
        CoreElementType.ARCGISCREDENTIAL -> CoreElementType.ARCGISCREDENTIAL
        CoreElementType.CLASSBREAK -> CoreElementType.CLASSBREAK
        CoreElementType.DOMAIN -> CoreElementType.DOMAIN
        CoreElementType.MAP -> CoreElementType.MAP
        CoreElementType.GEOMETRY -> CoreElementType.GEOMETRY
        CoreElementType.PORTALITEM -> CoreElementType.PORTALITEM
        CoreElementType.LABELDEFINITION -> CoreElementType.LABELDEFINITION
        CoreElementType.LABELSTACKSEPARATOR -> CoreElementType.LABELSTACKSEPARATOR
        CoreElementType.LICENSEINFO -> CoreElementType.LICENSEINFO
        CoreElementType.POPUPELEMENT -> CoreElementType.POPUPELEMENT
        CoreElementType.SPATIALREFERENCE -> CoreElementType.SPATIALREFERENCE
        CoreElementType.SYMBOL -> CoreElementType.SYMBOL
        CoreElementType.UNIQUEVALUE -> CoreElementType.UNIQUEVALUE
        // The else arm below is reached only when the iterable is empty, since firstOrNull then
        // gives null, and that case is reported as VARIANT; a non-empty iterable whose first
        // element has an unsupported type throws instead of falling back to VARIANT.
        CoreElementType.JOB -> CoreElementType.JOB
        else -> CoreElementType.VARIANT
    }

/**
 * This function returns the core array representation which is required for the conversion to the native call.
 */
internal fun Iterable<JsonSerializable>.createCoreArray(): CoreArray {
    // coreElementType() is evaluated here to pick the branch and again inside each branch for the
    // helper's argument; both calls read only the first element, so they agree as long as the
    // iterable yields the same first element each time it is iterated. An empty iterable arrives
    // as VARIANT, and a first element of an unsupported type throws before any branch runs.
    return when (coreElementType()) {
        // Each typed branch walks every element through toPublicClass to build a List of the
        // concrete public class, so the platform helper receives a list typed to match the element
        // type passed beside it; only the first element chose that type, so later elements are not
        // checked against it here.
        CoreElementType.ARCGISCREDENTIAL -> map { it.toPublicClass<ArcGISCredential>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.CLASSBREAK -> map { it.toPublicClass<ClassBreak>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.DOMAIN -> map { it.toPublicClass<Domain>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.MAP -> map { it.toPublicClass<ArcGISMap>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.GEOMETRY -> map { it.toPublicClass<Geometry>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.PORTALITEM -> map { it.toPublicClass<PortalItem>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.LABELDEFINITION -> map { it.toPublicClass<LabelDefinition>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.LABELSTACKSEPARATOR -> map { it.toPublicClass<LabelStackSeparator>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.LICENSEINFO -> map { it.toPublicClass<LicenseInfo>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.POPUPELEMENT -> map { it.toPublicClass<PopupElement>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.SPATIALREFERENCE -> map { it.toPublicClass<SpatialReference>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.SYMBOL -> map { it.toPublicClass<Symbol>() }.createPlatformCoreArray(
            coreElementType()
        )

        CoreElementType.UNIQUEVALUE -> map { it.toPublicClass<UniqueValue>() }.createPlatformCoreArray(
            coreElementType()
        )

        // Job is matched with a star projection because its type argument is erased at runtime, so
        // jobs with any result type share the JOB element type.
        CoreElementType.JOB -> map { it.toPublicClass<Job<*>>() }.createPlatformCoreArray(
            coreElementType()
        )

        // VARIANT comes only from an empty iterable, so map { it } produces an empty
        // List<JsonSerializable> and no element is cast; map is what turns the Iterable into a
        // List before the helper is called.
        CoreElementType.VARIANT -> map { it }.createPlatformCoreArray(
            coreElementType()
        )

        else -> throw UnsupportedOperationException("Cannot convert Iterable<JsonSerializable> to a CoreArray.")
    }

}

/**
 * This function returns the core vector representation which is required for the conversion to the native call.
 */
internal fun Iterable<JsonSerializable>.createCoreVector(): CoreVector {
    // Mirrors createCoreArray branch for branch and differs only in calling the vector helper, so
    // a new element type needs an arm in both builders as well as in both coreElementType
    // overloads.
    return when (coreElementType()) {
        CoreElementType.ARCGISCREDENTIAL -> map { it.toPublicClass<ArcGISCredential>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.CLASSBREAK -> map { it.toPublicClass<ClassBreak>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.DOMAIN -> map { it.toPublicClass<Domain>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.MAP -> map { it.toPublicClass<ArcGISMap>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.GEOMETRY -> map { it.toPublicClass<Geometry>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.PORTALITEM -> map { it.toPublicClass<PortalItem>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.LABELDEFINITION -> map { it.toPublicClass<LabelDefinition>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.LABELSTACKSEPARATOR -> map { it.toPublicClass<LabelStackSeparator>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.LICENSEINFO -> map { it.toPublicClass<LicenseInfo>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.POPUPELEMENT -> map { it.toPublicClass<PopupElement>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.SPATIALREFERENCE -> map { it.toPublicClass<SpatialReference>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.SYMBOL -> map { it.toPublicClass<Symbol>() }.createPlatformCoreVector(
            coreElementType()
        )

        CoreElementType.UNIQUEVALUE -> map { it.toPublicClass<UniqueValue>() }.createPlatformCoreVector(
            coreElementType()
        )

        // As in the array builder, elements are cast only to the Job<*> interface; the coreElement
        // property below is the place where a JobImpl is required.
        CoreElementType.JOB -> map { it.toPublicClass<Job<*>>() }.createPlatformCoreVector(
            coreElementType()
        )

        // For an empty iterable this yields an empty vector tagged VARIANT rather than throwing,
        // so callers can pass empty collections without knowing an element type.
        CoreElementType.VARIANT -> map { it }.createPlatformCoreVector(
            coreElementType()
        )

        else -> throw UnsupportedOperationException("Cannot convert Iterable<JsonSerializable> to a CoreVector.")
    }

}

/**
 * Returns the native type from the [JsonSerializable]
 */
internal val JsonSerializable.coreElement: CoreElement
    get() = when (this) {
        is ArcGISCredential -> this.coreElementForArcGISCredential
        is ClassBreak -> this.coreElementForClassBreak
        is Domain -> this.coreElementForDomain
        is ArcGISMap -> this.coreElementForArcGISMap
        is Geometry -> this.coreElementForGeometry
        is PortalItem -> this.coreElementForPortalItem
        is LabelDefinition -> this.coreElementForLabelDefinition
        is LabelStackSeparator -> this.coreElementForLabelStackSeparator
        is LicenseInfo -> this.coreElementForLicenseInfo
        is PopupElement -> this.coreElementForPopupElement
        is SpatialReference -> this.coreElementForSpatialReference
        is Symbol -> this.coreElementForSymbol
        is UniqueValue -> this.getCoreElementForUniqueValue()
        is Job<*> -> (this as JobImpl<*>).coreElementForJob
        else -> throw UnsupportedOperationException("Cannot convert JsonSerializable to CoreElement")
    }

/**
 * Returns the Public class from the [JsonSerializable]
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> JsonSerializable.toPublicClass(): T = when (this) {
    is ArcGISCredential -> this
    is ArcGISMapServiceInfo -> this
    is ArcGISMapServiceSublayerInfo -> this
    is ArcadeExpression -> this
    is Basemap -> this
    is ClassBreak -> this
    is Domain -> this
    is FacilityLayerDefinition -> this
    is FeatureCollection -> this
    is ArcGISMap -> this
    is GeoModelFloorDefinition -> this
    is Geometry -> this
    is PortalItem -> this
    is LabelAngle -> this
    is LabelDefinition -> this
    is LabelStackSeparator -> this
    is LayerFloorDefinition -> this
    is LevelLayerDefinition -> this
    is LicenseInfo -> this
    is OAuthUserConfiguration -> this
    is PopupElement -> this
    is Renderer -> this
    is SiteLayerDefinition -> this
    is SpatialReference -> this
    is Symbol -> this
    is UniqueValue -> this
    is Viewpoint -> this
    is Job<*> -> this
    else -> {
        // Reached for any JsonSerializable outside the listed types, such as a
        // JsonSerializableImpl wrapper. Each arm returns the value itself, and the trailing cast
        // to T is unchecked because T is erased, so this function does not verify that the value
        // matches T; a mismatch shows up only where the caller uses the result as that type.
        throw UnsupportedOperationException("Cannot convert JsonSerializable to a public class")
    }
} as T
