/*
 * Forwards the outcome of a Task<T> to an RxJava SingleEmitter, and turns a null result into an
 * error because a Single cannot emit null.
 */
package com.ixdelia.utils.kotlin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter

internal class SingleEmitterListener<T>(private val emitter: SingleEmitter<T>) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful && task.result != null) {
            emitter.onSuccess(task.result!!)
        } else {
            val exception = when {
                // A successful task reaches this branch only when its result was null, so that
                // case gets its own message.
                task.isSuccessful -> IllegalStateException("Task result is null")
                else -> task.exception ?: IllegalStateException("Task failed with no exception")
            }
            emitter.onError(exception)
        }
    }
}
