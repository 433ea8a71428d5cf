/*
 * Builds a core element from a job message's core object.
 */
@file:JvmName("JobMessageKt")

package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

@get:JvmSynthetic
internal val JobMessage.coreElementForJobMessage: CoreElement get() {
    return CoreElement.fromJobMessage(coreJobMessage)
}
