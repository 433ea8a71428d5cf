package com.sytenix.mapping

import androidx.annotation.RestrictTo
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSurface
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.BackgroundGrid
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * A surface defines elevation for a map or scene. A surface is constructed
 * from elevation sources.
 *
 * Use [getElevation] to retrieve the elevation value at a [Point].
 */
public class Surface: Loadable {
    /**
     * Load state and load calls are delegated to this helper, which is built on the same core
     * surface.
     */
    private val loadable: LoadableImplWithCore

    /**
     * Creates a surface.
     */
    public constructor() : this(CoreSurface())

    /** @suppress */
    @Suppress("EXPOSE_ANONYMOUS_TYPE")
    public object Factory : WrappingFactory<CoreSurface, Surface>(::Surface)

    /** @suppress Core Constructor */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    internal val coreSurface: CoreSurface

    /** @suppress Core Constructor */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    internal constructor(coreSurface: CoreSurface) {
        this.coreSurface = coreSurface
        // The helper is built from the core object after it is assigned, so load status tracks
        // this exact surface.
        this.loadable = LoadableImplWithCore(coreSurface)
    }

    /**
     * The background grid of the `surface`.
     */
    public var backgroundGrid: BackgroundGrid
        get() = _backgroundGrid ?: BackgroundGrid.Factory.convertToPublic(coreSurface.backgroundGrid)!!.also { _backgroundGrid = it }
        set(value) {
            // Caching the passed instance makes the getter return that same object instead of a
            // fresh wrapper of the core grid.
            _backgroundGrid = value
            coreSurface.backgroundGrid = value.coreBackgroundGrid
        }
    /**
     * Null until first read or write; after that, the getter returns this cached wrapper.
     */
    private var _backgroundGrid: BackgroundGrid? = null

    override fun cancelLoad() {
      loadable.cancelLoad()
    }

    /**
     * Elevation sources that compose the surface.
     */
    public val elevationSources: List<ElevationSource>
        get() = _elevationSources ?: coreSurface.elevationSources.convertToPublic<ElevationSource>().also { _elevationSources = it }
    /**
     * Filled on first access, so later reads return the same list wrapper rather than converting
     * again.
     */
    private var _elevationSources: MutableListImpl<ElevationSource>? = null

    /**
     * Gets the elevation value at the specified [point] from the surface.
     */
    public suspend fun getElevation(point: Point): Result<Double> {
        return try {
            // A null task wrapper makes !! throw, and the catch below turns that into a failed
            // Result.
            val wrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSurface.getElevationAsync(point.corePoint))!!
            val elevation =
                wrapper.await { coreElement ->
                    coreElement.valueAsFloat64
                }
            Result.success(elevation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The elevation exaggeration factor.
     */
    public var elevationExaggeration: Float
        get() = coreSurface.elevationExaggeration
        set(value) {
            coreSurface.elevationExaggeration = value
        }

    override val loadStatus: StateFlow<LoadStatus>
      get() = loadable.loadStatus

    /**
     * The name of the surface.
     */
    public var name: String
        get() = coreSurface.name
        set(value) {
            coreSurface.name = value
        }

    /**
     * The navigation constraint for the camera center position.
     */
    public var navigationConstraint: NavigationConstraint
      get() = NavigationConstraint.Factory.convertToPublic(coreSurface.navigationConstraint)
      set(value) {
        // Unlike backgroundGrid, nothing is cached, so each read converts the core value again.
        coreSurface.navigationConstraint = value.coreNavigationConstraint
      }

    /**
     * The opacity of the surface.
     */
    public var opacity: Float
        get() = coreSurface.opacity
        set(value) {
            coreSurface.opacity = value
        }

    /**
     * A flag indicating whether the surface is displayed or hidden.
     */
    public var isEnabled: Boolean
        get() = coreSurface.isEnabled
        set(value) {
            coreSurface.isEnabled = value
        }

    override suspend fun load(): Result<Unit> {
        return loadable.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadable.retryLoad()
    }
}
