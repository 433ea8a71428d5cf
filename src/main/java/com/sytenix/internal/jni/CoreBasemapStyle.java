/*
 * Converts basemap styles to and from the integer codes the native layer expects. CoreBasemap's
 * style constructor sends getValue() across, and fromValue turns a code back into a constant by
 * scanning every constant for an exact match.
 */
package com.sytenix.internal.jni;

public enum CoreBasemapStyle {
    ARCGISIMAGERY(0),
    ARCGISIMAGERYSTANDARD(1),
    ARCGISIMAGERYLABELS(2),
    ARCGISLIGHTGRAY(3),
    ARCGISLIGHTGRAYBASE(4),
    ARCGISLIGHTGRAYLABELS(5),
    ARCGISDARKGRAY(6),
    ARCGISDARKGRAYBASE(7),
    ARCGISDARKGRAYLABELS(8),
    ARCGISNAVIGATION(9),
    ARCGISNAVIGATIONNIGHT(10),
    ARCGISSTREETS(11),
    ARCGISSTREETSNIGHT(12),
    ARCGISSTREETSRELIEF(13),
    ARCGISTOPOGRAPHIC(14),
    ARCGISOCEANS(15),
    ARCGISOCEANSBASE(16),
    ARCGISOCEANSLABELS(17),
    ARCGISTERRAIN(18),
    ARCGISTERRAINBASE(19),
    ARCGISTERRAINDETAIL(20),
    ARCGISCOMMUNITY(21),
    ARCGISCHARTEDTERRITORY(22),
    ARCGISCOLOREDPENCIL(23),
    ARCGISNOVA(24),
    ARCGISMODERNANTIQUE(25),
    ARCGISMIDCENTURY(26),
    ARCGISNEWSPAPER(27),
    ARCGISHILLSHADELIGHT(28),
    ARCGISHILLSHADEDARK(29),
    ARCGISSTREETSRELIEFBASE(30),
    ARCGISTOPOGRAPHICBASE(31),
    ARCGISCHARTEDTERRITORYBASE(32),
    ARCGISMODERNANTIQUEBASE(33),
    /**
     * Codes jump from 33 to 101 here, so the values form two separate ranges, 0 to 33 and 101 to
     * 112.
     */
    OSMSTANDARD(101),
    OSMSTANDARDRELIEF(102),
    OSMSTANDARDRELIEFBASE(103),
    OSMSTREETS(104),
    OSMSTREETSRELIEF(105),
    OSMLIGHTGRAY(106),
    OSMLIGHTGRAYBASE(107),
    OSMLIGHTGRAYLABELS(108),
    OSMDARKGRAY(109),
    OSMDARKGRAYBASE(110),
    OSMDARKGRAYLABELS(111),
    OSMSTREETSRELIEFBASE(112);

    /**
     * Each code belongs to only one constant, so the first match in fromValue is the only match.
     */
    private final int mValue;

    public static CoreBasemapStyle fromValue(int i) {
        CoreBasemapStyle coreBasemapStyle = null;
        // Because of the gap, codes 34 to 100 match nothing: fromValue(50) falls through the loop
        // and throws, as does any code above 112.
        for (CoreBasemapStyle candidate : values()) {
            if (i == candidate.mValue) {
                coreBasemapStyle = candidate;
                break;
            }
        }
        if (coreBasemapStyle != null) {
            return coreBasemapStyle;
        }
        throw new UnsupportedOperationException("Value " + i + " not found in CoreBasemapStyle.values()");
    }

    private CoreBasemapStyle(int i) {
        this.mValue = i;
    }

    public int getValue() {
        return this.mValue;
    }
}
