package kotlin.reflect.jvm.internal.impl.load.java.lazy.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErrorUtils

/**
 * Lazily yields an error type naming the type parameter whose erased upper bound failed.
 */
class ErasedUpperBoundError(private val descriptor: TypeParameterDescriptor) : () -> Any {
    override fun invoke(): Any {
        return ErrorUtils.createErrorType("Can't compute erased upper bound of type parameter `$descriptor`")
    }
}
