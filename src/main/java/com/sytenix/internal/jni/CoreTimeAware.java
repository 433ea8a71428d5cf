package com.sytenix.internal.jni;

/**
 * Implemented by the wrappers whose native object has time-aware content: a full time extent, an
 * optional time filter and a time offset.
 */
public interface CoreTimeAware {
    CoreTimeExtent getFullTimeExtent();

    boolean getIsTimeFilteringEnabled();

    boolean getSupportsTimeFiltering();

    CoreTimeValue getTimeInterval();

    CoreTimeValue getTimeOffset();

    void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener);

    void setIsTimeFilteringEnabled(boolean isEnabled);

    void setTimeOffset(CoreTimeValue timeOffset);
}
