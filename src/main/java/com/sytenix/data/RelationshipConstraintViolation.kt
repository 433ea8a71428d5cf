package com.sytenix.data

import com.sytenix.internal.jni.CoreRelationshipConstraintViolationType

/**
 * Defines the set of possible relationship constraint violations in a geodatabase.
 *
 */
sealed class RelationshipConstraintViolation(
  internal val coreRelationshipConstraintViolationType: CoreRelationshipConstraintViolationType
  ) {
  /**
   * No violations.
   */
  object None :
    RelationshipConstraintViolation(CoreRelationshipConstraintViolationType.NONE)

  /**
   * Does not respect the cardinality of the relationship.
   */
  object Cardinality :
    RelationshipConstraintViolation(CoreRelationshipConstraintViolationType.CARDINALITY)

  /**
   * Orphaned feature.
   */
  object Orphaned :
    RelationshipConstraintViolation(CoreRelationshipConstraintViolationType.ORPHANED)

  internal object Factory {
    /**
     * Maps a core value back to its singleton. The when has no else branch, so a core value added
     * later will not compile here until a branch is written for it.
     */
    fun convertToPublic(coreRelationshipConstraintViolationType: CoreRelationshipConstraintViolationType): RelationshipConstraintViolation =
      when (coreRelationshipConstraintViolationType) {
        CoreRelationshipConstraintViolationType.NONE -> None
        CoreRelationshipConstraintViolationType.CARDINALITY -> Cardinality
        // Each object passes this same core value to its constructor, so converting there and back
        // gives the same singleton.
        CoreRelationshipConstraintViolationType.ORPHANED -> Orphaned
      }
  }
}
