/*
 * Gives each SuggestResult an internal extension property that exposes its wrapped core result as
 * a core element.
 */
@file:JvmName("SuggestResultKt")

package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreElement

/**
 * The getter calls the factory on every read and stores nothing.
 */
internal val SuggestResult.coreElementForSuggestResult: CoreElement
  get() = CoreElement.fromSuggestResult(
    coreSuggestResult
  )
