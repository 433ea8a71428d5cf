/*
 * Holds one shared log tag for constraint-tracking code, built with WorkManager's Logger prefix
 * helper.
 */
package app.constraints

import androidx.work.Logger

internal object ConstraintTrackingTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
