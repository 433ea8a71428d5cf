/*
 * Attaches one throwable to another as suppressed. It falls back to the base strategy when the
 * Android API level, read reflectively, is below 19. When that level is null, as off Android, it
 * always calls addSuppressed.
 */
package app.util.throwable

import app.util.ThrowableStrategy

open class SuppressingThrowableStrategy : ThrowableStrategy() {
    final override fun addSuppressedOrFallback(cause: Throwable, exception: Throwable) {
        val sdkInt = ApiVersion.sdkInt
        // Android added Throwable.addSuppressed at API level 19.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressedOrFallback(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Android API level looked up reflectively; null when unavailable or not positive
    object ApiVersion {
        @JvmField
        val sdkInt: Int? = run {
            val version = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            if (version != null && version > 0) version else null
        }
    }
}
