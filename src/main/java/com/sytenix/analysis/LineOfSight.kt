package com.sytenix.analysis

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreTargetVisibilityChangedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A [LineOfSight] represents a line of sight between an observer and a target.
 *
 * @property coreLineOfSight [CoreLineOfSight] to back this class
 */
public sealed class LineOfSight(
    internal val coreLineOfSight: CoreLineOfSight
): Analysis(coreLineOfSight) {

    /**
     * Members of this companion read and write static CoreLineOfSight values, so each setting
     * applies to every line of sight at once rather than to one instance.
     */
    public companion object {
        /**
         * The width of the line of sight line.
         */
        public var lineWidth: Float
            /**
             * Returns the width of the line of sight line.
             * @return The width of the line of sight line.
             */
            get() {
                return CoreLineOfSight.getLineWidth()
            }
            /**
             * Sets the width of the line of sight line.
             * @param value The width of the line of sight line.
             */
            set(value) {
                CoreLineOfSight.setLineWidth(value)
            }

        /**
         * The color of the obstructed line of sight line.
         */
        public var obstructedColor: Color
            /**
             * Returns the color used to represent the obstructed line of sight line.
             * @return The color used to represent the obstructed line of sight line.
             */
            get() {
                // The non-null assertion throws a NullPointerException if the core color cannot be
                // converted to a public Color.
                return Color.Factory.convertToPublic(CoreLineOfSight.getObstructedColor())!!
            }
            /**
             * Sets the color used to represent the obstructed line of sight line.
             * @param value The color used to represent the obstructed line of sight line.
             */
            set(value) {
                CoreLineOfSight.setObstructedColor(value.coreColor)
            }

        /**
         * The color of the visible line of sight line.
         */
        public var visibleColor: Color
            /**
             * Returns the color used to represent the visible line of sight line.
             * @return The color used to represent the visible line of sight line.
             */
            get() {
                return Color.Factory.convertToPublic(CoreLineOfSight.getVisibleColor())!!
            }
            /**
             * Sets the color used to represent the visible line of sight line.
             * @param value The color used to represent the visible line of sight line.
             */
            set(value) {
                CoreLineOfSight.setVisibleColor(value.coreColor)
            }
    }

    internal object Factory : LineOfSightFactory()

    /**
     * Gets the target visibility for this LineOfSight as a StateFlow
     */
    public val targetVisibility: StateFlow<LineOfSightTargetVisibility>

    /**
     * Seeded from the core object at construction so collectors see the current visibility before
     * the first callback arrives.
     */
    private val _targetVisibility =
        MutableStateFlow(LineOfSightTargetVisibility.Factory.convertToPublic(coreLineOfSight.targetVisibility))

    /**
     * Kept as a property so the listener passed to the core object stays referenced for as long as
     * this wrapper exists.
     */
    private val targetVisibilityChangedCallbackListener =
        CoreTargetVisibilityChangedCallbackListener { coreLineOfSightTargetVisibility ->
            // Get the "real" value from the source.
            _targetVisibility.value =
                LineOfSightTargetVisibility.Factory.convertToPublic(coreLineOfSightTargetVisibility)
        }

    /**
     * Initializers run in declaration order, so _targetVisibility and the listener are set before
     * this block; moving it above them would pass null values.
     */
    init {
        // Read-only view, so only the callback changes the visibility.
        targetVisibility = _targetVisibility.asStateFlow()
        coreLineOfSight.setTargetVisibilityChangedCallback(targetVisibilityChangedCallbackListener)
    }
}
