// The continuation base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.facebook.soloader

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class MergedSoMapping {
    companion object {

        /**
         * Builds a continuation that, when resumed, starts this suspending block with receiver and
         * hands the block's result to completion, without passing through any interceptor.
         */
        @JvmStatic
        fun <R, T> Function2<R, Continuation<T>, Any?>.createCoroutineUnintercepted(
                receiver: R,
                completion: Continuation<T>
        ): Continuation<Unit> {
            // Lambdas that already extend BaseContinuationImpl build their own continuation
            // through create; any other Function2 is wrapped below.
            return if (this is BaseContinuationImpl)
                create(receiver, completion)
            else {
                val block = this
                // An empty context picks RestrictedContinuationImpl, any other context
                // ContinuationImpl, which carries the completion's context.
                val context: CoroutineContext = completion.context
                // The first call runs the block; a later call passes on the value it resumed with.
                if (context === EmptyCoroutineContext)
                    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                        private var started = false

                        override fun invokeSuspend(result: Result<Any?>): Any? {
                            // A failure passed to the first resume is thrown here, before the
                            // block runs.
                            val value = result.getOrThrow()
                            if (started) return value
                            started = true
                            // The wrapper is the block's continuation, so a resume after a
                            // suspension comes back here with started set.
                            return block.invoke(receiver, this as Continuation<T>)
                        }
                    }
                else
                    object : ContinuationImpl(completion as Continuation<Any?>, context) {
                        private var started = false

                        override fun invokeSuspend(result: Result<Any?>): Any? {
                            val value = result.getOrThrow()
                            if (started) return value
                            started = true
                            return block.invoke(receiver, this as Continuation<T>)
                        }
                    }
            }
        }

        /**
         * Intercept continuation with [ContinuationInterceptor].
         */
        @JvmStatic
        public fun <T> Continuation<T>.intercepted(): Continuation<T> =
                ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

        /**
         * No library name is accepted: every call throws.
         */
        @JvmStatic
        fun invokeJniOnload(libraryName: String) {
            throw (IllegalArgumentException("Unknown library: $libraryName"))
        }
    }
}
