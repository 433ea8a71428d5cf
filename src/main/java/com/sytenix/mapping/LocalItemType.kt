package com.sytenix.mapping

import com.sytenix.internal.jni.CoreLocalItemType

/**
 * The type of Local [LocalItem].
 */
public sealed class LocalItemType private constructor(
  internal val coreLocalItemType: CoreLocalItemType
) {
  /** The source is a Local Map. */
  public object MobileMap : LocalItemType(CoreLocalItemType.MOBILEMAP)

  /** The source is a Local Scene. */
  public object MobileScene : LocalItemType(CoreLocalItemType.MOBILESCENE)

  /** The source is a Local Map Package. */
  public object MobileMapPackage : LocalItemType(CoreLocalItemType.MOBILEMAPPACKAGE)

  /** The source is a Local Scene Package. */
  public object MobileScenePackage : LocalItemType(CoreLocalItemType.MOBILESCENEPACKAGE)

  /** The source is a unknown/invalid type. */
  public object Unknown : LocalItemType(CoreLocalItemType.UNKNOWN)

  internal object Factory {
    /**
     * The when is exhaustive over the core enum, so a new core constant fails compilation until it
     * is mapped here. Each object's coreLocalItemType maps back to itself, so the conversion
     * round-trips.
     */
    fun convertToPublic(coreLocalItemType: CoreLocalItemType): LocalItemType = when (coreLocalItemType) {
      CoreLocalItemType.MOBILEMAP -> MobileMap
      CoreLocalItemType.MOBILESCENE -> MobileScene
      CoreLocalItemType.MOBILEMAPPACKAGE -> MobileMapPackage
      CoreLocalItemType.MOBILESCENEPACKAGE -> MobileScenePackage
      CoreLocalItemType.UNKNOWN -> Unknown
    }
  }
}
