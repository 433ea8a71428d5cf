package com.sytenix.internal.jni;

/**
 * Content of a layer, or of one of its sublayers, as the legend and the table of contents see it.
 */
public interface CoreLayerContent {
    CoreTask fetchLegendInfos();
    boolean getCanChangeVisibility();
    boolean getIsVisible();
    String getName();
    boolean getShowInLegend();
    CoreArrayObservable getSubLayerContents();
    boolean isVisibleAtScale(double scale);
    void setIsVisible(boolean isVisible);
    void setShowInLegend(boolean showInLegend);
    void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener listener);
}
