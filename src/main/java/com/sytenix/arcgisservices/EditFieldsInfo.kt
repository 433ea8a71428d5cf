package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreEditFieldsInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The EditFieldsInfo class provides information of related fields if enabled.
 */
public class EditFieldsInfo internal constructor(
    internal val coreEditFieldsInfo: CoreEditFieldsInfo
) {

    /**
     * Wraps a CoreEditFieldsInfo through the constructor reference. The field names below are read
     * from the core object on every access, and none of them is stored here.
     */
    public object Factory : WrappingFactory<CoreEditFieldsInfo, EditFieldsInfo>(::EditFieldsInfo)

    /**
     * A string representing the name of the created date field.
     */
    public val creationDateField: String
        get() = coreEditFieldsInfo.creationDateField

    /**
     * A string representing the name of the creator field.
     */
    public val creatorField: String
        get() = coreEditFieldsInfo.creatorField

    /**
     * A string representing the name of the edited date field.
     */
    public val editDateField: String
        get() = coreEditFieldsInfo.editDateField

    /**
     * A string representing the name of the editor field.
     */
    public val editorField: String
        get() = coreEditFieldsInfo.editorField

    /**
     * The realm.
     */
    public val realm: String
        get() = coreEditFieldsInfo.realm

}
