package com.sytenix.mapping

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileScenePackage
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geocode.LocatorTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * A mobile scene package (.mspk) stored on disk.
 */
public class MobileScenePackage internal constructor(coreMobileScenePackage: CoreMobileScenePackage) : Loadable {

    /**
     * The internal core implementation of the MobileScenePackage.
     */
    internal val coreMobileScenePackage = coreMobileScenePackage

    // Cached public wrappers, created on first access.
    private var _expiration: Expiration? = null
    private var _item: Item? = null
    private var _locatorTask: LocatorTask? = null

    /**
     * An instance of [Expiration] for this mobile scene package.
     */
    public val expiration: Expiration?
        get() {
            // The first non-null wrapper is kept and returned on later reads. A null result is not
            // stored, so the core value is converted again on each access while it stays null.
            var expiration = _expiration
            if (expiration == null) {
                expiration = Expiration.Factory.convertToPublic(coreMobileScenePackage.expiration)
                _expiration = expiration
            }
            return expiration
        }

    /**
     * An instance of [Item] for this mobile scene package.
     */
    public val item: Item?
        get() {
            // Cached the same way as expiration, so a null item is read again from the core object
            // on every access.
            var item = _item
            if (item == null) {
                item = Item.Factory.convertToPublic(coreMobileScenePackage.item)
                _item = item
            }
            return item
        }

    /**
     * The file path to this mobile scene package.
     */
    public val path: String
        get() = coreMobileScenePackage.path

    /**
     * An optional instance of [LocatorTask] for this mobile scene package.
     */
    public val locatorTask: LocatorTask?
        get() {
            // A package without a locator task repeats this conversion on each read, since null is
            // never cached.
            var task = _locatorTask
            if (task == null) {
                task = LocatorTask.Factory.convertToPublic(coreMobileScenePackage.locatorTask)
                _locatorTask = task
            }
            return task
        }

    /**
     * The scenes of this mobile scene package.
     */
    public val scenes: List<ArcGISScene>
        get() =  coreMobileScenePackage.scenes.convertToPublic()

    /**
     * Returns the mobile scene package version.
     */
    public val version: String
        get() = coreMobileScenePackage.version

    /**
     * Creates a MobileScenePackage from a file path.
     *
     * @param path The path on disk of the mobile scene package to load.
     */
    public constructor(path: String) : this(CoreMobileScenePackage(path))

    /**
     * Contains helper methods for generating a MobileScenePackage from an existing internal instance of
     * CoreMobileScenePackage wrapped in native memory.
     */
    public object Factory : WrappingFactory<CoreMobileScenePackage, MobileScenePackage>(::MobileScenePackage)

    /**
     * The load status of this mobile scene package.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Loads all the resources necessary to work with this MobileScenePackage asynchronously.
     */
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * A shared implementation of [Loadable] behavior backed by [CoreMobileScenePackage].
     */
    private val loadableImpl = LoadableImplWithCore(coreMobileScenePackage)

    /**
     * Cancels an in progress [load] operation.
     */
    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Retries the previously failed load attempt asynchronously.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Closes and releases all resources acquired and locks placed on this mobile scene package.
     */
    public fun close() {
        coreMobileScenePackage.close()
    }

    /**
     * unpack needs only file paths, not an instance, so it can run before any package is opened.
     */
    public companion object {

        /**
         * Asynchronously decompresses a local mobile scene package (.mspk) to a destination directory using the output directory path.
         *
         * @param mobileScenePackageFilePath the file path of the mobile scene package file (.mspk).
         * @param outputDirectory the file path of the output directory.
         */
        public suspend fun unpack(mobileScenePackageFilePath: String, outputDirectory: String): Result<Unit> {
            val result: Result<Unit> = runCatching {
                // The non-null assertion throws NullPointerException if no task wrapper is
                // produced, and runCatching turns that into a failed Result.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreMobileScenePackage.unpackAsync(mobileScenePackageFilePath, outputDirectory)
                )!!.await()
            }
            val error = result.exceptionOrNull()
            // runCatching also catches CancellationException. Rethrowing it lets a cancelled
            // calling coroutine stop instead of getting a failed Result. Every other error is
            // returned as a failure.
            if (error != null && error is CancellationException) {
                throw error
            }
            return result
        }
    }
}
