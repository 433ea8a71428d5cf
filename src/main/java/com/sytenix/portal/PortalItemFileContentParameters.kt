package com.sytenix.portal

/**
 * Represents a parameter for updating the portal item content.
 *
 * @param fileData The associated file data for this item.
 * @property fileName The name of the file.
 */
public class PortalItemFileContentParameters(
  fileData: ByteArray,
  public val fileName: String
) : PortalItemContentParameters() {
  /**
   * Gets the associated content's value.
   */
  override val value: ByteArray = fileData
}
