package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * SimpleMarkerSceneSymbol can be used to display a point geometry in a SceneView.
 * The 3D symbol can be any one of the presets described in SimpleMarkerSceneSymbolStyle.
 *
 * @property style the type of symbol to display, for example, as a cube, cone, cylinder, sphere, tetrahedron, or diamond
 * @property color the color of the symbol
 * @property width the width of the symbol
 * @property height the height of the symbol
 * @property depth the depth of the symbol
 */
public class SimpleMarkerSceneSymbol : MarkerSceneSymbol {

    /**
     * Wraps a core symbol that already exists. Factory calls this with its second lambda argument
     * as addToCache, while the public constructor always passes true.
     */
    internal constructor(
        coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol,
        addToCache: Boolean
    ) : super(coreSimpleMarkerSceneSymbol) {
        // Assigned before the cache call so the wrapper is fully set up by the time Factory can
        // hand it out.
        this.coreSimpleMarkerSceneSymbol = coreSimpleMarkerSceneSymbol
        // Only when true is this wrapper registered against its core symbol in Factory's cache.
        if(addToCache) {
            /** Cache the object for future retrievals. */
            Factory.cache(coreSimpleMarkerSceneSymbol, this)
        }
    }

    /**
     * With no arguments this builds a white sphere measuring 100 in width, height and depth,
     * anchored at its bottom. The core symbol is created first and the resulting wrapper is always
     * cached.
     */
    public constructor(
        style: SimpleMarkerSceneSymbolStyle = SimpleMarkerSceneSymbolStyle.Sphere,
        color: Color = Color.white,
        width: Double = 100.0,
        height: Double = 100.0,
        depth: Double = 100.0,
        position: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
    ) : this(
        coreSimpleMarkerSceneSymbol = CoreSimpleMarkerSceneSymbol(
            style.coreSimpleMarkerSceneSymbolStyle,
            color.coreColor,
            width,
            height,
            depth,
            position.coreSceneSymbolAnchorPosition
        ),
        addToCache = true
    )

    /**
     * The style property reads and writes this core object directly, so the wrapper keeps no copy
     * of its own.
     */
    internal val coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol

    /**
     * Creates and returns a copy of the SimpleMarkerSceneSymbol.
     */
    override fun clone(): SimpleMarkerSceneSymbol =
        Factory.convertToPublic(coreSimpleMarkerSceneSymbol.clone() as CoreSimpleMarkerSceneSymbol)!!

    /**
     * The type of SimpleMarkerSceneSymbol to display.
     */
    public var style: SimpleMarkerSceneSymbolStyle
        get() = SimpleMarkerSceneSymbolStyle.Factory.convertToPublic(coreSimpleMarkerSceneSymbol.style)
        set(value) {
            // The core stores only the core style, and the getter maps it back through
            // SimpleMarkerSceneSymbolStyle.Factory. A read after a write therefore returns the
            // same singleton object that was set.
            coreSimpleMarkerSceneSymbol.style = value.coreSimpleMarkerSceneSymbolStyle
        }

