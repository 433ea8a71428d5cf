/*
 * Declares twelve serializer objects, one per string-coded portal type, all built the same way:
 * the type's companion object is handed to SealedClassStringSerializer, and
 * StringTransformingSerializer wraps that. Each is an object, so one shared instance serves every
 * property of its type. Adding a type means adding an object in the same form.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer
import com.sytenix.internal.io.StringTransformingSerializer

// Serializers of the portal's string-coded sealed classes: each reads a JSON string through the
// class's companion decoder and writes the encoding back.

internal object PortalAccessSerializer :
    StringTransformingSerializer<PortalAccess>(SealedClassStringSerializer(PortalAccess))

/**
 * Writing the bare type name passes its companion object, so the type must have a companion of the
 * kind SealedClassStringSerializer accepts, or this line fails to compile.
 */
internal object PortalGroupSortFieldSerializer :
    StringTransformingSerializer<PortalGroupSortField>(SealedClassStringSerializer(PortalGroupSortField))

internal object PortalQuerySortOrderSerializer :
    StringTransformingSerializer<PortalQuerySortOrder>(SealedClassStringSerializer(PortalQuerySortOrder))

internal object PortalItemRelationshipSerializer :
    StringTransformingSerializer<PortalItemRelationship>(SealedClassStringSerializer(PortalItemRelationship))

/**
 * The relationship and its direction are separate types with separate serializers, and a property
 * needs the one that matches its declared type.
 */
internal object PortalItemRelationshipDirectionSerializer :
    StringTransformingSerializer<PortalItemRelationshipDirection>(SealedClassStringSerializer(PortalItemRelationshipDirection))

internal object PortalLoginTypeSerializer :
    StringTransformingSerializer<PortalLoginType>(SealedClassStringSerializer(PortalLoginType))

internal object PortalModeSerializer :
    StringTransformingSerializer<PortalMode>(SealedClassStringSerializer(PortalMode))

internal object PortalPrivilegeRealmSerializer :
    StringTransformingSerializer<PortalPrivilegeRealm>(SealedClassStringSerializer(PortalPrivilegeRealm))

internal object PortalPrivilegeRoleSerializer :
    StringTransformingSerializer<PortalPrivilegeRole>(SealedClassStringSerializer(PortalPrivilegeRole))

internal object PortalPrivilegeSubtypeSerializer :
    StringTransformingSerializer<PortalPrivilegeSubtype>(SealedClassStringSerializer(PortalPrivilegeSubtype))

internal object PortalUserRoleSerializer :
    StringTransformingSerializer<PortalUserRole>(SealedClassStringSerializer(PortalUserRole))

/**
 * Naming a type with no companion object would not compile, because the bare name then stands for
 * no value.
 */
internal object SubscriptionStateSerializer :
    StringTransformingSerializer<SubscriptionState>(SealedClassStringSerializer(SubscriptionState))
