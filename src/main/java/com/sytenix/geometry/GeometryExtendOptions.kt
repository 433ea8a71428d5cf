/*
 * Models extend options as flag objects whose core values are single bits. A core bit mask is
 * split into a set of options, and the extension below folds a set back into a mask.
 */
package com.sytenix.geometry

/** The desired behavior when extending polylines. */
public sealed class GeometryExtendOptions(
    internal val coreGeometryExtendOptions: Int
) {

    /**
     * True when every bit of this option is set in the mask; for example 0x03 matches RelocateEnds
     * (0x01) and KeepEndAttributes (0x02) but not NoEndAttributes (0x04).
     */
    internal fun mask(coreEnumValues: Int) =
        coreEnumValues and coreGeometryExtendOptions == coreGeometryExtendOptions
    
    public object Default : GeometryExtendOptions(0x00)

    public object RelocateEnds : GeometryExtendOptions(0x01)

    public object KeepEndAttributes : GeometryExtendOptions(0x02)

    public object NoEndAttributes : GeometryExtendOptions(0x04)

    public object DoNotExtendFromStartPoint : GeometryExtendOptions(0x08)

    public object DoNotExtendFromEndPoint : GeometryExtendOptions(0x10)

    internal object Factory {

        fun convertToPublic(coreEnumValues: Int): Set<GeometryExtendOptions> {

            val set: MutableSet<GeometryExtendOptions> = mutableSetOf()

            // Default's value is 0, so its check always passes and every returned set contains
            // Default, even alongside other flags.
            Default.let { if (it.mask(coreEnumValues)) set.add(it) }
            RelocateEnds.let { if (it.mask(coreEnumValues)) set.add(it) }
            KeepEndAttributes.let { if (it.mask(coreEnumValues)) set.add(it) }
            NoEndAttributes.let { if (it.mask(coreEnumValues)) set.add(it) }
            DoNotExtendFromStartPoint.let { if (it.mask(coreEnumValues)) set.add(it) }
            DoNotExtendFromEndPoint.let { if (it.mask(coreEnumValues)) set.add(it) }

            return set
        }
    }
}

/** The core bit mask of these options: their flags combined. */
internal fun Set<GeometryExtendOptions>.getCoreGeometryExtendOptions(): Int =
    fold(0) { bits, option -> bits or option.coreGeometryExtendOptions }
