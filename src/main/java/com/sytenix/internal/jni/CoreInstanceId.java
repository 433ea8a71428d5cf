package com.sytenix.internal.jni;

/**
 * Mixin of native instance id objects.
 */
public interface CoreInstanceId {
    Long getInstanceId();
}
