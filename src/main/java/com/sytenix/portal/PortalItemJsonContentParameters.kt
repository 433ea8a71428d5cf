package com.sytenix.portal

/**
 * Represents a content parameter that contains JSON content.
 *
 * @param jsonText a JSON object representing the content.
 */
public class PortalItemJsonContentParameters(jsonText: String) : PortalItemContentParameters() {

    /**
     * The text representation of the content, given by [jsonText].
     */
    public override val value: String = jsonText
}
