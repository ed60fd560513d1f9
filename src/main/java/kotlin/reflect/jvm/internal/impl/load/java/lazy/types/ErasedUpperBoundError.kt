/*
 * A function object that, each time it is invoked, returns an error type of kind
 * CANNOT_COMPUTE_ERASED_BOUND labelled with the type parameter descriptor's string form.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class ErasedUpperBoundError(private val descriptor: TypeParameterDescriptor) : () -> Any {
    override fun invoke(): Any {
        return ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, descriptor.toString())
    }
}
