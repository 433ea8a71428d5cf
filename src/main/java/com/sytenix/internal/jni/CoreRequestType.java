package com.sytenix.internal.jni;

/**
 * Codes run from -1 to 10 with no 8. Because UNKNOWN is -1, codes never equal ordinals.
 */
public enum CoreRequestType {
  /**
   * The type of the instance is unknown.
   * This may occur if the instance was not created through a Pulse request. This can
   * also apply to an incomplete base class of a Pulse request object.
   */
  UNKNOWN(-1),
  /**
   * Specifies the class is a LoadRequest type.
   * This is the base class for a \ArcGISLoadRequest
   */
  LOADREQUEST(0),
  /**
   * Specifies the class is a tile request.
   * The tile request is used to fulfill a tile cache request from the tile cache or services.
   */
  TILEREQUEST(1),
  /**
   * Specifies the class is a image request.
   * This is the class used for DownLoadRequest, and maps to a HTTP Pulse request.
   */
  IMAGEREQUEST(2),
  /**
   * Specifies the class is a job request.
   * The job request is used for interacting with the ArcGIS Pro services via a server.
   */
  JOBREQUEST(3),
  /**
   * Specifies the class is a file request.
   * The file request is used to request anything from a file system or URI.
   */
  FILEREQUEST(4),
  /**
   * Specifies the class is a scene request.
   * The scene request is used to load a 3D Sene.
   */
  SCENEREQUEST(5),
  /**
   * Specifies the class is a service request.
   * Service requests are used to query services.
   */
  SERVICEREQUEST(6),
  /**
   * Specifies the class is a raster request.
   * The raster request is used to load rasters.
   */
  RASTERREQUEST(7),
  /**
   * Specifies the class is a JSON request.
   * The JSON request is used to query a layer item.
   */
  JSONREQUEST(9),
  /**
   * Specifies the class is the special ATR REQUEST.
   * The ATR REQUEST is used to load a request on the asset tracking runtime.
   */
  REQUEST(10);
  private final int mValue;
  CoreRequestType(int mValue1) {
    mValue= mValue1;
  }

  /**
   * fromValue(8) finds no constant and throws, as does any code below -1 or above 10. Callers must
   * expect UnsupportedOperationException here, not null.
   */
  public static CoreRequestType fromValue(int value) {
    for (CoreRequestType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
