/*
 * Singleton callable reference that maps a ClassId to its outer class id, exposing a name, owner
 * class and JVM signature for reflection.
 */
package kotlin.reflect.jvm.internal.impl.descriptors

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Function reference to [ClassId.getOuterClassId]. */
object OuterClassIdFunction : FunctionReference(1), Function1<ClassId, Any?> {
    override val name: String
        get() = "getOuterClassId"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClassId::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of a getter taking no arguments and returning a ClassId.
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"
    }

    override fun invoke(id: ClassId): Any? {
        // Typed Any?, so a null outer id passes through unchanged.
        return id.outerClassId
    }
}
