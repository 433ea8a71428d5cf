package com.sytenix.internal.jni;

/**
 * A native object that reads platform resources through a resource provider.
 */
public interface CoreResourceable {
    void setResourceProvider(CoreResourceProvider resourceProvider);
}
