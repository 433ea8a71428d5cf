// Stand-in for the library type that the R8-merged helper objects in androidx/activity
// (ValueUtilsKt.kt, ComponentUtilsKt.kt) name model.Descriptor and model.Descriptor.Entry. Which
// library it came from can't be told from its callers; they call none of its members and only
// append it to strings or keep it in a map.
package model;

public class Descriptor {
    public static class Entry {
    }
}
