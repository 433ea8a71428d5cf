package com.sytenix.portal

import java.net.URL

/**
 * Item content parameters whose content is given by a URL.
 *
 * @param url the URL to the content of the item.
 */
public class PortalItemUrlContentParameters(
    url: URL
) : PortalItemContentParameters() {
    /**
     * Exposes the constructor's URL as this item's content value.
     */
    override val value: URL = url
}
