package com.sytenix.internal.kotlinextensions

import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * Returns the encapsulated [Result] of the [block]
 * using [runCatching], but rethrows possible [CancellationException]s.
 */
internal inline fun <V> runCatchingCancellable(
    block: () -> V
): Result<V> = runCatching(block).also { result ->
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
}

/**
 * Rethrows the contained exception if it is a [T], otherwise returns this [Result].
 */
internal inline fun <reified T : Throwable, R> Result<R>.except(): Result<R> {
    // Only a T escapes; any other exception stays inside the returned Result.
    exceptionOrNull()?.let { if (it is T) throw it }
    return this
}

/**
 * Rethrows the contained exception unless it is a [T], otherwise returns this [Result].
 */
internal inline fun <R, reified T : Throwable> Result<R>.throwIfNot(): Result<R> {
    exceptionOrNull()?.let { if (it !is T) throw it }
    return this
}

/**
 * Rethrows the contained exception unless it is an instance of one of [exceptionClasses],
 * otherwise returns this [Result].
 */
internal fun <R, T : Throwable> Result<R>.throwIfNotIn(
    vararg exceptionClasses: KClass<out T>
): Result<R> = apply {
    // With no classes given, every failure is rethrown.
    exceptionOrNull()?.let { t ->
        if (!exceptionClasses.any { it.isInstance(t) }) throw t
    }
}

internal inline fun <T, R, reified S : Throwable> T.runCatchingOnly(
    block: T.() -> R
): Result<R> {
    return runCatching(block).throwIfNot<R, S>()
}

internal fun <T, R, S : Throwable> T.runCatchingOnly(
    vararg exceptionClasses: KClass<out S>,
    block: T.() -> R
): Result<R> {
    // Exceptions not matching exceptionClasses propagate to the caller; matching ones become a
    // failure.
    return runCatching(block).throwIfNotIn(*exceptionClasses)
}

/**
 * If [Result.isSuccess], transforms the value via [block]
 * and returns the encapsulated [Result] of that call.
 * If [Result.isFailure], creates a new [Result.failure]
 * with the same exception.
 * A resulting [CancellationException] is rethrown.
 */
internal inline fun <T, V> Result<T>.transform(
    block: T.() -> V
): Result<V> {
    // The exception is copied into a failure of the new value type.
    val result: Result<V> = if (isFailure) {
        Result.failure(exceptionOrNull()!!)
    } else {
        runCatching { getOrNull()!!.block() }
    }
    // Cancellation is rethrown whether it came from the original failure or from block.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
}

/**
 * Calls the specified function [block] with `this` value
 * as its receiver and returns its encapsulated [Result],
 * rethrowing a possible [CancellationException].
 */
internal inline fun <T, R> T.runCatchingCancellable(
    block: T.() -> R
): Result<R> = runCatching(block).also { result ->
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
}

/**
 * Like [transform], but the value returned from [block] is treated as a new [Result].
 *
 * If [Result.isSuccess], transforms the value via [block].
 * If [Result.isFailure], creates a new [Result.failure]
 * with the same exception.
 */
internal inline fun <T, V> Result<T>.transformResult(
    block: T.() -> Result<V>
): Result<V> {
    // transform already rethrows cancellation from block before the nested Result is flattened.
    return transform(block).unwrap()
}

/**
 * Returns the inner [Result] if this [Result.isSuccess].
 * If this [Result.isFailure], returns a failure with the same exception,
 * rethrowing a possible [CancellationException].
 */
internal fun <V> Result<Result<V>>.unwrap(): Result<V> {
    // Only the outer failure is checked for cancellation; an inner failure is returned as is.
    if (isFailure) {
        val failure = Result.failure<V>(exceptionOrNull()!!)
        failure.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return failure
    }
    return getOrNull()!!
}

/**
 * Calls the given [block] with this [Result] and afterwards closes the value
 * of this [Result] if it is a success.
 */
internal inline fun <T : Closeable> Result<T>.use(
    block: (Result<T>) -> Unit
) {
    // block receives the Result itself, so it must handle failure too.
    try {
        block(this)
    } finally {
        // Closing runs even if block throws; a failure has no value to close.
        getOrNull()?.close()
    }
}

/**
 * Transforms the value of this [Result] via [block] like [transform] and afterwards
 * closes the value of this [Result] if it is a success.
 */
internal inline fun <T : Closeable, V> Result<T>.useTransforming(
    block: T.() -> V
): Result<V> = try {
    transform(block)
} finally {
    // The value is closed after block returns, so block must not keep it for later. The finally
    // expression's value is discarded; transform's result is returned.
    apply { getOrNull()?.close() }
}
