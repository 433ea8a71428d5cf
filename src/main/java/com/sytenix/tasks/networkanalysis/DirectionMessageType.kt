/*
 * Wraps each core direction message type in a public singleton that keeps its core value, so
 * converting from public to core is a field read. The internal Factory converts the other way.
 * Only six core values have a public object. The others are rejected.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionMessageType

/**
 * The valid values for a message type.
 */
public sealed class DirectionMessageType constructor(
    internal val coreDirectionMessageType: CoreDirectionMessageType) {

    /**
     * A street name.
     */
    public object StreetName : DirectionMessageType(CoreDirectionMessageType.STREETNAME)

    /**
     * An alternative name.
     */
    public object AlternativeName : DirectionMessageType(CoreDirectionMessageType.ALTERNATIVENAME)

    /**
     * A branch.
     */
    public object Branch : DirectionMessageType(CoreDirectionMessageType.BRANCH)

    /**
     * The heading to follow.
     */
    public object Toward : DirectionMessageType(CoreDirectionMessageType.TOWARD)

    /**
     * A cross street.
     */
    public object CrossStreet : DirectionMessageType(CoreDirectionMessageType.CROSSSTREET)

    /**
     * An exit.
     */
    public object Exit : DirectionMessageType(CoreDirectionMessageType.EXIT)

    internal object Factory {
        fun convertToPublic(coreDirectionMessageType: CoreDirectionMessageType): DirectionMessageType {
            // This `when` has no else branch, so a new core value must be added here, either
            // mapped or put in the throwing group, before this compiles.
            return when(coreDirectionMessageType) {
                CoreDirectionMessageType.STREETNAME -> StreetName
                CoreDirectionMessageType.ALTERNATIVENAME -> AlternativeName
                CoreDirectionMessageType.BRANCH -> Branch
                CoreDirectionMessageType.TOWARD -> Toward
                CoreDirectionMessageType.CROSSSTREET -> CrossStreet
                CoreDirectionMessageType.EXIT -> Exit
                // These nine length and time values have no public object. Passing any of them,
                // such as LENGTH or CUMULATIVELENGTH, throws IllegalArgumentException instead of
                // returning a fallback.
                CoreDirectionMessageType.LENGTH,
                CoreDirectionMessageType.TIME,
                CoreDirectionMessageType.SUMMARY,
                CoreDirectionMessageType.TIMEWINDOW,
                CoreDirectionMessageType.VIOLATIONTIME,
                CoreDirectionMessageType.WAITTIME,
                CoreDirectionMessageType.SERVICETIME,
                CoreDirectionMessageType.ESTIMATEDARRIVALTIME,
                CoreDirectionMessageType.CUMULATIVELENGTH -> {
                    throw IllegalArgumentException("Could not convert internal DirectionMessageType value to public type.")
                }
            }
        }
    }
}