    /**
     * These are shape-specific builders. Each one asks the core for a new symbol and wraps it
     * through Factory rather than through the public constructor.
     */
    public companion object {

        /**
         * Creates a cone as a SimpleMarkerSceneSymbol with the given parameters.
         *
         * @param color the color of the cone
         * @param diameter a double value that indicates the diameter of the cone
         * @param height a double value that indicates the height of the cone
         * @param anchorPosition a [SceneSymbolAnchorPosition] value that indicates where the graphic is anchored relative to its ground point
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun cone(
            color: Color,
            diameter: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol {
            // Cone and cylinder take a diameter and a height, cube and sphere take a single
            // measure, and diamond and tetrahedron take a size and a height.
            val coreMarkerSymbol = CoreSimpleMarkerSceneSymbol.coneWithColorDiameterHeightAnchorPosition(
                color.coreColor,
                diameter,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
            // convertToPublic returns a nullable type, and !! turns a null result into a
            // NullPointerException. Callers get either a non-null symbol or an exception.
            return Factory.convertToPublic(coreMarkerSymbol)!!
        }

        /**
         * Creates a cube as a SimpleMarkerSceneSymbol with the given parameters.
         *
         * @param color the color of the cube
         * @param size a double value that indicates the size of the cube
         * @param anchorPosition a [SceneSymbolAnchorPosition] value that indicates where the graphic is anchored relative to its ground point
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun cube(
            color: Color,
            size: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol {
            val coreMarkerSymbol = CoreSimpleMarkerSceneSymbol.cubeWithColorSizeAnchorPosition(
                color.coreColor,
                size,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
            // This uses the same wrapping as cone, so a null from convertToPublic throws here as
            // well.
            return Factory.convertToPublic(coreMarkerSymbol)!!
        }

        /**
         * Creates a cylinder as a SimpleMarkerSceneSymbol with the given parameters.
         *
         * @param color the color of the cylinder
         * @param diameter a double value that indicates the diameter of the cylinder
         * @param height a double value that indicates the height of the cylinder
         * @param anchorPosition a [SceneSymbolAnchorPosition] value that indicates where the graphic is anchored relative to its ground point
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun cylinder(
            color: Color,
            diameter: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol {
            val coreMarkerSymbol = CoreSimpleMarkerSceneSymbol.cylinderWithColorDiameterHeightAnchorPosition(
                color.coreColor,
                diameter,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
            return Factory.convertToPublic(coreMarkerSymbol)!!
        }

        /**
         * Creates a diamond as a SimpleMarkerSceneSymbol with the given parameters.
         *
         * @param color the color of the diamond
         * @param size a double value that indicates the size of the diamond
         * @param height a double value that indicates the height of the diamond
         * @param anchorPosition a [SceneSymbolAnchorPosition] value that indicates where the graphic is anchored relative to its ground point
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun diamond(
            color: Color,
            size: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol {
            val coreMarkerSymbol = CoreSimpleMarkerSceneSymbol.diamondWithColorSizeHeightAnchorPosition(
                color.coreColor,
                size,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
            return Factory.convertToPublic(coreMarkerSymbol)!!
        }

        /**
         * Creates a sphere as a SimpleMarkerSceneSymbol with the given parameters.
         *
         * @param color the color of the sphere
         * @param diameter a double value that indicates the diameter of the sphere
         * @param anchorPosition a [SceneSymbolAnchorPosition] value that indicates where the graphic is anchored relative to its ground point
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun sphere(
            color: Color,
            diameter: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol {
            val coreMarkerSymbol = CoreSimpleMarkerSceneSymbol.sphereWithColorDiameterAnchorPosition(
                color.coreColor,
                diameter,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
            return Factory.convertToPublic(coreMarkerSymbol)!!
        }

        /**
         * Creates a tetrahedron as a SimpleMarkerSceneSymbol with the given parameters.
         *
         * @param color the color of the tetrahedron
         * @param size a double value that indicates the size of the tetrahedron
         * @param height a double value that indicates the height of the tetrahedron
         * @param anchorPosition a [SceneSymbolAnchorPosition] value that indicates where the graphic is anchored relative to its ground point
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun tetrahedron(
            color: Color,
            size: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol {
            val coreMarkerSymbol = CoreSimpleMarkerSceneSymbol.tetrahedronWithColorSizeHeightAnchorPosition(
                color.coreColor,
                size,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
            return Factory.convertToPublic(coreMarkerSymbol)!!
        }
    }

    /**
     * Factory that wraps core symbols in cached public SimpleMarkerSceneSymbol instances.
     */
    internal object Factory :
        WrapperCachingFactory<CoreSimpleMarkerSceneSymbol, SimpleMarkerSceneSymbol>(
            { wrapper, mutable ->
                SimpleMarkerSceneSymbol(
                    wrapper,
                    mutable
                )
            }
        )
}
