/*
 * Mirrors the two core message sources as public singletons, with a factory mapping each core
 * value to its object.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSource

/**
 * The source of a job message.
 */
public sealed class JobMessageSource(internal val coreJobMessageSource: CoreJobMessageSource) {

    /** The client */
    public object Client : JobMessageSource(CoreJobMessageSource.CLIENT)

    /** The service */
    public object Service : JobMessageSource(CoreJobMessageSource.SERVICE)

    internal object Factory {
        fun convertToPublic(coreJobMessageSource: CoreJobMessageSource): JobMessageSource {
            // There is no else branch, so a new core source value stops compilation until it gets
            // a branch here.
            return when (coreJobMessageSource) {
                CoreJobMessageSource.CLIENT -> Client
                CoreJobMessageSource.SERVICE -> Service
            }
        }
    }
}
