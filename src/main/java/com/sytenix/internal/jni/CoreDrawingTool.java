/*
 * Maps drawing tools to the codes -1 to 14. getValue returns a constant's code, and fromValue
 * resolves a code by checking each constant in declaration order.
 */
package com.sytenix.internal.jni;

public enum CoreDrawingTool {
    UNKNOWN(-1),
    AUTOCOMPLETEPOLYGON(0),
    CIRCLE(1),
    DOWNARROW(2),
    ELLIPSE(3),
    FREEHAND(4),
    LEFTARROW(5),
    LINE(6),
    /**
     * NONE is a regular code, 7, separate from UNKNOWN at -1; fromValue returns each of them only
     * for its own code.
     */
    NONE(7),
    POINT(8),
    POLYGON(9),
    RECTANGLE(10),
    RIGHTARROW(11),
    TEXT(12),
    TRIANGLE(13),
    UPARROW(14);

    private final int mValue;

    CoreDrawingTool(int value) {
      mValue = value;
    }

    public static CoreDrawingTool fromValue(int value) {
      for (CoreDrawingTool type : CoreDrawingTool.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawingTool.values()");
    }

    public int getValue() {
        return mValue;
    }
}
