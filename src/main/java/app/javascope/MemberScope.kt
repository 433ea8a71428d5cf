package app.javascope

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Looks up the members declared by a Java class by their names.
 */
interface MemberScope {
    /**
     * The names of the [JavaMethod]s contained by this scope.
     */
    fun getFunctionNames() : Set<Name>

    /**
     * Several overloads can share a name; an empty collection means none has it.
     */
    fun findFunctions(name: Name): Collection<JavaMethod>

    /**
     * The names of the [JavaField]s contained by this scope.
     */
    fun getFieldNames(): Set<Name>

    /**
     * Returns null when no field has this name.
     */
    fun findField(name: Name): JavaField?

    fun getValueNames() : Set<Name>

    /**
     * Returns null when no record component has this name.
     */
    fun findValue(name: Name): JavaRecordComponent?

    object EmptyMemberScope : MemberScope {
        // A scope with no members: every name set is empty and every lookup is empty or null.
        override fun getFunctionNames(): Set<Name> = emptySet()

        override fun findFunctions(name: Name): Collection<JavaMethod> = emptyList()

        override fun getFieldNames(): Set<Name> = emptySet()

        override fun findField(name: Name): JavaField? = null

        override fun getValueNames(): Set<Name> = emptySet()

        override fun findValue(name: Name): JavaRecordComponent? = null
    }

}
