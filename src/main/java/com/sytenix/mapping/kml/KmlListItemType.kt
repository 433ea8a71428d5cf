package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLListItemType

/**
 * An enumeration of KML list item types.
 */
public sealed class KmlListItemType(internal val coreKmlListItemType: CoreKMLListItemType) {  
    /** 
    * Radio folder list item type. 
    */ 
    public object RadioFolder : KmlListItemType(CoreKMLListItemType.RADIOFOLDER) 
    /** 
    * Check off only list item type. 
    */ 
    public object CheckOffOnly : KmlListItemType(CoreKMLListItemType.CHECKOFFONLY) 
    /** 
    * Check hide children. 
    */ 
    public object CheckHideChildren : KmlListItemType(CoreKMLListItemType.CHECKHIDECHILDREN) 
    /** 
    * Unknown value. 
    */ 
    public object Unknown : KmlListItemType(CoreKMLListItemType.UNKNOWN) 
    /** 
    * Check list item type. 
    */ 
    public object Check : KmlListItemType(CoreKMLListItemType.CHECK) 
     
    /**
     * Maps core values back to the shared singleton objects, so the results can be compared by
     * identity.
     */
    internal object Factory { 
        /**
         * This when is an expression with no else branch, so it must name every core constant. A
         * new core constant fails to compile until it is mapped here.
         */
        fun convertToPublic(coreKmlListItemType: CoreKMLListItemType): KmlListItemType = 
            when (coreKmlListItemType) { 
                CoreKMLListItemType.RADIOFOLDER -> KmlListItemType.RadioFolder 
                CoreKMLListItemType.CHECKOFFONLY -> KmlListItemType.CheckOffOnly 
                CoreKMLListItemType.CHECKHIDECHILDREN -> KmlListItemType.CheckHideChildren 
                CoreKMLListItemType.UNKNOWN -> KmlListItemType.Unknown 
                CoreKMLListItemType.CHECK -> KmlListItemType.Check 
            } 
    } 
}
