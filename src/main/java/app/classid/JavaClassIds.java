/*
 * Holds one shared constant: the qualified name java.lang.Class as an FqName.
 */
package app.classid;

public final class JavaClassIds {
    public static final kotlin.reflect.jvm.internal.impl.name.FqName javaLangClassId = new kotlin.reflect.jvm.internal.impl.name.FqName("java.lang.Class");
}
