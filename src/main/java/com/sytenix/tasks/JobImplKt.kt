/*
 * Gives any JobImpl a CoreElement built from its wrapped core job.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

internal val JobImpl<*>.coreElementForJob: CoreElement
    get() = CoreElement.fromJob(coreJob)
