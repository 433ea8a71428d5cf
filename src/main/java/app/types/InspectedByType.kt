package app.types

/** Who made an inspection; its ordinal is the InspectionBy value the inspection list is asked for. */
enum class InspectedByType {
    AGENCY,
    DEPARTMENT
}
