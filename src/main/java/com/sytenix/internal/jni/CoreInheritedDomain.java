package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native inherited domain object reached through mHandle.
 * Disposal is inherited from CoreDomain.
 */
public class CoreInheritedDomain extends CoreDomain {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }


    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreInheritedDomain() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreInheritedDomain createCoreInheritedDomainFromHandle(long handle) {
        CoreInheritedDomain proxy = null;
        if (handle != 0) {
            proxy = new CoreInheritedDomain();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreDomain.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
