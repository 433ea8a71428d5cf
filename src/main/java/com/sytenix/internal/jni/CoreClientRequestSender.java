/*
 * Starts native client requests through static methods and returns each one as a CoreTask built
 * from the handle that native code gives back. The class holds no native object of its own. Its
 * private constructor stops instantiation, and the static initializer sets up the environment
 * before any request is sent.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Static entry points into the native client request sender; it owns no native object.
 */
public final class CoreClientRequestSender {
    private static native long nativeSendFileRequestAsync(String requestUrl, String filePath, Object request);
    private static native long nativeSendRequestAsync(String requestUrl, int authenticationMode, Object request);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreClientRequestSender() {
    }

    public static CoreTask sendFileRequestAsync(String requestUrl, String filePath, com.sytenix.httpcore.Request request) {
        // The request object is passed to native code as is; the task handle that comes back is
        // adopted by CoreTask.
        return CoreTask.createCoreTaskFromHandle(nativeSendFileRequestAsync(requestUrl, filePath, request));
    }

    public static CoreTask sendRequestAsync(String requestUrl, CoreArcGISAuthenticationMode authenticationMode, com.sytenix.httpcore.Request request) {
        // The authentication mode becomes an int through getValue, so it must not be null.
        return CoreTask.createCoreTaskFromHandle(nativeSendRequestAsync(requestUrl, authenticationMode.getValue(), request));
    }
}
