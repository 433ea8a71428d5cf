package com.sytenix.internal.jni;

/**
 * A native object that loads itself. Status and completion are reported through the registered callbacks.
 */
public interface CoreLoadable {
    void cancelLoad();
    CoreError getLoadError();
    CoreLoadStatus getLoadStatus();
    void load();
    void retryLoad();
    void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener);
    void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener);
    void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener);
}
