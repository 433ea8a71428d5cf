package com.sytenix.portal

import java.net.URL

/**
 * Represents a parameter for updating the portal item content.
 */
public sealed class PortalItemContentParameters {

  /**
   * Gets the associated content's value.
   */
  public abstract val value: Any

  /**
   * Each factory returns the base type and hides the concrete subclass. data keeps the given array
   * itself as value without copying it, so later edits to fileData show through.
   */
  public companion object {

    /**
     * Creates parameters for Data content.
     *
     * @param fileData The byte array to add or update a portal item with.
     * @param fileName The decorated filename to use for the file data.
     */
    public fun data(fileData: ByteArray, fileName: String): PortalItemContentParameters =
      PortalItemFileContentParameters(fileData, fileName)

    /**
     * Creates parameters for Json content.
     *
     * @param jsonText The string representing a valid json object to add or update a portal item
     * with.
     */
    public fun json(jsonText: String): PortalItemContentParameters =
      PortalItemJsonContentParameters(jsonText)

    /**
     * Creates parameters for URL content.
     *
     * @param url The URL is a web address that can point to a web resource such as a web page,
     * map service, or geoprocessing task.
     */
    public fun url(url: URL): PortalItemContentParameters =
      PortalItemUrlContentParameters(url)
  }
}
