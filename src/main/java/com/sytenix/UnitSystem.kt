package com.sytenix

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import com.sytenix.internal.jni.CoreUnitSystem
import kotlinx.serialization.Serializable

/**
 * Represents the set of unit systems.
 */
@Serializable(with = UnitSystemSerializer::class)
public sealed class UnitSystem private constructor(
  internal val coreUnitSystem: CoreUnitSystem,
  public override val encoding: String
) : StringEncodable {

  /**
   * Imperial unit system.
   */
  public object Imperial : UnitSystem(CoreUnitSystem.IMPERIAL, "english")

  /**
   * Metric unit system.
   */
  public object Metric : UnitSystem(CoreUnitSystem.METRIC, "metric")

  /**
   * This getter rebuilds the map by reflection on every read. Only object subclasses are included,
   * so Imperial decodes from "english" and Metric from "metric".
   */
  public companion object : SealedClassStringDecoder<UnitSystem>() {
    // Maps the encoding of each unit system object to that object.
    override val decoder: Map<String, UnitSystem>
      get() = UnitSystem::class.sealedSubclasses
        .mapNotNull { subclass -> subclass.objectInstance?.let { system -> system.encoding to system } }
        .toMap()
  }

  internal object Factory {
    /**
     * With no else branch, any new CoreUnitSystem value must be mapped here or this will not
     * compile.
     */
    fun convertToPublic(coreUnitSystem: CoreUnitSystem): UnitSystem = when (coreUnitSystem) {
      CoreUnitSystem.IMPERIAL -> Imperial
      CoreUnitSystem.METRIC -> Metric
    }
  }
}
