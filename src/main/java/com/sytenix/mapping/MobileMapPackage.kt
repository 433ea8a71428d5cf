package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileMapPackage
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geocode.LocatorTask
import java.util.concurrent.CancellationException

/**
 * A Mobile Map Package (MMPK) is an ArcGIS file format for working with ArcGIS Maps and data on
 * devices. It is used to package a map and relevant data for offline use in the field.
 *
 * ### Opening a MMPK
 *
 * After creating a MMPK object with a path, you can open it using [load]. Since a MMPK can contain
 * many maps, you can access the contained maps with [maps]. You receive an [ArcGISMap]
 * object for each individual map.
 *
 * ### Extracting a MMPK
 *
 * To extract a given MMPK file from a source path to an output directory, you call the [unpack]
 * API.
 *
 * ```
 * val unpackResult: Result<Unit> =
 *     MobileMapPackage.unpack(mobileMapPackageFilePath, outputDirectory)
 * ```
 */
public class MobileMapPackage internal constructor(
    internal val coreMobileMapPackage: CoreMobileMapPackage
) : Loadable by LoadableImplWithCore(coreMobileMapPackage) {

    /**
     * Creates a mobile map package.
     *  @param path the Mobile Map Package path to load a mobile map package.
     */
    public constructor(path: String) : this(CoreMobileMapPackage(path))

    /**
     * These are filled by the getters on first read. Once set, every later read returns the same
     * wrapper without calling the core again.
     */
    private var _expiration: Expiration? = null
    private var _item: Item? = null
    private var _locatorTask: LocatorTask? = null

    /**
     * Contains the contained maps of a MMPK.
     */
    public val maps: List<ArcGISMap>
        get() = coreMobileMapPackage.maps.convertToPublic()

    /**
     * The [Item] object of the Mobile Map Package.
     */
    public val item: Item
        get() {
            // Copying into a local lets the null check smart-cast, which a mutable property does
            // not allow.
            var item = _item
            if (item == null) {
                item = Item.Factory.convertToPublic(coreMobileMapPackage.item)!!
                _item = item
            }
            return item
        }

    /**
     * The [LocatorTask] of the Mobile Map Package, or null if it has none.
     */
    public val locatorTask: LocatorTask?
        get() {
            // This uses the same first-read caching as item. A package without a locator task
            // repeats this conversion on each read, since null is never cached.
            var task = _locatorTask
            if (task == null) {
                task = LocatorTask.Factory.convertToPublic(coreMobileMapPackage.locatorTask)
                _locatorTask = task
            }
            return task
        }

    /**
     * The expiration object indicates whether the Mobile Map Package has expired and has been
     * rendered unusable.
     */
    public val expiration: Expiration
        get() {
            // This uses the same first-read caching as item.
            var expiration = _expiration
            if (expiration == null) {
                expiration = Expiration.Factory.convertToPublic(coreMobileMapPackage.expiration)!!
                _expiration = expiration
            }
            return expiration
        }

    /**
     * The file path of the Mobile Map Package.
     */
    public val path: String
        get() = coreMobileMapPackage.path

    /**
     * The version of the Mobile Map Package.
     */
    public val version: String
        get() = coreMobileMapPackage.version

    /**
     * Closes the Mobile Map Package and releases its resources.
     */
    public fun close() {
        coreMobileMapPackage.close()
    }

    /**
     * unpack is on the companion, so it needs no package instance or load.
     */
    public companion object {
        /**
         * Unpacks a mobile map package file to a directory.
         *
         * @param mobileMapPackageFilePath Path and filename of mobile map package file to unpack.
         * @param outputDirectory Destination directory to unpack to.
         */
        public suspend fun unpack(mobileMapPackageFilePath: String, outputDirectory: String): Result<Unit> = runCatching {
            // The !! throws if no task wrapper comes back, and runCatching captures that as a
            // failure. Only cancellation escapes the Result.
            CoreTaskWrapper.Factory.convertToPublic(CoreMobileMapPackage.unpackAsync(mobileMapPackageFilePath, outputDirectory))!!.await<Unit>()
            Unit
        }.onFailure {
            // Cancellation is propagated instead of being captured in the result.
            if (it is CancellationException) throw it
        }
    }

    /**
     * The primary constructor is internal, so wrappers around existing core packages are built
     * through this factory.
     */
    internal object Factory :
        WrappingFactory<CoreMobileMapPackage, MobileMapPackage>(::MobileMapPackage)
}
