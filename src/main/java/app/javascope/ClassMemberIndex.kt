/*
 * Indexes a Java class's methods, fields and record components by name for MemberScope, keeping
 * only members that memberFilter accepts. Methods must also pass ObjectMethodFilter, which drops
 * equals, hashCode and toString when an interface merely redeclares them from java.lang.Object.
 * The maps are built once at construction. Function and field names are recomputed from jClass on
 * each call, while value names are read from the map's keys.
 */
package app.javascope

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent
import kotlin.reflect.jvm.internal.impl.name.Name

class ClassMemberIndex(

    val jClass: JavaClass,
    val memberFilter: (JavaMember) -> Boolean

) : MemberScope {

    /**
     * This must stay above functionsByName: initializers run in declaration order, so declaring it
     * later would leave it null when functionsByName is built.
     */
    val methodFilter = ObjectMethodFilter()

    /**
     * groupBy keeps every overload that shares a name, in declaration order, so findFunctions can
     * return several methods.
     */
    val functionsByName = jClass.methods.filter(methodFilter)
        .groupBy { it.name }

    /**
     * Accepts the methods passing [memberFilter], except equals/hashCode/toString
     * that an interface only redeclares from java.lang.Object.
     */
    inner class ObjectMethodFilter: (JavaMethod) -> Boolean {
        override fun invoke(m: JavaMethod): Boolean {
            if (!memberFilter(m)) return false
            if (!m.containingClass.isInterface) return true
            return when(m.name.asString()) {
                "equals" -> run {
                    // This resolves the single parameter to a class. A parameter whose type is not
                    // a plain class resolves to null, and null compared with the string is not
                    // equal, so that equals is kept.
                    val paramClass = (m.valueParameters.singleOrNull()?.type as? JavaClassifierType)?.classifier as? JavaClass
                    paramClass?.fqName?.asString() != "java.lang.Object"
                }

                "hashCode", "toString" -> m.valueParameters.isNotEmpty()

                else -> true
            }
        }
    }

    /**
     * associateByTo keeps the later member when two names collide.
     */
    val propertiesByName = jClass
                                    .fields
                                    .filter(memberFilter)
                                    .associateByTo(mutableMapOf()) { it.name }

    val valuesByName = jClass
                                    .recordComponents
                                    .filter(memberFilter)
                                    .associateByTo(mutableMapOf()) { it.name }


    /**
     * Names come out in the order they are first seen, without duplicates.
     */
    override fun getFunctionNames(): Set<Name> =
        jClass.methods.asSequence().filter(methodFilter).mapTo(LinkedHashSet()) { it.name }

    override fun findFunctions(name: Name): Collection<JavaMethod> {
        return functionsByName[name] ?: emptyList()
    }

    override fun getFieldNames(): Set<Name> =
        jClass.fields.asSequence().filter(memberFilter).mapTo(LinkedHashSet()) { it.name }

    override fun findField(name: Name): JavaField? = propertiesByName[name]

    /**
     * This returns the map's live key set, not a copy.
     */
    override fun getValueNames(): Set<Name> = valuesByName.keys

    override fun findValue(name: Name): JavaRecordComponent? = valuesByName[name]
}
