package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupMediaType

/**The type of field's content.*/
public sealed class PopupMediaType private constructor(
    internal val corePopupMediaType: CorePopupMediaType
) {
    /**Value for an image.*/
    public object Image : PopupMediaType(CorePopupMediaType.IMAGE)

    /**Value for a bar chart.*/
    public object BarChart : PopupMediaType(CorePopupMediaType.BARCHART)

    /**Value for a column chart.*/
    public object ColumnChart : PopupMediaType(CorePopupMediaType.COLUMNCHART)

    /**Value for a line chart.*/
    public object LineChart : PopupMediaType(CorePopupMediaType.LINECHART)

    /**Value for a pie chart.*/
    public object PieChart : PopupMediaType(CorePopupMediaType.PIECHART)

    /**Value for an unknown type of media.*/
    public object Unknown : PopupMediaType(CorePopupMediaType.UNKNOWN)

    /**
     * Maps each core constant to its own singleton, so callers can compare results with == or
     * match them in a when on the sealed type.
     */
    public object Factory {
        /**
         * The when has no else branch, so a constant added to CorePopupMediaType stops this from
         * compiling until it is mapped here.
         */
        public fun convertToPublic(corePopupMediaType: CorePopupMediaType): PopupMediaType =
            when (corePopupMediaType) {
                CorePopupMediaType.IMAGE -> Image
                CorePopupMediaType.BARCHART -> BarChart
                CorePopupMediaType.COLUMNCHART -> ColumnChart
                CorePopupMediaType.LINECHART -> LineChart
                CorePopupMediaType.PIECHART -> PieChart
                CorePopupMediaType.UNKNOWN -> Unknown
            }
    }
}
