package com.sytenix.internal.jni;

/**
 * A native object that reads from a remote resource. Its request callback is declared by CoreLoadable.
 */
public interface CoreRemoteResource {
}
