/*
 * Holds a decoded drawable, whether it was sampled and where it came from, compared and hashed by
 * value over all three fields.
 */
package app.image

import android.graphics.drawable.Drawable
import source.DataSource

class DrawableResult(
    @JvmField val drawable: Drawable,
    @JvmField val isSampled: Boolean,
    @JvmField val dataSource: DataSource
) : FetchResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableResult) return false

        return this.drawable == other.drawable &&
                this.isSampled == other.isSampled &&
                this.dataSource == other.dataSource
    }

    /**
     * Folds the three field hashes with multiplier 31, so results that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
