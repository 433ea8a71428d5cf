package com.sytenix.internal.jni;

/**
 * A native object whose content can be refreshed; the public wrapper only marks the type.
 */
public interface CoreRefreshable {
}
