@file:JvmName("BookmarkKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that describes the [Bookmark].
 */
internal val Bookmark.coreElementForBookmark: CoreElement
    get() = CoreElement.fromBookmark(coreBookmark)
