package app.classid;

public final class JavaClassIds {
    /**
     * Shared identifier for java.lang.Class, built once when this class loads.
     */
    public static final ne.c_2 javaLangClassId = new ne.c_2("java.lang.Class");
}
