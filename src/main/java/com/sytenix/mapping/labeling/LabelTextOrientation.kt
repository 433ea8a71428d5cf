package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelTextOrientation

/** The various orientations of how the labels appear on the map.
 * This determines the orientation of individual labels within a LabelingInfo class.
 */
public sealed class LabelTextOrientation constructor(
    internal val coreLabelTextOrientation: CoreLabelTextOrientation
) {
    /**
     * Based on current framerate and location of the map, labels are automatically oriented and flipped as necessary.
     * This is the default direction for all labels created through the UI.
     */
    public object Automatic : LabelTextOrientation(CoreLabelTextOrientation.AUTOMATIC)

    /**
     * Labels will be oriented to match the direction of the features the label represents.
     * For example, labels along a straight road going northeast would be rotated to be in the same direction as the road.
     * Labels along State, Province, or Country boundaries would be rotated based on the direction of the boundary on the side of the feature that the label is placed.
     * This can end up having the same effect (within a few degrees) as using automatic placement at small scales, where the label is not very stretched out.
     */
    public object Direction : LabelTextOrientation(CoreLabelTextOrientation.DIRECTION)

    /**
     * Labels will be oriented on the screen absolutely, often using the basic west to east orientation unless the label represents a line feature.
     * This is common with label placements like <i>"Center of Polygon"</i>, or <i>"Center of Line Segment"</i>.
     */
    public object Screen : LabelTextOrientation(CoreLabelTextOrientation.SCREEN)

    /**
     * Maps core orientation values back to the public singletons, so converting the same core
     * value always yields the same object and identity or equality checks hold.
     */
    internal object Factory {
        fun convertToPublic(coreLabelTextOrientation: CoreLabelTextOrientation): LabelTextOrientation {
            // There is no else branch, so this when must stay exhaustive: a new core value fails
            // compilation until it gets a public counterpart here.
            return when (coreLabelTextOrientation) {
                CoreLabelTextOrientation.AUTOMATIC -> Automatic
                CoreLabelTextOrientation.DIRECTION -> Direction
                CoreLabelTextOrientation.SCREEN -> Screen
            }
        }
    }
}
