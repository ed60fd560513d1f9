/*
 * Callable that logs a Throwable at warning level through Timber, carrying function reference
 * metadata that names Timber.w and its JVM signature.
 */
package com.calbelor.feature.locationpicker

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

// Reference to Timber.w(Throwable), used for view action errors.
object TimberWarnReference :
    FunctionReferenceImpl(
        1,
        Timber::class.java,
        "w",
        "w(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {

    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
